// Stand-in for the Qiniu upload SDK (com.qiniu:qiniu-android-sdk): upload progress.
package com.qiniu.android.storage;

public interface UpProgressHandler {

    /** @param percent share of the file sent so far, 0.0 to 1.0 */
    void progress(String key, double percent);
}
