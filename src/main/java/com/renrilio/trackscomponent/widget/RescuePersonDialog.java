/*
 * Shows a rescuer's name, avatar and distance in a dialog, with a button that dials the rescuer
 * and a save button that reports the stored user id. Callers fill it through setUserInfo,
 * setDistance and setUserId after the dialog has been created, since the views are bound only in
 * onCreate. onClick then reads the phone from the same map and passes userId to the registered
 * SaveClickListener.
 */
package com.renrilio.trackscomponent.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.listeners.SaveClickListener;

import java.util.HashMap;

//救援人信息弹窗
public class RescuePersonDialog extends BaseDialog implements View.OnClickListener {
    TextView nameView;
    TextView distanceView;
    NiceImageView avatarView;
    Button saveButton;
    private SaveClickListener listener2;
    private String userId;
    TextView contactView;
    /**
     * Map of profile fields read by the keys uname, img and phone; it may stay null, and then
     * every lookup yields an empty string.
     */
    private HashMap<String, String> userInfo;

    public RescuePersonDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns an empty string instead of null for an empty key, a null map or a key that is not in
     * the map, so callers can pass the result straight to setText or TextUtils checks.
     */
    private String getInfo(String key) {
        if (!TextUtils.isEmpty(key) && userInfo != null && userInfo.containsKey(key)) {
            return userInfo.get(key);
        }
        return "";
    }

    private void initViews() {
        nameView = findViewById(R.id.user_name);
        distanceView = findViewById(R.id.user_distance);
        contactView = findViewById(R.id.contact_user);
        contactView.setOnClickListener(this);
        avatarView = findViewById(R.id.circle_img);
        saveButton = findViewById(R.id.save_people_bt);
        saveButton.setOnClickListener(this);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    public void dialPhone(String phoneNumber) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(dialIntent);
    }

    public RescuePersonDialog setDistance(String distance) {
        distanceView.setText(distance);
        return this;
    }

    public void setListener(SaveClickListener listener) {
        listener2 = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public RescuePersonDialog setUserInfo(HashMap<String, String> userInfo) {
        this.userInfo = userInfo;
        nameView.setText(getInfo("uname"));
        GlideUtils.loadTransformedImage(getContext(), R.mipmap.common_default_circle_avatar, getInfo("img"), avatarView);
        // The contact button appears only when the map has a non-empty phone value, which matches
        // the check in onClick.
        if (!TextUtils.isEmpty(getInfo("phone"))) {
            contactView.setVisibility(View.VISIBLE);
        } else {
            contactView.setVisibility(View.GONE);
        }
        return this;
    }


    @Override
    public void onClick(View view) {
        // A save click notifies the listener, if one is set, with the current userId, which is
        // still null if setUserId was never called, and then always closes the dialog.
        if (view.getId() == R.id.save_people_bt) {
            if (listener2 != null) {
                listener2.onSaveClickListener(userId);
            }
            dismiss();

        } else if (view.getId() == R.id.contact_user) {
            String phone = getInfo("phone");
            if (!TextUtils.isEmpty(phone)) {
                dialPhone(phone);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tracks_dialog_rescue_person);
        initViews();
    }
}
