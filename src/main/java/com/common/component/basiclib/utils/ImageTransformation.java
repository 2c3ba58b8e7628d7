/*
 * A Glide bitmap transformation without fields, whose identity (equals, hashCode and the disk
 * cache key) depends only on its class, so Glide's caches treat every instance as the same
 * transformation.
 */
package com.common.component.basiclib.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Description: 图片裁剪变换
 * <p>
 * Glide's transform() replaces the crop set before it on the same options, so GlideUtils passes
 * this transformation to keep the images center-cropped: the image is scaled to cover the target
 * size and its middle is kept.
 */
public class ImageTransformation extends BitmapTransformation {

    /**
     * ID feeds both hashCode and the disk cache key, so changing it makes images that were cached
     * earlier miss the cache.
     */
    private static final String ID = "com.common.component.basiclib.utils.ImageTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The pool lets Glide reuse a bitmap for the cropped result instead of allocating a new
        // one.
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // With no fields, any two instances are equal; Glide compares transformations to decide
        // whether a result in its memory cache can be reused.
        return o instanceof ImageTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
