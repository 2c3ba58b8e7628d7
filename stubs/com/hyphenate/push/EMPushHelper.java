// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): push channel choice.
package com.hyphenate.push;

import android.os.Build;

import com.hyphenate.EMError;
import com.hyphenate.util.EMLog;

/**
 * Chooses the push channel when the client starts, keeps the device token the channel hands over,
 * and reports push failures to the app's PushListener.
 */
public class EMPushHelper {
    private static final String TAG = "EMPushHelper";
    private static EMPushHelper instance;

    private PushListener pushListener;
    private EMPushType pushType = EMPushType.NORMAL;
    private String pushToken;

    public static synchronized EMPushHelper getInstance() {
        if (instance == null) {
            instance = new EMPushHelper();
        }
        return instance;
    }

    public synchronized void setPushListener(PushListener listener) {
        this.pushListener = listener;
    }

    public synchronized EMPushType getPushType() {
        return pushType;
    }

    public synchronized String getPushToken() {
        return pushToken;
    }

    /**
     * Called by EMClient.init. A vendor channel is only used on that vendor's devices; every other
     * device gets pushes over the SDK's own connection (NORMAL).
     */
    public void register(EMPushConfig config) {
        EMPushType chosen = EMPushType.NORMAL;
        if (config != null) {
            if (config.getEnabledPushTypes().contains(EMPushType.HMSPUSH) && isManufacturer("huawei", "honor")) {
                // The token comes later, from HmsMessageService.onNewToken.
                chosen = EMPushType.HMSPUSH;
            } else if (config.getEnabledPushTypes().contains(EMPushType.MIPUSH) && isManufacturer("xiaomi")) {
                // MiPush's client library is not part of this build, so the device cannot
                // register with it.
                EMLog.e(TAG, "cannot register MiPush app " + config.getMiAppId());
                onErrorResponse(EMPushType.MIPUSH, EMError.PUSH_NOT_SUPPORT);
            }
        }
        synchronized (this) {
            pushType = chosen;
            pushToken = null;
        }
        EMLog.d(TAG, "push type: " + chosen);
    }

    /**
     * A channel handed over this device's token.
     */
    public synchronized void onReceiveToken(EMPushType type, String token) {
        this.pushType = type;
        this.pushToken = token;
    }

    public void onErrorResponse(EMPushType type, long errorCode) {
        PushListener listener;
        synchronized (this) {
            listener = pushListener;
        }
        EMLog.e(TAG, "push error " + type + ": " + errorCode);
        if (listener != null) {
            listener.onError(type, errorCode);
        }
    }

    private static boolean isManufacturer(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }
}
