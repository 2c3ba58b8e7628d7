// Stand-in for GSYVideoPlayer (not served by the registry): turns the activity between portrait and
// landscape for a player, by a click or by following the device's orientation sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    /** How long the activity needs to turn back, in milliseconds (returned by backToProtVideo). */
    private static final int ROTATE_DELAY_MS = 300;

    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private OrientationEventListener mOrientationEventListener;
    private boolean mEnable = true;
    /** 0 portrait, 1 landscape, 2 reverse landscape: what this helper last set. */
    private int mScreenType = 0;
    /**
     * After a click turned the screen, the sensor is ignored until the device is held the way the
     * click turned it (so the click is not undone at once).
     */
    private boolean mClickTurned;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
        initSensor();
    }

    private void initSensor() {
        mOrientationEventListener = new OrientationEventListener(mActivity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                // This stub follows the sensor even when the system's auto-rotate setting is off,
                // unlike GSYVideoPlayer, which by default ignores the sensor then.
                if (rotation == ORIENTATION_UNKNOWN || !mEnable) {
                    return;
                }
                int sensed;
                if (rotation <= 30 || rotation >= 330) {
                    sensed = 0;
                } else if (rotation >= 240 && rotation <= 300) {
                    sensed = 1;
                } else if (rotation >= 60 && rotation <= 120) {
                    sensed = 2;
                } else {
                    return;
                }
                if (mClickTurned) {
                    if (sensed == mScreenType || (sensed != 0 && mScreenType != 0)) {
                        mClickTurned = false;
                    }
                    return;
                }
                if (sensed == 0 && mVideoPlayer.isLockLand() && mVideoPlayer.isIfCurrentIsFullscreen()) {
                    // a locked-landscape full-screen player stays landscape
                    return;
                }
                if (sensed != mScreenType) {
                    applyScreenType(sensed);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    private void applyScreenType(int screenType) {
        mScreenType = screenType;
        if (screenType == 1) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (screenType == 2) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Whether the sensor may turn the activity. */
    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    /** Turns portrait to landscape or back, as a full-screen button does. */
    public void resolveByClick() {
        mClickTurned = true;
        applyScreenType(mScreenType == 0 ? 1 : 0);
    }

    /**
     * Turns the activity back to portrait.
     *
     * @return how long to wait for the turn before changing the layout, 0 when it was portrait
     */
    public int backToProtVideo() {
        if (mScreenType == 0) {
            return 0;
        }
        mClickTurned = true;
        applyScreenType(0);
        return ROTATE_DELAY_MS;
    }
}
