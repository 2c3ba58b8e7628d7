/*
 * Keeps the ids of hidden users in a process-wide in-memory set and as rows behind a content
 * provider URI, reached through one lazily created shared instance. Adding writes to both places,
 * reading the provider back also refills the set, and clearing deletes only the provider rows.
 */
package com.renrilio.trackscomponent.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.renrilio.goskibase.basebean.user.UserDat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HiddenUserManager {
    private static HiddenUserManager instance;
    private static Set<String> hiddenUserIds;

    private HiddenUserManager() {
        hiddenUserIds = new HashSet<>();
    }

    /**
     * Creation is guarded by the class lock, so concurrent first calls still build one instance;
     * the constructor is also what creates the static id set.
     */
    public static HiddenUserManager getInstance() {
        synchronized (HiddenUserManager.class) {
            if (instance == null) {
                instance = new HiddenUserManager();
            }
        }
        return instance;
    }

    /**
     * The id goes into the set before the provider insert; the name and avatar are kept only in
     * the provider row.
     */
    public void addHiddenUser(Context context, String hiddenUserId, String hiddenUserName, String hiddenUserAvatar) {
        if (hiddenUserIds != null) {
            hiddenUserIds.add(hiddenUserId);
            ContentValues values = new ContentValues();
            values.put("hide_user_id", hiddenUserId);
            values.put("hide_user_name", hiddenUserName);
            values.put("hide_user_avatar", hiddenUserAvatar);
            context.getContentResolver().insert(ShowFriendContentProvider.FRIENDS_URI, values);
        }
    }

    public void clearHiddenUsers(Context context) {
        // The always-true selection makes the provider delete every row.
        context.getContentResolver().delete(ShowFriendContentProvider.FRIENDS_URI, "1=1", null);
    }

    public List<UserDat> getHiddenUsers(Context context) {
        List<UserDat> hiddenUsers = new ArrayList<>();
        String[] projection = {"hide_user_id", "hide_user_name", "hide_user_avatar"};
        Cursor cursor = context.getContentResolver().query(ShowFriendContentProvider.FRIENDS_URI, projection, "", null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String hideUserId = cursor.getString(0);
                // Rows with a null or empty id are skipped; any other id must be numeric text, or
                // Long.parseLong throws.
                if (TextUtils.isEmpty(hideUserId)) {
                    continue;
                }
                String hideUserName = cursor.getString(1);
                String hideUserAvatar = cursor.getString(2);
                hiddenUsers.add(new UserDat(Long.parseLong(hideUserId), hideUserAvatar, hideUserName));
                hiddenUserIds.add(cursor.getString(0));
            }
            cursor.close();
        }
        return hiddenUsers;
    }
}
