/*
 * Keeps the location recording service running for as long as the stored record status says
 * recording is on. onStartCommand schedules a persisted periodic job that targets this same class
 * and starts a 20-second timer. Both the timer task and onStartJob check whether
 * LocationChangeService is running and, if it is not, call opLocationService to start it.
 * opLocationService reads the record status first; when recording is off, it tears down the job,
 * the timer and the wake lock that onStartJob acquires, then stops this service. The timer,
 * jobScheduler and wakeLock fields are shared between these paths.
 */
package com.renrilio.trackscomponent.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.renrilio.goskibase.utils.ExplicitIntentUtils;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.model.TracksContentProvider;

import java.util.Timer;
import java.util.TimerTask;

public class DefendService extends JobService {

    /**
     * Replaced on every startCheckTimer call, because a cancelled java.util.Timer throws when
     * asked to schedule new tasks.
     */
    private Timer timer = new Timer();

    /**
     * Set only by scheduleJob, so it stays null until onStartCommand has run; opLocationService
     * and onDestroy check for null before cancelling.
     */
    private JobScheduler jobScheduler;

    /**
     * Acquired with no timeout, so the CPU stays awake until opLocationService or onDestroy
     * releases it.
     */
    private PowerManager.WakeLock wakeLock;//保持CPU运行

    private void acquireWakeLock() {
        // The null check turns every onStartJob call after the first into a no-op, so each service
        // instance creates at most one lock; the field is never reset, so a lock that has been
        // released is not acquired again.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "TRACKAPP:CPUKeepRunning");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * After a first delay of 20 seconds and then every 20 seconds, checks on the timer's own
     * thread whether LocationChangeService runs. If it does not, asks opLocationService to start
     * it. Cancelling the previous timer first keeps repeated onStartCommand calls from stacking
     * several tickers.
     */
    private void startCheckTimer() {
        Log.d("DefendService", "initCheckTimer");
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Log.d("DefendService", "mTimer--task");
                boolean isRunning = CommonUtils.isServiceRunning(DefendService.this, LocationChangeService.class.getCanonicalName());
                if (!isRunning) {
                    opLocationService("com.renrilio.tracks.startlocation");
                }
            }
        };
        timer.schedule(task, 20000, 20000);
    }

    private void opLocationService(String action) {
        TracksContentProvider tracksContentProvider = new TracksContentProvider();
        boolean isRecordStatus = tracksContentProvider.getRecordStatus(this);
        FileUtils.writeLog("DefendService opLocationService" + action + "---isRecordStatus" + isRecordStatus);
        // With recording off, jobs, timer and wake lock are all cleared before stopSelf, so
        // neither the timer nor the job calls back into this method later.
        if (!isRecordStatus) {
            if (jobScheduler != null) {
                jobScheduler.cancelAll();
            }
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            // Errors from release are swallowed so that stopSelf is still reached.
            try {
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception e) {
            }
            stopSelf();
            return;
        }

        Intent explicitIntent = new Intent();
        explicitIntent.setAction(action);
        // The action-only intent is replaced by the resolved explicit copy when
        // ExplicitIntentUtils finds a target; on null, the implicit intent is sent as it is.
        Intent intent1 = ExplicitIntentUtils.resolveIntent(this, explicitIntent);
        if (intent1 != null) {
            explicitIntent = new Intent(intent1);
        }
        // From Android O, a background start has to use startForegroundService, and the started
        // service must then call startForeground itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(explicitIntent);
        } else {
            startService(explicitIntent);

        }
    }


    /**
     * Job id 1 points back at this class, so the system calls onStartJob on the periodic interval
     * given in milliseconds. setPersisted keeps the schedule across reboots. Scheduling again with
     * the same id replaces the earlier job instead of adding a second one.
     */
    private void scheduleJob() {
        jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo jobInfo =
                new JobInfo.Builder(1, new ComponentName(getPackageName(), DefendService.class.getName()))
                        .setPeriodic(2000)
                        .setPersisted(true)
                        .setRequiresDeviceIdle(false)
                        .setRequiresCharging(false)
                        .build();
        jobScheduler.schedule(jobInfo);
    }


    /**
     * Leaves the foreground and removes its notification, cancels every job this app has
     * scheduled, stops the timer and releases the wake lock if it is still held.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        FileUtils.writeLog("DefendService onDestroy");
        if (jobScheduler != null) {
            jobScheduler.cancelAll();
        }
        if (timer != null) {
            timer.cancel();
        }
        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartJob starts this service with startForegroundService from Android O, so it goes to
        // the foreground on the recording notification's channel; onDestroy leaves it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses notification id 19; this has to follow quickly on a startForegroundService
            // call, or the system ends the app.
            startForeground(19, new NotificationCompat.Builder(this, "renrilio_skitracks_ntf")
                    .setSmallIcon(R.mipmap.ic_launcher).build());
        }
        // Every start command reschedules the job and restarts the timer, so repeated starts still
        // leave one job and one timer.
        scheduleJob();
        startCheckTimer();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        FileUtils.writeLog("DefendService onStartJob");
        if (!CommonUtils.isServiceRunning(this, LocationChangeService.class.getCanonicalName())) {
            opLocationService("com.renrilio.tracks.startlocation");
        }
        // The job callback does not run onStartCommand, so this starts the class as a regular
        // service to get the foreground notification, job and timer set up.
        if (!CommonUtils.isServiceRunning(this, DefendService.class.getCanonicalName())) {
            Intent intent = new Intent(this, DefendService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);

            }
        }
        acquireWakeLock();
        // Returning false tells JobScheduler the work finished synchronously, so no jobFinished
        // call is needed; the periodic schedule goes on.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False means the system does not retry this run when it stops the job early.
        return false;
    }
}
