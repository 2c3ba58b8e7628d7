// Stand-in for FileDownloader (com.liulishuo.filedownloader, not in the build's libraries): one download of a URL to a file.
package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads its URL to its path on a background thread and reports to its listener on the main
 * thread: pending, connected, progress..., completed, or error; pause stops it (paused).
 */
public class BaseDownloadTask {

    private final String url;
    private String path;
    private Object tag;
    private FileDownloadListener listener;
    private int autoRetryTimes;
    private volatile boolean paused;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    BaseDownloadTask(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public String getPath() {
        return path;
    }

    public BaseDownloadTask setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public BaseDownloadTask setAutoRetryTimes(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
        return this;
    }

    public boolean pause() {
        paused = true;
        return true;
    }

    public int start() {
        paused = false;
        Thread thread = new Thread(this::run, "FileDownloader-" + url);
        thread.setDaemon(true);
        thread.start();
        return url.hashCode();
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    private void run() {
        post(() -> { if (listener != null) listener.pending(this, 0, 0); });
        int attempt = 0;
        while (true) {
            try {
                download();
                return;
            } catch (IOException e) {
                if (paused) {
                    return;
                }
                if (attempt < autoRetryTimes) {
                    attempt++;
                    final int times = attempt;
                    post(() -> { if (listener != null) listener.retry(this, e, times, 0); });
                    continue;
                }
                post(() -> { if (listener != null) listener.error(this, e); });
                return;
            }
        }
    }

    private void download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + url);
        }
        final int total = connection.getContentLength();
        final String etag = connection.getHeaderField("ETag");
        post(() -> { if (listener != null) listener.connected(this, etag, false, 0, total); });
        File target = new File(path);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File temp = new File(path + ".temp");
        int soFar = 0;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (paused) {
                    final int done = soFar;
                    post(() -> { if (listener != null) listener.paused(this, done, total); });
                    return;
                }
                out.write(buffer, 0, read);
                soFar += read;
                final int done = soFar;
                post(() -> { if (listener != null) listener.progress(this, done, total); });
            }
        } finally {
            connection.disconnect();
        }
        if (!temp.renameTo(target)) {
            throw new IOException("Cannot move the download to " + path);
        }
        post(() -> {
            if (listener != null) {
                listener.blockComplete(this);
                listener.completed(this);
            }
        });
    }
}
