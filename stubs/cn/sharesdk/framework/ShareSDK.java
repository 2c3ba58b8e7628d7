// Stand-in for MobSDK ShareSDK (not served by the registry): looks platforms up by name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    /** The shared platform object for a NAME (e.g. Wechat.NAME), or null for an unknown name. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null && name != null) {
            switch (name) {
                case Wechat.NAME:
                    platform = new Wechat();
                    break;
                case WechatMoments.NAME:
                    platform = new WechatMoments();
                    break;
                case SinaWeibo.NAME:
                    platform = new SinaWeibo();
                    break;
                case QQ.NAME:
                    platform = new QQ();
                    break;
                case Facebook.NAME:
                    platform = new Facebook();
                    break;
                // Only these five names are known in this stub; any other name gives null, even if
                // ShareSDK supports that platform.
                default:
                    return null;
            }
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
