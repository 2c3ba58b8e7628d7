/*
 * Receives JSON messages from web pages on the WebView's bridge thread, parses them into
 * WebViewParams and posts them to the main thread. There, dispatch routes each func either to the
 * WebBridge or to an activity launch whose result comes back under the request codes below.
 * call_back is handed to the bridge along with requests and uploads. Messages that fail to parse,
 * have no func or arrive without a bridge are dropped before any thread hop.
 */
package com.renrilio.goskibase.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.WebViewParams;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.unread.WebBridge;
import com.renrilio.goskibase.utils.JsonUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.HashMap;
import java.util.Map;

/**
 * The "gsk_app" object of the in-app browser's JavaScript. A page calls
 * gsk_app.postMessage(json) with {"func": ..., "param": {...}, "call_back": {"func": ...,
 * "custom": ...}}; answers come back through the page's gsk_web_func. Funcs:
 * <ul>
 * <li>comm.request: sends param as a request (param "host":"act" uses the act host, otherwise the
 * go host); the answer goes to call_back.</li>
 * <li>comm.params: page settings for the browser (title, share link, loading, pull refresh,
 * window_close...).</li>
 * <li>comm.share: opens the share panel for param (a post).</li>
 * <li>comm.browser: opens param "url" in the system browser.</li>
 * <li>comm.upload: picks up to param "max" (default 9) pictures and uploads them; the uploaded
 * URLs go to call_back.</li>
 * <li>comm.pay: pays order param "order" with param "pay_type" (1 WeChat, 2 Alipay).</li>
 * </ul>
 * Calls arrive on a WebView thread and are handled on the main thread. Without a bridge (a page
 * loaded in the background) calls are only logged.
 */
public class JsBridge {

    private static final String TAG = "JsBridge";
    /** Request codes the browser's activity result handling expects. */
    private static final int REQUEST_PICK_FILES = 1002;
    private static final int REQUEST_PAGE_ACTION = 1021;

    /**
     * Must be an Activity for comm.upload and comm.pay; with any other context those funcs do
     * nothing.
     */
    private final Context context;
    private final WebBridge bridge;
    /**
     * JavascriptInterface methods do not run on the UI thread, so bridge and activity calls are
     * made on the main thread through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridge(Context context, WebBridge bridge) {
        this.context = context;
        this.bridge = bridge;
    }

    /**
     * Only methods with this annotation are visible to page scripts.
     */
    @JavascriptInterface
    public void postMessage(String json) {
        final WebViewParams params;
        try {
            params = JsonUtils.fromJson(json, WebViewParams.class);
        } catch (Exception e) {
            // Malformed JSON is logged with the raw text and ignored; the page gets no reply.
            Log.w(TAG, "bad message: " + json, e);
            return;
        }
        if (params == null || TextUtils.isEmpty(params.getFunc())) {
            return;
        }
        if (bridge == null) {
            Log.d(TAG, "no bridge for " + params.getFunc());
            return;
        }
        mainHandler.post(() -> dispatch(params));
    }

    private void dispatch(WebViewParams params) {
        // A missing param object becomes an empty map, so the cases below can call get without
        // null checks.
        Map<String, String> param = params.getParams() != null ? params.getParams() : new HashMap<>();
        switch (params.getFunc()) {
            case "comm.request": {
                // The map is copied so that removing "host" leaves params' own map unchanged.
                // Example: {"host":"act","id":"7"} sends {"id":"7"} to the act host, while a
                // missing or other host goes to the go host.
                Map<String, String> request = new HashMap<>(param);
                boolean goHost = !"act".equals(request.remove("host"));
                bridge.startCommonRequest(goHost, request, params.getCallBack());
                break;
            }
            case "comm.params":
                bridge.transferParams(param);
                break;
            case "comm.share": {
                // The flat param map becomes a ShareDat through a JSON round trip; a null result
                // skips the dialog.
                ShareDat shareDat = JsonUtils.fromJson(JsonUtils.toJson(param), ShareDat.class);
                if (shareDat != null) {
                    bridge.showShareDialog(shareDat);
                }
                break;
            }
            case "comm.browser":
                if (!TextUtils.isEmpty(param.get("url"))) {
                    bridge.openSysBrowser(param.get("url"));
                }
                break;
            case "comm.upload":
                if (context instanceof Activity) {
                    // An empty request only registers call_back for the upload result.
                    bridge.startCommonRequest(true, new HashMap<>(), params.getCallBack());
                    int max = 9;
                    // Integer.parseInt throws NumberFormatException for a missing or non-numeric
                    // value, so an absent "max" and "abc" both keep 9.
                    try {
                        max = Integer.parseInt(param.get("max"));
                    } catch (NumberFormatException e) {
                        // keeps the default
                    }
                    // Launched from the activity, so the chosen images are delivered to its result
                    // handling and not here.
                    Matisse.from((Activity) context)
                            .choose(MimeType.ofImage())
                            .maxSelectable(max)
                            .forResult(REQUEST_PICK_FILES);
                }
                break;
            case "comm.pay":
                if (context instanceof Activity) {
                    // Both values are passed on as strings without checks; a missing key passes
                    // null.
                    ARouter.getInstance().build("/base/orderpay")
                            .withString("order", param.get("order"))
                            .withString("pay_type", param.get("pay_type"))
                            .navigation((Activity) context, REQUEST_PAGE_ACTION);
                }
                break;
            default:
                // Unknown funcs get no reply, so a page waiting on call_back is never answered.
                Log.d(TAG, "unknown func " + params.getFunc());
                break;
        }
    }
}
