/*
 * Binds an item layout with a head image and a name text inside a LinearLayout root that doubles
 * as layoutParent. inflate creates the tree and calls bind. bind resolves iv_head, casts the root,
 * then resolves tv_name, and throws a NullPointerException naming the first absent ID.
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

public final class VideoAdapter2AABinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivHead;

    /**
     * Refers to the root view itself, the same object that getRoot returns.
     */
    public final LinearLayout layoutParent;

    public final TextView tvName;

    private VideoAdapter2AABinding(LinearLayout rootView, ImageView ivHead,
            LinearLayout layoutParent, TextView tvName) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.layoutParent = layoutParent;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VideoAdapter2AABinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoAdapter2AABinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, a non-null parent contributes only layout parameters, and the
        // explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.video_adapter2_a_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoAdapter2AABinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            // The cast sits between the two lookups. A missing iv_head is reported even when the
            // root is not a LinearLayout. If iv_head is found but the root has the wrong type, a
            // ClassCastException is raised before tv_name is checked.
            LinearLayout layoutParent = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new VideoAdapter2AABinding((LinearLayout) rootView, ivHead, layoutParent, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
