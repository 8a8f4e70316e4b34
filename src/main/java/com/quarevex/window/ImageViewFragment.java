/*
 * Fragment that shows one image loaded from a URL at its original pixel size and reports taps on
 * it to an optional listener. The URL and listener are plain setters meant to be called before the
 * view is built. initData reads imageUrl once when the content is set up, so a URL set afterwards
 * is not loaded. A tap sends the URL back with the CANCEL handle type.
 */
package com.quarevex.window;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.iot.agent.databinding.FragmentImageviewBinding;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.widget.BaseFragment;

public class ImageViewFragment extends BaseFragment implements View.OnClickListener {

    private FragmentImageviewBinding bind;
    private ItemClickListener mItemClickListener;
    private String imageUrl;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = FragmentImageviewBinding.inflate(inflater);
        return resetView(bind.getRoot());
    }

    @Override
    protected void initWidget() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        bind = null;
    }

    @Override
    protected void initData() {
        // A fragment detached from its activity has no context for Glide, so loading is skipped.
        if (getActivity() == null) {
            return;
        }
        // A null or empty URL leaves the image view blank.
        if (!TextUtils.isEmpty(imageUrl)) {
            bind.ivContent.enable();
            // Target.SIZE_ORIGINAL asks Glide for the image at its full source dimensions instead
            // of scaling it to the view's size.
            Glide.with(getActivity()).load(imageUrl).override(Target.SIZE_ORIGINAL).into(bind.ivContent);
        }
    }

    @Override
    protected void bindListener() {
        bind.ivContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a listener is set.
        if (v == bind.ivContent) {
            if (mItemClickListener != null) {
                // The position argument is always 0 and the type is CANCEL, so listeners can treat
                // a tap on the image as a close request.
                mItemClickListener.item(imageUrl, 0, HandleEnum.CANCEL.getType());
            }
        }
    }


    /**
     * Must be called before initData runs for the image to be loaded.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
