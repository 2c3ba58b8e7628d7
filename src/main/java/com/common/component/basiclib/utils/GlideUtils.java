/*
 * Wraps Glide loads in static helpers. Each helper builds a RequestOptions, turns on disk caching
 * only when the storage permissions in StoragePermissions are held, and starts the load into an
 * ImageView or a callback target. The short overloads pass fixed defaults into
 * loadImageWithOptions, loadDrawable or loadRoundedImageOptions. loadTransformedImage,
 * loadImageNoCache, loadDrawableWithoutCircle and loadBitmap build their own options. Each loader
 * checks isActivityUnusable after building its options and returns without loading, because
 * Glide.with rejects a destroyed Activity. No state is kept between calls; clearGlideMemory and
 * trimGlideMemory only shrink Glide's own caches.
 */
package com.common.component.basiclib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.common.component.basiclib.listener.PlaceholderCallback;

public class GlideUtils {

    /**
     * Empties Glide's memory cache and bitmap pool; Glide asserts that this runs on the main
     * thread.
     */
    public static void clearGlideMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    // 判断 Activity 是否已结束或销毁
    public static boolean isActivityUnusable(Context context) {
        // Only an Activity can be finishing or destroyed; any other Context, such as the
        // application context, falls through to false and is treated as usable.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param context
     * @param defaultResId 默认图
     * @param imgPath      图片的地址
     * @param imageView
     */

    public static void loadTransformedImage(Context context, final int defaultResId, final String imgPath, final ImageView imageView) {
        // A null context throws here, before the permission check and Glide.with would need it.
        if (context == null) {
            throw new RuntimeException("context can not be null");
        }

        // With cross-fade enabled, the thumbnail fades out while the loaded image fades in,
        // instead of the new image simply being drawn over it.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // The memory cache stays on; the disk strategy is AUTOMATIC only while the storage
        // permissions are granted, otherwise NONE, so without them nothing goes through Glide's
        // disk cache.
        RequestOptions options = new RequestOptions().skipMemoryCache(false).centerCrop().transform(new ImageTransformation())
                .diskCacheStrategy(PermissionUtils.hasPermissions(context, StoragePermissions.storagePermissions) ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        // For a finishing or destroyed Activity the method returns without loading, and the
        // ImageView keeps what it showed before.
        if (isActivityUnusable(context)) return;
        // defaultResId is shown as a thumbnail request rather than set as a placeholder, so it
        // stays visible until the full image cross-fades over it.
        Glide.with(context).load(imgPath).apply(options).transition(DrawableTransitionOptions.withCrossFade(factory)).thumbnail(buildThumbnail(context, defaultResId)).into(imageView);
    }

    /**
     * @param context
     * @param imageView
     * @param imgPath   只展示,其他默认值
     */
    public static void loadImage(Context context, ImageView imageView, String imgPath) {
        // Placeholder 0 selects the default gray color placeholder inside loadImageWithOptions.
        loadImageWithPlaceholder(context, imageView, imgPath, 0);
    }

    /**
     * @param context     上下文
     * @param imageView   设置要显示的 imageView
     * @param imgPath     图片地址
     * @param placeholder 占位图
     */

    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String imgPath, int placeholder) {
        // Animation stays allowed, so disk caching here depends only on the storage permissions,
        // and placeholder also serves as the error image.
        loadImageWithOptions(context, imageView, imgPath, 0, 0, false, false, placeholder, 0, null);
    }

    /**
     * Main loader for the ImageView overloads: checks its arguments, builds center-cropped options
     * with the requested override size, picks the placeholder and error image from
     * placeholderResId, and cross-fades the result in over a thumbnail built from the same id.
     */
    public static void loadImageWithOptions(Context context, ImageView imageView, String imgPath, int overrideWidth, int overrideHeight, final boolean isUseOriginSize, boolean dontAnimate, int placeholderResId, int errorResId, ColorDrawable colorDrawable) {
        if (context == null) {
            throw new RuntimeException("context can not be null");
        }
        // Unlike loadTransformedImage, this method also rejects a null imageView with a
        // RuntimeException before any request is built.
        if (imageView == null) {
            throw new RuntimeException("imageView can not be null");
        }
        // dontAnimate also switches the disk cache off: dontAnimate true gives
        // DiskCacheStrategy.NONE even when the permissions are granted, while false gives
        // AUTOMATIC only if they are granted.
        boolean useDiskCache = !dontAnimate && PermissionUtils.hasPermissions(context, StoragePermissions.storagePermissions);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .override(overrideWidth, overrideHeight)
                .skipMemoryCache(false)
                .diskCacheStrategy(useDiskCache && PermissionUtils.hasPermissions(context, StoragePermissions.storagePermissions) ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);

        // 0 使用默认灰色占位，-1 不设置占位
        if (placeholderResId == 0) {
            // The same gray drawable serves as the error image, so a failed load looks the same as
            // one still in progress.
            options.placeholder(new ColorDrawable(Color.parseColor("#f7f7f8")));
            options.error(new ColorDrawable(Color.parseColor("#f7f7f8")));
        } else if (placeholderResId != -1) {
            // Any id other than 0 and -1 is used as a drawable resource for both the loading state
            // and the failure state.
            options.placeholder(placeholderResId);
            options.error(placeholderResId);
        }
        if (isActivityUnusable(context)) return;
        // The thumbnail from buildThumbnail shows placeholderResId, center-cropped and passed
        // through ImageTransformation, until the full image replaces it with a cross-fade.
        Glide.with(context).load(imgPath).apply(options).thumbnail(buildThumbnail(context, placeholderResId)).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * 支持动画设置的
     *
     * @param context     上下文
     * @param imageView   设置要显示的 imageView
     * @param imgPath     图片地址
     * @param dontAnimate 是否启用动画
     */

    public static void loadImageWithFlags(Context context, final ImageView imageView, final String imgPath, final boolean isUseOriginSize, boolean dontAnimate) {
        // Passes 0 as the placeholder, so the gray default applies; dontAnimate is forwarded and,
        // when true, also turns the disk cache off.
        loadImageWithOptions(context, imageView, imgPath, 0, 0, isUseOriginSize, dontAnimate, 0, 0, null);
    }


    /**
     * Circle variant of loadDrawable; the result reaches cb only through setPlaceholder.
     */
    public static void loadCircleDrawable(Context context, String imgPath, PlaceholderCallback cb) {
        loadDrawable(context, true, imgPath, cb);
    }

    /**
     * @param useCircle //使用圆形边与否
     * @param imgPath   //只返回drawable
     */

    public static void loadDrawable(Context context, boolean useCircle, final String imgPath, final PlaceholderCallback cb) {
        if (context == null) {
            throw new RuntimeException("context can not be null");
        }

        // TextUtils.isEmpty rejects both null and "", so an empty path throws instead of starting
        // a load.
        if (TextUtils.isEmpty(imgPath)) {
            throw new RuntimeException("imgPath can not be null");
        }

        // Base options for the non-circle case: no animation, memory cache on, and disk cache only
        // with the storage permissions.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(PermissionUtils.hasPermissions(context, StoragePermissions.storagePermissions) ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        if (useCircle) {
            // For circles the options are rebuilt rather than extended; the MultiTransformation
            // runs CenterCrop, then ImageTransformation, then CircleCrop, so the circular crop is
            // applied last.
            options = new RequestOptions()
                    .dontAnimate()
                    .circleCrop()
                    .centerCrop()
                    .skipMemoryCache(false)
                    .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new ImageTransformation(), new CircleCrop()))
                    .diskCacheStrategy(PermissionUtils.hasPermissions(context, StoragePermissions.storagePermissions) ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        }

        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        if (isActivityUnusable(context)) return;
        // A SimpleTarget receives the result instead of a view, so Glide displays nothing itself;
        // cb.setPlaceholder is the only delivery and is called on success only.
        Glide.with(context).load(imgPath).apply(options).transition(DrawableTransitionOptions.withCrossFade(factory)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(final Drawable resource, Transition<? super Drawable> glideAnimation) {
                cb.setPlaceholder(resource);
            }
        });
    }

    /**
     * Loads into imageView with both the memory cache and the disk cache bypassed, so each call
     * fetches imgPath again, and scales the image with centerInside instead of centerCrop.
     */
    public static void loadImageNoCache(Context context, String imgPath, ImageView imageView) {
        if (context == null) {
            throw new RuntimeException("context can not be null");
        }

        // Only null is rejected; an empty string still goes to Glide.
        if (imgPath == null) {
            throw new RuntimeException("imgPath can not be null");
        }

        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        RequestOptions options = new RequestOptions().skipMemoryCache(true).centerInside().diskCacheStrategy(DiskCacheStrategy.NONE);
        if (isActivityUnusable(context)) return;
        Glide.with(context).load(imgPath).apply(options).transition(DrawableTransitionOptions.withCrossFade(factory)).into(imageView);
    }

    /**
     * Differs from loadDrawable with useCircle false only in leaving dontAnimate out of the
     * options.
     */
    public static void loadDrawableWithoutCircle(Context context, final String imgPath, final PlaceholderCallback cb) {
        if (context == null) {
            throw new RuntimeException("context can not be null");
        }

        if (TextUtils.isEmpty(imgPath)) {
            throw new RuntimeException("imgPath can not be null");
        }

        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(PermissionUtils.hasPermissions(context, StoragePermissions.storagePermissions) ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        if (isActivityUnusable(context)) return;
        Glide.with(context).load(imgPath).apply(options).transition(DrawableTransitionOptions.withCrossFade(factory)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(final Drawable resource, Transition<? super Drawable> glideAnimation) {
                // As in loadDrawable, only a successful load reaches cb.
                cb.setPlaceholder(resource);
            }
        });

    }

    /**
     * Loads the image as a Bitmap for callers that process it themselves, circle-cropped when
     * useCircle is true. The callback gets the bitmap through onBitmapLoaded, or the cause of a
     * failure through onLoadingFailed.
     */
    public static void loadBitmap(Context context, boolean useCircle, final String imgPath, final BitmapLoadingCallbackImpl callback) {
        if (context == null) {
            throw new RuntimeException("context can not be null");
        }

        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(PermissionUtils.hasPermissions(context, StoragePermissions.storagePermissions) ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        if (useCircle) {
            // circleCrop is added to the base options instead of replacing them, so the caching
            // choice above still applies.
            options = options.circleCrop();
        }
        if (isActivityUnusable(context)) return;
        // asBitmap makes Glide decode to a Bitmap instead of a Drawable, which matches the
        // SimpleTarget<Bitmap> below.
        Glide.with(context).asBitmap().load(imgPath).apply(options).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                callback.onLoadingFailed(e);
                // Returning true tells Glide the failure is handled, so the target's own
                // onLoadFailed is not run and the callback is the only failure path.
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide go on to the target's onResourceReady, which is where
                // the bitmap is handed over.
                return false;
            }
        }).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // This method passes null as the second argument.
                callback.onBitmapLoaded(resource, null);
            }
        });
    }

    /**
     * Goes through loadRoundedImageOptions with isCenterCrop true, so the rounded-corner transform
     * is applied.
     */
    public static void loadRoundedImage(Context context, final int defaultResId, final String imgPath, final ImageView imageView, final int radius) {
        loadRoundedImageOptions(context, defaultResId, imgPath, imageView, radius, true);

    }

    public static void loadRoundedImageOptions(Context context, final int defaultResId, final String imgPath, final ImageView imageView, final int radius, boolean isCenterCrop) {
        if (context == null) {
            throw new RuntimeException("context can not be null");
        }

        // centerCrop is set whatever isCenterCrop is; that flag only controls the rounding below.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .override(0, 0)
                .skipMemoryCache(false)
                .diskCacheStrategy(PermissionUtils.hasPermissions(context, StoragePermissions.storagePermissions) ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);

        // 0 and -1 both mean no placeholder and no error image; for example, defaultResId 0 shows
        // no placeholder while loading.
        if (defaultResId == 0 || defaultResId == -1) {
        } else {
            options.placeholder(defaultResId);
            options.error(defaultResId);
        }
        if (isCenterCrop) {
            // Rounding happens only when isCenterCrop is true; for example, isCenterCrop false
            // with radius 16 leaves the corners unrounded.
            options.transform(new RoundedCornersTransformation(radius));
        }
        if (isActivityUnusable(context)) return;
        Glide.with(context).load(imgPath).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void loadImageWithRadius(Context context, final String imgPath, final ImageView imageView, final int radius) {
        if (context == null) {
            throw new RuntimeException("context can not be null");
        }
        // Passes defaultResId 0, so no placeholder or error image is set, and the corners are
        // rounded.
        loadRoundedImage(context, 0, imgPath, imageView, radius);
    }

    /**
     * 加载缩略图
     */
    private static RequestBuilder<Drawable> buildThumbnail(Context context, int defaultResId) {
        // Integer.valueOf makes Glide treat defaultResId as an Android resource id rather than a
        // path; the result gets the same centerCrop and ImageTransformation as the main request in
        // loadTransformedImage.
        return Glide.with(context).load(Integer.valueOf(defaultResId)).apply(new RequestOptions().centerCrop().transform(new ImageTransformation()));
    }

    public static void trimGlideMemory(Context context, int level) {
        // At level 20 the whole memory cache is cleared first; every level is then passed to
        // Glide's trimMemory, which decides how much more to release.
        if (level == 20) {
            Glide.get(context).clearMemory();
        }
        Glide.get(context).trimMemory(level);
    }
}
