/*
 * Binds one ShareDat share item into a reusable card view for a stacked-card widget. The inflated
 * view caches its child lookups in a holder stored as the view's tag. getView picks one of three
 * media modes: a video player bound through CoverVideoBinder, a Glide-loaded first image, or no
 * media. It then sizes the media box from the screen width and wires the user header and share
 * area to the ShareCardListener given to the constructor. Card width and padding are computed once
 * in the constructor and reused by every bind.
 */
package com.renrilio.sharecomponent.widget.andtinder.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.component.basiclib.bean.VideoLoadParam;
import com.common.component.basiclib.listener.ViewStateListener;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.widget.headerview.HeaderClickListener;
import com.renrilio.goskibase.widget.headerview.UserInfoHeaderView;
import com.renrilio.goskibase.widget.text.GsTextView;
import com.renrilio.goskibase.widget.videoplayer.CoverVideoBinder;
import com.renrilio.goskibase.widget.videoplayer.GsyCoverVideo;
import com.renrilio.sharecomponent.R;

/**
 * 分享页面stackcard的item
 */

public final class ShareCardItemProvider extends ShareCardBaseProvider {
    private Context context;
    private ShareCardListener listener;
    private int cardWidth = 0;
    private int padding=0;
    public ShareCardItemProvider(Context context,ShareCardListener listener) {
        super(context);
        this.listener=listener;
        this.context=context;
        // Padding is 15dp and the card is the screen width less 55dp; if dp2px(55) gives 165 on a
        // 1080-pixel-wide screen, cardWidth is 915.
        padding=CommonUtils.dp2px(context,15);
        cardWidth=DeviceUtils.getScreenWidth(context)-CommonUtils.dp2px(context,55);

    }
    @Override
    public View getView(int position, ShareDat dat, View convertView, ViewGroup parent) {
        CardViewHolder viewHolder;
        // A new view is inflated only when there is nothing to recycle; the holder goes into the
        // view's tag so a recycled view skips the findViewById calls.
        if (convertView == null) {
            viewHolder=new CardViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.share_layout_card_inner, null);
            viewHolder.shareLayout = (LinearLayout) convertView.findViewById(R.id.share_layout);
            viewHolder.videoPlayer=(GsyCoverVideo) convertView.findViewById(R.id.common_video_player);
            viewHolder.imageLayout = (FrameLayout) convertView.findViewById(R.id.share_image_layout);
            viewHolder.mediaContainer = (FrameLayout) convertView.findViewById(R.id.content_media_show);
            viewHolder.shareImage = (ImageView) convertView.findViewById(R.id.share_imageview);
            viewHolder.userInfoHeader = (UserInfoHeaderView) convertView.findViewById(R.id.user_info);
            viewHolder.sizeText = (TextView) convertView.findViewById(R.id.share_image_size);
            viewHolder.descText = (GsTextView) convertView.findViewById(R.id.share_des_text);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (CardViewHolder) convertView.getTag();
        }
        // A null item returns the view untouched, so a recycled view keeps whatever the previous
        // item put in it.
        if (dat==null){
            return convertView;
        }
        if (dat.isVideo()){
            viewHolder.videoPlayer.setVisibility(View.VISIBLE);
            viewHolder.imageLayout.setVisibility(View.GONE);
            // The first resource URL is the video cover, so a video item must carry at least one
            // resource URL or get(0) fails.
            VideoLoadParam param=new VideoLoadParam(dat.getVideoUrl(),"",position, dat.getResUrl().get(0));
            // A new binder is created on every bind and attached to this card's player, receiving
            // onRetry and then the load parameters.
            ViewStateListener viewStateListener=new CoverVideoBinder(getContext(),viewHolder.videoPlayer);
            viewStateListener.onRetry();
            viewStateListener.onStateChanged(param);
            viewHolder.videoPlayer.hideControls();
            viewHolder.videoPlayer.setPlayPosition(position);
        }else {
            // A non-video item with resources shows its first image; with a count of zero, both
            // the player and the image area are hidden.
            if (dat.getResCount()>0){
                viewHolder.videoPlayer.setVisibility(View.GONE);
                viewHolder.imageLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(getContext(),viewHolder.shareImage,dat.getResUrl().get(0));
            }else {
                viewHolder.videoPlayer.setVisibility(View.GONE);
                viewHolder.imageLayout.setVisibility(View.GONE);
            }
        }
        // The media box is cardWidth wide and cardWidth minus twice the padding tall; with
        // cardWidth 915 and padding 45 that is 915 by 825, and the next lines inset it by the
        // padding on the left and right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, cardWidth - padding * 2);
        viewHolder.mediaContainer.setLayoutParams(params);
        viewHolder.mediaContainer.setPadding(padding,0,padding,0);
        viewHolder.userInfoHeader.setCardStyle(true);
        viewHolder.userInfoHeader.setUserData(dat.getUserInfo());
        // A new header listener is set on every bind and forwards straight to the constructor's
        // listener, which is called without a null check.
        viewHolder.userInfoHeader.setUserHeaderClickListener(new HeaderClickListener() {
            @Override
            public void onUserInfoClickListener(String uid) {
                listener.userClickListener(uid);
            }

            @Override
            public void onCareClickListener(String uid, boolean isFollow) {
                listener.careClickListener(uid,isFollow);
            }
        });
        // The lambda captures this bind's item, so a tap reports the share URL of the item
        // currently shown.
        viewHolder.shareLayout.setOnClickListener(v -> listener.shareClickListener(dat.getShrUrl()));
        // The resource count is shown as plain text, including zero.
        viewHolder.sizeText.setText(String.valueOf(dat.getResCount()));
        // Only the non-empty branch sets the description visible; the empty branch clears the text
        // and leaves visibility as it was.
        if (!TextUtils.isEmpty(dat.getMsg())){
            viewHolder.descText.setVisibility(View.VISIBLE);
            viewHolder.descText.setText(dat.getMsg());
        }else {
            viewHolder.descText.setText("");
        }
        return convertView;
    }

    public void onVisibilityChanged(boolean visible) {

    }
    /**
     * Holds the child views found once per inflated card so rebinding does not search the view
     * tree again.
     */
    private class  CardViewHolder{
        LinearLayout shareLayout;
        GsyCoverVideo videoPlayer;
        FrameLayout imageLayout;
        FrameLayout mediaContainer;
        ImageView shareImage;
        UserInfoHeaderView userInfoHeader;
        TextView sizeText;
        GsTextView descText;
    }
    /**
     * Callbacks for the header's user and follow taps and for taps on the share area.
     */
    public interface  ShareCardListener{
         void careClickListener(String uid,boolean isCare);
         void userClickListener(String uid);
         void  shareClickListener(String shrUrl);

    }
}
