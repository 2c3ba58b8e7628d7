package com.renrilio.android.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renrilio.goskibase.utils.JsonUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * Takes what JPush hands the app when the user opens a push notification: the notification's
 * extras ({actionType, content}) become a ShareDispatcher, which opens the screen they name.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            ShareDispatcher dispatcher = JsonUtils.fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), ShareDispatcher.class);
            if (dispatcher != null) {
                dispatcher.dispatch();
            }
        }
    }
}
