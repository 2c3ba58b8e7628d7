/*
 * Resolves a type constant to a folder name, joins that name to the root that getRoot picks, makes
 * sure the folder exists and returns it with a trailing separator. The root is looked up again on
 * every call through BaseApplication's context, so that context must be set before the first use.
 */
package com.common.component.basiclib.utils;

import android.content.Context;

import com.common.component.basiclib.BaseApplication;

import java.io.File;

/**
 * Description: 应用存储目录
 * <p>
 * The app's own storage folders, by type, under the app-specific external files folder (the
 * internal files folder when there is no external storage); no storage permission is needed for
 * either. FileUtils.getDirPath uses the same types.
 */
public final class StorageUtil {

    /** Photos: shared images, crops, avatars, the watermark logo. */
    public static final int DIR_IMAGE = 1;
    /** Videos: screen recordings. */
    public static final int DIR_VIDEO = 2;
    /** Media prepared for upload; emptied after an upload. */
    public static final int DIR_UPLOAD = 3;
    /** Cached and compressed images: ads, share pictures, video thumbnails. */
    public static final int DIR_CACHE = 4;
    /** Data files: track records, drafts, logs. */
    public static final int DIR_DATA = 5;

    private StorageUtil() {
    }

    /**
     * The folder of the given type, created if missing, as a path that ends with a separator so a
     * file name can be appended directly. An unknown type gives the storage root.
     */
    public static String getDirectory(int type) {
        File dir = new File(getRoot(), folderName(type));
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders, such as the root itself.
            dir.mkdirs();
        }
        // Example: DIR_VIDEO gives <root>/video/, so callers can write getDirectory(DIR_VIDEO) +
        // fileName.
        return dir.getAbsolutePath() + File.separator;
    }

    private static File getRoot() {
        Context context = BaseApplication.getAppContext();
        // getExternalFilesDir returns null when external storage is not mounted, which is why the
        // internal folder is the fallback.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return root;
    }

    /**
     * The folder names are fixed on disk; renaming one here leaves files already written to the
     * old folder out of reach of this class.
     */
    private static String folderName(int type) {
        switch (type) {
            case DIR_IMAGE:
                return "image";
            case DIR_VIDEO:
                return "video";
            case DIR_UPLOAD:
                return "upload";
            case DIR_CACHE:
                return "cache";
            case DIR_DATA:
                return "data";
            default:
                return "";
        }
    }
}
