// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): the group manager.
package com.hyphenate.chat;

import com.hyphenate.util.EMLog;

/**
 * Groups are created and joined on the chat server, which this stand-in has none of, so every
 * user belongs to no group.
 */
public class EMGroupManager {
    private static final String TAG = "EMGroupManager";

    private final EMClient client;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /**
     * Loads the signed-in user's groups into memory.
     */
    public void loadAllGroups() {
        String user = client.getCurrentUser();
        if (user == null) {
            EMLog.e(TAG, "loadAllGroups: no user is signed in");
            return;
        }
        // Only logs; the SDK reads the groups from its local database.
        EMLog.d(TAG, "loaded 0 groups of " + user);
    }
}
