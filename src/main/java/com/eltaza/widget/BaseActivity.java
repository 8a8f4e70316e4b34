/*
 * Supplies a shared base for the app's activities: edge-to-edge system bars, paused-state
 * tracking, a fixed resource locale, and one toast window and one loading window per activity.
 * Subclasses call setContentView(View), which runs ViewReset and then the initWidget, initData and
 * bindListener hooks. windowInitialized runs later, on the first window focus, and only if
 * BaseUtils.isRightKey accepts the activity. Each activity adds itself to ActivityManager in
 * onCreate and removes itself in onDestroy, where it also dismisses any showing popup and
 * unregisters from EventBus. Back presses go through finishActivity, which returns an attached
 * ViewPager to page 0 before it finishes.
 */
package com.eltaza.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.iot.agent.R;
import com.eltaza.data.Preferences;
import com.eltaza.util.ActivityManager;
import com.eltaza.util.BaseUtils;
import com.eltaza.util.LogSwitch;
import com.eltaza.util.ViewReset;
import com.eltaza.window.LoadingWindow;
import com.eltaza.window.ToastWindow;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 父类Activity
 */
public abstract class BaseActivity extends FragmentActivity
{

    /**
     * Each code adds a random 0 to 999 to a base, so RequestCode1 falls in 1000..1999,
     * RequestCode2 in 2001..3000, and so on up to RequestFinish in 5001..6000. The ranges never
     * overlap, and the values are drawn again for every instance.
     */
    public final int RequestCode1 = (int) (Math.random() * 1000) + 1000, RequestCode2 = (int) (Math.random() * 1000) + 2001,//
            RequestCode3 = (int) (Math.random() * 1000) + 3001, RequestCode4 = (int) (Math.random() * 1000) + 4001,//
            RequestFinish = (int) (Math.random() * 1000) + 5001, INSTALL_PERMISS_CODE = 10086;
    /**
     * Created lazily by getToast and reused for the activity's life; getLoading dismisses it while
     * it is showing.
     */
    private ToastWindow toastWindow;
    /**
     * Stays null until the first focus gain passes the isRightKey check, then holds TAG. While it
     * is null the check runs again on every focus gain.
     */
    public String windowTAG;
    protected String TAG;
    protected Context context;
    protected BaseActivity activity;
    /** Preferences */
    public Preferences preferences;
    /**
     * Kept as fields because onWindowFocusChanged reapplies both colors on every focus gain, so
     * the setters must store them as well as apply them.
     */
    private int barColorSystemTop;
    private int barColorSystemBottom;
    /**
     * True from onPause until the next onResume; starts false.
     */
    public boolean hasPaused;

    public interface FinishCallback
    {
        void onFinish();
    }

    /**
     * Set through setHasViewpager; while it is set, finishActivity first steps the pager back to
     * page 0.
     */
    private ViewPager mViewPager;
    private LoadingWindow loadingWindow;

    protected abstract void initWidget();

    protected abstract void initData();

    protected abstract void bindListener();

    protected abstract void windowInitialized();

    /**
     * TAG takes the runtime subclass name, and context and activity both refer to this instance.
     */
    protected BaseActivity()
    {
        TAG = this.getClass().getSimpleName();
        context = this;
        activity = this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // On Lollipop and above the stored top and bottom bar colors are applied again each time
        // focus returns.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().setNavigationBarColor(barColorSystemBottom);
            getWindow().setStatusBarColor(barColorSystemTop);
        }
        // 第一次获得焦点时进行校验
        if (windowTAG == null && hasFocus)
        {
            // If the check fails, windowTAG stays null and windowInitialized never runs. A toast
            // stays up instead, and dismissing it finishes the activity.
            BaseUtils baseUtils = new BaseUtils();
            if (baseUtils.isRightKey(getActivity()))
            {
                windowTAG = TAG;
                windowInitialized();
            }
            else
            {
                getToast().keepShowWindow(false, "程序异常,请联系管理员");
                getToast().setOnDismissListener(new PopupWindow.OnDismissListener()
                {
                    @Override
                    public void onDismiss()
                    {
                        finishActivity();
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        LogSwitch.v(TAG, "onStart");
        // Window flags are set before super.onCreate. Translucent bars are cleared, the layout
        // extends under the bars, and the status bar becomes transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            final View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // On M and above this replaces the earlier visibility flags: LAYOUT_STABLE is dropped
            // and LIGHT_STATUS_BAR is added.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        super.onCreate(savedInstanceState);
        // Paired with ActivityManager.remove in onDestroy; the two calls must stay matched.
        ActivityManager.add(activity);
        preferences = Preferences.getInstance(activity);
        barColorSystemTop = Color.TRANSPARENT;
        // These defaults are first applied on the next focus gain. getResources here goes through
        // the override below.
        barColorSystemBottom = getResources().getColor(R.color.main_bar_bottom);
    }

    @Override
    protected void onPause()
    {
        LogSwitch.v(TAG, "onPause");
        super.onPause();
        hasPaused = true;
    }

    @Override
    protected void onResume()
    {
        LogSwitch.v(TAG, "onResume");
        super.onResume();
        hasPaused = false;
    }

    @Override
    protected void onDestroy()
    {

        LogSwitch.v(TAG, "onDestroy");
        super.onDestroy();
        ActivityManager.remove(activity);
        // Any showing toast or loading popup is closed so it does not outlive the activity window.
        if (null != toastWindow && toastWindow.isShowing())
            toastWindow.dismiss();
        if (null != loadingWindow && loadingWindow.isShowing())
            loadingWindow.dismiss();
        // Unregisters only if registered, so subclasses that never enabled EventBus pass through
        // unchanged.
        setEnableEventBus(false);
    }

    /**
     * Only the View overload is overridden, so content set by layout id skips the launcher check,
     * the reset and the init hooks.
     */
    @Override
    public void setContentView(View view)
    {
        // 非任务根且由启动器入口启动时直接关闭
        if (!isTaskRoot())
        {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action))
            {
                finishActivity();
                // Returning here means no content view is set and none of the init hooks run.
                return;
            }
        }

        super.setContentView(view);

        // 还原出原始的布局窗口
        ViewReset viewReset = new ViewReset();
        viewReset.setParams(this, 0);
        viewReset.reset(activity);

        // The hooks run in a fixed order after the view is reset: widgets first, then data, then
        // listeners.
        initWidget();
        initData();
        bindListener();

    }

    @Override
    public Resources getResources()
    {
        // Every call builds a default Configuration and writes it into the shared Resources, so
        // settings such as font scale return to defaults while the display metrics are kept. On N
        // and above the locale becomes Chinese and is also set as the process default LocaleList;
        // below N it becomes English.
        Resources standRes = super.getResources();
        DisplayMetrics displaymetrics = standRes.getDisplayMetrics();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            LocaleList localeList = new LocaleList(Locale.CHINESE);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        }
        else
        {
            configuration.locale = Locale.ENGLISH;
        }
        standRes.updateConfiguration(configuration, displaymetrics);
        return standRes;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is consumed and routed through finishActivity, so a pager on a later page
        // steps back to page 0 instead of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores colorTop so the next focus gain reapplies it. On M and above, textBlack true sets
     * LAYOUT_FULLSCREEN alone, and false adds LIGHT_STATUS_BAR.
     */
    protected void setSystemTopBar(int colorTop, boolean textBlack)
    {
        barColorSystemTop = colorTop;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(colorTop);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (textBlack)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            else
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected void setSystemTopBar()
    {
        Color.parseColor("#232223");
        // A fixed white status bar, also stored for the next focus gain, with LIGHT_STATUS_BAR on
        // M and above.
        barColorSystemTop = Color.WHITE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    // ####### 以下方法为自定义方法 ######## //

    protected void hideKeyboard(EditText editText)
    {
        if (getActivity() != null)
        {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
            {
                // Uses editText's window token, so editText must be non-null and attached to a
                // window.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    protected void setSystemBottomBarColor(int color)
    {
        // Stored first so the color survives later focus changes, even below Lollipop where it is
        // not applied now.
        barColorSystemBottom = color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setNavigationBarColor(barColorSystemBottom);
    }

    protected void setEnableEventBus(boolean enable)
    {
        if (enable)
        {
            // EventBus throws if this object is already registered or has no subscriber methods,
            // so enable only once per instance.
            EventBus.getDefault().register(this);
        }
        else
        {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        }
    }

    protected void setHasViewpager(ViewPager mViewPager)
    {
        this.mViewPager = mViewPager;
    }

    // ##### 以下方法为整个父类公共方法 ######

    public FragmentActivity getActivity()
    {
        return activity;
    }

    public View getRootView()
    {
        // Returns the content frame that holds the view passed to setContentView, not the whole
        // decor.
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public String getCachePath()
    {
        // The internal cache directory, with a trailing slash so file names can be appended
        // directly.
        return context.getCacheDir().toString() + "/";
    }

    public String getExternalStoragePath()
    {
        // Builds external storage root plus package name and creates the folder if it is missing;
        // the result ends with a slash.
        String path = Environment.getExternalStorageDirectory().getPath() + "/" + context.getPackageName();
        File destDir = new File(path);
        if (!destDir.exists())
        {
            destDir.mkdirs();
        }
        return destDir.toString() + "/";
    }

    public ToastWindow getToast()
    {
        // 弹出提示框时,停止loading
        if (null != loadingWindow && loadingWindow.isShowing())
            loadingWindow.dismiss();

        // The toast and the loading window are never shown together: getToast dismisses a showing
        // loading window, and getLoading dismisses a showing toast.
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

    /**
     * 销毁窗口
     */
    public void finishActivity()
    {
        // With a pager not on page 0, one call only moves it to page 0, and a second call
        // finishes. Without a pager it finishes at once.
        if (null != mViewPager && mViewPager.getCurrentItem() != 0)
            mViewPager.setCurrentItem(0);
        else
            super.finish();
    }

    protected void openSetting()
    {
        Intent localIntent = new Intent();
        // NEW_TASK is added, and the intent opens this package's system app details settings
        // screen.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri localUri = Uri.fromParts("package", getPackageName(), null);
        localIntent.setData(localUri);
        startActivity(localIntent);
    }

    /**
     * 监测当前的Activity是否已暂停
     */
    public boolean hasPaused()
    {
        return hasPaused;
    }

    public boolean hasDestroy()
    {
        // Reports destroyed once the support FragmentManager is destroyed, and logs a warning each
        // time it returns true.
        if (activity == null || getSupportFragmentManager().isDestroyed())
        {
            LogSwitch.w(TAG, "page has destroy!");
            return true;
        }
        return false;
    }
}
