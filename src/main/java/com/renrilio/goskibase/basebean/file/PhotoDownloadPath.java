/*
 * A read-only pair of addresses, one for a preview and one for the full picture, with no setters.
 */
package com.renrilio.goskibase.basebean.file;

/**
 * Download addresses of a bought photo: a small preview and the full-size picture.
 */
public class PhotoDownloadPath {

    private String smallPic;
    private String bigPic;

    public String getSmallPic() {
        return smallPic;
    }

    public String getBigPic() {
        return bigPic;
    }
}
