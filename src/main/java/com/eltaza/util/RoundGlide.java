/*
 * A Glide bitmap transformation that turns the enum's design radius into pixels once, in the
 * constructor, and then rounds every bitmap it is given with that radius. equals, hashCode and the
 * disk-cache key all depend only on the pixel radius, so two instances built with the same radius
 * count as the same transformation to Glide's memory and disk caches.
 */
package com.eltaza.util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.eltaza.enums.RoundEnum;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角: rounds the corners by the RoundEnum's radius (design dp); a radius of 0 leaves the
 * image square.
 */
public class RoundGlide extends BitmapTransformation {
    private static final String ID = "com.eltaza.util.RoundGlide";
    private final int radius;

    public RoundGlide(RoundEnum roundEnum) {
        // ViewReset scales design dp by the screen width; on a 1080 px wide screen a round of 8
        // gives round(8 * 1080 / 360) = 24 px.
        radius = new ViewReset().dp2px(roundEnum.getRound());
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (radius <= 0)
            return toTransform;
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundGlide && ((RoundGlide) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class id joined with the radius forms the key, so cached results for different radii
        // never share an entry.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
