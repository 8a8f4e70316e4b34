package com.eltaza.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

/**
 * 公共方法
 */
public class BaseUtils {

    /**
     * 程序校验: BaseActivity runs it on the first focus and closes the page when it fails.
     * This build carries no key to check against, so the check refuses.
     */
    public boolean isRightKey(FragmentActivity activity) {
        return false;
    }

    /** 版本名称, "" when unknown */
    public String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A null versionName also gives "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** 版本号, 0 when unknown */
    public int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private PackageInfo getPackageInfo(Context context) {
        try {
            // Looks up the app's own package with flags 0; a failure gives null, which the callers
            // turn into defaults.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 屏幕真实尺寸(含状态栏、导航栏): {width, height} in px.
     */
    public int[] getRealScreenSizeByPx(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Real metrics include the status and navigation bars, unlike getMetrics.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
