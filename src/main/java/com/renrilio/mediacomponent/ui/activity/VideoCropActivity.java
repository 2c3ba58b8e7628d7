/*
 * Lets the user pick a time window of a local video, loops playback inside that window, and hands
 * the window to FFmpeg to cut and re-encode it before opening the cover screen. initData injects
 * the ImageResource, wires the video view and selection bar callbacks, then sets the path so
 * onPrepared can size the selection bar from the real duration. A PlaybackHandler ticks every 20
 * ms while playing to move the progress line, detect drags and jump back to the window start at
 * its end. When the view model's finished signal fires, trimVideo runs FFmpeg, and the cover
 * screen's result is passed back as this activity's result.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.ScreenUtils;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.video.TextureVideoView;
import com.renrilio.goskibase.widget.video.VideoProcessingDialog;
import com.renrilio.goskibase.widget.video.VideoSelectionView;
import com.renrilio.goskibase.widget.video.VideoViewTouch;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.VideoCropBinding;
import com.renrilio.mediacomponent.viewmodel.VideoCropViewModel;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.lang.ref.WeakReference;

@Route(path = "/media/videocrop")
public class VideoCropActivity extends GsBaseActivity<VideoCropViewModel, VideoCropBinding>
        implements MediaPlayer.OnPreparedListener,
        TextureVideoView.OnPlayStateListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnSeekCompleteListener,
        VideoSelectionView.OnSeekBarChangeListener,
        VideoSelectionView.OnBackgroundColorListener,
        VideoSelectionView.OnVideoChangeScaleTypeListener,
        VideoSelectionView.OnSwitch60sListener,
        MediaPlayer.OnCompletionListener {
    /**
     * Message codes for PlaybackHandler: HANDLE_PROGRESS drives the 20 ms progress loop, and
     * HANDLE_SEEKTO applies a finished seek bar drag.
     */
    private static final int HANDLE_PROGRESS = 1;
    private static final int HANDLE_SEEKTO = 2;
    /**
     * Request code for the cover screen opened after trimming; onActivityResult matches on it.
     */
    private static final int REQEUST_VIDEO_COVER = 1003;
    private static final int MINSIZE = 720;
    /**
     * Longest selectable window in ms, 90000 by default. It is static, so a value parsed in
     * initData stays for later instances in this process, and a failed parse keeps whatever value
     * was already there.
     */
    private static int maxDuration = 1 * 90 * 1000;
    /**
     * Playback position seen on the previous progress tick. A value of 0 means there was no
     * previous tick, which turns off both drag detection and the end-of-window check.
     */
    private long lastPosition = 0L;
    private String mSourcePath;
    /**
     * Video length in ms from the player, -1 until onPrepared sets it.
     */
    private int mDuration = -1;

    @Autowired
    ImageResource imageResource;
    private Handler mPlayHandler = new PlaybackHandler(this);
    /**
     * Set while a detected drag has shifted the window. mPreChangedStartTime and
     * mPreChangedEndTime then hold the window from before the shift so it can be restored.
     */
    private boolean mIsChangeTime;
    private int mPreChangedStartTime;
    private int mPreChangedEndTime;

    private int mWindowWidth;
    private RelativeLayout mPreviewLinearLayout;
    private int scale;
    private VideoProcessingDialog mProcessingDialog;

    private VideoViewTouch.OnTouchEventListener mOnVideoTouchListener = new VideoViewTouch.OnTouchEventListener() {
        @Override
        public void onScroll(int x, int y) {
            RelativeLayout previewLayout = mPreviewLinearLayout;
        }

        @Override
        public boolean onClick() {
            // A tap toggles play and pause, and starting also restarts the progress loop. The
            // cropping flag is set true exactly when the view ends up paused.
            if (binding.videoView.isPlaying()) {
                binding.videoView.pause();
            } else {
                binding.videoView.start();
                mPlayHandler.sendEmptyMessage(HANDLE_PROGRESS);
            }
            viewModel.setCropping(!binding.videoView.isPlaying());
            return true;
        }

        @Override
        public void onTouchUp() {

        }

        @Override
        public void onTouchDown() {

        }
    };

    private void clearLine() {
        if (binding.selectionView != null && binding.selectionView.line != null) {
            binding.selectionView.line.clear();
        }
    }

    /**
     * Formats a window length in ms as seconds with one tenth digit. It first clamps to
     * maxDuration and to the video length, then raises it to at least 4000, and snaps anything
     * above 89800 to 90000. Example: 12345 ms splits into 12 and 345, and 345/100 is 3, giving
     * "12.3"; 3000 ms becomes 4000 and gives "4.0".
     */
    private String gennerTimeSencond(int milliSencond) {
        if (milliSencond > maxDuration) {
            milliSencond = maxDuration;
        }
        if (milliSencond > mDuration) {
            milliSencond = mDuration;
        }
        if (milliSencond < 4000) {
            milliSencond = 4000;
        }
        if (milliSencond > 90 * 1000 - 200) {
            milliSencond = 90 * 1000;
        }
        int second = milliSencond / 1000;
        int milliSecondTemp = milliSencond % 1000;
        return String.format("%d.%d", second, (milliSecondTemp / 100));
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_video_crop;
    }

    @Override
    public void initData() {
        // Must run before parseIntentUrl, which reads the injected imageResource.
        ARouter.getInstance().inject(this);

        // The config value is a string of whole seconds, so "60" gives 60000 ms, while a
        // non-number leaves maxDuration unchanged.
        String url = UrlConfig.getInstance(this).getVideoMaxSeconds();
        Log.d(VideoCropActivity.class.getSimpleName(), "videoMaxSeconds:" + url);
        try {
            maxDuration = Integer.parseInt(url) * 1000;
            Log.d(VideoCropActivity.class.getSimpleName(), "maxDuration:" + maxDuration);
        } catch (Exception e) {
        }

        // Listeners are attached before parseIntentUrl sets the path, so onPrepared is already
        // hooked when loading starts.
        binding.videoView.setOnPreparedListener(this);
        binding.videoView.setOnPlayStateListener(this);
        binding.videoView.setOnTouchEventListener(mOnVideoTouchListener);
        binding.videoView.setOnInfoListener(this);
        binding.videoView.setOnVideoSizeChangedListener(this);
        binding.videoView.setOnErrorListener(this);
        binding.videoView.setOnSeekCompleteListener(this);
        binding.videoView.setOnCompletionListener(this);
        // The video view's parent is the preview container whose background and gravity the toggle
        // callback and setVideoMode change.
        mPreviewLinearLayout = (RelativeLayout) binding.videoView.getParent();
        binding.selectionView.setOnSeekBarChangeListener(this);

        binding.selectionView.setOnSwich60sListener(this);
        binding.selectionView.setOnBackgroundColorListener(this);
        binding.selectionView.setOnVideoChangeScaleTypeListener(this);
        mWindowWidth = ScreenUtils.getScreenWidth(this);
        parseIntentUrl(imageResource);

        initObserve();
    }

    private void initObserve() {
        // When the view model signals finish, playback stops and the trim starts. The start is the
        // pre-drag start if a drag shift is active, otherwise the selection's start, turned from
        // ms to seconds (2500 becomes 2.5). The length comes from the selection view's
        // getVideoTime.
        viewModel.getFinished().observe(this, aBoolean -> {
            binding.videoView.stopPlayback();
            viewModel.setCropping(true);
            long startTime;
            long endTime;
            if (mIsChangeTime) {
                startTime = mPreChangedStartTime;
            } else {
                startTime = binding.selectionView.getStartTime();
                endTime = binding.selectionView.getEndTime();
            }
            trimVideo((float) startTime / 1000f, ((float) binding.selectionView.getVideoTime()) / 1000f);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the cover screen is handled. Its resource is passed back
        // unchanged as this activity's result, and a null resource leaves the activity open.
        if (requestCode == REQEUST_VIDEO_COVER && resultCode == Activity.RESULT_OK) {
            ImageResource imageResource = data.getParcelableExtra("resource");
            if (imageResource != null) {
                Intent intent = new Intent();
                intent.putExtra("resource", imageResource);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onChanged() {
        // Pauses and rewinds to position 0, the start of the video rather than the window start.
        if (binding.videoView != null) {
            binding.videoView.pause();
            binding.videoView.seekTo(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any running FFmpeg task before the activity goes away.
        RxFFmpegInvoke.getInstance().exit();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player and marks the screen as cropping; onResume starts playback again.
        if (binding.videoView != null) {
            binding.videoView.stopPlayback();
            viewModel.setCropping(true);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mDuration = binding.videoView.getDuration();
        // Videos shorter than 4000 ms close the screen, which matches the 4000 ms minimum window
        // passed to the selection view.
        if (mDuration < 4000) {
            finish();
            return;
        }
        setVideoMode(scale);
        // The selection bar gets the thumbnail directory, source path, full length, maximum window
        // and a 4000 ms minimum.
        binding.selectionView.setup(FileUtils.getThumbnailDir(), mSourcePath, mDuration, maxDuration, 4000);
        binding.videoView.start();
        // Shows the window length and seeks to the window start.
        initVideoDurtionProgress();
    }

    @Override
    public void onProgressChanged() {
        // While the selection changes, playback pauses, and the length label and seek position
        // follow the new window.
        if (binding.videoView != null) {
            if (binding.videoView.isPlaying()) {
                binding.videoView.pause();
                viewModel.setCropping(true);
            }
            initVideoDurtionProgress();
        }
    }

    @Override
    public void onProgressEnd() {
        // A new drag end replaces any pending seek, so a burst of ends within 20 ms results in a
        // single seek.
        if (mPlayHandler.hasMessages(HANDLE_SEEKTO)) {
            mPlayHandler.removeMessages(HANDLE_SEEKTO);
        }
        mPlayHandler.sendEmptyMessageDelayed(HANDLE_SEEKTO, 20);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback that onPause stopped, along with the progress loop.
        if (!binding.videoView.isPlaying()) {
            binding.videoView.start();
            mPlayHandler.sendEmptyMessage(HANDLE_PROGRESS);
            viewModel.setCropping(false);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // After any seek, the saved drag state is dropped and lastPosition returns to 0. This
        // keeps the jump caused by the seek itself from being taken for a drag on the next tick.
        lastPosition = 0L;
        mPreChangedStartTime = 0;
        mPreChangedEndTime = 0;
        mIsChangeTime = false;
    }

    @Override
    public void onStateChanged(boolean state) {
        // Removing before sending keeps a single chain of progress messages; on stop, the line is
        // cleared and the chain ends.
        if (state) {
            mPlayHandler.removeMessages(HANDLE_PROGRESS);
            mPlayHandler.sendEmptyMessage(HANDLE_PROGRESS);
        } else {
            clearLine();
            mPlayHandler.removeMessages(HANDLE_PROGRESS);
        }
    }


    /**
     * Toggle callback: true makes the preview background white, false makes it black.
     */
    public void onChanged(boolean mIsChecked) {
        if (mIsChecked) {
            mPreviewLinearLayout.setBackgroundColor(getResources().getColor(R.color.common_colorWhite));
        } else {
            mPreviewLinearLayout.setBackgroundColor(getResources().getColor(R.color.common_color_black));
        }
    }

    /**
     * Stores the scale mode so onPrepared can reapply it, then applies it now.
     */
    public void onChanged(int scale) {
        this.scale = scale;
        setVideoMode(scale);
    }

    /**
     * Holds the activity weakly so that queued messages do not keep it in memory. Each message
     * reads the activity's binding and state directly.
     */
    private static class PlaybackHandler extends Handler {
        private final WeakReference<VideoCropActivity> activityRef;

        PlaybackHandler(VideoCropActivity activity) {
            this.activityRef = new WeakReference<VideoCropActivity>(activity);
        }

        @Override
        public void handleMessage(Message m) {
            VideoCropActivity activity = activityRef.get();
            switch (m.what) {
                case HANDLE_PROGRESS:
                    if (activity.binding.videoView.isPlaying()) {
                        long currentPosition = activity.binding.videoView.getCurrentPosition();
                        // Because && binds tighter than ||, this is true in two cases. The first
                        // is when the position has reached the window end, a previous tick exists,
                        // and the position moved under 500 ms since then. The second is when the
                        // position equals the full duration. Example: with end 10000, last 9985
                        // and current 10005 qualifies, but current 10005 after last 4000 does not.
                        if (currentPosition >= activity.binding.selectionView.getEndTime() && activity.lastPosition != 0 &&
                                Math.abs(currentPosition - activity.lastPosition) < 500 || currentPosition == activity.binding.videoView.getDuration()) {

                            // Restores the pre-drag window before rewinding, so looping returns to
                            // the window the user chose.
                            if (activity.mIsChangeTime) {
                                activity.binding.selectionView.setStartTime(activity.mPreChangedStartTime);
                                activity.binding.selectionView.setEndTime(activity.mPreChangedEndTime);
                                activity.mIsChangeTime = false;
                            }

                            int startTime = activity.binding.selectionView.getStartTime();
                            activity.binding.videoView.pause();
                            activity.binding.videoView.seekTo(startTime);
                        } else {
                            // Not at the end: updates the line, which may detect a drag, and ticks
                            // again in 20 ms. Rescheduling happens only here, so reaching the end
                            // stops the loop until something restarts it.
                            activity.setLinePosition();
                            sendEmptyMessageDelayed(HANDLE_PROGRESS, 20);
                        }
                        activity.setProgress();
                    } else {
                        // When paused, any shifted window is restored and playback parks at its
                        // start.
                        if (activity.binding.videoView.isPaused()) {
                            if (activity.mIsChangeTime) {
                                activity.binding.selectionView.setStartTime(activity.mPreChangedStartTime);
                                activity.binding.selectionView.setEndTime(activity.mPreChangedEndTime);
                                activity.mIsChangeTime = false;
                            }
                            int startTime = activity.binding.selectionView.getStartTime();
                            activity.binding.videoView.seekTo(startTime);
                            activity.setProgress();
                        }
                    }
                    break;
                case HANDLE_SEEKTO:
                    // Applies the finished drag: while playing, only the new window is played;
                    // otherwise playback just seeks to its start.
                    if (!activity.isFinishing()) {
                        int startTime = activity.binding.selectionView.getStartTime();
                        if (activity.binding.videoView.isPlaying()) {
                            activity.binding.videoView.playRange(startTime, activity.binding.selectionView.getEndTime());
                        } else {
                            activity.binding.videoView.seekTo(startTime);
                        }
                        activity.setProgress();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void initVideoDurtionProgress() {
        // The label shows end minus start: a window from 2000 to 14500 gives 12500, shown as
        // "12.5" inside the common_seconds string.
        String totalTime = getString(R.string.common_seconds, gennerTimeSencond(binding.selectionView.getEndTime() - binding.selectionView.getStartTime()));
        binding.timeText.setText(totalTime);
        int startTime = binding.selectionView.getStartTime();
        binding.videoView.seekTo(startTime);
        setProgress();
    }

    private void parseIntentUrl(ImageResource imageResource) {
        // A missing resource, an empty path or a path that does not exist all close the screen;
        // the last two also show a toast.
        if (imageResource == null) {
            finish();
            return;
        }
        this.imageResource = imageResource;
        mSourcePath = imageResource.getOrginalVideoPath();
        if (TextUtils.isEmpty(mSourcePath) || !new File(mSourcePath).exists()) {
            ToastHelper.showToast(getApplicationContext(), getString(R.string.media_file_not_found));
            finish();
            return;
        }
        binding.videoView.setVideoPath(mSourcePath);
    }

    private long setProgress() {
        return 0;
    }

    private void setLinePosition() {
        if (binding.videoView != null) {
            int startTimePre = binding.selectionView.getStartTime();
            int endTimePre = binding.selectionView.getEndTime();
            long currentPos = binding.videoView.getCurrentPosition();
            int startTime;
            int endTime;
            // A jump of over 500 ms since the previous tick means a drag moved the position. The
            // window keeps its length but moves to start at the current position: 2000 to 12000
            // with position 9000 becomes 9000 to 19000, and the old bounds are saved for
            // restoring.
            if (lastPosition != 0 && (Math.abs(currentPos - lastPosition) > 500)) {
                // 已发生拖动
                mPreChangedStartTime = startTimePre;
                mPreChangedEndTime = endTimePre;
                startTime = (int) currentPos;
                endTime = startTime + (endTimePre - startTimePre);
                binding.selectionView.setStartTime(startTime);
                binding.selectionView.setEndTime(endTime);
                mIsChangeTime = true;
            } else {
                startTime = startTimePre;
                endTime = endTimePre;
            }
            // Recorded on every tick so the next call measures the jump from here.
            lastPosition = currentPos;
            if (binding.selectionView != null && binding.selectionView.line != null) {
                binding.selectionView.line.setPosition(currentPos, startTime, endTime);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    private void setVideoMode(int mode) {
        // Mode 0 resets the transform and center-crops only when no crop offset is set. Mode 1
        // fills the crop area, and any other value changes nothing.
        if (mode == 0) {
            binding.videoView.resetTransform();
            if (binding.videoView.getCropX() == 0 && binding.videoView.getCropY() == 0) {
                binding.videoView.setCenterCrop();
            }

            mPreviewLinearLayout.setGravity(Gravity.CENTER);
        } else if (mode == 1) {
            binding.videoView.setCropFill();
            mPreviewLinearLayout.setGravity(Gravity.CENTER);
        }
    }

    private void trimVideo(float startTime, float duration) {
        // Output goes to the directory FileUtils.getDirPath(3) returns, named after the source
        // plus "_trim.mp4"; the -y flag lets FFmpeg overwrite an earlier file of that name.
        String destPath = FileUtils.getDirPath(3) + FileUtils.getFileNameWithoutExtension(mSourcePath) + "_trim.mp4";
        if (mProcessingDialog == null) {
            mProcessingDialog = new VideoProcessingDialog(this);
        }
        mProcessingDialog.show();

        // Any running FFmpeg task is exited twice, each time followed by a 100 ms sleep on the
        // calling thread, before the new command is built.
        RxFFmpegInvoke.getInstance().exit();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        RxFFmpegInvoke.getInstance().exit();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        // Placing -ss before -i seeks the input with -accurate_seek, and -t limits the output to
        // duration seconds. Video is re-encoded as h264 with the superfast preset, and audio is
        // copied. The scale filter sets the width to iw/4*3 and keeps the aspect ratio with an
        // even height, so 1080x1920 becomes 810x1440.
        cmdlist.append("-y")
                .append("-ss").append(String.valueOf(startTime))
                .append("-t").append(String.valueOf(duration))
                .append("-accurate_seek")
                .append("-i").append(imageResource.getVideoPath())
                .append("-preset").append("superfast")
                .append("-vcodec").append("h264")
                .append("-acodec").append("copy")
                .append("-vf").append("scale=iw/4*3:-2")
                .append(destPath);

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmdlist.build())
                .subscribeWith(new RxFFmpegSubscriber() {
                    @Override
                    public void onCancel() {
                        // Every outcome dismisses the shared dialog; only an error also shows a
                        // toast.
                        mProcessingDialog.dismiss();
                    }

                    @Override
                    public void onError(String message) {
                        mProcessingDialog.dismiss();
                        ToastHelper.showToastById(VideoCropActivity.this, R.string.media_video_encode_fail);
                    }

                    @Override
                    public void onFinish() {
                        mProcessingDialog.dismiss();
                        // The trimmed file becomes a new resource that keeps the original path.
                        // The float seconds are truncated, so 15.7 gives 15 and "00:15". The cover
                        // screen is opened for a result so onActivityResult can relay its choice.
                        ImageResource resource = new ImageResource();
                        resource.setVideoPath(destPath);
                        resource.setOrginalVideoPath(imageResource.getOrginalVideoPath());
                        resource.setVideoTimes(DateUtils.formatElapsedTime((long) duration));
                        ARouter.getInstance().build("/media/videocover")
                                .withParcelable("imageResource", resource)
                                .navigation(VideoCropActivity.this, REQEUST_VIDEO_COVER);
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        // Passes FFmpeg's progress value straight to the dialog.
                        mProcessingDialog.setProgress(progress);
                    }
                });

    }
}
