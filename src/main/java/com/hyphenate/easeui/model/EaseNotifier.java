/*
 * Posts one summary notification for incoming chat messages and plays a throttled tone and
 * vibration. notify checks the settings provider, then adds the sender to the shared sender set
 * and raises the message count. It asks the optional info provider for each part of the
 * notification, falling back to app defaults when the answer is null, empty or 0. It reposts under
 * the single NOTIFY_ID and then calls vibrateAndPlayTone. reset clears the counts and cancels the
 * notification, so the next message starts a fresh summary.
 */
package com.hyphenate.easeui.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.EMLog;

import java.util.HashSet;
import java.util.Set;

/**
 * Alerts the user to new chat messages: one notification that sums up the messages since the last
 * reset, plus a tone and vibration as the settings provider allows. The app shapes the notification
 * through an EaseNotificationInfoProvider.
 */
public class EaseNotifier {
    private static final String TAG = "EaseNotifier";
    private static final String CHANNEL_ID = "ease_chat_messages";
    /**
     * A single id, so each new message replaces the previous notification instead of adding one;
     * it is also the PendingIntent request code.
     */
    private static final int NOTIFY_ID = 0x155;
    /** Alerts closer together than this are merged into the first. */
    private static final long MIN_ALERT_INTERVAL = 1000;
    /**
     * Timings in milliseconds: no delay, vibrate 180, pause 80, vibrate 120. The -1 passed with it
     * means play once.
     */
    private static final long[] VIBRATION_PATTERN = {0, 180, 80, 120};

    private final Context appContext;
    private final NotificationManager notificationManager;
    private final AudioManager audioManager;
    private final Vibrator vibrator;
    /**
     * The distinct senders since the last reset; its size is the sender count in the summary.
     */
    private final Set<String> fromUsers = new HashSet<>();
    /**
     * The messages counted since the last reset, shown as the notification number.
     */
    private int notifyNum;
    /**
     * Wall-clock time of the last alert that passed the interval check; its starting value of 0
     * lets the first alert through.
     */
    private long lastAlertTime;
    /**
     * Created on the first allowed tone and then reused, which lets the isPlaying check see a tone
     * that is still sounding.
     */
    private Ringtone ringtone;
    private EaseNotificationInfoProvider notificationInfoProvider;

    public EaseNotifier(Context context) {
        // Holding the application context rather than the caller's keeps this object from holding
        // an activity alive.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Channels exist only from Android O; below that the notification uses no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    appContext.getString(R.string.ease_notification_channel), NotificationManager.IMPORTANCE_DEFAULT);
            // Tone and vibration are played by vibrateAndPlayTone, as the settings allow.
            channel.setSound(null, null);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        this.notificationInfoProvider = provider;
    }

    /**
     * Clears the count of messages and senders and removes the notification.
     */
    public synchronized void reset() {
        notifyNum = 0;
        fromUsers.clear();
        notificationManager.cancel(NOTIFY_ID);
    }

    /**
     * Posts (or updates) the notification for a new message, then alerts.
     */
    public synchronized void notify(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        // A message the settings forbid changes nothing: no counts, no notification and no alert.
        if (!settings.isMsgNotifyAllowed(message)) {
            return;
        }
        EaseNotificationInfoProvider provider = notificationInfoProvider;
        // Asked first: a provider may reset the counts while it builds the intent.
        Intent launchIntent = provider == null ? null : provider.getLaunchIntent(message);
        if (launchIntent == null) {
            // This falls back to the app's launcher activity; if that is null too, the
            // notification gets no tap action (see below).
            launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }
        // Counts are raised before the provider's text calls, so getLatestText sees totals that
        // include this message. Example: after three messages from two senders it receives (2, 3).
        fromUsers.add(message.getFrom());
        notifyNum++;

        String title = provider == null ? null : provider.getTitle(message);
        if (TextUtils.isEmpty(title)) {
            title = appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
        }
        String ticker = provider == null ? null : provider.getDisplayedText(message);
        if (TextUtils.isEmpty(ticker)) {
            ticker = message.getFrom() + ": " + EaseCommonUtils.getMessageDigest(message, appContext);
        }
        String summary = provider == null ? null : provider.getLatestText(message, fromUsers.size(), notifyNum);
        if (TextUtils.isEmpty(summary)) {
            summary = appContext.getString(R.string.ease_notification_summary, fromUsers.size(), notifyNum);
        }
        int smallIcon = provider == null ? 0 : provider.getSmallIcon(message);
        // Icon order: the provider's, then the app's icon, then a system chat icon, because a
        // notification needs a nonzero small icon.
        if (smallIcon == 0) {
            smallIcon = appContext.getApplicationInfo().icon;
        }
        if (smallIcon == 0) {
            smallIcon = android.R.drawable.stat_notify_chat;
        }

        // setNumber shows the running count. Auto-cancel removes the notification when it is
        // tapped, but the counts stay until reset.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(summary)
                .setTicker(ticker)
                .setWhen(message.getMsgTime())
                .setNumber(notifyNum)
                .setAutoCancel(true);
        if (launchIntent != null) {
            // FLAG_UPDATE_CURRENT lets the reused request code take this message's intent.
            // FLAG_IMMUTABLE exists from M and is required for PendingIntents on Android 12 and
            // later.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, launchIntent, flags));
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
        vibrateAndPlayTone(message);
    }

    /**
     * Vibrates and plays the notification tone for a message, as the settings provider allows and
     * unless the phone is silenced. Several messages within a second give one alert.
     */
    public synchronized void vibrateAndPlayTone(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        // With a null message the notify check is skipped; the vibrate and sound checks below
        // still receive null.
        if (message != null && !settings.isMsgNotifyAllowed(message)) {
            return;
        }
        long now = System.currentTimeMillis();
        // Example: alerts at t and t+600 ms give one alert, because the second returns without
        // moving lastAlertTime. A third at t+1100 ms alerts again.
        if (now - lastAlertTime < MIN_ALERT_INTERVAL) {
            return;
        }
        // The time is stamped before the silent-mode check, so a silenced alert still opens the
        // one-second window.
        lastAlertTime = now;
        if (audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            return;
        }
        if (settings.isMsgVibrateAllowed(message) && vibrator != null && vibrator.hasVibrator()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createWaveform(VIBRATION_PATTERN, -1));
                } else {
                    vibrator.vibrate(VIBRATION_PATTERN, -1);
                }
            } catch (SecurityException e) {
                // The app lacks the VIBRATE permission; the tone still plays.
                EMLog.e(TAG, "cannot vibrate: " + e.getMessage());
            }
        }
        if (settings.isMsgSoundAllowed(message)) {
            if (ringtone == null) {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                ringtone = RingtoneManager.getRingtone(appContext, uri);
            }
            // Play is skipped while the tone is still sounding, so the same tone is not restarted.
            if (ringtone != null && !ringtone.isPlaying()) {
                ringtone.play();
            }
        }
    }

    /**
     * What the notification for a message shows and opens. A null (or 0) answer leaves that part
     * to the notifier's default.
     */
    public interface EaseNotificationInfoProvider {
        /** The notification's title; default: the app's name. */
        String getTitle(EMMessage message);

        /** The notification's small icon; default: the app's icon. */
        int getSmallIcon(EMMessage message);

        /** What tapping the notification opens; default: the app's launcher screen. */
        Intent getLaunchIntent(EMMessage message);

        /** The ticker text for the new message; default: sender and message digest. */
        String getDisplayedText(EMMessage message);

        /** The notification's text summing up the unseen messages; default: counts of both. */
        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);
    }
}
