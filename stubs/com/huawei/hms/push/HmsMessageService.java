// Stand-in for Huawei HMS push (com.huawei.hms:push is not served and needs HMS Core on the device).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service HMS Core starts to hand the app its push token. There is no HMS Core here: the
 * service is started with an Intent of action ACTION_MESSAGING_EVENT whose EXTRA_TOKEN extra
 * carries the token, and onNewToken receives it.
 */
public abstract class HmsMessageService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.huawei.push.action.MESSAGING_EVENT";
    public static final String EXTRA_TOKEN = "device_token";

    /** A new or refreshed push token for this device. */
    public abstract void onNewToken(String token);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only an intent carrying the token extra is handled; a push message is dropped, whereas
        // HMS also delivers messages through onMessageReceived.
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction()) && intent.hasExtra(EXTRA_TOKEN)) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Not bindable; HMS Core only starts it. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
