/*
 * Runs a foreground Android service that records one ski tracking session. onStartCommand opens a
 * session: it picks a skiId, writes a start marker row and starts the voice player, a one-second
 * timer, the location client, DefendService and a battery/screen receiver; a stop action writes a
 * stop marker and tears these down. Each fix reaches locationChangeListener, is filtered by age,
 * field bounds and accuracy, then becomes a SkiRecordDetailBean in calculateRecordDetail, which is
 * stored through the DAO, shared through SkiTracksManager and uploaded. calculateRecordDetail also
 * drives an altitude state machine over static max/min/reference heights; when it closes a run,
 * the summary is recalculated and spoken. onCreate must run first, because the notification and
 * locator it creates are used by every later step.
 */
package com.renrilio.trackscomponent.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.tracks.SkiTracksGroupUserData;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.dao.AppDataBaseHelper;
import com.renrilio.goskibase.dao.SkiRecordDetailDao;
import com.renrilio.goskibase.holder.FlagHolder;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.unread.AmapLocationController;
import com.renrilio.goskibase.unread.LocationController;
import com.renrilio.goskibase.unread.LocationCallback;
import com.renrilio.goskibase.utils.SosConstants;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.location.TrackPoint;
import com.renrilio.trackscomponent.event.LocationChangeEvent;
import com.renrilio.trackscomponent.listeners.TracksCallback;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;
import com.renrilio.trackscomponent.locationimp.TrackVoicePlayer;
import com.renrilio.trackscomponent.model.TracksContentProvider;
import com.renrilio.trackscomponent.ui.activity.SkiTracksRecordActivity;
import com.renrilio.trackscomponent.utils.SkiRunAnalyzer;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * The service receives the location client's callbacks (fixes, GPS status, failures) and the voice
 * player's tracks callback (screen lock); onBind returns null, so it is driven only by start
 * intents.
 */
public class LocationChangeService extends Service implements LocationCallback, TracksCallback {

    /**
     * Created in onCreate as an AmapLocationController; onStartCommand, the timer and both stop
     * paths use it, so it exists before any start intent is handled.
     */
    LocationController locator;

    /**
     * Used as both the name and the description of the notification channel on Android O and
     * later.
     */
    private String channelName = "RENRILIO 测速提醒";

    /**
     * Seconds summed only over valid segments whose altitude dropped; the running value is copied
     * into every detail row.
     */
    private long skiTotalTime = 0;

    /**
     * State of the altitude machine in calculateRecordDetail; it starts at typeNone and moves
     * between typeNone, typeSingle and typeAll.
     */
    private int mCurrentState = SosConstants.typeNone;
    /**
     * These are static, so they survive across service instances in the same process;
     * locationChangeListener seeds them from the first fix only while both max and min are still
     * 0.
     */
    private static double maxHeight;
    private static double minHeight;
    private static double referenceHeight;


    /**
     * Running slope distance in whole metres; each segment is truncated before adding (5.9 m adds
     * 5), and it grows even for segments the validity filter rejects.
     */
    private int totalDistance = 0;


    private TrackVoicePlayer voicePlayer;

    /**
     * Previous fix that every segment is measured from; also read by the timer, the ranch request
     * and the stale-fix check, and null until the first fix arrives while recording.
     */
    private Location mLastLocation;

    /**
     * Previous segment speed in metres per second (not km/h), kept only to derive acceleration.
     */
    private float mLastSpeed;
    /**
     * Window of at most 15 altitudes, filled only in the typeAll state and emptied whenever
     * typeSingle handles a point.
     */
    private LinkedList<Double> altitudeHistory = new LinkedList<Double>();

    //滑行的总里程
    private float skiDistance = 0;
    //滑行的总垂直高度之和
    private float skiFall = 0;

    private NotificationManager notificationManager = null;
    private NotificationCompat.Builder notificationBuilder = null;

    /**
     * Built once in startForegroundNotification, then changed in place by updateNotification and
     * reposted under id 18, the same id passed to startForeground.
     */
    private Notification notification = null;
    /**
     * Opens SkiTracksRecordActivity on tap; created in startForegroundNotification, and
     * updateNotification recreates it only if it is null.
     */
    private PendingIntent pendingIntent = null;

    /**
     * Subscription of the one-second ticker started in initTimer and disposed in stopTimer.
     */
    private Disposable timerDisposable;
    /**
     * Assigned only on the start path of onStartCommand; a non-null value also marks a session as
     * open, which is how a repeated start action is told apart from the first one.
     */
    private SkiRecordDetailDao detailDao;
    private double mMaxAltitude = 0;
    /**
     * Seconds already covered by earlier start/stop segments of the same skiId, added to every
     * timer tick; replaced on start with getEmptyPointsDuration converted to seconds.
     */
    private long emptyPointsDuration = 1;

    /**
     * Last status from gpsChangeListener; it is forwarded with every timer TrackPoint.
     */
    private int gpsStatus = 0;

    /**
     * Static net count of fixes outside the field box: plus one per outside fix, minus one per
     * inside fix, never below 0.
     */
    private static int outCoverPointCount;

    /**
     * Battery percentages that trigger a one-time spoken warning; each needs a matching key in
     * batteryAlerts, which registerBatteryReceiver creates as "20", "10" and "5".
     */
    private int[] batteryThresholds = {20, 10, 5};

    private HashMap<String, Boolean> batteryAlerts = new HashMap<String, Boolean>();
    /**
     * Registered only on the start path; handles battery level changes, and screen-off events
     * while a recording is active (status 1).
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            FileUtils.log("BroadcastReceiver onReceive onStartJob" + action);
            int currentLevel = 0;
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 100);
                synchronized (this) {
                    // Converts the raw level into a percentage with integer division, e.g. level
                    // 50 on scale 200 gives 25 and 199 on 200 gives 99.
                    currentLevel = (level * 100) / scale;
                }

                // A warning fires only on an exact match with a threshold whose flag is still
                // true, and the flag is then cleared, so each level speaks at most once per
                // session; a reading that jumps from 11 to 9 never matches 10.
                for (int threshold :
                        batteryThresholds) {
                    if (currentLevel == threshold && batteryAlerts.get(String.valueOf(currentLevel))) {
                        batteryAlerts.put(String.valueOf(currentLevel), false);
                        voicePlayer.onResult("电量过低");
                        break;
                    }
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                if (SkiTracksManager.getInstance().getCurrentSkiTracksStatus() == 1) {
                    onScreenLocked();
                }
            }

        }
    };

    /**
     * Stops the companion service that startDefendService started with the session; called on the
     * stop action and when recording is switched off.
     */
    private void stopDefendService() {
        Intent service = new Intent(this, DefendService.class);
        stopService(service);
    }

    /**
     * Stops updates and destroys the client; the stop action calls this and then stopSelf leads to
     * onDestroy calling it again, so it can run twice on one controller.
     */
    private void stopLocation() {
        FileUtils.log("停止定位 stopLocation start");
        if (null != locator) {
            locator.stopLocation();
            locator.destroyClient();
        }
        FileUtils.log("停止定位 stopLocation end");

    }

    private void stopTimer() {
        FileUtils.log("停止计时器 stopTimer strat");
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        FileUtils.log("停止计时器 stopTimer end");
    }

    /**
     * Turns the step from mLastLocation to currLocation into a detail row, updating the running
     * totals and the altitude state machine. It returns null when horizontal distance or altitude
     * change is exactly 0. Otherwise it returns a bean even when the step fails the validity
     * filter; in that case only totalDistance and mLastSpeed change. It needs a non-null
     * mLastLocation, which locationChangeListener guarantees before calling.
     */
    private SkiRecordDetailBean calculateRecordDetail(Location currLocation) {
        FileUtils.log("计算两点之间关系 caculateCurrentTracksData start");
        // Fix times are in milliseconds; the absolute gap becomes whole seconds floored at 1, e.g.
        // 2500 ms gives 2 s and 400 ms gives 1 s, so the later divisions never divide by zero.
        long duration = Math.max(Math.abs(currLocation.getTime() - mLastLocation.getTime()) / 1000, 1);
        double distance = currLocation.distanceTo(mLastLocation);
        double changeHeigh = currLocation.getAltitude() - mLastLocation.getAltitude();

        if (distance == 0 || changeHeigh == 0) return null;
        if (distance == 0) distance = 1;
        if (changeHeigh == 0) changeHeigh = 1;
        // Combines horizontal distance and altitude change into a slope length, e.g. 3 m across
        // and 4 m down gives 5 m.
        double distanceDiff = Math.abs(Math.sqrt(Math.pow(distance, 2) + Math.pow(changeHeigh, 2)));

        totalDistance += (int) (distanceDiff);

        double maxAngle = 35;
        // Slope angle in degrees, capped at 35; for 3 m across and 4 m down atan2 gives about 53.1
        // degrees, which is stored as 35.
        float angle = (float) Math.min(Math.abs((double) Math.atan2(changeHeigh, distance) * 180 / Math.PI), maxAngle);
        // Slope speed in m/s, then km/h: 5 m in 1 s is 5 m/s, stored as 18 km/h.
        double speedLine = distanceDiff / duration;
        float speed = (float) (speedLine * 3.6);
        // 每秒增加的米/秒
        float acceleration = 0;
        // No acceleration is computed for the first segment or after a zero speed; otherwise going
        // from 3 m/s to 5 m/s over 1 s gives 2.
        if (mLastSpeed != 0) {
            acceleration = (float) ((speedLine - mLastSpeed) / duration);
        }
        mLastSpeed = (float) speedLine;

        // Only segments within every bound here move the state machine and the descent totals; a
        // segment that fails is still returned as a detail row below.
        if (changeHeigh <= 30 && changeHeigh >= -30 && speed <= 120
                && speed >= 0 && duration <= 9 && angle < 36
                && acceleration <= 3 && acceleration >= -3 && distanceDiff <= 100
                && distanceDiff >= 1) {

            FileUtils.log("计算转折点--heigh：" + changeHeigh);
            // typeSingle empties the window on every point. A higher point resets both max and min
            // to the previous point's altitude, and a lower point lowers min. Once the spread max
            // minus min exceeds SosConstants.countdownSeconds, the state switches to typeAll.
            if (mCurrentState == SosConstants.typeSingle) {
                if (altitudeHistory == null) {
                    altitudeHistory = new LinkedList<Double>();
                }
                altitudeHistory.clear();
                if (currLocation.getAltitude() - maxHeight > 0) {
                    maxHeight = mLastLocation.getAltitude();
                    minHeight = maxHeight;
                }
                if (currLocation.getAltitude() - minHeight < 0) {
                    minHeight = currLocation.getAltitude();
                }
                if (maxHeight - minHeight > SosConstants.countdownSeconds) {
                    mCurrentState = SosConstants.typeAll;
                }
            } else if (mCurrentState == SosConstants.typeAll) {
                // typeAll raises max on a higher point, while a point below min resets both max
                // and min to the previous point's altitude; altitudes then go into the 15-entry
                // window.
                if (currLocation.getAltitude() - maxHeight > 0) {
                    maxHeight = currLocation.getAltitude();
                }
                if (currLocation.getAltitude() - minHeight < 0) {
                    maxHeight = mLastLocation.getAltitude();
                    minHeight = maxHeight;
                }

                if (altitudeHistory == null) {
                    altitudeHistory = new LinkedList<Double>();
                }
                // Once the window is full, the oldest altitude is dropped before the new one is
                // added, so the window stays at 15 entries.
                if (altitudeHistory.size() >= 15) {
                    altitudeHistory.remove(0);
                    altitudeHistory.add(currLocation.getAltitude());

                    double _target = 0;
                    double _backoff = 0;
                    boolean _fall = true;
                    // Counts steps where altitude did not rise over the previous entry, with the
                    // first entry compared against 0. A fifth such step sets _fall to false and
                    // ends the scan; a window that mostly rises keeps _fall true.
                    for (Double target :
                            altitudeHistory) {
                        if (target - _target <= 0) {
                            _backoff++;
                        }
                        _target = target;
                        if (_backoff >= 5) {
                            _fall = false;
                            break;
                        }
                    }

                    // A mostly rising window with a spread over the threshold ends a run. The
                    // state returns to typeSingle, maxHeight collapses to minHeight, the summary
                    // is recalculated from stored rows and the newest summary is spoken.
                    if (_fall && maxHeight - minHeight > SosConstants.countdownSeconds) {
                        mCurrentState = SosConstants.typeSingle;
                        maxHeight = minHeight;
                        countLastRunData();
                        SkiRecordSummaryBean runData = SkiTracksManager.getInstance().getLastSummary();
                        if (runData != null) {
                            speakSummary(runData);
                        }
                    }

                } else {
                    altitudeHistory.add(currLocation.getAltitude());
                }
            } else if (mCurrentState == SosConstants.typeNone) {
                // typeNone uses the first fix's altitude as the reference. Falling more than the
                // threshold below it starts typeAll, and rising more than the threshold above it
                // starts typeSingle; the second check wins if both hold. Each switch resets max
                // and min to the current altitude.
                if (altitudeHistory == null) {
                    altitudeHistory = new LinkedList<Double>();
                }
                if (currLocation.getAltitude() - maxHeight > 0) {
                    maxHeight = currLocation.getAltitude();
                }
                if (currLocation.getAltitude() - minHeight < 0) {
                    minHeight = currLocation.getAltitude();
                }
                if (referenceHeight - minHeight > SosConstants.countdownSeconds) {
                    mCurrentState = SosConstants.typeAll;
                    maxHeight = currLocation.getAltitude();
                    minHeight = maxHeight;
                }
                if (maxHeight - referenceHeight > SosConstants.countdownSeconds) {
                    mCurrentState = SosConstants.typeSingle;
                    maxHeight = currLocation.getAltitude();
                    minHeight = maxHeight;
                }

            }

            //标记两个点是否为海拔下降
            if (changeHeigh < 0) {//运动高度
                // Only valid descending segments add to the three ski totals; the 5 m slope, 4 m
                // drop, 1 s segment adds 5, 4 and 1.
                FileUtils.log("海拔下降，增加滑行里程、滑行时间");
                skiDistance += distanceDiff;
                skiFall += Math.abs(changeHeigh);
                skiTotalTime += duration;
            }

            FileUtils.log("计算两点之间关系 caculateCurrentTracksData " + "开始校验数据合法性 mCurrentState-->" + mCurrentState
                    + " maxHeight-->" + maxHeight + "  minHeight-->" + minHeight
                    + " location-->" + currLocation.toString());
        }

        // The row is built for every non-null result, including segments rejected above; the ski
        // totals and totalDistance hold cumulative values, not per-segment ones.
        SkiRecordDetailBean detailData = new SkiRecordDetailBean();

        detailData.setUid(Account.getCurrentAccount().getUserId());
        // Speed is rounded to one decimal by formatting it as a string and parsing it back.
        detailData.setSpeed(Float.parseFloat(CommonUtils.formatFloatOneDecimal(speed)));
        detailData.setAltitude((float) currLocation.getAltitude());
        detailData.setAngle(angle);
        detailData.setLatitude((float) currLocation.getLatitude());
        detailData.setLongitude((float) currLocation.getLongitude());
        detailData.setDistance((float) distanceDiff);
        detailData.setDurationTime((int) duration);
        detailData.setCollectTime(DateUtils.formatTimestamp(currLocation.getTime()));
        detailData.setHorizontalAccuracy(currLocation.getAccuracy());
        detailData.setSkiId(SkiTracksManager.getInstance().getSkiId());
        detailData.setSkiType(0);
        detailData.setSportsType(0);
        detailData.setSumTotalDistance(Math.abs(totalDistance));

        detailData.setAcceleration(acceleration);
        detailData.setAltitudeChange((float) changeHeigh);
        detailData.setRunCount(0);
        detailData.setSkiTotalTime(skiTotalTime);
        detailData.setSkiDistance(skiDistance);
        detailData.setSkiFall(skiFall);
        detailData.setRanchId((int) SkiTracksManager.getInstance().getFieldId());
        detailData.setAppVersion("android" + CommonUtils.getVersionName(this) + "," + CommonUtils.getVersionCodeString(this));


        FileUtils.log("计算两点之间关系 caculateCurrentTracksData " +
                "mSkiFallTotalSkiTime-->" + skiTotalTime +
                "mSkiFallTotalDistance-->" + skiDistance +
                "mSkiFallTotalAltitude-->" + skiFall);

        FileUtils.log("计算两点之间关系 caculateCurrentTracksData end" + detailData.toString());

        return detailData;
    }

    /**
     * Cancels every notification this app has posted and tells the location client that background
     * location is no longer wanted.
     */
    private void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        if (locator != null) {
            locator.setBackgroundLocationDisabled(true);
        }
    }

    /**
     * Returns true when no field is known or its box is all zeros, so missing field data never
     * counts a point as outside. Otherwise s_lat/e_lat bound latitude and s_lng/e_lng bound
     * longitude, with inclusive edges.
     */
    private boolean isLocationInField(Location location) {
        SkiFieldMessageBean field = SkiTracksManager.getInstance().getField();
        if (field == null) {
            return true;
        }

        double field_left = field.getS_lat();
        double field_right = field.getE_lat();
        double field_top = field.getS_lng();
        double field_bottom = field.getE_lng();

        if (field_left == 0 && field_right == 0
                && field_top == 0 && field_bottom == 0) {
            return true;
        }

        if (location.getLatitude() >= field_left && location.getLatitude() <= field_right
                && location.getLongitude() <= field_bottom && location.getLongitude() >= field_top) {
            return true;
        }

        return false;
    }

    /**
     * Recomputes the summary for the whole skiId from stored rows through SkiRunAnalyzer. It
     * stores the summary in SkiTracksManager only when it counts at least one run, and
     * speakSummary reads it right after.
     */
    private void countLastRunData() {


        FileUtils.log("开始计算上一次滑行数据 countRunData start");

        long skiId = SkiTracksManager.getInstance().getSkiId();

        SkiRunAnalyzer analyzer = new SkiRunAnalyzer();
        SkiRecordSummaryBean skiSummaryData = analyzer.recalculateSkiRecord(skiId);

        FileUtils.log("开始计算上一次滑行数据 countRunData skiSummaryData.getSkiCount()" + skiSummaryData.getSkiCount());

        if (skiSummaryData != null && skiSummaryData.getSkiCount() != 0) {

            SkiTracksManager.getInstance().addSummary(skiSummaryData);
        }

        FileUtils.log("开始计算上一次滑行数据 countRunData end");

    }

    /**
     * Picks the field whose box centre is nearest, taking the first one on ties. minDistance
     * starts at 99999 m, so if every centre is farther than that, the second loop finds no match
     * and the first field is returned. The only caller passes a non-empty list.
     */
    private SkiFieldMessageBean findNearestField(Location location, List<SkiFieldMessageBean> fields) {
        if (fields == null) return null;

        int fieldCount = fields.size();
        float[] distance = new float[fieldCount];
        float minDistance = 99999;

        for (int i = 0; i < fields.size(); i++) {

            SkiFieldMessageBean item = fields.get(i);

            double field_left = item.getS_lat();
            double field_right = item.getE_lat();
            double field_top = item.getS_lng();
            double field_bottom = item.getE_lng();
            // The centre is the midpoint of both latitude bounds and of both longitude bounds,
            // e.g. bounds 40.0 and 40.2 give 40.1.
            Location tmpLocation = new Location("gps");
            tmpLocation.setLatitude((field_left + field_right) / 2);
            tmpLocation.setLongitude((field_top + field_bottom) / 2);

            FileUtils.log("LocationChangeService getLocationEffective centerLocation-->" + tmpLocation.toString());
            distance[i] = tmpLocation.distanceTo(location);
            FileUtils.log("LocationChangeService getLocationEffective distance-->" + distance[i] + " getSr_name-->" + item.getSr_name());
            minDistance = Math.min(minDistance, distance[i]);
        }

        for (int i = 0; i < fieldCount; i++) {
            FileUtils.log("LocationChangeService getLocationEffective minDistance-->" + minDistance + "  distance[i]-->" + distance[i]);

            if (minDistance == distance[i]) {
                return fields.get(i);
            }
        }

        return fields.get(0);
    }

    /**
     * Sums, in milliseconds, the time spanned by earlier start/stop marker rows of the current
     * skiId. With one marker, it measures from that marker to the row returned by
     * queryMaxIdDetailBean. Otherwise it pairs rows (0,1), (2,3) and so on, and adds up each
     * second-minus-first gap.
     */
    private long getEmptyPointsDuration() {
        long skiId = SkiTracksManager.getInstance().getSkiId();
        int uid = Account.getCurrentAccount().getUserId();

        List<SkiRecordDetailBean> details = detailDao.getEmptyDetailPoints(skiId, uid);

        long durationTemp = 0;
        if (details.size() == 1) {
            SkiRecordDetailBean last = detailDao.queryMaxIdDetailBean(skiId, uid);
            SkiRecordDetailBean first = details.get(0);

            durationTemp = DateUtils.parseDateTime(last.getCollectTime()).getTime()
                    - DateUtils.parseDateTime(first.getCollectTime()).getTime();

        } else {
            // Number of rows to pair. For 3 markers (start, stop, start) it is 1, so only (0,1) is
            // summed; for 5 it is 3, giving (0,1) and (2,3); for 2 it stays 2. With 0 rows it is
            // -2, the loop is skipped and 0 is returned.
            int total = details.size() - 2 == 0 ? details.size() : details.size() - 2;
            for (int i = 0; i < total; i += 2) {
                SkiRecordDetailBean first = details.get(i);
                SkiRecordDetailBean second = details.get(i + 1);

                long durationMills = DateUtils.parseDateTime(second.getCollectTime()).getTime()
                        - DateUtils.parseDateTime(first.getCollectTime()).getTime();

                durationTemp += durationMills;
            }
        }

        return durationTemp;
    }

    /**
     * Registers this service as the receiver of fixes, GPS status and failures; it must run before
     * onStartCommand calls restartLocation.
     */
    private void initLocationListener() {
        FileUtils.log("初始化地图 initAmapLocationListener start");
        locator = new AmapLocationController();
        locator.initClient(this);
        locator.configureOption();
        ((AmapLocationController) locator).setLocationCallback(this);

        FileUtils.log("初始化地图 initAmapLocationListener end");
    }

    /**
     * Resets the one-shot battery flags for the new session, then registers for battery and
     * screen-off broadcasts; ACTION_BATTERY_CHANGED is sticky, so the current level is delivered
     * right after registering.
     */
    private void registerBatteryReceiver() {

        batteryAlerts.clear();
        batteryAlerts.put("20", true);
        batteryAlerts.put("10", true);
        batteryAlerts.put("5", true);

        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryFilter.addAction(Intent.ACTION_BATTERY_LOW);
        batteryFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        batteryFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(batteryReceiver, batteryFilter);
    }

    /**
     * Creates a silent, low-importance channel on Android O and later, with no lights, vibration
     * or sound, plus a builder bound to it.
     */
    private void initNotification() {
        notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "renrilio_skitracks_ntf", channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(channelName);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

        // This channel id must match the channel created above, or the notification is not shown
        // on Android O and later; the same id is also passed to DeviceUtils when choosing the
        // layout.
        notificationBuilder = new NotificationCompat.Builder(this, "renrilio_skitracks_ntf");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }

        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);

        notificationBuilder.setVibrate(new long[]{0});
        notificationBuilder.setSound(null);
    }

    /**
     * Ticks start at 0 one second after subscription and are handled on the main thread. Each tick
     * plus emptyPointsDuration gives the session time, e.g. tick 0 with 1200 s from earlier
     * segments gives 1200.
     */
    private void initTimer() {
        FileUtils.log("初始化计时器 initTimer start");
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long aLong) -> {
                    long skiTime = aLong + emptyPointsDuration;

                    SkiTracksManager.getInstance().setDuration(skiTime);

                    updateNotification(skiTime);
                    FileUtils.log("计时器 initTimer发送位置更新event事件 mLastLocation：" + mLastLocation);
                    // Posts every second, even while mLastLocation is still null before the first
                    // fix.
                    EventBus.getDefault().post(new TrackPoint(mLastLocation, gpsStatus));
                });

        FileUtils.log("初始化计时器 initTimer end");
    }


    /**
     * Links the player back to this service so that it can call onScreenLocked.
     */
    private void initVoicePlayer() {
        FileUtils.log("初始化语音融合 initVoicePlayer start");
        voicePlayer = new TrackVoicePlayer();
        voicePlayer.setContext(this);
        voicePlayer.attachTracksCallback(this);

        FileUtils.log("初始化语音融合 initVoicePlayer end");

    }

    /**
     * Writes a marker row holding only skiId, uid and the current time. One marker is written at
     * each start and each stop, and getEmptyPointsDuration pairs them to find earlier recorded
     * time. Nothing is written while the DAO is not yet open.
     */
    private void insertEmptyDetailData(long skiId, int uid) {

        if (detailDao == null) return;

        SkiRecordDetailBean detailData = new SkiRecordDetailBean();
        detailData.setSkiId(skiId);
        detailData.setUid(uid);
        detailData.setCollectTime(DateUtils.formatTimestamp(new Date().getTime()));
        FileUtils.log("insertEmptyDetailData ->" + detailData.getCollectTime());
        detailDao.insertSkiRecordDetailBean(detailData);
    }

    /**
     * skiTime is in seconds. Every 5 s the remote views are refreshed and reposted under id 18,
     * replacing the foreground notification. Every 30 s it checks for a stale fix, fetches a field
     * if none is set and posts a FlagHolder event. It needs the notification built in
     * startForegroundNotification.
     */
    private void updateNotification(long skiTime) {
        if (skiTime % 5 == 0) {
            notification.contentView.setTextViewText(R.id.distanceTV, getString(R.string.tracks_history_distance,
                    CommonUtils.formatFloatOneDecimal(skiDistance / 1000)));
            notification.contentView.setTextViewText(R.id.skitimeTV, DateUtils.formatDurationSeconds(skiTime * 1.0));
            // Uses characters 11 to 15 of DateUtils.formatDateTime's result as the clock text in
            // the notification.
            notification.contentView.setTextViewText(R.id.systemtimeTV, DateUtils.formatDateTime(new Date()).substring(11, 16));

            if (pendingIntent != null) {
                notification.contentIntent = pendingIntent;
                notification.contentView.setOnClickPendingIntent(R.id.notificationRL, pendingIntent);
            } else {
                Intent intent = new Intent(getApplication(), SkiTracksRecordActivity.class);
                pendingIntent = PendingIntent.getActivity(getApplication(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                notification.contentIntent = pendingIntent;
                notification.contentView.setOnClickPendingIntent(R.id.notificationRL, pendingIntent);
            }

            notificationManager.notify(18, notification);
        }

        if (skiTime % 30 == 0) {

            if (mLastLocation != null) {
                Date date = new Date();
                long currTime = date.getTime();
                // A last fix more than 60 s older than now restarts location: a 90 s old fix
                // triggers it, a 45 s old one does not.
                if (currTime - mLastLocation.getTime() > 60000) {
                    FileUtils.log("notifyNotifation 定位超时 重启定位");
                    locator.restartLocation();
                }
            }

            if (SkiTracksManager.getInstance().getField() == null) {
                requestRanchInfo();
            }

            EventBus.getDefault().post(new FlagHolder(true));
        }
    }

    /**
     * Speaks the time of day, the descending distance in km, the run count and the max speed, then
     * adds at most one remark. The first-use remark, which also clears the first-use flag, beats
     * the too-fast (90 or more) and too-slow (20 or less) remarks. "##.#" turns 12345 m into
     * "12.3"; any exception is swallowed.
     */
    private void speakSummary(SkiRecordSummaryBean summary) {
        try {
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);//小时
            int minute = c.get(Calendar.MINUTE);
            DecimalFormat df = new DecimalFormat("##.#");
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.tracks_tracks_speak_coustom,
                    hour, minute,
                    String.valueOf(df.format(skiDistance/1000)), summary.getSkiCount(), String.valueOf(df.format(summary.getMaxSpeed()))));

            float maxSpeed = summary.getMaxSpeed();

            if (SkiTracksManager.getInstance().isFirstUse()) {
                SkiTracksManager.getInstance().setFirstUse(false);
                sb.append(getString(R.string.tracks_tracks_speak_first_use));
            } else if (maxSpeed >= 90) {
                sb.append(getString(R.string.tracks_tracks_speak_speed_too_fast));
            } else if (maxSpeed <= 20) {
                sb.append(getString(R.string.tracks_tracks_speak_speed_too_low));
            }

            if (voicePlayer != null) {
                voicePlayer.onResult(sb.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Release errors are ignored so that onDestroy goes on to unregister the receiver.
     */
    private void releaseVoicePlayer() {
        if (voicePlayer != null) {
            try {
                voicePlayer.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Needs a last fix for coordinates. On success it stores the nearest field in SkiTracksManager
     * and records it in the weather_change.txt JSON map keyed by skiId. A field name not yet in
     * the stored name is appended with "/", e.g. "A" then "B" gives "A/B", while "A/B" then "A"
     * stays unchanged.
     */
    private void requestRanchInfo() {
        if (mLastLocation == null) return;

        RequestParams requestParams = new RequestParams(
                getBaseContext());
        requestParams.setHref("2021");
        requestParams.addString("ranch", "1");
        requestParams.addString("lat", String.valueOf(mLastLocation.getLatitude()));
        requestParams.addString("lng", String.valueOf(mLastLocation.getLongitude()));
        requestParams.addString("weather", "1");
        ApiClient.getCommonApi().fetchSkiFieldMessages(requestParams.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiFieldMessageBean>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<SkiFieldMessageBean>> what) {
                        super.handleFailure(what);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<SkiFieldMessageBean>> s) {

                        if (s == null || s.getDat() == null || s.getDat().size() <= 0)
                            return;

                        SkiFieldMessageBean item = findNearestField(mLastLocation, s.getDat());

                        SkiTracksManager.getInstance().setField(item);

                        String json = FileUtils.readFileToString(FileUtils.getDirPath(5) + "weather_change.txt", "utf-8").toString();
                        // An empty file content leaves this map empty, so the first field seen for
                        // a skiId is stored as it is.
                        HashMap<String, String> map = new HashMap<>();

                        if (!TextUtils.isEmpty(json))
                            map = (HashMap<String, String>) JsonUtils.fromJson(json, new TypeToken<HashMap<String, String>>() {
                            }.getType());

                        if (map.containsKey(SkiTracksManager.getInstance().getSkiId()+"")) {

                            SkiFieldMessageBean skiFieldMessageBean = (SkiFieldMessageBean) JsonUtils.fromJson(map.get(SkiTracksManager.getInstance().getSkiId()+""), new TypeToken<SkiFieldMessageBean>() {
                            }.getType());

                            if (skiFieldMessageBean!=null) {
                                String currSpotName = skiFieldMessageBean.getSr_name();
                                if (!currSpotName.contains(item.getSr_name())) {
                                    currSpotName = currSpotName + "/" + item.getSr_name();
                                }
                                skiFieldMessageBean.setSr_name(currSpotName);
                            }

                            map.put(SkiTracksManager.getInstance().getSkiId()+"", JsonUtils.toJson(skiFieldMessageBean));
                        } else {
                            map.put(SkiTracksManager.getInstance().getSkiId()+"", JsonUtils.toJson(item));
                        }

                        FileUtils.writeStringToFile(FileUtils.getDirPath(5) + "weather_change.txt", JsonUtils.toJson(map), false);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                });
    }

    /**
     * Chooses the dark or white layout by DeviceUtils.isTitleVisibleOnDark, fills in the distance
     * and a zero duration, and starts the foreground notification under id 18, which
     * updateNotification later reposts.
     */
    private void startForegroundNotification() {
        RemoteViews notififationViews;

        if (DeviceUtils.isTitleVisibleOnDark(this, "renrilio_skitracks_ntf")) {
            notififationViews = new RemoteViews(getPackageName(), R.layout.tracks_layout_tracks_notification_dark);
        } else {
            notififationViews = new RemoteViews(getPackageName(), R.layout.tracks_layout_tracks_notification_white);
        }


        Intent intent = new Intent();
        intent.setClassName(this, "com.renrilio.trackscomponent.ui.activity.SkiTracksRecordActivity");
        pendingIntent = PendingIntent.getActivity(getApplication(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notififationViews.setOnClickPendingIntent(R.id.notificationRL, pendingIntent);

        notififationViews.setTextViewText(R.id.distanceTV, getString(R.string.tracks_history_distance,
                CommonUtils.formatFloatOneDecimal(skiDistance / 1000)));
        notififationViews.setTextViewText(R.id.skitimeTV, DateUtils.formatDurationSeconds(0));

        notificationBuilder.setContent(notififationViews);
        notificationBuilder.setContentIntent(pendingIntent);

        notification = notificationBuilder.build();

        // Replaces the flags with FLAG_ONGOING_EVENT only, and keeps the views and intent on the
        // object so updateNotification can change them in place.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.contentView = notififationViews;
        notification.contentIntent = pendingIntent;

        startForeground(18, notification);
    }

    /**
     * Started once per session on the start path; stopped by stopDefendService.
     */
    private void startDefendService() {
        Intent service = new Intent(this, DefendService.class);
        startService(service);

    }

    private void startLocation() {
        FileUtils.log("开启定位 startLocation strat");

        locator.restartLocation();

        FileUtils.log("开启定位 startLocation end");

    }

    /**
     * The stored status reaches subscribers only through the next timer TrackPoint.
     */
    @Override
    public void gpsChangeListener(int status) {
        gpsStatus = status;
    }

    /**
     * Every non-null fix is broadcast as a LocationChangeEvent but processed only while status is
     * 1. The first fix only becomes mLastLocation and may seed the heights. Later fixes are
     * dropped after a gap of more than 5 minutes, and skipped when outside a known field within
     * map coverage. They are computed and stored only when accuracy is under 150 and altitude is
     * above 0. Every fix that reaches the end replaces mLastLocation and is uploaded, stored or
     * not.
     */
    @Override
    public void locationChangeListener(Location location) {
        if (location == null) return;
        EventBus.getDefault().post(new LocationChangeEvent(location));
        if (SkiTracksManager.getInstance().getCurrentSkiTracksStatus() != 1) return;

        long skiFieldId = SkiTracksManager.getInstance().getFieldId();
        if (mLastLocation == null) {
            mLastLocation = location;
            if (minHeight == 0 && maxHeight == 0) {
                minHeight = location.getAltitude();
                maxHeight = location.getAltitude();
                referenceHeight = location.getAltitude();
            }
            return;
        }

        // The state timer restarts whenever SkiTracksManager has it disabled; the timeout flag
        // uses whole minutes, so 5 min 59 s gives 5 (false) and 6 min gives 6 (true).
        if (stateStartTime == 0 || !SkiTracksManager.getInstance().isStateTimerEnabled()) {
            stateStartTime = System.currentTimeMillis();
        }

        SkiTracksManager.getInstance().setStateTimeout(
                ((System.currentTimeMillis()-stateStartTime)/1000/60) > 5 );

        FileUtils.log("有位置更新 locationChangeListener skiFieldId-->" + skiFieldId);

        long timeDiff = (location.getTime() - mLastLocation.getTime()) / 1000;

        // A gap over 300 s skips the point but re-anchors mLastLocation, so the next segment is
        // measured from here instead of spanning the gap.
        if (timeDiff > 5 * 60) {
            FileUtils.log("距离上次位置更新 超过5分钟 当前位置不参与计算");
            mLastLocation = location;
            return;
        }

        // Applies only when a field id is set, the point is outside the field box and
        // SkiRunAnalyzer reports map coverage; such points return before being stored or uploaded.
        // After a net count above 20, e.g. 21 outside fixes in a row, the stop message is spoken
        // and the count resets.
        if (skiFieldId != 0 && !isLocationInField(location) && SkiRunAnalyzer.isInAMapCoverage(this, location)) {
            outCoverPointCount++;
            FileUtils.log("有位置更新 locationChangeListener mOutCoverPointCount-->" + outCoverPointCount);
            if (outCoverPointCount > 20) {
                if (voicePlayer != null) {
                    voicePlayer.onResult(getString(R.string.tracks_speak_stop_location));
                }
                outCoverPointCount = 0;
            }
            return;
        }
        if (outCoverPointCount > 0) {
            outCoverPointCount--;
        }


        FileUtils.log("有位置更新 locationChangeListener 开始校验数据合法性");
        if (location.getAccuracy() < 150 && location.getAltitude() > 0) {
            FileUtils.log("有位置更新 locationChangeListener 数据正确");
            SkiTracksManager.getInstance().setCurrentAltitude(location.getAltitude());
            SkiRecordDetailBean detailBean = calculateRecordDetail(location);
            // A zero distance or zero altitude change still moves mLastLocation forward, but
            // returns before the upload.
            if (detailBean == null) {
                mLastLocation = location;
                return;
            }

            // Highest accepted altitude in this service instance, stored on every saved row.
            mMaxAltitude = Math.max(mMaxAltitude, location.getAltitude());
            Log.d("LocationChange", "mMaxHeight:" + mMaxAltitude);
            Log.d("LocationChange", "altitude:" + detailBean.getAltitude());
            detailBean.setMaxAltitude(mMaxAltitude);
            SkiTracksManager.getInstance().setLastDetail(detailBean);

            detailDao.insertSkiRecordDetailBean(detailBean);

            FileUtils.log("有位置更新 locationChangeListener 数据计算完成");
        }

        mLastLocation = location;
        uploadLocation(location, LOCATION_POINT_FLAG_NORMAL);
    }

    /**
     * Upload flags: any value other than NORMAL is sent as emergency_type, and a successful upload
     * with EMERGENCY sets the emergency-sent flag in SkiTracksManager.
     */
    private static int LOCATION_POINT_FLAG_NORMAL = 0;
    private static int LOCATION_POINT_FLAG_EMERGENCY = 1;
    /**
     * Wall-clock start of the state timer in milliseconds; 0 means it has not started.
     */
    private long stateStartTime = 0;

    /**
     * Does nothing when UrlConfig disallows track upload. A null location leaves out the
     * coordinates. Field id, the last row's speed (sent as maxSpeed) and the last summary's
     * distance are sent only when SkiTracksManager holds them.
     */
    public void uploadLocation(Location location, int flag) {

        if (!UrlConfig.getInstance(getApplicationContext()).allowTrackUpload()) {
            return;
        }


        RequestParams requestParams = new RequestParams(getApplication());
        requestParams.setHref("2604");
        requestParams.addString("show_type", "gps_up");
        if (location != null) {
            requestParams.addDouble("lat", location.getLatitude());
            requestParams.addDouble("lng", location.getLongitude());
            requestParams.addDouble("alt", location.getAltitude());
        }

        SkiFieldMessageBean skiFieldMessageBean = SkiTracksManager.getInstance().getField();
        if (skiFieldMessageBean != null) {
            requestParams.addInt("ranch_id", skiFieldMessageBean.getId());
        }

        SkiRecordDetailBean detailData = SkiTracksManager.getInstance().getLastDetail();
        if (detailData != null)
            requestParams.addDouble("maxSpeed", detailData.getSpeed());

        SkiRecordSummaryBean skiSummary = SkiTracksManager.getInstance().getLastSummary();
        if (skiSummary != null)
            requestParams.addDouble("distance", skiSummary.getDistance());

        requestParams.addString("status", "1");
        // ext_dat carries the user name and avatar, and adds the phone number only while phone
        // sharing is on.
        if (SkiTracksManager.getInstance().isSharePhone()) {
            requestParams.addString("ext_dat", String.format("{\"uname\":\"%1$s\",\"img\":\"%2$s\",\"phone\":\"%3$s\"}",
                    Account.getCurrentAccount().getUserName(), Account.getCurrentAccount().getAvatarUrl(), Account.getCurrentAccount().getPhoneNum()));

        } else {
            requestParams.addString("ext_dat", String.format("{\"uname\":\"%1$s\",\"img\":\"%2$s\"}",
                    Account.getCurrentAccount().getUserName(), Account.getCurrentAccount().getAvatarUrl()));
        }

        // The privacy value is read from TracksContentProvider on every upload.
        requestParams.addInt("privacy", new TracksContentProvider().getShowPositionStatus(this));

        if (flag != LOCATION_POINT_FLAG_NORMAL) {
            requestParams.addString("emergency_type", String.valueOf(flag));
        }

        ApiClient.getCommonApi().fetchSkiTracksGroupUsers(requestParams.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiTracksGroupUserData>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<SkiTracksGroupUserData>> what) {
                        super.handleFailure(what);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<SkiTracksGroupUserData>> response) {
                        if (flag == LOCATION_POINT_FLAG_EMERGENCY) {
                            SkiTracksManager.getInstance().setEmergencySent(true);

                        }
                    }
                }, new ErrorConsumer<Throwable>(true) {
                    @Override
                    public void onRequestFinished() {

                    }
                });

    }

    /**
     * Only code 13 is acted on: the failure message is spoken and the service stops itself, which
     * runs onDestroy's cleanup; other codes are only logged.
     */
    @Override
    public void locationFailListener(int code) {
        FileUtils.log("位置更新失败 locationFailListener-->" + code);
        if (code == 13) {
            if (voicePlayer != null) {

                voicePlayer.onResult(getString(R.string.tracks_location_fail));
            }
            LocationChangeService.this.stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs before any onStartCommand, so locator and notification exist when a start, a stop or a
     * timer tick uses them; the foreground notification shows at once.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        initLocationListener();

        initNotification();

        startForegroundNotification();
    }

    /**
     * The timer stops before location, since ticks can call restartLocation on the client.
     * unregisterReceiver throws when the receiver is not registered, e.g. after the stop action
     * already unregistered it or when no session started, so the call is wrapped in a try.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        FileUtils.log("LocationChangeService onDestroy");

        stopForeground(true);
        stopTimer();
        stopLocation();

        cancelNotification();
        releaseVoicePlayer();
        try {
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When the stored record status is off, DefendService and this service stop and the service is
     * not restarted. Otherwise the intent decides: a null intent (a sticky restart) or the first
     * start action opens a session, and a stop action closes it. A start action after detailDao is
     * set, or any other action, changes nothing here.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        boolean recordStatus = new TracksContentProvider().getRecordStatus(this);

        FileUtils.log("测速开始onStartCommand recordStatus" + recordStatus);

        if (!recordStatus) {
            stopDefendService();
            stopSelf();
            return START_NOT_STICKY;
        } else {

            // True for a non-null intent whose action is not start, or any intent once a session
            // is open; a null intent or a first start action goes to the else branch.
            if (intent != null && (!"com.renrilio.tracks.startlocation".equals(intent.getAction()) || detailDao != null)) {
                if ("com.renrilio.tracks.stoplocation".equals(intent.getAction())) {
                    FileUtils.log("测速结束 onStartCommand start");
                    long skiId = SkiTracksManager.getInstance().getSkiId();
                    int uid = Account.getCurrentAccount().getUserId();
                    // The stop marker is written before shutdown so the next start can measure
                    // this segment.
                    insertEmptyDetailData(skiId, uid);

                    stopLocation();
                    stopTimer();
                    stopDefendService();
                    cancelNotification();
                    stopSelf();

                    try {
                        unregisterReceiver(batteryReceiver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    FileUtils.log("测速结束 onStartCommand end");

                } else if ("com.renrilio.tracks.cleartime".equals(intent.getAction())) {

                }
            } else {
                // The database is opened before the DAO is fetched; assigning detailDao marks the
                // session as open.
                AppDataBaseHelper.getInstance().init(getApplication());
                FileUtils.log("测速开始onStartCommand start");

                detailDao = AppDataBaseHelper.getInstance().getSkiRecordDetailDao();
                long skiId = SkiTracksManager.getInstance().getSkiId();
                int uid = Account.getCurrentAccount().getUserId();
                // A skiId of 0 means none is active. With no summary for this user, the value of
                // getMaxRecordDetailId is reused, falling back to the current Unix time in seconds
                // when that is 0; with a summary, the current time is used.
                if (skiId == 0) {
                    if (AppDataBaseHelper.getInstance().getSkiRecordSummaryDao().getDetailMaxIdSummaryBean(uid) == null) {
                        skiId = detailDao.getMaxRecordDetailId(uid);
                        if (skiId == 0) {
                            skiId = (int) (System.currentTimeMillis() / 1000);
                        }
                    } else {
                        skiId = (int) (System.currentTimeMillis() / 1000);
                    }

                    SkiTracksManager.getInstance().setSkiId(skiId);
                }

                // The start marker goes in first, then the earlier segments are summed and
                // converted to seconds, e.g. 1200000 ms becomes 1200.
                insertEmptyDetailData(skiId, uid);
                emptyPointsDuration = getEmptyPointsDuration() / 1000;
                // Status 1 enables processing in locationChangeListener and screen-off handling in
                // the receiver.
                SkiTracksManager.getInstance().setCurrentSkiTracksStatus(1);


                // The voice player is created before location starts and the receiver registers,
                // because fixes, battery warnings and screen-off events all speak through it.
                initVoicePlayer();
                initTimer();

                startLocation();
                startDefendService();
                registerBatteryReceiver();
                FileUtils.log("测速开始onStartCommand end skiId-->" + skiId);

            }

        }

        return START_STICKY;
    }

    /**
     * Reached from the receiver only while recording; voicePlayer is set on the start path, which
     * is also where the receiver is registered.
     */
    @Override
    public void onScreenLocked() {
        voicePlayer.onResult("锁屏");
    }

}
