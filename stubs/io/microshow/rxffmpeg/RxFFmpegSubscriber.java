// Stand-in for RxFFmpeg (io.microshow:rxffmpeg, not served by the registry): the subscriber the
// callers hand to runCommandRxJava(..).subscribeWith, split into finish/progress/cancel/error.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class RxFFmpegSubscriber extends ResourceSubscriber<RxFFmpegProgress> {

    public abstract void onFinish();

    /**
     * @param progress     percent done, 0 to 100
     * @param progressTime media time processed so far, in microseconds
     */
    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress item) {
        switch (item.state) {
            case RxFFmpegProgress.STATE_FINISH:
                onFinish();
                break;
            case RxFFmpegProgress.STATE_CANCEL:
                onCancel();
                break;
            default:
                onProgress(item.progress, item.progressTime);
                break;
        }
    }

    @Override
    public void onError(Throwable t) {
        String message = t.getMessage();
        onError(message != null ? message : t.toString());
    }

    @Override
    public void onComplete() {
        // The last item (finish or cancel) has already been delivered; the stream holds no more.
        dispose();
    }
}
