/*
 * Downloads an app package inside a foreground service, shows progress in a custom notification
 * with a cancel button, and opens the system installer at the end. onStartCommand reads whether
 * the test build is wanted, then startDownload takes the version and URL from the current account
 * and enqueues the task with a progress listener. updateProgress and finishDownload are public
 * entry points for progress and completion. updateProgress shows nothing until createNotification
 * has set notification and notificationManager.
 */
package com.renrilio.goskibase.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.common.component.basiclib.utils.FileUtils;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.parsedata.AppConfDat;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.version.VersionInfo;
import com.renrilio.goskibase.unread.AppUploadProgressListener;
import com.renrilio.goskibase.utils.ToastHelper;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;
import java.lang.ref.WeakReference;

public class AppUploadService extends Service {

    /**
     * Absolute path of the package file. startDownload sets it and finishDownload reads it, so it
     * stays empty if no download was started.
     */
    public String apkPath = "";
    /**
     * This class only reads it; createNotification hides the cancel button when it equals 2.
     */
    private int downloadState = -1;//下载状态
    private String channelName = "GOSKI版本更新";
    private Notification notification;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder = null;
    private ButtonBroadcastReceiver buttonReceiver;

    /**
     * Kept so the cancel broadcast can stop the running download.
     */
    DownloadTask downloadTask;

    /**
     * Set from the start intent. It chooses the test build in the app config over the regular
     * version info.
     */
    boolean testVersion;




    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }



    /**
     * 开始下载安装包
     */
    @SuppressLint("CheckResult")
    private void startDownload(){
        String version ;
        String url;
        // Both sources come from the current account. If the chosen one is null, the method
        // returns without downloading anything.
        if(testVersion){
            AppConfDat.AppConfBean appConfBean = Account.getCurrentAccount().getAppConfBean();
            if(appConfBean==null){
                return;
            }
            version = appConfBean.getTestVersion().getVersion();
            url = appConfBean.getTestVersion().getUrl();
        }else{
            VersionInfo versionInfo = Account.getCurrentAccount().getVersionInfo();
            if(versionInfo ==null){
                return;
            }
            version = versionInfo.getVer();
            url = versionInfo.getUrl();
        }

        // The package goes into the same directory FileUtils gives for images. The download starts
        // only if createParentDirectories returns true.
        String   parentPath   = FileUtils.getImageDir().getPath();
        if(FileUtils.createParentDirectories(parentPath)){
            //目录创建成功
            File file = new File(parentPath);
            // apkPath must name the file the task writes. For example, version 4.1 gives the
            // parent path followed by the name ending in _4.1.apk.
            apkPath = file.getAbsolutePath()+"/renrilio_"+version+".apk";
            DownloadTask.Builder builder=new DownloadTask.Builder(url,parentPath,"/renrilio_"+version+".apk");

            // Progress callbacks arrive at most once every 16 ms.
            builder.setMinIntervalMillisCallbackProcess( 16);
            // Downloads again even if a completed file with this name already exists.
            builder.setPassIfAlreadyCompleted(false);
            downloadTask = builder.build();
            // The listener holds the service only through a weak reference, so a destroyed service
            // is not kept alive by the running download.
            downloadTask.enqueue(new AppUploadProgressListener(new WeakReference<AppUploadService>(this)));
        }
    }

    private boolean installApk(Context context, String path) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the activity is started from a service context, not an
        // activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(path);
        // Only an existing, non-empty regular file is handed to the installer; otherwise the
        // method returns false without starting anything.
        if (file.exists() && file.isFile() && file.length() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(context, "com.renrilio.gosking.fileprovider", file);
                i.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                i.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
            }
            context.startActivity(i);
            return true;
        }
        return false;
    }

    public void createNotification()
    {

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O. This one is silent and has no vibration, so repeated
        // progress updates do not alert the user.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = new NotificationChannel("renrilio_download_ntf", channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(channelName);
            channel.enableLights(true);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0L});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        // The builder must use the same channel id as the channel created above.
        builder = new NotificationCompat.Builder(AppUploadService.this,"renrilio_download_ntf");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            builder.setSmallIcon(R.mipmap.ic_launcher);
        }
        else {
            builder.setSmallIcon(R.mipmap.ic_launcher);
    }
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        builder.setVibrate(new long[]{0L});
        builder.setSound(null);

        RemoteViews rv = new RemoteViews(getPackageName(), R.layout.common_layout_notifation);

        Intent nfIntent =new Intent();
        // Tapping the notification body opens this activity, chosen by class name.
        nfIntent.setClassName(AppUploadService.this, "com.renrilio.android.ui.activity.NewMainActivity");
        PendingIntent pt = PendingIntent.getActivity(getApplication(), 0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        rv.setOnClickPendingIntent(R.id.download_layout,pt);
        rv.setViewVisibility(R.id.cancle_download,downloadState==2?View.GONE:View.VISIBLE);
        // The same action string feeds the broadcast PendingIntent and the receiver filter below;
        // if the two differ, the cancel button does nothing.
        final Intent intent = new Intent("com.notifications.intent.action.ButtonClick");
        PendingIntent broadcast;
        broadcast = PendingIntent.getBroadcast(getApplication(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        rv.setOnClickPendingIntent(R.id.cancle_download, broadcast);
        builder.setContent(rv);

        notification = builder.build();
        // Assignment replaces every flag the builder set with ONGOING_EVENT alone, so the user
        // cannot swipe the notification away.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.contentView = rv;
        // Id 21 is shared by startForeground, updateProgress and every cancel call, so all of them
        // must use the same value.
        startForeground(21, notification);
        buttonReceiver = new ButtonBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.notifications.intent.action.ButtonClick");
        // Registered only here; onDestroy unregisters it.
        registerReceiver(buttonReceiver, intentFilter);


    }
    public class ButtonBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Cancel removes the notification and stops the download, ignoring any exception from
            // cancel. It then stops the service, which leads to onDestroy.
            if (intent.getAction().equals("com.notifications.intent.action.ButtonClick")) {
                if(notificationManager!=null){
                    notificationManager.cancel(21);
                }
                try {
                    if(downloadTask!=null){
                        downloadTask.cancel();
                    }
                }catch (Exception ignored){
                }
                stopSelf();
            }
        }
    }

    /**
     * 下载完成
     */
    public void finishDownload(){
        if(notificationManager!=null){
            notificationManager.cancel(21);
        }
        // A missing file only raises a toast. The method still continues to the account check and
        // to installApk, which returns false for that path.
        if(!FileUtils.isReadableFilePath(apkPath)){
                ToastHelper.showToast(this,getString(R.string.common_apk_is_not_found));
        }
        // Installation is skipped if the account no longer holds the version source this download
        // used.
        if(testVersion){
            AppConfDat.AppConfBean appConfBean = Account.getCurrentAccount().getAppConfBean();
            if(appConfBean==null){
                return;
            }
        }else{
            VersionInfo versionInfo = Account.getCurrentAccount().getVersionInfo();
            if(versionInfo ==null){
                return;
            }
        }


        installApk(this,apkPath);
    }

    public void updateProgress(int progress){
        if(notification==null||notificationManager==null){
            return;
        }
        // progress is a percentage against a bar maximum of 100; for example, 42 shows "42%" with
        // the bar 42 of 100 filled.
        notification.contentView.setTextViewText(R.id.progress, progress + "%");
        notification.contentView.setProgressBar(R.id.pb_update, 100, progress, false);
        notificationManager.notify(21, notification);

    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent!=null){
            testVersion = intent.getBooleanExtra("isTestVersion",false);
        }
        // Every start command enqueues a new download, even while one is already running.
        startDownload();
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(notificationManager!=null){
            notificationManager.cancel(21);
        }
        // buttonReceiver stays null if createNotification never ran, and in that case
        // unregistering is skipped.
        if(buttonReceiver!=null){
            unregisterReceiver(buttonReceiver);
        }
    }
}
