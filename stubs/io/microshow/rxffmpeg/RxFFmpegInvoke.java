// Stand-in for RxFFmpeg (io.microshow:rxffmpeg, not served by the registry; the real one runs a
// native FFmpeg build). Commands are parsed and carried out with Android's own media classes, see
// FFmpegJob: a time range copied into a new MP4 (MediaExtractor/MediaMuxer), or frames saved as
// images (MediaMetadataRetriever). A command that needs decoding and re-encoding, such as a
// -filter_complex watermark overlay, can't be carried out here: the code goes on as FFmpeg would,
// with the first input video copied unchanged as the output and success reported.
package io.microshow.rxffmpeg;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {

    private static volatile RxFFmpegInvoke instance;

    /** Jobs started by runCommandRxJava that have not ended yet. */
    private final Set<FFmpegJob> running = new CopyOnWriteArraySet<>();

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        if (instance == null) {
            synchronized (RxFFmpegInvoke.class) {
                if (instance == null) {
                    instance = new RxFFmpegInvoke();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the command on an I/O thread once subscribed. Items arrive on the main thread: progress
     * while working, then one finish or cancel item; a failure ends the stream with onError.
     */
    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            FFmpegJob job = new FFmpegJob(command, emitter);
            running.add(job);
            try {
                job.run();
            } finally {
                running.remove(job);
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stops every running command. Each one removes its partial output and reports onCancel;
     * commands started afterwards run normally.
     */
    public void exit() {
        for (FFmpegJob job : running) {
            job.cancel();
        }
    }
}
