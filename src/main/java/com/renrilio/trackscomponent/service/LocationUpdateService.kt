/*
 * Runs a foreground service that keeps an ongoing notification visible, holds a partial CPU wake
 * lock, and listens for battery and screen broadcasts during track recording. onCreate sets these
 * up in order: it fetches the notification manager first, which createForegroundNotification
 * needs. It then builds the notification, takes the wake lock and registers the receiver. Finally
 * it gives the SkiTracksRecorder singleton its location, altitude and voice delegates and
 * subscribes this service as a listener. onDestroy cancels notifications, disposes the
 * subscription if one was set, releases the wake lock and unsubscribes. The receiver speaks a
 * low-power warning when the charge hits exactly one of the listed percentages.
 */
package com.renrilio.trackscomponent.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.baidu.tts.client.SpeechSynthesizer
import com.common.component.basiclib.utils.DeviceUtils
import com.common.component.basiclib.utils.FileUtils
import com.renrilio.goskibase.basebean.tracks.TracksingData
import com.renrilio.goskibase.basebean.user.Account
import com.renrilio.goskibase.dao.AppDataBaseHelper
import com.renrilio.goskibase.unread.AmapLocationController
import com.renrilio.trackscomponent.R
import com.renrilio.trackscomponent.listeners.LocationChangeListener
import com.renrilio.trackscomponent.locationimp.AltitudeTrackProcessor
import com.renrilio.trackscomponent.locationimp.SkiTracksManager
import com.renrilio.trackscomponent.locationimp.SkiTracksRecorder
import com.renrilio.trackscomponent.locationimp.TrackVoicePlayer

import io.reactivex.disposables.Disposable

/**
 * 滑雪轨迹记录前台服务：维持通知栏、唤醒锁以及低电量语音提醒
 */
class LocationUpdateService : Service(), LocationChangeListener {

    init {
        val instance1=AppDataBaseHelper.getInstance()
        val skiRecordDetailDao = instance1.skiRecordDetailDao
        val instance2 =AppDataBaseHelper.getInstance()
        val skiRecordSummaryDao = instance2.skiRecordSummaryDao
        val instance3 = Account.getCurrentAccount()
        val currentUserId = instance3.userId

    }

    lateinit var mDisposable: Disposable
    /**
     * These are percentages, and a warning fires only on an exact match, so a jump from 21 to 19
     * skips the 20 warning.
     */
    private val batteryLevels = intArrayOf(20, 10, 5)
    /**
     * A null value means no lock exists; acquireWakeLock creates one only while this is null, and
     * releaseWakeLock sets it back to null.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var notificationManager: NotificationManager? = null
    private var notification: Notification? = null
    // 通知栏需要用到的常量
    private val channelId = "renrilio_skitracks_ntf"
    private val channelName = "RENRILIO 测速提醒"
    private val wakeLockTag = "CPUKeepRunning"
    private val activityClassName = "com.renrilio.trackscomponent.ui.activity.SkiTracksRecordActivity"
    /**
     * Passed to startForeground, which rejects an id of zero.
     */
    private val notificationId = 18
    private val batteryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context,
                               intent: Intent) {
            val action = intent.action
            FileUtils.isSupported("BroadcastReceiver onReceive onStartJob$action")
            if (Intent.ACTION_BATTERY_CHANGED == action) {
                // 当前电池电量
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                // The scale defaults to 100, so if the extra is missing, progress equals the raw
                // level.
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                var progress = 0
                synchronized(this) {
                    // Integer percentage: for level 37 and scale 50, 37 * 100 / 50 = 74.
                    progress = level * 100 / scale
                }
                // The first matching threshold speaks and returns, so one broadcast produces at
                // most one warning.
                for (i in batteryLevels) {
                    if (progress == i) {
                        val speak = SpeechSynthesizer.getInstance().speak(getString(R.string.tracks_speak_low_power, i))
                        return
                    }
                }
            } else if (Intent.ACTION_SCREEN_OFF == action) {
                val runCount=SkiTracksManager.getInstance().getRunCount()
            } else if (Intent.ACTION_SCREEN_ON == action) {
            }
        }
    }

    /**
     * Repeated calls do nothing while a lock object exists, so the lock is acquired at most once
     * per service lifetime.
     */
    private fun acquireWakeLock() {
        if (wakeLock == null) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            //PowerManager.PARTIAL_WAKE_LOCK     :CPU需要运行,屏幕和键盘灯是关闭时
            //PowerManager.SCREEN_DIM_WAKE_LOCK     :屏幕需要运行，但可以是灰色的，键盘灯可以是关闭的
            //PowerManager.SCREEN_BRIGHT_WAKE_LOCK  :屏幕需要全亮
            //PowerManager.FULL_WAKE_LOCK       ：屏幕需要高亮，键盘灯需要明亮
            //PowerManager.ACQUIRE_CAUSES_WAKEUP    ：当这个标志被设置时，强制的用户行为会唤醒设备。例如，去点亮屏幕和键盘灯。然而，这些行为可能没必要发生，如果你想正常唤起屏幕和键盘的话
            //PowerManager.ON_AFTER_RELEASE     ：当这个标志设置时，在用户活动之后，设备保  持唤醒并不会直接进入休眠状态，而是设置了一个超时的时间，直到这个超时到了，设备才会进入休眠
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "RENRILIO:$wakeLockTag")
            if (wakeLock != null) {
                wakeLock!!.acquire()
            }
        }
    }

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current level at
     * once and can trigger a warning at startup. BATTERY_LOW and BATTERY_OKAY reach onReceive but
     * match none of its branches.
     */
    private fun registerBatteryReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW)
        intentFilter.addAction(Intent.ACTION_BATTERY_OKAY)
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(batteryReceiver, intentFilter)
    }

    /**
     * 释放唤醒锁
     */
    private fun releaseWakeLock() {
        // Exceptions are swallowed so that onDestroy goes on to remove the recorder listener. A
        // lock that exists but is not held is left in the field.
        try {
            if (wakeLock != null && wakeLock!!.isHeld) {
                if (wakeLock != null) {
                    wakeLock!!.release()
                }
                // Clearing the field lets a later acquireWakeLock create a fresh lock.
                wakeLock = null
            }
        } catch (ignored: java.lang.Exception) {
        }

    }

    /**
     * 取消通知
     */
    fun cancelAllNotifications() {
        // Depends on onCreate having set notificationManager. It also removes the foreground
        // notification, along with every other notification this app has posted.
        notificationManager!!.cancelAll()
    }

    /**
     * 创建服务通知
     */
    fun createForegroundNotification() {
        // Notification channels exist only from Android 8.0. Creating a channel whose id already
        // exists keeps the user's existing settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The importance is high, but lights, vibration and sound are turned off, so the
            // notification appears without alerting.
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Create the channel for the notification
            val chan = NotificationChannel(channelId, channelName, importance)
            chan.description = channelName
            chan.enableLights(false)
            chan.enableVibration(false)
            chan.setSound(null, null)
            notificationManager!!.createNotificationChannel(chan)
        }
        val builder = NotificationCompat.Builder(this, channelId)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setAutoCancel(false)
        builder.setOngoing(true)
        builder.setVibrate(LongArray(0)) //设置震动
        builder.setSound(null)
        var remoteViews = RemoteViews(packageName, R.layout.tracks_layout_tracks_notification_white)

        if (!DeviceUtils.isTitleVisibleOnDark(this, channelId)) {
            remoteViews = RemoteViews(packageName, R.layout.tracks_layout_tracks_notification_dark)
        }
        val naviIntent = Intent()
        naviIntent.setClassName(this, activityClassName)
        val pendIntent = PendingIntent.getActivity(application, 0, naviIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(R.id.notificationRL, pendIntent)
        // The distance and time fields start blank and stay so here.
        remoteViews.setTextViewText(R.id.distanceTV, getString(R.string.tracks_history_distance, ""))
        remoteViews.setTextViewText(R.id.skitimeTV, "")
        builder.setContent(remoteViews)
        builder.setContentIntent(pendIntent) // 设置PendingIntent
        notification = builder.build()
        notification?.let {
            // This assigns rather than ORs, so any flags the builder set are replaced by
            // FLAG_ONGOING_EVENT alone.
            it?.flags = Notification.FLAG_ONGOING_EVENT
        }
        // Called from onCreate so the service enters the foreground quickly after a
        // startForegroundService launch.
        startForeground(notificationId, notification)
    }

    /**
     * Location updates from the recorder are received here and ignored.
     */
    override fun sendLocationChange(location: TracksingData?) {}
    /**
     * Returning null means clients cannot bind; the service only runs when started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // This must come before createForegroundNotification, which dereferences
        // notificationManager with !!.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createForegroundNotification()
        acquireWakeLock()
        registerBatteryReceiver()
        val mAmapLocationController = AmapLocationController()
        val altitudeTrackProcessor = AltitudeTrackProcessor()
        // Each onCreate gives the recorder singleton new delegate instances.
        SkiTracksRecorder.getInstance().setDelegates(mAmapLocationController, altitudeTrackProcessor, TrackVoicePlayer())
        // The recorder will call sendLocationChange on this service until onDestroy removes it.
        SkiTracksRecorder.getInstance().addListener(this)
    }

    override fun onDestroy() {
        cancelAllNotifications()
        // mDisposable is lateinit and never assigned in this class, so it is disposed only if set
        // elsewhere.
        disposeSubscription()
        releaseWakeLock()
        SkiTracksRecorder.getInstance().removeListener(this)
        super.onDestroy()
    }

    /**
     * The isInitialized check skips dispose when nothing was ever assigned, which would otherwise
     * throw UninitializedPropertyAccessException.
     */
    fun disposeSubscription() {
        if (::mDisposable.isInitialized) mDisposable.dispose()
    }
}
