/*
 * Runs the main screen. initData sets up the preference store, ARouter injection and EventBus. Two
 * seconds later it registers a push alias, asks the view model for the home ad, version info, app
 * config and user info, and starts chat setup. LiveData observers turn those results into UI: a
 * new ad icon is shown once in a dialog, and a positive update type opens the update dialog, whose
 * confirm path asks for storage permission and starts the update service. An AppConfEvent can
 * offer a test build at most once per 48 hours, and only while no regular update is pending.
 * mUpdateType is shared by the update observer and the permission and dialog callbacks, so its
 * latest value decides what cancel and a permission denial do.
 */
package com.renrilio.android.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.android.R;
import com.renrilio.android.databinding.MainLinearBindingBase;
import com.renrilio.android.share.PushManager;
import com.renrilio.android.viewmodel.MainViewModel;
import com.renrilio.goskibase.basebean.events.AppConfEvent;
import com.renrilio.goskibase.basebean.parsedata.AppConfDat;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.version.VersionInfo;
import com.renrilio.goskibase.callback.TagEditCallback;
import com.renrilio.goskibase.unread.ChatHelper;
import com.renrilio.goskibase.unread.CurrentTagListener;
import com.renrilio.goskibase.unread.PublishListener;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ExplicitIntentUtils;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.UrlSigner;
import com.renrilio.goskibase.widget.AdDialog;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.dialog.VersionUpdateDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/main")
public class NewMainActivity extends GsBaseActivity<MainViewModel, MainLinearBindingBase> {



    /**
     * Built on first need and then reused, so later positive update types only show it again when
     * it is hidden.
     */
    private BaseDialog mRxDialog;
    /**
     * Last update type seen from the view model, and -1 until the first value arrives. The cancel
     * handler and the permission result read it when they run, so they act on the latest type, not
     * on the one seen when the dialog was built.
     */
    private int mUpdateType = -1;
    /**
     * Preference store named user_perferences, created in initData, so every observer and event
     * handler that reads it depends on initData having run first.
     */
    PreferenceHelper perferencesUtils;
    BaseDialog rxVersionUpdateDialog;
   /**
    * Filled from the route's extras by ARouter.inject in initData; when it is non-empty it is
    * opened once as a link at startup.
    */
   @Autowired
    String  adUrl;
    String imageUrl = "";

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initData() {
        perferencesUtils = new PreferenceHelper(
                getApplicationContext(),
                "user_perferences");
        // Injection must come before adUrl is read below; until then adUrl is still null.
        ARouter.getInstance().inject(this);
        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        //延时2秒后注册推送并请求数据
        binding.linearLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted on linearLayout, so it runs on the main thread once the view is attached
                // and the delay has passed.
                registPushID();
                // Each request feeds a LiveData; the observers that consume them are registered
                // synchronously further down in initData, so they are in place before this delayed
                // block fires.
                requestData();
                //初始化im
                TagEditCallback tagEditCallback = new ChatHelper();
                // The calls run in cancel, save, edit order; only onTagEdit receives the current
                // account's user id and IM token.
                tagEditCallback.onTagCancel();
                tagEditCallback.onTagSave();
                tagEditCallback.onTagEdit(Account.getCurrentAccount().getUserIdStr(),Account.getCurrentAccount().getImToken());
            }
        }, 2000);

        FileUtils.createParentDirectories(FileUtils.getExternalStorageRoot().getAbsolutePath() + "/download/");

        //检查新版本
        appUpdateListener();

        //跳转页面
        try {
            // Any exception from link handling is printed and swallowed, so a bad adUrl cannot
            // stop initObserver from being registered below.
            if(!TextUtils.isEmpty(adUrl)) {
                LinkRouter.getInstance().handleLink(NewMainActivity.this, adUrl);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        initObserver();
    }

    private void initObserver(){
        // A null model or an empty icon shows nothing; otherwise the ad is shown only when the MD5
        // of the icon URL differs from the MD5 of the value stored under home_ad.
        viewModel.getHomeAd().observe(this, model -> {
            String lastAd = (String) perferencesUtils.get("home_ad", "");
            if (model != null && !TextUtils.isEmpty(model.getIcon()) && !UrlSigner.md5(lastAd).equals(UrlSigner.md5(model.getIcon()))) {
                // The icon URL is saved inside the load callback, so it is recorded only when that
                // callback runs, and an ad whose image never arrives is tried again next time.
                GlideUtils.loadDrawableWithoutCircle(this, model.getIcon(), resource -> {
                    AdDialog adDialog = new AdDialog(NewMainActivity.this);
                    perferencesUtils.put("home_ad", model.getIcon());
                    adDialog.getWindow().setBackgroundDrawableResource(R.drawable.common_transparent_bg);
                    adDialog.show();
                    adDialog.setAdData(model, resource);



                });
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.app_activity_new_main;
    }

    public void appUpdateListener(){
        // Every value is stored in mUpdateType; only a value above zero opens the update dialog,
        // while zero or a negative value is just recorded.
        viewModel.getUpdateType().observe(this, integer -> {
            mUpdateType = integer;
            if (integer > 0) {
                showNewVersionTips();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
       // The two extras are handled independently and can both apply to one intent; with no
       // main_fragment, both checks fail because instanceof is false for null.
       boolean isPublishing = intent.getBooleanExtra("publish_enter",false);
       Fragment fragment = getSupportFragmentManager().findFragmentByTag("main_fragment");
       if(isPublishing&&fragment!=null&&fragment instanceof PublishListener){
           ((PublishListener)fragment).onPublishComplate();
       }
       // Example: an intent with tab 1 and no subtab calls changeCurrentTag(1, -1); a tab of -1 or
       // a missing tab extra skips this step.
       int currentTab= intent.getIntExtra("tab", -1);
       if(currentTab!=-1&&fragment instanceof CurrentTagListener){
           ((CurrentTagListener)fragment).changeCurrentTag(currentTab,intent.getIntExtra("subtab", -1));
       }
    }

    /**
     * The four requests fire back to back without waiting for each other; their results come back
     * through the view model.
     */
    private void requestData() {
        viewModel.requestHomeAd();
        viewModel.requestVersionInfo();
        viewModel.requestAppConf();
        viewModel.requestUserInfo();
    }
    @Override
    protected void onResume() {
        super.onResume();
        getSupportFragmentManager().findFragmentByTag("main_fragment");
        // Runs any fragment transactions still queued, so lookups by tag after resume see them
        // applied.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so this activity and
        // its state stay alive.
        moveTaskToBack(true);
    }

    @SuppressLint("CheckResult")
    private void requestPermissionDownload() {
        requestPermissionDownload(false);
    }

    /**
     * Builds an intent for the action and, when ExplicitIntentUtils resolves one, switches to an
     * explicit copy, since Android rejects implicit service intents from API 21. On API 26 and
     * later the service is started as a foreground service, which must then call startForeground
     * promptly.
     */
    private void opLocationService(boolean isTestVersion,String action){
        Intent locationService = new Intent();
        locationService.setAction(action);
        Intent eintent = ExplicitIntentUtils.resolveIntent(this,locationService);
        if(eintent!=null){
            locationService = new Intent(eintent);
        }
        locationService.putExtra("isTestVersion",isTestVersion);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startForegroundService(locationService);
        else
            startService(locationService);
    }

    /**
     * 显示升级框
     */
    private void showNewVersionTips(){
        // Version details come from the current account, not from the observed value; without them
        // no dialog appears even though the type is positive.
        final VersionInfo info = Account.getCurrentAccount().getVersionInfo();
        if(info==null){
            return ;
        }
        if (mRxDialog == null) {
            VersionUpdateDialog dialog = new VersionUpdateDialog(this);
            dialog.setSureText(getString(R.string.common_app_update));
            dialog.setCancelText(getString(R.string.common_cancle));
            dialog.setCentered(false);
            dialog.setLogoResource(R.mipmap.common_app_version_update);
            dialog.setTitleText(getString(R.string.common_app_update_tips));
            // The format arguments are version, description and size, in that order, matching the
            // string resource's placeholders.
            dialog.setContent(getString(R.string.common_new_version_content, info.getVer(), info.getDesc(), info.getSize()));
            dialog.setConfirmListener(new BaseDialog.ConfirmListener() {

                @Override
                public void onCancleClick() {
                    // Only type 2 closes the activity on cancel; any other type leaves it open.
                    if(mUpdateType == 2){
                        finish();
                    }
                }

                @Override
                public void onSureClick() {
                    requestPermissionDownload();
                }
            });
            mRxDialog = dialog;
        }
        // Not cancelable, so neither back nor an outside tap dismisses it; the user has to press a
        // button.
        if (!mRxDialog.isShowing()) {
            mRxDialog.setCancelable(false);
            mRxDialog.show();
        }
    }

    /**
     * Reached only after storage permission is denied with type 2. Cancel closes the activity and
     * confirm asks for the permission again, so the user returns here until they grant it or
     * leave.
     */
    private void showOpenStoreTips(){
       SureCancelDialog sureCancelDialog = new SureCancelDialog(this);
        sureCancelDialog.setSureText(getString(R.string.common_sure));
        sureCancelDialog.setCancelText(getString(R.string.common_cancle));
        sureCancelDialog.setContent(getString(R.string.common_must_open_store));
        sureCancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onCancleClick() {
                finish();
            }

            @Override
            public void onSureClick() {
                requestPermissionDownload();
            }
        });
        sureCancelDialog.setCancelable(false);
        sureCancelDialog.show();
    }

    /**
     * A test build starts the update service whatever the answer. Otherwise a grant starts it, a
     * denial still starts it for type 1 on WiFi, and a denial with type 2 shows the store prompt.
     * Example: type 1 on mobile data with the permission denied does nothing.
     */
    @SuppressLint("CheckResult")
    private void requestPermissionDownload(boolean isTestVersion){
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one result per requested name, so with a single name the lambda runs
        // once per request.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (isTestVersion){
                opLocationService(true,"com.renrilio.update.appupdate");
            }else{
                if (permission.granted){
                    opLocationService(false,"com.renrilio.update.appupdate");
                }else{
                    if (mUpdateType == 1&&BaseApplication.getCurrentNetType()== NetType.WIFI){//非强制升级
                        opLocationService(false,"com.renrilio.update.appupdate");
                    }else {//弹窗提示，让用户去开启权限
                        if(mUpdateType == 2){
                            showOpenStoreTips();
                        }
                    }
                }
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppConfEvent event){
        // A pending regular update, meaning a type above zero, suppresses the test-build offer.
        if(viewModel.getUpdateType().getValue()>0){
            return;
        }
        // Read back as a long; it is 0 when the dialog has never been shown, which always passes
        // the 48-hour check.
        long lastTestVersionTipTime =
                (long)perferencesUtils.get("lastShowTestVersionDialogTime",0l);
        // Needs the config, its bean and its test version to be present, the test version to be
        // newer than the installed version name, and more than 48*60*60*1000 = 172,800,000 ms
        // since the last showing; that product fits in an int.
        if(event.getAppConfDat()!=null&&event.getAppConfDat().getAppConfBean()!=null&&
                event.getAppConfDat().getAppConfBean().getTestVersion()!=null&&CommonUtils.isVersionNewer(CommonUtils.getVersionName(getApplication()),event.getAppConfDat().getAppConfBean().getTestVersion().getVersion())&&
                System.currentTimeMillis()-lastTestVersionTipTime> 48*60*60*1000){
            // The bean is cached on the account only when the dialog is about to be shown.
            Account.getCurrentAccount().setAppConfBean(event.getAppConfDat().getAppConfBean());
            showTestVersionDialog(event.getAppConfDat());
        }
    }

    private void showTestVersionDialog(AppConfDat appConfDat){
        // The timestamp is written before the dialog is shown, so the 48-hour window starts even
        // if the user cancels.
        perferencesUtils.put("lastShowTestVersionDialogTime",System.currentTimeMillis());
        VersionUpdateDialog dialog = new VersionUpdateDialog(this);
        dialog.setSureText(getString(R.string.common_app_join_test));
        dialog.setCancelText(getString(R.string.common_cancle));
        dialog.setCentered(false);
        dialog.setLogoResource(R.mipmap.common_app_version_update);
        // Uses a fixed string when the server title is empty.
        dialog.setTitleText(TextUtils.isEmpty(appConfDat.getAppConfBean().getTestVersion().getTitle())?getString(R.string.common_app_update_test_channel_tips):appConfDat.getAppConfBean().getTestVersion().getTitle());
        dialog.setContent(getString(R.string.common_new_version_content1, appConfDat.getAppConfBean().getTestVersion().getVersion(), appConfDat.getAppConfBean().getTestVersion().getContent()));
        dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onSureClick() {
                requestPermissionDownload(true);
            }

            @Override
            public void onCancleClick() {

            }
        });
        rxVersionUpdateDialog = dialog;
        if (!rxVersionUpdateDialog.isShowing()) {
            rxVersionUpdateDialog.setCancelable(false);
            rxVersionUpdateDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so that no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // If the video player is in full-window mode, back only leaves that mode and the
                // key is consumed.
                if (GSYVideoManager.backFromWindowFull(this)) {
                    return true;
                }
                // Otherwise the task moves to the background through onBackPressed, and false is
                // returned without calling super.
                onBackPressed();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void registPushID(){
        // Push is resumed in every case; an empty user id stops here, without setting an alias.
        JPushInterface.resumePush(this);
        String userId = Account.getCurrentAccount().getUserIdStr();
        if (!TextUtils.isEmpty(userId)) {
            PushManager.PushMessageParams params = new PushManager.PushMessageParams();
            // The alias is the string id, while handleAction receives the account's getUserId
            // value separately.
            params.setAction(2);
            params.setAliasAction(true);
            params.setAlias(userId);
            PushManager.getInstance().handleAction(this, Account.getCurrentAccount().getUserId(),params);
        }
    }

}
