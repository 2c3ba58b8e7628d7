/*
 * Map marker for a skier: an avatar, a name row, a direction flag, two logos and a time text, all
 * filled by bindData from one TracksSynData. bindData picks one of three looks (the current user,
 * a talent user or any other user) by toggling visibility and border colour. It then sets the time
 * text and loads the avatar image, reporting the drawable, or null, to the caller's
 * PlaceholderCallback.
 */
package com.renrilio.trackscomponent.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.component.basiclib.listener.PlaceholderCallback;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.basebean.tracks.TracksSynData;
import com.renrilio.trackscomponent.R;

public class TracksMapAvatarView extends FrameLayout {
    NiceImageView avatarView;
    TextView userNameView ;
    TextView speedView ;
    LinearLayout userNameLayout;
    View dirFlagView;
    ImageView photographLogo;
    ImageView photographNameLogo;
    public TracksMapAvatarView(Context context) {
        super(context);
        initView();
    }

    public TracksMapAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.tracks_map_avtar_layout,this);
        userNameView = findViewById(R.id.user_name);
        speedView = findViewById(R.id.tracks_speed);
        avatarView = findViewById(R.id.user_avatar);
        userNameLayout = findViewById(R.id.user_name_layout);
        dirFlagView = findViewById(R.id.dir_flag);
        photographLogo = findViewById(R.id.photograph_logo);
        photographNameLogo = findViewById(R.id.photograph_name_logo);
    }

    /**
     * 绑定滑手数据以及用户的头像数据
     */
    public void bindData(TracksSynData tracksSynData, PlaceholderCallback callback){
        // Null data hides the whole view and never calls the callback. For non-null data the
        // callback must be non-null, because both image branches call it.
        if(tracksSynData!=null){
            // For the own user the border is blue and only the direction flag shows. This branch
            // never sets the mask, so it keeps whatever an earlier bind left.
            if (tracksSynData.isUserSelf()) {
                avatarView.setBorderColor(getResources().getColor(R.color.common_colorBlueTextLight));
                photographNameLogo.setVisibility(GONE);
                photographLogo.setVisibility(GONE);
                userNameLayout.setVisibility(GONE);
                dirFlagView.setVisibility(VISIBLE);
            }else {
                // Talent and ordinary users both show the name and hide the direction flag. Talent
                // users also get both logos and a blue border; ordinary users get a white border.
                if (tracksSynData.getUserTalent()) {
                    avatarView.setBorderColor(getResources().getColor(R.color.common_colorBlueTextLight));
                    photographLogo.setVisibility(VISIBLE);
                    photographNameLogo.setVisibility(VISIBLE);
                    userNameLayout.setVisibility(VISIBLE);
                    dirFlagView.setVisibility(GONE);
                    userNameView.setText(tracksSynData.getUserName());
                    // Offline users get the common_translet40 mask; online users get mask colour
                    // 0, which is transparent.
                    if (tracksSynData.isOffLine()) {
                        avatarView.setMaskColor(getResources().getColor(R.color.common_translet40));
                    } else {
                        avatarView.setMaskColor(0);
                    }
                } else {
                    avatarView.setBorderColor(getResources().getColor(R.color.common_colorWhite));
                    photographLogo.setVisibility(GONE);
                    photographNameLogo.setVisibility(GONE);
                    userNameLayout.setVisibility(VISIBLE);
                    dirFlagView.setVisibility(GONE);
                    userNameView.setText(tracksSynData.getUserName());
                    if (tracksSynData.isOffLine()) {
                        avatarView.setMaskColor(getResources().getColor(R.color.common_translet40));
                    } else {
                        avatarView.setMaskColor(0);
                    }
                }
            }
            // An empty time text hides the speed line. A non-empty one only replaces the text and
            // leaves visibility as it was.
            if(!TextUtils.isEmpty(tracksSynData.getTimeRuler())){
                speedView.setText(tracksSynData.getTimeRuler());
            }else{
                speedView.setVisibility(GONE);
            }
            if(  !TextUtils.isEmpty(tracksSynData.getUserImg())){
                // The lambda may run after bindData returns, once the image has loaded; it sets
                // the avatar and passes the same drawable to the callback. Without an image URL
                // the callback gets null at once and the avatar keeps its current image.
                GlideUtils.loadCircleDrawable(getContext(), tracksSynData.getUserImg(), drawable -> {
                    avatarView.setImageDrawable(drawable);
                    callback.setPlaceholder(drawable);
                });
            }else{
                callback.setPlaceholder(null);
            }
        }else{
            setVisibility(GONE);
        }
    }
}
