/*
 * Drives auto-play from RecyclerView scroll callbacks. handleScrollState starts a player when
 * scrolling settles, and updateVisibleRange stops the player holding the media player once it
 * drifts out of the band. Both find each row's player by playerId and judge its position with
 * inBand. Stopping goes through VideoPlayerManager, which releases all videos.
 */
package com.renrilio.goskibase.widget.videoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Auto-play for video lists: the row players (found in each row by playerId) play when their
 * middle lies inside the band topSpace..bottomSpace of the window (y in pixels), one at a time.
 * While scrolling, a playing player that leaves the band stops; when scrolling stops, the first
 * visible player inside the band starts.
 */
public class VideoScrollHelper {

    private final int playerId;
    private final int topSpace;
    private final int bottomSpace;
    /**
     * Reused buffer for getLocationInWindow, overwritten on every inBand call.
     */
    private final int[] location = new int[2];

    public VideoScrollHelper(int playerId, int topSpace, int bottomSpace) {
        this.playerId = playerId;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
    }

    public void handleScrollState(RecyclerView recyclerView, int newState) {
        // Only the idle state counts, so no player starts while the list is still moving.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View player = recyclerView.getChildAt(i).findViewById(playerId);
            if (player instanceof GSYVideoView && inBand(player)) {
                GSYVideoView video = (GSYVideoView) player;
                if (!video.isInPlayingState()) {
                    video.startPlayLogic();
                }
                // Stops at the first child in the band even when it already plays, so there is at
                // most one start per idle.
                return;
            }
        }
    }

    /**
     * Stops the playing video when its row is among the visible ones but out of the band.
     */
    public void updateVisibleRange(RecyclerView recyclerView, int firstVisibleItem, int lastVisibleItem, int visibleCount) {
        Object playing = GSYVideoManager.instance().listener();
        if (!(playing instanceof View)) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount() && i < visibleCount; i++) {
            View player = recyclerView.getChildAt(i).findViewById(playerId);
            // Identity check: the manager's listener is the playing player view itself.
            if (player == playing) {
                int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
                // A child whose adapter position falls outside the given range, such as one being
                // removed, is left playing.
                if (position >= firstVisibleItem && position <= lastVisibleItem && !inBand(player)) {
                    VideoPlayerManager.getInstance().stop();
                }
                return;
            }
        }
    }

    private boolean inBand(View player) {
        if (player.getVisibility() != View.VISIBLE || player.getHeight() == 0) {
            return false;
        }
        player.getLocationInWindow(location);
        // Example: with topSpace 200 and bottomSpace 1200, a 400-pixel player at window y 1000 has
        // its middle at 1200 and still counts, because both ends are inclusive.
        int middle = location[1] + player.getHeight() / 2;
        return middle >= topSpace && middle <= bottomSpace;
    }
}
