/*
 * Shows an about screen whose text field holds the app version name, read through BaseUtils when
 * the window-initialized hook runs. The back icon plays a shake animation and finishes the
 * activity only when the animation reports success, and the locally stored user record is loaded
 * into userInfo in initData.
 */
package com.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAAAboutBinding;
import com.eltaza.bean.UserBean;
import com.eltaza.util.AnimManager;
import com.eltaza.util.BaseUtils;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.AATipWindow0;
import com.eltaza.window.ConfirmWindow;

public class AAAboutActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View binding set in onCreate and cleared in onDestroy, so any use after destruction sees
     * null.
     */
    private ActivityAAAboutBinding bind;
    private ConfirmWindow windowConfirm;
    private UserBean userInfo;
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
        bind = ActivityAAAboutBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind = null;
    }

    @Override
    protected void initWidget() {
        dialogUpdate = new AATipWindow0(getActivity());
    }

    @Override
    protected void initData() {
        // Reads the user saved under the Local_User preference key as a UserBean.
        userInfo = preferences.read("Local_User", UserBean.class);
    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(AAAboutActivity.this);
        bind.layout3.setOnClickListener(AAAboutActivity.this);
    }

    @Override
    protected void windowInitialized() {
        updateUserInfo();
    }

    @Override
    public void onClick(View v) {
        if (v == bind.ivBack) {
            // The finish call waits for the shake callback; a false status leaves the screen open.
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean status) {
                    if (status) {
                        finishActivity();
                    }
                }
            });
        } else if (v == bind.layout3) {

        }
    }

    public void updateUserInfo() {
        // The empty-string prefix makes the argument a String whatever type getVersionName
        // returns.
        bind.tvText3.setText("" + new BaseUtils().getVersionName(getActivity()));
    }
}
