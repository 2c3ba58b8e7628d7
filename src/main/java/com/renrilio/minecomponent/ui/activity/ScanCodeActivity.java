/*
 * Runs a QR scanner for as long as the screen is visible. The camera opens and spotting starts in
 * onStart, the camera closes in onStop, and the scan view is released in onDestroy. The activity
 * is the scanner's delegate, so decoded text arrives in onScanQRCodeSuccess. From there it goes to
 * handleScanResult, which rejects empty text and passes anything else to LinkRouter.
 */
package com.renrilio.minecomponent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.component.basiclib.type.NetType;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.ScanCodeBaseBinding;
import com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 扫一扫: the scanner view under the toolbar, with an entry to the user's own QR card. A scanned
 * text is opened as an app link or a web page.
 */
@Route(path = "/mine/scancodeactivity")
public class ScanCodeActivity extends GsBaseActivity<UserScanCodeViewModel, ScanCodeBaseBinding> implements CancelAdapt, QRCodeView.Delegate {

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_activity_scan_code;
    }

    @Override
    public void initData() {
        binding.toolbar.setTitle(R.string.mine_scan_code);
        // The activity itself receives the scan results and camera errors.
        binding.scanView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Opening in onStart and closing in onStop means the camera is held only while the screen
        // is visible.
        binding.scanView.startCamera();
        binding.scanView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The camera is stopped before the base onStop runs.
        binding.scanView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Frees the scan view before the base teardown; the view is not started again after this.
        binding.scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        handleScanResult(result);
    }

    /**
     * No camera, or it could not be opened: most often the permission was taken back.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastHelper.showToast(this, getString(R.string.common_scan_code_permisson_tips));
    }

    /**
     * Opens what a scan found: links the app knows go to their screen, others to the web view; the
     * screen closes afterwards.
     */
    public void handleScanResult(String result) {
        // Null and empty text both show the failure toast and open nothing.
        if (TextUtils.isEmpty(result)) {
            ToastHelper.showToast(this, getString(R.string.mine_scan_code_failed));
            return;
        }
        // Any non-empty text is passed on as is; LinkRouter decides what it opens.
        LinkRouter.getInstance().handleUrl(this, result, true);
    }

    @Override
    public void observerNetWorkState(NetType status) {

    }
}
