/*
 * Hosts four fragments in a ViewPager driven by a bottom tab bar, and owns app-wide setup: a
 * connectivity broadcast receiver, EventBus delivery and the BLE manager singleton. initData
 * builds the fragment list that onClick, switchToPage and the permission callback index into, so
 * it has to run before any of them. windowInitialized then selects the first tab, lets each
 * fragment finish setup and asks the BLE manager to reconnect. Permission results are checked here
 * and then passed on to the first fragment.
 */
package com.activity.main;

import android.Manifest;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.activity.main.ble.BLEManager;
import com.quarevex.main.AAChooseDeviceFragment;
import com.quarevex.main.AACheckFragment;
import com.quarevex.main.AAFindIFragment;
import com.quarevex.main.AAMyFragment;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityMainBinding;
import com.eltaza.adapter.FragmentAdapter;
import com.eltaza.bean.EventBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.net.NetworkChangeReceiver;
import com.eltaza.widget.BaseActivity;
import com.eltaza.widget.BaseFragment;
import com.eltaza.window.ConfirmWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 * AAAddFragment
 * AACheckFragment
 * AAFindIFragment
 * AAMyFragment
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    //网络监听
    private NetworkChangeReceiver receiver;
    private ActivityMainBinding bind;
    private List<BaseFragment> listFragments;

    /**
     * The tab view currently marked selected; it stays null until the first click, which is how
     * windowInitialized's performClick selects the home tab.
     */
    private View lastTab;
    private boolean pageHasPaused;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //是否有要拒绝的权限
        boolean hasDeniedPermission = false;
        // Only results for RequestCode1 produce a failure message, and any single denied
        // permission in the batch is enough to trigger it.
        if (requestCode == RequestCode1) {
            //是否有要拒绝的权限
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    hasDeniedPermission = true;
                    break;
                }
            }
            if (hasDeniedPermission) {
                getToast().showWindow(false, "授权失败");
            }
        } else if (requestCode == RequestCode2) {
            //是否有要拒绝的权限
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    hasDeniedPermission = true;
                    break;
                }
            }
        }


        //通知相应fragment处理
        Fragment fragment = listFragments.get(0);
        // Every permission result is forwarded, whatever its request code, but only to index 0 and
        // only while that slot holds an AAChooseDeviceFragment.
        if (fragment != null && fragment instanceof AAChooseDeviceFragment) {
            ((AAChooseDeviceFragment) fragment).handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bind = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        // Enabling EventBus here is what allows onMessageEvent to receive events.
        setEnableEventBus(true);
        //如果不注冊的话，找不到接受的具體類型，所以就不會收到對應廣播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        // Registered here and unregistered in onDestroy; the two calls must stay paired, or
        // unregisterReceiver throws.
        registerReceiver(receiver, filter);

        //初始化单例
        BLEManager bleManager = BLEManager.getInstance(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pageHasPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The receiver is released after super.onDestroy but before bind is cleared.
        unregisterReceiver(receiver);
        bind = null;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {
        listFragments = new ArrayList<>();
        // List order sets the page indices used by onClick and switchToPage: 0 choose-device, 1
        // check, 2 find, 3 my.
        listFragments.add(new AAChooseDeviceFragment());
        listFragments.add(new AACheckFragment());
        listFragments.add(new AAFindIFragment());
        listFragments.add(new AAMyFragment());

        bind.vpContent.setAdapter(new FragmentAdapter(getSupportFragmentManager(), listFragments));
        // The limit equals the page count (4), so every fragment stays alive while the user
        // switches pages.
        bind.vpContent.setOffscreenPageLimit(listFragments.size());
    }

    @Override
    protected void bindListener() {
        bind.layoutHome.setOnClickListener(this);
        bind.layoutAlarm.setOnClickListener(this);
        bind.layoutMine.setOnClickListener(this);
        bind.layoutForewarning.setOnClickListener(this);
    }

    @Override
    protected void windowInitialized() {
        // performClick goes through onClick with lastTab still null, which selects the home tab
        // and loads page 0 before the fragments run their own windowInitialized.
        bind.layoutHome.performClick();
        for (BaseFragment listFragment : listFragments) {
            listFragment.windowInitialized();
        }

        //尝试重联app上一次連接的產品
        BLEManager.getInstance(MainActivity.this).tryReconnect();
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab that is already selected does nothing, so the current page is not
        // reloaded.
        if (v == lastTab) {
            return;
        }

        if (lastTab != null) {
            lastTab.setSelected(false);
        }
        lastTab = v;
        lastTab.setSelected(true);

        int loc = -1;
        if (v == bind.layoutHome) {
            loc = 0;
        } else if (v == bind.layoutForewarning) {
            loc = 1;
        } else if (v == bind.layoutAlarm) {
            loc = 2;
        } else if (v == bind.layoutMine) {
            loc = 3;
        }

        if (loc == -1) {
            return;
        }

        // The page being left gets loadData(false) before the pager moves and the new page gets
        // loadData(true); for example, from page 0 a tap on layoutAlarm sends false to fragment 0,
        // moves to 2, then sends true to AAFindIFragment.
        listFragments.get(bind.vpContent.getCurrentItem()).loadData(false);
        bind.vpContent.setCurrentItem(loc);
        listFragments.get(bind.vpContent.getCurrentItem()).loadData(true);

        lastTab.startAnimation(AnimationUtils.loadAnimation(context, R.anim.home_shortcut));
    }

    // 通过代码触发底部导航切换
    public void switchToPage(int page) {
        // Uses the same index-to-tab mapping as onClick; any page outside 0 to 3 is ignored.
        if (page == 0) {
            onClick(bind.layoutHome);
        } else if (page == 1) {
            onClick(bind.layoutForewarning);
        } else if (page == 2) {
            onClick(bind.layoutAlarm);
        } else if (page == 3) {
            onClick(bind.layoutMine);
        }
    }

    //权限
    public void checkPermission() {
        //是否有拒絕的權限
        boolean hasRefusedPermission = false;
        String[] permissions = new String[] {
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK
        };
        // The dialog is needed as soon as one of the two permissions is missing.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, p) != PackageManager.PERMISSION_GRANTED) {
                hasRefusedPermission = true;
                break;
            }
        }
        if (hasRefusedPermission) {
            ConfirmWindow window = new ConfirmWindow(getActivity());
            window.showWindow("授权", "需要通过相机和相册权限来拍摄图片和保存设备生成图片(发质检测需要上传图片)，需要日历权限来标记图片的生成日期", "取消", "好的");
            window.setItemClickListener(new ItemClickListener() {
                @Override
                public void item(Object o, int item, long gId) {
                    window.dismiss();


                    if (gId == HandleEnum.SURE.getType()) {
                        // Only the SURE button leads to the system request; its result comes back
                        // to onRequestPermissionsResult under RequestCode1.
                        ActivityCompat.requestPermissions(MainActivity.this.getActivity(), permissions, RequestCode1);
                    }
                }
            });
        } else {
            //已有权限,通知操作
            EventBus.getDefault().post(new EventBean(40962));
        }
    }

    /**
     * Runs on the main thread; only events whose cmd is 40965 are examined.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        if (event.cmd == 40965) {
            int type = event.type;
            int doType = HandleEnum.PERMISSION_DO.getType();
        }
    }

}
