/*
 * Binds an item layout holding only a head image inside a LinearLayout root, which is also exposed
 * as layoutParent. The inflate overloads build the view and pass it to bind. bind needs only
 * iv_head to be present and throws an exception naming that ID otherwise.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

public final class VideoAdapter4AABinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivHead;

    public final LinearLayout layoutParent;

    private VideoAdapter4AABinding(LinearLayout rootView, ImageView ivHead,
            LinearLayout layoutParent) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.layoutParent = layoutParent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This form passes no parent and false, so the item is neither attached nor given a
     * container's layout parameters.
     */
    public static VideoAdapter4AABinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoAdapter4AABinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_adapter4_a_a, parent, false);
        // parent must be non-null here, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoAdapter4AABinding bind(View rootView) {
        int id;
        // Only one ID is checked, so id is always R.id.iv_head when the exception path is reached.
        missingId: {
            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            LinearLayout layoutParent = (LinearLayout) rootView;

            return new VideoAdapter4AABinding((LinearLayout) rootView, ivHead, layoutParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
