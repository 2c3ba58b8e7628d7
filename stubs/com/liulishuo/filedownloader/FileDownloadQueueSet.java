// Stand-in for FileDownloader (com.liulishuo.filedownloader, not in the build's libraries): starts a batch of tasks with one listener.
package com.liulishuo.filedownloader;

import java.util.ArrayList;
import java.util.List;

public class FileDownloadQueueSet {

    private final FileDownloadListener listener;
    private final List<BaseDownloadTask> tasks = new ArrayList<>();
    private int autoRetryTimes;

    public FileDownloadQueueSet(FileDownloadListener listener) {
        this.listener = listener;
    }

    public FileDownloadQueueSet setAutoRetryTimes(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
        return this;
    }

    /**
     * The tasks to run side by side on the next start().
     */
    public FileDownloadQueueSet downloadTogether(List<BaseDownloadTask> tasks) {
        this.tasks.clear();
        this.tasks.addAll(tasks);
        return this;
    }

    public void start() {
        for (BaseDownloadTask task : tasks) {
            task.setListener(listener);
            task.setAutoRetryTimes(autoRetryTimes);
            task.start();
        }
    }
}
