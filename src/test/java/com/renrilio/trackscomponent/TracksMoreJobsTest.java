/*
 * Robolectric tests for resort search, smart device binding, track replay and history sharing, run
 * against a TestBackend started and signed in for each test. They reuse TracksJobsTest's static
 * helpers to open screens, take started intents and search view trees. Data is set up by posting
 * tracks to the backend or writing track points into the local database. A screen is then opened
 * through its ARouter path and checked by its shown text, map style sources, result intent or the
 * files it writes. setUp does not clear the toast throttle, so the one test that reads a toast
 * clears it itself.
 */
package com.renrilio.trackscomponent;

import static com.renrilio.trackscomponent.TracksJobsTest.first;
import static com.renrilio.trackscomponent.TracksJobsTest.nextStartedActivity;
import static com.renrilio.trackscomponent.TracksJobsTest.open;
import static com.renrilio.trackscomponent.TracksJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.stubserver.TestBackend;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.trackscomponent.ui.activity.ChoiceSmartDevicesActivity;
import com.renrilio.trackscomponent.ui.activity.ConnectSmartDevicesActivity;
import com.renrilio.trackscomponent.ui.activity.SerachSkiFieldActivity;
import com.renrilio.trackscomponent.ui.activity.ShareTracksLayoutActivity;
import com.renrilio.trackscomponent.ui.activity.SkiTracksHistoryShareActivity;
import com.renrilio.trackscomponent.ui.activity.SmartDevicesActivity;
import com.renrilio.trackscomponent.model.TracksYearAndMonth;
import com.common.component.basiclib.utils.FileUtils;
import com.renrilio.trackscomponent.ui.activity.TracksVideosActivity;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.dao.AppDataBaseHelper;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.geojson.MultiLineString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/** The tracks component's share, video, resort search and smart device jobs, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class TracksMoreJobsTest {

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Statics are renewed before the backend starts, as in TracksJobsTest.
        TracksRecordJobsTest.renewTrackStatics();
        backend = TestBackend.start();
        backend.signIn("13800000021", "skier");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    // ---- search for a ski resort --------------------------------------------------------------------

    @Test
    public void typingANameListsTheResortAndPickingItReturnsIt() {
        // The search screen takes the current position as lat and lng extras.
        ARouter.getInstance().build("/tracks/quicksearch").withDouble("lat", 40.3).withDouble("lng", 116.2).navigation();
        SerachSkiFieldActivity search = Robolectric.buildActivity(SerachSkiFieldActivity.class, nextStartedActivity()).setup().get();
        View content = search.findViewById(R.id.content_layout);
        // The search box is the first EditText inside search_layout.
        first(search.findViewById(R.id.search_layout), EditText.class).setText("松岭");
        TestBackend.waitFor(() -> withText(content, "松岭滑雪场") != null);
        // The other resort must not match the typed name.
        assertTrue(withText(content, "北山滑雪场") == null);

        View row = withText(content, "松岭滑雪场");
        // Walks up to the RecyclerView row, which holds the click listener.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Picking finishes the screen with RESULT_OK and the chosen SkiFieldMessageBean under the
        // result extra.
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("松岭滑雪场", ((SkiFieldMessageBean) result.getParcelableExtra("result")).getSr_name());
    }

    @Test
    public void aNameNoResortHasShowsTheNotFoundTipAndAnEmptyBoxClearsIt() {
        ARouter.getInstance().build("/tracks/quicksearch").navigation();
        SerachSkiFieldActivity search = Robolectric.buildActivity(SerachSkiFieldActivity.class, nextStartedActivity()).setup().get();
        View content = search.findViewById(R.id.content_layout);
        EditText input = first(search.findViewById(R.id.search_layout), EditText.class);
        input.setText("没有这个雪场");
        TestBackend.waitFor(() -> withText(content, search.getString(R.string.common_no_search_ski_field)) != null);
        // an empty box lists only the resorts picked before (none yet), without asking the server
        input.setText("");
        // Clearing the box removes the not-found tip and lists nothing from the server.
        TestBackend.waitFor(() -> withText(content, search.getString(R.string.common_no_search_ski_field)) == null);
        assertTrue(withText(content, "北山滑雪场") == null);
    }

    // ---- smart devices ------------------------------------------------------------------------------

    @Test
    public void aBoundWatchIsListedAndChoosingItOpensTheDevicePage() throws Exception {
        // Binds a watch for the user on the server before the list loads.
        backend.post("go.php", "a", "1083", "token", Account.getCurrentAccount().getAccessToken(),
                "binding_name", "COROS", "unionid", "coros-7");
        SmartDevicesActivity devices = open("/tracks/smartdevicesactivity", SmartDevicesActivity.class);
        View root = devices.getWindow().getDecorView();
        TestBackend.waitFor(() -> withText(root, "COROS \u9ad8\u9a70") != null);

        // container_layout opens the device chooser.
        devices.findViewById(R.id.container_layout).performClick();
        ChoiceSmartDevicesActivity choice = Robolectric.buildActivity(ChoiceSmartDevicesActivity.class, nextStartedActivity()).setup().get();
        View row = withText(choice.getWindow().getDecorView(), "COROS \u9ad8\u9a70");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent web = nextStartedActivity();
        // Choosing the watch opens a web screen whose url extra ends with the expected act.php
        // query.
        assertTrue(web.getStringExtra("url").endsWith("act.php?a=2013&productID=3"));
    }

    @Test
    public void withoutABoundWatchTheListSaysSoAndTheBindScreenOffersToConnect() {
        SmartDevicesActivity devices = open("/tracks/smartdevicesactivity", SmartDevicesActivity.class);
        View root = devices.getWindow().getDecorView();
        // With no binding, the list shows tracks_not_add_smart_devices.
        TestBackend.waitFor(() -> withText(root, devices.getString(R.string.tracks_not_add_smart_devices)) != null);

        ConnectSmartDevicesActivity bind = open("/tracks/bindcordevicesactivity", ConnectSmartDevicesActivity.class);
        // The bind screen is opened on its own path; only its connect button text is checked.
        assertTrue(withText(bind.getWindow().getDecorView(), bind.getString(R.string.trakcs_connect_button_text)) != null);
    }

    // ---- a ski video of a track ---------------------------------------------------------------------

    @Test
    public void aRecordedTrackIsReplayedOnTheMapAndTheScreenRecordingAsked() {
        long skiId = 1700000101L;
        // Six points 100 m apart sum to 600 m, shown as 0.6.
        recordRun(skiId);
        // skiId selects the stored points; dataFlag is passed as 2.
        ARouter.getInstance().build("/tracks/showtracks").withLong("skiId", skiId).withInt("dataFlag", 2).navigation();
        TracksVideosActivity video = Robolectric.buildActivity(TracksVideosActivity.class, nextStartedActivity()).setup().get();
        TextView distance = video.findViewById(R.id.distance_text);
        TestBackend.waitFor(() -> "0.6".equals(distance.getText().toString()));
        // The end-mark source exists once the map style has loaded, before playback starts.
        Style style = styleOf(video.findViewById(R.id.tracks_map));
        assertTrue(style.getSource("video-end-source") != null);

        // play: the camera flies to the start, then the marker moves one point each 100 ms
        video.findViewById(R.id.end_icon).performClick();
        // Idles in 100 ms steps, at most 100 times or 10 s, until the line source appears; the
        // extra 2 s then covers six points at 100 ms each.
        for (int i = 0; i < 100 && style.getSource("video-ski-line-source") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the replay has drawn the skied line and ended: the moving marker is gone, the end mark back
        MultiLineString skied = (MultiLineString) ((GeoJsonSource) style.getSource("video-ski-line-source"))
                .getStandInFeatures().get(0).geometry();
        // The recorded run is replayed as a single line.
        assertEquals(1, skied.coordinates().size());
        assertTrue(style.getSource("video-moving-source") == null);
        assertTrue(style.getSource("video-end-source") != null);
        // The distance text is unchanged after playback.
        assertEquals("0.6", distance.getText().toString());

        // recording the video asks the system for screen capture
        first(video.getWindow().getDecorView(), Button.class).performClick();
        TestBackend.waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(video).getNextStartedActivityForResult();
            // Waits for a start-for-result whose request code is REQUEST_SCREEN_CAPTURE.
            return started != null && started.requestCode == REQUEST_SCREEN_CAPTURE;
        });
    }

    @Test
    public void aTrackWithoutPointsCannotBeShown() throws Exception {
        // setUp leaves the toast throttle as it was, so it is cleared here before the toast is
        // checked.
        TracksJobsTest.resetToast();
        // No points are stored for this skiId, so the screen is expected to toast the data error.
        ARouter.getInstance().build("/tracks/showtracks").withLong("skiId", 1700000102L).withInt("dataFlag", 2).navigation();
        TracksVideosActivity video = Robolectric.buildActivity(TracksVideosActivity.class, nextStartedActivity()).setup().get();
        TestBackend.waitFor(() -> video.getString(R.string.common_show_tracks_data_error).equals(TracksJobsTest.latestToast()));
    }

    private static final int REQUEST_SCREEN_CAPTURE = 1;

    /** Six points of one downhill run, as the recorder stores them: 100 m and 3 s apart. */
    private static void recordRun(long skiId) {
        // The database is initialised before its DAOs are used.
        AppDataBaseHelper.getInstance().init(RuntimeEnvironment.getApplication());
        // Points start one minute ago and are 3 s apart, so the sixth is stamped 45 s ago.
        long start = System.currentTimeMillis() - 60_000;
        for (int i = 0; i < 6; i++) {
            SkiRecordDetailBean p = new SkiRecordDetailBean();
            p.setSkiId(skiId);
            p.setUid(Account.getCurrentAccount().getUserId());
            // Latitude drops by 0.0009 per point, longitude steps 0.0004 east on odd points, and
            // altitude falls by 20 from 900 to 800.
            p.setLatitude(40.32f - i * 0.0009f);
            p.setLongitude(116.21f + (i % 2) * 0.0004f);
            p.setAltitude(900 - i * 20);
            p.setAltitudeChange(-20);
            p.setSpeed(30 + i);
            p.setAngle(10);
            p.setDistance(100);
            p.setDurationTime(3);
            p.setSkiType(1);
            p.setRunCount(1);
            // collectTime is a formatted local time here, not epoch milliseconds.
            p.setCollectTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(start + i * 3000L)));
            AppDataBaseHelper.getInstance().getSkiRecordDetailDao().insertSkiRecordDetailBean(p);
        }
    }

    private static Style styleOf(MapView mapView) {
        // A one-element array lets the callback hand the loaded style out.
        Style[] style = new Style[1];
        mapView.getMapAsync(map -> map.getStyle(loaded -> style[0] = loaded));
        // getMapAsync and getStyle call back later, so this polls until the style arrives.
        TestBackend.waitFor(() -> style[0] != null);
        return style[0];
    }

    // ---- share a track ------------------------------------------------------------------------------

    @Test
    public void todaysSkiingIsMadeIntoAShareImageAndHandedToWechatMoments() throws Exception {
        // Today's 2500 m track is expected as 2.5 on tab 0.
        uploadedTrack(1700000201L, new Date(), 2500);
        SkiTracksHistoryShareActivity history = openHistoryShare(0, season(new Date()));
        // today's statistics (2612 speed_statis) fill the first template: 2.5 km
        View root = history.getWindow().getDecorView();
        TestBackend.waitFor(() -> withText(root, "2.5") != null);

        // Sharing renders the template to an image file and passes its path as imagePath.
        history.findViewById(R.id.share_button).performClick();
        Intent shareScreen = nextStartedActivity();
        assertEquals(ShareTracksLayoutActivity.class.getName(), shareScreen.getComponent().getClassName());
        File image = new File(shareScreen.getStringExtra("imagePath"));
        // The file must decode to a bitmap with a positive width.
        assertTrue(BitmapFactory.decodeFile(image.getPath()).getWidth() > 0);

        ShareTracksLayoutActivity share = Robolectric.buildActivity(ShareTracksLayoutActivity.class, shareScreen).setup().get();
        File shared = new File(FileUtils.getDirPath(1) + "share.jpg");
        // Deleted first so the length check passes only on a new write.
        shared.delete();
        // a history share offers WeChat Moments: the share card is saved and handed to ShareSDK
        share.findViewById(R.id.title_text2).performClick();
        TestBackend.waitFor(() -> shared.length() > 0);
    }

    @Test
    public void theSeasonTabCountsOnlyThatSeasonsSkiing() throws Exception {
        // 400 days back is more than a year, so it lands in an earlier season than today.
        Date lastSeason = new Date(System.currentTimeMillis() - 400L * 24 * 3600 * 1000);
        uploadedTrack(1700000202L, new Date(), 2500);
        uploadedTrack(1700000203L, lastSeason, 1000);
        // Tab 2 is the season tab.
        SkiTracksHistoryShareActivity history = openHistoryShare(2, season(new Date()));
        View root = history.getWindow().getDecorView();
        TestBackend.waitFor(() -> withText(root, "2.5") != null);
        // 3.5 would be both tracks together, 2500 m + 1000 m.
        assertTrue(withText(root, "3.5") == null);
    }

    @Test
    public void goingBackToARangeAlreadyLoadedShowsThatRangesFigures() throws Exception {
        uploadedTrack(1700000204L, new Date(), 2500);
        uploadedTrack(1700000205L, new Date(System.currentTimeMillis() - 400L * 24 * 3600 * 1000), 1000);
        SkiTracksHistoryShareActivity history = openHistoryShare(0, season(new Date()));
        TestBackend.waitFor(() -> "2.5".equals(total(history)));
        // 全部 counts both tracks; back on 今天 the figures come from the cache
        history.binding.tabLayout.getTabView(3).performClick();
        TestBackend.waitFor(() -> "3.5".equals(total(history)));
        history.binding.tabLayout.getTabView(0).performClick();
        // No wait after switching back: one idle of the main looper is enough when the figures
        // come from the cache.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2.5", total(history));
    }

    /** The first figure of the first share template: the distance skied in the range. */
    private static String total(SkiTracksHistoryShareActivity history) {
        return ((TextView) history.findViewById(R.id.summary_data)).getText().toString();
    }

    /** A track the app uploaded (1123), as TracskResultUploadService submits its summary. */
    private void uploadedTrack(long skiId, Date when, int distance) throws Exception {
        // skiDate is a formatted date string here, unlike the epoch seconds TracksJobsTest posts.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(when);
        backend.post("go.php", "a", "1123", "token", Account.getCurrentAccount().getAccessToken(), "data",
                "[{\"skiId\":" + skiId + ",\"skiDate\":\"" + date + "\",\"distance\":" + distance + ",\"maxSpeed\":40,"
                        + "\"maxAngle\":18,\"effectiveTime\":900,\"skiCount\":3,\"appVersion\":\"1.0\",\"latitude\":40.32,\"longitude\":116.21}]");
    }

    /** The ski season (named by the year it ends in, as 2612 ski_season names it) and its month of this day. */
    private static String[] season(Date day) {
        String d = new SimpleDateFormat("yyyy-MM", Locale.US).format(day);
        int year = Integer.parseInt(d.substring(0, 4));
        // Example: in month 11 of year Y the season is Y+1, in month 3 it is Y; the second value
        // is the yyyy-MM text itself.
        return new String[]{String.valueOf(Integer.parseInt(d.substring(5)) >= 10 ? year + 1 : year), d};
    }

    /** Opens the history share screen as the statistics screen does, with one season and one month. */
    private static SkiTracksHistoryShareActivity openHistoryShare(int tab, String[] seasonAndMonth) {
        // The screen gets one season and its one month; the month is shown as its MM part.
        TracksYearAndMonth seasons = new TracksYearAndMonth();
        seasons.setSkiYears(new String[]{seasonAndMonth[0]});
        seasons.setSkiYearShow(new String[]{seasonAndMonth[0]});
        seasons.setSkiMonths(Collections.singletonList(new String[]{seasonAndMonth[1]}));
        seasons.setSkiMonthShow(Collections.singletonList(new String[]{seasonAndMonth[1].substring(5)}));
        // regTime is today, in yyyy-MM-dd form.
        String registered = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        ARouter.getInstance().build("/tracks/showhistorysharetemp").withParcelable("tracksYearAndMonth", seasons)
                .withInt("selectedTabPosition", tab).withString("regTime", registered).navigation();
        return Robolectric.buildActivity(SkiTracksHistoryShareActivity.class, nextStartedActivity()).setup().get();
    }
}
