/*
 * Base for app dialogs: the constructor runs initWidget and then initData right after the Dialog
 * is built. The context must be a FragmentActivity, otherwise the cast throws ClassCastException.
 */
package com.eltaza.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.eltaza.util.ViewReset;

/**
 * Description:弹框基类
 */
public abstract class BaseDialog extends Dialog
{

    protected FragmentActivity activity;
    protected Context context;
    protected String TAG;

    protected abstract void initWidget();

    protected abstract void initData();

    public BaseDialog(Context context, int theme)
    {
        super(context, theme);
        // The hooks run inside the base constructor, before subclass field initializers, so fields
        // given values in their declarations are still unset inside initWidget and initData.
        initialized(context);
    }

    private void initialized(Context context)
    {
        TAG = this.getClass().getSimpleName();
        this.context = context;
        this.activity = (FragmentActivity) context;
        initWidget();
        initData();
    }

    protected View getViewByLayout(int layoutId)
    {
        LayoutInflater inflater = ((FragmentActivity) context).getLayoutInflater();
        // Passing a throwaway LinearLayout with attach false gives the root layout params without
        // adding it to any parent; ViewReset is then applied to it.
        View rootView = inflater.inflate(layoutId, new LinearLayout(context), false);
        new ViewReset().reset(rootView);
        return rootView;
    }

    @Override
    public void show()
    {
        super.show();
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
    }

    /**
     * 设置窗口是否可以关闭
     */
    public void setCanClose(boolean canClose)
    {
        if (canClose)
        {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
        else
        {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

}
