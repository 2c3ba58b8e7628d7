/*
 * A Glide transformation that crops and then rounds the corners. The radius is part of its
 * identity, so images rounded with different radii are cached apart in both memory and disk
 * caches.
 */
package com.common.component.basiclib.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Description: 圆角变换
 * <p>
 * Center-crops the image to the target size, then rounds its corners with the given radius in
 * pixels. The crop is done here because Glide's transform() replaces the centerCrop() set
 * before it.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.common.component.basiclib.utils.RoundedCornersTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A radius of zero or less skips rounding and returns the plain crop, so roundedCorners
        // only ever receives a positive radius.
        if (radius <= 0) {
            return cropped;
        }
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equality goes by radius: two instances with radius 8 reuse each other's cached results,
        // while radius 8 and radius 12 do not.
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Mixes the radius into the class hash, e.g. radius 8 gives ID.hashCode() * 31 + 8, which
        // keeps hashCode consistent with equals.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius follows the ID as 4 big-endian bytes, so radius 8 adds 00 00 00 08 and every
        // radius gets its own disk key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
