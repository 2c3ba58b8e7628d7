/*
 * A dialog that lists notification, location and storage permissions as tappable rows and forwards
 * taps to a PermissionRequester. An enabled checkbox marks its permission as still requestable.
 * onClick asks the callback only for rows whose checkbox is enabled, and the setters turn a true
 * argument into a disabled checkbox. The views are found in initViews, which runs from onCreate,
 * so the setters need the dialog to have been created first.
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

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.unread.PermissionRequester;
import com.renrilio.goskibase.widget.dialog.BaseDialog;

public class PermissionDialog extends BaseDialog implements
        android.view.View.OnClickListener {

    private LinearLayout locationLayout, locationSaveLayout, notificationLayout;// 位置权限控制，存储权限控制
    private CheckBox locationCheckBox, locationSaveCheckBox, notificationCheckBox;
    private PermissionRequester callback;

    /**
     * Passed to requestSignPermission for the notification row, where the location and storage
     * rows pass manifest permission names.
     */
    public static String PERMISSION_KEY = "notifation";

    public PermissionDialog(Context context) {
        super(context);
    }

    private void initViews() {
        ImageView dialog_close = (ImageView) findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(this);
        ((Button) findViewById(R.id.open_now)).setOnClickListener(this);
        notificationLayout = (LinearLayout) findViewById(R.id.notifation_msg);
        notificationLayout.setOnClickListener(this);
        locationLayout = (LinearLayout) findViewById(R.id.location_msg);
        locationLayout.setOnClickListener(this);
        locationSaveLayout = (LinearLayout) findViewById(R.id.location_save_msg);
        locationSaveLayout.setOnClickListener(this);
        notificationCheckBox = (CheckBox) findViewById(R.id.allow_notifation_permisson);
        // Starts enabled only while CommonUtils reports notifications as off for this context.
        notificationCheckBox.setEnabled(!CommonUtils.isNotificationEnabled
                (getContext()));// 设置禁用
        locationCheckBox = (CheckBox) findViewById(R.id.allow_location_permisson);
        locationSaveCheckBox = (CheckBox) findViewById(R.id.allow_location_save_permisson);

    }

    /**
     * 设置位置、存储模块的权限
     */
    public void setLocationPermissionsEnabled(boolean location, boolean save) {
        // A true argument disables the box, which makes taps on that row do nothing.
        locationCheckBox.setEnabled(!location);
        locationSaveCheckBox.setEnabled(!save);

    }

    public void setCallback(PermissionRequester callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_close) {
            this.dismiss();
        } else if (v.getId() == R.id.notifation_msg) {
            if (notificationCheckBox.isEnabled()) {
                if (callback != null) {
                    callback.requestSignPermission(PERMISSION_KEY);
                }
            }
        } else if (v.getId() == R.id.location_msg) {// 位置权限
            if (locationCheckBox.isEnabled()) {
                if (callback != null) {
                    // Fine and coarse location are asked for together in one call.
                    callback.requestSignPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest
                            .permission.ACCESS_COARSE_LOCATION);
                }
            }
        } else if (v.getId() == R.id.location_save_msg) {// 存储权限
            if (locationSaveCheckBox.isEnabled()) {
                if (callback != null) {
                    callback.requestSignPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        } else if (v.getId() == R.id.open_now) {
            if (callback != null) {
                callback.requestPermission();
            }
            this.dismiss();
        }
    }


    /**
     * 设置推送模块的权限
     */
    public void setNotificationPermissionEnabled(boolean enable) {
        // Same inversion as the location setter: true disables the box, and with it the row.
        notificationCheckBox.setEnabled(!enable);// 设置禁用
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose findViewById calls look in it.
        setContentView(R.layout.common_dialog_permission);
        initViews();
    }
}
