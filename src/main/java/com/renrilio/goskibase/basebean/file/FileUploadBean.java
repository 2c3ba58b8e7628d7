/*
 * Tracks one local file through an upload. It is created with its local path, then given a remote
 * key and token, and its state and progress are updated as the upload moves. Every field has a
 * setter, so beans read back from the stored JSON can be updated in place.
 */
package com.renrilio.goskibase.basebean.file;

/**
 * One file of an upload job. uploadState: 0 queued, 2 uploading, 3 uploaded, -1 failed;
 * progress is 0..100. The job's list is kept as JSON in the publish preferences, so the
 * remote key (uploadUri) of each local file can be read back after the upload.
 */
public class FileUploadBean {

    private String localUrl;
    private String uploadUri;
    private String token;
    /**
     * A new bean starts at 0, which means queued.
     */
    private int uploadState;
    private int progress;

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getUploadUri() {
        return uploadUri;
    }

    public void setUploadUri(String uploadUri) {
        this.uploadUri = uploadUri;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
