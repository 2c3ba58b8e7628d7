// Stand-in for the Qiniu upload SDK (com.qiniu:qiniu-android-sdk): polled while a file is sent.
package com.qiniu.android.storage;

public interface UpCancellationSignal {

    /** True stops the upload; it then completes with a cancelled ResponseInfo. */
    boolean isCancelled();
}
