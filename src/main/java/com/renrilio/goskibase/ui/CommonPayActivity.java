/*
 * Payment screen built on the shared data-binding activity base: it inflates common_activity_pay,
 * binds PayBaseViewModel to the layout's viewModel variable, and loads no data of its own.
 */
package com.renrilio.goskibase.ui;

import android.os.Bundle;

import com.renrilio.goskibase.R;
import com.renrilio.goskibase.binding.PayBaseBinding;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.viewmodel.PayBaseViewModel;

public class CommonPayActivity extends GsBaseActivity<PayBaseViewModel, PayBaseBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.common_activity_pay;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }
}
