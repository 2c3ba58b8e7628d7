/*
 * Wires every settings row to this activity as its click and switch listener and routes each row
 * tap to a target path. The Wi-Fi autoplay switch is kept in the "data_perferences" store under
 * "wifiAutoPlay". A true value on the view model's logout LiveData opens a confirm dialog. On
 * confirm, the chat client logs out, the stored account is cleared, the login screen opens and
 * this activity finishes. The preferences field is created in initData, so the switch callback
 * relies on initData having run first.
 */
package com.renrilio.minecomponent.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.hyphenate.chat.EMClient;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.viewmodel.SettingViewModel;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.setting.CustomSettingItemListener;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.SettingBaseBinding;

/**
 * Settings: entries to edit profile, account safety, push, privacy and about, the Wi-Fi autoplay
 * switch, clearing the image cache and logging out.
 */
@Route(path = "/mine/setting")
public class SettingActivity extends GsBaseActivity<SettingViewModel, SettingBaseBinding> implements CustomSettingItemListener {

    private PreferenceHelper preferences;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_fragment_setting;
    }

    @Override
    public void initData() {
        // The same store name that the "mine" tab uses for its photo and coupon ids, so the name
        // string must match exactly.
        preferences = new PreferenceHelper(this, "data_perferences");
        // The listener must be this activity so that item taps land in onItemClickListener.
        binding.editProfile.setOnItemClicListener(this);
        binding.accountSafety.setOnItemClicListener(this);
        binding.msgPush.setOnItemClicListener(this);
        binding.privacy.setOnItemClicListener(this);
        binding.aboutRenrilio.setOnItemClicListener(this);
        binding.clearMemoryCache.setOnItemClicListener(this);
        binding.wifiAutoPlay.setOnItemClicListener(this);
        // The default true keeps autoplay on until the user switches it off. The cast expects the
        // stored value to be a Boolean.
        binding.wifiAutoPlay.setSwitchStatus((Boolean) preferences.get("wifiAutoPlay", true));

        viewModel.getLogoutLiveData().observe(this, logout -> {
            // Only a true value opens the dialog; null and false do nothing.
            if (logout != null && logout) {
                showLogoutDialog();
            }
        });
    }

    private void showLogoutDialog() {
        SureCancelDialog dialog = new SureCancelDialog(this);
        dialog.setContent(getString(R.string.mine_logout_tips));
        dialog.setCancelText(getString(R.string.common_cancle));
        dialog.setSureText(getString(R.string.common_sure));
        dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onSureClick() {
                // The chat login and the stored account go first; the login screen starts clean.
                EMClient.getInstance().logout(true);
                Account.getCurrentAccount().clearUserInfo();
                LinkRouter.getInstance().openLogin();
                // Finishing drops this screen, so the settings of the logged-out account are not
                // left under the login screen.
                finish();
            }

            @Override
            public void onCancleClick() {
            }
        });
        dialog.show();
    }

    @Override
    public void onItemClickListener(View v) {
        // Rows are told apart only by view id, so these ids must match the layout. The Wi-Fi row's
        // tap matches no branch here; its change arrives in onSwitchStatusChange.
        if (v.getId() == R.id.setting_toeditprofile) {
            ARouter.getInstance().build("/mine/editprofile").navigation();
        } else if (v.getId() == R.id.setting_toaccountsafty) {
            ARouter.getInstance().build("/mine/accountsafty").navigation();
        } else if (v.getId() == R.id.setting_tomsgpush) {
            ARouter.getInstance().build("/mine/msgpush").navigation();
        } else if (v.getId() == R.id.setting_toprivacy) {
            ARouter.getInstance().build("/mine/privacysetting").navigation();
        } else if (v.getId() == R.id.setting_about_renrilio) {
            ARouter.getInstance().build("/mine/about").navigation();
        } else if (v.getId() == R.id.clear_memory_cache) {
            // Only Glide's memory cache is cleared, and the success toast always follows.
            GlideUtils.clearGlideMemory(this);
            ToastHelper.showToast(this, getString(R.string.mine_clear_cache_success));
        }
    }

    @Override
    public void onSwitchStatusChange(View v, boolean status) {
        if (v.getId() == R.id.wifi_auto_play) {
            // Written on every change, so initData reads the new value back on the next visit.
            preferences.put("wifiAutoPlay", status);
        }
    }

    @Override
    public void onRadioStatusChange(View v, boolean status) {

    }
}
