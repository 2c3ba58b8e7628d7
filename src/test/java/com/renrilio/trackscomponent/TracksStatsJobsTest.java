/*
 * Robolectric tests that open the tracks screens against a TestBackend server started fresh for
 * each test, covering record-screen data tiles, the recording mode switch, statistics and calendar
 * pages, the event list, nearby friends and location hiding. Each test first seeds the server
 * through backend.post calls to go.php, with the signed-in account's token or another registered
 * user's token. It then opens a screen by route or builds it with Robolectric, and keeps calling
 * TestBackend.waitFor until the asynchronous answers reach the views. Views are found by their
 * text or resource id through the helpers at the end, and some lists are laid out at phone size
 * first so their rows get bound.
 */
package com.renrilio.trackscomponent;

import static com.renrilio.trackscomponent.TracksJobsTest.at;
import static com.renrilio.trackscomponent.TracksJobsTest.nextStartedActivity;
import static com.renrilio.trackscomponent.TracksJobsTest.open;
import static com.renrilio.trackscomponent.TracksJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.google.gson.JsonArray;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.stubserver.TestBackend;
import com.renrilio.trackscomponent.model.TracksContentProvider;
import com.renrilio.trackscomponent.ui.activity.NewTracksHistoryActivity;
import com.renrilio.trackscomponent.ui.activity.SkiTracksRecordActivity;
import com.renrilio.trackscomponent.ui.activity.TracksActivityListActivity;
import com.renrilio.trackscomponent.ui.activity.TracksDataChoiceActivity;
import com.renrilio.trackscomponent.ui.activity.TracksMyCalendarStatisticalActivity;
import com.renrilio.trackscomponent.ui.activity.TracksMapActivity;
import com.renrilio.trackscomponent.ui.activity.TracksSettingActivity;
import com.renrilio.trackscomponent.ui.activity.TracksSummaryHistoryActivity;
import com.renrilio.trackscomponent.ui.activity.UserLocationSetActivity;
import com.renrilio.trackscomponent.ui.activity.UserManagerActivity;
import com.renrilio.trackscomponent.ui.fragment.MainTracksFragment;
import com.renrilio.trackscomponent.ui.fragment.NearbyFriendFragment;
import com.renrilio.trackscomponent.ui.fragment.ShowUserDataStaticsFragment;
import com.renrilio.trackscomponent.utils.HiddenUserManager;
import com.renrilio.trackscomponent.viewmodel.RecordSummaryItemViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The tracks component's recording options, statistics and who-sees-me jobs, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class TracksStatsJobsTest {

    /**
     * Replaced in every setUp; each test talks only to its own server instance.
     */
    private TestBackend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The steps run in order: reset statics, start the server, clear the last toast, then sign in,
     * so the account exists before any test code reads Account.getCurrentAccount().
     */
    @Before
    public void setUp() throws Exception {
        // Called in both setUp and tearDown, so each test is bracketed by the same reset of the
        // record tests' static state.
        TracksRecordJobsTest.renewTrackStatics();
        backend = TestBackend.start();
        TracksJobsTest.resetToast();
        // Signs in phone 13800000031 as "skier"; helpers later read this account's token and user
        // id for uploads and position shares.
        backend.signIn("13800000031", "skier");
    }

    @After
    public void tearDown() throws Exception {
        // Stopped before the second reset, mirroring the order in setUp.
        backend.stop();
        TracksRecordJobsTest.renewTrackStatics();
    }

    // ---- recording options --------------------------------------------------------------------------

    @Test
    public void theDataChosenForATileIsShownOnTheRecordScreen() {
        // openRecordScreen grants location and turns the record status on before the route opens.
        SkiTracksRecordActivity record = openRecordScreen();
        View page = record.getWindow().getDecorView();
        // the third tile (the distance, marked in the choice's first row) opens the choice of values
        record.viewModel.openPageCode1003(page);
        // The request code 1003 matches the openPageCode1003 call, so the result can be tied to
        // this tile.
        ShadowActivity.IntentForResult ask = nextForResult(record);
        assertEquals(1003, ask.requestCode);
        TracksDataChoiceActivity choice = Robolectric.buildActivity(TracksDataChoiceActivity.class, ask.intent).setup().get();
        RecyclerView grid = choice.findViewById(R.id.date_list);
        // waitFor keeps polling until the choice grid's adapter holds all nine data kinds.
        TestBackend.waitFor(() -> grid.getAdapter().getItemCount() == 9);
        // the screen at phone size has room for all nine
        layOut(choice.getWindow().getDecorView());
        // After layOut at 1080x1920 every one of the nine items has a child view, so the loop
        // below sees them all.
        assertEquals(9, grid.getChildCount());
        View item = null;
        String title = null;
        // Stops at the first item whose title is not yet on the record page; the test needs at
        // least one such item among the nine.
        for (int i = 0; i < grid.getChildCount() && item == null; i++) {
            title = ((TextView) grid.getChildAt(i).findViewById(R.id.summary_title)).getText().toString();
            item = withText(page, title) == null ? grid.getChildAt(i) : null;
        }
        // A click on an item sets the result and finishes the choice screen, which the next
        // assertion checks.
        item.performClick();
        assertTrue(choice.isFinishing());
        // Copied into an effectively final local so the lambdas below can capture it.
        String chosen = title;

        // Robolectric does not pass results between activities itself, so the choice's result
        // intent is handed to the record screen by hand.
        shadowOf(record).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        TestBackend.waitFor(() -> withText(page, chosen) != null);
        // kept: the next record screen shows it too
        SkiTracksRecordActivity next = openRecordScreen();
        // The new screen shows the pick without another choice, so the choice was stored and not
        // only held by the first screen.
        assertNotNull(withText(next.getWindow().getDecorView(), chosen));
    }

    @Test
    public void aDataChoiceLeftWithoutPickingKeepsTheTiles() {
        SkiTracksRecordActivity record = openRecordScreen();
        View page = record.getWindow().getDecorView();
        // Title of the summary tile before the choice opens, compared again after the back press.
        String before = ((TextView) record.binding.summaryView.findViewById(R.id.summary_title)).getText().toString();
        record.viewModel.openPageCode1002(page);
        ShadowActivity.IntentForResult ask = nextForResult(record);
        TracksDataChoiceActivity choice = Robolectric.buildActivity(TracksDataChoiceActivity.class, ask.intent).setup().get();
        // The back press leaves the choice without an item click; the next line passes on whatever
        // code and intent it set.
        choice.onBackPressed();
        shadowOf(record).receiveResult(ask.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        // Idling the main looper runs any work the result posted before the title is read again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, ((TextView) record.binding.summaryView.findViewById(R.id.summary_title)).getText().toString());
    }

    @Test
    public void theRecordingModeTurnedOffTellsTheServerIAmNotSkiing() throws Exception {
        // The friend is registered first so his token can ask the server who is near him.
        String friend = register("13800000032", "friend");
        shareMyPosition();
        TracksSettingActivity setting = open("/tracks/setting", TracksSettingActivity.class);
        TracksContentProvider settings = new TracksContentProvider();
        // a sharing mode row, then the off row
        setting.viewModel.onClickMode1(null);
        // Mode 1 stores show-position status 1 in TracksContentProvider; mode 0 then stores 0.
        assertEquals(1, settings.getShowPositionStatus(app));
        setting.viewModel.onClickMode0(null);
        assertEquals(0, settings.getShowPositionStatus(app));
        // The toast is awaited before nearUsers asks the server, so the check comes after the off
        // request was answered.
        TestBackend.waitFor(() -> "操作成功".equals(TracksJobsTest.latestToast()));
        // With status 0 the friend sees nobody near, even though shareMyPosition put the skier on
        // the map.
        assertEquals(0, nearUsers(friend).size());
    }

    // ---- statistics -----------------------------------------------------------------------------------

    @Test
    public void theSummaryShowsTheTotalsOfAllMyTracks() throws Exception {
        // Two uploads today: 2500 + 1000 gives the distance 3500, and 3 + 2 gives the 5 runs
        // checked below.
        uploadedTrack(1700000301L, new Date(), 2500, 3);
        uploadedTrack(1700000302L, new Date(), 1000, 2);
        TracksSummaryHistoryActivity summary = open("/tracks/summaryhistory", TracksSummaryHistoryActivity.class);
        View root = summary.getWindow().getDecorView();
        // The distance tag appears only after the summary answer arrives, so the tag reads below
        // find filled figures.
        TestBackend.waitFor(() -> withText(root, summary.getString(R.string.tracks_ski_tracks_distance)) != null);
        assertEquals("3500", tag(root, R.string.tracks_ski_tracks_distance));
        assertEquals("5", tag(root, R.string.tracks_ski_tracks_cishu));
        // the season title opens the season filter, and the header's title turns dark once the
        // toolbar collapses
        summary.binding.mTitleText.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The filter click event's value is the very title view that was clicked.
        assertSame(summary.binding.mTitleText, summary.viewModel.getFilterClickEvent().getValue());
        summary.viewModel.toolbarCollapsed.set(true);
        // executePendingBindings applies the collapsed flag at once instead of on the next frame.
        summary.binding.executePendingBindings();
        assertEquals(summary.getColor(R.color.common_color_black), ((TextView) summary.findViewById(R.id.summary_history_title)).getCurrentTextColor());
    }

    @Test
    public void statisticsShowAllSkiingAndTodayApart() throws Exception {
        uploadedTrack(1700000303L, new Date(), 2500, 3);
        // 400L keeps the arithmetic in long: 400 × 24 × 3600 × 1000 = 34,560,000,000 ms, past the
        // int range; the track falls outside today.
        uploadedTrack(1700000304L, new Date(System.currentTimeMillis() - 400L * 24 * 3600 * 1000), 1000, 2);
        NewTracksHistoryActivity stats = open("/tracks/showstatcisactivity", NewTracksHistoryActivity.class);
        TestBackend.waitFor(() -> statsPage(stats, "isAll") != null);
        // The all page adds both tracks, 2500 + 1000 = 3500, and shows it as "3.5".
        TestBackend.waitFor(() -> "3.5".equals(distanceTile(statsPage(stats, "isAll"))));
        // the today tab counts today's skiing only
        TestBackend.waitFor(() -> "2.5".equals(distanceTile(statsPage(stats, "isToday"))));
    }

    @Test
    public void withoutTracksTheStatisticsSayThereIsNoRecord() {
        NewTracksHistoryActivity stats = open("/tracks/showstatcisactivity", NewTracksHistoryActivity.class);
        View root = stats.getWindow().getDecorView();
        TestBackend.waitFor(() -> withText(root, stats.getString(R.string.common_not_have_ski_record)) != null);
        // With no tracks the activity adds no statistics page at all, only the no-record text.
        assertTrue(stats.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ShowUserDataStaticsFragment));
    }

    @Test
    public void theCalendarListsTodaysTrackAtTheResort() throws Exception {
        uploadedTrack(1700000305L, new Date(), 2500, 3);
        TracksMyCalendarStatisticalActivity calendar = open("/tracks/mycalendarstatisticalactivity", TracksMyCalendarStatisticalActivity.class);
        View root = calendar.getWindow().getDecorView();
        // The calendar header shows the current month in this Chinese year-month pattern, so the
        // same format finds it.
        String month = new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date());
        assertNotNull(withText(root, month));
        RecyclerView days = calendar.findViewById(R.id.recyclerView);
        // layOut runs inside the poll, so rows bound after the answer arrives are measured and
        // bound before the search.
        TestBackend.waitFor(() -> findText(layOut(days), "北山滑雪场") != null);
        assertNotNull(findText(days, "2.5"));
    }

    @Test
    public void tappingTheEmptyRowOfADayWithoutSkiingKeepsTheCalendarOpen() {
        TracksMyCalendarStatisticalActivity calendar = open("/tracks/mycalendarstatisticalactivity", TracksMyCalendarStatisticalActivity.class);
        RecyclerView days = calendar.findViewById(R.id.recyclerView);
        // the header, then the one empty row of a day without skiing
        TestBackend.waitFor(() -> layOut(days).getChildCount() == 2);
        days.getChildAt(1).performClick();
        // Clicking the empty row must not finish the calendar.
        assertTrue(!calendar.isFinishing());
    }

    @Test
    public void aTrackOnTheDayOfAnEventAtItsResortIsMarkedAsTheEvent() throws Exception {
        // the night race at the first resort runs on 2025-12-27 from 18:00
        uploadedTrack(1700000306L, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2025-12-27 19:00"), 2500, 3);
        TracksMyCalendarStatisticalActivity calendar = open("/tracks/mycalendarstatisticalactivity", TracksMyCalendarStatisticalActivity.class);
        // The first day list must have arrived before the test asks for a particular month and
        // day.
        TestBackend.waitFor(() -> calendar.viewModel.getDayListLive().getValue() != null);
        // Asks for the day of the event race; the poll then waits for a row whose detail title
        // names the event.
        calendar.viewModel.loadMonthData(2025, 12, 27);
        TestBackend.waitFor(() -> {
            List<RecordSummaryItemViewModel> day = calendar.viewModel.getDayListLive().getValue();
            return day != null && day.stream().anyMatch(i -> "参加\"北山夜场挑战赛\"活动".equals(i.detailTitle.get()));
        });
    }

    @Test
    public void theActivityListShowsTheResortsEvents() {
        TracksActivityListActivity list = open("/tracks/activitylist", TracksActivityListActivity.class);
        RecyclerView events = list.findViewById(R.id.common_recyclerview);
        TestBackend.waitFor(() -> findText(layOut(events), "北山夜场挑战赛") != null);
        // After the event title shows up, the adapter holds two events in all.
        assertEquals(2, events.getAdapter().getItemCount());
    }

    // ---- nearby friends, who sees me, hiding my location ------------------------------------------

    @Test
    public void theMapsFriendsTabListsTheSkierNearbyAndFollowingHimIsStored() throws Exception {
        String friend = register("13800000035", "friend");
        // The friend is about 0.0001 degree from the fix below, around 11 m of latitude, well
        // inside nearby range.
        skiingAt(friend, "friend", 40.3101, 116.2001);
        // Without these grants the map screen would not use location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TracksMapActivity map = open("/tracks/showmapactivity", TracksMapActivity.class);
        MainTracksFragment tracks = (MainTracksFragment) map.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(40.31);
        fix.setLongitude(116.20);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        // The fix goes straight to the fragment's location listener, so no real positioning runs.
        TracksRecordJobsTest.gpsOf(tracks).onLocationChanged(fix);
        // the friends tab, once the tab the map opened on has its answer; the map shows a phone screen's area
        TestBackend.waitFor(() -> tracks.viewModel.getGroupUserData().getValue() != null);
        tracks.binding.mapView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The map view is given a phone-sized area so the friends list it holds has room.
        tracks.binding.mapView.layout(0, 0, 1080, 1920);
        tracks.viewModel.onFriendsTabClick(tracks.getView());
        // The friends tab puts NearbyFriendFragment into the child container R.id.container.
        NearbyFriendFragment nearby = (NearbyFriendFragment) tracks.getChildFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = TracksJobsTest.first(nearby.getView(), RecyclerView.class);
        TestBackend.waitFor(() -> findText(layOut(list), "friend") != null);

        // rowOf climbs from the name text to the list row, where the follow button lives.
        View row = rowOf(findText(list, "friend"));
        row.findViewById(R.id.care_button).performClick();
        // The user id is read on the main thread, outside the poll, for comparison with the
        // server's answer.
        String me = Account.getCurrentAccount().getUserIdStr();
        TestBackend.waitFor(() -> {
            try {
                // Uses the friend's token; the check passes only when the dat list has exactly one
                // entry and its uid is the signed-in skier's.
                JsonArray fans = backend.post("go.php", "a", "1055", "token", friend).getAsJsonArray("dat");
                return fans.size() == 1 && me.equals(fans.get(0).getAsJsonObject().get("uid").getAsString());
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so a failed request becomes an
                // AssertionError and ends the wait.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void whoSeesMeListsTheSkiersAroundAndKeepsTheOnesPickedHidden() throws Exception {
        // The friend stands at the same point passed below as "location".
        skiingAt(register("13800000033", "friend"), "friend", 40.32, 116.21);
        // The box from 40.2, 116.1 to 40.4, 116.3 holds the friend at 40.32, 116.21.
        ARouter.getInstance().build("/tracks/likeeachother").withParcelable("location", at(40.32, 116.21))
                .withParcelable("leftbottom", at(40.2, 116.1)).withParcelable("righttop", at(40.4, 116.3)).navigation();
        // nextStartedActivity gives the intent the route started, and Robolectric builds the
        // screen from it.
        UserManagerActivity screen = Robolectric.buildActivity(UserManagerActivity.class, nextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        TestBackend.waitFor(() -> withText(root, "friend") != null);
        // Clicking the friend's row picks him; closing the screen then stores the pick.
        rowOf(withText(root, "friend")).performClick();
        screen.viewModel.onCloseClick(root);
        assertTrue(screen.isFinishing());
        // The stored hidden list's first entry is the picked friend.
        assertEquals("friend", HiddenUserManager.getInstance().getHiddenUsers(app).get(0).getUsername());
    }

    @Test
    public void hidingMyLocationIsCarriedByTheNextUploadAndOthersNoLongerSeeMe() throws Exception {
        String friend = register("13800000034", "friend");
        shareMyPosition();
        // Before hiding, the friend sees exactly one skier: the signed-in one who shared.
        assertEquals(1, nearUsers(friend).size());
        UserLocationSetActivity hide = open("/tracks/hidelocation", UserLocationSetActivity.class);
        hide.viewModel.onHideAlwaysClick(hide.getWindow().getDecorView());
        // the tracks home's next status upload carries the setting
        com.renrilio.trackscomponent.ui.fragment.TrajectoryFragment home = (com.renrilio.trackscomponent.ui.fragment.TrajectoryFragment)
                ARouter.getInstance().build("/tracks/fragment").navigation();
        // A bare AppCompatActivity hosts the tracks home fragment; commitNow attaches it at once
        // so its startup upload starts.
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The poll ends when the friend no longer sees anyone near him.
        TestBackend.waitFor(() -> {
            try {
                return nearUsers(friend).size() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    // ---- helpers ------------------------------------------------------------------------------------

    private SkiTracksRecordActivity openRecordScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Record status true is stored before the route opens the record screen.
        new TracksContentProvider().setRecordStatus(app, true);
        return open("/tracks/startrecord", SkiTracksRecordActivity.class);
    }

    /** The data choice the record screen started for a result (its own start is on the same list). */
    private static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        // A one-element array lets the lambda keep the entry it took off the started-for-result
        // list.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next entry; entries that do not target TracksDataChoiceActivity are
        // used up and skipped.
        TestBackend.waitFor(() -> (found[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && TracksDataChoiceActivity.class.getName().equals(found[0].intent.getComponent().getClassName()));
        return found[0];
    }

    /** Lays a list out at phone size: the screens' lists sit below views that take the window's height here. */
    static <T extends View> T layOut(T list) {
        // EXACTLY specs force 1080x1920 whatever the parent views would allow, so the rows get
        // real space.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // the rows' bindings run on the next frame
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        // Returns its argument so a call can wrap a view inside an expression, as in
        // findText(layOut(days), …).
        return list;
    }

    /** Registers another user on the server and returns his token. */
    private String register(String phone, String name) throws Exception {
        // The first request for this phone comes before smsCode reads the code that the second
        // request needs.
        backend.post("go.php", "a", "1012", "phone", phone, "countryCode", "+86");
        // The token is read from dat.token of the second answer.
        return backend.post("go.php", "a", "1001", "phone", phone, "countryCode", "+86",
                "code", backend.smsCode("+86", phone), "username", name).getAsJsonObject("dat").get("token").getAsString();
    }

    /** The signed-in skier's position goes up at the first resort, as the live map sends it. */
    private void shareMyPosition() throws Exception {
        // Uses the signed-in account's token and the first resort point, 40.32, 116.21.
        skiingAt(Account.getCurrentAccount().getAccessToken(), "skier", 40.32, 116.21);
    }

    /** Another skier's position goes up (2604 gps_up) as his live map sends it. */
    private void skiingAt(String token, String name, double lat, double lng) throws Exception {
        // ext_dat is built by joining strings; for name "friend" it reads
        // {"uname":"friend","img":""}.
        backend.post("go.php", "a", "2604", "token", token, "show_type", "gps_up", "lat", String.valueOf(lat),
                "lng", String.valueOf(lng), "status", "1", "ext_dat", "{\"uname\":\"" + name + "\",\"img\":\"\"}");
    }

    /** The skiers another user sees near him (2604 get_nearusrs). */
    private JsonArray nearUsers(String token) throws Exception {
        // The skier list is dat[0].get_nearusrs; its size is what the tests count.
        return backend.post("go.php", "a", "2604", "token", token, "show_type", "get_nearusrs")
                .getAsJsonArray("dat").get(0).getAsJsonObject().getAsJsonArray("get_nearusrs");
    }

    /** A track the app uploaded (1123) with its full summary, skied at the first resort. */
    private void uploadedTrack(long skiId, Date when, int distance, int runs) throws Exception {
        // skiDate is sent in local time, so a track made with new Date() lands on today.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(when);
        // Sends a one-item JSON array; only skiId, skiDate, distance and skiCount vary, and the
        // other figures stay fixed.
        backend.post("go.php", "a", "1123", "token", Account.getCurrentAccount().getAccessToken(), "data",
                "[{\"skiId\":" + skiId + ",\"skiDate\":\"" + date + "\",\"distance\":" + distance + ",\"maxSpeed\":40,"
                        + "\"maxAngle\":18,\"effectiveTime\":900,\"totalTime\":1200,\"skiCount\":" + runs
                        + ",\"appVersion\":\"1.0\",\"latitude\":40.32,\"longitude\":116.21}]");
    }

    /** The figure under a summary tag of the season summary. */
    static String tag(View root, int title) {
        // The tag's title is found by its string resource text; the figure is the ski_data_count
        // view under the same parent, giving "3500" for the distance tag.
        TextView t = withText(root, root.getContext().getString(title));
        return ((TextView) ((View) t.getParent()).findViewById(R.id.ski_data_count)).getText().toString();
    }

    /** The statistics page of all skiing ("isAll") or of today ("isToday"). */
    private static ShowUserDataStaticsFragment statsPage(NewTracksHistoryActivity stats, String which) {
        // Only pages with a view count, so the result is null until the page is shown and waitFor
        // tries again.
        for (Fragment f : stats.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShowUserDataStaticsFragment && f.getView() != null) {
                // The boolean argument named by which tells the all page from the today page.
                if (f.getArguments().getBoolean(which)) {
                    return (ShowUserDataStaticsFragment) f;
                }
            }
        }
        return null;
    }

    /** The distance tile of a statistics page's header, or null before it is shown. */
    private static String distanceTile(ShowUserDataStaticsFragment page) {
        // A missing page gives null, so the poll in the caller just tries again.
        if (page == null) {
            return null;
        }
        // The page's first RecyclerView is laid out, then searched for the distance title; its
        // sibling summary_data holds the figure.
        TextView t = findText(layOut(TracksJobsTest.first(page.getView(), RecyclerView.class)), page.getString(R.string.tracks_ski_distance));
        return t == null ? null : ((TextView) ((View) t.getParent()).findViewById(R.id.summary_data)).getText().toString();
    }

    /** The text view with that text, shown or not (pages of a view pager are laid side by side). */
    private static TextView findText(View v, String text) {
        // Depth first in child order, so the first match wins and visibility is not checked.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view in the tree has exactly that text.
        return null;
    }

    /**
     * Walks up the parents until the parent is a RecyclerView and returns that row, where clicks
     * and buttons belong.
     */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
