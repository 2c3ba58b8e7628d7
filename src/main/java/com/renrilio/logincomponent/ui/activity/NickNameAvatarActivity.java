/*
 * Profile setup screen where the user picks a nickname and an avatar, driven by
 * NickNameAvatarViewModel. initData registers with EventBus and asks the view model for
 * third-party info and a suggested nickname. It also ties the avatar event to the media permission
 * request from BaseMediaControlActivity. A picked image is shown at once and handed to the view
 * model for upload. FileUploadEvent posts then drive a progress dialog until the upload ends, and
 * avatar URLs that the view model publishes are loaded into the same image view.
 */
package com.renrilio.logincomponent.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.events.FileUploadEvent;
import com.renrilio.goskibase.ui.BaseMediaControlActivity;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.binding.NickNameAvatarBindingBase;
import com.renrilio.logincomponent.viewmodel.NickNameAvatarViewModel;
import com.gyf.immersionbar.ImmersionBar;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/nickname")
public class NickNameAvatarActivity extends BaseMediaControlActivity<NickNameAvatarViewModel, NickNameAvatarBindingBase> implements CustomAdapt {

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.login_activity_nick_name_avatar;
    }

    @Override
    public void initData() {
        // Guards against registering twice, which EventBus rejects with an exception for the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewModel.fillThirdPartyInfo();
        viewModel.loadSuggestedNickname();
        viewModel.getAvatarEvent().observe(this, b -> {
            if (b) {
                requstMediaPermission();
            }
        });
        binding.nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // swallow the Enter key; soft keyboard actions arrive without a key event
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        viewModel.getAvatarUrlData().observe(this, s -> {
            GlideUtils.loadTransformedImage(this, R.mipmap.common_default_user_avatar, s, binding.avatar);
        });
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


    @Override
    protected void loadMediaFile() {
        openSelectImg();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super, so no upload event is delivered to a screen that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The local file is shown right away, before the upload finishes, and then passed to the view
     * model for upload.
     */
    @Override
    protected void resultImage(String path) {
        GlideUtils.loadTransformedImage(this, R.mipmap.common_default_user_avatar, path, binding.avatar);
        viewModel.uploadAvatar(path);
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * Returning false tells AutoSize to adapt this screen against the screen height rather than
     * the width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Runs on the main thread so dialog calls are allowed. The view model sees every event first.
     * Statuses -1 and 3 close the progress dialog; any other status opens it unless it is already
     * showing, so repeated progress events do not stack dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileUploadEvent event) {
        viewModel.onFileUploaded(event);
        if (-1 == event.getStatus() || 3 == event.getStatus()) {
            dismissDialog();
        } else {
            if (!getNetWorkProgressDl().isShowing()) {
                showDialog("\u6b63\u5728\u4e0a\u4f20\u5934\u50cf");
            }
        }
    }
}
