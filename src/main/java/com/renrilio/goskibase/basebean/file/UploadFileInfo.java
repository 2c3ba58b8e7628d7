/*
 * One read-only entry of FileToken's list, pairing a storage key with its token.
 */
package com.renrilio.goskibase.basebean.file;

/**
 * The storage key a file is uploaded under, and the upload token for it.
 */
public class UploadFileInfo {

    private String fkey;
    private String token;

    public String getFkey() {
        return fkey;
    }

    public String getToken() {
        return token;
    }
}
