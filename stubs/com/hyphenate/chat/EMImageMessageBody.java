// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): image content.
package com.hyphenate.chat;

import java.io.File;

/**
 * The picture of an IMAGE message. localUrl is the file on this device; remoteUrl is where the
 * attachment store keeps the transferred copy (a file: URI here); thumbnailLocalPath is a small
 * copy made on arrival when EMOptions asks for thumbnails.
 */
public class EMImageMessageBody extends EMMessageBody {
    private final String localUrl;
    private final boolean sendOriginalImage;
    private volatile String remoteUrl;
    private volatile String thumbnailLocalPath;

    public EMImageMessageBody(File imageFile) {
        this(imageFile.getAbsolutePath(), false);
    }

    EMImageMessageBody(String localUrl, boolean sendOriginalImage) {
        this.localUrl = localUrl;
        this.sendOriginalImage = sendOriginalImage;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String thumbnailLocalPath() {
        return thumbnailLocalPath;
    }

    void setThumbnailLocalPath(String thumbnailLocalPath) {
        this.thumbnailLocalPath = thumbnailLocalPath;
    }

    /**
     * False means the picture is scaled down before it is transferred.
     */
    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }

    @Override
    public String toString() {
        return "image:" + localUrl;
    }
}
