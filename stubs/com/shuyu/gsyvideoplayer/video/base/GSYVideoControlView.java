// Stand-in for GSYVideoPlayer (not served by the registry): the controls of a player view: start
// button, cover (thumb), top and bottom bars with seek bar and times, auto-hiding controls and the
// touch gestures (drag to seek, right side for volume, left side for brightness).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.Locale;

public abstract class GSYVideoControlView extends GSYVideoView implements View.OnClickListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    private static final int PROGRESS_INTERVAL_MS = 300;

    protected View mStartButton;
    /** Holds the cover view shown before and after playback ("thumb" in a layout). */
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mFullscreenButton;
    protected View mLoadingProgressBar;
    protected ProgressBar mBottomProgressBar;
    /** Shows the value while a touch gesture seeks or changes volume or brightness. */
    protected TextView mTouchInfoView;

    protected boolean mIsTouchWiget = true;
    protected int mDismissControlTime = 2500;

    private boolean mTouchingProgressBar;
    private boolean mControlsShown = true;
    private float mDownX;
    private float mDownY;
    private int mGesture;
    private long mDownPosition;
    private long mSeekTimePosition;
    private int mDownVolume;
    private float mDownBrightness;
    private static final int GESTURE_NONE = 0;
    private static final int GESTURE_SEEK = 1;
    private static final int GESTURE_VOLUME = 2;
    private static final int GESTURE_BRIGHTNESS = 3;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private final Runnable mDismissControlTask = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            hideControls();
        }
    };

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the start button's image for the current state. */
    protected abstract void updateStartImage();

    /** What the full-screen button does. */
    protected abstract void onClickFullscreenButton();

    @Override
    protected void init(Context context) {
        super.init(context);
        if (mStartButton == null) {
            mStartButton = findViewByName("start");
        }
        if (mThumbImageViewLayout == null && findViewByName("thumb") instanceof ViewGroup) {
            mThumbImageViewLayout = (ViewGroup) findViewByName("thumb");
        }
        if (mTopContainer == null && findViewByName("layout_top") instanceof ViewGroup) {
            mTopContainer = (ViewGroup) findViewByName("layout_top");
        }
        if (mBottomContainer == null && findViewByName("layout_bottom") instanceof ViewGroup) {
            mBottomContainer = (ViewGroup) findViewByName("layout_bottom");
        }
        if (mProgressBar == null && findViewByName("progress") instanceof SeekBar) {
            mProgressBar = (SeekBar) findViewByName("progress");
        }
        if (mCurrentTimeTextView == null && findViewByName("current") instanceof TextView) {
            mCurrentTimeTextView = (TextView) findViewByName("current");
        }
        if (mTotalTimeTextView == null && findViewByName("total") instanceof TextView) {
            mTotalTimeTextView = (TextView) findViewByName("total");
        }
        if (mBackButton == null && findViewByName("back") instanceof ImageView) {
            mBackButton = (ImageView) findViewByName("back");
        }
        if (mTitleTextView == null && findViewByName("title") instanceof TextView) {
            mTitleTextView = (TextView) findViewByName("title");
        }
        if (mFullscreenButton == null && findViewByName("fullscreen") instanceof ImageView) {
            mFullscreenButton = (ImageView) findViewByName("fullscreen");
        }
        if (mLoadingProgressBar == null) {
            mLoadingProgressBar = findViewByName("loading");
        }
        if (mBottomProgressBar == null && findViewByName("bottom_progressbar") instanceof ProgressBar) {
            mBottomProgressBar = (ProgressBar) findViewByName("bottom_progressbar");
        }
        if (mTouchInfoView == null) {
            mTouchInfoView = new TextView(context);
            mTouchInfoView.setTextColor(Color.WHITE);
            mTouchInfoView.setBackgroundColor(0x99000000);
            int pad = CommonUtil.dip2px(context, 10);
            mTouchInfoView.setPadding(pad, pad / 2, pad, pad / 2);
            mTouchInfoView.setVisibility(GONE);
            addView(mTouchInfoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(this);
            if (mThumbImageView == null && mThumbImageViewLayout.getChildCount() > 0) {
                mThumbImageView = mThumbImageViewLayout.getChildAt(0);
            }
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setMax(100);
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        mTextureViewContainer.setOnClickListener(this);
        mTextureViewContainer.setOnTouchListener(this);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        if (set && mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return set;
    }

    @Override
    protected void resolveUIState(int state) {
        removeCallbacks(mDismissControlTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                removeCallbacks(mProgressTask);
                resetProgress();
                showParts(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
                break;
            case CURRENT_STATE_PREPAREING:
                resetProgress();
                showParts(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE);
                break;
            case CURRENT_STATE_PLAYING:
                showParts(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                removeCallbacks(mProgressTask);
                post(mProgressTask);
                postDelayed(mDismissControlTask, mDismissControlTime);
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                showParts(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
                break;
            case CURRENT_STATE_PAUSE:
                removeCallbacks(mProgressTask);
                updateProgress();
                showParts(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                removeCallbacks(mProgressTask);
                if (mProgressBar != null) {
                    mProgressBar.setProgress(100);
                }
                showParts(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE);
                break;
            case CURRENT_STATE_ERROR:
                removeCallbacks(mProgressTask);
                showParts(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
                break;
            default:
                break;
        }
        updateStartImage();
    }

    private void showParts(int top, int bottom, int start, int loading, int thumb) {
        mControlsShown = true;
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Hides the bars and the start button while playing; the thin bottom bar takes their place. */
    protected void hideControls() {
        mControlsShown = false;
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /** A tap on the video shows or hides the controls. */
    protected void onClickUiToggle() {
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START) {
            return;
        }
        if (mControlsShown) {
            removeCallbacks(mDismissControlTask);
            hideControls();
        } else {
            resolveUIState(mCurrentState);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mThumbImageViewLayout) {
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE
                    || mCurrentState == CURRENT_STATE_ERROR) {
                startPlayLogic();
            }
        } else if (v == mFullscreenButton) {
            onClickFullscreenButton();
        } else if (v == mTextureViewContainer) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
                }
            }
            onClickUiToggle();
        }
    }

    /** The start button: plays, pauses, resumes or replays depending on the state. */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
                }
                prepareVideo();
                break;
            case CURRENT_STATE_ERROR:
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
                }
                prepareVideo();
                break;
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                onVideoPause();
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                    }
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                    }
                }
                onVideoResume();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                startPlayLogic();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v != mTextureViewContainer) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mGesture = GESTURE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // This stub lets setIsTouchWiget govern gestures in full screen too, unlike
                // GSYVideoPlayer, where a separate full-screen switch governs them there.
                if (!mIsTouchWiget || !isInPlayingState()) {
                    break;
                }
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (mGesture == GESTURE_NONE) {
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(dx) > slop && Math.abs(dx) >= Math.abs(dy) && getDuration() > 0) {
                        mGesture = GESTURE_SEEK;
                        mDownPosition = getCurrentPositionWhenPlaying();
                        removeCallbacks(mProgressTask);
                    } else if (Math.abs(dy) > slop && Math.abs(dy) > Math.abs(dx)) {
                        if (mDownX > v.getWidth() / 2f) {
                            mGesture = GESTURE_VOLUME;
                            mDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        } else {
                            mGesture = GESTURE_BRIGHTNESS;
                            mDownBrightness = currentBrightness();
                        }
                    }
                }
                touchGesture(v, dx, dy);
                if (mGesture != GESTURE_NONE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int gesture = mGesture;
                mGesture = GESTURE_NONE;
                setViewShowState(mTouchInfoView, GONE);
                if (gesture == GESTURE_SEEK) {
                    seekTo(mSeekTimePosition);
                    if (mCurrentState == CURRENT_STATE_PLAYING) {
                        post(mProgressTask);
                    }
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onTouchScreenSeekPosition(mOriginUrl, mTitle, this);
                    }
                    return true;
                } else if (gesture == GESTURE_VOLUME) {
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onTouchScreenSeekVolume(mOriginUrl, mTitle, this);
                    }
                    return true;
                } else if (gesture == GESTURE_BRIGHTNESS) {
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onTouchScreenSeekLight(mOriginUrl, mTitle, this);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void touchGesture(View v, float dx, float dy) {
        if (mGesture == GESTURE_SEEK) {
            long duration = getDuration();
            long position = mDownPosition + (long) (duration * dx / Math.max(1, v.getWidth()));
            mSeekTimePosition = Math.max(0, Math.min(duration, position));
            showTouchInfo(CommonUtil.stringForTime(mSeekTimePosition) + " / " + CommonUtil.stringForTime(duration));
            if (mProgressBar != null && duration > 0) {
                mProgressBar.setProgress((int) (mSeekTimePosition * 100 / duration));
            }
        } else if (mGesture == GESTURE_VOLUME) {
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = mDownVolume + Math.round(-dy * 3 * max / Math.max(1, v.getHeight()));
            volume = Math.max(0, Math.min(max, volume));
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            showTouchInfo(String.format(Locale.US, "%d%%", max == 0 ? 0 : volume * 100 / max));
        } else if (mGesture == GESTURE_BRIGHTNESS) {
            Activity activity = CommonUtil.scanForActivity(getContext());
            if (activity == null) {
                return;
            }
            float brightness = mDownBrightness - dy * 3 / Math.max(1, v.getHeight());
            brightness = Math.max(0.01f, Math.min(1f, brightness));
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = brightness;
            activity.getWindow().setAttributes(lp);
            showTouchInfo(String.format(Locale.US, "%d%%", Math.round(brightness * 100)));
        }
    }

    private float currentBrightness() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity == null) {
            return 0.5f;
        }
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        // a negative value means "follow the system"; start from the middle then
        return brightness < 0 ? 0.5f : brightness;
    }

    private void showTouchInfo(String text) {
        if (mTouchInfoView != null) {
            mTouchInfoView.setText(text);
            mTouchInfoView.setVisibility(VISIBLE);
            mTouchInfoView.bringToFront();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(getDuration() * progress / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        removeCallbacks(mDismissControlTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (mVideoAllCallBack != null) {
            if (mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        if (isInPlayingState()) {
            seekTo(getDuration() * seekBar.getProgress() / 100);
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            postDelayed(mDismissControlTask, mDismissControlTime);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (mProgressBar != null) {
            mProgressBar.setSecondaryProgress(percent);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onSeekComplete() {
        updateProgress();
    }

    private void updateProgress() {
        long position = getCurrentPositionWhenPlaying();
        long duration = getDuration();
        int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
        if (mProgressBar != null && !mTouchingProgressBar && mGesture != GESTURE_SEEK) {
            mProgressBar.setProgress(progress);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
        }
        if (mCurrentTimeTextView != null && !mTouchingProgressBar) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
        }
    }

    private void resetProgress() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(0);
            mBottomProgressBar.setSecondaryProgress(0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            removeCallbacks(mProgressTask);
            post(mProgressTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mProgressTask);
        removeCallbacks(mDismissControlTask);
        super.onDetachedFromWindow();
    }

    /** Whether drags on the video seek and change volume or brightness. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** Replaces the cover shown before and after playback. */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null && view != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mThumbImageView = view;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }
}
