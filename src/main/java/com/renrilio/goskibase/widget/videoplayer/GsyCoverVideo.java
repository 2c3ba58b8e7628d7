/*
 * Extends the GSY standard player with a center-cropped cover image, plus share data and a user
 * page id that only the full-screen button uses. Its play position and tag are exposed through
 * VideoPlayerManager.ListPlayer. Without share data, or when already full screen, the button keeps
 * the player's own behavior.
 */
package com.renrilio.goskibase.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video of a feed card: shows its cover picture until played, plays in place, and its
 * full-screen button opens the post in the full-screen video pager (with the uid of the user
 * page the card is on, if any) instead of enlarging the card. Set up through CoverVideoBinder.
 */
public class GsyCoverVideo extends StandardGSYVideoPlayer implements VideoPlayerManager.ListPlayer {

    private ImageView coverImage;
    private ShareDat shareData;
    private String userInfoPage;

    public GsyCoverVideo(Context context) {
        super(context);
    }

    public GsyCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = new ImageView(context);
        // Center crop fills the card and cuts off what does not fit.
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Handed to the player as its thumbnail view, which loadCoverImage then fills.
        setThumbImageView(coverImage);
    }

    /**
     * Shows the picture at url until the video plays.
     */
    public void loadCoverImage(String url) {
        GlideUtils.loadImage(getContext(), coverImage, url);
    }

    public void setShareData(ShareDat shareData) {
        this.shareData = shareData;
    }

    /**
     * uid of the user whose page the card is shown on, null elsewhere.
     */
    public void setUserInfoPage(String userInfoPage) {
        this.userInfoPage = userInfoPage;
    }

    /**
     * Shows only the thin progress line: cards start without the control bars.
     */
    @Override
    public void hideControls() {
        super.hideControls();
    }

    @Override
    protected void onClickFullscreenButton() {
        // Without share data there is no post to open, so the player's own full-screen handling
        // runs.
        if (shareData == null || mIfCurrentIsFullscreen) {
            super.onClickFullscreenButton();
            return;
        }
        // Playback through the manager stops before the new screen opens, so the card does not
        // keep playing behind it.
        VideoPlayerManager.getInstance().stop();
        // uid is null when the card is not on a user page.
        ARouter.getInstance().build("/share/fullscreenvideoactivity")
                .withParcelable("share", shareData)
                .withString("uid", userInfoPage)
                .navigation(getContext());
    }

    @Override
    public int getPlayPosition() {
        // Returns the stored play position for the ListPlayer interface.
        return mPlayPosition;
    }

    @Override
    public String getPlayTag() {
        return mPlayTag;
    }
}
