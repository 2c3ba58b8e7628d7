// Stand-in for JPush (cn.jiguang.sdk:jpush, not served by the registry). No push server can be
// reached from this host, so nothing is ever delivered; the settings the app makes (push stopped
// or resumed, alias) are kept in the app's SharedPreferences as JPush keeps them.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class JPushInterface {

    /** Broadcast JPush sends the app's receiver when the user opens one of its notifications. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** Extra of that broadcast: the extras the push carried, as a JSON object. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_settings";
    private static final String KEY_STOPPED = "push_stopped";
    private static final String KEY_ALIAS = "alias";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Turns push back on. */
    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
        Log.i(TAG, "push resumed (no push server on this host)");
    }

    /** Names this device for targeted pushes; sequence identifies the request in JPush's callbacks. */
    public static void setAlias(Context context, int sequence, String alias) {
        // No result callback follows here, unlike JPush, which reports the outcome of this alias
        // request to the app's message receiver under the same sequence.
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        Log.i(TAG, "alias #" + sequence + " set to " + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        Log.i(TAG, "alias #" + sequence + " deleted");
    }
}
