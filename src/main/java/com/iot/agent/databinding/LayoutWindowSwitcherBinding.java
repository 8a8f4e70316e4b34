/*
 * Binds a layout with two option rows, their labels, a title and a cancel text, all under a
 * LinearLayout root, and exposes them as final public fields. The inflate overloads build the tree
 * and pass it to bind. bind resolves the six children by ID in a fixed order and either constructs
 * the binding or throws an exception naming the first missing ID. An instance refers only to the
 * view tree it was bound to.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

public final class LayoutWindowSwitcherBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout layoutSwitcher1;

    public final LinearLayout layoutSwitcher2;

    public final TextView tvCancel;

    public final TextView tvSwitcher1;

    public final TextView tvSwitcher2;

    public final TextView tvTitle;

    private LayoutWindowSwitcherBinding(LinearLayout rootView, LinearLayout layoutSwitcher1,
            LinearLayout layoutSwitcher2, TextView tvCancel, TextView tvSwitcher1,
            TextView tvSwitcher2, TextView tvTitle) {
        this.rootView = rootView;
        this.layoutSwitcher1 = layoutSwitcher1;
        this.layoutSwitcher2 = layoutSwitcher2;
        this.tvCancel = tvCancel;
        this.tvSwitcher1 = tvSwitcher1;
        this.tvSwitcher2 = tvSwitcher2;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutWindowSwitcherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutWindowSwitcherBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent is used here only for layout parameters. The view is added by hand
        // when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_window_switcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutWindowSwitcherBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order. For example, if tv_cancel is absent, both switcher rows
        // are found first, the break leaves id equal to R.id.tv_cancel, and the exception names
        // that entry.
        missingId: {
            id = R.id.layout_switcher_1;
            LinearLayout layoutSwitcher1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwitcher1 == null) {
                break missingId;
            }

            id = R.id.layout_switcher_2;
            LinearLayout layoutSwitcher2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwitcher2 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_switcher_1;
            TextView tvSwitcher1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitcher1 == null) {
                break missingId;
            }

            id = R.id.tv_switcher_2;
            TextView tvSwitcher2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitcher2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found. A root of another
            // type therefore surfaces as a ClassCastException rather than as a missing-ID error.
            return new LayoutWindowSwitcherBinding((LinearLayout) rootView, layoutSwitcher1,
                    layoutSwitcher2, tvCancel, tvSwitcher1, tvSwitcher2, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
