// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): the client.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMClientListener;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.NetUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat client. There is no chat server: login records the user (the token is not checked),
 * the client counts as connected while a user is signed in and the device has a network, and
 * messages live in the chat manager's memory for this process. The last signed-in user is kept in
 * preferences, so the next start signs that user in again, as the SDK's automatic login does.
 */
public class EMClient {
    private static final String TAG = "EMClient";
    private static final String PREFS = "hyphenate_client";
    private static final String KEY_LAST_USER = "last_user";
    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMPushManager pushManager = new EMPushManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<EMClientListener> clientListeners = new CopyOnWriteArrayList<>();

    private volatile Context context;
    private volatile EMOptions options = new EMOptions();
    private volatile String currentUser;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Starts the client; later calls are ignored.
     */
    public void init(Context context, EMOptions options) {
        synchronized (this) {
            if (this.context != null) {
                EMLog.d(TAG, "init: already initialised");
                return;
            }
            Context appContext = context.getApplicationContext();
            this.context = appContext != null ? appContext : context;
            if (options != null) {
                this.options = options;
            }
            // No auto-login option is read, so the last user is signed in again on every init; the
            // SDK does this only when automatic login is enabled in its options.
            currentUser = prefs().getString(KEY_LAST_USER, null);
        }
        EMPushHelper.getInstance().register(this.options.getPushConfig());
        watchNetwork();
        if (currentUser != null) {
            EMLog.d(TAG, "signed in again as " + currentUser);
            chatManager.onLogin(currentUser);
        }
    }

    public void setDebugMode(boolean debugMode) {
        EMLog.setDebugMode(debugMode);
    }

    /**
     * Signs the user in. Fails when the client is not initialised, the name or token is empty, or
     * a user is already signed in (log out first).
     */
    public void login(String username, String password, EMCallBack callback) {
        int error = 0;
        String description = null;
        synchronized (this) {
            if (context == null) {
                error = EMError.GENERAL_ERROR;
                description = "the SDK is not initialised";
            } else if (TextUtils.isEmpty(username)) {
                error = EMError.INVALID_USER_NAME;
                description = "the user name is empty";
            } else if (TextUtils.isEmpty(password)) {
                error = EMError.INVALID_PASSWORD;
                description = "the password is empty";
            } else if (currentUser != null) {
                error = EMError.USER_ALREADY_LOGIN;
                description = currentUser + " is already signed in";
            } else {
                // The token is only checked for emptiness and no server is contacted, so login
                // ends on the caller's thread with the callback run before it returns; the SDK's
                // login calls back from another thread.
                currentUser = username;
                prefs().edit().putString(KEY_LAST_USER, username).apply();
            }
        }
        if (error != 0) {
            EMLog.e(TAG, "login failed: " + description);
            if (callback != null) {
                callback.onError(error, description);
            }
            return;
        }
        EMLog.d(TAG, "signed in as " + username);
        chatManager.onLogin(username);
        pushManager.bindDevice(username);
        for (EMClientListener listener : clientListeners) {
            // The flag is always true and is sent on every login; the SDK reports onMigrate2x only
            // when it actually migrates an old local store.
            listener.onMigrate2x(true);
        }
        if (NetUtils.hasNetwork(context)) {
            for (EMConnectionListener listener : connectionListeners) {
                listener.onConnected();
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Signs the user out; with unbindToken the device stops getting that user's pushes. The
     * user's conversations stay in memory for the next login in this process.
     */
    public int logout(boolean unbindToken) {
        synchronized (this) {
            if (currentUser == null) {
                return EMError.USER_NOT_LOGIN;
            }
            EMLog.d(TAG, "signed out " + currentUser);
            currentUser = null;
            if (context != null) {
                prefs().edit().remove(KEY_LAST_USER).apply();
            }
        }
        if (unbindToken) {
            pushManager.unbindDevice();
        }
        return 0;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * True when a user is signed in, including one signed in again at start.
     */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        // Computed from network presence alone; the SDK reports whether its connection to the chat
        // server is up.
        return currentUser != null && NetUtils.hasNetwork(context);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void addClientListener(EMClientListener listener) {
        if (listener != null && !clientListeners.contains(listener)) {
            clientListeners.add(listener);
        }
    }

    public void removeClientListener(EMClientListener listener) {
        clientListeners.remove(listener);
    }

    /**
     * Hands over the device token Huawei push issued; it is bound to the signed-in user now, or to
     * the next user who signs in.
     */
    public void sendHMSPushTokenToServer(String token) {
        if (context == null) {
            EMPushHelper.getInstance().onErrorResponse(EMPushType.HMSPUSH, EMError.GENERAL_ERROR);
            return;
        }
        EMPushHelper.getInstance().onReceiveToken(EMPushType.HMSPUSH, token);
        // The token stays in this process and is bound through the push manager; the SDK uploads
        // it to its server.
        pushManager.bindDevice(currentUser);
    }

    Context getContext() {
        return context;
    }

    EMOptions getOptions() {
        return options;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Reports losing and regaining the network to the connection listeners while a user is signed
     * in.
     */
    private void watchNetwork() {
        // Below Android N no callback is registered, so connection listeners only hear the
        // onConnected from login, while the SDK reports disconnections on every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    if (currentUser != null) {
                        for (EMConnectionListener listener : connectionListeners) {
                            listener.onConnected();
                        }
                    }
                }

                @Override
                public void onLost(Network network) {
                    if (currentUser != null) {
                        for (EMConnectionListener listener : connectionListeners) {
                            // Every loss reports SERVER_NOT_REACHABLE; the SDK also uses other
                            // codes, such as when the account signs in on another device.
                            listener.onDisconnected(EMError.SERVER_NOT_REACHABLE);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            // Without the network-state permission the client still works, only unwatched.
            EMLog.e(TAG, "cannot watch the network: " + e.getMessage());
        }
    }
}
