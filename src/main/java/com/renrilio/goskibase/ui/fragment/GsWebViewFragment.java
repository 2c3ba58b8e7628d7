/*
 * Hosts an X5 WebView inside a swipe-refresh layout and loads the routed url, either through a
 * Sonic session when one is created or directly. initData injects the arguments, registers with
 * EventBus, builds the Sonic session and the script interfaces, then calls initWebView, which
 * wires both clients and starts the load; onDestroy releases the session, the view and the
 * registration. Links the page tries to follow are intercepted and sent to the dialer, an in-app
 * route, this view, a new web page or LinkRouter. Page script calls back in through JsBridge to
 * the WebBridge methods here. Request results, upload results and results from other screens go
 * back to the page as script built from the stored mCallBack.
 */
package com.renrilio.goskibase.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.ui.BaseFragment;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.WebViewParams;
import com.renrilio.goskibase.basebean.events.FileUploadEvent;
import com.renrilio.goskibase.basebean.file.FileUploadBean;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.binding.WebSwipeBaseBinding;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.unread.ActivityHost;
import com.renrilio.goskibase.unread.MediaCallback;
import com.renrilio.goskibase.unread.ShareHeaderView;
import com.renrilio.goskibase.unread.WebBridge;
import com.renrilio.goskibase.services.FileUploadService;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.ShareDialogHelper;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.viewmodel.WebViewModel;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.sonic.SonicClient;
import com.renrilio.goskibase.widget.sonic.SonicRuntimeImpl;
import com.renrilio.goskibase.widget.progress.UploadCancelDialog;
import com.renrilio.goskibase.widget.webview.JsBridge;
import com.renrilio.goskibase.widget.webview.SonicJsInterface;
import com.mob.tools.utils.DeviceHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this path, so ARouter can build it and inject the autowired fields below from
 * its arguments before initWebView reads them.
 */
@Route(path = "/common/webfragment")
public class GsWebViewFragment extends BaseFragment<WebViewModel, WebSwipeBaseBinding> implements ActivityHost, UploadCancelDialog.UploadCancelListener, WebBridge {

    /**
     * Request code that links onActivityResult to the chooser started in onShowFileChooser.
     */
    private static final int FILECHOOSER_RESULTCODE = 1001;
    /*webview的jsbridge实例*/
    private JsBridge mJavaScriptFunction;
    /*webview 全屏后的view*/
    private View mCustomView;
    /*全屏后webview 的browser*/
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Page to open: it is passed to createSession and, when no Sonic client exists, loaded
     * directly.
     */
    @Autowired
    String url;
    /**
     * Compared with "true" in checkUrlMatchRuler to send external links to a new web page;
     * transferParams sets it to "true" for the usr_share page.
     */
    @Autowired
    String openNewPage;
    @Autowired
    boolean refreshOnResume;
    /**
     * Read once in initWebView for swipe refresh and nested scrolling; a later pullrefresh value
     * from the page changes only the refresh layout.
     */
    @Autowired
    boolean enableRefresh = true;
    /**
     * When empty or "0", the order list page opens before the activity finishes on result 2001.
     */
    @Autowired
    String closeSelf;
    /*web view title的回调*/
    private ShareHeaderView mTitleCallBack;

    /**
     * Progress dialog for uploads; its cancel action calls back into uploadCancle.
     */
    private UploadCancelDialog mUploadDialog;

    /**
     * Id of the latest upload event whose id starts with file_; uploadCancle passes it to the
     * upload service, and the success branch builds a preference key from it.
     */
    private String fileId;

    int lastX = 0;
    int lastY = 0;
    
    /**
     * Non-null only when Sonic returned a session; while null, the WebView loads url itself and
     * pull-to-refresh reloads binding.mWebView.
     */
    private SonicClient sonicSessionClient = null;
    private SonicSession sonicSession;
    /**
     * True while progress events with status 2 arrive; failure and completion reset it.
     */
    private boolean isLoading = false;

    /**
     * Keys the page can send to transferParams; each one drives the header, the loading dialog,
     * the refresh layout or the activity.
     */
    private static String CALL_BACK_SHARE_URL = "shareurl";
    private static String CALL_BACK_SHARE_TITLE = "title";
    private static String CALL_BACK_SHARE_DESC = "desc";
    private static String CALL_BACK_SHARE_IMG = "image";
    private static String CALL_BACK_PAGE_NAME = "pagename";
    private static String CALL_BACK_SHOW_LOADING = "show_loading";
    private static String CALL_BACK_ENABLE_REFRESH = "pullrefresh";
    private static String CALL_BACK_CLOSE_WINDOW = "window_close";
    private static String CALL_BACK_CIRCLE_NAME = "circleName";
    private static String CALL_BACK_CIRCLE_SHOW_NAME = "showName";
    private static String CALL_BACK_SHARE_SHOW = "show";

    // 请求回调类
    private WebViewParams.CallBack mCallBack;
    // 是否第一次连接
    private boolean firstLoad = true;
    // 用户绑定手机号
    private String mUserPhone = "";

    //图片的上传回调
    private ValueCallback mUploadMessage;

    /**
     * Changes the host activity's window, not just this fragment, to a translucent format with
     * hardware acceleration, then returns the layout resource.
     */
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        return R.layout.common_fragment_webview;
    }

    /**
     * Order matters: inject must come first because url and refreshOnResume are read below, and
     * the Sonic engine must exist before getInstance is called.
     */
    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The engine is shared across the process, so it is created once, with the default config.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(DeviceHelper.getApplication()), new SonicConfig.Builder().build());
        }
        // 初始化终端sonic
        sonicSession = SonicEngine.getInstance().createSession(url,
                new SonicSessionConfig.Builder().build());
        // createSession can return null; then no client is bound, sonicSessionClient stays null,
        // and initWebView falls back to loadUrl.
        if (sonicSession != null) {
            sonicSession.bindClient(sonicSessionClient = new SonicClient());
        }
        // With refreshOnResume set, the client is marked ready here, before initWebView binds the
        // WebView and calls start.
        if (refreshOnResume && sonicSessionClient != null) {
            sonicSessionClient.clientReady();
        }

        // The phone number at open time is kept so onResume can tell when a number is bound later.
        mUserPhone = Account.getCurrentAccount().getPhoneNum();

        // The intent only carries the load start time in milliseconds to the Sonic interface,
        // which page script reaches under the name sonic.
        Intent intent = new Intent();
        long loadUrlTime = System.currentTimeMillis();
        intent.putExtra("loadUrlTime", loadUrlTime);
        binding.mWebView.addJavascriptInterface(new SonicJsInterface(sonicSessionClient, intent), "sonic");
        // Created before any upload event can arrive; touching outside does not close it, so
        // cancelling goes through uploadCancle.
        mUploadDialog = new UploadCancelDialog(getContext());
        mUploadDialog.setCanceledOnTouchOutside(false);
        mUploadDialog.setOnUploadCancleListener(this);
        initWebView();
    }

    /**
     * Requests CALL_PHONE at runtime and, if it is granted, starts ACTION_VIEW for the tel: url; a
     * denial does nothing.
     */
    private void callPhone(final String telUrl) {

        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telUrl));
                            startActivity(intent);
                        }
                    }
                });
    }
    
    /**
     * Decides whether this view handles a link. It returns true for plain http or https links,
     * loaded here or in a new page, and for links with a ~p= parameter that resolve to an ARouter
     * route. It returns false for empty urls, other schemes and routes that cannot be completed,
     * so the caller passes them to LinkRouter.
     */
    private boolean checkUrlMatchRuler(String webUrl) throws Exception {
        if (TextUtils.isEmpty(webUrl)) return false;
        //匹配自由页面
        String ruler = "~p=([^&]*)(&|$)";
        // Group 1 captures the ~p value up to the next & or the end; for page.html?~p=/a/b&k=1 it
        // is /a/b.
        Pattern pattern = Pattern.compile(ruler);
        Matcher matcher = pattern.matcher(webUrl);
        boolean isFind = matcher.find();

        if (!isFind && (webUrl.startsWith("http://") || webUrl.startsWith("https://"))) {
            // 外链

            if ("true".equals(openNewPage)) {
                LinkRouter.getInstance().openWebView(webUrl);
            } else {
                // The flag passed to setWebViewAgent is true only when the url contains the app's
                // own domain string.
                binding.mWebView.setWebViewAgent(webUrl.contains("snowtrail.example"));
                binding.mWebView.loadUrl(webUrl);
            }
            return true;
        }

        if (isFind){
            //自由页面
            String decodeUrl = URLDecoder.decode(webUrl, "utf-8");
            // matcher still holds the earlier find, so group(1) is the raw ~p value, which is then
            // URI-decoded.
            String destPath = matcher.group(1);
            if (!TextUtils.isEmpty(destPath)) {
                destPath = Uri.decode(destPath);
            }
            // The route uri is built from the fixed app scheme and host, the decoded path, a
            // separator, and the original query; path /a/b with query ~p=/a/b&k=1 gives
            // <base>/a/b?~p=/a/b&k=1.
            StringBuilder routerPath = new StringBuilder();
            routerPath.append("snowtrail://app.snowtrail.example");
            routerPath.append(destPath);
            // If the path already has a query, & joins the parts unless the path already ends with
            // one; otherwise ? starts the query.
            if (destPath.contains("?")) {
                if (!destPath.endsWith("&")) {
                    routerPath.append("&");
                }
            } else {
                routerPath.append("?");
            }
            // Appends only the segment between the first ? and any second ?.
            routerPath.append(webUrl.split("\\?")[1]);

            // For the web view route, the whole url is also passed URL-encoded as the url
            // argument, with ~p renamed to p.
            if ("/common/webview".equals(destPath)){
                String webpage = webUrl.replaceAll("~p","p");
                routerPath.append("&url=").append(URLEncoder.encode(webpage,"utf-8"));
            }

            Uri uri = Uri.parse(routerPath.toString());
            // ARouter's completion throws when no route matches; returning false then lets the
            // caller hand the link to LinkRouter.
            try{
                LogisticsCenter.completion(ARouter.getInstance().build(uri));
            }catch (Exception e){
                return false;
            }

            // This navigates for real; if the route is lost at that point, onLost loads the
            // decoded url in this WebView instead.
            ARouter.getInstance().build(uri).navigation(getActivity(), new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }
                @Override
                public void onLost(Postcard postcard) {

                    //路由失败
                    binding.mWebView.loadUrl(decodeUrl);
                }
                @Override
                public void onArrival(Postcard postcard) {

                }
                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
            return true;
        }

        return false;
    }

    /**
     * Wires the refresh layout, the JS bridge and both clients, then starts loading; it relies on
     * initData having set sonicSessionClient, which decides the load path.
     */
    private void initWebView() {
        // Pull-to-refresh reloads through the Sonic client's WebView when there is one.
        binding.mSwipeRefresh.setOnRefreshListener(() -> {
            if (sonicSessionClient != null) {
                sonicSessionClient.getWebView().reload();
            } else {
                binding.mWebView.reload();
            }
        });

        binding.mSwipeRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // enableRefresh starts as true, but the injected argument decides its value.
        binding.mSwipeRefresh.setEnabled(enableRefresh);

        binding.mSwipeRefresh.setNestedScrollingEnabled(enableRefresh);

        /*设置当前类为webview的js代理类*/
        mJavaScriptFunction = new JsBridge(getActivity(), this);
        // Page script reaches the bridge as gsk_app, and the bridge calls the WebBridge methods of
        // this fragment.
        binding.mWebView.addJavascriptInterface(mJavaScriptFunction, "gsk_app");

        /*设置WebViewClient*/
        binding.mWebView.setWebViewClient(new WebViewClient() {
            /**
             * 页面加载结束
             * @param view
             * @param url
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                viewModel.setLoading(false);


                if (sonicSession != null) {
                    sonicSession.getSessionClient().pageFinish(url);
                }

                // The header title is replaced only when the page has a non-empty title, and the
                // circle title is cleared at the same time.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    if (mTitleCallBack != null) {
                        mTitleCallBack.setTitle(view.getTitle());
                        mTitleCallBack.setShowCircleTitle("", "");
                        viewModel.setLoading(false);
                    }
                }
            }
            /**
             * 页面开始加载
             * @param view
             * @param url
             * @param favicon
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // The agent flag is set for the new url before the super call, and the header is
                // reset to a blank title with sharing hidden until the page sends new values.
                binding.mWebView.setWebViewAgent(url.contains("snowtrail.example"));
                super.onPageStarted(view, url, favicon);
                try {
                    // The content-type check runs on its own thread, so it does not block page
                    // loading.
                    requestUrl(url);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (mTitleCallBack != null) {
                    mTitleCallBack.setTitle(" ");
                    mTitleCallBack.setShareUrl("", "", "", "", false);
                }
            }

            @Override
            @TargetApi(21)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Both intercept overloads lead into the string version, so Sonic sees every
                // resource request.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                try {
                    // tel: links go to callPhone; any other link is tried by checkUrlMatchRuler
                    // and, if that declines, by LinkRouter. Because true is returned on every
                    // path, the WebView never follows a link by itself here.
                    if (url.startsWith("tel:")){
                        callPhone(url);
                        return true;
                    }
                    if (!checkUrlMatchRuler(url)) {
                        LinkRouter.getInstance().handleLink(getContext(), url);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                // Returns Sonic's cached response when it is a WebResourceResponse; null lets the
                // WebView fetch normally. requestResource is called a second time when it matches.
                if (sonicSession != null && sonicSession.getSessionClient().requestResource(url) instanceof WebResourceResponse)
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);

                return null;
            }
        });
        /*设置webview*/
        binding.mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                // Full-screen handling here runs only on Android 10 or later, or when
                // getX5WebViewExtension returns null; the same condition guards onShowCustomView.
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q || binding.mWebView.getX5WebViewExtension() == null) {
                    hideFullScreen();
                }
                super.onHideCustomView();
            }


            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                // An alert is shown as an app alert and then confirmed at once, so the script
                // continues without waiting.
                ToastHelper.showAlert(getContext().getApplicationContext(), s1);
                jsResult.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView webView1, String s, String s1, final JsResult jsResult) {

                // A confirm becomes a two-button dialog, and the script's result stays pending
                // until the user presses one of the buttons.
                SureCancelDialog cancelDialog = new SureCancelDialog(getContext());
                cancelDialog.setCancelText(getString(R.string.common_cancle));
                cancelDialog.setSureText(getString(R.string.common_sure));
                cancelDialog.setContent(s1);
                cancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                    @Override
                    public void onCancleClick() {
                        jsResult.cancel();
                    }

                    @Override
                    public void onSureClick() {
                        jsResult.confirm();
                    }
                });
                cancelDialog.show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The refresh spinner follows load progress: it shows below 100 and hides at 100.
                if (i == 100) {
                    binding.mSwipeRefresh.setRefreshing(false);
                } else {
                    if (!binding.mSwipeRefresh.isRefreshing())
                        binding.mSwipeRefresh.setRefreshing(true);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q || binding.mWebView.getX5WebViewExtension() == null) {
                    showFullScreen(view, customViewCallback);
                }
            }

            @Override
            @SuppressLint("NewApi")
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                             FileChooserParams fileChooserParams) {
                // Any callback still pending from an earlier chooser is answered with null first,
                // so each callback gets exactly one answer.
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }

                mUploadMessage = valueCallback;

                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                if (fileChooserParams != null
                        && fileChooserParams.getAcceptTypes() != null
                        && fileChooserParams.getAcceptTypes().length > 0) {
                    // Only the first accepted MIME type is used; with none, the chooser allows any
                    // type.
                    i.setType(fileChooserParams.getAcceptTypes()[0]);
                } else {
                    i.setType("*/*");
                }
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
                return true;
            }

        });
        // 使用sonic网页同步加载
        if (sonicSessionClient != null) {
            // In Sonic mode the client takes over the WebView and start triggers the load;
            // otherwise url is loaded directly.
            sonicSessionClient.bindWebView(binding.mWebView);
            sonicSessionClient.start();
        } else { // default mode
            binding.mWebView.loadUrl(url);
        }
    }

    /**
     * 设置webview窗口全屏
     * @param view
     * @param callback
     */
    private void showFullScreen(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // If a custom view is already showing, the new one is dismissed at once rather than
        // stacked.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The custom view goes into the root frame over the hidden WebView, the header hides and
        // the activity turns landscape; hideFullScreen reverses each step.
        mCustomView = view;
        binding.mRootFrame.addView(mCustomView);

        mCustomViewCallback = callback;
        binding.mWebView.setVisibility(View.GONE);
        if (mTitleCallBack != null)
            mTitleCallBack.hideHeaderView(true);
        if (getActivity() != null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 隐藏全屏
     */
    @Override
    public void hideFullScreen() {
        // The WebView and header are restored even when no custom view is showing, so a repeated
        // call only restores visibility.
        binding.mWebView.setVisibility(View.VISIBLE);
        if (mTitleCallBack != null)
            mTitleCallBack.hideHeaderView(false);
        if (mCustomView == null)
            return;
        mCustomView.setVisibility(View.GONE);
        binding.mRootFrame.removeView(mCustomView);
        // The stored callback is told the view is gone before the reference is cleared.
        mCustomViewCallback.onCustomViewHidden();
        mCustomView = null;

        if (getActivity() != null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Opens a connection just to read the content type, cutting it at the first ;. For example,
     * application/pdf; charset=x becomes application/pdf, and the url then goes to an external
     * viewer through ACTION_VIEW. Any failure is only printed.
     */
    private void requestUrl(String url) throws IOException {
        //检测链接是否包含pdf资源，如果包含调用系统的pdf app
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    URL mURL = new URL(url);
                    URLConnection conn = mURL.openConnection();
                    String type = conn.getContentType();
                    if (type != null && !"".equals(type)){
                        if (type.indexOf(";") != -1)
                            type = type.split(";")[0];
                    } else
                        type = "";
                    if ("application/pdf".equals(type)) {
                        Intent intent = new Intent();
                        intent.setAction(intent.ACTION_VIEW);
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Opens the given string as a uri with ACTION_VIEW in a new task.
     */
    private void sendToJD(String id) {
        Intent intent = new Intent();
        intent.setAction(intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String webUrl = id;
        Uri uri = Uri.parse(webUrl);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Records an analytics event, then starts a fixed external package's browser activity in a new
     * task, passing it the uri.
     */
    private void sendToTaobao(String id) {
        MobclickAgent.onEvent(getContext(), "v3_taobaoMall_Click");
        Intent intent = new Intent();
        intent.setAction("Android.intent.action.VIEW");
        Uri uri = Uri.parse(id);
        intent.setData(uri);
        intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void bindViewModel(){
        binding.setViewModel(viewModel);
    }

    // 网页可后退时后退
    @Override
    public boolean gobackClick(){
        // Returns false when there is no history, so the caller can handle back itself.
        if (binding.mWebView.canGoBack()){
            binding.mWebView.goBack();
            return true;
        } else
            return false;
    }


    /**
     * Dispatches on the pair of request code and result code. 1021 with OK reloads the page
     * through gsk_web_func with the returned expansion text, 1002 with OK uploads the picked
     * media, 1021 with 2001 finishes the activity, and 1021 with 2002 returns tag names to the
     * page.
     */
    @Override
    public void onActivityResultCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1021 &&
                resultCode == Activity.RESULT_OK) {
            String str = data.getStringExtra("expansion");
            binding.mWebView.evaluateJavascript("javascript:gsk_web_func({\"func\":\"comm.relaod\",\"param\":\""
                    + str + "\"})", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // Matisse returns the selected file paths; a null or empty list skips the upload.
            List<String> list = Matisse.obtainPathResult(data);
            if (list != null) {
                if (list.size() > 0) {
                    // A non-zero duration marks a video: only the first path is uploaded, and only
                    // if it is at most 90000 ms; 95000 would show the length toast. A zero
                    // duration uploads every path.
                    long duration = data.getLongExtra("extra_result_video_durtion", 0);

                    ArrayList<String> uploadImages = new ArrayList<>();
                    if (duration != 0) {
                        if (duration > 90000) {
                            ToastHelper.showToast(getContext().getApplicationContext(), getString(R.string.common_video_length_not_more_90s));
                        } else {
                            uploadImages.add(list.get(0));
                            FileUploadService.enqueueCommentUpload((getContext()), "", uploadImages);
                        }
                    } else {
                        for (String mUrl : list) {
                            uploadImages.add(mUrl);
                        }
                        FileUploadService.enqueueCommentUpload((getContext()), "", uploadImages);
                    }
                }
            }
        } else if (requestCode == 1021 && resultCode == 2001) {
            // The navigation is optional here; the activity finishes in both cases.
            if(TextUtils.isEmpty(closeSelf) || "0".equals(closeSelf)){
                //订单页，H5支付，支付成功关闭支付页，打开订单列表页内置浏览器。
                ARouter.getInstance().build("/common/webview")
                        .withString("url",UrlConfig.getInstance(BaseApplication.getAppContext()).getActUrl() +
                                "/upload_act/u/h5/order_list/order_list.html")
                        .navigation();
            }
            getActivity().finish();

        } else if (requestCode == 1021 && resultCode == 2002) {
            //选择标签成功，告诉H5，选择的标签内容
            String localTagNames = data.getStringExtra("tagNames");
            // The tag names go back through commonRequestResult, so nothing is sent unless a
            // request callback was stored earlier.
            JsonObject object = new JsonObject();
            object.addProperty("tagNames",localTagNames);
            commonRequestResult(object.toString());
        }
    }

    /**
     * Does nothing while no callback is stored; otherwise it dismisses the loading dialog and
     * evaluates the view model's callback script in the page.
     */
    @Override
    public void commonRequestResult(String result) {
        if(mCallBack == null) return;
        dismissDialog();
        String jsCallback = viewModel.buildCallbackScript(result, mCallBack);
        binding.mWebView.evaluateJavascript(jsCallback, value -> {
        });

    }

    @Override
    public void openSysBrowser(String netUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(netUrl));
        startActivity(intent);
    }

    /**
     * Applies settings sent by the page; each key acts on its own, except that show_loading takes
     * priority over window_close when both are present.
     */
    @Override
    public void transferParams(final Map<String, String> params) {
        if (params != null && params.size() > 0) {
            if (params.containsKey(CALL_BACK_CIRCLE_NAME)) {
                mTitleCallBack.setTitle(" ");
                mTitleCallBack.setShowCircleTitle(params.get(CALL_BACK_CIRCLE_SHOW_NAME), params.get(CALL_BACK_CIRCLE_NAME));
                viewModel.setLoading(false);
            }
            // Only the usr_share page name sets openNewPage, so later external links open in a new
            // page.
            if (params.containsKey(CALL_BACK_PAGE_NAME) && "usr_share".equals(params.get(CALL_BACK_PAGE_NAME))) {
                openNewPage = "true";
            }
            if (params.containsKey(CALL_BACK_SHARE_URL)) {

                // Share values are read even when absent, and the share option is shown only when
                // show equals "true".
                final String shareUrl = params.get(CALL_BACK_SHARE_URL);
                final String shareTitle = params.get(CALL_BACK_SHARE_TITLE);
                final String shareDesc = params.get(CALL_BACK_SHARE_DESC);
                final String shareImg = params.get(CALL_BACK_SHARE_IMG);
                final String shareShow = params.get(CALL_BACK_SHARE_SHOW);
                // 设置分享网址
                mTitleCallBack.setShareUrl(shareUrl, shareTitle, shareDesc, shareImg, "true".equals(shareShow));
            }
            if (params.containsKey(CALL_BACK_SHOW_LOADING)) {
                String isShow = params.get(CALL_BACK_SHOW_LOADING);
                if (!TextUtils.isEmpty(isShow) && "true".equals(isShow)) {
                    showDialog();
                } else {
                    dismissDialog();
                }
            } else if (params.containsKey(CALL_BACK_CLOSE_WINDOW)) {
                getActivity().finish();
            }

            if (params.containsKey(CALL_BACK_ENABLE_REFRESH)) {
                String refresh = params.get(CALL_BACK_ENABLE_REFRESH);
                // Posted to the refresh layout because bridge calls arrive off the main thread;
                // any value other than "no" enables refresh.
                binding.mSwipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("no".equals(refresh)) {
                            binding.mSwipeRefresh.setEnabled(false);
                        } else {
                            binding.mSwipeRefresh.setEnabled(true);
                        }
                    }
                });
            }
        }
    }

    /**
     * 发起通用请求
     */
    @Override
    public void startCommonRequest(boolean isPost, Map<String,String> dataMap, WebViewParams.CallBack callBack) {
        // The callback is stored even when dataMap is empty, though no request is sent then; later
        // results use it.
        mCallBack = callBack;
        if(dataMap != null && dataMap.size() > 0){
            // 覆盖当前加载loaing
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Dialog work is moved to the UI thread because this method is called from
                    // page script.
                    coverDialog();
                }
            });
            ((WebViewModel)viewModel).requestCommon(isPost, dataMap, this);

        }
    }

    /**
     * Upload events are delivered on the main thread; ids that do not start with file_ are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileUploadEvent event) {
        if (event.getFilesId().startsWith("file_")) { // web view 的回调event
            fileId = event.getFilesId();
            int status = event.getStatus();
            switch (status) {
                // Status 2 shows the dialog if it is hidden and updates its progress.
                case 2:
                    if (mUploadDialog != null && !mUploadDialog.isShowing())
                        mUploadDialog.show();
                    int progress = event.getProgress();
                    mUploadDialog.updateProgress(progress);
                    isLoading = true;
                    break;
                // Status -1 closes the dialog and shows a failure toast.
                case -1:
                    if (mUploadDialog != null && mUploadDialog.isShowing())
                        mUploadDialog.dismiss();
                    isLoading = false;
                    ToastHelper.showToast(getContext().getApplicationContext(), getString(R.string.common_publish_file_fail));
                    break;
                case 1: // 上传完成, 上传结果通知到H5页面
                    if (mUploadDialog != null && mUploadDialog.isShowing())
                        mUploadDialog.dismiss();
                    isLoading = false;
                    ToastHelper.showAlert(getContext().getApplicationContext(), getString(R.string.common_publish_file_success));
                    // The uploaded file list is read from preferences under publish_file_list_
                    // plus the id, and each bean's upload uri is collected into a JSON array.
                    PreferenceHelper mPreferenceHelper = new PreferenceHelper(getContext(), "publish_perferences");
                    String fileKeys = "publish_file_list_" + fileId;
                    String fileListJson = (String) mPreferenceHelper.get(fileKeys, "");
                    String fileUrlsJson = "";

                    if (!TextUtils.isEmpty(fileListJson)) {
                        ArrayList<FileUploadBean> fileUploadBeans = (ArrayList<FileUploadBean>) JsonUtils.fromJson(fileListJson, new TypeToken<ArrayList<FileUploadBean>>() {
                        }.getType());
                        List<String> filelist = new ArrayList<>();
                        for (FileUploadBean bean : fileUploadBeans) {
                            filelist.add(bean.getUploadUri());
                        }
                        fileUrlsJson = JsonUtils.toJson(filelist);
                    }
                    // st is 1 when any URLs were collected, else 0; two files give
                    // {"st":1,"msg":"","dat":["u1","u2"]}.
                    String winParams = "{\"st\":" + (TextUtils.isEmpty(fileUrlsJson) ? "0" : "1") + ",\"msg\":\"\",\"dat\":" + fileUrlsJson + "}";
                    String callbackJS = viewModel.buildCallbackScript(winParams, mCallBack);
                    binding.mWebView.evaluateJavascript(callbackJS, value -> {
                    });
                    break;
            }
        }
    }

    /**
     * 取消上传
     */
    @Override
    public void uploadCancle() {
        // Closes the dialog and calls the upload service with the arguments 2 and the last stored
        // file id.
        if (mUploadDialog != null && mUploadDialog.isShowing())
            mUploadDialog.dismiss();
        FileUploadService.startUpload(getContext(),2,fileId);
    }

    /**
     * Answers the chooser callback once: with null on cancel, on missing data, or when the uri
     * cannot be resolved to a path; otherwise with a file uri built from the resolved path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                    : intent.getData();
            if (result == null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }
            String filePath = FileUtils.getPathFromUri(getContext(), result);
            if (TextUtils.isEmpty(filePath)) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }
            // Rebuilt as a file uri from the path; on Lollipop and later the callback takes an
            // array.
            Uri uri = Uri.fromFile(new File(filePath));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadMessage.onReceiveValue(new Uri[]{uri});
            } else {
                mUploadMessage.onReceiveValue(uri);
            }
            mUploadMessage = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a host that implements ShareHeaderView receives title and share updates; otherwise
        // mTitleCallBack stays null.
        if (context instanceof ShareHeaderView) {
            mTitleCallBack = (ShareHeaderView) context;
        }
    }

    @Override
    public void onDestroy() {
        // The Sonic session is released before the WebView is destroyed, and unregistering stops
        // upload events from reaching a dead view.
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        if (binding != null && binding.mWebView != null){
            binding.mWebView.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null && binding.mWebView != null){
            binding.mWebView.onResume();

            // Timers are resumed only under the same version and X5 condition that onPause uses to
            // pause them.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || binding.mWebView.getX5WebViewExtension() == null) {
                binding.mWebView.resumeTimers();
            }

        }

        // Sends the phone number to the page once one has been bound since the page opened;
        // mUserPhone is not updated here, so this repeats on every resume while the condition
        // holds.
        if (mCallBack != null && TextUtils.isEmpty(mUserPhone) && !TextUtils.isEmpty(Account.getCurrentAccount().getPhoneNum())){
            // 用户绑定手机号， 并在登录后，通知到h5
            String scriptStr = viewModel.buildUserPhoneScript(mCallBack);
            binding.mWebView.evaluateJavascript(scriptStr, value -> {
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null && binding.mWebView != null){
            binding.mWebView.onPause();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || binding.mWebView.getX5WebViewExtension() == null) {
                binding.mWebView.pauseTimers();
            }
        }
    }

    @Override
    public void showShareDialog(ShareDat shareDat) {
        // The share result is passed to the view model, and after a successful share the page
        // steps back if it has history.
        ShareDialogHelper.showShareDialog(getContext(), shareDat, new MediaCallback() {

            @Override
            public void onMediaResult(final RequestParams params, final String errorMsg, boolean shareResult) {
                viewModel.handleShareResult(params, errorMsg);
                if(shareResult){
                    //分享成功，网页后退
                    gobackClick();
                }
            }

            @Override
            public void onFail(String errorMsg) {
            }
        });
    }
}
