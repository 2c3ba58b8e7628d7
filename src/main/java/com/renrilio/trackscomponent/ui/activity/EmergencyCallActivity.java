/*
 * Runs the emergency-call screen. initData injects the routed location, hands it to the view
 * model, sets a custom font on the phone number and subscribes to three LiveData events. A cancel
 * event and a rescue-success event each open a sure/cancel dialog with its own confirm listener. A
 * dial-number event opens the system dialer with that number. The view model is disposed each time
 * the activity stops.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.ui.BaseActivity;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.EmergencyCallBinding;
import com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/tracks/emergencycall")
public class EmergencyCallActivity extends BaseActivity<EmergencyCallViewModel, EmergencyCallBinding> {

    /**
     * ARouter sets this from the "location" extra; it is null when the caller passed none.
     */
    @Autowired
    Location location;

    private void initObserver() {
        viewModel.getCancelEvent().observe(this, cancel -> {
            if (cancel) {
                SureCancelDialog dialog = new SureCancelDialog(this);
                dialog.setContent(getString(R.string.common_cancle_sos_tips));
                dialog.setCancelText(getString(R.string.common_cancle));
                dialog.setSureText(getString(R.string.common_sure));
                dialog.setConfirmListener(new EmergencyCallConfirmListener(this));
                dialog.show();
            }
        });

        // Only non-empty numbers reach callPhone, which does no check of its own.
        viewModel.getDialNumber().observe(this, phoneNumber -> {
            if (!TextUtils.isEmpty(phoneNumber)) {
                callPhone(phoneNumber);
            }
        });

        viewModel.getRescueSuccess().observe(this, success -> {
            if (success) {
                SureCancelDialog dialog = new SureCancelDialog(this);
                dialog.setContent(getString(R.string.common_emergency_call_fail_tips));
                dialog.setCancelText(getString(R.string.common_cancle));
                dialog.setSureText(getString(R.string.common_sure));
                dialog.setConfirmListener(new EmergencyCallToggleListener(this));
                dialog.show();
            }
        });

    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    /**
     * ACTION_DIAL only pre-fills the dialer and does not place the call, so the CALL_PHONE
     * permission is not needed. The number is appended to "tel:" as is, so "110" becomes tel:110.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_emergency_call;
    }

    @Override
    public void initData() {
        // Injection has to come before setCurrentLocation, or the view model receives the default
        // null location.
        ARouter.getInstance().inject(this);
        viewModel.setCurrentLocation(location);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.letter_number);
        binding.phoneText.setTypeface(typeface);
        initObserver();
    }

    @Override
    protected void initImmersionBar() {
        // Pads top_view and the common toolbar for the status bar, uses light bar icons, and makes
        // the navigation bar white.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .titleBar(R.id.common_toolbar)
                .flymeOSStatusBarFontColor(R.color.white)
                .init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // dispose is called on every onStop, including when the dialer opened by callPhone covers
        // this screen.
        viewModel.dispose();
    }

}
