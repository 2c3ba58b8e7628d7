/*
 * Reports media as request params, local path and directory flag, or a failure tip.
 */
package com.renrilio.goskibase.unread;

import com.renrilio.goskibase.config.RequestParams;

public interface MediaCallback {
    void onMediaResult(RequestParams params, String localPath, boolean isDir);

    void onFail(String errorTip);
}
