/*
 * Holds the root LinearLayout of a row layout, exposed under both getRoot and layoutParent, plus
 * its name text view. Callers that already hold an inflated row can call bind directly. Otherwise
 * inflate creates and binds the row in one step.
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

public final class RowTextAAAdapterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout layoutParent;

    public final TextView tvName;

    private RowTextAAAdapterBinding(LinearLayout rootView, LinearLayout layoutParent,
            TextView tvName) {
        this.rootView = rootView;
        this.layoutParent = layoutParent;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This form passes no parent and never attaches the row, so the root receives no layout
     * parameters from a container.
     */
    public static RowTextAAAdapterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowTextAAAdapterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_text_a_a_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowTextAAAdapterBinding bind(View rootView) {
        int id;
        missingId: {
            // layoutParent and rootView are the same object. Only tv_name is searched for, and if
            // it is missing, id still holds R.id.tv_name when the exception message is built.
            LinearLayout layoutParent = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new RowTextAAAdapterBinding((LinearLayout) rootView, layoutParent, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
