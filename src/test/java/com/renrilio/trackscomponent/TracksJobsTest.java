/*
 * Robolectric tests that open the tracks component's screens through ARouter paths and check what
 * they do against a TestBackend started for each test. setUp renews the component's statics,
 * starts the backend, signs a skier in and clears the toast throttle, in that order, and tearDown
 * stops the backend. Screens are driven by clicks, typed text or direct calls. Results are read
 * back from started intents, shown toasts, the local track database or further posts to the
 * backend. The static helpers for opening screens, reading toasts and searching view trees are
 * also imported by TracksMoreJobsTest.
 */
package com.renrilio.trackscomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.dao.AppDataBaseHelper;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.stubserver.TestBackend;
import com.renrilio.trackscomponent.service.TracskResultUploadService;
import com.renrilio.trackscomponent.ui.activity.EmergencyCallActivity;
import com.renrilio.trackscomponent.ui.activity.EmergencyContactActivity;
import com.renrilio.trackscomponent.ui.activity.TracksHistoryActivity;
import com.renrilio.trackscomponent.ui.activity.SpeakerListActivity;
import com.renrilio.trackscomponent.ui.activity.TracksSystemSetActivity;
import com.renrilio.trackscomponent.utils.SpeakerPreferences;
import com.renrilio.trackscomponent.ui.activity.ShowGroupMemberActivity;
import com.renrilio.trackscomponent.ui.activity.ShowJoinGroupActivity;
import com.renrilio.trackscomponent.ui.fragment.TrajectoryFragment;
import com.renrilio.trackscomponent.widget.keyboard.KeyboardController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The tracks component's jobs, opened through their ARouter paths, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class TracksJobsTest {

    /**
     * A fresh backend per test; every post below goes to it with the signed-in account's token.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Renews the component's static state through the recording tests' helper before anything
        // else runs.
        TracksRecordJobsTest.renewTrackStatics();
        backend = TestBackend.start();
        backend.signIn("13800000011", "skier");
        // Without this, the first toast of a test could be swallowed by a throttle time left from
        // the previous test.
        resetToast();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static Intent nextStartedActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // Navigation can start the screen later, so this polls until an intent is queued;
        // getNextStartedActivity then removes it, so successive calls return started activities in
        // order.
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens a screen through its ARouter path as the app does. */
    static <T extends Activity> T open(String path, Class<T> cls) {
        ARouter.getInstance().build(path).navigation();
        Intent intent = nextStartedActivity();
        // Fails if the path routes to some other activity class.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The routed intent is passed on so the screen sees its extras, and setup drives the
        // lifecycle through to resumed.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the toast_text view inside the custom toast layout; returns null when Robolectric
        // has recorded no toast.
        return toast == null ? null : ((TextView) toast.getView().findViewById(com.renrilio.goskibase.R.id.toast_text)).getText().toString();
    }

    static Location at(double lat, double lng) {
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    /** Asks the server (2604) for the signed-in user's live data of one show type. */
    private JsonObject sync(String show) throws Exception {
        // Replies are read as dat[0] keyed by the show type, for example dat[0].get_group; a
        // comma-separated list asks for several kinds at once, as groupOfAnotherSkier does.
        return backend.post("go.php", "a", "2604", "token", Account.getCurrentAccount().getAccessToken(), "show_type", show);
    }

    /** Registers another user on the server and returns his token. */
    private String register(String phone, String name) throws Exception {
        // Posts 1012 for the phone first, then 1001 with the code backend.smsCode holds for that
        // phone, and reads dat.token from the second reply.
        backend.post("go.php", "a", "1012", "phone", phone, "countryCode", "+86");
        return backend.post("go.php", "a", "1001", "phone", phone, "countryCode", "+86",
                "code", backend.smsCode("+86", phone), "username", name).getAsJsonObject("dat").get("token").getAsString();
    }

    /** Another user starts a group on the server and returns its code. */
    private long groupOfAnotherSkier() throws Exception {
        String token = register("13800000012", "friend");
        // Sends a position with group -1; the group code comes back under dat[0].gps_up.groupid.
        JsonObject r = backend.post("go.php", "a", "2604", "token", token, "show_type", "gps_up,get_group",
                "lat", "40.32", "lng", "116.21", "status", "1", "group", "-1");
        return r.getAsJsonArray("dat").get(0).getAsJsonObject().getAsJsonObject("gps_up").get("groupid").getAsLong();
    }

    // ---- the tracks home ----------------------------------------------------------------------------

    @Test
    public void homeShowsTheResortAtTheFixAndTheSkiedDistance() throws Exception {
        // 2500 is the distance in the submitted track, and the home screen is expected to show it
        // as 2.5.
        uploadedTrack(1700000001L, 2500);
        // The fragment is hosted in a bare AppCompatActivity and added with commitNow so getView
        // is ready on the next line.
        TrajectoryFragment home = (TrajectoryFragment) ARouter.getInstance().build("/tracks/fragment").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        TextView distance = home.getView().findViewById(R.id.download_text);
        TestBackend.waitFor(() -> "2.5".equals(distance.getText().toString()));

        // the location client reports a fix at the resort
        home.locationChangeListener(at(40.32, 116.21));
        TextView resort = home.getView().findViewById(R.id.market_text);
        TestBackend.waitFor(() -> "北山滑雪场".equals(resort.getText().toString()));
    }

    // ---- ski with friends ---------------------------------------------------------------------------

    @Test
    public void joinGroupByItsCodeOpensTheMembers() throws Exception {
        // The group has to exist on the server before the join screen sends its code.
        long code = groupOfAnotherSkier();
        ShowJoinGroupActivity join = open("/tracks/joingroup", ShowJoinGroupActivity.class);
        EditText input = join.findViewById(R.id.group_id_input);
        input.setText(String.valueOf(code));
        // Submits the typed code through the number keyboard's completion callback.
        pressSure(join);
        Intent members = nextStartedActivity();
        assertEquals(ShowGroupMemberActivity.class.getName(), members.getComponent().getClassName());
        // Joining both opens the members screen and finishes the join screen.
        TestBackend.waitFor(join::isFinishing);
        JsonObject group = sync("get_group").getAsJsonArray("dat").get(0).getAsJsonObject();
        // 2 members: the other skier and the signed-in one.
        assertEquals(2, group.getAsJsonArray("get_group").size());
        // the members screen lists the skier whose group I joined
        View list = Robolectric.buildActivity(ShowGroupMemberActivity.class, members).setup().get().getWindow().getDecorView();
        // layOut makes the RecyclerView bind its rows so the text search can find the other
        // skier's name.
        TestBackend.waitFor(() -> withText(TracksStatsJobsTest.layOut(first(list, RecyclerView.class)), "friend") != null);
    }

    @Test
    public void aWrongGroupCodeIsRefused() throws Exception {
        ShowJoinGroupActivity join = open("/tracks/joingroup", ShowJoinGroupActivity.class);
        EditText input = join.findViewById(R.id.group_id_input);
        // An empty code is refused at once with a toast, so the assertion needs no wait.
        input.setText("");
        pressSure(join);
        assertEquals(join.getString(R.string.tracks_check_input_code), latestToast());

        // The second toast comes within the 3 s window, so the throttle time is cleared first.
        resetToast();
        input.setText("99999");
        pressSure(join);
        // A code with no group is refused only after the server replies, so this waits for the
        // toast, and the screen stays open.
        TestBackend.waitFor(() -> join.getString(R.string.tracks_group_not_valid).equals(latestToast()));
        assertFalse(join.isFinishing());
    }

    /** ToastHelper shows one toast per 3 s, kept in a static that outlives a test. */
    static void resetToast() throws Exception {
        // Reflection on the private static; setting it to 0 makes the next toast fall outside the
        // window.
        Field last = ToastHelper.class.getDeclaredField("lastToastTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** The number keyboard's sure (done) key. */
    private static void pressSure(ShowJoinGroupActivity join) throws Exception {
        // keyboardNumber is a private field of the join screen, reached by reflection.
        Field f = ShowJoinGroupActivity.class.getDeclaredField("keyboardNumber");
        f.setAccessible(true);
        ((KeyboardController) f.get(join)).completeListener.onComplete();
    }

    // ---- SOS contact --------------------------------------------------------------------------------

    @Test
    public void emergencyContactIsSavedOnTheServer() throws Exception {
        EmergencyContactActivity screen = open("/tracks/addcontact", EmergencyContactActivity.class);
        // The first EditText and first Button in layout order are taken as the number box and the
        // save button.
        EditText number = first(screen.getWindow().getDecorView(), EditText.class);
        Button save = first(screen.getWindow().getDecorView(), Button.class);
        // Save stays disabled until a number is typed.
        assertFalse(save.isEnabled());
        number.setText("13900000000");
        // Idling the main looper lets the text change reach the save button before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(save.isEnabled());
        save.performClick();
        // The saved number is expected on the current account once the server accepts it.
        TestBackend.waitFor(() -> "13900000000".equals(Account.getCurrentAccount().getUserEmergencyContact()));
        // the server now enables SOS for this user
        assertEquals(1, sync("get_config").getAsJsonArray("dat").get(0).getAsJsonObject()
                .getAsJsonObject("get_config").get("sos_enable").getAsInt());
        // the SOS screen's "call my contact" dials it
        ARouter.getInstance().build("/tracks/emergencycall").withParcelable("location", at(40.32, 116.21)).navigation();
        // A fix is passed as the location extra, as the app routes the SOS screen.
        ActivityController<EmergencyCallActivity> sos = Robolectric.buildActivity(EmergencyCallActivity.class, nextStartedActivity()).setup();
        // Calls the view-model handler directly with the decor view instead of finding the button.
        sos.get().viewModel.onCallEmergencyContact(sos.get().getWindow().getDecorView());
        Intent dial = nextStartedActivity();
        assertEquals("tel:13900000000", dial.getDataString());
        // Pausing and stopping winds the SOS screen down before the test ends.
        sos.pause().stop();
    }

    @Test
    public void sosCallsForRescueAfterItsCountdown() throws Exception {
        // The other skier's token is used to poll for nearby users.
        String friend = register("13800000014", "friend");
        ARouter.getInstance().build("/tracks/emergencycall").withParcelable("location", at(40.32, 116.21)).navigation();
        EmergencyCallActivity sos = Robolectric.buildActivity(EmergencyCallActivity.class, nextStartedActivity()).setup().get();
        // the ten-second countdown runs, then the call for help goes out
        long end = System.currentTimeMillis() + 8000;
        TestBackend.waitFor(() -> System.currentTimeMillis() > end);
        // a skier nearby sees my call for help
        TestBackend.waitFor(() -> {
            try {
                // A failed post is wrapped in an AssertionError and thrown out of the condition.
                JsonArray near = backend.post("go.php", "a", "2604", "token", friend, "show_type", "get_nearusrs")
                        .getAsJsonArray("dat").get(0).getAsJsonObject().getAsJsonArray("get_nearusrs");
                // Passes only when exactly one nearby user is listed, with emergency_type "1" at
                // the latitude the SOS screen was given.
                return near.size() == 1 && "1".equals(near.get(0).getAsJsonObject().get("emergency_type").getAsString())
                        && near.get(0).getAsJsonObject().get("lat").getAsDouble() == 40.32;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    // ---- upload finished tracks ---------------------------------------------------------------------

    @Test
    public void aTrackWhoseUploadFailedIsUploadedAndSubmitted() throws Exception {
        // All rows below are stored under this id, the same id the wait after the upload queries.
        int uid = Account.getCurrentAccount().getUserId();
        // the recording service opens the track database
        AppDataBaseHelper.getInstance().init(RuntimeEnvironment.getApplication());
        // two tracks wait for their upload
        for (long skiId : new long[]{1700000002L, 1700000004L}) {
            SkiRecordSummaryBean summary = new SkiRecordSummaryBean();
            summary.setSkiId(skiId);
            summary.setUid(uid);
            // 0 marks the summary as waiting for upload; the wait below ends when the
            // failed-upload query returns none.
            summary.setIsSuccess(0);
            summary.setDistance(1800);
            summary.setMaxSpeed(35);
            // Seconds since the epoch, as text.
            summary.setSkiDate(String.valueOf(System.currentTimeMillis() / 1000));
            summary.setLatitude(40.32f);
            summary.setLongitude(116.21f);
            AppDataBaseHelper.getInstance().getSkiRecordSummaryDao().insertSkiRecordSummary(summary);
            SkiRecordDetailBean point = new SkiRecordDetailBean();
            point.setSkiId(skiId);
            point.setUid(uid);
            point.setLatitude(40.32f);
            point.setLongitude(116.21f);
            // Milliseconds since the epoch, unlike the summary's seconds.
            point.setCollectTime(String.valueOf(System.currentTimeMillis()));
            AppDataBaseHelper.getInstance().getSkiRecordDetailDao().insertSkiRecordDetailBean(point);
        }

        Application app = RuntimeEnvironment.getApplication();
        // startUpload queues a service intent, which is read back and used to create and start the
        // service by hand.
        TracskResultUploadService.startUpload(app);
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(TracskResultUploadService.class, started).create().startCommand(0, 1);
        TestBackend.waitFor(() -> AppDataBaseHelper.getInstance().getSkiRecordSummaryDao().getUploadFailedSummaryData(uid).isEmpty());
        // 1148 returns the user's history, whose everyDay array must hold both tracks.
        JsonObject history = backend.post("go.php", "a", "1148", "token", Account.getCurrentAccount().getAccessToken()).getAsJsonObject("dat");
        // both went up with their files
        JsonArray tracks = history.getAsJsonArray("everyDay");
        assertEquals(2, tracks.size());
        for (int i = 0; i < 2; i++) {
            JsonObject track = tracks.get(i).getAsJsonObject();
            assertEquals("北山滑雪场", track.get("locationName").getAsString());
            // Each res_url ends with its own skiId, e.g. 1700000002.zip for the first track.
            assertTrue(track.get("res_url").getAsString().endsWith(track.get("skiId").getAsString() + ".zip"));
        }
    }

    /** Submits one finished track (1123) for the signed-in user, skied now at the first resort. */
    private void uploadedTrack(long skiId, int distance) throws Exception {
        // skiDate is epoch seconds here; the JSON is built by concatenation, so skiId and distance
        // go in as bare numbers.
        backend.post("go.php", "a", "1123", "token", Account.getCurrentAccount().getAccessToken(), "data",
                "[{\"skiId\":" + skiId + ",\"skiDate\":\"" + (System.currentTimeMillis() / 1000) + "\",\"distance\":" + distance
                        + ",\"maxSpeed\":40,\"appVersion\":\"1.0\",\"latitude\":40.32,\"longitude\":116.21}]");
    }

    // ---- recording options --------------------------------------------------------------------------

    @Test
    public void systemSettingsOpenTheBatteryOptimizationRequest() {
        TracksSystemSetActivity set = open("/tracks/systemset", TracksSystemSetActivity.class);
        // Finds the battery row by its shown text.
        TextView battery = withText(set.getWindow().getDecorView(), set.getString(R.string.tracks_battery_set_tips_open));
        battery.performClick();
        Intent request = nextStartedActivity();
        // The click must start the system request to ignore battery optimizations.
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
    }

    @Test
    public void aVoiceIsChosenFromTheSpeakerList() {
        SpeakerListActivity list = open("/tracks/speakerlist", SpeakerListActivity.class);
        View row = withText(list.getWindow().getDecorView(), "铁豆语音");
        // Climbs from the matched text to the RecyclerView's direct child, the row view that takes
        // the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The choice is read back from SpeakerPreferences, not from the screen.
        assertEquals("铁豆语音", SpeakerPreferences.getSpeaker(list));
    }

    // ---- history ------------------------------------------------------------------------------------

    @Test
    public void historyListsTheMonthsWithTracks() throws Exception {
        uploadedTrack(1700000003L, 3200);
        TracksHistoryActivity history = open("/tracks/history", TracksHistoryActivity.class);
        View root = history.getWindow().getDecorView();
        // The tab label is tracks_month formatted with the current month number, e.g. 3 in March,
        // because the track was submitted with today's time.
        String month = history.getString(R.string.tracks_month, String.valueOf(java.time.LocalDate.now().getMonthValue()));
        TestBackend.waitFor(() -> withText(root, month) != null);
        // The all-months tab must be shown as well.
        assertTrue(withText(root, history.getString(R.string.tracks_all_month)) != null);
    }

    static <T extends View> T first(View v, Class<T> cls) {
        // Depth-first in child order, the view itself checked first; returns null when nothing
        // matches.
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view with that text, or null. */
    static TextView withText(View v, String text) {
        // Matches the whole text exactly and only on shown views, so hidden copies are skipped.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
