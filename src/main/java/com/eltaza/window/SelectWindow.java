/*
 * Shows a bottom-anchored, 360dp-wide list dialog of WheelBean items, backed by a SelectAdapter in
 * a RecyclerView. initWidget inflates the layout, captures the binding and sets up the window and
 * the layout manager, and initData creates the adapter. setItemClickListener hands the listener
 * both to this dialog, for cancel and back, and to the adapter, for item picks. showWindow(title,
 * list) loads and shows in one call; setData loads without showing, and showWindow() later sizes
 * the list and shows it. Lists of more than five items get a fixed height so they scroll, and any
 * name longer than 20 characters drops the item text size to 12.
 */
package com.eltaza.window;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.iot.agent.R;
import com.iot.agent.databinding.LayoutWindowSelectBinding;
import com.eltaza.adapter.SelectAdapter;
import com.eltaza.bean.WheelBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;
import com.eltaza.widget.BaseDialog;

import java.util.List;

public class SelectWindow extends BaseDialog implements View.OnClickListener {

    private LayoutWindowSelectBinding bind;
    private SelectAdapter adapter;
    private ItemClickListener mListener;

    public SelectWindow(@NonNull Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        bind = LayoutWindowSelectBinding.bind(view);
    }

    @Override
    protected void initData() {
        // adapter is null until this runs; setData checks for that, but setItemClickListener and
        // both showWindow methods use it directly.
        adapter = new SelectAdapter(activity);
        bind.rvContent.setAdapter(adapter);
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_select));
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        bind.tvCancel.setOnClickListener(this);
        bind.ivBack.setOnClickListener(this);
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.DialogAnimations);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = new ViewReset().dp2px(360.0F);
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(windowParams);
        }
        bind.rvContent.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only cancel and back are handled here; item picks reach the listener through the
        // adapter.
        if (v == bind.tvCancel || v == bind.ivBack) {
            if (null != mListener) {
                mListener.item(null, 0, HandleEnum.CANCEL.getType());
            }
        }
    }

    public void showWindow(String title, @NonNull List<WheelBean> list) {
        if (TextUtils.isEmpty(title)) {
            bind.tvTitle.setVisibility(View.GONE);
        } else {
            bind.tvTitle.setVisibility(View.VISIBLE);
            bind.tvTitle.setText(title);
        }
        boolean isLong = false;
        for (WheelBean bean: list) {
            // Each name must be non-null, and a single long name is enough to shrink every row.
            if (bean.name.length() > 20) {
               isLong = true;
               break;
            }
        }
        if (isLong) {
            // Nothing here sets the size back, so it stays at 12 for later lists shown in the same
            // dialog.
            adapter.setTextSize(12.0F);
        }
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bind.rvContent.getLayoutParams();
        // Six or more items get a fixed 215dp height; five or fewer wrap their content.
        if (list.size() > 5) {
            linearParams.height = new ViewReset().dp2px(215.0F);
        } else {
            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        bind.rvContent.setLayoutParams(linearParams);
        adapter.clean();
        adapter.addData(list);
        show();
    }

    public void setData(String title, List<WheelBean> list) {
        if (TextUtils.isEmpty(title)) title = "";
        bind.tvTitle.setText(title);
        // The title is set even when the list or the adapter is missing; the list height is left
        // for showWindow() to decide.
        if (null == list || null == adapter) return;
        adapter.clean();
        adapter.addData(list);
        boolean isLong = false;
        for (WheelBean bean: list) {
            if (bean.name.length() > 20) {
                isLong = true;
                break;
            }
        }
        if (isLong) {
            adapter.setTextSize(12.0F);
        }
    }

    public void showWindow() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bind.rvContent.getLayoutParams();
        if (adapter.getData().size() > 5) {
            // This path caps the height at 225dp, not the 215dp used by showWindow(String, List).
            linearParams.height = new ViewReset().dp2px(225.0F);
        } else {
            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        bind.rvContent.setLayoutParams(linearParams);
        show();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
        // Needs the adapter from initData to exist, or this call fails.
        adapter.setItemClickListener(listener);
    }
}
