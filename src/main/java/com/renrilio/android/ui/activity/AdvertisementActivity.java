/*
 * Shows a splash advertisement and then routes into the app. initData wires the observers before
 * the timer logic, which either shows a cached ad image at once or requests an ad under a fallback
 * timer. Two interval subscriptions hold the state: getAdListDisposable waits for the ad, and
 * mDisposable counts down a shown image.
 */
package com.renrilio.android.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.ui.BaseActivity;
import com.common.component.basiclib.utils.FileUtils;
import com.renrilio.android.R;
import com.renrilio.android.databinding.AdvertBindingBase;
import com.renrilio.android.viewmodel.AdvertViewModel;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.utils.AdCache;
import com.renrilio.goskibase.utils.UrlSigner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 功能：广告页
 */
public class AdvertisementActivity extends BaseActivity<AdvertViewModel, AdvertBindingBase> {
    Disposable getAdListDisposable;

    /**
     * Non-null only after an image is shown, which the skip handler relies on.
     */
    Disposable mDisposable;

    @Override
    protected void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
        if (getAdListDisposable != null && !getAdListDisposable.isDisposed())
            getAdListDisposable.dispose();
        super.onDestroy();
    }

    private void initObserver() {
        viewModel.getSkipEvent().observe(this, done -> {
            if (done) {
                // Skips before any image is shown are ignored.
                if (mDisposable != null) {
                    mDisposable.dispose();
                    startApp();
                }
            }
        });
        viewModel.adImageReady.observe(this, showImage -> {
            // Null is ignored; false means there is no usable ad, so the app starts at once.
            if (showImage == null) return;
            if (showImage) {
                showAdImage(getImageFilePath());
            } else {
                startApp();
            }
        });
    }

    private void initTimer() {
        String imageFilePath = getImageFilePath();
        File file = new File(imageFilePath);
        if (viewModel.shouldShowAd()) {
            if (file.exists()) {
                showAdImage(imageFilePath);
            } else {
                viewModel.requestAd(AdCache.getInstance().getAd(7));
                getAdListDisposable = Observable.interval(5, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    // Ticks come at 5 s (value 0) and 10 s (value 1), so the app starts after
                    // about 10 s unless an image appears first; later ticks do nothing.
                    if (aLong - 1 == 0) {
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                        startApp();
                    }
                });
            }
        } else {
            startApp();
        }
    }

    private void showAdImage(String imgFilePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel instead of four, which halves the bitmap's memory.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(imgFilePath, options);
        if (bitmap != null && !bitmap.isRecycled()) {
            binding.avImage.setImageBitmap(bitmap);
        }
        binding.avImage.setOnClickListener(v -> {
            String adurl = Account.getCurrentAccount().getADurl();
            // Without an ad URL or user id, the click just continues with the launch data;
            // otherwise the countdown stops and main opens with the ad URL.
            if (TextUtils.isEmpty(adurl) || TextUtils.isEmpty(Account.getCurrentAccount().getUserIdStr())) {
                viewModel.startMain(getIntent().getData());
            } else {
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    mDisposable.dispose();
                }
                ARouter.getInstance().build("/app/main").withString("adUrl", adurl).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                finish();
            }
        });
        // Cancelling the fallback stops it from starting the app while the image is up.
        if (getAdListDisposable != null) {
            getAdListDisposable.dispose();
        }
        // Value 1 arrives at about 2 s, so the image stays up roughly two seconds before startApp.
        mDisposable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (aLong - 1 == 0) {
                startApp();
            }

        });
    }

    private String getImageFilePath() {
        // The file name is the MD5 of the account's ad image value plus .jpg.
        return FileUtils.getDirPath(4) + UrlSigner.md5(Account.getCurrentAccount().getADImage()) + ".jpg";
    }

    private void startApp() {
        try {
            Uri uri = getIntent().getData();
            // A deep link is forwarded as adUrl only when there is an access token; otherwise the
            // view model handles startup with the uri, even if it is null.
            if (uri == null || TextUtils.isEmpty(Account.getCurrentAccount().getAccessToken())) {
                viewModel.startMain(uri);
            } else {
                ARouter.getInstance().build("/app/main").withString("adUrl", uri.toString()).navigation();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        setTheme(R.style.common_AppTheme);
        // requestWindowFeature only takes effect before a content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.app_activity_advertisement;
    }

    @Override
    public void initData() {
        initObserver();
        initTimer();
    }
}
