/*
 * Screen that requests and enters a check code for the phone number passed in by route, with the
 * title chosen by the check type. initData injects the extras and sets the title and tip text. It
 * then hands the country code, phone and type to RequestCheckCodeViewModel, disables sending and
 * requests a code at once. Observers toggle the resend text on each send result and hide the
 * keyboard when the code is complete. When the view model fires its register event, they show a
 * dialog whose confirm returns to the login screen.
 */
package com.renrilio.logincomponent.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.dialog.CommonSureDialog;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.binding.RequestCheckCodeBindingBase;
import com.renrilio.logincomponent.viewmodel.RequestCheckCodeViewModel;
import com.gyf.immersionbar.ImmersionBar;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/login/checkCode")
public class RequestCheckCodeActivity extends GsBaseActivity<RequestCheckCodeViewModel, RequestCheckCodeBindingBase> implements CancelAdapt {

    /**
     * Filled from the "countryCode" extra and null when that extra is absent.
     */
    @Autowired
    String countryCode;
    @Autowired
    String phoneNum;
    /*2.忘记密码，3.绑定手机号*/
    @Autowired
    int type;

    @Autowired
    boolean isFirstLogin;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColor(R.color.common_translet)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .titleBar(R.id.toolbar)
                .fullScreen(false)
                .init();
    }

    @Override
    public void observerNetWorkState(NetType netType) {

    }

    /**
     * Takes the context separately; initData passes this activity.
     */
    public void closeSoftKeybord(EditText mEditText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.login_activity_request_check_code;
    }

    @Override
    public void initData() {
        // Must come before the switch and the view model setup, which all read the injected
        // fields.
        ARouter.getInstance().inject(this);
        // Types 1 and 4 share the login-and-register title; any other value leaves the layout's
        // title unchanged.
        switch (type) {
            case 1:
                binding.titleText.setText(getString(R.string.login_login_and_regist_tag));
                break;
            case 2:
                binding.titleText.setText(getString(R.string.login_forget_password));
                break;
            case 3:
                binding.titleText.setText(getString(R.string.login_bind_phone));
                break;
            case 4:
                binding.titleText.setText(getString(R.string.login_login_and_regist_tag));
                break;
            default:
                break;
        }
        // The tip joins code and number with a space, so "+86" and "123456" give "+86 123456".
        binding.tipText.setText(getString(R.string.login_send_message_tips, countryCode + " " + phoneNum));
        viewModel.setCountryCode(countryCode);
        viewModel.setPhone(phoneNum);
        viewModel.setCheckType(type);
        // Sending is disabled before the first request is made.
        viewModel.setSendEnabled(false);
        viewModel.requestCheckCode(false);

        // A successful send shows a toast and disables the resend text; a failed send re-enables
        // it so the user can try again.
        viewModel.getSendCodeResult().observe(this, b -> {
            if (b) {
                ToastHelper.showAlert(getApplicationContext(), getString(R.string.login_chkcode_send_success));
                binding.sendCodeText.setEnabled(false);
            } else {
                binding.sendCodeText.setEnabled(true);
            }
        });

        viewModel.getCodeCompleteEvent().observe(this, b -> {
            if (b) closeSoftKeybord(binding.codeInput, this);
        });

        // A true event shows a dialog titled with the has-account message, whose confirm routes
        // back to login through LoginRedirectListener.
        viewModel.getRegisterEvent().observe(this, b -> {
            if (b) {
                CommonSureDialog commonSureDialog = new CommonSureDialog(this);
                commonSureDialog.setTitleText(getResources().getString(R.string.login_phone_has_account));
                commonSureDialog.setSureText(getResources().getString(R.string.common_ok));
                commonSureDialog.setConfirmListener(new LoginRedirectListener(this));
                commonSureDialog.show();
            }
        });

        viewModel.getAccountResult().observe(this, account -> {

        });

    }

}
