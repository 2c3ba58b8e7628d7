// Stand-in for GSYVideoPlayer (not served by the registry): the list-item player helper and its
// options builder. The sources only declare fields of these types and never build or call one, so
// neither offers any member.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoHelper {

    /** The options of the video the helper plays next. */
    public static class GSYVideoHelperBuilder {
    }
}
