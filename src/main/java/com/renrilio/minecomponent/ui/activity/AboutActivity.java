/*
 * Shows the about screen bound to AboutViewModel. Tapping the version row starts the update
 * service when the view model reports a new version, and otherwise shows a toast. The second tap
 * on the app icon copies the current account's guk to the clipboard. The service is started by
 * action name, turned into an explicit intent when the helper can resolve one, and started as a
 * foreground service on API 26 and up. Setting-item clicks open mine pages chosen by view id.
 */
package com.renrilio.minecomponent.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ExplicitIntentUtils;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.setting.CustomSettingItemListener;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.AboutBinding;
import com.renrilio.minecomponent.viewmodel.AboutViewModel;

/**
 * 关于界面
 */
@Route(path = "/mine/about")
public class AboutActivity extends GsBaseActivity<AboutViewModel, AboutBinding> implements CustomSettingItemListener {

    /**
     * Counts icon taps for the life of the activity; only the value 2 triggers the copy, so the
     * third and later taps do nothing.
     */
    int clickTimes = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_fragment_about;
    }

    @Override
    public void initData() {
        binding.newVersionLayout.setOnClickListener(v -> {
            // The update service starts when hasNewVersion() is true, and the toast shows otherwise.
            if (viewModel.hasNewVersion()) {
                opLocationService("com.renrilio.update.appupdate");
            } else {
                ToastHelper.showAlert(this, getString(R.string.common_current_is_new));
            }
        });

        binding.appIcon.setOnClickListener(v -> {
            clickTimes++;
            if (clickTimes == 2) {
                setClipBoardContent(Account.getCurrentAccount().getGuk());
                ToastHelper.showAlert(AboutActivity.this, "复制成功");
            }
        });
    }


    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    /**
     * 启动指定 action 的服务
     */
    private void opLocationService(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // When the helper returns an intent, it replaces the plain action intent; on null, the
        // action-only intent is started as it is.
        Intent dataIntent = ExplicitIntentUtils.createExplicitIntent(this, intent);
        if (dataIntent != null) {
            intent = new Intent(dataIntent);
        }
        // API 26 is Android 8.0, where a service started while the app may be in the background
        // has to go through startForegroundService.
        if (Build.VERSION.SDK_INT >= 26) {
            //android8.0启动服务方式
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private void setClipBoardContent(String content) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        if (cm != null) {
            ClipData mClipData = ClipData.newPlainText("", content);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
        }
    }

    @Override
    public void onItemClickListener(View view) {
        // Each matching setting id opens its route through ARouter; any other id does nothing.
        if (view.getId() == R.id.setting_toeditprofile) {
            ARouter.getInstance().build("/mine/editprofile").navigation();
        } else if (view.getId() == R.id.setting_toaccountsafty) {
            ARouter.getInstance().build("/mine/accountsafty").navigation();
        } else if (view.getId() == R.id.setting_tomsgpush) {
            ARouter.getInstance().build("/mine/msgpush").navigation();
        } else if (view.getId() == R.id.setting_toprivacy) {
            ARouter.getInstance().build("/mine/privacysetting").navigation();
        } else if (view.getId() == R.id.setting_toprivacy) {
            ARouter.getInstance().build("/mine/msgpush").navigation();
        }
    }

    /**
     * Switch and radio changes need no handling on this screen; only item clicks are acted on.
     */
    @Override
    public void onSwitchStatusChange(View view, boolean status) {

    }

    @Override
    public void onRadioStatusChange(View view, boolean status) {

    }
}
