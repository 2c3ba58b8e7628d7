/*
 * setVideoPath stores the path, releases any old player and opens a new MediaPlayer once the
 * TextureView's surface exists; otherwise onSurfaceTextureAvailable opens it. The prepared flag
 * guards every player call. start and seekTo made before preparation are remembered in
 * startWhenPrepared and pendingSeek, and the prepared callback applies them. applyTransform
 * recomputes the picture's scale and offset whenever the view or video size changes. Destroying
 * the surface releases the player, so the video reopens from the stored path when the surface
 * returns.
 */
package com.renrilio.goskibase.widget.video;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays one local video into a TextureView with its own MediaPlayer. The picture can be shown
 * fitted (setCenterCrop: the whole video, centred), filling the view (setCropFill), and moved by
 * a crop offset (cropX, cropY, in pixels). OnPlayStateListener hears start (true) and pause or
 * stop (false); the MediaPlayer listeners are passed through. playRange plays from a start time
 * and pauses at the end time.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface OnPlayStateListener {
        void onStateChanged(boolean playing);
    }

    /**
     * player is null while no video is open; openVideo creates a new one and release clears it.
     */
    private MediaPlayer player;
    private Surface surface;
    private String path;
    /**
     * prepared is set only in the prepared callback and cleared by release.
     */
    private boolean prepared;
    /**
     * paused is true after pause(), and false after start, completion and release.
     */
    private boolean paused;
    /**
     * startWhenPrepared remembers a start() made before the player was ready; pause() clears it.
     */
    private boolean startWhenPrepared;
    /**
     * rangeEnd is the end time in ms for playRange, or -1 for none.
     */
    private int rangeEnd = -1;
    /**
     * pendingSeek is a seek in ms asked for before preparation, or -1 for none.
     */
    private int pendingSeek = -1;
    private int videoWidth;
    private int videoHeight;
    /**
     * cropX and cropY are pixel offsets applied after scaling, and they are protected so
     * subclasses can pan the picture.
     */
    protected float cropX;
    protected float cropY;
    private boolean fill;
    private OnPlayStateListener playStateListener;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnInfoListener infoListener;
    private MediaPlayer.OnVideoSizeChangedListener sizeChangedListener;
    private MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnSeekCompleteListener seekCompleteListener;
    private MediaPlayer.OnCompletionListener completionListener;
    /**
     * Checks every 50 ms while playing and pauses once the position reaches rangeEnd, so the stop
     * can run up to about 50 ms late. When playback is not running it stops posting itself; only
     * playRange and the prepared callback post it again.
     */
    private final Runnable rangeWatcher = new Runnable() {
        @Override
        public void run() {
            if (rangeEnd >= 0 && isPlaying()) {
                if (getCurrentPosition() >= rangeEnd) {
                    // The end is cleared before pausing so later starts play on freely.
                    rangeEnd = -1;
                    pause();
                } else {
                    postDelayed(this, 50);
                }
            }
        }
    };

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setOnPlayStateListener(OnPlayStateListener listener) {
        this.playStateListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        this.sizeChangedListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * Opens the video; it is prepared as soon as the view's surface exists.
     */
    public void setVideoPath(String path) {
        this.path = path;
        // The old player is released first, which also drops any queued seek. startWhenPrepared is
        // not reset here, so an earlier start() request carries over to the new video.
        release();
        openVideo();
    }

    private void openVideo() {
        // Without a surface, opening waits for onSurfaceTextureAvailable.
        if (path == null || surface == null) {
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        // The player is stored before prepareAsync so that calls made meanwhile find it and are
        // queued rather than lost.
        player = mp;
        mp.setSurface(surface);
        mp.setOnPreparedListener(p -> {
            prepared = true;
            videoWidth = p.getVideoWidth();
            videoHeight = p.getVideoHeight();
            // The video size is known only now, so the transform can be applied.
            applyTransform();
            // A queued seek is applied before any start.
            if (pendingSeek >= 0) {
                p.seekTo(pendingSeek);
                pendingSeek = -1;
            }
            if (preparedListener != null) {
                preparedListener.onPrepared(p);
            }
            // start() clears the flag. The watcher is posted again so an end set by playRange
            // before preparation is still enforced, and removing it first avoids running two
            // watchers.
            if (startWhenPrepared) {
                start();
                removeCallbacks(rangeWatcher);
                post(rangeWatcher);
            }
        });
        mp.setOnVideoSizeChangedListener((p, w, h) -> {
            videoWidth = w;
            videoHeight = h;
            applyTransform();
            if (sizeChangedListener != null) {
                sizeChangedListener.onVideoSizeChanged(p, w, h);
            }
        });
        // With no listener, the info is reported as unhandled.
        mp.setOnInfoListener((p, what, extra) -> infoListener != null && infoListener.onInfo(p, what, extra));
        mp.setOnErrorListener((p, what, extra) -> {
            // Listeners always hear "not playing" on an error. The return value is the listener's,
            // false by default, and an unhandled error makes MediaPlayer call the completion
            // listener.
            notifyState(false);
            return errorListener != null && errorListener.onError(p, what, extra);
        });
        mp.setOnSeekCompleteListener(p -> {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete(p);
            }
        });
        mp.setOnCompletionListener(p -> {
            // A finished video is neither playing nor paused.
            paused = false;
            notifyState(false);
            if (completionListener != null) {
                completionListener.onCompletion(p);
            }
        });
        try {
            mp.setDataSource(path);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            if (errorListener != null) {
                errorListener.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    public void start() {
        if (player != null && prepared) {
            player.start();
            paused = false;
            startWhenPrepared = false;
            notifyState(true);
        } else {
            // Before preparation the start is deferred, and listeners hear nothing until playback
            // really begins.
            startWhenPrepared = true;
        }
    }

    public void pause() {
        startWhenPrepared = false;
        // Nothing happens unless the video is actually playing, so listeners hear false only once.
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            paused = true;
            notifyState(false);
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Seeks to start (ms), plays, and pauses again at end (ms).
     */
    public void playRange(int start, int end) {
        // Seeking comes before start, so on an unprepared player the queued seek still runs before
        // playback. For example, playRange(2000, 4000) plays from 2 s and pauses at about 4 s.
        seekTo(start);
        rangeEnd = end;
        start();
        // Removing the watcher before posting keeps repeated calls from stacking watchers.
        removeCallbacks(rangeWatcher);
        post(rangeWatcher);
    }

    public void seekTo(int msec) {
        if (player != null && prepared) {
            player.seekTo(msec);
        } else {
            pendingSeek = msec;
        }
    }

    public int getDuration() {
        // getDuration returns -1 until the player is ready; getCurrentPosition returns 0 instead.
        return player != null && prepared ? player.getDuration() : -1;
    }

    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public void stopPlayback() {
        // The playing state is read before release clears the player.
        boolean wasPlaying = isPlaying();
        release();
        if (wasPlaying) {
            notifyState(false);
        }
    }

    /**
     * The watcher is stopped and the player freed, but path is kept, so a later surface can reopen
     * the same video from the start.
     */
    private void release() {
        removeCallbacks(rangeWatcher);
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        prepared = false;
        paused = false;
        pendingSeek = -1;
    }

    private void notifyState(boolean playing) {
        if (playStateListener != null) {
            playStateListener.onStateChanged(playing);
        }
    }

    public float getCropX() {
        return cropX;
    }

    public float getCropY() {
        return cropY;
    }

    /** Shows the whole video, centred, and clears the crop offset. */
    public void setCenterCrop() {
        fill = false;
        cropX = 0;
        cropY = 0;
        applyTransform();
    }

    /** Scales the video to cover the whole view. */
    public void setCropFill() {
        fill = true;
        applyTransform();
    }

    /** Back to the plain fitted picture, keeping the crop offset. */
    public void resetTransform() {
        fill = false;
        applyTransform();
    }

    /**
     * TextureView stretches the video to fill the view. The matrix first multiplies by the
     * video-to-view ratio to restore the video's own shape, then applies fit or cover around the
     * view centre.
     */
    protected void applyTransform() {
        int width = getWidth();
        int height = getHeight();
        // Both the view size and the video size must be known. This is called again on view
        // resize, on preparation and on a video size change.
        if (width == 0 || height == 0 || videoWidth == 0 || videoHeight == 0) {
            return;
        }
        float scaleX = (float) videoWidth / width;
        float scaleY = (float) videoHeight / height;
        float fit = Math.min((float) width / videoWidth, (float) height / videoHeight);
        float cover = Math.max((float) width / videoWidth, (float) height / videoHeight);
        // Worked example: a 1920x1080 video in a 1000x500 view gives scaleX 1.92, scaleY 2.16, fit
        // 0.463 and cover 0.521. Fit shows about 889x500, centred; cover shows 1000x562.5 with the
        // overflow cut off.
        float scale = fill ? cover : fit;
        Matrix matrix = new Matrix();
        // The texture is stretched to the view; undo that, then scale the video as chosen.
        matrix.setScale(scaleX * scale, scaleY * scale, width / 2f, height / 2f);
        // The crop offset is added after scaling, in view pixels.
        matrix.postTranslate(cropX, cropY);
        setTransform(matrix);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyTransform();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // A new Surface wraps each new texture. An existing player is moved onto it; otherwise the
        // stored path is opened.
        surface = new Surface(texture);
        if (player == null) {
            openVideo();
        } else {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        applyTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is freed before the surface it renders into. Returning true lets the
        // TextureView release the SurfaceTexture, and the playback position is not kept.
        release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    /**
     * Nothing needs doing per frame.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
