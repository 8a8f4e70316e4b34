package com.eltaza.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 视频封面: shows a video's first frame.
 */
public class VideoThumbnailUtil {

    /**
     * Glide fetches the video (a URL or a local path) and decodes its frame at 0 into the view.
     */
    public static void loadVideoThumbnail(String url, ImageView imageView) {
        // The request follows imageView's lifecycle; frameOf takes microseconds, so 0 is the first
        // frame.
        Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.frameOf(0))
                .into(imageView);
    }
}
