/*
 * Declares one callback that hands a ShareDat object to the listener.
 */
package com.renrilio.goskibase.callback;

import com.renrilio.goskibase.basebean.share.ShareDat;

/**
 * 类名：ShareClickCallback
 * 用途：分享点击事件回调
 */

public interface ShareClickCallback {

    void onShareClick(ShareDat shareDat);

}
