/*
 * Base callback for bitmap loads with two hooks whose bodies only log at warning level under one
 * tag, so a callback that is not overridden does nothing but log the result.
 */
package com.common.component.basiclib.utils;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * Description: 图片加载回调
 * <p>
 * Receives the result of GlideUtils.loadBitmap on the main thread. Subclasses override what they
 * need and call super, which logs a failure and its cause.
 */
public class BitmapLoadingCallbackImpl {

    private static final String TAG = "BitmapLoading";

    /**
     * The loaded bitmap; when it is null the load failed, with e as the cause if known.
     */
    public void onBitmapLoaded(Bitmap bitmap, Exception e) {
        // A null bitmap with no cause is logged without a stack trace; a bitmap that arrives
        // together with an exception is logged as well.
        if (bitmap == null || e != null) {
            Log.w(TAG, "bitmap not loaded", e);
        }
    }

    /**
     * The load failed; e is the cause when known.
     */
    public void onLoadingFailed(Exception e) {
        Log.w(TAG, "bitmap loading failed", e);
    }
}
