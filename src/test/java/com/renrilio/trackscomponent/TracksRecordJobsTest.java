package com.renrilio.trackscomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrilio.android.ui.activity.NewMainActivity;
import com.renrilio.android.ui.fragment.HomeFragment;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.dao.AppDataBaseHelper;
import com.renrilio.goskibase.unread.AmapLocationController;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.stubserver.TestBackend;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;
import com.renrilio.trackscomponent.model.TracksContentProvider;
import com.renrilio.trackscomponent.service.DefendService;
import com.renrilio.trackscomponent.service.LocationChangeService;
import com.renrilio.trackscomponent.service.TracskResultUploadService;
import com.renrilio.trackscomponent.ui.activity.SkiTracksRecordActivity;
import com.renrilio.trackscomponent.ui.activity.TracksMapActivity;
import com.renrilio.trackscomponent.ui.activity.TracksShowResultActivity;
import com.renrilio.trackscomponent.ui.activity.TracksSummaryHistoryActivity;
import com.renrilio.trackscomponent.ui.fragment.MainTracksFragment;
import com.renrilio.trackscomponent.ui.fragment.TrajectoryFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** Recording a ski track and the live map, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class TracksRecordJobsTest {

    private TestBackend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        renewTrackStatics();
        backend = TestBackend.start();
        // the upload window (one gps_up per 30 s) and the toast window (one per 3 s) start anew with the process
        UrlConfig.getInstance(app).lastTrackUpTime = 0L;
        Field toast = ToastHelper.class.getDeclaredField("lastToastTime");
        toast.setAccessible(true);
        toast.setLong(null, 0L);
        backend.signIn("13800000021", "skier");
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(null);
        backend.stop();
        renewTrackStatics();
    }

    /**
     * A new process starts without the track database (kept in statics with the first application),
     * the recording session and the screens subscribed to the event bus; done after each test too,
     * so the next test class does not find this one's tracks.
     */
    static void renewTrackStatics() throws Exception {
        for (String name : new String[]{"mInstance", "mDatabase", "mContext"}) {
            Field f = AppDataBaseHelper.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        SkiTracksManager.getInstance().reset();
        SkiTracksManager.getInstance().stopTracks();
    }

    // ---- record a ski track -------------------------------------------------------------------------

    @Test
    public void aRecordedRunIsStoredUploadedAndShownAsResult() throws Exception {
        String friend = register("13800000022", "friend");
        allowLocation();
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations("com.renrilio.gosking", true);

        // the tracks home's start: the recording service is asked to start, then the record screen opens
        TrajectoryFragment home = (TrajectoryFragment) ARouter.getInstance().build("/tracks/fragment").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.viewModel.onWeatherClick(home.getView()); // the home's start button
        ServiceController<LocationChangeService> recorder = startedService(LocationChangeService.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent screen = TracksJobsTest.nextStartedActivity();
        assertEquals(SkiTracksRecordActivity.class.getName(), screen.getComponent().getClassName());
        SkiTracksRecordActivity record = Robolectric.buildActivity(SkiTracksRecordActivity.class, screen).setup().get();

        long t = System.currentTimeMillis() - 120_000;
        feed(gpsOf(recorder.get()), 0, 15, t);
        // the service's one-second tick shows the run so far
        View page = record.getWindow().getDecorView();
        TestBackend.waitFor(() -> "0.4".equals(tile(page, R.string.tracks_ski_distance)));
        assertEquals("30.8", record.binding.timeText.getText().toString());

        // pause: the service writes its stop marker and ends itself
        record.viewModel.onPauseClicked(page);
        recorder.withIntent(nextService(LocationChangeService.class)).startCommand(0, 2);
        assertTrue(shadowOf(recorder.get()).isStoppedBySelf());
        recorder.destroy();
        // start again: a new service instance goes on with the same track
        record.viewModel.onStartClicked(page);
        ServiceController<LocationChangeService> again = startedService(LocationChangeService.class);
        feed(gpsOf(again.get()), 15, 30, t);

        // each session's first fix only sets the start: 28 points are stored
        long skiId = SkiTracksManager.getInstance().getSkiId();
        int uid = Account.getCurrentAccount().getUserId();
        long points = AppDataBaseHelper.getInstance().getSkiRecordDetailDao().getRecordDetailByCollectTime(skiId, uid)
                .stream().filter(d -> d.getLatitude() != 0).count();
        assertEquals(28, points);
        // the position went up to the server (2604 gps_up): a friend nearby sees me at the resort
        JsonArray near = backend.post("go.php", "a", "2604", "token", friend, "show_type", "get_nearusrs")
                .getAsJsonArray("dat").get(0).getAsJsonObject().getAsJsonArray("get_nearusrs");
        assertEquals(1, near.size());
        assertEquals(40.31, near.get(0).getAsJsonObject().get("lat").getAsDouble(), 0.01);

        // stop: the service ends, the result opens
        holdStop(record);
        again.withIntent(nextService(LocationChangeService.class)).startCommand(0, 2);
        assertTrue(shadowOf(again.get()).isStoppedBySelf());
        Intent result = TracksJobsTest.nextStartedActivity();
        assertEquals(TracksShowResultActivity.class.getName(), result.getComponent().getClassName());
        TracksShowResultActivity shown = Robolectric.buildActivity(TracksShowResultActivity.class, result).setup().get();
        View resultPage = shown.getWindow().getDecorView();
        TestBackend.waitFor(() -> TracksJobsTest.withText(resultPage, "北山滑雪场") != null);
        assertEquals("0.7", tile(resultPage, R.string.tracks_ski_distance));
    }

    @Test
    public void aRunStartedFromTheMainScreensTracksIconIsRecordedUploadedAndCounted() throws Exception {
        allowLocation();
        // the main screen's tracks icon opens the record screen, whose start button starts the recording
        ARouter.getInstance().build("/app/main").navigation();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, TracksJobsTest.nextStartedActivity()).setup().get();
        ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment")).binding.contentFrame.performClick();
        SkiTracksRecordActivity record = Robolectric.buildActivity(SkiTracksRecordActivity.class, TracksJobsTest.nextStartedActivity()).setup().get();
        View page = record.getWindow().getDecorView();
        record.viewModel.onStartClicked(page);
        ServiceController<LocationChangeService> recorder = startedService(LocationChangeService.class);
        long t = System.currentTimeMillis() - 120_000;
        feed(gpsOf(recorder.get()), 0, 15, t);
        // pause, start again, more fixes
        record.viewModel.onPauseClicked(page);
        recorder.withIntent(nextService(LocationChangeService.class)).startCommand(0, 2);
        recorder.destroy();
        record.viewModel.onStartClicked(page);
        ServiceController<LocationChangeService> again = startedService(LocationChangeService.class);
        feed(gpsOf(again.get()), 15, 30, t);

        // the map icon opens the live map
        record.viewModel.onConfirmClicked(page);
        TracksMapActivity map = Robolectric.buildActivity(TracksMapActivity.class, TracksJobsTest.nextStartedActivity()).setup().get();
        assertTrue(map.getSupportFragmentManager().findFragmentById(R.id.fl_container).isResumed());

        // stop: the result shows the 28 stored points' 0.7 km, 84 s (28 times 3 s) and highest point
        holdStop(record);
        again.withIntent(nextService(LocationChangeService.class)).startCommand(0, 2);
        TracksShowResultActivity shown = Robolectric.buildActivity(TracksShowResultActivity.class, TracksJobsTest.nextStartedActivity()).setup().get();
        View resultPage = shown.getWindow().getDecorView();
        TestBackend.waitFor(() -> tile(TracksStatsJobsTest.layOut(shown.binding.recordList), R.string.tracks_ski_record_time) != null);
        assertEquals("0.7", tile(resultPage, R.string.tracks_ski_distance));
        assertEquals("01:24", tile(resultPage, R.string.tracks_ski_record_time));
        assertEquals("1194.0", tile(resultPage, "最高海拔(m)"));

        // the result's upload goes up (1123) and its summary is marked uploaded
        int uid = Account.getCurrentAccount().getUserId();
        Robolectric.buildService(TracskResultUploadService.class, nextService(TracskResultUploadService.class)).create().startCommand(0, 1);
        TestBackend.waitFor(() -> AppDataBaseHelper.getInstance().getSkiRecordSummaryDao().getUploadFailedSummaryData(uid).isEmpty());
        // the statistics count its distance, time and drop (1194 m down to 1026 m)
        TracksSummaryHistoryActivity summary = TracksJobsTest.open("/tracks/summaryhistory", TracksSummaryHistoryActivity.class);
        View root = summary.getWindow().getDecorView();
        TestBackend.waitFor(() -> TracksJobsTest.withText(root, summary.getString(R.string.tracks_ski_tracks_distance)) != null);
        assertEquals("719", TracksStatsJobsTest.tag(root, R.string.tracks_ski_tracks_distance));
        assertEquals("84", TracksStatsJobsTest.tag(root, R.string.tracks_ski_tracks_times));
        assertEquals("168", TracksStatsJobsTest.tag(root, R.string.tracks_ski_tracks_luocha));
    }

    @Test
    public void aRecordingOfTooFewPointsIsNotCounted() throws Exception {
        allowLocation();
        // as the home's start does
        new TracksContentProvider().setRecordStatus(app, true);
        SkiTracksRecordActivity record = TracksJobsTest.open("/tracks/startrecord", SkiTracksRecordActivity.class);
        record.viewModel.onStartClicked(record.getWindow().getDecorView());
        ServiceController<LocationChangeService> recorder = startedService(LocationChangeService.class);
        feed(gpsOf(recorder.get()), 0, 10, System.currentTimeMillis() - 60_000);
        long skiId = SkiTracksManager.getInstance().getSkiId();

        holdStop(record);
        recorder.withIntent(nextService(LocationChangeService.class)).startCommand(0, 2);
        assertEquals(record.getString(R.string.tracks_uncountsking), TracksJobsTest.latestToast());
        assertEquals(0, AppDataBaseHelper.getInstance().getSkiRecordDetailDao()
                .queryCountDetailSize(skiId, Account.getCurrentAccount().getUserId()));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---- the live map -------------------------------------------------------------------------------

    @Test
    public void theGuardsJobBringsTheGuardBackAsAForegroundService() {
        // the guard's periodic job finds the guard service gone and starts it again in the foreground
        DefendService guard = Robolectric.buildService(DefendService.class).create().get();
        guard.onStartJob(null);
        ServiceController<DefendService> restarted = startedService(DefendService.class);
        assertNotNull(shadowOf(restarted.get()).getLastForegroundNotification());
        restarted.destroy();
        guard.onDestroy();
    }

    @Test
    public void theLiveMapShowsTheResortAndMyGroupWithTheFriend() throws Exception {
        // a friend skis at the resort in a group, which I have joined
        String friend = register("13800000023", "friend");
        JsonObject started = backend.post("go.php", "a", "2604", "token", friend, "show_type", "gps_up",
                "lat", "40.335", "lng", "116.216", "status", "1", "group", "-1", "ext_dat", "{\"uname\":\"friend\",\"img\":\"\"}");
        String code = started.getAsJsonArray("dat").get(0).getAsJsonObject().getAsJsonObject("gps_up").get("groupid").getAsString();
        backend.post("go.php", "a", "2604", "token", Account.getCurrentAccount().getAccessToken(), "show_type", "gps_up", "group", code);
        allowLocation();
        // the map's requests run in the order the screen sends them, so an answer for the
        // photographers tab it opened on can't arrive after the group tab's
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());

        TracksMapActivity map = TracksJobsTest.open("/tracks/showmapactivity", TracksMapActivity.class);
        MainTracksFragment tracks = (MainTracksFragment) map.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        feed(gpsOf(tracks), 0, 1, System.currentTimeMillis());

        // the resort is named and its pistes are drawn
        TestBackend.waitFor(() -> "北山滑雪场".equals(tracks.binding.nameText.getText().toString()));
        assertNotNull(mapLayer(tracks, "skiroad-layer-id"));
        // the group tab (once the photographers tab it opened on has its answer): its member count
        // and the friend's avatar on the map
        TestBackend.waitFor(() -> tracks.viewModel.getGroupUserData().getValue() != null);
        tracks.binding.menuButton.performClick();
        TestBackend.waitFor(() -> map.getString(R.string.tracks_get_member_count, 2).equals(tracks.binding.countText.getText().toString()));
        String friendUid = backend.post("go.php", "a", "2604", "token", friend, "show_type", "get_group")
                .getAsJsonArray("dat").get(0).getAsJsonObject().getAsJsonArray("get_group").get(0).getAsJsonObject().get("uid").getAsString();
        TestBackend.waitFor(() -> mapLayer(tracks, "userlayer-" + friendUid + "-friend") != null);
        // and my fix went up: the friend sees me in the group
        JsonArray group = backend.post("go.php", "a", "2604", "token", friend, "show_type", "get_group")
                .getAsJsonArray("dat").get(0).getAsJsonObject().getAsJsonArray("get_group");
        assertEquals(2, group.size());
        assertEquals(40.31, group.get(1).getAsJsonObject().get("lat").getAsDouble(), 0.01);

        // the friend stands on a piste: tapping the avatar, drawn above it, opens the friend's page
        PointF[] at = new PointF[1];
        tracks.binding.mapView.getMapAsync(m -> at[0] = m.getProjection().toScreenLocation(new LatLng(40.335, 116.216)));
        long now = SystemClock.uptimeMillis();
        tracks.binding.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0].x, at[0].y - 1, 0));
        tracks.binding.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0].x, at[0].y - 1, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("friend", shadowOf(app).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void withoutLocationPermissionTheMapAsksForItAndCancelLeaves() {
        TracksMapActivity map = TracksJobsTest.open("/tracks/showmapactivity", TracksMapActivity.class);
        // the person turns down the system's location request
        ShadowActivity.PermissionsRequest ask = shadowOf(map).getLastRequestedPermission();
        int[] denied = new int[ask.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        map.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, denied);
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNotNull(TracksJobsTest.withText(dialog.getWindow().getDecorView(), map.getString(R.string.common_tracks_location_tips)));
        TracksJobsTest.withText(dialog.getWindow().getDecorView(), map.getString(R.string.common_cancle)).performClick();
        assertTrue(map.isFinishing());
    }

    /** Holds the stop button until its ring is full and the record screen closes. */
    private static void holdStop(SkiTracksRecordActivity record) {
        long now = SystemClock.uptimeMillis();
        record.binding.actionButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        TestBackend.waitFor(record::isFinishing);
    }

    /** The layer of that id on the map's style, or null. */
    private static Layer mapLayer(MainTracksFragment tracks, String id) {
        Layer[] found = new Layer[1];
        tracks.binding.mapView.getMapAsync(m -> m.getStyle(style -> found[0] = style.getLayer(id)));
        return found[0];
    }

    private void allowLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /** The data shown in the summary tile with that title. */
    private static String tile(View page, int title) {
        return tile(page, page.getContext().getString(title));
    }

    private static String tile(View page, String title) {
        TextView t = TracksJobsTest.withText(page, title);
        return t == null ? null : ((TextView) ((View) t.getParent()).findViewById(R.id.summary_data)).getText().toString();
    }

    /** The AMap location client wrapper a screen or service listens to. */
    static AmapLocationController gpsOf(Object owner) throws Exception {
        Field f = owner.getClass().getDeclaredField(owner instanceof LocationChangeService ? "locator" : "mChangeListener");
        f.setAccessible(true);
        return (AmapLocationController) f.get(owner);
    }

    /** GPS fixes i from..to-1 of a run down the first resort: 25 m north and 6 m lower every 3 s. */
    private static void feed(AmapLocationController gps, int from, int to, long start) {
        for (int i = from; i < to; i++) {
            AMapLocation fix = new AMapLocation("gps");
            fix.setLatitude(40.31 + i * 0.000225);
            fix.setLongitude(116.20);
            fix.setAltitude(1200 - i * 6);
            fix.setAccuracy(5);
            fix.setTime(start + i * 3000L);
            fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
            fix.setProvince("北京市");
            fix.setCity("北京市");
            fix.setDistrict("延庆区");
            gps.onLocationChanged(fix);
        }
        ShadowLooper.idleMainLooper();
    }

    private <T extends android.app.Service> ServiceController<T> startedService(Class<T> cls) {
        return Robolectric.buildService(cls, nextService(cls)).create().startCommand(0, 1);
    }

    /** The next intent started for that service (the AMap client starts its own service beside). */
    private Intent nextService(Class<?> cls) {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
            assertNotNull(cls.getName() + " not started", intent);
        } while (!cls.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Registers another user on the server and returns his token. */
    private String register(String phone, String name) throws Exception {
        backend.post("go.php", "a", "1012", "phone", phone, "countryCode", "+86");
        return backend.post("go.php", "a", "1001", "phone", phone, "countryCode", "+86",
                "code", backend.smsCode("+86", phone), "username", name).getAsJsonObject("dat").get("token").getAsString();
    }
}
