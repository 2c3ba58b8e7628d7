/*
 * Wraps the Logan logging library in one lazily created shared object: init configures Logan's
 * cache and log paths and starts it, setEnabled switches writing on, the log methods write
 * timestamped lines tagged with a type number, and flush pushes buffered entries out.
 */
package com.common.component.basiclib.utils;

import android.content.Context;

import com.dianping.logan.Logan;
import com.dianping.logan.LoganConfig;

public class LoganUtil {
    /**
     * Starts false, so logDevices and logTracks drop every message until setEnabled(true) is
     * called; flush ignores this flag.
     */
    private boolean enabled = false;
    private static LoganUtil instance;

    private enum LOG_LEVEL {NET, DEVICES, TRACKS, LOCATION}

    private LoganUtil() {
    }

    public static LoganUtil getInstance() {
        synchronized (LoganUtil.class) {
            if (instance == null) {
                synchronized (LoganUtil.class) {
                    instance = new LoganUtil();
                }
            }
        }
        return instance;
    }

    public void init(Context mainActivity) {
        LoganConfig.Builder config = new LoganConfig.Builder();
        config.setCachePath(mainActivity.getFilesDir().getAbsolutePath()); //文件目录
        config.setPath(LoganUtil.getInstance().getLogDirectory()); //文件名字

        config.setEncryptKey16("0123456789012345".getBytes());
        config.setEncryptIV16("0123456789012345".getBytes());

        LoganConfig c = config.build();
        Logan.setDebug(false);

        Logan.init(c);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void logDevices(String server) {
        if (!this.enabled) return;
        // The type passed to Logan is the enum ordinal plus 2: DEVICES has ordinal 1, giving 3,
        // and TRACKS has ordinal 2, giving 4.
        Logan.w(TimeUtil.formatTime(System.currentTimeMillis()) + ":" + server, LoganUtil.LOG_LEVEL.DEVICES.ordinal()+2);
    }

    public void logTracks(String server) {
        if (!this.enabled) return;
        Logan.w(TimeUtil.formatTime(System.currentTimeMillis()) + ":" + server, LoganUtil.LOG_LEVEL.TRACKS.ordinal()+2);
    }

    public void flush() {
        Logan.f();
    }


    public String getLogDirectory() {
        String cacheDir = StorageUtil.getDirectory(5);
        return cacheDir + "logan_v1";
    }
}
