/*
 * Holds the chat UI kit's process-wide state in a lazily made singleton. init starts the EMClient,
 * makes the notifier and registers two hooks: activity lifecycle callbacks that count visible
 * activities, and a message listener. The count in startedActivities is shared between those
 * callbacks and the listener under the instance's lock, and the listener uses it to decide whether
 * arriving messages become notifications. Providers and avatar options are plain fields set by the
 * app, with defaults made on first read. init must run before getNotifier returns anything and
 * before any message is notified.
 */
package com.hyphenate.easeui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.List;

/**
 * Entry point of the chat UI kit: starts the chat client, holds the app's providers (user
 * profiles, settings, avatar options) and the notifier. While no screen of the app is visible,
 * each received message raises a notification; read receipts are recorded as they come in.
 */
public class EaseUI {
    /**
     * Made on first getInstance and kept for the process; getInstance locks the class, while the
     * instance methods lock this object.
     */
    private static EaseUI instance;

    private Context appContext;
    private boolean initialized;
    private EaseUserProfileProvider userProvider;
    private EaseSettingsProvider settingsProvider;
    private EaseAvatarOptions avatarOptions;
    private EaseNotifier notifier;
    /** Activities of the app between onStart and onStop. */
    private int startedActivities;

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * Starts the chat client with the options (if the app has not already) and the kit; only the
     * first call does anything.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        // A repeated call ignores its context and options and reports success.
        if (initialized) {
            return true;
        }
        Context applicationContext = context.getApplicationContext();
        // The application context outlives every screen, so keeping it holds no Activity; the
        // given context is kept only when it has none.
        appContext = applicationContext != null ? applicationContext : context;
        EMClient.getInstance().init(appContext, options);
        notifier = new EaseNotifier(appContext);
        // Lifecycle tracking needs an Application; for any other context startedActivities stays 0
        // and every incoming message is notified.
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new ForegroundTracker());
        }
        // Registered once, after the notifier exists, so the listener never finds notifier null.
        EMClient.getInstance().chatManager().addMessageListener(new NotifyingMessageListener());
        // Set last, so if an earlier step throws, the next call starts over.
        initialized = true;
        return true;
    }

    public Context getContext() {
        return appContext;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public void setSettingsProvider(EaseSettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    /**
     * The app's settings, or one that allows every notification, sound and vibration.
     */
    public EaseSettingsProvider getSettingsProvider() {
        // Made on first read and kept, so later reads return the same default object.
        if (settingsProvider == null) {
            settingsProvider = new DefaultSettingsProvider();
        }
        return settingsProvider;
    }

    public void setAvatarOptions(EaseAvatarOptions avatarOptions) {
        this.avatarOptions = avatarOptions;
    }

    /**
     * The app's avatar options, or the default ones.
     */
    public EaseAvatarOptions getAvatarOptions() {
        if (avatarOptions == null) {
            avatarOptions = new EaseAvatarOptions();
        }
        return avatarOptions;
    }

    /**
     * Null until init has run.
     */
    public EaseNotifier getNotifier() {
        return notifier;
    }

    public synchronized boolean hasForegroundActivities() {
        // Reads the count under the same lock the lifecycle callbacks change it under.
        return startedActivities > 0;
    }

    /**
     * Supplies the nickname and avatar of a chat user name.
     */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    /**
     * The user's notification settings.
     */
    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }

    /**
     * Answers true to every question, whatever the message.
     */
    private static class DefaultSettingsProvider implements EaseSettingsProvider {
        @Override
        public boolean isMsgNotifyAllowed(EMMessage message) {
            return true;
        }

        @Override
        public boolean isMsgSoundAllowed(EMMessage message) {
            return true;
        }

        @Override
        public boolean isMsgVibrateAllowed(EMMessage message) {
            return true;
        }

        @Override
        public boolean isSpeakerOpened() {
            return true;
        }
    }

    private class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            synchronized (EaseUI.this) {
                // Same lock as hasForegroundActivities, since the callbacks and the message
                // listener may run on different threads.
                startedActivities++;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            synchronized (EaseUI.this) {
                // Clamped at 0: an activity started before the callbacks were registered can
                // report a stop that had no matching start, where 0 - 1 would otherwise give -1.
                startedActivities = Math.max(0, startedActivities - 1);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Only visibility matters; see onActivityStarted and onActivityStopped.
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Only visibility matters; see onActivityStarted and onActivityStopped.
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Only visibility matters; see onActivityStarted and onActivityStopped.
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // Only visibility matters; see onActivityStarted and onActivityStopped.
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only visibility matters; see onActivityStarted and onActivityStopped.
        }
    }

    /**
     * Notifies of messages that arrive while the app is in the background (screens in the
     * foreground alert for themselves) and records read receipts.
     */
    private class NotifyingMessageListener implements EMMessageListener {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // One visible activity is enough to skip the whole batch.
            if (hasForegroundActivities()) {
                return;
            }
            for (EMMessage message : messages) {
                // Each message in the batch goes to the notifier in turn.
                notifier.notify(message);
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            // Command messages are instructions between clients, not something to show.
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // Each read receipt is passed to EaseDingMessageHelper in the order received.
                EaseDingMessageHelper.get().handleAckMessage(message);
            }
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
            // Delivery shows on the message itself (EMMessage.isDelivered).
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            // A recalled message leaves its conversation; screens showing it refresh themselves.
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            // Status changes are shown by the screens that show the message.
        }
    }
}
