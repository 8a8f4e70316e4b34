/*
 * Binds a list row layout whose LinearLayout root also serves as layoutParent and whose only
 * looked-up child is the name text. inflate builds the row and passes it to bind, which throws a
 * NullPointerException naming tv_name if that child is absent.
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

public final class RowTextAAAdapter1Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout layoutParent;

    public final TextView tvName;

    private RowTextAAAdapter1Binding(LinearLayout rootView, LinearLayout layoutParent,
            TextView tvName) {
        this.rootView = rootView;
        this.layoutParent = layoutParent;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowTextAAAdapter1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowTextAAAdapter1Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater only borrows the parent's layout parameters. The
        // addView below attaches the row when asked and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.row_text_a_a_adapter1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowTextAAAdapter1Binding bind(View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before tv_name is checked.
            LinearLayout layoutParent = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new RowTextAAAdapter1Binding((LinearLayout) rootView, layoutParent, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
