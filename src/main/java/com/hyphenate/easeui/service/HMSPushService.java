/*
 * Forwards each new HMS push token to the chat server through EMClient when it is non-null and
 * non-empty; otherwise it only logs an error.
 */
package com.hyphenate.easeui.service;

import com.huawei.hms.push.HmsMessageService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

public class HMSPushService extends HmsMessageService {
    @Override
    public void onNewToken(String token) {
        if(token != null && !token.equals("")) {
            EMLog.d("HWHMSPush", "service register huawei hms push token success");
            EMClient.getInstance().sendHMSPushTokenToServer(token);
        }else{
            EMLog.e("HWHMSPush", "service register huawei hms push token fail!");
        }

    }
}
