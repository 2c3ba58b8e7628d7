package com.renrilio.goskibase.unread;

import com.renrilio.goskibase.services.AppUploadService;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.e;
import com.liulishuo.okdownload.j.j.c_2;

import java.lang.ref.WeakReference;

/**
 * Forwards download progress and completion to a weakly held service; the other callbacks do
 * nothing.
 */
public class AppUploadProgressListener extends c_2 {
    WeakReference<AppUploadService> serviceRef;

    public AppUploadProgressListener(WeakReference<AppUploadService> serviceRef) {
        this.serviceRef = serviceRef;
        // A null reference is checked, but a service that has been collected still makes get()
        // return null and throw here.
        if (serviceRef != null) {
            serviceRef.get().createNotification();
        }
    }

    @Override
    protected void s(e task, Exception realCause) {

    }

    @Override
    public void f(e task, int blockIndex, long contentLength, long currentOffset) {

    }

    @Override
    public void i(e task, long currentOffset, long totalLength) {
        if (serviceRef != null) {
            // Percentage in the range 0 to 100, for example 512 of 2048 gives 25. A zero total
            // length yields NaN, which casts to 0.
            serviceRef.get().updateProgress((int) (currentOffset * 1.0f / totalLength * 100));
        }
    }

    @Override
    protected void q(e task) {

    }

    @Override
    public void m(e task, ResumeFailedCause cause) {

    }

    @Override
    protected void r(e task) {
        if (serviceRef != null) {
            serviceRef.get().finishDownload();
        }
    }

    @Override
    protected void t(e task) {

    }

    @Override
    protected void u(e task) {

    }
}
