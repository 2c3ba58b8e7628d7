// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served by the registry). One-key
// login asks the mobile carrier's gateway for the phone number, which this host cannot reach: the
// SDK never initialises, verification is never enabled, and preLogin/loginAuth report a failure
// code to their listeners on the main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JVerificationInterface {

    private static final String TAG = "JVerification";
    /** Result codes, as in JVerification: pre-fetching the number failed / getting a login token failed. */
    private static final int PRELOGIN_FAILED = 7001;
    private static final int LOGIN_FAILED = 6001;
    private static final String UNAVAILABLE = "carrier verification service is not reachable from this host";

    private static JVerifyUIConfig customUIConfig;

    /** True once the SDK has initialised with the carrier gateway; that never happens here. */
    public static boolean isInitSuccess() {
        // Always false in this stub; in JVerification it becomes true once initialisation
        // succeeds.
        return false;
    }

    /** Whether one-key login can work on this device and network; never here (see isInitSuccess). */
    public static boolean checkVerifyEnable(Context context) {
        return isInitSuccess();
    }

    /** The page look used by the next loginAuth. */
    public static synchronized void setCustomUIWithConfig(JVerifyUIConfig config) {
        customUIConfig = config;
    }

    /**
     * timeoutMillis is ignored and the failure is posted at once, whereas JVerification waits for
     * the carrier for up to that long.
     */
    public static void preLogin(Context context, int timeoutMillis, final PreLoginListener listener) {
        Log.w(TAG, "preLogin: " + UNAVAILABLE);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(PRELOGIN_FAILED, UNAVAILABLE));
        }
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        String page;
        synchronized (JVerificationInterface.class) {
            page = customUIConfig == null ? "default page"
                    : "custom page with " + customUIConfig.getSettings().size() + " settings and "
                    + customUIConfig.getCustomViews().size() + " added views";
        }
        String options = settings == null ? "default settings"
                : "timeout " + settings.getTimeout() + " ms, auto-finish " + settings.isAutoFinish();
        Log.w(TAG, "loginAuth (" + page + ", " + options + "): " + UNAVAILABLE);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(LOGIN_FAILED, UNAVAILABLE, null));
        }
    }
}
