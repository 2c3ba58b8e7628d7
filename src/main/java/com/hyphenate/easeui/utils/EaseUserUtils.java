package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Shows chat users through the app's EaseUserProfileProvider.
 */
public class EaseUserUtils {

    /**
     * The user as the app's profile provider describes it; a bare user with only the user name
     * when there is no provider or it knows nothing.
     */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider == null ? null : provider.getUser(username);
        return user != null ? user : new EaseUser(username);
    }

    /**
     * Loads the user's avatar into the view, shaped by EaseUI's avatar options; the default avatar
     * while loading or when the user has none.
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        EaseUser user = getUserInfo(username);
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ease_default_avatar)
                .error(R.drawable.ease_default_avatar);
        if (EaseUI.getInstance().getAvatarOptions().getAvatarShape() == EaseAvatarOptions.SHAPE_ROUND) {
            options = options.circleCrop();
        }
        if (TextUtils.isEmpty(user.getAvatar())) {
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.ease_default_avatar);
        } else {
            Glide.with(context).load(user.getAvatar()).apply(options).into(imageView);
        }
    }

    /**
     * Shows the user's nickname, or the user name when there is none.
     */
    public static void setUserNick(String username, TextView textView) {
        EaseUser user = getUserInfo(username);
        textView.setText(!TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : username);
    }
}
