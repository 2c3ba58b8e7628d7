/*
 * Shows a share card as an activity that slides up from the bottom. The share data arrives either
 * as a parcelable or as an encoded string, which is decoded if needed. The data then sizes the
 * header image and feeds the view model, and a bitmap is drawn from the share URL. Custom
 * transitions slide the screen in on start and out on finish.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.ShowShareBaseBinding;
import com.renrilio.sharecomponent.viewmodel.ShowShareViewModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

@Route(path = "/share/sharedialog")
public class ShowShareLayoutActivity extends GsBaseActivity<ShowShareViewModel, ShowShareBaseBinding> {

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Autowired
    ShareDat shareDat;
    @Autowired(name = "param")
    String shareString;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_show_share_layout;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        // Card width is the screen width minus 90dp; for example, a 1080px screen at density 3
        // gives 1080 - 270 = 810px.
        int width = CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 90);
        // The parcelable takes priority; the string form is only decoded when no parcelable was
        // passed.
        if (shareDat == null && !TextUtils.isEmpty(shareString)) {
            // "param" carries the share data as Base64-encoded JSON
            shareString = new String(Base64.decode(shareString, Base64.DEFAULT));
            Type type = new TypeToken<ShareDat>() {
            }.getType();
            shareDat = (ShareDat) JsonUtils.fromJson(shareString, type);
        }
        if (shareDat != null) {
            LinearLayout.LayoutParams headParam;
            // Header height is a fixed fraction of the width. An 810px width gives 511px when
            // resource URLs exist and 184px otherwise, because the int casts truncate 511.11 and
            // 184.68.
            if (shareDat.getResUrl() != null && shareDat.getResUrl().size() > 0) {
                headParam = new LinearLayout.LayoutParams(width, (int) ((double) width * 0.631));
            } else {
                headParam = new LinearLayout.LayoutParams(width, (int) ((double) width * 0.228));
            }
            binding.avatarView.setLayoutParams(headParam);
            viewModel.setShareData(shareDat);
            viewModel.setShareView(binding.footerLayout);
            if (!TextUtils.isEmpty(viewModel.getShareImageUrl())) {
                GlideUtils.loadImage(this, binding.avatarView, viewModel.getShareImageUrl());
            }
            // The icon bitmap is generated from the share URL at a 70dp size. A null shareDat
            // skips this whole block, leaving the layout's default views.
            binding.iconView.setImageBitmap(ExifUtils.encodeAsBitmap(shareDat.getShrUrl(), CommonUtils.dp2px(this, 70)));
        }
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // The enter animation is set while the activity is being set up, so the card opens from
        // the bottom.
        overridePendingTransition(R.anim.common_activity_bottom_open, R.anim.common_activity_bottom_no);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the close animation replaces the default exit transition.
        overridePendingTransition(R.anim.common_activity_bottom_no, R.anim.common_activity_bottom_close);
    }
}
