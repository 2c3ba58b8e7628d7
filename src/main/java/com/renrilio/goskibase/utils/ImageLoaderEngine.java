/*
 * Supplies the Matisse picker's image engine through Glide. Full images are scaled to fit inside
 * the requested width and height at high priority. Thumbnails are square and center-cropped, and
 * they show the given placeholder until loaded.
 */
package com.renrilio.goskibase.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * 匹森图片加载引擎
 */
public class ImageLoaderEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions().override(width,height).priority(Priority.HIGH).fitCenter())
                .into(imageView);
    }

    /**
     * Same as loadImage, but decodes the uri as an animated GIF.
     */
    @Override
    public void loadGifImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions().override(width,height).priority(Priority.HIGH).fitCenter())
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap decodes only a still frame, so an animated source shows as a single image in
        // the grid.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().override(resize,resize).placeholder(placeholder).centerCrop())
                .into(imageView);
    }

    /**
     * Identical in body to loadThumbnail.
     */
    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Also decoded with asBitmap, so a GIF thumbnail shows a still frame rather than
        // animating.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().override(resize,resize).placeholder(placeholder).centerCrop())
                .into(imageView);
    }
}
