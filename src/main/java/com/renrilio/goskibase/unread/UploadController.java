/*
 * Retries or cancels an upload, identifying the file by its path string.
 */
package com.renrilio.goskibase.unread;

/**
 * <p>上传文件操作接口</p>
 */

public interface UploadController {
    void retryUploadFile(String filePath);

    void cancleUploadFile(String filePath);
}
