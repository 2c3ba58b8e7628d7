// Stand-in for MobSDK ShareSDK's WeChat utilities (not served by the registry): the activity
// WeChat starts (the app's wxapi.WXEntryActivity extends it). It reads WeChat's request from the
// intent, hands it to the app's hook, and closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public abstract class WechatHandlerActivity extends Activity {

    private static final String TAG = "WechatHandlerActivity";
    private static final String KEY_COMMAND = "_wxapi_command_type";
    /** WeChat asks the app for content to send. */
    private static final int COMMAND_GETMESSAGE_FROM_WX = 3;
    /** WeChat shows the app a message that was shared from it. */
    private static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
        finish();
    }

    private void handle(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        int command = extras.getInt(KEY_COMMAND, 0);
        if (command == COMMAND_GETMESSAGE_FROM_WX) {
            onGetMessageFromWXReq(WXMediaMessage.fromBundle(extras));
        } else if (command == COMMAND_SHOWMESSAGE_FROM_WX) {
            onShowMessageFromWXReq(WXMediaMessage.fromBundle(extras));
        } else {
            // Other commands, such as WeChat's replies to a share or sign-in, are only logged
            // here; ShareSDK passes those results back to the platform's listener.
            Log.w(TAG, "not a WeChat request: command " + command);
        }
    }

    public abstract void onGetMessageFromWXReq(WXMediaMessage message);

    public abstract void onShowMessageFromWXReq(WXMediaMessage message);
}
