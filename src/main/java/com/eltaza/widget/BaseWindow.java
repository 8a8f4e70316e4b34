/*
 * Base for popup windows: the constructor casts the context to FragmentActivity and runs
 * initWidget and then initData, before subclass field initializers. getViewByLayout inflates and
 * resets a layout and remembers it as the root that getWindowRootView returns.
 */
package com.eltaza.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.eltaza.util.ViewReset;

/**
 * Description:弹框基类
 */
public abstract class BaseWindow extends PopupWindow
{

    protected FragmentActivity activity;
    protected Context context;
    protected String TAG;

    protected abstract void initWidget();

    protected abstract void initData();

    public BaseWindow(Context context)
    {
        super(context);
        init(context);
    }

    private void init(Context context)
    {
        TAG = this.getClass().getSimpleName();
        this.context = context;
        this.activity = (FragmentActivity) context;
        initWidget();
        initData();
    }

    /**
     * Holds the most recent view from getViewByLayout; it is null until that runs, and each call
     * replaces it.
     */
    private View vRoot;

    protected View getViewByLayout(int layoutId)
    {
        LayoutInflater inflater = activity.getLayoutInflater();
        vRoot = inflater.inflate(layoutId, new LinearLayout(context), false);
        new ViewReset().reset(vRoot);
        return vRoot;
    }

    protected View getWindowRootView()
    {
        return vRoot;
    }

    protected View getActivityRootView()
    {
        // Reads the host activity's content frame, which a subclass can use to position the popup.
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

}
