/*
 * Maps fixed prompt texts to audio asset files and plays them one after another on a single
 * MediaPlayer. setContext must be called first: it supplies the context used for settings, strings
 * and assets, and it creates the player with this object as its prepared and completion listener.
 * onResult appends a file to voiceFilePaths and starts from the first entry only when the player
 * is idle. play prepares asynchronously, onPrepared starts playback, and onCompletion moves to the
 * next entry until the list has played out and is cleared.
 */
package com.renrilio.trackscomponent.locationimp;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;

import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.listeners.StringCallback;
import com.renrilio.trackscomponent.listeners.TracksCallback;
import com.renrilio.trackscomponent.model.TracksContentProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TrackVoicePlayer implements StringCallback, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    Context context;
    MediaPlayer player;
    List<String> voiceFilePaths = new ArrayList<>();
    Random random = new Random();
    /**
     * Index in voiceFilePaths of the entry being played.
     */
    int count = 0;

    public void attachTracksCallback(TracksCallback callBack) {

    }

    @Override
    public void onResult(String result) {
        // When voice playback is switched off, the text is dropped rather than queued.
        if (!new TracksContentProvider().getPlayVoiceStatus(context)) return;
        if (result.equals(context.getString(R.string.tracks_speak_stop_location)))
            voiceFilePaths.add("slide_out1.m4a");
        else if ("开始".equals(result))
            voiceFilePaths.add("train_status_start.m4a");
        else if ("暂停".equals(result))
            voiceFilePaths.add("train_status_pause.m4a");
        else if ("停止".equals(result))
            voiceFilePaths.add("train_status_stop.m4a");
        else if ("锁屏".equals(result))
            voiceFilePaths.add(lockScreenText());
        else if ("电量过低".equals(result))
            voiceFilePaths.add(lowBatteryText());
        // While a prompt plays, new entries wait in the list; onCompletion reads the size each
        // time and so reaches them.
        if (player != null && !player.isPlaying() && !voiceFilePaths.isEmpty()) {
            count = 0;
            play(voiceFilePaths.get(count));
        }
    }

    private String lowBatteryText() {
        // Picks one of three variants numbered 1 to 3; lockScreenText picks 1 or 2.
        return "battery_electricity_too_low" + (random.nextInt(3) + 1) + ".m4a";
    }

    private String lockScreenText() {
        return "lock_screen" + (random.nextInt(2) + 1) + ".m4a";
    }


    public void setContext(Context context) {
        this.context = context;
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
        }
    }

    private void play(String path) {
        try {
            player.reset();
            // Files are read from the assets audio folder; a missing file throws IOException,
            // which is only printed.
            AssetFileDescriptor afd = context.getAssets().openFd("audio/" + path);
            // From API 24 the AssetFileDescriptor can be passed directly; older versions need the
            // raw descriptor with its offset and length inside the asset package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                player.setDataSource(afd);
            } else {
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            }
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        // setContext does not recreate a released player, because player stays non-null.
        player.release();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        count++;
        if (count < voiceFilePaths.size()) {
            play(voiceFilePaths.get(count));
        } else {
            // Clearing the list lets the next onResult start again at index 0.
            voiceFilePaths.clear();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
//设置标准倍速为1.0
            player.setPlaybackParams(mp.getPlaybackParams().setSpeed(1.0f));
        }
    }
}
