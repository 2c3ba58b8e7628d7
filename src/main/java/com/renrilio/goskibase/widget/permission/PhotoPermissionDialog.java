/*
 * Presents camera, photo storage and audio recording rows and routes taps to a
 * PermissionRequester. A single permission is requested only when that row's checkbox is enabled.
 * setPermissionsEnabled disables each box whose argument is true. It reads fields assigned in
 * initViews during onCreate, so it must follow dialog creation.
 */
package com.renrilio.goskibase.widget.permission;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renrilio.goskibase.R;
import com.renrilio.goskibase.unread.PermissionRequester;
import com.renrilio.goskibase.widget.dialog.BaseDialog;

/**
 * 相机、照片、录音权限说明
 */
public class PhotoPermissionDialog extends BaseDialog implements
        android.view.View.OnClickListener {

    private LinearLayout locationLayout, notificationLayout, voiceLayout;
    private CheckBox cameraCheckBox, photoCheckBox, voiceCheckBox;
    private PermissionRequester callback;

    public PhotoPermissionDialog(Context context) {
        super(context);
    }

    private void initViews() {
        ImageView dialog_close = (ImageView) findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(this);
        ((Button) findViewById(R.id.open_now)).setOnClickListener(this);
        // The row with id location_msg requests CAMERA, and the one with notifation_msg requests
        // WRITE_EXTERNAL_STORAGE, as onClick shows.
        locationLayout = (LinearLayout) findViewById(R.id.location_msg);
        locationLayout.setOnClickListener(this);
        notificationLayout = (LinearLayout) findViewById(R.id.notifation_msg);
        notificationLayout.setOnClickListener(this);
        voiceLayout = (LinearLayout) findViewById(R.id.voice_msg);
        voiceLayout.setOnClickListener(this);

        cameraCheckBox = (CheckBox) findViewById(R.id.allow_camare_permisson);
        photoCheckBox = (CheckBox) findViewById(R.id.allow_photo_permisson);
        voiceCheckBox = (CheckBox) findViewById(R.id.allow_voice_permisson);

    }

    /**
     * 设置相机 照片 语音模块的权限
     */
    public void setPermissionsEnabled(boolean camera, boolean photo,
                                      boolean voice) {
        // Each true argument disables its box, which blocks single requests from that row.
        cameraCheckBox.setEnabled(!camera);
        photoCheckBox.setEnabled(!photo);
        voiceCheckBox.setEnabled(!voice);
    }

    public void setCallback(PermissionRequester callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_close) {
            this.dismiss();
        } else if (v.getId() == R.id.location_msg) {
            if (cameraCheckBox.isEnabled()) {
                if (callback != null) {
                    callback.requestSignPermission(Manifest.permission.CAMERA);
                }
            }
        } else if (v.getId() == R.id.notifation_msg) {// 照片权限
            if (photoCheckBox.isEnabled()) {
                if (callback != null) {
                    // Photo access is asked for as the external storage write permission.
                    callback.requestSignPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        } else if (v.getId() == R.id.voice_msg) {// 录音权限
            if (voiceCheckBox.isEnabled()) {
                if (callback != null) {
                    callback.requestSignPermission(Manifest.permission.RECORD_AUDIO);
                }
            }
        } else if (v.getId() == R.id.open_now) {
            if (callback != null) {
                callback.requestPermission();
            }
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before initViews looks up its views.
        setContentView(R.layout.common_dialog_photo_permission);
        initViews();
    }
}
