// Stand-in for MobSDK ShareSDK's WeChat utilities (not served by the registry): app-defined
// content of a WeChat message (extra info string and/or a file), handed back to the app.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    static final String KEY_EXT_INFO = "_wxappextendobject_extInfo";
    static final String KEY_FILE_PATH = "_wxappextendobject_filePath";

    public String extInfo;
    public String filePath;

    public WXAppExtendObject() {
    }
}
