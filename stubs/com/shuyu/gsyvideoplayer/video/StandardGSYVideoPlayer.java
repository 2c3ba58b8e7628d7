// Stand-in for GSYVideoPlayer (not served by the registry): the standard player. Without a layout
// of its own (getLayoutId() returning 0) it builds GSYVideoPlayer's standard parts in code: video
// area, cover, centre start button, loading spinner, a top bar (back, title) and a bottom bar
// (time, seek bar, total, full screen), plus a thin progress line shown when the bars hide.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 0: the standard parts are built in code; a subclass may return its own layout. */
    @Override
    public int getLayoutId() {
        // This stub returns 0 and builds the parts in code, unlike GSYVideoPlayer, whose standard
        // player returns its own layout resource.
        return 0;
    }

    @Override
    protected void onCreateDefaultLayout(Context context) {
        setBackgroundColor(Color.BLACK);
        int bar = CommonUtil.dip2px(context, 44);
        int pad = CommonUtil.dip2px(context, 8);

        FrameLayout surface = new FrameLayout(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureViewContainer = surface;

        FrameLayout thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = thumb;

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x99000000, 0x00000000}));
        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setPadding(pad, pad, pad, pad);
        top.addView(back, new LinearLayout.LayoutParams(bar, bar));
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setSingleLine(true);
        top.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, bar, Gravity.TOP));
        mTopContainer = top;
        mBackButton = back;
        mTitleTextView = title;

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(pad, 0, 0, 0);
        bottom.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{0x99000000, 0x00000000}));
        TextView current = new TextView(context);
        current.setTextColor(Color.WHITE);
        bottom.addView(current, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        SeekBar progress = new SeekBar(context);
        bottom.addView(progress, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView total = new TextView(context);
        total.setTextColor(Color.WHITE);
        bottom.addView(total, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageView fullscreen = new ImageView(context);
        fullscreen.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreen.setPadding(pad, pad, pad, pad);
        bottom.addView(fullscreen, new LinearLayout.LayoutParams(bar, bar));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, bar, Gravity.BOTTOM));
        mBottomContainer = bottom;
        mCurrentTimeTextView = current;
        mProgressBar = progress;
        mTotalTimeTextView = total;
        mFullscreenButton = fullscreen;

        ProgressBar line = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        line.setMax(100);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, CommonUtil.dip2px(context, 2), Gravity.BOTTOM));
        mBottomProgressBar = line;

        ProgressBar loading = new ProgressBar(context);
        int loadingSize = CommonUtil.dip2px(context, 48);
        addView(loading, new LayoutParams(loadingSize, loadingSize, Gravity.CENTER));
        mLoadingProgressBar = loading;

        ImageView start = new ImageView(context);
        int startSize = CommonUtil.dip2px(context, 60);
        start.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(start, new LayoutParams(startSize, startSize, Gravity.CENTER));
        mStartButton = start;
    }

    /** The start button shows pause while playing and play otherwise. */
    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
            ((ImageView) mStartButton).setImageResource(playing
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }
}
