/*
 * Hosts the address list. At start it gets the fragment registered at /mine/fragmentaddressbook
 * from ARouter and adds it to the content container, leaving the list itself to that fragment.
 */
package com.renrilio.minecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.AddressBookBinding;
import com.renrilio.minecomponent.viewmodel.AddressBookViewModel;

/**
 * 地址列表
 */
@Route(path = "/mine/addressbook")
public class AddressBookActivity extends GsBaseActivity<AddressBookViewModel, AddressBookBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_activity_address_book;
    }

    @Override
    public void initData() {
        Postcard arouter = ARouter.getInstance().build("/mine/fragmentaddressbook");
        // ARouter navigation on a fragment route returns a fragment instance; the cast assumes the
        // route resolves to an androidx Fragment.
        Fragment fragment = (Fragment)arouter.navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content);
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }
}
