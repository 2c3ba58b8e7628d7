// Stand-in for the Qiniu upload SDK (com.qiniu:qiniu-android-sdk): optional settings of one upload.
package com.qiniu.android.storage;

import java.util.HashMap;
import java.util.Map;

public final class UploadOptions {

    /** Custom form fields; as with Qiniu, only non-empty ones whose name starts with "x:" are sent. */
    final Map<String, String> params;
    final String mimeType;
    /** Sends a "crc32" field with the file's CRC32 so the server can check the content. */
    final boolean checkCrc;
    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = filterParams(params);
        this.mimeType = mimeType == null || mimeType.isEmpty() ? "application/octet-stream" : mimeType;
        this.checkCrc = checkCrc;
        // A null progress handler or cancellation signal stays null here, so UploadManager checks
        // both for null. Qiniu's UploadOptions replaces null ones with default do-nothing
        // handlers.
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }

    private static Map<String, String> filterParams(Map<String, String> params) {
        Map<String, String> kept = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getKey().startsWith("x:")
                        && e.getValue() != null && !e.getValue().isEmpty()) {
                    kept.put(e.getKey(), e.getValue());
                }
            }
        }
        return kept;
    }
}
