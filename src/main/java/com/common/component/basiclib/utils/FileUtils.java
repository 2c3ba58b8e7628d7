/*
 * Gathers the app's file work: folder paths resolved through StorageUtil, creating and deleting
 * folders, copying picked content into the upload folder, reading and writing text, listing and
 * measuring media files, and appending to a daily debug log. Most methods turn an empty path into
 * a false, empty or null result. They catch I/O failures and log them under TAG instead of
 * throwing. saveStreamToFile and writeStringToFile call createParentDirectories first, and
 * getThumbnailDir, getPathFromUri and appendLog build their paths from getDirPath. Streams are
 * closed through closeQuietly, so a close error never hides the result already chosen.
 */
package com.common.component.basiclib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Description: 文件操作工具类
 * <p>
 * Paths, folders, reading and writing of the app's files, and the tracker's debug log, which is
 * written to a daily text file in the data folder.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";
    /**
     * One generator shared by all calls to generateRandomName.
     */
    private static final Random RANDOM = new Random();

    /**
     * The app folder of the given type, ending with a separator (see StorageUtil for the types:
     * 1 images, 2 videos, 3 upload, 4 cache, 5 data).
     */
    public static String getDirPath(int type) {
        return StorageUtil.getDirectory(type);
    }

    /**
     * The images folder; the app update package is downloaded there too.
     */
    public static File getImageDir() {
        return new File(getDirPath(StorageUtil.DIR_IMAGE));
    }

    /**
     * Where screen recordings are written, ending with a separator.
     */
    public static String getResourceDir() {
        return getDirPath(StorageUtil.DIR_VIDEO);
    }

    /**
     * Frames taken from videos, one sub-folder per video; created if missing.
     */
    public static String getThumbnailDir() {
        // The returned path comes from File.getPath, so unlike getDirPath it has no trailing
        // separator; callers must add one before appending a name.
        File dir = new File(getDirPath(StorageUtil.DIR_CACHE), "thumbnail");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * The root of the shared external storage.
     */
    public static File getExternalStorageRoot() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Makes the folders a path needs: a path that ends with a separator names a folder, which is
     * created with its parents; any other path names a file, whose parent folders are created.
     * True when the folder exists afterwards.
     */
    public static boolean createParentDirectories(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // getParentFile is null for a bare name such as "a.txt", which has no folder part, so the
        // method returns false for it.
        File dir = path.endsWith(File.separator) ? new File(path) : new File(path).getParentFile();
        if (dir == null) {
            return false;
        }
        // The last isDirectory covers mkdirs returning false because the folder appeared in
        // between, for example when another thread made it.
        return dir.isDirectory() || dir.mkdirs() || dir.isDirectory();
    }

    /**
     * True for an existing, readable, non-empty file.
     */
    public static boolean canReadFile(File file) {
        return file != null && file.isFile() && file.canRead() && file.length() > 0;
    }

    public static boolean isExistingFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static boolean isReadableFilePath(String path) {
        return !TextUtils.isEmpty(path) && canReadFile(new File(path));
    }

    /**
     * Deletes what is inside a folder, and the folder itself when deleteSelf is true.
     */
    public static void clearDirectory(String path, boolean deleteSelf) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File dir = new File(path);
        // listFiles is null when the path is missing or is not a folder, so then only the delete
        // of the path itself can run.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }

    /**
     * Deletes a folder with everything in it.
     */
    public static void deleteDirectoryByPath(String path) {
        clearDirectory(path, true);
    }

    /**
     * Deletes the file or folder at the path; true when nothing is left there.
     */
    public static boolean deletePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            // A path that is already gone counts as deleted.
            return true;
        }
        deleteRecursively(file);
        return !file.exists();
    }

    private static void deleteRecursively(File file) {
        // Children are removed first because File.delete does not remove a folder that still has
        // entries. A failed delete is not reported here; deletePath checks the outcome afterwards.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * The last segment of a path, e.g. "a.jpg" for "/x/y/a.jpg".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        // Only '/' is treated as a separator, so a path ending with '/' yields an empty name.
        int index = path.lastIndexOf('/');
        return index < 0 ? path : path.substring(index + 1);
    }

    /**
     * The file name without its extension, e.g. "a" for "/x/y/a.mp4".
     */
    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name whose only dot is its first character, such as ".nomedia", whole;
        // "a.tar.gz" gives "a.tar".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The file name of a path or of a URI string ("file://", "content://", "http://..."), without
     * any query.
     */
    public static String getNameFromUri(String uriOrPath) {
        if (TextUtils.isEmpty(uriOrPath)) {
            return "";
        }
        if (uriOrPath.contains("://")) {
            // Taking the last path segment leaves out any query or fragment; a URI with no path
            // gives an empty name.
            String segment = Uri.parse(uriOrPath).getLastPathSegment();
            return segment == null ? "" : segment;
        }
        return getFileName(uriOrPath);
    }

    /**
     * A new file name for an output made from the given file: its name, the time and a random
     * number, e.g. "clip_17a3f0c2d1e_4821", so repeated outputs never overwrite each other.
     */
    public static String generateRandomName(String sourcePath) {
        String base = getFileNameWithoutExtension(sourcePath);
        if (TextUtils.isEmpty(base)) {
            base = "file";
        }
        // 1000 + nextInt(9000) gives 1000 to 9999, so always four digits, and the hex time keeps
        // names from different milliseconds apart. A null or nameless source falls back to "file".
        return base + "_" + Long.toHexString(System.currentTimeMillis()) + "_" + (1000 + RANDOM.nextInt(9000));
    }

    /**
     * A file path for a picked URI: the path itself for a "file" URI, the media store's path for a
     * "content" URI when it has one, otherwise a copy of the content in the upload folder. Null
     * when the content can't be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A URI without a scheme is taken to be a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String displayName = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // When the media store's DATA column is present and its file is readable, that
                // path is returned directly and nothing is copied; otherwise the display name is
                // kept for naming the copy.
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String data = cursor.getString(dataIndex);
                    if (!TextUtils.isEmpty(data) && new File(data).canRead()) {
                        return data;
                    }
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    displayName = cursor.getString(nameIndex);
                }
            }
        } catch (RuntimeException e) {
            // A failing query is logged, and the method still tries to copy the content under a
            // generated name.
            Log.w(TAG, "query " + uri, e);
        } finally {
            if (cursor != null) {
                // The finally block closes the cursor on every path, including the early return of
                // the DATA path.
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(displayName)) {
            // The generated name has no extension, because generateRandomName strips it from the
            // URI's last segment.
            displayName = generateRandomName(uri.getLastPathSegment());
        }
        try {
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            // getFileName drops any folder part of the provider's display name, so the copy stays
            // in the upload folder; an existing file of that name is replaced.
            File copy = saveStreamToFile(getDirPath(StorageUtil.DIR_UPLOAD) + getFileName(displayName), in);
            return copy == null ? null : copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "open " + uri, e);
            return null;
        }
    }

    /**
     * Writes the stream to the path, replacing any file there, and closes the stream. The file,
     * or null when writing failed.
     */
    public static File saveStreamToFile(String path, InputStream inputStream) {
        if (TextUtils.isEmpty(path) || inputStream == null) {
            return null;
        }
        File file = new File(path);
        // If the folders can't be made, opening the FileOutputStream throws and the catch below
        // returns null.
        createParentDirectories(path);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8 * 1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return file;
        } catch (IOException e) {
            Log.w(TAG, "save " + path, e);
            // A partly written file is deleted so callers never find half a copy at the path.
            file.delete();
            return null;
        } finally {
            closeQuietly(out);
            // The input stream is closed here too, so it belongs to this method once passed in and
            // the caller must not reuse it.
            closeQuietly(inputStream);
        }
    }

    /**
     * The text of a file, empty when the file is missing or can't be read.
     */
    public static StringBuilder readFileToString(String path, String charsetName) {
        StringBuilder text = new StringBuilder();
        if (!isExistingFile(path)) {
            return text;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), charsetName));
            char[] buffer = new char[4 * 1024];
            int len;
            while ((len = reader.read(buffer)) != -1) {
                text.append(buffer, 0, len);
            }
        } catch (IOException e) {
            Log.w(TAG, "read " + path, e);
            // On a read error the partial text is cleared, so the result is either the whole file
            // or empty; an unsupported charset name also lands here, as an IOException.
            text.setLength(0);
        } finally {
            closeQuietly(reader);
        }
        return text;
    }

    /**
     * Writes the text as UTF-8, appending to the file or replacing it; true when it was written.
     */
    public static boolean writeStringToFile(String path, String content, boolean append) {
        if (TextUtils.isEmpty(path) || content == null) {
            return false;
        }
        createParentDirectories(path);
        Writer writer = null;
        try {
            // With append false the file is truncated first; empty content still creates or
            // empties the file and returns true.
            writer = new OutputStreamWriter(new FileOutputStream(path, append), "UTF-8");
            writer.write(content);
            writer.flush();
            return true;
        } catch (IOException e) {
            Log.w(TAG, "write " + path, e);
            return false;
        } finally {
            closeQuietly(writer);
        }
    }

    /**
     * The files in a folder whose names end with the suffix (case ignored), in natural order, so
     * "thumb_2.jpg" comes before "thumb_10.jpg".
     */
    public static List<File> listFilesBySuffix(String dirPath, String suffix) {
        List<File> result = new ArrayList<>();
        if (TextUtils.isEmpty(dirPath)) {
            return result;
        }
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return result;
        }
        // A null suffix becomes "", which every name ends with, so all files are listed; folders
        // are always skipped.
        String end = suffix == null ? "" : suffix.toLowerCase(Locale.US);
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase(Locale.US).endsWith(end)) {
                result.add(file);
            }
        }
        Collections.sort(result, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                String n1 = a.getName();
                String n2 = b.getName();
                // Shorter names sort first and names of equal length compare by character, which
                // puts numbers with fewer digits first when the prefixes match: "thumb_9.jpg" is
                // shorter than "thumb_10.jpg".
                if (n1.length() != n2.length()) {
                    return n1.length() - n2.length();
                }
                return n1.compareTo(n2);
            }
        });
        return result;
    }

    /**
     * The length of a video file in milliseconds, 0 when it can't be read.
     */
    public static long getVideoDuration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws IllegalArgumentException for a path it can't open, which the
            // catch below turns into 0.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a decimal string in milliseconds. A non-numeric value
            // throws NumberFormatException, a RuntimeException, so it also gives 0.
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            Log.w(TAG, "duration " + path, e);
            return 0;
        } finally {
            try {
                // release runs on every path, and its own failure is only logged, so it can't
                // replace the duration already returned.
                retriever.release();
            } catch (Exception e) {
                Log.w(TAG, "release retriever", e);
            }
        }
    }

    /**
     * Tells the media store about a new video file so galleries show it.
     */
    public static void scanVideoFile(Context context, File file) {
        if (context == null || file == null) {
            return;
        }
        // The application context keeps the scan from holding on to a screen. The MIME type is
        // always video/mp4, and no completion callback is given.
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{file.getAbsolutePath()}, new String[]{"video/mp4"}, null);
    }

    /**
     * Writes a line to the tracker's debug log.
     */
    public static void log(String message) {
        // Lines are tagged "tracks" so they can be told apart from "service" and "ui" lines in the
        // same daily file.
        appendLog("tracks", message);
    }

    /**
     * Writes a line from a background service to the debug log.
     */
    public static void writeLog(String message) {
        appendLog("service", message);
    }

    /**
     * Writes a line from a screen to the debug log; true when the log file could be written.
     */
    public static boolean isSupported(String message) {
        return appendLog("ui", message);
    }

    /**
     * Sends the line to logcat and appends it, with the time and its source, to the day's log
     * file "yyyy-MM-dd.txt" in the data folder, the file the tracks upload sends along.
     */
    private static synchronized boolean appendLog(String source, String message) {
        // The method is synchronized on the class, so lines from several threads never interleave
        // within the day's file.
        Log.d(TAG, source + ": " + message);
        Date now = new Date();
        // The file name and the line's time both come from the same now, so a line written just
        // past midnight goes into the new day's file.
        String path = getDirPath(StorageUtil.DIR_DATA)
                + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".txt";
        String line = TimeUtil.formatTime(now.getTime()) + " [" + source + "] " + message + "\n";
        // False when the file could not be written; the logcat line above has been sent either
        // way.
        return writeStringToFile(path, line, true);
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // A close error is only logged, so the caller's result stands.
            closeable.close();
        } catch (IOException e) {
            Log.w(TAG, "close", e);
        }
    }
}
