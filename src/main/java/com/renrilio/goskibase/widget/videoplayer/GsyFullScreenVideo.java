/*
 * Builds on the GSY standard player. init adds a fit-centered cover and a bottom overlay with
 * title and text, and sets a play tag from this class and the hosting activity. setTitleAndContent
 * fills the overlay, hideDescription and showDescription toggle it, and the play position and tag
 * are exposed through VideoPlayerManager.ListPlayer.
 */
package com.renrilio.goskibase.widget.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.component.basiclib.utils.GlideUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Page of the full-screen video pager: cover picture until played, and the post's title and text
 * over the lower part of the video, which the pager hides while the user drags. Its play tag is
 * this class's name followed by the activity's, so its key is e.g.
 * "GsyFullScreenVideoFullScreenVideoActivity-22" until a position is set.
 */
public class GsyFullScreenVideo extends StandardGSYVideoPlayer implements VideoPlayerManager.ListPlayer {

    private ImageView coverImage;
    private LinearLayout descriptionLayout;
    private TextView titleText;
    private TextView contentText;

    public GsyFullScreenVideo(Context context) {
        super(context);
    }

    public GsyFullScreenVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = new ImageView(context);
        // Fit center shows the whole cover, with bars where needed, rather than cropping it.
        coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setThumbImageView(coverImage);

        int pad = CommonUtil.dip2px(context, 15);
        descriptionLayout = new LinearLayout(context);
        descriptionLayout.setOrientation(LinearLayout.VERTICAL);
        // A bottom padding of 60 dp, against 15 dp elsewhere, keeps the text higher above the
        // lower edge.
        descriptionLayout.setPadding(pad, pad, pad, CommonUtil.dip2px(context, 60));
        // The gradient runs from 0x99000000 at the bottom to transparent at the top, darkening
        // only the area behind the text.
        descriptionLayout.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{0x99000000, 0x00000000}));
        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(17);
        // The title is limited to 2 lines and the text to 4, which keeps the overlay short.
        titleText.setMaxLines(2);
        contentText = new TextView(context);
        contentText.setTextColor(Color.WHITE);
        contentText.setTextSize(14);
        contentText.setMaxLines(4);
        descriptionLayout.addView(titleText);
        descriptionLayout.addView(contentText);
        // Gravity.BOTTOM pins the overlay to the bottom of the player.
        addView(descriptionLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        android.app.Activity activity = CommonUtil.scanForActivity(context);
        // Set once here, when the view is created. With no activity in the context chain, the tag
        // is the class name alone.
        setPlayTag(GsyFullScreenVideo.class.getSimpleName()
                + (activity != null ? activity.getClass().getSimpleName() : ""));
    }

    public void setCoverUrl(String url) {
        GlideUtils.loadImage(getContext(), coverImage, url);
    }

    /**
     * Empty parts are not shown.
     */
    public void setTitleAndContent(String title, String content) {
        titleText.setText(title);
        // An empty or null title is removed with GONE, so the content moves up into its place.
        titleText.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        contentText.setText(content);
        contentText.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
    }

    public void hideDescription() {
        // INVISIBLE keeps the overlay's space, so nothing shifts when it is shown again.
        descriptionLayout.setVisibility(INVISIBLE);
    }

    public void showDescription() {
        descriptionLayout.setVisibility(VISIBLE);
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
