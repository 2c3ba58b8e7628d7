/*
 * Login and registration screen that plays a looping welcome video behind the form and wires
 * LoginViewModel events to the views. initData sets the +86 default code, the first-login flag and
 * check-code type 1, registers the surface callback and the observers, and on first install shows
 * a privacy dialog. Confirming that dialog stores a flag, and cancelling it closes the screen.
 * Video runs through the SurfaceHolder callback: surfaceCreated calls play, onPause and onStop
 * pause or stop the player, onResume re-registers the surface, and onDestroy releases both. The
 * country picker is opened for a result, and its code is fed back to the view model.
 */
package com.renrilio.logincomponent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.UserPrivacyNotificationDialog;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.binding.LoginBinding;
import com.renrilio.logincomponent.viewmodel.LoginViewModel;
import com.gyf.immersionbar.ImmersionBar;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/login/registlogin")
public class LoginActivity extends GsBaseActivity<LoginViewModel, LoginBinding> implements CancelAdapt, SurfaceHolder.Callback {
    /**
     * Key in the "user_perferences" preferences that reads as true until the user confirms the
     * privacy notice.
     */
    private static final String FIRST_INSTALL_APK = "first_install";
    /**
     * Request code that onActivityResult matches for the country picker.
     */
    private static final int CHECK_CODE_FLAG = 1001;
    private String mCountryCode;
    private SurfaceView mSurfaceView;
    /**
     * Null until the surface is first created, replaced on every play call, and released in
     * onDestroy.
     */
    private MediaPlayer player;
    private SurfaceHolder surfaceHolder;


    /**
     * Stays true when no "firstLoginModel" extra is injected; initData copies it into the view
     * model's isFirstLogin.
     */
    @Autowired
    boolean firstLoginModel = true;


    private void gotoCountryCode() {
        ARouter.getInstance()
                .build("/login/coutrycode")
                .withString("countryCode", mCountryCode)
                .navigation(this, CHECK_CODE_FLAG);
    }

    /**
     * A true phone-valid result hides the keyboard for both the code and password fields,
     * whichever one holds focus.
     */
    private void initObserver() {
        viewModel.getPhoneValidResult().observe(this, b -> {
            if (b) {
                closeSoftKeybord(binding.codeInput);
                closeSoftKeybord(binding.passwordInput);
            }
        });

        viewModel.getCheckCodeEvent().observe(this, b -> {
            if (b) {
                gotoCountryCode();
            }
        });

        // The same flag ticks or unticks agreementCheckBox and switches phoneInput between plain
        // text (true) and the password mask (false).
        viewModel.getPasswordVisibleResult().observe(this, b -> {
            binding.agreementCheckBox.setChecked(b);
            if (b) {
                binding.phoneInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.phoneInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

    }

    /**
     * Registering this activity as the callback is what starts playback, because surfaceCreated
     * calls play once the surface exists.
     */
    private void initSurface() {
        surfaceHolder = binding.cameraView.getHolder();
        surfaceHolder.addCallback(this);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        surfaceHolder.setFixedSize(dm.heightPixels, dm.widthPixels);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }


    /**
     * Any previous player is released so each call works on one fresh MediaPlayer. The video comes
     * from the raw resource through an android.resource URI and is prepared synchronously;
     * attaching the display and starting playback happen in the prepared listener. Every exception
     * is printed and swallowed, which leaves the screen without video.
     */
    private void play() {

        try {

            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            player.reset();
            player.setLooping(true);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.welcome_video);
            player.setDataSource(getApplication(), uri);
            player.setOnPreparedListener(mp -> {
                try {
                    player.setDisplay(surfaceHolder);
                    player.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void observerNetWorkState(NetType netType) {

    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }


    public void closeSoftKeybord(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.login_main;
    }

    @Override
    public void initData() {
        // The field and the view model share the +86 default, so the picker opens with the code
        // the view model already shows.
        mCountryCode = "+86";
        viewModel.onCountryCodeSelected("+86");
        viewModel.isFirstLogin.set(firstLoginModel);
        // Type 1 is the value for which RequestCheckCodeActivity shows its login-and-register
        // title.
        viewModel.setCheckCodeType(1);
        initSurface();
        initObserver();
        PreferenceHelper preferenceHelper = new PreferenceHelper(this, "user_perferences");
        // The default of true means a fresh install, or one with cleared data, shows the privacy
        // dialog.
        boolean isFirst = (Boolean) preferenceHelper.get(FIRST_INSTALL_APK, true);
        //开始首次提醒安装
        if (isFirst) {
            UserPrivacyNotificationDialog privacySureDialog = new UserPrivacyNotificationDialog(this);
            privacySureDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                // Only confirming clears the flag; cancelling finishes the activity without
                // saving, so the dialog appears again on the next launch.
                @Override
                public void onSureClick() {
                    //这里存储下文件已经安装
                    preferenceHelper.put(FIRST_INSTALL_APK, false);
                }

                @Override
                public void onCancleClick() {
                    finish();
                }
            });
            privacySureDialog.show();
        }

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the picker request replaces the code; a cancelled pick keeps the
        // current one.
        if (requestCode == CHECK_CODE_FLAG && resultCode == RESULT_OK) {
            mCountryCode = data.getStringExtra("codeResult");
            viewModel.onCountryCodeSelected(mCountryCode);
        }
    }

    /**
     * The player is released and the callback removed before super.onDestroy, so no later surface
     * event reaches a released player.
     */
    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }

        if (null != surfaceHolder) {
            surfaceHolder.removeCallback(this);
            surfaceHolder = null;
        }

        super.onDestroy();
    }


    @Override
    public void onPause() {//Activity暂停时调用的方法
        super.onPause();
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
    }

    /**
     * This only runs after a first play. Re-registering the callback lets surfaceCreated call play
     * when the surface is rebuilt, and play replaces the player that onStop stopped.
     */
    @Override
    public void onResume() {//恢复时调用的方法
        super.onResume();
        if (player != null) {
            initSurface();
        }
    }


    /**
     * A stopped MediaPlayer cannot start again without a new prepare, so playback resumes only
     * through a new play call.
     */
    @Override
    public void onStop() {//Activity停止时调用的方法
        super.onStop();
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
        }
    }

    /**
     * Runs each time the surface is created, including on return to the screen, and builds a fresh
     * player every time.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
