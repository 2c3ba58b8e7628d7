/*
 * Screen for binding a new phone number. It starts from a fixed country code, hands it to the view
 * model and listens for two view-model events. A picker request opens the country-code route for a
 * result, and the returned code replaces the current one in both the activity and the view model.
 * A bind-success event navigates to the main route with clear-top and single-top flags and a
 * fragment index of 3.
 */
package com.renrilio.logincomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.binding.BindNewPhoneBinding;
import com.renrilio.logincomponent.viewmodel.BindNewPhoneViewModel;

@Route(path = "/login/newphoneactivity")
public class BindNewPhoneActivity extends GsBaseActivity<BindNewPhoneViewModel, BindNewPhoneBinding> {
    /**
     * Request code linking the picker launch in gotoCountryCode to the result check in
     * onActivityResult.
     */
    private static final int CHECK_CODE_FLAG = 1001;
    /**
     * Current code: sent to the picker as its preselection and kept equal to the view model's
     * value.
     */
    private String mCountryCode;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.login_activity_bind_new_phonenum;
    }

    @Override
    public void initData() {
        mCountryCode="+86";
        viewModel.setCountryCode(mCountryCode);
        initObservable();

    }

    /**
     * 跳转到选择国家代码
     */
    private void gotoCountryCode() {
        ARouter.getInstance().build("/login/coutrycode").withString("countryCode", mCountryCode).navigation(this, CHECK_CODE_FLAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes or cancelled results are ignored; a missing codeResult
        // extra sets the code to null.
        if(requestCode==CHECK_CODE_FLAG&&resultCode==RESULT_OK){
            mCountryCode = data.getStringExtra("codeResult");
            viewModel.setCountryCode(mCountryCode);
        }
    }

    private void initObservable() {
        viewModel.getToCodeEvent().observe(this, aBoolean -> {
            // The event carries a boolean, and only true opens the picker.
            if (aBoolean) {
                gotoCountryCode();
            }
        });
        viewModel.getBindSuccessEvent().observe(this, s ->
                ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).withInt("fragment",3).navigation(BindNewPhoneActivity.this)

        );
    }
}
