/*
 * Adds one hook to the standard player: taps on the video surface or its cover go to a listener
 * instead of the base click handling. Every other control keeps its usual behavior.
 */
package com.renrilio.goskibase.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Plain player for previewing a local video. A tap on the picture (not on the start button) goes
 * to the OnPlayerClickListener when one is set, e.g. to close the preview.
 */
public class GsySimpleVideoPlayer extends StandardGSYVideoPlayer {

    public interface OnPlayerClickListener {
        void onPlayerClick();
    }

    /**
     * Null by default, and then every click goes to the standard handling.
     */
    private OnPlayerClickListener playerClickListener;

    public GsySimpleVideoPlayer(Context context) {
        super(context);
    }

    public GsySimpleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlayerClickListener(OnPlayerClickListener listener) {
        this.playerClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (playerClickListener != null && (v == mTextureViewContainer || v == mThumbImageViewLayout)) {
            playerClickListener.onPlayerClick();
            // Returning here skips super.onClick, so the standard reaction to a surface tap does
            // not also run.
            return;
        }
        super.onClick(v);
    }
}
