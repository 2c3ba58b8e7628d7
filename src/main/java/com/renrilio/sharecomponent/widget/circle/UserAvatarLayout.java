/*
 * Small avatar tile that inflates an avatar image and a job text, then loads a user's avatar from
 * its url through GlideUtils.
 */
package com.renrilio.sharecomponent.widget.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.sharecomponent.R;

public class UserAvatarLayout extends FrameLayout {
    private NiceImageView avatarView;
    private TextView jobView;

    public UserAvatarLayout(Context context) {
        super(context);
        initViews();
    }

    public UserAvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Runs from both constructors, so the child views are present before setUserData.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.share_item_user_avatar, this);
        avatarView = findViewById(R.id.user_avatar);
        jobView = findViewById(R.id.user_job);
    }

    /**
     * A null user returns without loading, so the avatar keeps whatever it showed before.
     */
    public void setUserData(UserDat userDat) {
        if (userDat != null) {
            GlideUtils.loadImage(getContext(), avatarView, userDat.getAvatar());
        }
    }
}
