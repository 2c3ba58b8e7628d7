/*
 * Shows the contact-us screen, with its own toolbar as the action bar and a submit menu item that
 * forwards to ContactUsViewModel.onSubmitClick. The setting-item callbacks are empty. initData has
 * to run before the options-menu callbacks can fire, because setHasOptionsMenu(true) is what makes
 * the fragment receive onCreateOptionsMenu.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.component.basiclib.ui.BaseFragment;
import com.renrilio.goskibase.viewmodel.ContactUsViewModel;
import com.renrilio.goskibase.widget.setting.CustomSettingItemListener;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.ContactUsBinding;

@Route(path = "/mine/contactus")
public class ContactUsFragment extends BaseFragment<ContactUsViewModel, ContactUsBinding> implements CustomSettingItemListener {

    @Override
    public void onSwitchStatusChange(View view, boolean b) {

    }

    @Override
    public void onItemClickListener(View view) {

    }

    @Override
    public void onRadioStatusChange(View view, boolean b) {

    }

    @Override
    public void initData() {
        // The host activity must be an AppCompatActivity, or this cast throws.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(binding.toolbar);
        setHasOptionsMenu(true);
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return com.renrilio.minecomponent.R.layout.mine_fragment_contact_us;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first drops any items already in the menu, so only common_menu_submit's entries
        // show.
        menu.clear();
        menuInflater.inflate(R.menu.common_menu_submit, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only save_submit triggers submission, and the superclass result is returned in every
        // case.
        if (menuItem.getItemId() == R.id.save_submit) {
            viewModel.onSubmitClick();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
