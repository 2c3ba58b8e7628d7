// Stand-in for GSYVideoPlayer (not served by the registry): a player view that can go full screen.
// Full screen moves this very view into a black layer over the activity's content (so playback
// goes on untouched) and puts it back where it was when leaving.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    /** Id of the layer that holds a full-screen player inside the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected View.OnClickListener mBackFromFullScreenListener;

    private boolean mFullHidesActionBar;
    private boolean mFullHidesStatusBar;
    private ViewGroup mOriginParent;
    private int mOriginIndex;
    private ViewGroup.LayoutParams mOriginLayoutParams;
    private int mOriginOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Full screen turns the activity to landscape (unless auto-full-with-size keeps a tall video upright). */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    /** Full screen keeps portrait for a video taller than wide. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    /** Whether entering full screen fades the player in. */
    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /** Called, instead of leaving full screen directly, when the player's own UI asks to leave it. */
    public void setBackFromFullScreenListener(View.OnClickListener backFromFullScreenListener) {
        mBackFromFullScreenListener = backFromFullScreenListener;
    }

    /** Whether the playing video is taller than wide. */
    public boolean isVerticalVideo() {
        if (!isCurrentMediaListener()) {
            return false;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        return manager.getCurrentVideoHeight() > manager.getCurrentVideoWidth();
    }

    /**
     * Shows this player over the whole activity.
     *
     * @param actionBar hide the support action bar meanwhile
     * @param statusBar hide the status bar meanwhile
     * @return the full-screen player (this view)
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (mIfCurrentIsFullscreen || activity == null || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        mFullHidesActionBar = actionBar;
        mFullHidesStatusBar = statusBar;
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);

        // This stub moves this very view into a layer in the activity's content and returns it,
        // unlike GSYVideoPlayer, which builds a second player of the same class in the window's
        // decor view, copies the state over and returns that new player.
        mOriginParent = (ViewGroup) getParent();
        mOriginIndex = mOriginParent.indexOfChild(this);
        mOriginLayoutParams = getLayoutParams();
        mOriginParent.removeView(this);

        FrameLayout layer = new FrameLayout(context);
        layer.setId(FULLSCREEN_ID);
        layer.setBackgroundColor(Color.BLACK);
        layer.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mIfCurrentIsFullscreen = true;

        mOriginOrientation = activity.getRequestedOrientation();
        if (mLockLand && !(mAutoFullWithSize && isVerticalVideo())) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (mShowFullAnimation) {
            layer.setAlpha(0f);
            layer.animate().alpha(1f).setDuration(300).start();
        }
        resolveUIState(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, this);
        }
        return this;
    }

    /** Leaves full screen: the player goes back to where it was, bars and orientation are restored. */
    public void clearFullscreenLayout() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        mIfCurrentIsFullscreen = false;
        ViewGroup layer = (ViewGroup) getParent();
        if (layer != null) {
            layer.removeView(this);
            if (layer.getParent() instanceof ViewGroup) {
                ((ViewGroup) layer.getParent()).removeView(layer);
            }
        }
        if (mOriginParent != null) {
            int index = Math.min(mOriginIndex, mOriginParent.getChildCount());
            mOriginParent.addView(this, index, mOriginLayoutParams);
        }
        mOriginParent = null;
        mOriginLayoutParams = null;
        CommonUtil.showSupportActionBar(getContext(), mFullHidesActionBar, mFullHidesStatusBar);
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity != null && mLockLand) {
            activity.setRequestedOrientation(mOriginOrientation);
        }
        resolveUIState(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** Leaves full screen through the back-from-full-screen listener when there is one. */
    protected void backFromFull(View source) {
        if (mBackFromFullScreenListener != null) {
            mBackFromFullScreenListener.onClick(source);
        } else {
            clearFullscreenLayout();
        }
    }

    @Override
    protected void onClickFullscreenButton() {
        if (mIfCurrentIsFullscreen) {
            backFromFull(mFullscreenButton);
        } else {
            startWindowFullscreen(getContext(), true, true);
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        if (mBackButton != null) {
            mBackButton.setOnClickListener(v -> {
                if (mIfCurrentIsFullscreen) {
                    backFromFull(v);
                }
            });
        }
    }
}
