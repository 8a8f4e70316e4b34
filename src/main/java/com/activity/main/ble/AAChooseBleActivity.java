/*
 * Lists the Bluetooth scan results passed in under the extra "Intent_Data", asks the user to
 * confirm a tapped device, then finishes with RESULT_OK and that row's position under
 * "Intent_Index". onCreate inflates the binding that every other method reads views through.
 * initData creates the adapter. bindListener and windowInitialized then use that adapter, so they
 * rely on initData having run before them.
 */
package com.activity.main.ble;

import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAAChooseBleBinding;
import com.eltaza.adapter.AABleItemAdapter;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.AnimManager;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.ConfirmWindow;

import java.util.ArrayList;

// 选取蓝牙设备的页面
public class AAChooseBleActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Set in onCreate and cleared in onDestroy, so view access is only valid between those two
     * calls.
     */
    private ActivityAAChooseBleBinding bind;

    private AABleItemAdapter agentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // 系统顶部栏
        setSystemTopBar(getResources().getColor(R.color.white), false);

        bind = ActivityAAChooseBleBinding.inflate(getLayoutInflater());

        setContentView(bind.getRoot());
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        bind = null;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void initData()
    {
        // This single adapter instance is reused by bindListener, which attaches the row listener,
        // and by windowInitialized, which fills it.
        agentAdapter = new AABleItemAdapter(getActivity());
        bind.rvContent.setAdapter(agentAdapter);
    }

    @Override
    protected void initWidget()
    {
    }

    @Override
    protected void bindListener()
    {
        bind.ivBack.setOnClickListener(this);

        agentAdapter.setItemClickListener(new ItemClickListener()
        {
            @Override
            public void item(Object data, int position, long type)
            {
                // Only SELECT events open the confirmation dialog; any other event type from a row
                // is ignored.
                if (type == HandleEnum.SELECT.getType())
                {
                    ConfirmWindow windowConfirm = new ConfirmWindow(getActivity());
                    windowConfirm.setItemClickListener(new ItemClickListener()
                    {
                        @Override
                        public void item(Object data, int position2, long type2)
                        {
                            // The dialog is dismissed on any button, so a non-SURE choice just
                            // closes it and keeps the list open.
                            windowConfirm.dismiss();

                            if (type2 == HandleEnum.SURE.getType())
                            {
                                // 返回上一界面
                                Intent intent = new Intent();
                                // The result carries the tapped row's position, under the key
                                // "Intent_Index"; the caller reads it back from the returned intent.
                                intent.putExtra("Intent_Index", position);

                                // The position matches the order of the "Intent_Data" list,
                                // because windowInitialized adds exactly one bean per ScanResult
                                // in order. The caller can therefore index its own scan list with
                                // it, e.g. tapping the third row returns 2.
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    });
                    windowConfirm.showCommonWindow(null, "确认连接此设备吗？");
                }
            }
        });
    }

    @Override
    protected void windowInitialized()
    {
        // 接收的数据
        ArrayList<ScanResult> list = getIntent().getParcelableArrayListExtra("Intent_Data");
        // A missing or empty extra returns early, leaving the adapter empty.
        if (list == null || list.isEmpty())
        {
            return;
        }

        // 处理数据
        ArrayList<AABleBean> data = new ArrayList<>();
        for (ScanResult sr : list)
        {
            AABleBean bleBean = new AABleBean();
            bleBean.setAddr(sr.getDevice().getAddress());

            // Reading the device name is gated on the BLUETOOTH_CONNECT permission. Without it
            // each row gets the fixed placeholder name, while the address is always set.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
            {
                bleBean.setName(sr.getDevice().getName());
            }
            else
            {
                bleBean.setName("未知设备");
            }
            data.add(bleBean);
        }

        // Clearing before adding replaces the rows, so running this again does not duplicate
        // devices.
        agentAdapter.clean();
        agentAdapter.addData(data);
        bind.rvContent.setAdapter(agentAdapter);
    }

    @Override
    public void onClick(View view)
    {
        if (view == bind.ivBack)
        {
            // Back navigation waits for the shake animation and finishes only when it reports it
            // played to the end.
            AnimManager.setShakeListener(view, new AnimManager.AnimStatusListener()
            {
                @Override
                public void hasPlayEnd(boolean isfinish)
                {
                    if (isfinish)
                    {
                        finishActivity();
                    }
                }
            });
        }
    }
}
