/*
 * Shows a tracks image for sharing with a QR code under it. The page slides up from the bottom
 * when it opens and back down when it finishes. initData injects the routed extras, passes the
 * image path and the history flag to the view model, and sizes the image to the screen width while
 * keeping its aspect ratio. It then hands the layout to share to the view model and draws a QR
 * code for a URL that carries skiId.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksShareBinding;
import com.renrilio.trackscomponent.viewmodel.TracksShareViewModel;

/**
 * 分享页面
 */

@Route(path = "/tracks/sharetracks")
public class ShareTracksLayoutActivity extends GsBaseActivity<TracksShareViewModel,TracksShareBinding> {

    @Autowired
    public String imagePath;

    @Autowired
    public String skiId;

    /**
     * Kept as the fallback value when the shareNewTracksHistory extra is absent.
     */
    @Autowired
    public boolean shareNewTracksHistory = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_share_tracks_layout;
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // The opening animation is applied once, while the page is being set up.
        overridePendingTransition(R.anim.common_activity_bottom_open,R.anim.common_activity_bottom_no);
    }

    @Override
    public void bindViewModel() {
        binding.setModel(viewModel);
    }

    @Override
    public void initData() {
        // Must run first; until it does, imagePath and skiId are null.
        ARouter.getInstance().inject(this);
        Log.d("ShareTracks","imagePath:"+imagePath);

        viewModel.setImageUri(imagePath);

        viewModel.isNewTracksHistory.set(shareNewTracksHistory);

        int width = CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this,50);

        final int[] imageSize = ExifUtils.getImageSize(imagePath);
        // The height is scaled by the same factor as the width. For example, a width of 980 px and
        // a 1000×1500 image give 980 / 1000 × 1500 = 1470.
        final int height = (int) ((width*1.0f) / (imageSize[0]*1.0f) * imageSize[1]);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,height);
        GlideUtils.loadImage(this,binding.shareImage,imagePath);
        binding.shareImage.setLayoutParams(params);

        // The view model receives the container to share, not only the image.
        viewModel.setShareView(binding.linearLayout);

        String qrCodeUrl = UrlConfig.getInstance(BaseApplication.getAppContext()).getHostUrl()+ "/upload_renrilio/u/h5/velocity/velocity_E.html?skiId=" + skiId;
        if (TextUtils.isEmpty(skiId)){
            qrCodeUrl = UrlConfig.getInstance(BaseApplication.getAppContext()).getHostUrl()+ "/upload_renrilio/u/h5/velocity/velocity_E.html?skiId=" + skiId;
        }
        // The QR bitmap is drawn 100dp square from the URL built above.
        binding.imageView.setImageBitmap(ExifUtils.createQrCode(qrCodeUrl,CommonUtils.dp2px(this,100)));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the slide-down animation replaces the default exit.
        overridePendingTransition(R.anim.common_activity_bottom_no,R.anim.common_activity_bottom_close);
    }
}
