// Stand-in for MobSDK ShareSDK (not served by the registry): result of a platform action.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    /** @param action one of Platform.ACTION_*; res holds the platform's answer */
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
