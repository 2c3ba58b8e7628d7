/*
 * Shows a dialog with a group number and lets the user send an invitation text to WeChat through
 * ShareSDK, or close the dialog. Views are looked up only in onCreate, so setGroupNumber must run
 * after the dialog has been created. It stores the number that shareToWechat later puts into the
 * text, and onClick routes the two buttons.
 */
package com.renrilio.trackscomponent.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.trackscomponent.R;

public class GroupNumberShareDialog extends BaseDialog implements View.OnClickListener {
    TextView shareCodeView;
    TextView userCodeView;
    ImageView shareButton;
    TextView cancelButton;
    String groupNumber;

    public GroupNumberShareDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Called from onCreate right after setContentView, because findViewById finds these views only
     * once the layout is set; the dialog itself handles both button clicks.
     */
    private void initViews() {
        shareCodeView = findViewById(R.id.share_code);
        userCodeView = findViewById(R.id.user_code);
        shareButton = findViewById(R.id.share_dialog);
        shareButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.cancle_dialog);
        cancelButton.setOnClickListener(this);

    }

    private void shareToWechat() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_TEXT);
        // The format string takes the group number first and the current account's user name,
        // prefixed with @, second; for number 8801 and user name x1 it receives 8801 and @x1.
        shareParams.setText(getContext().getString(R.string.trakcs_show_visit_friends_tips, groupNumber, "@" + Account.getCurrentAccount().getUserName()));
        Log.i("11111", shareParams.getText());
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(shareParams);
    }

    public void setGroupNumber(String groupNumber) {
        // An empty or null number closes the dialog instead of showing a blank code.
        if (TextUtils.isEmpty(groupNumber)) {
            dismiss();
        } else {
            this.groupNumber = groupNumber;
            shareCodeView.setText(getContext().getString(R.string.tracks_show_group_number, groupNumber));
            userCodeView.setText(groupNumber);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.share_dialog) {
            shareToWechat();

        } else if (view.getId() == R.id.cancle_dialog) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tracks_dialog_group_number);
        initViews();
    }

}
