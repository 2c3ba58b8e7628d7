// Stand-in for GSYVideoPlayer (not served by the registry): one shared android.media.MediaPlayer
// that plays for one player view at a time, as GSYVideoPlayer's manager does.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Plays through the platform's android.media.MediaPlayer only, while GSYVideoPlayer's manager by
 * default drives an IjkPlayer-based kernel.
 */
public class GSYVideoManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    private static final String TAG = "GSYVideoManager";

    private static GSYVideoManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    /**
     * Held as a plain strong reference, with no slot for a previous owner, unlike the library's
     * manager, which keeps the current and the last listener behind weak references.
     */
    private GSYMediaPlayerListener listener;
    private Surface surface;
    private boolean prepared;
    private int videoWidth;
    private int videoHeight;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Stops whatever plays and tells its player view to go back to its idle state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener current = manager.listener;
        manager.listener = null;
        if (current != null) {
            current.onCompletion();
        }
        manager.releaseMediaPlayer();
    }

    /** Pauses the player view that owns the media player. */
    public static void onPause() {
        GSYMediaPlayerListener current = instance().listener;
        if (current != null) {
            current.onVideoPause();
        }
    }

    /** Resumes the player view that owns the media player, if it was paused. */
    public static void onResume() {
        GSYMediaPlayerListener current = instance().listener;
        if (current != null) {
            current.onVideoResume();
        }
    }

    /**
     * Leaves full screen when a player of this context's activity is in it.
     *
     * @return true when a full-screen player was closed (the back key is then consumed)
     */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer full = findFullScreenPlayer(CommonUtil.scanForActivity(context));
        if (full == null) {
            return false;
        }
        full.clearFullscreenLayout();
        return true;
    }

    /** Whether a player of this activity is shown in full screen. */
    public static boolean isFullState(Activity activity) {
        return findFullScreenPlayer(activity) != null;
    }

    private static GSYBaseVideoPlayer findFullScreenPlayer(Activity activity) {
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        View container = content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (!(container instanceof ViewGroup) || ((ViewGroup) container).getChildCount() == 0) {
            return null;
        }
        View child = ((ViewGroup) container).getChildAt(0);
        return child instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) child : null;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    /**
     * Hands the media player to a new owner. The previous owner, if replaced by another one, is
     * told it lost playback so it can reset its UI; null just clears the owner.
     */
    public void setListener(GSYMediaPlayerListener newListener) {
        // Calls onCompletion on the replaced owner itself; the library's setListener only stores
        // the new listener, and its player views end the previous owner's playback before they
        // take over.
        GSYMediaPlayerListener old = listener;
        listener = newListener;
        if (old != null && newListener != null && old != newListener) {
            old.onCompletion();
        }
    }

    /**
     * Starts preparing url in a new media player (the old one is released). Failures to open the
     * source are reported to the listener as an error.
     */
    public void prepare(Context context, String url, boolean looping) {
        // Takes a Context and only a looping flag: there are no header map, speed or cache
        // arguments, which the library's prepare accepts and passes on to its player kernel.
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnVideoSizeChangedListener(this);
        try {
            Uri uri = Uri.parse(url);
            if (TextUtils.isEmpty(uri.getScheme())) {
                player.setDataSource(url);
            } else {
                player.setDataSource(context.getApplicationContext(), uri);
            }
            player.setLooping(looping);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + url, e);
            final GSYMediaPlayerListener failed = listener;
            releaseMediaPlayer();
            mainHandler.post(() -> {
                if (failed != null && failed == listener) {
                    failed.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            });
        }
    }

    /** The surface the video is drawn on; null detaches it (audio goes on playing). */
    public void setDisplay(Surface newSurface) {
        surface = newSurface;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setSurface(newSurface);
            } catch (IllegalStateException e) {
                Log.w(TAG, "setSurface", e);
            }
        }
    }

    public void releaseMediaPlayer() {
        MediaPlayer old = mediaPlayer;
        mediaPlayer = null;
        prepared = false;
        videoWidth = 0;
        videoHeight = 0;
        if (old != null) {
            old.setOnPreparedListener(null);
            old.setOnCompletionListener(null);
            old.setOnErrorListener(null);
            old.release();
        }
    }

    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(long position) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) position);
        }
    }

    public void setLooping(boolean looping) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentVideoWidth() {
        return videoWidth;
    }

    public int getCurrentVideoHeight() {
        return videoHeight;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        prepared = true;
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp == mediaPlayer && listener != null) {
            listener.onAutoCompletion();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mp != mediaPlayer) {
            return;
        }
        if (listener != null) {
            listener.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (mp == mediaPlayer && listener != null) {
            listener.onSeekComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp != mediaPlayer) {
            return true;
        }
        GSYMediaPlayerListener failed = listener;
        releaseMediaPlayer();
        if (failed != null) {
            failed.onError(what, extra);
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mp == mediaPlayer && listener != null) {
            listener.onInfo(what, extra);
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (mp != mediaPlayer) {
            return;
        }
        videoWidth = width;
        videoHeight = height;
        if (listener != null) {
            listener.onVideoSizeChanged();
        }
    }
}
