/*
 * The constructor chosen decides which extra field is set: progress for uploading updates, the
 * file map for finished uploads, and the server answer for a published post. Fields a constructor
 * does not take stay at 0 or null, so a listener reads only the field that matches the status. The
 * job id and status are fixed at construction.
 */
package com.renrilio.goskibase.basebean.events;

import java.util.Map;

/**
 * Progress of one upload job, posted on EventBus by FileUploadService. filesId names the job
 * ("media_", "comment_", "file_" prefixes tell the listeners apart). status: 4 started (token
 * requested), 2 uploading (progress 0..95), 1 files uploaded (uploadFileMap local path -> remote
 * URL), 3 the post or comment was published (resp is the server answer), -1 failed.
 */
public class FileUploadEvent {

    private final String filesId;
    private final int status;
    private int progress;
    private Map<String, String> uploadFileMap;
    private String resp;

    /**
     * Suits the statuses that carry nothing more, such as 4 started or -1 failed.
     */
    public FileUploadEvent(String filesId, int status) {
        this.filesId = filesId;
        this.status = status;
    }

    public FileUploadEvent(String filesId, int status, int progress) {
        this(filesId, status);
        this.progress = progress;
    }

    public FileUploadEvent(String filesId, int status, Map<String, String> uploadFileMap) {
        this(filesId, status);
        this.uploadFileMap = uploadFileMap;
    }

    public FileUploadEvent(String filesId, int status, String resp) {
        this(filesId, status);
        this.resp = resp;
    }

    public String getFilesId() {
        return filesId;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public Map<String, String> getUploadFileMap() {
        return uploadFileMap;
    }

    public String getResp() {
        return resp;
    }
}
