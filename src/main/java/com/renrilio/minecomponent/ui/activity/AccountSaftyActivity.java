/*
 * Lists the account's bound login platforms and an unregister entry, and reloads bind status from
 * the view model on every resume. Tapping an item whose switch is on asks to unbind that platform,
 * and a toast refuses this when it is the only binding. Tapping an item whose switch is off passes
 * the platform to the view model, and each platform the view model posts back opens a confirmation
 * dialog before authorizing. Unregistering begins with requestUnregister and an empty code; each
 * check value the view model posts opens a dialog whose input goes back through requestUnregister.
 */
package com.renrilio.minecomponent.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.viewmodel.AccountSaftyViewModel;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.dialog.UpdateCodeDialog;
import com.renrilio.goskibase.widget.setting.CustomSettingItemListener;
import com.renrilio.goskibase.widget.setting.CustomSettingItemView;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.AccountSaftyBinding;

@Route(path = "/mine/accountsafty")
public class AccountSaftyActivity extends GsBaseActivity<AccountSaftyViewModel, AccountSaftyBinding> implements CustomSettingItemListener {
    /**
     * Replaced each time the check-value event opens a new code dialog.
     */
    UpdateCodeDialog unRegistUserDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_fragment_account_safty;
    }

    @Override
    public void initData() {
        binding.accountSwitchItem.setOnItemClicListener(this);
        // The switch views are disabled for direct use, and each item's click goes to
        // onItemClickListener, which reads the switch state to choose between binding and
        // unbinding.
        binding.accountSwitchItem.setSwithViewEnable(false);

        binding.phoneSwitchItem.setOnItemClicListener(this);
        binding.phoneSwitchItem.setSwithViewEnable(false);

        binding.emailSwitchItem.setOnItemClicListener(this);
        binding.emailSwitchItem.setSwithViewEnable(false);

        binding.wechatSwitchItem.setOnItemClicListener(this);
        binding.wechatSwitchItem.setSwithViewEnable(false);

        binding.unregisterItem.setOnItemClicListener(this);

        initObservable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the switch states show bindings that changed while the activity
        // was in the background.
        viewModel.reloadBindStatus();
    }

    private void initObservable() {
        // Each platform posted by the view model opens a confirmation dialog; the label in it
        // comes from the view model, and confirming authorizes the posted platform.
        viewModel.getPlatformEvent().observe(this, platform -> {
            showOpenBindTips(viewModel.getPlatformLabel(), platform);
        });
        // Each check value posted opens a fresh code dialog that shows it; the typed value goes to
        // requestUnregister, the same call the unregister item makes with an empty code.
        viewModel.getUnregistChk().observe(this, chk-> {
            UpdateCodeDialog updateDialog = new UpdateCodeDialog(this);
            updateDialog.setContent(getString(R.string.mine_show_chk_code, chk));
            updateDialog.setCancelText(getString(R.string.common_cancle));
            updateDialog.setSureText(getString(R.string.common_sure));
            updateDialog.setInputListener((v, value)->{
                viewModel.requestUnregister(value);
            });
            unRegistUserDialog = updateDialog;
            updateDialog.show();
        });
    }

    private void showOpenBindTips(String platform, Platform currentPlatform) {
        SureCancelDialog sureCancelDialog = new SureCancelDialog(this);
        // Strings come from the base module's resources through the application context.
        sureCancelDialog.setSureText(getApplication().getString(com.renrilio.goskibase.R.string.common_sure));
        sureCancelDialog.setCancelText(getApplication().getString(com.renrilio.goskibase.R.string.common_cancle));
        sureCancelDialog.setContent(getApplication().getString(com.renrilio.goskibase.R.string.common_platform_had_binding, platform));
        sureCancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onCancleClick() {
            }

            @Override
            public void onSureClick() {
                viewModel.authorizePlatform(currentPlatform);
            }
        });
        sureCancelDialog.show();
    }


    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onItemClickListener(View view) {
        // The cast assumes every item registered with this listener is a CustomSettingItemView;
        // its switch state selects either the unbind path or the bind and unregister path.
        if (((CustomSettingItemView)view).getSwitchStatus()) {
            // Unbinding is refused when the view model reports no more than one binding, so the
            // last binding cannot be removed here.
            if (!viewModel.hasMultipleBindings()) {
                ToastHelper.showToast(this, getString(R.string.common_unbind_platform_error_tips));
                return;
            }

            SureCancelDialog sureCancelDialog = new SureCancelDialog(this);
            sureCancelDialog.setTitleText(getString(R.string.common_unbind_platform_tips));
            sureCancelDialog.setCancelText(getString(R.string.common_cancle));
            sureCancelDialog.setSureText(getString(R.string.common_sure));
            sureCancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                @Override
                public void onCancleClick() {
                }

                @Override
                public void onSureClick() {
                    // Platform objects are created at confirmation time from the clicked view's
                    // id; ids other than these four bind items do nothing.
                    if (view.getId() == R.id.bind_qq) {
                        viewModel.unbindPlatform(new QQ());
                    } else if (view.getId() == R.id.bind_facebook) {
                        viewModel.unbindPlatform(new Facebook());
                    } else if (view.getId() == R.id.bind_wechat) {
                        viewModel.unbindPlatform(new Wechat());
                    } else if (view.getId() == R.id.bind_sina) {
                        viewModel.unbindPlatform(new SinaWeibo());
                    }
                }
            });
            sureCancelDialog.show();
        } else {
            if (view.getId() == R.id.bind_qq) {
                viewModel.onPlatformClick(new QQ());
            } else if (view.getId() == R.id.bind_facebook) {
                viewModel.onPlatformClick(new Facebook());
            } else if (view.getId() == R.id.bind_wechat) {
                viewModel.onPlatformClick(new Wechat());
            } else if (view.getId() == R.id.bind_sina) {
                viewModel.onPlatformClick(new SinaWeibo());
            } else if (view.getId() == R.id.unregist_renrilio) {
                // Called here with an empty code; the code typed into the check-value dialog goes
                // through the same method.
                viewModel.requestUnregister("");
            }
        }

    }

    /**
     * Not used, because all handling goes through item clicks.
     */
    @Override
    public void onSwitchStatusChange(View view, boolean status) {

    }

    @Override
    public void onRadioStatusChange(View view, boolean status) {

    }
}
