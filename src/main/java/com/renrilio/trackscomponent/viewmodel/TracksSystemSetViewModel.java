/*
 * Backs a settings screen for keeping track recording alive. On construction it copies auto-start
 * and sleep availability and their tips from the AutoStartManager singleton into bindable fields,
 * and checks whether the app is exempt from battery optimization. The click handlers open the
 * matching system pages, either through AutoStartManager or through a battery-optimization request
 * intent.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.ObservableField;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.utils.autostart.AutoStartManager;

public class TracksSystemSetViewModel extends BaseViewModel {
    AutoStartManager settingsHelper;
    public ObservableField<Boolean> recordEnabled = new ObservableField<>(true);
    public ObservableField<Boolean> autoPauseEnabled = new ObservableField<>(true);
    public ObservableField<String> trackNameText = new ObservableField<>("");
    public ObservableField<String> trackDescText = new ObservableField<>("");
    /**
     * True from API 23, the first level with battery optimization.
     */
    public ObservableField<Boolean> batteryOptimizeSupported = new ObservableField<>(true);
    public ObservableField<String> batteryTipText = new ObservableField<>("");

    public TracksSystemSetViewModel(Application application) {
        super(application, new DisposableHolder());
        initSettings();
    }


    private void initSettings() {
        settingsHelper = AutoStartManager.getInstance(getApplication());
        recordEnabled.set(settingsHelper.isAutoStartAvailable());
        autoPauseEnabled.set(settingsHelper.isSleepAvailable());
        trackNameText.set(settingsHelper.getAutoStartTip());
        trackDescText.set(settingsHelper.getSleepTip());
        batteryOptimizeSupported.set(Build.VERSION.SDK_INT >= 23);

        batteryTipText.set(getApplication().getString(isBatteryOptimizationIgnored() ? R.string.tracks_battery_set_tips_close : R.string.tracks_battery_set_tips_open));
    }

    @SuppressLint("NewApi")
    public final boolean isBatteryOptimizationIgnored() {
        Object powerService = getApplication().getSystemService(Context.POWER_SERVICE);
        PowerManager powerManager = powerService instanceof PowerManager ? (PowerManager) powerService : null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && powerManager != null) {
            return powerManager.isIgnoringBatteryOptimizations("com.renrilio.gosking");
        }
        return true;
    }

    public void onBatteryOptimizationClick(View view) {
        if (!isBatteryOptimizationIgnored()) {
            //如果要直接跳转系统电池优化setting页面，可以用此方法
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.fromParts("package", "com.renrilio.gosking", null));
            // NEW_TASK is required because the activity is started from the application context
            // rather than an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            getApplication().startActivity(intent);


            // This runs right after startActivity returns, so it reflects the state before the
            // user answers the system dialog.
            batteryTipText.set(getApplication().getString(isBatteryOptimizationIgnored() ? R.string.tracks_battery_set_tips_close : R.string.tracks_battery_set_tips_open));
        }
    }

    public void onFirstItemClick(View view) {
        //休眠状态调到系统权限设置页面
        settingsHelper.openSleepSettings();
    }

    public void onSecondItemClick(View view) {
        //后台记录弹窗或跳转权限页面,不同品牌手机权限页面不一样
        settingsHelper.openAutoStartSettings();
    }
}
