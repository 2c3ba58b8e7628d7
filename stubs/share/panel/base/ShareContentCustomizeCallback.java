// Stand-in for the app's one-click share panel (a customised ShareSDK OnekeyShare, not a published
// artifact): lets the caller adjust what is shared just before a platform shares it.
package share.panel.base;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
