/*
 * Static helpers with no shared state, many reachable under several names that forward to one
 * implementation. Sizes come from two sources, the EXIF tags or a bounds-only decode, and both
 * pass through shown so that a picture rotated by 90 or 270 degrees reports its sides swapped.
 * Failures come back as 0, {0, 0}, false or null rather than being thrown, except a QR code whose
 * content cannot be encoded.
 */
package com.renrilio.goskibase.widget.previewlibrary.view;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Picture helpers: sizes and rotation of image files (as shown, i.e. after the EXIF rotation),
 * views drawn into bitmaps, bitmaps saved to files or to the gallery, and QR codes.
 */
public class ExifUtils {

    /**
     * EXIF rotation of the picture in degrees (0, 90, 180 or 270); 0 when unknown.
     */
    public static int readPictureDegree(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            // Mirrored orientations count by their rotation alone, so the mirror itself is
            // ignored; a missing tag reads as normal and gives 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable or missing file is treated as unrotated.
            return 0;
        }
    }

    /**
     * Same as readPictureDegree.
     */
    public static int getRotationDegrees(String path) {
        return readPictureDegree(path);
    }

    /**
     * Whether the file's EXIF records its pixel size.
     */
    public static boolean hasExifSize(String path) {
        int[] size = readExifSize(path);
        // Both sides must be positive; a missing tag reads as 0.
        return size[0] > 0 && size[1] > 0;
    }

    /**
     * Pixel size {width, height} recorded in the EXIF, as shown (sides swapped for a 90 or 270
     * degree rotation); {0, 0} when not recorded.
     */
    public static int[] getExifSize(String path) {
        // E.g. EXIF 4000 x 3000 with a 90 degree rotation gives {3000, 4000}.
        return shown(readExifSize(path), readPictureDegree(path));
    }

    /**
     * Reads the raw, unrotated size from the EXIF, returning {0, 0} on an empty path or a read
     * failure.
     */
    private static int[] readExifSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return new int[]{0, 0};
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            int width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
            int height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);
            // Falls back to the pixel-dimension tags when the image width and length tags are
            // absent or zero.
            if (width <= 0 || height <= 0) {
                width = exif.getAttributeInt(ExifInterface.TAG_PIXEL_X_DIMENSION, 0);
                height = exif.getAttributeInt(ExifInterface.TAG_PIXEL_Y_DIMENSION, 0);
            }
            return new int[]{width, height};
        } catch (IOException e) {
            return new int[]{0, 0};
        }
    }

    private static int[] shown(int[] size, int degree) {
        // Returns a new swapped array for 90 and 270, and the same array otherwise.
        return degree == 90 || degree == 270 ? new int[]{size[1], size[0]} : size;
    }

    /**
     * Size {width, height} of the picture as shown, read from the file's header; {0, 0} when it
     * cannot be decoded.
     */
    public static int[] getImageSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return new int[]{0, 0};
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixels are held in memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The decoder leaves the out sizes at -1 when it cannot read the file; max turns that into
        // 0.
        int[] size = new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
        return shown(size, readPictureDegree(path));
    }

    public static int getImageWidth(String path) {
        return getImageSize(path)[0];
    }

    public static int getImageHeight(String path) {
        return getImageSize(path)[1];
    }

    /**
     * Whether the file is a picture that can be decoded (both sides above 0).
     */
    public static boolean isImageSizeValid(String path) {
        // Decodes the header once for both sides, unlike calling getImageWidth and getImageHeight,
        // which each decode it.
        int[] size = getImageSize(path);
        return size[0] > 0 && size[1] > 0;
    }

    /**
     * Draws the view at its laid-out size (measured unbounded first when it has none yet) on
     * white.
     */
    public static Bitmap getViewBitmap(View view) {
        // A view not yet laid out is measured with no limit and laid out at the size it asks for,
        // so the bitmap matches its content.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // At least 1 x 1, because createBitmap rejects a zero side; a view that still measures 0
        // gives a single white pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so transparent parts of the view come out white instead of transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Same as getViewBitmap.
     */
    public static Bitmap captureView(View view) {
        return getViewBitmap(view);
    }

    /**
     * Same as getViewBitmap.
     */
    public static Bitmap viewToBitmap(View view) {
        return getViewBitmap(view);
    }

    /**
     * Writes the bitmap as a JPEG (quality 90) to path, creating its folder.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // Fails when the folder is missing and cannot be created; an existing file at path is
        // overwritten.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // compress reports whether the encode succeeded; try-with-resources closes the stream
            // either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Same as saveBitmap(bitmap, path).
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        return saveBitmap(bitmap, path);
    }

    /**
     * Adds the bitmap to the gallery (Pictures) as a new JPEG.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The current time in milliseconds goes into the name so successive saves differ.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        // Creates the gallery entry first; its uri is then opened for writing, and null means the
        // entry could not be made.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A failed write removes the entry just inserted, so no broken picture is left in the
            // gallery.
            resolver.delete(uri, null, null);
            return false;
        }
    }

    /**
     * Same as saveBitmapToGallery.
     */
    public static boolean saveToGallery(Context context, Bitmap bitmap) {
        return saveBitmapToGallery(context, bitmap);
    }

    /**
     * Same as saveBitmapToGallery.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        return saveBitmapToGallery(context, bitmap);
    }

    /**
     * Has the media scanner add the file at path to the gallery.
     */
    public static void notifyGallery(String path, Context context) {
        if (context != null && !TextUtils.isEmpty(path)) {
            // No mime type and no callback are given, so the scanner infers the type from the file
            // and the caller is not told when it is done.
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
    }

    /**
     * QR code of content (UTF-8, error correction level L, a two-module quiet zone), size x size
     * pixels, black on white; null when there is no content.
     */
    public static Bitmap createQrCode(String content, int size) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        // A margin of 2 modules around the code; error level L leaves the most room for data.
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            // A WriterException becomes an unchecked IllegalArgumentException, so callers that
            // pass long text must be ready to catch it.
            throw new IllegalArgumentException("Text too long for a QR code: " + content.length() + " characters", e);
        }
        // Row-major pixels, one per matrix cell: e.g. at size 300 the array has 90,000 entries and
        // cell (5, 2) sits at 2 * 300 + 5 = 605.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }

    /**
     * Same as createQrCode.
     */
    public static Bitmap encodeAsBitmap(String content, int size) {
        return createQrCode(content, size);
    }
}
