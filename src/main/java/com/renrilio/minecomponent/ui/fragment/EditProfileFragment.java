/*
 * Shows the profile editor. The fragment's toolbar becomes the action bar, EditProfileViewModel
 * loads the user's data on first visibility, and the save menu item shows a toast and calls
 * saveProfile. The setting-item callbacks are empty, so edits reach the view model only through
 * data binding.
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

import com.common.component.basiclib.ui.BaseFragment;
import com.common.component.basiclib.utils.ToastUtils;
import com.renrilio.goskibase.viewmodel.EditProfileViewModel;
import com.renrilio.goskibase.widget.setting.CustomSettingItemListener;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.EditProfileBinding;

public class EditProfileFragment extends BaseFragment<EditProfileViewModel, EditProfileBinding> implements CustomSettingItemListener {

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
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Requires an AppCompatActivity host; setHasOptionsMenu(true) is what makes the menu
        // callbacks below fire.
        activity.setSupportActionBar(binding.toolbar);
        setHasOptionsMenu(true);
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return com.renrilio.minecomponent.R.layout.mine_fragment_edit_profile;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // User data is requested only when the fragment first becomes visible.
        viewModel.loadUserData();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clears existing entries so the menu holds only common_menu_save's items.
        menu.clear();
        menuInflater.inflate(R.menu.common_menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.save_button) {
            // The toast appears before saveProfile runs, whatever the outcome of saving.
            ToastUtils.showToast(getContext(), "保存");
            viewModel.saveProfile();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
