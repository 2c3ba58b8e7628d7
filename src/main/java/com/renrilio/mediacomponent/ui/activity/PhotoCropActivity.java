/*
 * Crops an image file, routed at "/media/crop", with uCrop's GestureCropImageView. initData
 * injects the paths and isSingleRatio and builds a horizontal ratio list only when several ratios
 * are allowed. It then registers the observers and loads the input file into the crop view with
 * the output file as destination. The view model's confirm event calls cropAndSaveImage. On
 * success the output path is returned under "resultUrl"; a load or crop failure shows a toast and
 * finishes.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.PhotoCropBinding;
import com.renrilio.mediacomponent.ui.adapter.PhotoRatioAdapter;
import com.renrilio.mediacomponent.model.CropAspectRatio;
import com.renrilio.mediacomponent.viewmodel.PhotoCropViewModel;
import com.renrilio.mediacomponent.viewmodel.AspectRatioItemViewModel;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/media/crop")
public class PhotoCropActivity extends GsBaseActivity<PhotoCropViewModel, PhotoCropBinding> implements BaseQuickAdapter.OnItemClickListener {
    public static final int DEFAULT_COMPRESS_QUALITY = 90;
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    /**
     * Format and quality passed to cropAndSaveImage: JPEG at 90 unless changed.
     */
    private Bitmap.CompressFormat mCompressFormat = DEFAULT_COMPRESS_FORMAT;
    private int mCompressQuality = DEFAULT_COMPRESS_QUALITY;
    private GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;
    /**
     * Set by injection in initData. Both paths must be non-null, or setImageData finishes with an
     * error toast.
     */
    @Autowired
    public String inputPath;
    @Autowired
    public String outputPath;
    @Autowired
    public boolean isSingleRatio;

    /**
     * Only created when isSingleRatio is false. Ratio items clicked in it arrive in onItemClick.
     */
    PhotoRatioAdapter mRatioAdapter;

    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onLoadComplete() {
            // Fades the crop view to full opacity over 300 ms once the image has loaded.
            binding.cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            supportInvalidateOptionsMenu();
        }

        @Override
        public void onLoadFailure(Exception e) {
            // A failed image load shows the crop-error toast and closes the screen.
            setResultError(e);
            finish();
        }

        @Override
        public void onScale(float currentScale) {
        }
    };

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    private void initCropView() {
        mGestureCropImageView = binding.cropView.getCropImageView();
        mOverlayView = binding.cropView.getOverlayView();

        mGestureCropImageView.setTransformImageListener(mImageListener);
        // The single-ratio mode locks the crop to 16:9, about 1.778. Rotation gestures are off, so
        // rotation only happens through the rotate ratio item.
        mGestureCropImageView.setTargetAspectRatio(isSingleRatio? 16.0f / 9.0f : 0.0f);
        mGestureCropImageView.setRotateEnabled(false);
        setImageData();
    }

    private void initObserve(){
        // A true confirm event starts the crop. Each ratio list that arrives is wrapped in item
        // view models and appended to the adapter.
        viewModel.getConfirmEvent().observe(this, (value -> {
            if (value){
                cropAndSaveImage();
            }
        }));
        viewModel.getAspectRatios().observe(this, (list) ->{
            if (list != null){
                List<AspectRatioItemViewModel> itemViewModels = new ArrayList<>();
                for (CropAspectRatio ratio : list){
                    itemViewModels.add(new AspectRatioItemViewModel(ratio));
                }
                mRatioAdapter.addData(itemViewModels);
            }
        });
    }

    private void processOptions() {
        // The crop frame is fixed rather than resized by dragging. The frame is drawn, the grid is
        // hidden and the overlay has no padding.
        mOverlayView.setFreestyleCropEnabled(false);
        mOverlayView.setDimmedColor(getResources().getColor(R.color.common_translet));
        mOverlayView.setCropFrameColor(getResources().getColor(R.color.common_colorGreyFrame));
        mOverlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.media_crop_fram_size));
        mOverlayView.setPadding(0, 0, 0, 0);
        mOverlayView.setShowCropFrame(true);
        mOverlayView.setShowCropGrid(false);
    }

    private void rotateByAngle(int angle) {
        mGestureCropImageView.postRotate(angle);
        // After rotating, the image is refitted so it still covers the crop bounds.
        mGestureCropImageView.setImageToWrapCropBounds();
    }

    private void setImageData() {

        // The overlay options are applied before the image is loaded. Missing paths, or an
        // exception from setImageUri, lead to an error toast and finish.
        processOptions();
        if (inputPath != null && outputPath != null) {
            try {
                Uri inputUri = Uri.fromFile(new File(inputPath));
                Uri outputUri = Uri.fromFile(new File(outputPath));
                mGestureCropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                setResultError(e);
                finish();
            }
        } else {
            setResultError(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            finish();
        }
    }

    protected void cropAndSaveImage() {
        supportInvalidateOptionsMenu();
        // The crop runs through a callback. Success sets the result before finishing; failure only
        // shows a toast, so the caller gets the default RESULT_CANCELED.
        mGestureCropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
                setResultUri(resultUri);
                finish();
            }

            @Override
            public void onCropFailure(Throwable t) {
                setResultError(t);
                finish();
            }
        });
    }

    private void setResultUri(Uri uri) {
        Intent intent = new Intent();
        // Returns the URI's file path, not the URI string, under "resultUrl".
        intent.putExtra("resultUrl", uri.getPath());
        setResult(Activity.RESULT_OK, intent);
    }

    private void setResultError(Throwable throwable) {
        // Shows a generic crop-error toast on the application context and does not set a result.
        ToastHelper.showToast(this.getApplicationContext(), getString(R.string.media_crop_error));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_photo_crop;
    }

    @Override
    public void initData() {
        // Injection must come before isSingleRatio is read. The adapter is created before
        // initObserve, whose ratio observer appends to it.
        ARouter.getInstance().inject(this);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        if (!isSingleRatio) {
            viewModel.loadAspectRatios();
            mRatioAdapter = new PhotoRatioAdapter(new ArrayList<>());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(mRatioAdapter);
            mRatioAdapter.setOnItemClickListener(this);
        }
        initObserve();
        initCropView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        AspectRatioItemViewModel model = (AspectRatioItemViewModel) adapter.getItem(position);
        if (model != null) {
            CropAspectRatio ratio = model.getAspectRatio();
            int ratioX = ratio.getAspectRatioX();
            int ratioY = ratio.getAspectRatioY();
            if (ratioX == -1 && ratioY == -1) {
                rotateByAngle(90);
            } else {
                float targetAspectRatio = 0.0f;
                if (!(ratioX == 0 && ratioY == 0)) {
                    targetAspectRatio = ratioX * 1f / ratioY;
                }
                mGestureCropImageView.setTargetAspectRatio(targetAspectRatio);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the crop view's running animations when the screen stops. The null check covers
        // the case where initCropView has not run.
        if (mGestureCropImageView != null) {
            mGestureCropImageView.cancelAllAnimations();
        }
    }
}
