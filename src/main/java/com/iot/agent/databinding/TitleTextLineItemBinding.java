/*
 * Binds a row layout made of a title, a start label, a main text, an arrow image, a content
 * container and a divider view under a LinearLayout root. inflate creates the tree and defers to
 * bind, which checks all six children in a fixed order before constructing the binding, so a
 * partly filled instance is never returned. An absent child stops the search and produces an
 * exception naming that child's ID.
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

public final class TitleTextLineItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivArrow;

    public final LinearLayout layoutContent;

    public final TextView tvStart;

    public final TextView tvText;

    public final TextView tvTitle;

    /**
     * This field is typed as plain View, so bind accepts any view class that carries this ID.
     */
    public final View vLine;

    private TitleTextLineItemBinding(LinearLayout rootView, ImageView ivArrow,
            LinearLayout layoutContent, TextView tvStart, TextView tvText, TextView tvTitle,
            View vLine) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.layoutContent = layoutContent;
        this.tvStart = tvStart;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TitleTextLineItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleTextLineItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching happens after inflation and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.title_text_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleTextLineItemBinding bind(View rootView) {
        int id;
        // Lookups stop at the first null. For example, with tv_text missing, iv_arrow,
        // layout_content and tv_start succeed, id is left at R.id.tv_text, and the last two
        // lookups never run.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new TitleTextLineItemBinding((LinearLayout) rootView, ivArrow, layoutContent,
                    tvStart, tvText, tvTitle, vLine);
        }
        // getResourceName turns the numeric ID into its full resource name, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
