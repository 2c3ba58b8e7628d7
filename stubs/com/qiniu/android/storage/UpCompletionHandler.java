// Stand-in for the Qiniu upload SDK (com.qiniu:qiniu-android-sdk): told once when an upload ends.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    /**
     * @param key      the key the file was stored under
     * @param info     status of the upload; {@link ResponseInfo#isOK()} tells success
     * @param response the upload server's JSON answer, or null when there was none
     */
    void complete(String key, ResponseInfo info, JSONObject response);
}
