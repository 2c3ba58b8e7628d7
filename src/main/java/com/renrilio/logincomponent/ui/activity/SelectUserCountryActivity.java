/*
 * Picker for country dialling codes that the login screens open for a result. It injects the
 * current code, passes it to SelectCountryViewModel as the selection, loads the countries and
 * shows them through CountryCodeAdapter. Tapping a row returns that row's code under "codeResult"
 * with RESULT_OK and closes the screen.
 */
package com.renrilio.logincomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.binding.SelectCountryBinding;
import com.renrilio.logincomponent.ui.adapter.CountryCodeAdapter;
import com.renrilio.logincomponent.viewmodel.SelectCountryViewModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/login/coutrycode")
public class SelectUserCountryActivity extends GsBaseActivity<SelectCountryViewModel, SelectCountryBinding> implements CancelAdapt {
    /**
     * Holds the incoming code on entry and the tapped code just before the result is sent.
     */
    @Autowired
    String countryCode;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base bar setup and adds keyboardEnable so the layout adjusts when the
        // keyboard opens.
        ImmersionBar.with(this).keyboardEnable(true).init();
    }

    @Override
    public void observerNetWorkState(NetType netType) {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.login_activity_select_user_country;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        // The adapter starts empty; the observer below replaces its data once the view model
        // publishes country items.
        CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter(new ArrayList<>());
        binding.countryList.setLayoutManager(new LinearLayoutManager(this));
        binding.countryList.setAdapter(countryCodeAdapter);

        viewModel.setSelectedCode(countryCode);
        viewModel.loadCountries();

        viewModel.getCountryItems().observe(this, countryCodeItemViewModels -> {
            if (countryCodeAdapter != null) {
                countryCodeAdapter.setNewData(countryCodeItemViewModels);
            }
        });

        // The code is read from the adapter's current data at the tapped position. The
        // "codeResult" key and RESULT_OK must match what ForgetPasswordActivity and LoginActivity
        // check in onActivityResult.
        countryCodeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            countryCode = countryCodeAdapter.getData().get(position).getCountryCode();
            intent.putExtra("codeResult", countryCode);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

}
