// Stand-in for GSYVideoPlayer (not served by the registry): the global display type that every
// player's render view reads when it sizes the video inside its container.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /** Keeps the video's aspect ratio and fits it inside the container (letterboxed). */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** Keeps the aspect ratio and fills the container, cropping what spills over. */
    public static final int SCREEN_TYPE_FULL = 4;
    /** Stretches the video to the container, ignoring its aspect ratio. */
    public static final int SCREEN_MATCH_FULL = -4;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return sShowType;
    }

    /** Takes effect at the next layout of each player's render view. */
    public static void setShowType(int type) {
        sShowType = type;
    }
}
