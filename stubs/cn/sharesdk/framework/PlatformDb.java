// Stand-in for MobSDK ShareSDK (not served by the registry): the account data a platform keeps
// after sign-in (token, user id, name, icon, gender, expiry), one store per platform name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private static final Map<String, PlatformDb> STORES = new HashMap<>();

    /**
     * Nothing in this stub ever fills these values, so every getter gives null or 0, and nothing
     * is kept across restarts; ShareSDK stores them after sign-in.
     */
    private final Map<String, String> values = new HashMap<>();

    private PlatformDb() {
    }

    static synchronized PlatformDb forPlatform(String platformName) {
        PlatformDb db = STORES.get(platformName);
        if (db == null) {
            db = new PlatformDb();
            STORES.put(platformName, db);
        }
        return db;
    }

    public synchronized String getToken() {
        return values.get("token");
    }

    public synchronized String getUserId() {
        return values.get("userID");
    }

    public synchronized String getUserName() {
        return values.get("nickname");
    }

    public synchronized String getUserIcon() {
        return values.get("icon");
    }

    /** "m", "f", or null when unknown. */
    public synchronized String getUserGender() {
        return values.get("gender");
    }

    /** Expiry of the token in epoch milliseconds, 0 when unknown. */
    public synchronized long getExpiresTime() {
        String value = values.get("expiresTime");
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    synchronized void removeAccount() {
        values.clear();
    }
}
