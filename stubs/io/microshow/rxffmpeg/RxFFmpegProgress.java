// Stand-in for RxFFmpeg (io.microshow:rxffmpeg, not served by the registry): one item of the
// Flowable that RxFFmpegInvoke.runCommandRxJava returns.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {

    /** The command is still running; progress and progressTime tell how far. */
    public static final int STATE_RUNNING = 1;
    /** The command has written its whole output. */
    public static final int STATE_FINISH = 2;
    /** The command was stopped by RxFFmpegInvoke.exit() before it finished. */
    public static final int STATE_CANCEL = 3;

    public final int state;
    /** Percent of the work done, 0 to 100. */
    public final int progress;
    /** Media time processed so far, in microseconds. */
    public final long progressTime;

    public RxFFmpegProgress(int state, int progress, long progressTime) {
        this.state = state;
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
