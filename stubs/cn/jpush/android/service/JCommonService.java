// Stand-in for JPush (cn.jiguang.sdk:jcore, not served by the registry): the service JPush's core
// keeps alive to hold its push connection; the app declares a subclass (GsCommonService). With no
// push server reachable there is no connection to hold, so a start request just ends the service.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class JCommonService extends Service {

    private static final String TAG = "JCommonService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "no push connection to keep on this host; stopping");
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Binding is refused (null): there is no push connection to share. */
    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "bind refused: no push connection on this host");
        return null;
    }
}
