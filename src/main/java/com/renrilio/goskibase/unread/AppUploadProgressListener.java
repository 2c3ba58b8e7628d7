/*
 * Forwards download progress and completion to an AppUploadService through a weak reference, so
 * the listener does not keep the service alive; every other download event is ignored.
 */
package com.renrilio.goskibase.unread;

import com.renrilio.goskibase.services.AppUploadService;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

import java.lang.ref.WeakReference;

public class AppUploadProgressListener extends DownloadListener3 {
    WeakReference<AppUploadService> serviceRef;

    public AppUploadProgressListener(WeakReference<AppUploadService> serviceRef) {
        this.serviceRef = serviceRef;
        // A non-null reference makes the service create its notification as soon as the listener
        // is built.
        if (serviceRef != null) {
            serviceRef.get().createNotification();
        }
    }

    @Override
    protected void error(DownloadTask task, Exception realCause) {

    }

    @Override
    public void connected(DownloadTask task, int blockIndex, long contentLength, long currentOffset) {

    }

    @Override
    public void progress(DownloadTask task, long currentOffset, long totalLength) {
        if (serviceRef != null) {
            AppUploadService service = serviceRef.get();
            // The service may already be collected, in which case the update is dropped.
            if (service != null) {
                // Percentage truncated toward zero: 512 of 2048 bytes gives 0.25 times 100, so 25.
                service.updateProgress((int) (currentOffset * 1.0f / totalLength * 100));
            }
        }
    }

    @Override
    protected void started(DownloadTask task) {

    }

    @Override
    public void retry(DownloadTask task, ResumeFailedCause cause) {

    }

    @Override
    protected void completed(DownloadTask task) {
        if (serviceRef != null) {
            AppUploadService service = serviceRef.get();
            if (service != null) {
                // Completion calls finishDownload only if the service is still reachable.
                service.finishDownload();
            }
        }
    }

    @Override
    protected void canceled(DownloadTask task) {

    }

    @Override
    protected void warn(DownloadTask task) {

    }
}
