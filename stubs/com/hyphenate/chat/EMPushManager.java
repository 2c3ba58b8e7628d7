// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): offline push settings.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.util.EMLog;

/**
 * Offline push: whether the signed-in user's messages are pushed to this device while the app is
 * not connected, and which user the device's push token is bound to.
 */
public class EMPushManager {
    private static final String TAG = "EMPushManager";

    private final EMClient client;
    private boolean offlinePushEnabled;
    private String boundUser;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    /**
     * Turns offline push on; the device is bound to the signed-in user now, or at the next login.
     */
    public void enableOfflinePush() throws HyphenateException {
        if (client.getContext() == null) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "the SDK is not initialised");
        }
        synchronized (this) {
            offlinePushEnabled = true;
        }
        bindDevice(client.getCurrentUser());
    }

    /**
     * Called on login and when the push channel hands over a new token.
     */
    synchronized void bindDevice(String user) {
        if (!offlinePushEnabled || user == null) {
            return;
        }
        boundUser = user;
        EMLog.d(TAG, "push for " + user + " goes to " + EMPushHelper.getInstance().getPushType()
                + " token " + EMPushHelper.getInstance().getPushToken());
    }

    /**
     * Called by EMClient.logout(true): the signed-out user's messages are no longer pushed here.
     */
    synchronized void unbindDevice() {
        if (boundUser != null) {
            EMLog.d(TAG, "push for " + boundUser + " unbound");
            boundUser = null;
        }
    }
}
