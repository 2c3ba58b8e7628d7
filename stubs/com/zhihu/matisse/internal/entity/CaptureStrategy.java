// Stand-in for Matisse (the served fork is built on the old support library): where a photo or video
// taken from the picker is stored and which FileProvider authority shares it with the camera app.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    /** Public pictures/movies folder (true) or the app's own external files folder (false). */
    public final boolean isPublic;
    public final String authority;
    /** Sub-folder inside that folder; may be null. */
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
