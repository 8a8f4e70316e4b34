/*
 * Shows the seven photos of one detection record as tiles in a two-column grid. The record arrives
 * as JSON in the "Intent_Data" extra and is parsed in windowInitialized. updateUI then copies
 * photo1Url to photo7Url onto seven fixed region tiles in the adapter that initData creates.
 * Tapping a tile opens AACheckVSActivity with the same record and the tile's number. The back
 * button closes the screen only after its shake animation ends, and the image and video windows
 * are built with close-on-tap listeners but are never opened from this class.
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
import com.eltaza.widget.RefreshFooter;
import com.eltaza.window.AAShowImageWindow2;
import com.eltaza.window.AAShowVideoWindow;
import com.eltaza.window.AATipWindow0;

public class AACheckDetailActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAACheckDetailBinding bind;
    private UserBean mUser;
    private RefreshFooter refreshFooter;
    private AAItemTIAdapter agentAdapter;
    private AATipWindow0 dialogUpdate;
    private AAShowImageWindow2 imageWindow;
    private AAShowVideoWindow videoWindow;
    private int currentPage = 1, pageSize = 200, total = 0;
    /**
     * The record parsed from the intent. If the extra is missing it stays null, updateUI is never
     * called, and the grid stays empty.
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
        // Drops the binding when the activity is destroyed, so any later use of bind in this class
        // would throw.
        bind = null;
    }

    @Override
    protected void windowInitialized() {
        String detectionJson = getIntent().getStringExtra("Intent_Data");
        if (detectionJson != null) {
            // updateUI writes into agentAdapter, so this step needs initData to have created the
            // adapter before windowInitialized runs.
            dayDetection = JSON.parseObject(detectionJson, DetectionBean.class);
            updateUI();
        }
    }

    @Override
    protected void initWidget() {
        dialogUpdate = new AATipWindow0(getActivity());
        // With two columns, the seven tiles fill four rows, and the last row holds only the
        // seventh tile.
        bind.rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        imageWindow = new AAShowImageWindow2(getActivity());
        // A tap anywhere reported by the image window just closes it.
        imageWindow.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object object, int position, long data) {
                imageWindow.dismiss();
            }
        });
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
        // The adapter starts empty and updateUI fills it later.
        bind.rvContent.setAdapter(agentAdapter);
    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(this);
        bind.layoutLoading.setOnClickListener(this);
        agentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object object, int position, long data) {
                // Only SELECT events do anything. Any other event type the adapter reports is
                // ignored.
                if (data == HandleEnum.SELECT.getType()) {
                    // instanceof is false for null, so this test also rejects a null object, and
                    // the null check below always passes.
                    if (!(object instanceof DetectionProductBean))
                        return;
                    DetectionProductBean bean = (DetectionProductBean) object;
                    if (bean != null) {
                        Intent intent = new Intent(getActivity(), AACheckVSActivity.class);
                        // The whole record is serialised again instead of the tapped tile, so the
                        // next screen receives all seven URLs.
                        intent.putExtra("Intent_Data", JSON.toJSONString(dayDetection));
                        // The int addition runs before the string concatenation, so position 2
                        // (the third tile) is sent as "3", not "21".
                        intent.putExtra("Intent_Param", position + 1 + "");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == bind.ivBack) {
            // finishActivity runs only when the animation callback reports isEnd true; a false
            // value leaves the screen open.
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean isEnd) {
                    if (isEnd)
                        finishActivity();
                }
            });
        } else if (v == bind.layoutLoading) {
            dialogUpdate.showWindow();
        }
    }

    /**
     * Builds the seven tiles in a fixed order, each starting with an empty photoUrl. Each tile's
     * URL is then replaced by the matching photoNUrl only when that field is non-null, so a
     * missing photo reaches the adapter as "" and not null.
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
        // Tile k takes photo(k+1)Url; for example, item4 takes photo5Url. Reordering these checks
        // would put a photo under the wrong title.
        if (dayDetection != null && dayDetection.photo1Url != null){
            item0.photoUrl = dayDetection.photo1Url;
        }
        if (dayDetection != null && dayDetection.photo2Url != null){
            item1.photoUrl = dayDetection.photo2Url;
        }
        if (dayDetection != null && dayDetection.photo3Url != null){
            item2.photoUrl = dayDetection.photo3Url;
        }
        if (dayDetection != null && dayDetection.photo4Url != null){
            item3.photoUrl = dayDetection.photo4Url;
        }
        if (dayDetection != null && dayDetection.photo5Url != null){
            item4.photoUrl = dayDetection.photo5Url;
        }
        if (dayDetection != null && dayDetection.photo6Url != null){
            item5.photoUrl = dayDetection.photo6Url;
        }
        if (dayDetection != null && dayDetection.photo7Url != null){
            item6.photoUrl = dayDetection.photo7Url;
        }
        // Clearing first means a second call replaces the seven tiles instead of growing the list
        // to fourteen.
        agentAdapter.clean();
        agentAdapter.addData(item0);
        agentAdapter.addData(item1);
        agentAdapter.addData(item2);
        agentAdapter.addData(item3);
        agentAdapter.addData(item4);
        agentAdapter.addData(item5);
        agentAdapter.addData(item6);
        // Setting the adapter again makes the list redraw with the newly added items.
        bind.rvContent.setAdapter(agentAdapter);
    }
}
