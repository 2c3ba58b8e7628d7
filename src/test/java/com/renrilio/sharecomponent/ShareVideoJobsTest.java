/*
 * Tests the full-screen video pager opened from a feed card and the teaching-video pages, each
 * with a new backend and a signed-in viewer. video publishes posts whose video and cover names are
 * derived from the message, likedByMe reads the server's like flag for one post, and videos and
 * topmost read the pager's adapter and a screen's last popup. The card-view pool is cleared before
 * every test, as setUp explains, and the retry test edits the server's live app config to show how
 * the teaching page depends on it.
 */
package com.renrilio.sharecomponent;

import static com.renrilio.sharecomponent.ShareCircleJobsTest.register;
import static com.renrilio.sharecomponent.ShareCircleJobsTest.tap;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.hostFeed;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.open;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.shownMessages;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrilio.goskibase.utils.BaseHolderPool;
import com.renrilio.goskibase.widget.videoplayer.GsyCoverVideo;
import com.renrilio.sharecomponent.adapter.FullscreenVideoAdapter;
import com.renrilio.sharecomponent.ui.activity.FullScreenVideoActivity;
import com.renrilio.sharecomponent.ui.activity.ShareRecommendTechListActivity;
import com.renrilio.sharecomponent.ui.activity.ShareTechActivity;
import com.renrilio.sharecomponent.ui.fragment.FullScreenVideoFragment;
import com.renrilio.sharecomponent.ui.fragment.ShareContentFragment;
import com.renrilio.sharecomponent.viewmodel.ShareItemViewModel;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/** The share component: full-screen videos and learning to ski. */
@RunWith(RobolectricTestRunner.class)
public class ShareVideoJobsTest {

    private TestBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        ShareFeedJobsTest.renewStatics();
        // The feeds share one process-wide pool of card views: cards of an earlier test's
        // activity would start screens from that activity.
        BaseHolderPool.getInstance().clear();
        backend = TestBackend.start();
        token = backend.signIn("13800000040", "viewer").get("token").getAsString();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Publishes a video post (video and cover) as the app does. */
    long video(String author, String msg, String tag) throws IOException {
        // The key is the message's hash in hex, so the same message always gets the same video and
        // cover names and different messages get different ones unless their hashes are equal.
        String key = "v/" + Integer.toHexString(msg.hashCode());
        return backend.post("go.php", "a", "2000", "token", author, "msg", msg, "video_url", key + ".mp4",
                "res_url", "seed/" + key + ".png", "tag", tag).getAsJsonObject("dat").get("shr_id").getAsLong();
    }

    /** Whether the server shows this post as liked by the signed-in user. */
    boolean likedByMe(long shrId) {
        try {
            // Same scan of the signed-in user's feed as in the other tests; returns false when the
            // post is not listed.
            for (JsonElement e : backend.post("go.php", "a", "2019", "token", token).getAsJsonArray("dat")) {
                JsonObject sdat = e.getAsJsonObject().getAsJsonObject("sdat");
                if (sdat != null && sdat.get("shr_id").getAsLong() == shrId) {
                    return sdat.get("like_status").getAsBoolean();
                }
            }
            return false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The texts of the full-screen pager's videos, in order. */
    static List<String> videos(FullscreenVideoAdapter adapter) {
        List<String> out = new ArrayList<>();
        // Keeps the adapter's order, so the list reads as the pager does.
        for (ShareItemViewModel item : adapter.getData()) {
            out.add(item.getMessage());
        }
        return out;
    }

    /**
     * A feed card's full-screen button opens the video pager with the following videos of the
     * feed; a like there reaches the server.
     */
    @Test
    public void aFeedVideoOpensFullScreenWithTheNextVideosAndALikeReachesTheServer() throws Exception {
        String coach = register(backend, "13800000041", "coach");
        video(coach, "first turns", "");
        // The later post's id is kept to check the like on it at the end.
        long latest = video(coach, "second turns", "");
        // shr_type "1" alone; the feed must show exactly the two video posts.
        ShareContentFragment feed = hostFeed("{\"a\":\"2019\",\"shr_type\":\"1\"}");
        TestBackend.waitFor(() -> shownMessages(feed).size() == 2);
        GsyCoverVideo inFeed = ShareFeedJobsTest.rowOf(feed, "second turns").findViewById(R.id.common_video_player);
        inFeed.getFullscreenButton().performClick();

        // the player starts it from the feed's activity
        TestBackend.waitFor(() -> shadowOf(feed.requireActivity()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(feed.requireActivity()).getNextStartedActivity();
        assertEquals(FullScreenVideoActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records the started intent but does not start the screen, so it is built
        // from that intent here.
        FullScreenVideoActivity screen = Robolectric.buildActivity(FullScreenVideoActivity.class, intent).setup().get();
        FullScreenVideoFragment player = (FullScreenVideoFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        RecyclerView list = player.binding.videoList;
        FullscreenVideoAdapter adapter = (FullscreenVideoAdapter) list.getAdapter();
        TestBackend.waitFor(() -> adapter.getData().size() == 2);
        // The tapped video comes first, followed by the one after it in the feed.
        assertEquals("[second turns, first turns]", videos(adapter).toString());

        // A view holder exists only once the list has laid out that position.
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Position 0 is "second turns", so this like is the one on latest.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_like).performClick();
        TestBackend.waitFor(() -> likedByMe(latest));
    }

    /** The popup a screen shows last, over its content. */
    static View topmost(android.app.Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // The decor view's last child is the most recently added view, which is where a popup
        // shown over the content ends up.
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /**
     * The teaching page lists teaching-circle videos under the server's filter config; choosing
     * an equipment narrows it. The recommended-teaching list shows them too.
     */
    @Test
    public void teachingVideosFollowTheEquipmentFilterAndRecommendedTechListsThem() throws Exception {
        String coach = register(backend, "13800000042", "coach");
        video(coach, "carving basics", "#双板,`100");
        video(coach, "first ollie", "#单板,`100");
        // The untagged post must stay off the teaching page while the two tagged ones show.
        video(coach, "just riding", "");
        ARouter.getInstance().build("/share/teach").navigation();
        ShareTechActivity teach = open(ShareTechActivity.class);
        View screen = teach.getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(screen, "carving basics") && shows(screen, "first ollie"));
        assertTrue(!shows(screen, "just riding"));

        ((ViewGroup) teach.findViewById(R.id.ll_filter)).getChildAt(0).performClick();
        tap(topmost(teach), "单板");
        // "carving basics" carries the other equipment tag, so choosing "单板" makes it disappear
        // while "first ollie" remains.
        TestBackend.waitFor(() -> !shows(screen, "carving basics"));
        assertTrue(shows(screen, "first ollie"));

        ARouter.getInstance().build("/share/recommendtech").navigation();
        ShareRecommendTechListActivity coaches = open(ShareRecommendTechListActivity.class);
        TestBackend.waitFor(() -> shows(coaches.getWindow().getDecorView(), "carving basics"));
    }

    /** Without the filter config the page shows its error view; retrying loads it. */
    @Test
    public void withoutItsFilterConfigTheTeachingPageOffersARetry() throws Exception {
        // remove hands back the removed entry so the test can restore it later.
        JsonElement conf = backend.appConfig().remove("teach_conf");
        video(register(backend, "13800000043", "coach"), "carving basics", "#双板,`100");
        ARouter.getInstance().build("/share/teach").navigation();
        ShareTechActivity teach = open(ShareTechActivity.class);
        View screen = teach.getWindow().getDecorView();
        TestBackend.waitFor(() -> teach.findViewById(R.id.error_refresh).isShown());
        assertTrue(!shows(screen, "carving basics"));

        // The config is live server state, so restoring it before the retry is enough for the next
        // load to find it.
        backend.appConfig().add("teach_conf", conf);
        teach.findViewById(R.id.error_refresh).performClick();
        TestBackend.waitFor(() -> shows(screen, "carving basics"));
    }
}
