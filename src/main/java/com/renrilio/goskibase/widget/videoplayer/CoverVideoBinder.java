/*
 * Connects ViewStateListener callbacks to one GsyCoverVideo: a new row state is copied into the
 * player, and a retry resets it only from the error state.
 */
package com.renrilio.goskibase.widget.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.component.basiclib.bean.VideoLoadParam;
import com.common.component.basiclib.listener.ViewStateListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * Sets a GsyCoverVideo up for one list row: onRetry puts a player that failed back to its idle
 * cover state,
 * onStateChanged gives it the row's video, cover, position and play tag (the given tag, or the
 * activity's class name when it is empty, which is what the list screens compare with).
 */
public class CoverVideoBinder implements ViewStateListener {

    private final Context context;
    private final GsyCoverVideo player;

    public CoverVideoBinder(Context context, GsyCoverVideo player) {
        this.context = context;
        this.player = player;
    }

    @Override
    public void onStateChanged(VideoLoadParam param) {
        // A null state leaves the player as it was.
        if (param == null) {
            return;
        }
        String tag = param.getPlayTag();
        if (TextUtils.isEmpty(tag)) {
            Activity activity = CommonUtil.scanForActivity(context);
            // With no activity in the context chain, the tag is the empty string.
            tag = activity != null ? activity.getClass().getSimpleName() : "";
        }
        // Tag and position are set before setUp, so the player already carries its row's identity
        // when it is set up.
        player.setPlayTag(tag);
        player.setPlayPosition(param.getPosition());
        player.loadCoverImage(param.getCoverUrl());
        player.setUp(param.getVideoUrl(), true, "");
    }

    @Override
    public void onRetry() {
        // In any other state a retry does nothing.
        if (player.getCurrentState() == GsyCoverVideo.CURRENT_STATE_ERROR) {
            player.onVideoReset();
        }
    }
}
