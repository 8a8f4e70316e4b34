/*
 * Shows a single poster image loaded with Glide from the URLRedBook address, using a local
 * drawable if the load fails, with a back button that closes the screen.
 */
package com.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAARedBookBinding;
import com.eltaza.data.NetUrl;
import com.eltaza.util.AnimManager;
import com.eltaza.widget.BaseActivity;

public class AARedBookActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAARedBookBinding bind;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemTopBar(getResources().getColor(R.color.white), false);
        bind = ActivityAARedBookBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind = null;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {
        // Glide loads asynchronously into the poster view; any load error shows the aa_ic_116
        // drawable instead of leaving the view empty.
        Glide.with(context).load(NetUrl.URLRedBook).apply(new RequestOptions().error(R.drawable.aa_ic_116)).into(bind.imagePoster);
    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(this);
    }

    @Override
    protected void windowInitialized() {

    }

    @Override
    public void onClick(View v) {
        if (v == bind.ivBack) {
            // The activity finishes only when the animation listener reports true, so a false
            // result leaves the screen open.
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean res) {
                    if(res){
                        finishActivity();
                    }
                }
            });
        }
    }
}
