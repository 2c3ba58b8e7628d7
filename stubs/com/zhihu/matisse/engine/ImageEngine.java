// Stand-in for Matisse (the served fork is built on the old support library): how the picker loads
// thumbnails and full images into its ImageViews.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * No supportAnimatedGif here, unlike Matisse's interface.
 */
public interface ImageEngine {

    /** A square thumbnail of resize pixels for a still image. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** A square thumbnail of resize pixels for a GIF. */
    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** A still image of at most resizeX by resizeY pixels. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    /** An animated GIF of at most resizeX by resizeY pixels. */
    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
