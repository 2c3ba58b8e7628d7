/*
 * Holds the server's key-and-token pairs. Callers match each entry to a file by position, since
 * the entries carry no file names.
 */
package com.renrilio.goskibase.basebean.file;

import java.util.List;

/**
 * Answer to the upload-token request (2020, or 2600 without a user token): one key and upload
 * token per file to upload, in the order the file names were sent.
 */
public class FileToken {

    private List<UploadFileInfo> upToken;

    public List<UploadFileInfo> getUpToken() {
        return upToken;
    }
}
