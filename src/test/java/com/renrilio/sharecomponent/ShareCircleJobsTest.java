/*
 * Robolectric tests of the share component's circle and special screens against a stub backend.
 * Each test follows a path through the screens. It navigates with the router, opens the started
 * activity through ShareFeedJobsTest's open, waits until the expected text shows, and taps the
 * clickable view around a text. Server state is checked with direct posts as the signed-in rider
 * or as a second registered user. Statics are renewed before each test because every test gets a
 * new application.
 */
package com.renrilio.sharecomponent;

import static com.renrilio.sharecomponent.ShareFeedJobsTest.find;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.nextStartedActivity;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.open;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.shows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.sharecomponent.ui.activity.ActivityTagActivity;
import com.renrilio.sharecomponent.ui.activity.AllSpecialListActivity;
import com.renrilio.sharecomponent.ui.activity.CircleHomeActivity;
import com.renrilio.sharecomponent.ui.activity.CircleListActivity;
import com.renrilio.sharecomponent.ui.activity.CircleManagerControlActivity;
import com.renrilio.sharecomponent.ui.activity.CircleZonePeopleListActivity;
import com.renrilio.sharecomponent.ui.activity.MyCircleActivity;
import com.renrilio.sharecomponent.ui.activity.SpecialDetailActivity;
import com.renrilio.sharecomponent.ui.activity.SpecialUserListActivity;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

/** The share component: circles, their home pages and members, specials. */
@RunWith(RobolectricTestRunner.class)
public class ShareCircleJobsTest {

    /**
     * Started and signed in as rider for each test, and stopped after it.
     */
    private TestBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        // Must run before the backend starts and signs in, like the base setup of the Mine tests.
        ShareFeedJobsTest.renewStatics();
        backend = TestBackend.start();
        token = backend.signIn("13800000030", "rider").get("token").getAsString();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Clicks the list row (or button) that shows this text. */
    static void tap(View root, String text) {
        // Text views are often not clickable themselves, so the walk climbs to the nearest parent
        // with a click listener. The text must sit under such a view.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** A second registered user's token (the signed-in user stays as is). */
    static String register(TestBackend backend, String phone, String name) throws IOException {
        // Requests the code first, then registers with the code the stub produced for that phone.
        // Only the new user's token is returned, and the signed-in user is unchanged.
        backend.post("go.php", "a", "1012", "phone", phone, "countryCode", "+86");
        return backend.post("go.php", "a", "1001", "phone", phone, "countryCode", "+86",
                "code", backend.smsCode("+86", phone), "username", name).getAsJsonObject("dat").get("token").getAsString();
    }

    /** The toast helper shows one toast per three seconds; the test allows the next one at once. */
    static void allowToast() throws ReflectiveOperationException {
        Field last = ToastHelper.class.getDeclaredField("lastToastTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Whether the latest toast shows this text. */
    static boolean toastShows(String text) {
        Toast toast = ShadowToast.getLatestToast();
        // Only toasts with a custom view are searched. A toast with plain text alone never
        // matches.
        return toast != null && toast.getView() != null && find(toast.getView(), text) != null;
    }

    /** The first text field under root. */
    static EditText editText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        // Depth first; the first EditText in child order is returned, or null if none.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) root).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /** The row of a list that shows this text. */
    static View rowOf(View root, String text) {
        View v = find(root, text);
        // Climbs to the child of the RecyclerView, which is the row's item view. The text must lie
        // inside a list.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The circles the server stores as followed by the signed-in user. */
    String myCircles() {
        // The IOException is wrapped so the method can be called inside a waitFor condition.
        try {
            return backend.post("go.php", "a", "2601", "token", token, "show_type", "my_follow_tags").toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The circle's owner and managers as the server lists them. */
    String managers() throws IOException {
        JsonArray dat = backend.post("go.php", "a", "2603", "token", token, "tag", "#刻滑", "show_type", "tag_topuser").getAsJsonArray("dat");
        // Only the first entry of dat is read, and only its owner array under tag_topuser, as a
        // JSON string.
        return dat.get(0).getAsJsonObject().getAsJsonObject("tag_topuser").getAsJsonArray("owner").toString();
    }

    @Test
    public void findAndFollowACircleFromTheListAndSeeItInMyCircles() {
        // The router starts MyCircleActivity, which is built from the started intent and kept as a
        // controller so it can be paused and resumed later.
        ARouter.getInstance().build("/share/communityhome").navigation();
        ActivityController<MyCircleActivity> mine = Robolectric.buildActivity(MyCircleActivity.class, nextStartedActivity()).setup();
        View home = mine.get().getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(home, "全部圈子"));
        tap(home, "全部圈子");

        CircleListActivity list = open(CircleListActivity.class);
        View circles = list.getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(circles, "单板"));
        // Typing 双 in the search field must remove 单板 from the list before 双板 is tapped.
        editText(list.findViewById(R.id.search_layout)).setText("双");
        TestBackend.waitFor(() -> !shows(circles, "单板"));
        tap(circles, "双板");

        CircleHomeActivity circle = open(CircleHomeActivity.class);
        View page = circle.getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(page, "双板"));
        circle.findViewById(R.id.care_button).performClick();
        // The follow is checked on the server, through the list it keeps for the signed-in user.
        TestBackend.waitFor(() -> myCircles().contains("#双板"));

        // Pausing and resuming the first screen must make it show the newly followed circle, which
        // the wait checks.
        mine.pause().resume();
        TestBackend.waitFor(() -> shows(home, "双板"));
    }

    /**
     * The circle's first follower owns it: its home page leads to its people, where the owner
     * opens a member's settings, makes them a manager and mutes them for a day, which the server
     * then enforces.
     */
    @Test
    public void theOwnerOpensTheCirclesPeopleAndModeratesAMember() throws Exception {
        // The signed-in rider follows first, then the new member, so rider is the one marked as
        // owner.
        backend.post("go.php", "a", "1013", "token", token, "op", "1", "tag", "#刻滑");
        String member = register(backend, "13800000031", "carver");
        backend.post("go.php", "a", "1013", "token", member, "op", "1", "tag", "#刻滑");
        // The route carries the circle tag; open then builds the started activity.
        ARouter.getInstance().build("/share/circlehome").withString("tag", "#刻滑").navigation();
        CircleHomeActivity circle = open(CircleHomeActivity.class);
        TestBackend.waitFor(() -> shows(circle.getWindow().getDecorView(), "刻滑"));
        circle.findViewById(R.id.top_people_layout).performClick();

        CircleZonePeopleListActivity people = open(CircleZonePeopleListActivity.class);
        View list = people.getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(list, "carver"));
        assertTrue(shows(rowOf(list, "rider"), "圈主"));
        // The gear is a view inside carver's row and must be visible before it is clicked.
        View gear = rowOf(list, "carver").findViewById(R.id.m_cover_image);
        assertTrue(gear.isShown());
        gear.performClick();

        CircleManagerControlActivity settings = open(CircleManagerControlActivity.class);
        allowToast();
        // A set-success toast is expected, and the server's list must then hold carver.
        settings.findViewById(R.id.swich_view).performClick();
        TestBackend.waitFor(() -> toastShows("设置成功"));
        assertTrue(managers().contains("carver"));
        settings.findViewById(R.id.set_prohibit).performClick();
        // The mute choices appear as text on the settings screen; the wait ensures they exist
        // before one is tapped.
        TestBackend.waitFor(() -> find(settings.getWindow().getDecorView(), "禁言3天") != null);
        allowToast();
        tap(settings.getWindow().getDecorView(), "禁言1天");
        TestBackend.waitFor(() -> toastShows("已禁言"));
        // Posted as the member, not through the screen, so the server's own refusal message is
        // checked.
        String refused = backend.post("go.php", "a", "2000", "token", member, "msg", "muted?", "tag", "#刻滑,`100").get("msg").getAsString();
        assertTrue(refused, refused.startsWith("你在该圈子已被禁言"));

        // a member who has left can't be muted: the server refuses and the screen shows its reason
        backend.post("go.php", "a", "1013", "token", member, "op", "2", "tag", "#刻滑");
        // The mute menu is opened again and the choices awaited, because the member has now left
        // the circle.
        settings.findViewById(R.id.set_prohibit).performClick();
        TestBackend.waitFor(() -> find(settings.getWindow().getDecorView(), "禁言3天") != null);
        allowToast();
        tap(settings.getWindow().getDecorView(), "禁言3天");
        // The toast must show the server's reason for refusing to mute someone who is not a
        // member.
        TestBackend.waitFor(() -> toastShows("该用户不是圈子成员"));
    }

    /**
     * The specials list leads to a special's page with its posts and the people who posted in it;
     * a series page lists the posts of its tag.
     */
    @Test
    public void aSpecialShowsItsPostsAndPeopleAndASeriesItsPosts() throws Exception {
        // The posts by newbie give the special and the series content to list; the special page
        // must show the first one.
        String newbie = register(backend, "13800000032", "newbie");
        backend.post("go.php", "a", "2000", "token", newbie, "msg", "first day on snow", "tag", "#新手上路");
        backend.post("go.php", "a", "2000", "token", newbie, "msg", "tree run", "tag", "#野雪");
        ARouter.getInstance().build("/share/specialactivity").navigation();
        AllSpecialListActivity specials = open(AllSpecialListActivity.class);
        View list = specials.getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(list, "野雪日记"));
        tap(list, "新手上路");

        SpecialDetailActivity special = open(SpecialDetailActivity.class);
        View page = special.getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(page, "first day on snow"));
        // The page must also show this text along with the posts.
        assertTrue(shows(page, "新雪季，第一次站上雪板"));
        special.findViewById(R.id.top_people_layout).performClick();
        SpecialUserListActivity people = open(SpecialUserListActivity.class);
        TestBackend.waitFor(() -> shows(people.getWindow().getDecorView(), "newbie"));

        // The series route takes a parcelable ADInfo; its content_id is the tag whose posts the
        // page must list.
        ADInfo series = new ADInfo();
        series.setContent_id("#野雪");
        series.setName("野雪日记");
        ARouter.getInstance().build("/share/seriesdetailactivity").withParcelable("adInfo", series).navigation();
        ActivityTagActivity posts = open(ActivityTagActivity.class);
        TestBackend.waitFor(() -> shows(posts.getWindow().getDecorView(), "tree run"));
    }
}
