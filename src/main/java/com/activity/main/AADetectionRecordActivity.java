/*
 * Shows a two-tab screen of history records. A ViewPager2 holds two AAHistory0Fragment pages: one
 * built with no argument and one built through newInstance("1"). A MagicIndicator tab bar above
 * the pager carries the two titles. Pager and tabs are kept in step both ways: tapping a title
 * sets the pager's current item, and the pager's page callbacks are passed on to the indicator.
 * The back button plays a shake animation and finishes the screen only when the animation reports
 * completion.
 */
package com.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.quarevex.main.AAHistory0Fragment;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAADetectionRecordBinding;
import com.eltaza.adapter.ViewPagerAdapter;
import com.eltaza.util.AnimManager;
import com.eltaza.widget.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AADetectionRecordActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAADetectionRecordBinding bind;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //沉浸式状态栏
        setSystemTopBar(getResources().getColor(com.iot.agent.R.color.white), false);

        // The binding must be inflated and set as content before setupViewPager and
        // setupMagicIndicator, since both read their views from it.
        bind = ActivityAADetectionRecordBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        setupViewPager();
        setupMagicIndicator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding so the destroyed view tree is not held by this activity; any later
        // callback that reads bind sees null.
        bind = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected void bindListener() {
        // Both views are sent to onClick, which acts only on ivBack.
        bind.ivBack.setOnClickListener(this);
        bind.layoutLoading.setOnClickListener(this);
    }

    @Override
    protected void windowInitialized() {
    }

    @Override
    public void onClick(View v) {
        if (v == bind.ivBack) {
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean bol) {
                    // bol is the flag handed back by the shake animation; the screen closes only
                    // when it is true, and a false result leaves the activity open.
                    if (bol) finishActivity();
                }
            });
        }
    }

    private void setupViewPager() {
        // List order sets page order: index 0 is the default fragment and index 1 is the one built
        // with "1". These match the titles at the same indices in setupMagicIndicator.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AAHistory0Fragment());
        fragmentList.add(AAHistory0Fragment.newInstance("1"));

        ViewPagerAdapter adapter = new ViewPagerAdapter(this, fragmentList);
        bind.viewPager.setAdapter(adapter);
    }

    private void setupMagicIndicator() {
        // Titles are tied to pages by index, so this list and the fragment list must keep the same
        // length and order; getCount returns 2 here.
        final List<String> tabTitles = Arrays.asList("图片记录", "视频记录");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the bar's width instead of letting the bar
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(tabTitles.get(index));
                titleView.setTextSize(16);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#000000"));
                // index is captured per title, so tapping the second title calls
                // setCurrentItem(1).
                titleView.setOnClickListener(view -> bind.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title's content width rather than
                // the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        bind.magicIndicator.setNavigator(commonNavigator);

        // The indicator is not attached to ViewPager2 on its own. Each of the three page callbacks
        // is passed to it here so its selected tab and underline position follow swipes.
        bind.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                bind.magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                bind.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                bind.magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
