/*
 * Shared fragment base that mirrors BaseActivity: once the view is created it runs initWidget,
 * initData and bindListener in that order, and it tracks the paused state. It owns one lazily
 * created toast and one loading window, and only one of them shows at a time. On destroy it
 * dismisses both and unregisters from EventBus. windowInitialized, setData and loadData are empty
 * defaults for subclasses to override, and the path and manager helpers return an empty string or
 * null when the fragment is detached.
 */
package com.eltaza.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.eltaza.data.Preferences;
import com.eltaza.util.LogSwitch;
import com.eltaza.util.ViewReset;
import com.eltaza.window.LoadingWindow;
import com.eltaza.window.ToastWindow;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: Fragment基类
 */
public abstract class BaseFragment extends Fragment
{

    /** Log */
    protected String TAG;
    private LoadingWindow loadingWindow;
    private ToastWindow toastWindow;
    private boolean hasPaused;
    protected Preferences preferences;

    protected abstract void initWidget();

    protected abstract void initData();

    protected abstract void bindListener();

    public void windowInitialized()
    {
    }

    // 父布局传过来的参数
    public void setData(String data)
    {
    }

    // 切换Tab是否进行重新加载数据
    public void loadData(boolean isReload)
    {
    }

    public BaseFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        preferences = Preferences.getInstance(getActivity());
        // TAG is only set here, so it is null for anything logged before onCreate.
        TAG = this.getClass().getSimpleName();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // When the fragment is detached the hooks are skipped, leaving its widgets uninitialised
        // and its listeners unbound.
        if (getActivity() != null)
        {
            initWidget();
            initData();
            bindListener();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        LogSwitch.v(TAG, "onPause");
        hasPaused = true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        LogSwitch.v(TAG, "onResume");
        hasPaused = false;
    }

    @Override
    public void onDestroy()
    {
        LogSwitch.v(TAG, "onDestroy");
        super.onDestroy();
        if (null != toastWindow && toastWindow.isShowing())
            toastWindow.dismiss();
        if (null != loadingWindow && loadingWindow.isShowing())
            loadingWindow.dismiss();
        // Unregisters only if registered, so fragments that never enabled EventBus are unaffected.
        setEnableEventBus(false);
    }

    // ######## 以下是自定义方法 ##### //

    @SuppressWarnings("deprecation")
    protected static View resetView(View viewRoot)
    {
        // Applies ViewReset in place and returns the same view, so it can wrap an inflate call.
        new ViewReset().reset(viewRoot);
        return viewRoot;
    }

    protected void setEnableEventBus(boolean enable)
    {
        if (enable)
        {
            EventBus.getDefault().register(this);
        }
        else
        {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        }
    }

    protected String getCachePath()
    {
        // Unlike the activity version, this points to the app-specific external Movies folder, not
        // the internal cache, and the folder is not created here.
        if (getActivity() != null)
            return getActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/";
        else
            return "";
    }

    protected String getExternalStoragePath()
    {
        // Same layout as the activity's external path, but the folder is not created here.
        if (getActivity() != null)
            return Environment.getExternalStorageDirectory() + "/" + getActivity().getPackageName() + "/";
        else
            return "";
    }

    public FragmentManager getSupportFragmentManager()
    {
        if (getActivity() != null)
        {
            return getActivity().getSupportFragmentManager();
        }
        else
        {
            return null;
        }
    }

    /**
     * 获取父Activity
     */
    public BaseActivity getParentActivity()
    {
        // Throws ClassCastException if the host is not a BaseActivity, and returns null when
        // detached.
        return (BaseActivity) getActivity();
    }

    public ToastWindow getToast()
    {
        // 弹出提示框时,停止loading
        if (null != loadingWindow && loadingWindow.isShowing())
            loadingWindow.dismiss();

        // Created with the current activity on first use, so a first call while detached passes
        // null to ToastWindow.
        if (toastWindow == null)
        {
            toastWindow = new ToastWindow(getActivity());
        }
        return toastWindow;
    }

    public LoadingWindow getLoading()
    {
        // 弹出loading时关闭提示框
        if (null != toastWindow && toastWindow.isShowing())
            toastWindow.dismiss();

        if (loadingWindow == null)
        {
            loadingWindow = new LoadingWindow(getActivity());
        }

        return loadingWindow;
    }

    protected void hideKeyboard(EditText editText)
    {
        if (getActivity() != null)
        {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
            {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * 监测当前的Fragment所在页面是否已销毁
     */
    public boolean hasDestroy()
    {
        // Treated as destroyed when detached or when the host's support FragmentManager is
        // destroyed.
        if (getActivity() == null || getActivity().getSupportFragmentManager().isDestroyed())
        {
            LogSwitch.w(TAG, "page has destroy!");
            return true;
        }
        return false;
    }

    /**
     * 监测当前的Fragment是否已暂停
     */
    public boolean hasPaused()
    {
        return hasPaused;
    }
}
