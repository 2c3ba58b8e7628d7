/*
 * Records the screen into an MP4 file and then copies that file into the shared video collection.
 * onStartCommand goes to the foreground and reads the capture result code and data from the
 * intent. It measures the screen, then builds the projection, a recorder prepared on a
 * timestamp-named file, and a virtual display drawing into the recorder's surface, before starting
 * the recording. The display needs both the projection and the recorder's surface, so this order
 * is required. onDestroy releases the display, stops the recorder and projection, and then hands
 * outputPath to saveVideoToGallery. The fields carry state from start to destroy.
 */
package com.renrilio.trackscomponent.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import com.common.component.basiclib.utils.FileUtils;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.ui.activity.TracksVideosActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.jessyan.autosize.utils.ScreenUtils;

public class ScreenRecordService extends Service {
    /**
     * The result of the screen-capture consent flow, taken from the starting intent;
     * createMediaProjection passes both fields to MediaProjectionManager.getMediaProjection.
     */
    private Intent resultData;
    private int resultCode;
    private MediaProjection mediaProjection;
    private MediaRecorder mediaRecorder;

    //屏幕的宽
    private int screenWidth;
    //屏幕的高
    private int screenHeight;
    /**
     * Dots per inch from the system display metrics, passed to createVirtualDisplay.
     */
    private int screenDensity;
    /**
     * Stays false in this class, so createMediaRecorder always takes the 5 × pixels bitrate and 60
     * fps branch.
     */
    private boolean highQuality = false;

    /**
     * Mirrors the screen into the recorder's input surface; onDestroy releases it first, before
     * the recorder is stopped.
     */
    private VirtualDisplay virtualDisplay;

    /**
     * Reads resultCode and resultData, so onStartCommand must set both before calling this.
     */
    private MediaProjection createMediaProjection() {
        Log.i("ScreenRecordService", "Create MediaProjection");
        return ((MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE)).getMediaProjection(resultCode, resultData);
    }

    private MediaRecorder createMediaRecorder() {
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date(System.currentTimeMillis())).replace(" ","");
        Log.i("ScreenRecordService", "Create MediaRecorder");
        // MediaRecorder requires the source, then the output format, then the file, size, encoder
        // and rates, with prepare last; changing this order makes the setters throw
        // IllegalStateException.
        MediaRecorder mediaRecorder = new MediaRecorder();
        //设置视频来源
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        //设置输出格式
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        // Sets the field that the gallery copy later reads. Names have one-second resolution, so
        // two recordings started in the same second point at the same file.
        outputPath = FileUtils.getResourceDir() + timeStamp + ".mp4";
        File file = new File(outputPath);
        if (!file.exists()) {
            try {
                file.deleteOnExit();
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mediaRecorder.setOutputFile(file.getPath());

        // Same pixel size as the virtual display, so frames reach the encoder unscaled.
        mediaRecorder.setVideoSize(screenWidth, screenHeight);
        //设置高效的视频编码格式
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        //设置编码比特率以及帧率
        if (highQuality) {
            // For a 1080 × 2400 screen this gives 2,592,000 bps at 30 fps, and the else branch
            // gives 12,960,000 bps at 60 fps.
            mediaRecorder.setVideoEncodingBitRate(screenWidth * screenHeight);
            mediaRecorder.setVideoFrameRate(30);
        } else {//清晰录制
            mediaRecorder.setVideoEncodingBitRate(screenWidth * 5 * screenHeight);
            mediaRecorder.setVideoFrameRate(60);
        }


        // A failed prepare is only logged and the recorder is still returned, so the error then
        // shows up at getSurface or start in onStartCommand.
        try {
            mediaRecorder.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mediaRecorder;
    }

    /**
     * Builds a notification that opens TracksVideosActivity when tapped, creates its
     * low-importance channel on Android O and later, and promotes the service to the foreground
     * with notification id 110. onStartCommand calls this first, so the service is in the
     * foreground before capture begins.
     */
    private void startForegroundNotification() {
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        Intent nfIntent = new Intent(this, TracksVideosActivity.class);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("is running......")
                .setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("notification_id");
        }
        // Creating a channel whose id already exists is allowed, so calling this on every start
        // does no harm; the id matches setChannelId above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("notification_id", "notification_name", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        startForeground(110, notification);
    }


    private VirtualDisplay createVirtualDisplay() {
        Log.i("ScreenRecordService", "Create VirtualDisplay");
        // AUTO_MIRROR makes the virtual display show the content of the default display, drawn
        // straight into the recorder's surface at the measured size and density.
        return mediaProjection.createVirtualDisplay("ScreenRecordService",
                screenWidth, screenHeight, screenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mediaRecorder.getSurface(), null, null);
    }

    private void initScreenMetrics() {
        // Index 0 of the returned array is taken as the width and index 1 as the height;
        // getScreenSize is called once for each.
        screenWidth = ScreenUtils.getScreenSize(this)[0];
        screenHeight = ScreenUtils.getScreenSize(this)[1];
        screenDensity = Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();
        // If the extra is missing, the result code defaults to 1.
        resultCode = intent.getIntExtra("resultCode", 1);
        resultData = intent.getParcelableExtra("data");
        initScreenMetrics();

        // Helper methods create the screen recording objects
        mediaProjection = createMediaProjection();
        mediaRecorder = createMediaRecorder();
        virtualDisplay = createVirtualDisplay();

        // Recording starts only after the virtual display is feeding the surface.
        mediaRecorder.start();

        // With START_NOT_STICKY the system does not recreate the service after killing it, so
        // onStartCommand never receives a null intent from a restart.
        return START_NOT_STICKY;
    }

    public ScreenRecordService() {
    }
    /**
     * Empty until createMediaRecorder runs; read later on the gallery-copy thread.
     */
    String outputPath = "";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("ScreenRecordService", "onDestroy");
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaRecorder != null) {
            // The error listener is cleared before stopping. stop throws a RuntimeException when
            // no valid frames were recorded; that exception is caught here so that release still
            // runs.
            mediaRecorder.setOnErrorListener(null);
            mediaProjection.stop();
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
        }
        // The gallery copy runs on its own thread and reads outputPath once the recorder has
        // finished the file.
        saveVideoToGallery();
        if (mediaProjection != null) {
            mediaProjection.stop();
            // Dropping the reference lets the projection object be collected after it has stopped.
            mediaProjection = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Copies the file on a new thread. From Android Q on, it inserts a MediaStore row under
     * Movies/Folder named SD_video_ followed by the current milliseconds and .mp4, streams
     * outputPath into it 8192 bytes at a time, then updates the row. Before Q, it passes the file
     * to FileUtils.scanVideoFile instead.
     */
    private void saveVideoToGallery() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver contentResolver = getContentResolver();
                    String fileName = "SD_video_" + System.currentTimeMillis() + ".mp4";
                    ContentValues v = new ContentValues();
                    v.put(MediaStore.Video.VideoColumns.RELATIVE_PATH, "Movies/Folder");
                    v.put(MediaStore.Video.VideoColumns.TITLE, fileName);
                    v.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, fileName);
                    v.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4");
                    // DATE_ADDED is in seconds, hence the division by 1000; DATE_TAKEN below is in
                    // milliseconds.
                    v.put(MediaStore.Video.VideoColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                    Uri extertalContentUri = contentResolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), v);
                    v.put(MediaStore.Video.VideoColumns.DATE_TAKEN, System.currentTimeMillis());
                    v.put(MediaStore.Video.VideoColumns.IS_PENDING, 1);
                    try {
                        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(extertalContentUri, "w");
                        FileOutputStream outputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                        File saveVideoFile = new File(outputPath);
                        FileInputStream inputStream = new FileInputStream(saveVideoFile);
                        byte[] date = new byte[8192];
                        int len;
                        // read returns -1 at end of file; the > 0 test stops on that and also on a
                        // zero-length read.
                        while ((len = inputStream.read(date)) > 0) {
                            outputStream.write(date, 0, len);
                        }
                        outputStream.close();
                        inputStream.close();
                        parcelFileDescriptor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // After the clear, the update writes only IS_PENDING = 0 to the inserted row.
                    v.clear();
                    v.put(MediaStore.Video.VideoColumns.IS_PENDING, 0);
                    getContentResolver().update(extertalContentUri, v, null, null);
                } else {
                    FileUtils.scanVideoFile(getApplicationContext(), new File(outputPath));
                }
            }
        }).start();
    }
}
