/*
 * Shows a user card with a QR code that can be shared or saved. initData injects the routed user
 * data and falls back to the account's stored home data; if neither exists, the screen closes. The
 * view model receives the card view to capture it, emits a dismiss event that finishes the screen,
 * and emits a share url that is turned into the QR bitmap. The observers are attached before
 * bindUserHomeData and bindShareData, so the values those calls produce reach the screen.
 */
package com.renrilio.minecomponent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.UserScanCodeBinding;
import com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 我的二维码: the user's card (avatar, name, counts, level) with the code to the user's page; the
 * card can be shared to the social platforms or, with a long press, saved to the gallery.
 */
@Route(path = "/mine/showselfactivity")
public class UserSelfCodeActivity extends GsBaseActivity<UserScanCodeViewModel, UserScanCodeBinding> implements CancelAdapt {
    /**
     * Package-visible so the generated injector in the same package can assign it.
     */
    @Autowired(name = "userData")
    UserHomeData userData;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_activity_user_self_code;
    }

    @Override
    public void initData() {
        // Injection must run before userData is read; otherwise the routed extra is never copied
        // into the field.
        ARouter.getInstance().inject(this);
        // Without routed data the card shows the current account's own home data.
        UserHomeData data = userData != null ? userData : Account.getCurrentAccount().getUserHomeData();
        if (data == null) {
            finish();
            return;
        }
        // The card view becomes the shared or saved image.
        viewModel.setCaptureView(binding.codeLayout);
        viewModel.dismissEvent.observe(this, dismiss -> {
            if (dismiss != null && dismiss) {
                finish();
            }
        });
        binding.codeLayout.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so no click is dispatched after it.
            viewModel.saveImage();
            return true;
        });
        // The code on the card is the user's share link.
        viewModel.getShareUrl().observe(this, url -> {
            if (!TextUtils.isEmpty(url)) {
                // The QR side is 180dp converted to this device's pixels. An empty url leaves the
                // previous image in place.
                binding.userCode.setImageBitmap(ExifUtils.createQrCode(url, CommonUtils.dp2px(this, 180)));
            }
        });
        viewModel.bindUserHomeData(data);
        viewModel.bindShareData();
    }

    @Override
    public void observerNetWorkState(NetType status) {

    }
}
