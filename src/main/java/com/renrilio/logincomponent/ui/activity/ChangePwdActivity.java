/*
 * Password set or change screen. After the route's type extra is injected, it picks the title text
 * from that value. A password-visibility LiveData from the view model keeps a checkbox and the
 * password field's masking in step. CancelAdapt is the AutoSize marker that excludes this screen
 * from size adaptation.
 */
package com.renrilio.logincomponent.ui.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.binding.ChagePwdBaseBinding;
import com.renrilio.logincomponent.viewmodel.ChagePwdViewModel;
import com.gyf.immersionbar.ImmersionBar;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/login/resetpwd")
public class ChangePwdActivity extends GsBaseActivity<ChagePwdViewModel, ChagePwdBaseBinding> implements CancelAdapt {
    /**
     * Filled only when ARouter injection runs in initData; before that it holds 0.
     */
    @Autowired(name = "type")
    public    int mType;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.login_activity_change_password;
    }

    @Override
    public void initData() {
        // Injection must come before mType is read, otherwise the default 0 would be seen.
        ARouter.getInstance().inject(this);
        // Types 1 and 2 select different title strings; any other value leaves the layout's own
        // title.
        if(mType==1){
            binding.phoneTitle.setText(getString(R.string.login_sure_pwd));
        }else if(mType==2){
            binding.phoneTitle.setText(getString(R.string.login_change_pwd));
        }
        // The checkbox is set from the value too, so changes made in the view model show in the
        // UI; true shows plain text and false masks it.
        viewModel.getPasswordVisible().observe(this, aBoolean -> {
            binding.agreeCheckBox.setChecked(aBoolean);
            if (aBoolean) {
                binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

        });
    }


    @Override
    protected void initImmersionBar() {
        // ImmersionBar sets up the status bar view, title bar and dark icons for this layout's
        // top_view and toolbar.
        ImmersionBar.with(this).statusBarView(R.id.top_view).navigationBarColor(R.color.common_translet).statusBarDarkFont(true).navigationBarDarkIcon(true).titleBar(R.id.toolbar).fullScreen(false).init();
    }

    @Override
    public void observerNetWorkState(NetType netType) {

    }
}
