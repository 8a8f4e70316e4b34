/*
 * Shows an add-device screen where the back icon shakes and then finishes the activity, and
 * tapping the loading area opens an AATipWindow0 tip window. The window is built once in
 * initWidget and reused on each tap.
 */
package com.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAAAddDeviceBinding;
import com.eltaza.util.AnimManager;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.AATipWindow0;

public class AAAddDeviceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate and nulled in onDestroy; the listener hookups and onClick read it.
     */
    private ActivityAAAddDeviceBinding bind;
    private AATipWindow0 dialogUpdate;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //沉浸式状态栏
        setSystemTopBar(getResources().getColor(R.color.white), false);
        bind = ActivityAAAddDeviceBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind = null;
    }

    @Override
    protected void initWidget() {
        // onClick shows this window without a null check, so it must exist before the loading area
        // can be tapped.
        dialogUpdate = new AATipWindow0(getActivity());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(AAAddDeviceActivity.this);
        bind.layoutLoading.setOnClickListener(AAAddDeviceActivity.this);

    }

    @Override
    protected void windowInitialized() {
    }

    @Override
    public void onClick(View v) {
        if (v == bind.ivBack) {
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean status) {
                    // Only a true status from the shake animation finishes the activity.
                    if (status) {
                        finishActivity();
                    }
                }
            });
        }else if(v == bind.layoutLoading) {
            dialogUpdate.showWindow();
        }
    }
}
