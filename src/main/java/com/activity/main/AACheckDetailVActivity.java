/*
 * Shows the seven videos of one detection record as tiles in a two-column grid, using the same
 * layout as the photo detail screen. The record arrives as JSON in the "Intent_Data" extra and is
 * parsed in windowInitialized. updateUI then puts video1Url to video7Url into the photoUrl field
 * of seven fixed region tiles. Tapping a tile that has a non-empty URL plays it in the video
 * window, and tapping inside that window closes it.
 */
package com.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAACheckDetailBinding;
import com.eltaza.adapter.AAItemTIAdapter;
import com.eltaza.bean.DetectionBean;
import com.eltaza.bean.DetectionProductBean;
import com.eltaza.bean.UserBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.AnimManager;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.AAShowImageWindow2;
import com.eltaza.window.AAShowVideoWindow;

public class AACheckDetailVActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAACheckDetailBinding bind;
    private UserBean mUser;
    private AAItemTIAdapter agentAdapter;
    private AAShowImageWindow2 imageWindow;
    private AAShowVideoWindow videoWindow;
    /**
     * The parsed record. It stays null when the extra is missing, and then the grid is never
     * filled.
     */
    private DetectionBean dayDetection;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemTopBar(getResources().getColor(R.color.white), false);
        bind = ActivityAACheckDetailBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding when the activity is destroyed; any later use of bind in this class
        // would throw.
        bind = null;
    }

    @Override
    protected void windowInitialized() {
        String detectionJson = getIntent().getStringExtra("Intent_Data");
        if (detectionJson != null) {
            // updateUI writes into agentAdapter, so initData must already have created the adapter
            // when this runs.
            dayDetection = JSON.parseObject(detectionJson, DetectionBean.class);
            updateUI();
        }
    }

    @Override
    protected void initWidget() {
        // Two columns: the seven tiles take four rows, with one tile alone in the last row.
        bind.rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        imageWindow = new AAShowImageWindow2(getActivity());
        imageWindow.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object object, int position, long data) {
                imageWindow.dismiss();
            }
        });
        // The video window closes when it reports any tap, whatever the event type.
        videoWindow = new AAShowVideoWindow(getActivity());
        videoWindow.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object object, int position, long data) {
                videoWindow.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        mUser = preferences.read("Local_User", UserBean.class);
        agentAdapter = new AAItemTIAdapter(getActivity());
        bind.rvContent.setAdapter(agentAdapter);
    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(this);
        bind.layoutLoading.setOnClickListener(this);
        agentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object object, int position, long data) {
                // Only SELECT events are handled; other event types from the adapter fall through
                // with no effect.
                if (data == HandleEnum.SELECT.getType()) {
                    if (!(object instanceof DetectionProductBean))
                        return;
                    DetectionProductBean bean = (DetectionProductBean) object;
                    if (bean != null) {
                        // Tiles whose video was missing carry "", so tapping them does nothing.
                        // Only a non-null, non-empty URL is passed to the video window.
                        if (bean.photoUrl != null && !bean.photoUrl.isEmpty() && !(bean.photoUrl.length() == 0))
                            videoWindow.showWindow(bean.photoUrl);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The screen closes only after the shake animation reports its end.
        if (v == bind.ivBack) {
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean isEnd) {
                    if (isEnd)
                        finishActivity();
                }
            });
        }
    }

    /**
     * The tile field is named photoUrl, but here it holds a video URL. Each tile starts with ""
     * and takes video(k+1)Url for tile k only when that value is non-null, so the adapter never
     * sees null.
     */
    private void updateUI() {
        DetectionProductBean item0 = new DetectionProductBean();
        item0.title = "前额-左";
        item0.photoUrl = "";
        DetectionProductBean item1 = new DetectionProductBean();
        item1.title = "前额-中";
        item1.photoUrl = "";
        DetectionProductBean item2 = new DetectionProductBean();
        item2.title = "前额-右";
        item2.photoUrl = "";
        DetectionProductBean item3 = new DetectionProductBean();
        item3.title = "两鬓-左";
        item3.photoUrl = "";
        DetectionProductBean item4 = new DetectionProductBean();
        item4.title = "头顶";
        item4.photoUrl = "";
        DetectionProductBean item5 = new DetectionProductBean();
        item5.title = "两鬓-右";
        item5.photoUrl = "";
        DetectionProductBean item6 = new DetectionProductBean();
        item6.title = "后枕部";
        item6.photoUrl = "";
        // The order of these checks ties each title to its video; for example, item6 takes
        // video7Url.
        if (dayDetection != null && dayDetection.video1Url != null){
            item0.photoUrl = dayDetection.video1Url;
        }
        if (dayDetection != null && dayDetection.video2Url != null){
            item1.photoUrl = dayDetection.video2Url;
        }
        if (dayDetection != null && dayDetection.video3Url != null){
            item2.photoUrl = dayDetection.video3Url;
        }
        if (dayDetection != null && dayDetection.video4Url != null){
            item3.photoUrl = dayDetection.video4Url;
        }
        if (dayDetection != null && dayDetection.video5Url != null){
            item4.photoUrl = dayDetection.video5Url;
        }
        if (dayDetection != null && dayDetection.video6Url != null){
            item5.photoUrl = dayDetection.video6Url;
        }
        if (dayDetection != null && dayDetection.video7Url != null){
            item6.photoUrl = dayDetection.video7Url;
        }
        // Clearing first keeps a repeated call at seven tiles instead of fourteen.
        agentAdapter.clean();
        agentAdapter.addData(item0);
        agentAdapter.addData(item1);
        agentAdapter.addData(item2);
        agentAdapter.addData(item3);
        agentAdapter.addData(item4);
        agentAdapter.addData(item5);
        agentAdapter.addData(item6);
        // Setting the adapter again makes the list redraw after the new items are added.
        bind.rvContent.setAdapter(agentAdapter);
    }
}
