// Stand-in for MobSDK ShareSDK (not served by the registry). Sign-in and sharing go through the
// platforms' own services, which this host cannot reach: authorize(), showUser() and share()
// report failure through the PlatformActionListener's onError. isClientValid() really checks
// whether the platform's app is installed.
package cn.sharesdk.framework;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import com.mob.tools.utils.DeviceHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final String TAG = "ShareSDK";

    private final String name;
    private final String clientPackage;
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return PlatformDb.forPlatform(name);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** true turns single sign-on through the platform's app off (web authorization only). */
    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    /** True when the platform's own app is installed. */
    public boolean isClientValid() {
        Application app = DeviceHelper.getApplication();
        if (app == null) {
            return false;
        }
        try {
            app.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Forgets the stored account; removeCookie also clears the WebView cookies of web sign-in. */
    public void removeAccount(boolean removeCookie) {
        getDb().removeAccount();
        if (removeCookie) {
            try {
                CookieManager.getInstance().removeAllCookies(null);
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot clear cookies", e);
            }
        }
    }

    public void authorize() {
        fail(ACTION_AUTHORIZING, "authorization");
    }

    /** Signs in if needed and fetches the user's profile (account may be null for the signed-in user). */
    public void showUser(String account) {
        // account is ignored, and ssoDisabled only changes the failure text here; in ShareSDK it
        // makes sign-in use a web page instead of the platform's app.
        fail(ACTION_USER_INFOR, "sign-in" + (ssoDisabled ? " (web)" : ""));
    }

    public void share(ShareParams params) {
        String problem = params == null ? "no share parameters" : params.problem();
        fail(ACTION_SHARE, problem != null ? problem : "sharing");
    }

    private void fail(final int action, String what) {
        final Throwable error = new IllegalStateException(name + ": " + what
                + " needs the platform's service, which is not reachable from this host");
        Log.w(TAG, error.getMessage());
        final PlatformActionListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onError(Platform.this, action, error));
        }
    }

    /** What to share; which fields matter depends on the share type. */
    public static class ShareParams {

        private final Map<String, Object> values = new HashMap<>();

        public ShareParams() {
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public String getText() {
            return (String) values.get("text");
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        /** Why these parameters cannot be shared, or null if they are complete. */
        String problem() {
            Object type = values.get("shareType");
            if (!(type instanceof Integer)) {
                return "no share type";
            }
            switch ((Integer) type) {
                case SHARE_TEXT:
                    return TextUtils.isEmpty(getText()) ? "text share without text" : null;
                case SHARE_IMAGE:
                    return values.get("imagePath") == null && values.get("imageUrl") == null
                            ? "image share without imagePath or imageUrl" : null;
                case SHARE_WEBPAGE:
                    return values.get("url") == null ? "web page share without url" : null;
                default:
                    return null;
            }
        }
    }
}
