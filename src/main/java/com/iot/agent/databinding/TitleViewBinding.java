/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent itself
 * becomes the root and tvTitle is found among its children.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

import java.util.Objects;

public final class TitleViewBinding implements ViewBinding {
    private final View rootView;

    public final TextView tvTitle;

    private TitleViewBinding(View rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required because inflating with a parent and no attach flag adds the inflated
     * views to that parent. bind then runs on parent, so getRoot returns the caller's container
     * rather than a new view.
     */
    public static TitleViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.title_view, parent);
        return bind(parent);
    }

    public static TitleViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new TitleViewBinding(rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
