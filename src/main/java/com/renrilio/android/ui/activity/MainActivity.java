/*
 * Runs the home screen: a pager with the track fragment at index 0 and the main fragment at index
 * 1, plus a side drawer of account shortcuts. initData injects the routed adUrl, starts the view
 * model requests, observes the home ad and update type, and puts fragment and view setup off to a
 * one-shot timer on the main thread. An adUrl at launch, or a later intent through onNewIntent,
 * can switch pages or tabs, or open a route or web view. Update prompts chain a dialog, a storage
 * permission request and an update service. The drawer's new-photo flag is kept in step with
 * stored preferences across onResume and the photo shortcut.
 */
package com.renrilio.android.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.utils.s.NetworkMonitor;
import com.renrilio.android.R;
import com.renrilio.android.databinding.MainBindingBase;
import com.renrilio.android.share.PushManager;
import com.renrilio.android.viewmodel.MainViewModel;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.basebean.version.VersionInfo;
import com.renrilio.goskibase.callback.HomePagerCallback;
import com.renrilio.goskibase.callback.SideEdgeCallback;
import com.renrilio.goskibase.callback.TagEditCallback;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.unread.ChatHelper;
import com.renrilio.goskibase.unread.CurrentTagListener;
import com.renrilio.goskibase.unread.PublishListener;
import com.renrilio.goskibase.utils.ExplicitIntentUtils;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.UrlSigner;
import com.renrilio.goskibase.widget.AdDialog;
import com.renrilio.goskibase.widget.bottomnavigation.BottomNavigationItem;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends GsBaseActivity<MainViewModel, MainBindingBase> implements HomePagerCallback,
        SideEdgeCallback, ViewPager.OnPageChangeListener {
    /**
     * Filled from the launching intent's "adUrl" extra by the ARouter injection at the start of
     * initData; null or empty means no deep link is handled.
     */
    @Autowired
    String adUrl;
    /**
     * Holds the one-shot startup timer so the timer's own callback can cancel it after the first
     * real tick.
     */
    Disposable disposable;
    private Fragment mMainFragment;

    /**
     * Stays -1 until getUpdateType emits. The update dialogs treat 2 as mandatory, where
     * cancelling finishes the activity, and 1 as allowing the download on Wi-Fi even without
     * storage permission.
     */
    private int mUpdateType = -1;
    /**
     * Caches the update dialog so repeated update-type emissions reuse one instance instead of
     * stacking dialogs.
     */
    private BaseDialog mRxDialog;
    private BaseDialog mDialog = null;
    private TabFragmentAdapter mFragmentAdapter;

    /**
     * The account's latest bought-photo ID, captured in onResume and saved to preferences when the
     * photo shortcut is tapped.
     */
    private long mLastHbId;
    /**
     * The account's latest favourited-photo ID, handled the same way as mLastHbId.
     */
    private long mLastColPhotoId;
    private UserHomeData mUserData;

    /**
     * Route path taken from the "~p" parameter in checkUrlMatchRuler. It is a field because the
     * navigation interrupt callback reads it later.
     */
    String imageUrl = "";

    @Override
    public void initData() {
        // Must run first so adUrl is set before checkUrlMatchRuler reads it below.
        ARouter.getInstance().inject(this);
        registPushID();
        requestData();
        initBottomBar();
        FileUtils.createParentDirectories(FileUtils.getExternalStorageRoot().getAbsolutePath() + "/download/");

        appUpdateListener();
        // The interval emits 0, 1, 2... every millisecond. The callback acts only on the value 1,
        // so fragment and view setup run once, on the main thread, after initData has returned.
        disposable = io.reactivex.Observable.interval(1L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    if (time - 1 == 0) {
                        // Disposing before the setup calls stops later ticks from running
                        // initFragment and initView again.
                        disposable.dispose();
                        initFragment();
                        initView();
                    }
                });

        // Any decoding or routing failure is caught here so a bad adUrl cannot abort the rest of
        // startup.
        try {
            if (!TextUtils.isEmpty(adUrl)) {
                checkUrlMatchRuler(adUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TagEditCallback chatHelper = new ChatHelper();
        chatHelper.onTagSave();
        chatHelper.onTagEdit(Account.getCurrentAccount().getUserIdStr(), Account.getCurrentAccount().getImToken());
        initObserver();
    }

    /**
     * 获取首页广告数据
     */
    private void initObserver() {
        ((MainViewModel) viewModel).getHomeAd().observe(this, adModel -> {
            // Stores the last shown ad icon URL under "home_ad", so a given icon is shown only
            // once until it changes.
            PreferenceHelper preference = new PreferenceHelper(this, "data_perferences");
            String preImg = (String) preference.get("home_ad", "");
            // Shows the dialog only when the ad has a non-empty icon whose MD5 differs from the
            // stored one. A first run compares against the stored default of "".
            if (adModel != null && !TextUtils.isEmpty(adModel.getIcon())
                    && !UrlSigner.md5(preImg).equals(UrlSigner.md5(adModel.getIcon()))) {
                GlideUtils.loadDrawableWithoutCircle(this, adModel.getIcon(), drawable -> {
                    AdDialog adDialog = new AdDialog(this);
                    // The icon is recorded only after the image has loaded, so a failed load lets
                    // the ad be tried again next time.
                    preference.put("home_ad", adModel.getIcon());
                    adDialog.getWindow().setBackgroundDrawableResource(R.drawable.common_transparent_bg);
                    adDialog.show();
                    adDialog.setAdData(adModel, drawable);
                });
            }
        });
    }

    @SuppressLint("CheckResult")
    private void initView() {
        // The bottom bar is always hidden, so page switching relies on the pager, homePagerChange
        // and onNewIntent.
        View orderFlagView = ((MainBindingBase) binding).bottomNavigation;
        orderFlagView.setVisibility(View.GONE);
        // The cash shortcut is shown only to photographer accounts; onResume repeats this check to
        // catch changes in account state.
        if (Account.getCurrentAccount() != null && Account.getCurrentAccount().isPhotoGraph()) {
            View morePackageView = ((MainBindingBase) binding).mineSlider.findViewById(R.id.money_package);
            morePackageView.setVisibility(View.VISIBLE);
        }

        ////扫码
        ((MainBindingBase) binding).mineSlider.findViewById(R.id.scan_code).setOnClickListener(view -> {
            MobclickAgent.onEvent(this, "v3_my_more_scan_click");
            // Camera access is checked before the scanner opens; denial leads to a settings prompt
            // instead.
            requestScanCodePermission();
        });

        ////智能设备
        ((MainBindingBase) binding).mineSlider.findViewById(R.id.smart_devices).setOnClickListener(view -> {
            MobclickAgent.onEvent(this, "v3_my_more_devices_click");
            ARouter.getInstance().build("/tracks/smartdevicesactivity").navigation();
        });

        ////带朋友进来
        ((MainBindingBase) binding).mineSlider.findViewById(R.id.invite_friend).setOnClickListener(view -> {
            String invite_friend = Account.getCurrentAccount().getInviteFriend();
            MobclickAgent.onEvent(this, "v3_my_more_measure_click");
            // Account-supplied links may be empty, in which case the tap only logs the event.
            if (!TextUtils.isEmpty(invite_friend))
                LinkRouter.getInstance().openWebView(invite_friend);
        });


        ////全部订单
        ((MainBindingBase) binding).mineSlider.findViewById(R.id.all_order).setOnClickListener(view -> {
            MobclickAgent.onEvent(this, "v3_my_more_order_click");
            String url = UrlConfig.getInstance(MainActivity.this).getActUrl() + "/act.php?a=1077";
            LinkRouter.getInstance().openWebView(url);
        });

        ////卡券
        ((MainBindingBase) binding).mineSlider.findViewById(R.id.red_package).setOnClickListener(view -> {
            String redPackageUrl = Account.getCurrentAccount().getHongbao();
            MobclickAgent.onEvent(MainActivity.this, "v3_my_more_coupon_click");
            if (!TextUtils.isEmpty(redPackageUrl))
                LinkRouter.getInstance().openWebView(redPackageUrl);
        });

        ////积分商城
        ((MainBindingBase) binding).mineSlider.findViewById(R.id.score_mall).setOnClickListener(view -> {
            MobclickAgent.onEvent(MainActivity.this, "v3_my_more_pointsmall_click");
            String url = UrlConfig.getInstance(MainActivity.this).getActUrl() + "/resource_act/giftmallForClient/points_shop.html";
            LinkRouter.getInstance().openWebView(url);
        });

        ////申请认证
        ((MainBindingBase) binding).mineSlider.findViewById(R.id.accredit).setOnClickListener(view -> {
            MobclickAgent.onEvent(MainActivity.this, "v3_my_more_apply_click");
            String url = Account.getCurrentAccount().getAccredit();
            if (!TextUtils.isEmpty(url))
                LinkRouter.getInstance().openWebView(url);
        });

        ((MainBindingBase) binding).mineSlider.findViewById(R.id.money_package).setOnClickListener(view -> {
            ARouter.getInstance().build("/share/showpostcash").navigation();
        });

        ////我的收藏
        ((MainBindingBase) binding).mineSlider.findViewById(R.id.user_collecation).setOnClickListener(view -> {
            MobclickAgent.onEvent(this, "v3_my_more_collect_click");
            ARouter.getInstance().build("/share/collecationactivity").navigation();
        });

        ////找朋友
        ((MainBindingBase) binding).mineSlider.findViewById(R.id.find_friends).setOnClickListener(view -> {
            MobclickAgent.onEvent(MainActivity.this, "v3_my_more_findafriend_click");
            ARouter.getInstance().build("/mine/foundfriendsactivity").navigation();
        });


        ////我的照片模块
        ((MainBindingBase) binding).mineSlider.findViewById(R.id.my_favorite_photo).setOnClickListener(view -> {
            MobclickAgent.onEvent(MainActivity.this, "v3_my_more_myphoto_click");
            ARouter.getInstance().build("/share/hadbuyphotoactivity").navigation();
            // Saving the current IDs makes onResume's comparison false until the account reports a
            // newer photo, so the flag hidden below stays hidden.
            PreferenceHelper preference = new PreferenceHelper(getApplication(), "data_perferences");
            preference.put("lastBuyPhotoID", mLastHbId);
            preference.put("lastColPhotoID", mLastColPhotoId);
            ((MainBindingBase) binding).mineSlider.findViewById(R.id.order_flag).setVisibility(View.GONE);
        });

        ////意见反馈
        ((MainBindingBase) binding).mineSlider.findViewById(R.id.user_suggest).setOnClickListener(view -> {
            MobclickAgent.onEvent(MainActivity.this, "v3_my_more_feedback_click");
            String url = UrlConfig.getInstance(MainActivity.this).getHostUrl() + "/upload_renrilio/u/h5/gskshr/feedback.html";
            LinkRouter.getInstance().openWebView(url);
        });

        ////设置
        ((MainBindingBase) binding).mineSlider.findViewById(R.id.user_setting).setOnClickListener(view -> {
            MobclickAgent.onEvent(MainActivity.this, "v3_my_more_settings_click");
            ARouter.getInstance().build("/mine/setting").navigation();
        });
    }

    private void initFragment() {
        // Guard that makes this method idempotent; both the startup timer and onNewIntent may call
        // it, in either order.
        if (mFragmentAdapter != null) {
            return;
        }
        mFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());

        Fragment mTrackFragment = (Fragment) ARouter.getInstance()
                .build("/tracks/tracksfragment")
                .navigation();
        mMainFragment = (Fragment) ARouter.getInstance().build("/app/mainsfragment").navigation();

        // Insertion order fixes the page indices: the track fragment is 0 and the main fragment is
        // 1. onNewIntent, onKeyDown and onPageScrolled all rely on these indices.
        mFragmentAdapter.addFragment(mTrackFragment);
        mFragmentAdapter.addFragment(mMainFragment);

        ((MainBindingBase) binding).viewPager.setAdapter(mFragmentAdapter);
        ((MainBindingBase) binding).viewPager.setCurrentItem(1);
        ((MainBindingBase) binding).viewPager.addOnPageChangeListener(this);
        ((MainBindingBase) binding).drawerLayout.setShowSideListener(this);
        ((MainBindingBase) binding).drawerLayout.setScrimColor(getResources().getColor(R.color.common_translet10));
    }

    private void initBottomBar() {
    }

    /**
     * Builds a bottom-bar item titled from the string resource `name`, with fixed active and
     * inactive colours.
     */
    private BottomNavigationItem createNavigationItem(int id, int iconRes, int name) {
        BottomNavigationItem bottomNavigationItem = new BottomNavigationItem(id, getResources().getString(name));
        bottomNavigationItem.setActiveColor(R.color.common_color_black);
        bottomNavigationItem.setInactiveColor(R.color.common_color_inact);
        bottomNavigationItem.setIconResource(iconRes);
        return bottomNavigationItem;
    }

    /**
     * These requests only start loading; results come back through the LiveData observed in
     * initObserver and appUpdateListener.
     */
    private void requestData() {
        viewModel.requestUserInfo();
        viewModel.requestHomeAd();
        viewModel.requestAppConf();
        viewModel.requestVersionInfo();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so the home screen survives
        // a back press.
        moveTaskToBack(true);
    }

    @SuppressLint("CheckResult")
    final void requestScanCodePermission() {
        // requestEach emits one Permission per requested permission; here that is one result for
        // CAMERA.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // 用户已经同意该权限
                        ARouter.getInstance().build("/mine/scancodeactivity").navigation();
                    } else {
                        SureCancelDialog reqPerDialog = new SureCancelDialog(this);
                        reqPerDialog.setContent(getString(R.string.common_scan_code_permisson_tips));
                        reqPerDialog.setCancelText(getString(R.string.common_cancle));
                        reqPerDialog.setSureText(getString(R.string.common_goto_setview));
                        // The settings prompt's buttons are handled by ScanCodePermissionListener,
                        // which holds this activity.
                        reqPerDialog.setConfirmListener(new ScanCodePermissionListener(this));
                        reqPerDialog.show();
                    }
                });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // i is the leftmost visible page and v the offset into the next one. With i == 0 and v <
        // 0.6, the track page still fills more than 40% of the pager; for example v = 0.5 leaves
        // half of each page visible, so the main fragment is told to dismiss its leader.
        if (i == 0 && v < 0.6) {
            if (mMainFragment != null && mMainFragment instanceof CurrentTagListener) {
                ((CurrentTagListener) mMainFragment).showLeaderDismiss();
            }
        }
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After publishing, the main fragment at index 1 is told to refresh and is brought to the
        // front. initFragment runs first in case the startup timer has not fired yet.
        if (intent.getBooleanExtra("publish_enter", false)) {
            if (mFragmentAdapter == null) {
                initFragment();
            }
            Fragment fragment = mFragmentAdapter.getFragment(1);
            if (fragment != null && fragment instanceof PublishListener) {
                ((PublishListener) fragment).onPublishComplate();
                ((MainBindingBase) binding).viewPager.setCurrentItem(1);
            }
        }

        // The "fragment" extra selects a pager page directly; -1 means the extra is absent and the
        // page is left alone.
        int position = intent.getIntExtra("fragment", -1);
        if (position != -1) {
            ((MainBindingBase) binding).viewPager.setCurrentItem(position);
        }

        // Tab switching applies only when page 1, the main fragment, was requested. The "subtab"
        // extra defaults to -1 when absent.
        if (position == 1) {
            int tag = intent.getIntExtra("tab", -1);
            if (tag != -1 && mMainFragment != null && mMainFragment instanceof CurrentTagListener) {
                ((CurrentTagListener) mMainFragment).changeCurrentTag(tag, intent.getIntExtra("subtab", -1));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceHelper preference = new PreferenceHelper(getApplication(), "data_perferences");
        // Account values are re-read on every resume so the flag reflects the newest purchases and
        // favourites.
        mLastHbId = Account.getCurrentAccount().getLastBuyPhotoId();
        mLastColPhotoId = Account.getCurrentAccount().getLastFavPhotoId();
        // Stored values default to 0 when never saved. Any positive account ID then exceeds them
        // and shows the flag; for example a stored 0 against an account value of 42 makes the flag
        // visible.
        long hbId = (long) preference.get("lastBuyPhotoID", 0L);
        long colPhotoId = (long) preference.get("lastColPhotoID", 0L);
        if (hbId < mLastHbId || colPhotoId < mLastColPhotoId) {
            View orderFlagView = ((MainBindingBase) binding).mineSlider.findViewById(R.id.order_flag);
            orderFlagView.setVisibility(View.VISIBLE);
        }
        if (Account.getCurrentAccount() != null && Account.getCurrentAccount().isPhotoGraph()) {
            View morePackageView = ((MainBindingBase) binding).mineSlider.findViewById(R.id.money_package);
            morePackageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSideEdge() {
        ((MainBindingBase) binding).drawerLayout.openDrawer(((MainBindingBase) binding).mineSlider);
    }

    public void showSlideTouchEnable(boolean isCanTouche) {
        ((MainBindingBase) binding).drawerLayout.setDrawLayoutCanTouche(isCanTouche);
    }

    @Override
    public void homePagerChange(int index) {
        ((MainBindingBase) binding).viewPager.setCurrentItem(index);
    }

    /**
     * On denial the outcome depends on mUpdateType: 1 on Wi-Fi still starts the update service, 2
     * shows the store prompt, and anything else does nothing.
     */
    @SuppressLint("CheckResult")
    private void requestPermissionDownload() {
        new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        opLocationService("com.renrilio.update.appupdate");
                    } else {
                        if (mUpdateType == 1 && BaseApplication.getCurrentNetType() == NetType.WIFI) {
                            opLocationService("com.renrilio.update.appupdate");
                        } else if (mUpdateType == 2) {
                            showOpenStoreTips();
                        }
                    }
                });
    }

    /**
     * Prefers an explicit intent resolved from the action and falls back to the bare action intent
     * when none resolves.
     */
    private void opLocationService(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        Intent eintent = ExplicitIntentUtils.resolveExplicitIntent(this, intent);
        if (eintent != null) {
            eintent = new Intent(eintent);
            startService(eintent);
        } else {
            startService(intent);
        }
    }

    //展示新版本提示
    private void showNewVersionTips() {
        // No prompt is shown without version info on the current account.
        VersionInfo version = Account.getCurrentAccount().getVersionInfo();
        if (version == null) return;
        if (mRxDialog == null) {
            SureCancelDialog reqPerDialog = new SureCancelDialog(this);
            reqPerDialog.setSureText(getString(R.string.common_app_update));
            reqPerDialog.setCancelText(getString(R.string.common_cancle));
            reqPerDialog.setCentered(false);
            reqPerDialog.setLogoResource(R.mipmap.common_app_version_update);
            reqPerDialog.setTitleText(getString(R.string.common_app_update_tips));
            reqPerDialog.setContent(getString(R.string.common_new_version_content, version.getVer(), version.getDesc(), version.getSize()));
            reqPerDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                @Override
                public void onCancleClick() {
                    // Only a mandatory update (type 2) closes the activity on cancel; other types
                    // just dismiss the dialog.
                    if (mUpdateType == 2) {
                        finish();
                    }
                }

                @Override
                public void onSureClick() {
                    requestPermissionDownload();
                }
            });
            mRxDialog = reqPerDialog;
        }
        if (!mRxDialog.isShowing()) {
            // Made non-cancelable each time before showing, so the user must pick one of the two
            // buttons.
            mRxDialog.setCancelable(false);
            mRxDialog.show();
        }
    }

    /**
     * Shown after a mandatory update is refused storage permission. Confirming asks for the
     * permission again and cancelling finishes, so the user cannot continue without updating.
     */
    private void showOpenStoreTips() {
        SureCancelDialog reqPerDialog = new SureCancelDialog(this);
        reqPerDialog.setSureText(getString(R.string.common_sure));
        reqPerDialog.setCancelText(getString(R.string.common_cancle));
        reqPerDialog.setContent(getString(R.string.common_must_open_store));
        reqPerDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onCancleClick() {
                finish();
            }

            @Override
            public void onSureClick() {
                requestPermissionDownload();
            }
        });
        reqPerDialog.setCancelable(false);
        reqPerDialog.show();
    }

    public void appUpdateListener() {
        ((MainViewModel) viewModel).getUpdateType().observe(this, integer -> {
            mUpdateType = integer;
            // Zero or negative update types, including the initial -1, never show the prompt.
            if (integer > 0) {
                showNewVersionTips();
            }
        });
    }

    public void registPushID() {
        // Push is resumed each time, but the alias is bound only when the account has a non-empty
        // user ID string.
        JPushInterface.resumePush(this);
        String mUserId = Account.getCurrentAccount().getUserIdStr();
        if (!TextUtils.isEmpty(mUserId)) {
            PushManager.PushMessageParams params = new PushManager.PushMessageParams();
            params.setAction(2);
            params.setAliasAction(true);
            params.setAlias(mUserId);
            PushManager.getInstance().handleAction(this, Account.getCurrentAccount().getUserId(), params);
        }
    }

    public void setUserData(UserHomeData mData) {
        this.mUserData = mData;
    }

    @Override
    protected void onDestroy() {
        NetworkMonitor.getInstance().unregister(this);
        // Fragments are released while the pager still exists, before the base class tears the
        // activity down.
        if (mFragmentAdapter != null) {
            mFragmentAdapter.releaseFragments(((MainBindingBase) binding).viewPager, getSupportFragmentManager());
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A full-screen video consumes the back key first and returns the player to its normal
            // size.
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            // Back on the track page (index 0) returns to the main page; on any other page the
            // task moves to the background.
            if (((MainBindingBase) binding).viewPager.getCurrentItem() == 0) {
                ((MainBindingBase) binding).viewPager.setCurrentItem(1);
            } else {
                onBackPressed();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Turns a link carrying a "~p" route parameter into an ARouter deep link, and falls back to a
     * web view when no route matches. Other http or https links open straight in a web view.
     */
    private void checkUrlMatchRuler(String url) throws Exception {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = URLDecoder.decode(url, "utf-8");
        // Captures the value of "~p" up to the next "&" or the end of the string.
        String ruler = "~p=([^&]*)(&|$)";
        Pattern pattern = Pattern.compile(ruler);
        Matcher matcher = pattern.matcher(url);
        boolean result = matcher.find();
        // Routing needs both a query part after "?" and a "~p" match. For example
        // "host/page?~p=/common/webview&id=5" gives imageUrl "/common/webview" and the query
        // "~p=/common/webview&id=5".
        if (url.split("\\?") != null && url.split("\\?").length >= 2 && result) {
            if (result) {
                final String fullUrl = URLDecoder.decode(url, "utf-8");
                imageUrl = matcher.group(1);
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageUrl = Uri.decode(imageUrl);
                }
                StringBuilder appUrl = new StringBuilder();
                appUrl.append("snowapp://app.snowapp.example");
                appUrl.append(imageUrl);
                // If the route already has a query, the link's query is joined with "&" unless the
                // route ends with one. For example "/a/b?x=1" becomes "/a/b?x=1&" followed by the
                // query. A route without "?" gets "?" and then the query.
                if (imageUrl.contains("?")) {
                    if (!imageUrl.endsWith("&")) {
                        appUrl.append("&");
                    }
                    appUrl.append(url.split("\\?")[1]);
                } else {
                    appUrl.append("?");
                    appUrl.append(url.split("\\?")[1]);
                }
                // For the web view route, the original link is added as an encoded "url"
                // parameter, with "~p" renamed to "p". In the example above that appends "&url="
                // plus the encoded "host/page?p=/common/webview&id=5".
                if ("/common/webview".equals(imageUrl)) {
                    String str = url.replaceAll("~p", "p");
                    appUrl.append("&url=");
                    appUrl.append(URLEncoder.encode(str, "utf-8"));
                }
                Uri uri = Uri.parse(appUrl.toString());
                ARouter.getInstance().build(uri).navigation(this, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        // No registered route matched, so the decoded link is opened as a web
                        // page.
                        LinkRouter.getInstance().openWebView(fullUrl);
                    }

                    @Override
                    public void onArrival(Postcard postcard) {

                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        // An interceptor blocked the navigation, so the route path held in
                        // imageUrl is passed to the web view.
                        LinkRouter.getInstance().openWebView(imageUrl);
                    }
                });
            }
            return;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            LinkRouter.getInstance().openWebView(url);
        }
    }
}
