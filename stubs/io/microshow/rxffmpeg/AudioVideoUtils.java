// Stand-in for RxFFmpeg (io.microshow:rxffmpeg, not served by the registry): reads a video's
// size and rotation from its container metadata with MediaMetadataRetriever.
package io.microshow.rxffmpeg;

import android.media.MediaMetadataRetriever;
import android.util.Log;

public class AudioVideoUtils {

    private static final String TAG = "AudioVideoUtils";

    /** Stored frame width in pixels (before rotation), or 0 if the file has none. */
    public static int getVideoWidth(String path) {
        return readInt(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    /** Stored frame height in pixels (before rotation), or 0 if the file has none. */
    public static int getVideoHeight(String path) {
        return readInt(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    /** Display rotation in degrees (0, 90, 180 or 270), or 0 if the file has none. */
    public static int getVideoRotation(String path) {
        return readInt(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    private static int readInt(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(key);
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot read metadata " + key + " of " + path, e);
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // release() only declares IOException on newer APIs; nothing is left to free.
            }
        }
    }
}
