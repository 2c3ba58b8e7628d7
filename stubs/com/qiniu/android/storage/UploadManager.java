// Stand-in for the Qiniu upload SDK (com.qiniu:qiniu-android-sdk). Qiniu's SDK talks only to
// Qiniu's cloud; this one sends the same form upload (fields "token", "key", optional "crc32" and
// "x:" params, and the "file" part) as an HTTP multipart POST to the URL in the System property
// qiniu.upload.url, e.g. the backend replacement on 127.0.0.1. Without that property every upload
// completes with an InvalidArgument ResponseInfo. Callbacks run on the main thread, as with Qiniu.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;

public final class UploadManager {

    /** System property holding the form-upload URL. */
    private static final String UPLOAD_URL_PROPERTY = "qiniu.upload.url";
    private static final String TAG = "UploadManager";
    private static final int CHUNK = 64 * 1024;

    private static OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only a no-argument constructor exists here, and the HTTP client's timeouts are fixed.
     * Qiniu's UploadManager can also be built with a Configuration (zones, timeouts, size
     * thresholds) and a Recorder for resuming uploads, and neither has a counterpart in this code.
     */
    public UploadManager() {
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Uploads the file at filePath under key, authorised by token. completionHandler is told once,
     * on the main thread; options may be null.
     */
    public void put(String filePath, final String key, String token,
                    final UpCompletionHandler completionHandler, UploadOptions options) {
        if (completionHandler == null) {
            throw new IllegalArgumentException("no UpCompletionHandler");
        }
        final UploadOptions opts = options != null ? options : new UploadOptions(null, null, false, null, null);
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile() || !file.canRead()) {
            finish(completionHandler, key, new ResponseInfo(ResponseInfo.InvalidFile, "cannot read file " + filePath), null);
            return;
        }
        if (token == null || token.isEmpty()) {
            finish(completionHandler, key, new ResponseInfo(ResponseInfo.InvalidToken, "no upload token"), null);
            return;
        }
        String url = System.getProperty(UPLOAD_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            finish(completionHandler, key, new ResponseInfo(ResponseInfo.InvalidArgument,
                    "no upload server: System property " + UPLOAD_URL_PROPERTY + " is not set"), null);
            return;
        }

        // Every file goes up as one multipart form POST, whatever its size. Qiniu's SDK switches
        // to a chunked, resumable block upload for files above its put threshold.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token);
        if (key != null) {
            form.addFormDataPart("key", key);
        }
        for (Map.Entry<String, String> param : opts.params.entrySet()) {
            form.addFormDataPart(param.getKey(), param.getValue());
        }
        if (opts.checkCrc) {
            try {
                form.addFormDataPart("crc32", String.valueOf(crc32(file)));
            } catch (IOException e) {
                finish(completionHandler, key, new ResponseInfo(ResponseInfo.InvalidFile, "cannot read file: " + e.getMessage()), null);
                return;
            }
        }
        form.addFormDataPart("file", file.getName(), new FileBody(file, key, opts));

        Request request;
        try {
            request = new Request.Builder().url(url.trim()).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            finish(completionHandler, key, new ResponseInfo(ResponseInfo.InvalidArgument, "bad upload URL " + url), null);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                boolean cancelled = opts.cancellationSignal != null && opts.cancellationSignal.isCancelled();
                Log.w(TAG, "upload of " + key + " failed: " + e.getMessage());
                finish(completionHandler, key, cancelled
                        ? new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user")
                        : new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage())), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    finish(completionHandler, key, new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage())), null);
                    return;
                }
                JSONObject json = null;
                try {
                    json = text.isEmpty() ? null : new JSONObject(text);
                } catch (JSONException e) {
                    Log.w(TAG, "upload answer is not JSON: " + text);
                }
                ResponseInfo info;
                if (response.code() == 200 && json != null) {
                    info = new ResponseInfo(200, null);
                    if (opts.progressHandler != null) {
                        mainHandler.post(() -> opts.progressHandler.progress(key, 1.0));
                    }
                } else {
                    String error = json != null && json.has("error") ? json.optString("error")
                            : (response.code() == 200 ? "answer is not JSON" : response.message());
                    info = new ResponseInfo(response.code(), error);
                }
                finish(completionHandler, key, info, json);
            }
        });
    }

    private void finish(final UpCompletionHandler handler, final String key,
                        final ResponseInfo info, final JSONObject response) {
        mainHandler.post(() -> handler.complete(key, info, response));
    }

    private static long crc32(File file) throws IOException {
        CRC32 crc = new CRC32();
        byte[] buffer = new byte[CHUNK];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                crc.update(buffer, 0, n);
            }
        }
        return crc.getValue();
    }

    /** The file part: written in chunks, reporting progress and checking for cancellation. */
    private final class FileBody extends RequestBody {
        private final File file;
        private final String key;
        private final UploadOptions opts;

        FileBody(File file, String key, UploadOptions opts) {
            this.file = file;
            this.key = key;
            this.opts = opts;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse(opts.mimeType);
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[CHUNK];
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (opts.cancellationSignal != null && opts.cancellationSignal.isCancelled()) {
                        throw new IOException("cancelled by user");
                    }
                    sink.write(buffer, 0, n);
                    sent += n;
                    // Reported below 100%: the upload counts as done only when the server has answered.
                    final double percent = total > 0 ? Math.min(0.95, (double) sent / total) : 0.95;
                    int whole = (int) (percent * 100);
                    if (opts.progressHandler != null && whole != lastPercent) {
                        lastPercent = whole;
                        mainHandler.post(() -> opts.progressHandler.progress(key, percent));
                    }
                }
            }
        }
    }
}
