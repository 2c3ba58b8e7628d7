// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): result callback.
package com.hyphenate;

/**
 * Result of an asynchronous client call (login, sending a message). The stand-in calls it on the
 * thread that made the call.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
