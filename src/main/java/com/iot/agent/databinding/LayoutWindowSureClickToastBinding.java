/*
 * Wraps one inflated layout whose root is a LinearLayout and holds direct references to its image,
 * three text views and the root itself, so callers reach them without repeated lookups. Either
 * inflate overload creates the view tree and hands it to bind, which looks up each child by ID and
 * throws on the first one it cannot find. bind can also be called on a view tree that was inflated
 * elsewhere. The fields are set once in the private constructor and never change.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

public final class LayoutWindowSureClickToastBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivImage;

    /**
     * This is the same object as the root: bind casts the root to fill it rather than looking it
     * up by ID.
     */
    public final LinearLayout layoutMain;

    public final TextView tvSure;

    public final TextView tvTip;

    public final TextView tvTitle;

    private LayoutWindowSureClickToastBinding(LinearLayout rootView, ImageView ivImage,
            LinearLayout layoutMain, TextView tvSure, TextView tvTip, TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.layoutMain = layoutMain;
        this.tvSure = tvSure;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutWindowSureClickToastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutWindowSureClickToastBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent only supplies layout parameters. Attaching is
        // done by hand below, so attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_window_sure_click_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutWindowSureClickToastBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming exactly
        // the first view not found, and the remaining lookups are skipped.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutWindowSureClickToastBinding((LinearLayout) rootView, ivImage,
                    layoutMain, tvSure, tvTip, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
