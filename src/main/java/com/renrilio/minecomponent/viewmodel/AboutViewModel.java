/*
 * On construction, it fills the version text from the local version name and checks for a newer
 * version. The check uses the version info cached on the current Account, or starts a check
 * service when there is none. It also opens four web pages, each built from the configured host
 * URL, through the shared webview route.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.version.VersionInfo;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.minecomponent.R;

/**
 * View model for the about page; it shows the local version name and whether a newer version exists.
 */
public class AboutViewModel extends BaseViewModel {
    /**
     * Bound text, formatted from a string resource with the local version name; it starts empty
     * until the constructor sets it.
     */
    public ObservableField<String> version = new ObservableField<>("");
    /**
     * Starts false and changes only when applyVersionInfo runs with non-null version info.
     */
    public ObservableField<Boolean> hasNewVersion = new ObservableField<>(false);

    public AboutViewModel(Application application) {
        super(application, new DisposableHolder());
        version.set(getApplication().getString(R.string.common_renrilio_version, CommonUtils.getVersionName(getApplication())));
        // The check runs only after version is set, so the text is ready even if the check returns
        // early.
        requestVersionCheck();
    }

    /**
     * 根据版本响应参数来设置是否最新版本
     * @param versionInfo 版本参数
     */
    private void applyVersionInfo(VersionInfo versionInfo) {
        if (versionInfo != null) {
            String serviceVer = versionInfo.getVer();
            String serviceMin = !TextUtils.isEmpty(versionInfo.getMin()) ? versionInfo.getMin() : "";
            String locVer = CommonUtils.getVersionName(getApplication());
            // The flag turns true only when isVersionNewer reports the server version as newer
            // than the local one; an equal or older version resets it to false.
            if (CommonUtils.isVersionNewer(locVer, serviceVer)) {
                hasNewVersion.set(true);
            } else {
                hasNewVersion.set(false);
            }
        }
    }

    public boolean hasNewVersion() {
        // Reads the observable field's current value; it is initialised to false and only ever set
        // to true or false, so it has a value to unbox.
        return hasNewVersion.get();
    }

    /**
     * 请求检查版本是否最新
     */
    public void requestVersionCheck() {
        // With no cached version info, the check is handed to a service started by action name
        // within this app's own package. The flag is not updated in this call, so it keeps its
        // previous value.
        VersionInfo versionInfo = Account.getCurrentAccount().getVersionInfo();
        if (versionInfo ==  null) {
            Intent intent = new Intent();
            String packageName = getApplication().getPackageName();
            intent.setPackage(packageName);
            intent.setAction("com.renrilio.service.CheckVersionService");
            getApplication().startService(intent);
        } else {
            // Cached info is applied only while its hasChecked flag is false; info already marked
            // checked leaves the flag unchanged.
            if (!versionInfo.isHasChecked()) {
                applyVersionInfo(versionInfo);
            }
        }
    }

    /**
     * Each open method appends a fixed path to the host URL and navigates to the "/common/webview"
     * route with it as the "url" extra. The View argument is not read.
     */
    public void openContactUs(View view) {
        String url = UrlConfig.getInstance(BaseApplication.getAppContext()).getHostUrl() + "/upload_renrilio/u/h5/gskshr/contactus.html";
        ARouter.getInstance().build("/common/webview")
                .withString("url", url).navigation();
    }

    public void openRegulation(View view) {
        String url = UrlConfig.getInstance(BaseApplication.getAppContext()).getHostUrl() + "/upload_renrilio/u/h5/gskshr/regulation.html";
        ARouter.getInstance().build("/common/webview")
                .withString("url", url).navigation();
    }

    public void openPrivacy(View view) {
        String url = UrlConfig.getInstance(BaseApplication.getAppContext()).getHostUrl() + "/upload_renrilio/u/h5/gskshr/privacy.html";
        ARouter.getInstance().build("/common/webview")
                .withString("url", url).navigation();
    }

    public void openAgreement(View view) {
        String url = UrlConfig.getInstance(BaseApplication.getAppContext()).getHostUrl() + "/upload_renrilio/u/h5/gskshr/agreement.html";
        ARouter.getInstance().build("/common/webview")
                .withString("url", url).navigation();
    }

}
