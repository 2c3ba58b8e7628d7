/*
 * Screen where the user enters a phone number either to recover a password or to bind a phone.
 * mType, injected from the "type" extra, chooses the hint text and is passed to LoginViewModel as
 * the check-code type. The screen starts with country code +86. When the view model fires its
 * check-code event, the screen opens the country picker for a result, then stores the code
 * returned under "codeResult" and pushes it back into the view model. A true phone-valid result
 * from the view model hides the keyboard for the input field.
 */
package com.renrilio.logincomponent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.binding.ForgetPasswordBinding;
import com.renrilio.logincomponent.viewmodel.LoginViewModel;
import com.gyf.immersionbar.ImmersionBar;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/login/forgetpwd")
public class ForgetPasswordActivity extends GsBaseActivity<LoginViewModel, ForgetPasswordBinding> implements CancelAdapt {

    /*2.忘记密码，3.绑定手机号*/
    @Autowired(name = "type")
    public int mType;

    /**
     * Request code for the country picker; onActivityResult acts only on results tagged with it.
     */
    private static final int CHECK_CODE_FLAG = 1001;

    /**
     * Current dialling code, passed to the picker as "countryCode", which hands it to its view
     * model as the selected code.
     */
    private String mCountryCode;

    private void gotoCountryCode() {
        ARouter.getInstance()
                .build("/login/coutrycode")
                .withString("countryCode", mCountryCode)
                .navigation(this, CHECK_CODE_FLAG);
    }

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
     * Hides the soft keyboard using the field's window token, and does nothing if the input method
     * service is unavailable.
     */
    public void closeSoftKeybord(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.login_activity_forget_password;
    }

    @Override
    public void initData() {
        // Injection must come before the switch, which reads mType right after; without it mType
        // stays 0 and no hint is set.
        ARouter.getInstance().inject(this);
        switch (mType) {
            case 2:
                binding.hintText.setText(getString(R.string.login_forget_password));
                break;
            case 3:
                binding.hintText.setText(getString(R.string.login_bind_phone));
                break;
            // Any other type leaves the hint text from the layout unchanged.
            default:
                break;

        }

        // The field and the view model start on the same default, so the picker opens with the
        // code the view model already holds.
        mCountryCode = "+86";
        viewModel.onCountryCodeSelected("+86");
        viewModel.setCheckCodeType(mType);
        viewModel.getPhoneValidResult().observe(this, b -> {
            if (b) closeSoftKeybord(binding.inputField);
        });

        viewModel.getCheckCodeEvent().observe(this, b -> {
            if (b) {
                gotoCountryCode();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, such as a back press in the picker, returns RESULT_CANCELED and keeps
        // the previous code.
        if (requestCode == CHECK_CODE_FLAG && resultCode == RESULT_OK) {
            mCountryCode = data.getStringExtra("codeResult");
            viewModel.onCountryCodeSelected(mCountryCode);
        }
    }
}
