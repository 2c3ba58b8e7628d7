/*
 * Turns in-app links and external URLs into navigation: ARouter page routes, the in-app web view,
 * other apps through ACTION_VIEW intents, and mini programs through the WeChat SDK. handleUrl is
 * the entry point for arbitrary strings. It first matches known schemes and query markers, then
 * hands everything else to handleLink. handleLink reads the ~p parameter, maps it through a
 * name-to-path table (routerConf) and builds an ARouter URI from the result. The table is held in
 * memory and in the "http_property" preferences. When a link cannot be resolved, loadRouterConf
 * refetches the table at most once every five minutes, gated by the shared lastRedirectTime.
 */
package com.renrilio.goskibase.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.ad.LinkData;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.version.AppRouterConf;
import com.renrilio.goskibase.basebean.version.HeadConfig;
import com.renrilio.goskibase.basebean.version.VersionInfo;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseObserver;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.ConfirmDialog;
import com.renrilio.goskibase.widget.dialog.MessageDialog;
import com.mob.tools.utils.DeviceHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkRouter {

    /**
     * Lazily created single instance, so routerConf and lastRedirectTime are shared by every
     * caller for the life of the process.
     */
    private static LinkRouter instance;

    /**
     * App id handed to WXAPIFactory each time a mini program is launched.
     */
    String wxAppId = "YOUR_WECHAT_APP_ID";
    /**
     * In-memory route table that maps a link's ~p name to an ARouter path template. It is filled
     * by saveRouterConf or reloaded on demand from preferences in getRouterPath.
     */
    private AppRouterConf routerConf;

    /**
     * Millisecond timestamp shared by three five-minute throttles in handleLink: two limit
     * route-table refetches and one decides whether an unresolvable link falls back to the caller
     * or is dropped. Because it starts at zero, the first check always passes.
     */
    long lastRedirectTime = 0L;

    private LinkRouter() {

    }

    /**
     * The lock is taken only while instance is still null; after creation the unsynchronized first
     * check returns the existing object.
     */
    public static LinkRouter getInstance() {
        if (instance == null) {
            synchronized (LinkRouter.class) {
                if (instance == null) {
                    instance = new LinkRouter();
                }
            }
        }
        return instance;
    }

    /**
     * Null input is ignored. Each params entry becomes a string extra under its own key. The flag
     * is applied only when non-zero, so 0 keeps the default launch flags. navigation() is called
     * without a Context.
     */
    public void navigateTo(LinkData linkData) {
        if (linkData != null) {
            Postcard postcard = ARouter.getInstance().build(linkData.getPath());
            if (linkData.getParams() != null) {
                HashMap<String, String> params = linkData.getParams();
                for (String item : params.keySet()) {
                    postcard.withString(item, params.get(item));
                }
            }
            if (linkData.getFlag() != 0) {
                postcard.withFlags(linkData.getFlag());
            }
            postcard.navigation();
        }
    }

    /**
     * 打开主页
     */
    public void openMainApp() {
        HashMap<String, String> params = new HashMap<>();
        navigateTo(new LinkData("/app/main", params));
    }


    /**
     * An empty or null URL is ignored; otherwise the web view route opens with the URL as its url
     * extra.
     */
    public void openWebView(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        navigateTo(new LinkData("/common/webview", params));
    }

    public void openWebViewWithClose(String url, boolean closeSelf) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        // closeSelf travels as the string "1" or "0" because navigateTo carries only string
        // extras.
        params.put("closeSelf", closeSelf ? "1" : "0");
        navigateTo(new LinkData("/common/webview", params));
    }


    public void openProductDetail(String productID) {
        if (TextUtils.isEmpty(productID)) {
            return;
        }
        // productID is appended unencoded, with a=2013, to the act URL taken from UrlConfig.
        String url = UrlConfig.getInstance(BaseApplication.getAppContext()).getActUrl() + "/act.php?a=2013&productID=" + productID;
        getInstance().openWebView(url);
    }

    public void openProductShare(String productID) {
        // Unlike most helpers, productID gets no emptiness check here. The parameters go through
        // RequestParams with href 2012, and UrlSigner turns them into a signed act URL that opens
        // in the web view.
        RequestParams requestParams = new RequestParams(BaseApplication.getAppContext());
        requestParams.setHref("2012");
        requestParams.addString("productID", productID);
        HashMap<String, String> params = (HashMap<String, String>) requestParams.build();
        String url = UrlSigner.buildActUrl(BaseApplication.getAppContext(), params, "YOUR_URL_SIGN_KEY");
        openWebView(url);
    }

    public void openVideoPreview(String videoPath) {
        HashMap<String, String> params = new HashMap<>();
        params.put("videoPath", videoPath);
        navigateTo(new LinkData("/media/videopreview", params));
    }

    /**
     * 打开分享
     *
     * @param shareID
     */
    public void openShare(String shareID) {
        if (TextUtils.isEmpty(shareID)) {
            return;
        }
        // Same signing flow as openProductShare, but through buildGoUrl, with href 1035 and
        // shr_type fixed at "0"; build(false) is used here instead of build().
        RequestParams requestParams = new RequestParams(BaseApplication.getAppContext());
        requestParams.setHref("1035");
        requestParams.addString("shareID", shareID);
        requestParams.addString("shr_type", "0");
        HashMap<String, String> params = (HashMap<String, String>) requestParams.build(false);
        String url = UrlSigner.buildGoUrl(BaseApplication.getAppContext(), params, "YOUR_URL_SIGN_KEY");
        openWebView(url);
    }

    /**
     * 查看我的提醒
     */
    public void openMyNotices() {
        navigateTo(new LinkData("/mine/mynoticesactivity"));
    }

    /**
     * 跳转到分享页面
     */
    public void openShareActivity(HeadConfig config) {
        if (config == null) {
            return;
        }
        // HeadConfig goes in as a Parcelable extra, which LinkData cannot carry because it holds
        // only strings, so ARouter is called directly.
        ARouter.getInstance()
                .build("/share/commonshareactivity")
                .withParcelable("headConfig", config)
                .navigation();
    }

    /**
     * 打开路线足迹分享
     */
    public void openStatsPage() {
        navigateTo(new LinkData("/tracks/showstatcisactivity"));
    }


    /**
     * 查看粉丝
     */
    public void openFansList() {
        navigateTo(new LinkData("/mine/fansactivity"));
    }

    /**
     * 查看关注列表
     */
    public void openFollowingList() {
        navigateTo(new LinkData("/mine/following"));
    }

    /**
     * 查看点赞列表
     */
    public void openLikedList() {
        navigateTo(new LinkData("/mine/ntcliked"));
    }

    /**
     * 查看特点专栏
     */
    public void openSpecialColumn(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("tag", tag);
        navigateTo(new LinkData("/share/specialdetailactivity", params));
    }

    /**
     * 打开活动商品
     *
     * @param productID
     */
    public void openActProduct(String productID) {
        if (TextUtils.isEmpty(productID)) {
            return;
        }
        // Same shape as openProductDetail but with a=1130.
        String url = UrlConfig.getInstance(BaseApplication.getAppContext()).getActUrl() + "/act.php?a=1130&productID=" + productID;
        getInstance().openWebView(url);
    }

    /**
     * 查看分享推荐
     */
    public void openShareCircle(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("tag", tag);
        navigateTo(new LinkData("/share/circlehome", params));
    }


    /**
     * 查看聊天
     *
     * @param userId
     * @param userName
     * @param userAvatar
     */
    public void openChat(String userId, String userName, String userAvatar) {
        // No null checks; null values go into the map and are passed on as extras unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("userName", userName);
        params.put("userAvatar", userAvatar);
        navigateTo(new LinkData("/mine/chatactivity", params));
    }

    public void openUserDetailByUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        navigateTo(new LinkData("/mine/userdetailinfo", params));
    }

    /**
     * 打开到用户信息页面
     */
    public void openUserDetailByName(String uname) {
        if (TextUtils.isEmpty(uname)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Shares its route with openUserDetailByUid and differs only in the extra key: name here,
        // uid there.
        params.put("name", uname);
        navigateTo(new LinkData("/mine/userdetailinfo", params));
    }

    /**
     * 使用此方式跳转 调用系统默认原生浏览器 或者 其他app 中转站
     *
     * @param context
     */
    public void startViewActivity(Context context, String url) {
        // Any ActivityNotFoundException from startActivity reaches the caller, since nothing here
        // catches it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 跳转登录
     */
    public void openLogin() {
        LinkData linkData = new LinkData("/login/registlogin");
        // NEW_TASK together with CLEAR_TASK empties the task, so the login screen becomes its only
        // activity.
        linkData.setFlag(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        navigateTo(linkData);
    }


    private void loadRouterConf(Context context) {
        // Fetches version info with href 1086 on the io scheduler and stores its AppRouterConf on
        // the main thread. Failures are ignored, so the previous table stays in use until a later
        // fetch succeeds.
        RequestParams requestParams = new RequestParams(context);
        requestParams.setHref("1086");
        ApiClient.getCommonApi()
                .fetchVersionInfo(requestParams.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResp<VersionInfo>>() {
                    @Override
                    public void onSuccess(BaseResp<VersionInfo> response) {
                        if (response.getDat() != null) {
                            // getInstance() returns this same singleton, so memory and preferences
                            // are updated together.
                            getInstance().saveRouterConf(context, response.getDat().getAppRouterConf());
                        }
                    }

                    @Override
                    public void handleFailure(BaseResp<VersionInfo> response) {
                    }
                });
    }

    private void openTaobao(Context context, String path) {
        // Records an analytics event before the launch.
        MobclickAgent.onEvent(context, "v3_taobaoMall_Click");
        Intent item = new Intent();
        item.setAction("Android.intent.action.VIEW");
        Uri uri = Uri.parse(path);
        item.setData(uri);//商品地址
        // The explicit class name ties the intent to one activity inside the checked package;
        // NEW_TASK allows starting from a non-activity Context.
        item.setClassName("com.taobao.taobao",
                "com.taobao.browser.BrowserActivity");
        item.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(item);
    }

    private void startViewIntent(Context context, String path) {
        // Plain view intent with NEW_TASK and no target component, used for the openapp.jdmobile
        // scheme when its package is installed.
        Intent item = new Intent();
        item.setAction(Intent.ACTION_VIEW);
        item.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri contentUrl = Uri.parse(path);
        item.setData(contentUrl);
        context.startActivity(item);
    }

    private void launchMiniProgram(Context context, String path, String userName) {
        // A new IWXAPI is created from the Context and wxAppId on every launch.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 填小程序原始id
        req.userName = userName;
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.path = path;
        wxApi.sendReq(req);
    }

    /**
     * 自定义解析方法，正常情况下，用户只需要关心~p之后的参数
     *
     * @param context 当前的页面context
     * @param path    对应导航中的path
     * @return 返回判断值，主要判断是否已经进行跳转
     */
    public boolean handleLink(Context context, String path) throws Exception {


        // With an empty path there is nothing to route. A route-table refresh may still be
        // triggered, at most once per 300000 ms (5 * 60 * 1000), and false lets the caller fall
        // back.
        if (TextUtils.isEmpty(path)) {
            if (System.currentTimeMillis() - lastRedirectTime > 5 * 60 * 1000) {
                lastRedirectTime = System.currentTimeMillis();
                loadRouterConf(context);
            }
            return false;
        }

        Log.d("ArouterLinkAdapter", "path:" + path);
        Uri uri = Uri.parse(path);
        // getQueryParameter gives the decoded ~p value. Without one, the link is dispatched by its
        // scheme below; with one, it is looked up in the route table further down.
        String queryParameter = uri.getQueryParameter("~p");
        if (TextUtils.isEmpty(queryParameter)) {
            String scheme = "";
            if (!TextUtils.isEmpty(uri.getScheme())) {
                scheme = uri.getScheme().toLowerCase();
            }
            if ("taobao".equals(scheme)) {
                //检测是否安装
                if (CommonUtils.isPackageInstalled(context, "com.taobao.taobao")) {
                    //首次跳转时需要显示对话框
                    PreferenceHelper sp = new PreferenceHelper(context, "publish_perferences");
                    // The flag is cleared before the dialog appears, so the confirmation shows
                    // only once per install even if the user cancels; later links of this scheme
                    // open directly.
                    Boolean isFirstTaobao = (Boolean) sp.get("first_taobao", true);
                    if (isFirstTaobao) {
                        sp.put("first_taobao", false);
                        ConfirmDialog dialog = new ConfirmDialog(context);
                        dialog.setTitleText(context.getString(R.string.common_will_jump_to_taobao));
                        dialog.setSureText(context.getString(R.string.common_sure));
                        dialog.setCancelText(context.getString(R.string.common_cancle));
                        dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                            @Override
                            public void onSureClick() {
                                openTaobao(context, path);
                            }

                            @Override
                            public void onCancleClick() {
                            }
                        });
                        dialog.show();
                    } else {
                        openTaobao(context, path);
                    }
                } else {
                    // 打开H5页面
                    startViewActivity(context, path.replaceAll("taobao://", "https://"));
                }
                // True is returned in every sub-case, including the one where only the dialog is
                // shown.
                return true;
            } else if ("openapp.jdmobile".equals(scheme)) {
                if (CommonUtils.isPackageInstalled(context, "com.jingdong.app.mall")) {
                    //提示通过京东app打开页面
                    PreferenceHelper sp = new PreferenceHelper(context, "publish_perferences");
                    Boolean isFirstJd = (Boolean) sp.get("first_jd", true);
                    if (isFirstJd) {
                        sp.put("first_jd", false);
                        ConfirmDialog dialog = new ConfirmDialog(context);
                        dialog.setTitleText(context.getString(R.string.common_will_jump_to_jd));
                        dialog.setSureText(context.getString(R.string.common_sure));
                        dialog.setCancelText(context.getString(R.string.common_cancle));
                        dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                            @Override
                            public void onSureClick() {
                                startViewIntent(context, path);
                            }

                            @Override
                            public void onCancleClick() {
                            }
                        });
                        dialog.show();
                    } else {
                        startViewIntent(context, path);
                    }
                } else {
                    UrlParam urlParam = JsonUtils.fromJson(uri.getQueryParameter("params"), UrlParam.class);
                    if (urlParam.getUrl().startsWith("http://") || urlParam.getUrl().startsWith("https://")) {
                        startViewActivity(context, urlParam.getUrl());
                    } else {
                        startViewActivity(context, "https://" + urlParam.getUrl());
                    }
                }
                return true;
            } else if ("weixin".equals(scheme)) {
                //微信协议打开
                if (CommonUtils.isPackageInstalled(context.getApplicationContext(), "com.tencent.mm")) {
                    // Clearing the component and selector makes the intent resolve purely by
                    // action and data. If the package is absent or no activity matches, control
                    // drops to the shared check after this chain, which treats the non-http path
                    // as unresolvable.
                    Uri issueUrl = Uri.parse(path);
                    Intent intent = new Intent(Intent.ACTION_VIEW, issueUrl);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    if (CommonUtils.isIntentAvailable(DeviceHelper.getApplication().getApplicationContext(), intent)) {
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException ee) {
                            ee.printStackTrace();
                        }
                        return true;
                    }
                }
            } else if (!path.startsWith("http://") && !path.startsWith("https://")) {
                // Any other non-http scheme is tried as a view intent. The catch means a launch
                // that still fails after the availability check returns true instead of crashing.
                Uri issueUrl = Uri.parse(path);
                Intent intent = new Intent(Intent.ACTION_VIEW, issueUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(null);
                intent.setSelector(null);
                if (CommonUtils.isIntentAvailable(DeviceHelper.getApplication().getApplicationContext(), intent)) {
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ee) {
                        ee.printStackTrace();
                    }
                    return true;
                }
            } else if (path.startsWith("https://app.brand.example/go.php")) {
                // A go.php link whose pathName is renrilioMainTab reopens the main screen at tab
                // tabIndex. CLEAR_TOP with SINGLE_TOP reuses an existing main activity instead of
                // stacking a new one. A missing or non-numeric tabIndex makes parseInt throw out
                // of this method.
                if ("renrilioMainTab".equals(uri.getQueryParameter("pathName"))) {
                    String tabIndex = uri.getQueryParameter("tabIndex");
                    ARouter.getInstance()
                            .build("/app/main")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .withInt("fragment", 1)
                            .withInt("tab", Integer.parseInt(tabIndex))
                            .withInt("subtab", 0)
                            .navigation(context);
                    return true;
                }
            }
            // Reached by non-http links that nothing above handled, and by http links containing
            // more than one '?' (split then yields over two pieces; "a?b?c" yields three). The
            // first such link after five quiet minutes resets the timer and returns false so the
            // caller can fall back. Any further one inside that window returns true and is
            // dropped.
            if ((path.split("\\?") != null && path.split("\\?").length > 2)
                    || (!path.startsWith("http://") && !path.startsWith("https://"))) {
                if (System.currentTimeMillis() - lastRedirectTime > 5 * 60 * 1000) {
                    lastRedirectTime = System.currentTimeMillis();
                    return false;
                }
                return true;
            }
            //打开webview
            getInstance().openWebView(path);
            return true;
        }

        // null means there is no table at all, and "" means the table has no entry for this name;
        // the isEmpty check below treats both the same.
        String routerPath = getRouterPath(context, queryParameter);

        if (TextUtils.isEmpty(routerPath)) {
            //导航表中没有对应路径时，直接按 ~p 参数拼接路由跳转
            if (!navigateArouterUrl(context, path)) {
                if (System.currentTimeMillis() - lastRedirectTime > 5 * 60 * 1000) {
                    lastRedirectTime = System.currentTimeMillis();
                    loadRouterConf(context);
                }
                return false;
            }
            return true;
        }

        //此处为系统浏览器规则
        if (routerPath.startsWith("/common/opensysbrowser")) {
            // d1 is read raw from the original path and decoded once here, then opened outside the
            // app.
            Map<String, String> params = parseQueryParams(path);
            String url = params.get("d1");
            try {
                url = URLDecoder.decode(url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Uri issueUrl = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, issueUrl);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(null);
            intent.setSelector(null);
            if (CommonUtils.isIntentAvailable(DeviceHelper.getApplication().getApplicationContext(), intent)) {
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ee) {
                    ee.printStackTrace();
                }
                return true;
            }
            // False when no installed activity can view the decoded URL.
            return false;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("renrilio://app.brand.example");
            Map<String, String> params;
            if (routerPath.startsWith("/common/webview?") || routerPath.startsWith("/wechat/miniprogram?")) {
                //一些特殊的URL需要携带参数
                params = parseQueryParams(path);
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    routerPath = routerPath.replaceAll("\\{\\{" + entry.getKey() + "\\}\\}", entry.getValue());
                }
                sb.append(routerPath);

                // For a mini program, d1 is the program user name and d2 the page path, both
                // URL-decoded. True is returned even when the package is not installed, so these
                // links never fall back.
                if (routerPath.startsWith("/wechat/miniprogram?")) {
                    //小程序跳转
                    if (CommonUtils.isPackageInstalled(context, "com.tencent.mm")) {
                        String userName = params.get("d1");
                        String miniPagePath = params.get("d2");
                        try {
                            userName = URLDecoder.decode(userName, "utf-8");
                            miniPagePath = URLDecoder.decode(miniPagePath, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        launchMiniProgram(context, miniPagePath, userName);
                    }
                    return true;
                }

            } else {
                // uri.getQuery() returns the decoded query, so each value is re-encoded with
                // URLEncoder before it replaces its {{key}}. Pairs without exactly one '=' are
                // skipped. The query is non-null here because ~p was found in it.
                String[] paramS = uri.getQuery().split("&");
                if (paramS.length != 0) {
                    for (int i = 0; i < paramS.length; i++) {
                        String[] keyValue = paramS[i].split("=");
                        if (keyValue.length == 2) {
                            routerPath = routerPath.replaceAll("\\{\\{" + keyValue[0] + "\\}\\}", URLEncoder.encode(keyValue[1]));
                        }
                    }
                }
                sb.append(routerPath);
            }
            // The final URI is the fixed scheme-and-host prefix followed by the filled template.
            Uri issueUrl = Uri.parse(sb.toString());
            try {
                // 检查路由是否存在
                LogisticsCenter.completion(ARouter.getInstance().build(issueUrl));
            } catch (Exception e) {
                // A throw from completion means no registered route matches; false lets handleUrl
                // run its fallback.
                return false;
            }
            // If navigation is lost or interrupted, the decoded ~p value itself is opened in the
            // web view instead.
            ARouter.getInstance().build(issueUrl).navigation(context, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {
                    getInstance().openWebView(queryParameter);
                }

                @Override
                public void onArrival(Postcard postcard) {

                }

                @Override
                public void onInterrupt(Postcard postcard) {
                    getInstance().openWebView(queryParameter);
                }
            });
            return true;
        }
    }

    /**
     * Replaces the in-memory table and stores it as JSON under routerPath in http_property, where
     * getRouterPath reloads it after a restart.
     */
    public void saveRouterConf(Context context, AppRouterConf appRouterConf) {
        this.routerConf = appRouterConf;
        PreferenceHelper sp = new PreferenceHelper(context, "http_property");
        sp.put("routerPath", JsonUtils.toJson(appRouterConf));
    }

    public String getRouterPath(Context context, String path) {
        // If the memory table is absent or empty, it is reloaded from preferences. Null is
        // returned when nothing is stored or the JSON does not parse.
        if (routerConf == null || routerConf.getConfList() == null || routerConf.getConfList().isEmpty()) {
            PreferenceHelper sp = new PreferenceHelper(context, "http_property");
            String routerPath = (String) sp.get("routerPath", "");
            if (TextUtils.isEmpty(routerPath)) {
                return null;
            }
            routerConf = JsonUtils.fromJson(routerPath, AppRouterConf.class);
            if (routerConf == null) {
                return null;
            }
        }
        // Linear scan by exact, case-sensitive name; the first match wins. A loaded table with no
        // match yields "" rather than null.
        for (AppRouterConf.RouterConf conf : routerConf.getConfList()) {
            if (conf.getName().equals(path)) {
                return conf.getPath();
            }
        }
        return "";
    }

    private Map<String, String> parseQueryParams(String url) {
        Map<String, String> params = new HashMap<>();
        // Only the text between the first and second '?' is read; for "x?a=1?b=2" only a=1 is
        // kept. Pairs need exactly one '=', so "k=v=w" and a bare "flag" are dropped. Values stay
        // undecoded, and a repeated key keeps its last value.
        String[] urlParts = url.split("\\?");
        if (urlParts == null || urlParts.length < 2) {
            return params;
        }
        String query = urlParts[1];
        String[] paramS = query.split("&");
        if (paramS == null) {
            return params;
        }
        for (int i = 0; i < paramS.length; i++) {
            String[] keyValue = paramS[i].split("=");
            if (keyValue.length == 2) {
                params.put(keyValue[0], keyValue[1]);
            }
        }
        return params;
    }

    private boolean navigateArouterUrl(Context context, String path) throws Exception {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Group 1 captures the ~p value up to the next '&' or the end of the string.
        String regex = "~p=([^&]*)(&|$)";
        //()代表的是group（1），而group（0）代表匹配的所有字符串
        Pattern p = Pattern.compile(regex);
        //创建一个Matcher对象
        Matcher m = p.matcher(path);
        while (m.find()) {
            URLDecoder.decode(path, "utf-8");
            // The loop body always returns, so only the first ~p occurrence is ever used.
            String queryParameter = m.group(1);
            if (!TextUtils.isEmpty(queryParameter)) {
                queryParameter = Uri.decode(queryParameter);
            }
            // Example: for a query "~p=%2Fmine%2Ffollowing&uid=7", the value decodes to
            // "/mine/following". It has no '?', so the link becomes the prefix +
            // "/mine/following?" + "~p=%2Fmine%2Ffollowing&uid=7".
            StringBuilder linkBuilder = new StringBuilder();
            linkBuilder.append("renrilio://app.brand.example");
            linkBuilder.append(queryParameter);
            // If the ~p value already carries its own query, '&' joins the original query to it
            // unless it already ends in '&'; otherwise '?' starts a new query.
            if (queryParameter.contains("?")) {
                if (!queryParameter.endsWith("&")) {
                    linkBuilder.append("&");
                }
            } else {
                linkBuilder.append("?");
            }
            // The whole original query, including ~p itself, is copied onto the route.
            String[] paramS = path.split("\\?");
            if (paramS != null) {
                linkBuilder.append(paramS[1]);
            }

            // For the web view route, the full original path, with "~p" renamed to "p", is added
            // as a URL-encoded url parameter.
            if ("/common/webview".equals(queryParameter)) {
                String webUrl = path.replaceAll("~p", "p");
                linkBuilder.append("&url=");
                linkBuilder.append(URLEncoder.encode(webUrl, "utf-8"));
            }
            Uri issueUrl = Uri.parse(linkBuilder.toString());
            try {
                // 检查路由是否存在
                LogisticsCenter.completion(ARouter.getInstance().build(issueUrl));
            } catch (Exception e) {
                // Same route-existence check as in handleLink; false lets handleLink refetch the
                // table.
                return false;
            }
            // The callbacks are empty, so a lost or interrupted navigation here opens nothing
            // else, unlike the route navigation in handleLink.
            ARouter.getInstance().build(issueUrl).navigation(context, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {
                }

                @Override
                public void onArrival(Postcard postcard) {

                }

                @Override
                public void onInterrupt(Postcard postcard) {
                }
            });
            //匹配完成break;
            return true;
        }
        //匹配完成退出循环
        return false;
    }

    /**
     * Returns the URL-decoded value of the first "key=" occurrence, or "" when it is absent or
     * cannot be decoded; it never returns null.
     */
    private String getQueryValue(String path, String key) {
        String regex = key + "=([^&]*)(&|$)";
        //()代表的是group（1），而group（0）代表匹配的所有字符串
        Pattern p = Pattern.compile(regex);
        //创建一个Matcher对象
        Matcher m = p.matcher(path);
        while (m.find()) {
            try {
                return URLDecoder.decode(m.group(1), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public void openMiniProgramTest(Context context) {
        launchMiniProgram(context, "/pages/testBoardLength/index", "YOUR_MINI_PROGRAM_ID");
    }

    private void showScanResultDialog(Context context, String path) {
        // Shows the raw path text; handleUrl uses this when a non-http link has no activity that
        // can view it.
        MessageDialog mDialog = new MessageDialog(context);
        mDialog.setMessage(path);
        mDialog.setButtonText("确定");
        mDialog.setHeadTitle("扫描结果");
        mDialog.show();
    }

    // 解析 path 参数，登录路径时跳转登录
    private void handlePointsLink(Context context, String path) {
        // Only a decoded path of "/user/login" triggers an action. Any other value, or no path
        // parameter at all, does nothing, and decoding errors are caught and logged.
        String regex = "path=([^&]*)(&|$)";
        //()代表的是group（1），而group（0）代表匹配的所有字符串
        Pattern p = Pattern.compile(regex);
        //创建一个Matcher对象
        Matcher m = p.matcher(path);
        if (m.find()) {
            try {
                String item = URLDecoder.decode(m.group(1), "utf-8");
                switch (item) {
                    case "/user/login":
                        openLogin();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public boolean handleUrl(Context context, String path, boolean closeSelf) {

        // These three flags are plain substring tests anywhere in the path, not checks of the host
        // or the path. The branches below run in a fixed order and the first match wins.
        boolean isRenrilio = path.contains("brand.example");
        boolean isgoPhp = path.contains("go.php");
        boolean isactPhp = path.contains("act.php");

        if (path.startsWith("goskipublish://")) {
            // A missing tag becomes "". It is passed both as tag and, through removePrefixSymbol,
            // as tagName.
            String tag = getQueryValue(path, "tag");
            if (TextUtils.isEmpty(tag)) {
                tag = "";
            }
            ARouter.getInstance()
                    .build("/media/choicepublish")
                    .withString("tag", tag)
                    .withString("tagName", CommonUtils.removePrefixSymbol(tag))
                    .navigation();
            return true;
        } else if (path.contains("goskispeed://")) {
            openMainApp();
            return true;
        } else if (isRenrilio && path.contains("a=1131")) {
            // a and randCode are copied raw from the path. The current account's token and the
            // device uuid are added, and the whole set is signed into a go URL that opens in the
            // web view.
            Map<String, String> params = new HashMap<>();
            String regex = "a=([^&]*)(&|$)";
            //()代表的是group（1），而group（0）代表匹配的所有字符串
            Pattern p = Pattern.compile(regex);
            //创建一个Matcher对象
            Matcher m = p.matcher(path);
            if (m.find()) {
                params.put("a", m.group(1));
            }
            String regex2 = "randCode" + "=([^&]*)(&|$)";
            //()代表的是group（1），而group（0）代表匹配的所有字符串
            Pattern p2 = Pattern.compile(regex2);
            //创建一个Matcher对象
            Matcher m2 = p2.matcher(path);
            if (m2.find()) {
                params.put("randCode", m2.group(1));
            }
            params.put("token", Account.getCurrentAccount().getAccessToken());
            params.put("~did", DeviceUtils.getUuid(BaseApplication.getAppContext()));
            RequestParams requestParams = new RequestParams(BaseApplication.getAppContext());
            requestParams.addAll(params);
            HashMap<String, String> requestParam = (HashMap<String, String>) requestParams.build(false);
            String url = UrlSigner.buildGoUrl(BaseApplication.getAppContext(), requestParam, "YOUR_URL_SIGN_KEY");
            openWebView(url);
            return true;
        } else if (path.contains("a=2022")) {
            String userId = getQueryValue(path, "uid");
            if (!TextUtils.isEmpty(userId)) {
                openUserDetailByUid(userId);
            }
            // True is returned even when the parameter is missing and nothing opens; the branches
            // below behave the same way.
            return true;
        } else if (isRenrilio && isgoPhp && path.contains("a=1113")) {
            String shareID = getQueryValue(path, "shareID");
            if (!TextUtils.isEmpty(shareID)) {
                openShare(shareID);
            }
            return true;
        } else if (isRenrilio && !isgoPhp && path.contains("a=2013")) {
            String productId = getQueryValue(path, "productID");
            if (!TextUtils.isEmpty(productId)) {
                openProductDetail(productId);
            }
            return true;
        } else if (isRenrilio && !isgoPhp && path.contains("a=1030")) {
            String productId = getQueryValue(path, "productID");
            if (!TextUtils.isEmpty(productId)) {
                openActProduct(productId);
            }
            return true;
        } else if (isRenrilio && isgoPhp && path.contains("a=2050")) {
            String tag = getQueryValue(path, "tag");
            if (!TextUtils.isEmpty(tag)) {
                openShareCircle(tag);
            }
            return true;
        } else if (isRenrilio && path.contains("special_column.html?")) {
            String tag = getQueryValue(path, "tag");
            if (!TextUtils.isEmpty(tag)) {
                openSpecialColumn(tag);
            }
            return true;
        } else if (isactPhp && path.contains("a=2010")) {
            String productId = getQueryValue(path, "productID");
            if (!TextUtils.isEmpty(productId)) {
                // Only all-digit product ids are opened; any other id is dropped while the method
                // still returns true.
                if (TextUtils.isDigitsOnly(productId)) {
                    openProductShare(productId);
                }
            }
            return true;
        } else if (isRenrilio && path.contains("goskiapplogin://")) {
            openLogin();
            return true;
        } else if (path.startsWith("goskipoints://")) {
            handlePointsLink(context, path);
            return true;
        } else if (closeSelf) {
            try {
                // When handleLink returns false, an http(s) path loses one trailing '/' and opens
                // in the web view. Any other scheme is tried as a view intent, and if no activity
                // can view it the scan-result dialog is shown and false is returned.
                if (!handleLink(context, path)) {
                    if (path.startsWith("https:") || path.startsWith("http:")) {
                        if (path.endsWith("/")) {
                            path = path.substring(0, path.lastIndexOf("/"));
                        }
                        path = path.replace("http://https", "http");
                        openWebView(path);
                    } else {
                        Uri issueUrl = Uri.parse(path);
                        Intent intent = new Intent(Intent.ACTION_VIEW, issueUrl);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        if (CommonUtils.isIntentAvailable(DeviceHelper.getApplication().getApplicationContext(), intent)) {
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException ee) {
                                ee.printStackTrace();
                            }
                            return true;
                        } else {
                            showScanResultDialog(context, path);
                        }
                        return false;
                    }
                }
            } catch (Exception e) {
                // Exceptions thrown out of handleLink, such as a parseInt or decoding failure, are
                // only logged, and the method then returns true.
                e.printStackTrace();
            }
        } else {
            try {
                // Same fallback as the closeSelf branch above.
                if (!handleLink(context, path)) {
                    if (path.startsWith("https:") || path.startsWith("http:")) {
                        if (path.endsWith("/")) {
                            path = path.substring(0, path.lastIndexOf("/"));
                        }
                        path = path.replace("http://https", "http");
                        openWebView(path);
                    } else {
                        Uri issueUrl = Uri.parse(path);
                        Intent intent = new Intent(Intent.ACTION_VIEW, issueUrl);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        if (CommonUtils.isIntentAvailable(DeviceHelper.getApplication().getApplicationContext(), intent)) {
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException ee) {
                                ee.printStackTrace();
                            }
                            return true;
                        } else {
                            showScanResultDialog(context, path);
                        }
                        return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // True also covers the paths where handleLink threw or where nothing visible happened.
        return true;
    }
}
