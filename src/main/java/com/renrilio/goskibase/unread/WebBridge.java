/*
 * Native operations a web page can trigger: share dialog, passing parameters, opening the system
 * browser, a request with optional token and a WebViewParams callback, and a string request
 * result.
 */
package com.renrilio.goskibase.unread;

import com.renrilio.goskibase.basebean.WebViewParams;
import com.renrilio.goskibase.basebean.share.ShareDat;

import java.util.Map;

/**
 * <p>公共webview前端交互操作接口</p>
 */

public interface WebBridge {
    void showShareDialog(ShareDat shareDat);

    void transferParams(Map<String, String> paramsMap);

    void openSysBrowser(String url);

    void commonRequestResult(String params);

    void startCommonRequest(boolean needToken, Map<String, String> paramsMap, WebViewParams.CallBack callBack);
}
