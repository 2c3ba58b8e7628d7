// Stand-in for FileDownloader (com.liulishuo.filedownloader, not in the build's libraries): makes download tasks.
package com.liulishuo.filedownloader;

public class FileDownloader {

    private static final FileDownloader INSTANCE = new FileDownloader();

    public static FileDownloader getImpl() {
        return INSTANCE;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(url);
    }
}
