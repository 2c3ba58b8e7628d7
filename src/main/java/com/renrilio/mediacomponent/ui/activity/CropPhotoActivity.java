/*
 * Avatar cropping screen routed at /media/cropAvatar, built on uCrop's gesture crop view. initData
 * injects the input and output paths, wires up the views, disables rotation and asks for storage
 * permission. Once permission is granted, the overlay is set to a fixed 1:1 circle, and the image
 * is loaded from inputPath with outputPath as its destination. A confirm event from the view model
 * crops and saves a JPEG at quality 90. Success returns RESULT_OK with the file Uri and size
 * extras. A missing path, a load failure or a crop failure returns code 96 with the throwable.
 * Each of these outcomes finishes the activity.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.AbstractCropPhotoBinding;
import com.renrilio.mediacomponent.viewmodel.CropPhotoViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements CancelAdapt so the AutoSize library skips screen-density adaptation for this
 * activity.
 */
@Route(path = "/media/cropAvatar")
public class CropPhotoActivity extends GsBaseActivity<CropPhotoViewModel, AbstractCropPhotoBinding> implements CancelAdapt {

    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    public static final int DEFAULT_COMPRESS_QUALITY = 90;

    private static final int TABS_COUNT = 3;

    /**
     * These start from the JPEG/90 defaults and are passed straight to cropAndSaveImage.
     */
    private Bitmap.CompressFormat mCompressFormat = DEFAULT_COMPRESS_FORMAT;
    private int mCompressQuality = DEFAULT_COMPRESS_QUALITY;

    private int[] mAllowedGestures = {SCALE, ALL};

    private UCropView mUCropView;
    private GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;

    /**
     * Source image file path, filled from the Intent by ARouter.inject.
     */
    @Autowired
    String inputPath;

    /**
     * Destination file path for the cropped result, filled the same way.
     */
    @Autowired
    String outputPath;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    /**
     * Sets up the overlay for a fixed square avatar crop.
     */
    private void processOptions() {
        // Overlay view options
        mOverlayView.setFreestyleCropEnabled(false);
        mOverlayView.setDimmedColor(getResources().getColor(R.color.media_crop_avatar_bg));
        // The circle cut-out dims everything outside a round area. Combined with the 1:1 ratio set
        // below, this gives a round avatar preview.
        mOverlayView.setCircleDimmedLayer(true);
        mOverlayView.setCropFrameColor(getResources().getColor(R.color.common_colorWhite));
        mOverlayView.setCropFrameStrokeWidth(
                getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width));
        mOverlayView.setPadding(0, 0, 0, 0);
        // Both the frame and the grid are hidden, so only the circular dimmed edge marks the crop
        // area.
        mOverlayView.setShowCropFrame(false);
        mOverlayView.setShowCropGrid(false);
        //设置裁剪的宽高比
        mGestureCropImageView.setTargetAspectRatio(1f);
    }


    @SuppressLint("CheckResult")
    final void requestPhotoPermission() {
        // requestEach emits one result per requested permission; only the write-storage permission
        // is requested here.
        new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    // The image is loaded only after a grant, so setImageData, and with it
                    // processOptions, runs only on this path.
                    if (permission.granted) {
                        setImageData();
                    } else {
                        // On denial the screen stays open with no image, and a dialog offers to go
                        // to settings; the choice is handled by CropPhotoPermissionListener.
                        SureCancelDialog sureCancelDialog = new SureCancelDialog(this);
                        sureCancelDialog.setContent(getString(R.string.common_scan_code_permisson_tips));
                        sureCancelDialog.setCancelText(getString(R.string.common_cancle));
                        sureCancelDialog.setSureText(getString(R.string.common_goto_setview));
                        sureCancelDialog.setConfirmListener(new CropPhotoPermissionListener(this));
                        sureCancelDialog.show();
                    }
                });
    }

    /**
     * Loads the input image into the crop view; if a path is missing
     * or loading fails, reports the error and closes the activity.
     */
    private void setImageData() {
        // The overlay and aspect ratio are configured before the image is handed to the view.
        processOptions();
        if (inputPath != null && outputPath != null) {
            try {
                Uri sourceUri = Uri.fromFile(new File(inputPath));
                Uri destinationUri = Uri.fromFile(new File(outputPath));
                //设置图片资源
                mGestureCropImageView.setImageUri(sourceUri, destinationUri);
            } catch (Exception e) {
                setResultError(e);
                finish();
            }
        } else {
            // Either path missing is reported as a NullPointerException carrying a readable
            // message, then the screen closes.
            setResultError(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            finish();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_crop_photo;
    }

    @Override
    public void initData() {
        // Populates inputPath and outputPath before anything reads them.
        ARouter.getInstance().inject(this);
        // initiate view by findById()
        mUCropView = findViewById(R.id.ucrop);
        mGestureCropImageView = mUCropView.getCropImageView();
        // Rotation is switched off, so gestures only move and scale the image.
        mGestureCropImageView.setRotateEnabled(false);
        mOverlayView = mUCropView.getOverlayView();
        // The listener must be attached before the image is set, so that load completion or
        // failure is reported.
        mGestureCropImageView.setTransformImageListener(mImageListener);
        // Each confirm event from the view model starts a crop-and-save.
        viewModel.getConfirmEvent().observe(this, o -> cropAndSaveImage());
        requestPhotoPermission();
        // The toolbar is set up after the permission request; the grant result arrives
        // asynchronously.
        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(getResources().getString(R.string.media_user_crop_avatar));
        setSupportActionBar(mToolbar);
    }

    /**
     * Reacts to image loading in the crop view: a successful load fades the view in, and a failure
     * ends the screen with an error.
     */
    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            // Fades the crop view to full opacity over 300 ms once the bitmap is ready.
            mUCropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            // Rebuilds the options menu so it reflects the loaded state.
            supportInvalidateOptionsMenu();
        }

        // Required by the interface; rotation is disabled, and scale changes need no response
        // here.
        @Override
        public void onRotate(float currentAngle) {

        }

        @Override
        public void onScale(float currentScale) {
        }

        @Override
        public void onLoadFailure(Exception e) {
            setResultError(e);
            finish();
        }

    };

    /**
     * Network changes are ignored on this screen.
     */
    @Override
    public void observerNetWorkState(NetType type) {

    }

    protected void cropAndSaveImage() {
        supportInvalidateOptionsMenu();
        //选择"保存"选项时，显示加载动画
        showDialog(getString(R.string.common_wait_loading));
        // Cropping and saving run in uCrop, writing to the destination Uri given in setImageData.
        // The callback then sets the result and closes the screen.
        mGestureCropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality,
                new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
                        // The returned ratio is the target ratio, which is always 1 here. The saved
                        // file holds only the cropped area, so its offsets are 0.
                        setResultUri(resultUri, mGestureCropImageView.getTargetAspectRatio(), 0, 0, imageWidth, imageHeight);
                        finish();
                    }

                    @Override
                    public void onCropFailure(Throwable t) {
                        // A crop failure is returned with the same code 96 path as load errors.
                        setResultError(t);
                        finish();
                    }
                });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The view is null if the activity stops before initData has assigned it. The check avoids
        // calling into a missing view.
        if (mGestureCropImageView != null) {
            mGestureCropImageView.cancelAllAnimations();
        }
    }

    /**
     * Sends the url of the selected image in the Intent.
     *
     * @param imageUri          {@link Uri} of the selected image
     * @param resultAspectRatio aspect ratio of the selected image
     * @param imageLeft         horizontal offset of the cropped area
     * @param imageTop          vertical offset of the cropped area
     * @param imageWidth        width of the selected image
     * @param imageHeight       height of the selected image
     */
    protected void setResultUri(Uri imageUri, float resultAspectRatio, int imageLeft, int imageTop, int imageWidth, int imageHeight) {
        // Callers must read these exact keys, including "image_heigh" for the height, and
        // "image_path" holds a Uri rather than a String.
        setResult(Activity.RESULT_OK,
                new Intent().putExtra("image_path", imageUri).putExtra("aspect_ratio", resultAspectRatio)
                        .putExtra("image_width", imageWidth).putExtra("image_heigh", imageHeight)
                        .putExtra("offset_x", imageLeft).putExtra("offset_y", imageTop));
    }

    /**
     * Sends the error of the selected image in the Intent.
     *
     * @param throwable - {@link Throwable}
     */
    protected void setResultError(Throwable throwable) {
        // Result code 96 marks a failure; the throwable goes under the "com.renrilio.gosking.Error"
        // key.
        setResult(96, new Intent().putExtra("com.renrilio.gosking.Error", throwable));
    }

    @Override
    protected void initImmersionBar() {
        // Reserves status bar space through top_view and offsets the toolbar beneath it. Dark
        // status and navigation icons suit a light bar.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColor(R.color.common_translet)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .titleBar(R.id.toolbar)
                .fullScreen(false)
                .init();
    }
}
