// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): push errors.
package com.hyphenate.push;

/**
 * Told when registering with a push channel, or sending its token, fails.
 */
public abstract class PushListener {
    public abstract void onError(EMPushType pushType, long errorCode);
}
