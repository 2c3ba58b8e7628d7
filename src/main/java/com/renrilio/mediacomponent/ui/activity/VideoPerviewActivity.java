/*
 * Plays a local video full screen without touch gestures and fades in and out. It closes on a tap,
 * at the end of playback or on a play error. initData injects videoPath, configures the player and
 * registers the callbacks before calling startPlayLogic, so the closing callbacks are active from
 * the start. onDestroy resets the player before the base class tears down.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.VideoPreviewBinding;
import com.renrilio.mediacomponent.viewmodel.VideoPerviewViewModel;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

@Route(path = "/media/videopreview")
public class VideoPerviewActivity extends GsBaseActivity<VideoPerviewViewModel, VideoPreviewBinding> {

    /**
     * Set by the ARouter injector from the "videoPath" extra and read once in initData.
     */
    @Autowired
    String videoPath;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void finish() {
        // Fade transition on exit; initParam applies the same transition on entry.
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_video_perview;
    }

    @Override
    public void initData() {
        // Must run first, because setUp below reads videoPath.
        ARouter.getInstance().inject(this);
        binding.videoPlayer.invalidate();
        // The path is prefixed with "file:/" and played with caching off and an empty title.
        binding.videoPlayer.setUp("file:/" + videoPath, false, "");
        // Turns off the player's touch gestures for seeking, volume and brightness.
        binding.videoPlayer.setIsTouchWiget(false);
        binding.videoPlayer.setOnPlayerClickListener(() -> finish());
        // Only onAutoComplete and onPlayError act, and both close the screen; every other callback
        // is left empty.
        binding.videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                finish();
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {
                finish();
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }
        });
        binding.videoPlayer.startPlayLogic();

    }

    @Override
    public void initParam(Bundle extras) {
        super.initParam(extras);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Resets the player before the base class destroys the activity.
        binding.videoPlayer.onVideoReset();
        super.onDestroy();
    }
}
