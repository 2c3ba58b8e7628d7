/*
 * Builds the blurred header background. fastblur checks its inputs, works out a small target size
 * from the screen width and a height dimension, and draws the center of the picture into a new
 * bitmap of that size with cropToSize. boxBlur then blurs that bitmap in place, running blurLines
 * over rows and then columns three times and passing the pixels between two arrays. The source
 * bitmap is never changed; the result is a new bitmap one eighth of the shown size.
 */
package com.common.component.basiclib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.fragment.app.FragmentManager;

/**
 * Description: 图片处理
 */
public class BitmapUtils {

    /** The picture is blurred at 1/8 of its shown size; a background stretches it back. */
    private static final int DOWN_SCALE = 8;
    /** Blur radius, in pixels of the scaled-down picture, when the caller gives none. */
    private static final int DEFAULT_RADIUS = 6;

    /**
     * A blurred copy of the picture for a header background as wide as the screen and as high as
     * the dimension heightRes: the picture is center-cropped to that shape, scaled down and
     * blurred with the given radius (0 or less uses a default). The screen's fragment manager
     * tells whether the screen is still there; when it is destroyed the picture is returned
     * unchanged and no work is done.
     */
    public static Bitmap fastblur(FragmentManager fragmentManager, Context context, Bitmap source, int heightRes, int radius) {
        // A missing or empty picture is returned as is, since a zero size has no center to crop.
        if (source == null || source.getWidth() == 0 || source.getHeight() == 0) {
            return source;
        }
        if (fragmentManager != null && fragmentManager.isDestroyed()) {
            return source;
        }
        // For example, a 1080-pixel-wide screen and a 400-pixel height give a 135 x 50 target;
        // max(1, ...) keeps a very small dimension from becoming 0.
        int targetWidth = Math.max(1, context.getResources().getDisplayMetrics().widthPixels / DOWN_SCALE);
        int targetHeight = Math.max(1, context.getResources().getDimensionPixelSize(heightRes) / DOWN_SCALE);
        Bitmap small = cropToSize(source, targetWidth, targetHeight);
        boxBlur(small, radius > 0 ? radius : DEFAULT_RADIUS);
        return small;
    }

    /**
     * A new mutable bitmap of the given size showing the middle of the source, scaled to cover it.
     */
    private static Bitmap cropToSize(Bitmap source, int width, int height) {
        // Cover scale: for a 1000 x 500 source and a 135 x 50 target, scale is max(0.135, 0.1) =
        // 0.135, so the crop is 1000 x 370 starting at top 65, which is the full width and the
        // middle rows.
        float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        int cropWidth = Math.round(width / scale);
        int cropHeight = Math.round(height / scale);
        int left = (source.getWidth() - cropWidth) / 2;
        int top = (source.getHeight() - cropHeight) / 2;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Bitmap filtering smooths the downscale instead of picking single source pixels.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, new Rect(left, top, left + cropWidth, top + cropHeight), new Rect(0, 0, width, height), paint);
        return result;
    }

    /**
     * Blurs the bitmap in place: three passes of a horizontal and a vertical moving average,
     * which together come close to a Gaussian blur.
     */
    private static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The two arrays take turns as the source and target of each pass.
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            blurLines(pixels, buffer, w, h, radius, true);
            // The vertical pass writes back into pixels, so after each round, and at the end, the
            // result is in pixels.
            blurLines(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * One moving-average pass over every row (horizontal) or every column, from src into dst.
     * Pixels beyond the edge repeat the edge pixel.
     */
    private static void blurLines(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        // Radius 6 averages 13 pixels.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * w : line;
            int step = horizontal ? 1 : w;
            // Running sums of the current window, one per ARGB channel.
            long a = 0;
            long r = 0;
            long g = 0;
            long b = 0;
            // Fills the window for the first pixel. Indices before 0 clamp to the edge, so with
            // radius 2 the sums hold pixels 0, 0, 0, 1 and 2.
            for (int k = -radius; k <= radius; k++) {
                int c = src[base + clamp(k, length) * step];
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Each channel average is at most 255, so the shifted values never overlap; the
                // integer division rounds down.
                dst[base + i * step] = (int) ((a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window));
                // Slides the window by one: the pixel leaving at i - radius is subtracted and the
                // one entering at i + radius + 1 is added, so each output costs the same whatever
                // the radius.
                int out = src[base + clamp(i - radius, length) * step];
                int in = src[base + clamp(i + radius + 1, length) * step];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
