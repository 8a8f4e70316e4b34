/*
 * Binds an item layout with a head image and a name text under a LinearLayout root, and
 * layoutParent is simply that root. inflate produces the tree with the given parent's layout
 * parameters and optionally attaches it. bind then looks up iv_head and tv_name in that order and
 * builds the unchangeable binding only when both exist.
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

public final class VideoAdapterAABinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivHead;

    public final LinearLayout layoutParent;

    public final TextView tvName;

    private VideoAdapterAABinding(LinearLayout rootView, ImageView ivHead,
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

    /**
     * Without a parent, the root gets no layout parameters from a container and stays detached
     * until the caller adds it.
     */
    public static VideoAdapterAABinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoAdapterAABinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_adapter_a_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoAdapterAABinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            LinearLayout layoutParent = (LinearLayout) rootView;

            // Reassigning id before the search is what lets the message name tv_name rather than
            // iv_head when this lookup fails.
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new VideoAdapterAABinding((LinearLayout) rootView, ivHead, layoutParent, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
