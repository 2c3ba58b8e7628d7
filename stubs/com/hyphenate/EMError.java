// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): error codes.
package com.hyphenate;

/**
 * Error codes passed to EMCallBack.onError, EMConnectionListener.onDisconnected, push listeners
 * and HyphenateException.
 */
public class EMError {
    public static final int GENERAL_ERROR = 1;
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int SERVER_NOT_REACHABLE = 300;
    public static final int FILE_UPLOAD_FAILED = 402;
    public static final int MESSAGE_INVALID = 500;
    public static final int PUSH_NOT_SUPPORT = 800;
}
