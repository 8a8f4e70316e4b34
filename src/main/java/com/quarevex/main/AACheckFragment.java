/*
 * Fragment that inflates its binding and routes clicks on two text views to its own onClick.
 * Depending on which view was clicked, onClick starts either the check-history activity or the BLE
 * nursing activity.
 */
package com.quarevex.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.main.AACheckHistoryActivity;
import com.activity.main.ble.AANursingNursingActivity;
import com.iot.agent.databinding.FragmentAACheckBinding;
import com.eltaza.widget.BaseFragment;

/**
 * Tab 1: opens the check records and the BLE nursing controller.
 */
public class AACheckFragment extends BaseFragment implements View.OnClickListener {

    private FragmentAACheckBinding bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = FragmentAACheckBinding.inflate(inflater);
        // The root is passed through resetView, and what it returns becomes the fragment's view.
        return resetView(bind.getRoot());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind = null;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindListener() {
        // Reads bind, so it must run after onCreateView has set the field and before onDestroy
        // clears it.
        bind.tvCheck.setOnClickListener(this);
        bind.tvGotoBle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the binding's fields, so only these two views start
        // an activity.
        if (v == bind.tvCheck) {
            Intent it = new Intent(getActivity(), AACheckHistoryActivity.class);
            startActivity(it);
        } else if (v == bind.tvGotoBle) {
            Intent it = new Intent(getActivity(), AANursingNursingActivity.class);
            startActivity(it);
        }
    }
}
