/*
 * Receives the system's notification-posted and notification-removed callbacks as a notification
 * listener, and only hands each one on to the base implementation without acting on it.
 */
package com.renrilio.trackscomponent.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public class DaemonService extends NotificationListenerService {

    public DaemonService() {

    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }
}
