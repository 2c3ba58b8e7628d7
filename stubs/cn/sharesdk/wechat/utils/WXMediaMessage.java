// Stand-in for MobSDK ShareSDK's WeChat utilities (not served by the registry): a message WeChat
// passes to the app, read from the intent extras WeChat sends.
package cn.sharesdk.wechat.utils;

import android.os.Bundle;

public class WXMediaMessage {

    /** The typed content of a message, e.g. WXAppExtendObject. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    static WXMediaMessage fromBundle(Bundle extras) {
        WXMediaMessage message = new WXMediaMessage();
        message.title = extras.getString("_wxobject_title");
        message.description = extras.getString("_wxobject_description");
        // Only WXAppExtendObject content is rebuilt here, so any other media type leaves
        // mediaObject null.
        if (extras.containsKey(WXAppExtendObject.KEY_EXT_INFO) || extras.containsKey(WXAppExtendObject.KEY_FILE_PATH)) {
            WXAppExtendObject object = new WXAppExtendObject();
            object.extInfo = extras.getString(WXAppExtendObject.KEY_EXT_INFO);
            object.filePath = extras.getString(WXAppExtendObject.KEY_FILE_PATH);
            message.mediaObject = object;
        }
        return message;
    }
}
