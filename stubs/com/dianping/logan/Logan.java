// Stand-in for Dianping Logan (not served by the registry): buffered log lines written to a
// daily plain-text file.
package com.dianping.logan;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logs lines with a type. w() keeps each line in a buffer file under the cache path; f() moves
 * the buffer into the day's log file under the log path, named by the day ("2020-01-31.log").
 * The buffer is also moved on its own once it holds {@value #FLUSH_LINES} lines, and at init, so
 * lines written before a crash are not lost. Each line reads "time\ttype\tthread\tmessage".
 */
public final class Logan {

    private static final String TAG = "Logan";
    private static final int FLUSH_LINES = 64;
    private static final String BUFFER_FILE = "logan_buffer.txt";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static LoganConfig config;
    private static boolean debug;
    private static int bufferedLines;

    private Logan() {
    }

    /**
     * Takes the folders to use and moves a buffer left from the last run into the log.
     */
    public static synchronized void init(LoganConfig loganConfig) {
        config = loganConfig;
        new File(loganConfig.getCachePath()).mkdirs();
        new File(loganConfig.getPath()).mkdirs();
        moveBufferToLog();
    }

    /**
     * When true, every line is also sent to logcat.
     */
    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /**
     * Writes a line of the given type. Lines written before init are only sent to logcat.
     */
    public static synchronized void w(String log, int type) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + "\t" + type + "\t" + Thread.currentThread().getName() + "\t" + log;
        if (debug || config == null) {
            Log.d(TAG, line);
        }
        // Before init the line only reaches logcat here, while Logan itself throws when w() is
        // called before init.
        if (config == null) {
            return;
        }
        // Each line is written here as plain UTF-8 text on the calling thread, while Logan itself
        // hands lines to a worker thread that compresses and encrypts them.
        if (append(new File(config.getCachePath(), BUFFER_FILE), line + "\n")) {
            bufferedLines++;
        }
        if (bufferedLines >= FLUSH_LINES) {
            moveBufferToLog();
        }
    }

    /**
     * Flushes: moves every buffered line into the day's log file.
     */
    public static synchronized void f() {
        // Without init this does nothing here, while Logan itself throws when f() is called before
        // init.
        if (config != null) {
            moveBufferToLog();
        }
    }

    private static void moveBufferToLog() {
        File buffer = new File(config.getCachePath(), BUFFER_FILE);
        bufferedLines = 0;
        if (!buffer.isFile() || buffer.length() == 0) {
            return;
        }
        String text = readText(buffer);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (text != null && append(new File(config.getPath(), day + ".log"), text)) {
            buffer.delete();
        }
    }

    private static String readText(File file) {
        try {
            Reader reader = new InputStreamReader(new FileInputStream(file), UTF_8);
            try {
                StringBuilder text = new StringBuilder();
                char[] chunk = new char[4096];
                int len;
                while ((len = reader.read(chunk)) != -1) {
                    text.append(chunk, 0, len);
                }
                return text.toString();
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + file, e);
            return null;
        }
    }

    private static boolean append(File file, String text) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), UTF_8);
            try {
                writer.write(text);
            } finally {
                writer.close();
            }
            return true;
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file, e);
            return false;
        }
    }
}
