/*
 * Shows a full-screen, fully dimmed image pager. setShowLocation builds one ImageViewFragment per
 * URL, hosts them in a ViewPager through the activity's fragment manager, jumps to the given index
 * and opens the dialog. A "current/total" counter is shown only for more than one image and
 * updates on page changes. A click reported by any image fragment closes the dialog, as does the
 * back button once its shake animation finishes.
 */
package com.eltaza.window;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quarevex.window.ImageViewFragment;
import com.iot.agent.R;
import com.iot.agent.databinding.LayoutImagedetailBinding;
import com.eltaza.adapter.FragmentAdapter;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.AnimManager;
import com.eltaza.util.BaseUtils;
import com.eltaza.widget.BaseActivity;
import com.eltaza.widget.BaseDialog;
import com.eltaza.widget.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看弹窗
 */
public class ImagesWindow extends BaseDialog implements View.OnClickListener {

    private LayoutImagedetailBinding bind;

    /**
     * Set in setShowLocation and read by the page listener for the total, so it must be set before
     * any paging.
     */
    private List<String> listData;

    public ImagesWindow(Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        bind= LayoutImagedetailBinding.bind(contentView);
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_imagedetail));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // A pager type that exposes a scroll switch; swiping between images is turned on here.
        bind.vpContent.setScrollEnabled(true);
        bind.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
               // Positions are 0-based, so page 2 of 5 shows "3/5".
               bind.tvTitle.setText((position+1)+"/"+listData.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bind.ivBack.setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            // A dim amount of 1 makes the area behind fully opaque. The width is the real screen
            // width in pixels and the height fills the parent.
            window.setDimAmount(1f);
            int[] size =new BaseUtils().getRealScreenSizeByPx(context);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = size[0];
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.x = 0;
            params.y = 0;
            window.setAttributes(params);
        }
    }


    public void setShowLocation(int location,List<String> listData){
        this.listData=listData;
        bind.tvTitle.setText("");
        List<BaseFragment> mFragments=new ArrayList<>();
        // The fragment's callback arguments are ignored; any report from it closes the dialog.
        for(String url:listData){
            ImageViewFragment imageViewFragment=new ImageViewFragment();
            imageViewFragment.setImageUrl(url);
            imageViewFragment.setItemClickListener(new ItemClickListener() {
                @Override
                public void item(Object object, int position, long areaId) {
                    dismiss();
                }
            });
            mFragments.add(imageViewFragment);
        }
        // Casts context to BaseActivity for its support fragment manager, so the dialog must be
        // built from such an activity.
        FragmentAdapter adapter=new FragmentAdapter(((BaseActivity)context).getSupportFragmentManager(), mFragments);
        bind.vpContent.setAdapter(adapter);
        // A limit equal to the page count keeps every image fragment alive instead of recreating
        // pages while swiping.
        bind.vpContent.setOffscreenPageLimit(mFragments.size());
        bind.vpContent.setCurrentItem(location);
        // Opening at location 0 of 3 shows "1/3"; a single image shows no counter.
        if(mFragments.size()>1){
            bind.tvTitle.setText((location+1)+"/"+mFragments.size());
        }else{
            bind.tvTitle.setText("");
        }
       show();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if(v==bind.ivBack){
            // Dismisses only when the animation reports it played to the end.
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean playend) {
                    if(playend){
                        dismiss();
                    }
                }
            });
        }
    }

    private final ItemClickListener mClickListener=new ItemClickListener() {
        @Override
        public void item(Object object, int position, long type) {
            if(type==HandleEnum.CANCEL.getType()){
                dismiss();
            }
        }
    };

}
