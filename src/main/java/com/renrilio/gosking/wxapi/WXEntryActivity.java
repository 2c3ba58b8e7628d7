/*
 * Receives requests that WeChat hands to the app through the ShareSDK handler activity. A
 * get-message request reopens the app's launch activity, and a show-message request is only
 * checked for an app-extend media object.
 */
package com.renrilio.gosking.wxapi;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WXEntryActivity extends WechatHandlerActivity {


    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null) {
            WXMediaMessage.IMediaObject mediaObj = wxMediaMessage.mediaObject;
            if (mediaObj != null && (mediaObj instanceof WXAppExtendObject)) {
                WXAppExtendObject obj = (WXAppExtendObject) mediaObj;

            }
        }
    }

    /**
     * 取出 url 参数中指定键的值，找不到时返回空字符串
     *
     * @param key 参数名
     * @param URL url地址
     * @return 参数值
     */
    private String getMatchValue(String key, String URL) {

        // The key is placed into the regex unescaped, and the captured value runs to the next & or
        // the end, e.g. key "id" on "a?id=42&x=1" yields "42".
        String pattern = key + "=([^&]*)(&|$)";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(URL);
        String strDay = "";
        if (m.find()) {
            strDay = m.group(1);
        }
        return strDay;
    }

}
