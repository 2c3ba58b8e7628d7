/*
 * Lets the user edit their profile through EditProfileViewModel, which loads the user data, holds
 * it in userData and saves it. The view model's pick result starts either a media pick (type 1) or
 * a photo capture (type 2). The chosen file reaches resultImage, which shows it and starts the
 * avatar upload. Upload results arrive as FileUploadEvent on EventBus and go back to the view
 * model, so the activity registers in initData and unregisters in onDestroy. Both save paths, the
 * toolbar button and the back-press dialog, wait until the view model reports the avatar is ready.
 */
package com.renrilio.minecomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.events.FileUploadEvent;
import com.renrilio.goskibase.basebean.user.CityBean;
import com.renrilio.goskibase.basebean.user.ProvinceBean;
import com.renrilio.goskibase.ui.BaseMediaControlActivity;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.viewmodel.EditProfileViewModel;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.setting.CustomSettingItemListener;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.EditProfileBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/editprofile")
public class EditProfileActivity extends BaseMediaControlActivity<EditProfileViewModel, EditProfileBinding> implements CustomSettingItemListener {
    RootViewObserver rootViewObserver;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onItemClickListener(View v) {

    }

    @Override
    public void onSwitchStatusChange(View v, boolean status) {

    }

    //选择单选框事件
    @Override
    public void onRadioStatusChange(View v, boolean isChecked) {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_fragment_edit_profile;
    }

    @Override
    public void initData() {
        // EventBus throws when the same subscriber registers twice, so this check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        viewModel.loadUserData();
        initObservable();
    }

    private void initObservable() {
        // Any pick type other than 1 or 2 is ignored; 24 is passed to takePhotoCaptureType
        // unchanged.
        viewModel.getPickResult().observe(this, type -> {
            if (type == 1) {
                requstMediaPermission();
            } else if (type == 2) {
                takePhotoCaptureType(24);
            }
        });
    }

    @Override
    protected void loadMediaFile() {
        openSelectImg();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled, and data is read without a null check in
        // that case. Province and city are each applied only when present, so a result carrying
        // just a province keeps the old city. The location text is then rebuilt from getLocation
        // on the shared userData.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            CityBean city = data.getParcelableExtra("city");
            ProvinceBean privince = data.getParcelableExtra("province");
            if (privince != null) {
                viewModel.userData.get().setProvince(privince.getName());
            }
            if (city != null) {
                viewModel.userData.get().setCity(city.getName());
            }
            binding.equipmentText.setText(viewModel.userData.get().getLocation());
        }
        // super runs for every result, code 1 included, so the base media class still sees the
        // results it handles itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly. No discards the edits and finishes. Yes tries to save but
        // does not finish here.
        SureCancelDialog sureCancelDialog = new SureCancelDialog(this);
        sureCancelDialog.setTitleText(getString(R.string.common_whether_save_input_content));
        sureCancelDialog.setSureText(getString(R.string.common_yes));
        sureCancelDialog.setCancelText(getString(R.string.common_no));
        sureCancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onCancleClick() {
                finish();
            }

            @Override
            public void onSureClick() {
                // Like the toolbar save, this path waits until the avatar upload is ready.
                if (viewModel.isAvatarReady()) {
                    viewModel.saveProfile();
                } else {
                    ToastHelper.showToastById(EditProfileActivity.this, R.string.common_image_uploading_wait);
                }
            }
        });
        sureCancelDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData so the destroyed activity stops receiving
        // upload events.
        EventBus.getDefault().unregister(this);
        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(rootViewObserver);
        super.onDestroy();

    }


    /**
     * MAIN delivery means the view model is updated on the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileUploadEvent event) {
        viewModel.onFileUploaded(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The same readiness check as the dialog's Yes path, so an unfinished avatar upload is
        // never saved over. super's result is returned for every item.
        if (item.getItemId() == R.id.save_button) {
            if (viewModel.isAvatarReady()) {
                viewModel.saveProfile();
            } else {
                ToastHelper.showToastById(this, R.string.common_image_uploading_wait);
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning true keeps the inflated save menu visible.
        getMenuInflater().inflate(R.menu.common_menu_save, menu);
        return true;
    }

    @Override
    protected void resultImage(String filePath) {
        // The local file is shown at once, with the default avatar as placeholder, before the
        // upload finishes; the upload result comes back later through onEvent.
        GlideUtils.loadTransformedImage(EditProfileActivity.this, R.mipmap.common_default_user_avatar, filePath, binding.avatarImage);
        viewModel.uploadAvatar(filePath);
    }


    private class RootViewObserver implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
        }
    }
}
