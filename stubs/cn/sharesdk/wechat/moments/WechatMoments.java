// Stand-in for MobSDK ShareSDK (not served by the registry): the WechatMoments platform (WeChat Moments, in the WeChat app).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME, "com.tencent.mm");
    }
}
