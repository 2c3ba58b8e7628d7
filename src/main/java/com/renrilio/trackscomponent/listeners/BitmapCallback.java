/*
 * Single-method callback that receives a Bitmap through onBitmap.
 */
package com.renrilio.trackscomponent.listeners;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmap(Bitmap map);
}
