/*
 * Robolectric tests of the share feed and of what a signed-in user does with a post: paging,
 * liking, following, reporting, sharing, deleting, opening and commenting. They also provide the
 * static helpers ShareDiscoverJobsTest imports: renewStatics, nextStartedActivity, open, shows,
 * find and fetch. Data is seeded straight through backend.post, the feed fragment is hosted in a
 * plain activity, and the rows are clicked. The outcome is then read back from the server through
 * stored or fetch rather than trusted from the screen. Activity and service starts are only
 * recorded, so each is consumed from the application's shadow and built by hand.
 */
package com.renrilio.sharecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrilio.goskibase.basebean.comment.CommentCommitDat;
import com.renrilio.goskibase.basebean.events.FileUploadEvent;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.services.CommentUploadService;
import com.renrilio.goskibase.utils.BaseHolderPool;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.bean.ItemHolder;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.ui.activity.DiscoverActivityActivity;
import com.renrilio.sharecomponent.ui.activity.ShareListActivity;
import com.renrilio.sharecomponent.ui.activity.ShowShareLayoutActivity;
import com.renrilio.sharecomponent.ui.fragment.ShareContentFragment;
import com.renrilio.sharecomponent.viewmodel.IndexCategoryViewModel;
import com.renrilio.sharecomponent.viewmodel.ShareItemViewModel;
import com.renrilio.stubserver.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/** The share component: feeds and what a person does with a post. */
@RunWith(RobolectricTestRunner.class)
public class ShareFeedJobsTest {

    private TestBackend backend;
    /**
     * The signed-in user's token from sign-in, used to publish posts and to read the feed as that
     * user.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // This comes first, so nothing left from an earlier test's application points at the wrong
        // server or context.
        renewStatics();
        backend = TestBackend.start();
        token = backend.signIn("13800000010", "skier").get("token").getAsString();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Objects of the first test's application that outlive it, renewed as TestBackend renews
     * ARouter's handler: the account (its preferences), ARouter's context (which starts
     * activities), and the Retrofit clients (each parsed API method keeps the base URL of its
     * first call, so ApiClient rebuilds them for this test's server).
     */
    static void renewStatics() throws ReflectiveOperationException {
        set(Account.class, "mInstance", null);
        set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        set(ApiClient.class, "commonApi", null);
        set(ApiClient.class, "apiService", null);
        // and the feeds' one process-wide pool of rows, whose views belong to that application's activities
        BaseHolderPool.getInstance().clear();
    }

    /**
     * The null target means only static fields can be set. A renamed field surfaces here as
     * NoSuchFieldException.
     */
    private static void set(Class<?> cls, String field, Object value) throws ReflectiveOperationException {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    static Intent nextStartedActivity() {
        // peek leaves the intent queued while polling; getNextStartedActivity then removes it, so
        // each call consumes exactly one start, in order.
        TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> cls) {
        Intent intent = nextStartedActivity();
        // Checking the class first makes a wrong route fail here instead of building an unrelated
        // activity.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    long publish(String msg) throws Exception {
        // The post is created directly on the server as the signed-in user, and its server id is
        // returned.
        JsonObject r = backend.post("go.php", "a", "2000", "token", token, "msg", msg);
        return r.getAsJsonObject("dat").get("shr_id").getAsLong();
    }

    static List<String> shownMessages(ShareContentFragment f) {
        List<String> out = new ArrayList<>();
        if (!(f.mRecycleView.getAdapter() instanceof BaseQuickAdapter)) {
            return out; // the loading skeleton
        }
        for (Object o : ((BaseQuickAdapter<?, ?>) f.mRecycleView.getAdapter()).getData()) {
            // Every entry of the feed's data is an ItemHolder. Only ShareItemViewModel entries are
            // posts, and other rows such as the category buttons are skipped.
            Object item = ((ItemHolder) o).getItem();
            if (item instanceof ShareItemViewModel) {
                out.add(((ShareItemViewModel) item).getMessage());
            }
        }
        return out;
    }

    /** Whether a laid-out TextView under root shows exactly this text. */
    static boolean shows(View root, String text) {
        // isShown requires the view and all its ancestors to be visible and attached.
        // contentEquals compares the whole text, so "run 1" does not match a row showing "run 12".
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Scrolls the feed to the post with this text and returns its row as laid out. */
    static View rowOf(ShareContentFragment f, String msg) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) f.mRecycleView.getAdapter();
        // This index counts posts only, while the adapter's data also holds the other rows ahead
        // of them.
        int position = shownMessages(f).indexOf(msg);
        // Each non-post entry before the first post shifts the data index by one. With two
        // category rows ahead, "run 12" at post index 0 lands at data index 2. Non-post rows
        // placed after the posts would not be counted.
        for (Object o : adapter.getData()) {
            if (((ItemHolder) o).getItem() instanceof ShareItemViewModel) {
                break;
            }
            position++;
        }
        // Header views come before the data in adapter positions, as in
        // ShareDiscoverJobsTest.click.
        int adapterPosition = position + adapter.getHeaderLayoutCount();
        f.mRecycleView.scrollToPosition(adapterPosition);
        TestBackend.waitFor(() -> f.mRecycleView.findViewHolderForAdapterPosition(adapterPosition) != null);
        return f.mRecycleView.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    /** Clicks the share panel's item with this label. */
    static void choose(String label) {
        // The latest dialog is taken to be the share panel opened by the click just before.
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView item = find(panel, label);
        ((View) item.getParent()).performClick();
    }

    static TextView find(View root, String text) {
        // Unlike shows, this ignores visibility, and it returns the first match depth first or
        // null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** A second registered user's token (the signed-in user stays as is). */
    String register(String phone, String name) throws Exception {
        // This requests an SMS code; the backend then hands that code back to complete
        // registration, which returns the new user's token.
        backend.post("go.php", "a", "1012", "phone", phone, "countryCode", "+86");
        return backend.post("go.php", "a", "1001", "phone", phone, "countryCode", "+86",
                "code", backend.smsCode("+86", phone), "username", name).getAsJsonObject("dat").get("token").getAsString();
    }

    /** The post as the server now shows it to the signed-in user, or null when it is gone. */
    JsonObject stored(long shrId) {
        JsonObject feed;
        try {
            feed = backend.post("go.php", "a", "2019", "token", token);
        } catch (IOException e) {
            // The IOException is wrapped because stored is called inside waitFor lambdas, which
            // cannot throw checked exceptions.
            throw new UncheckedIOException(e);
        }
        for (JsonElement e : feed.getAsJsonArray("dat")) {
            // Entries without an sdat object are skipped, and a post missing from the signed-in
            // user's feed yields null, which the delete check relies on.
            JsonObject sdat = e.getAsJsonObject().getAsJsonObject("sdat");
            if (sdat != null && sdat.get("shr_id").getAsLong() == shrId) {
                return sdat;
            }
        }
        return null;
    }

    /**
     * Hosts the feed fragment as its activities do, with the arguments ARouter would give it (its
     * fragment routes can't be followed here: arouter-api 1.5.2 tests fragments against
     * android.support.v4, whose lifecycle classes are not on the class path).
     */
    static ShareContentFragment hostFeed(String requestMap) {
        // The host goes through setup(), so commitNow below attaches the feed to a resumed
        // activity and its first request starts at once.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareContentFragment feed = new ShareContentFragment();
        Bundle args = new Bundle();
        // requestMap is the JSON request the feed sends to load its pages.
        args.putString("requestMap", requestMap);
        feed.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        return feed;
    }

    @Test
    public void browseAFeedPageByPage() throws Exception {
        // Twelve posts are more than one page, so the second page has something to load.
        for (int i = 1; i <= 12; i++) {
            publish("run " + i);
        }
        ShareContentFragment feed = hostFeed("{\"a\":\"2019\",\"shr_type\":\"0,1,2,5\"}");
        // The first page holds ten posts, newest first.
        TestBackend.waitFor(() -> shownMessages(feed).size() == 10);
        assertEquals("run 12", shownMessages(feed).get(0));
        assertTrue(shows(rowOf(feed, "run 12"), "run 12"));

        // This asks for the next page directly, as scrolling to the end would; the two older posts
        // are appended, with the oldest last.
        feed.onLoadMoreRequested();
        TestBackend.waitFor(() -> shownMessages(feed).size() == 12);
        assertEquals("run 1", shownMessages(feed).get(11));
    }

    @Test
    public void actOnAPost() throws Exception {
        // A second user's post gives the signed-in user a post to like, follow and report, which
        // are actions taken on someone else's post.
        String coach = register("13800000011", "coach");
        long theirs = backend.post("go.php", "a", "2000", "token", coach, "msg", "powder day").getAsJsonObject("dat").get("shr_id").getAsLong();
        long mine = publish("my line");
        ShareContentFragment feed = hostFeed("{\"a\":\"2019\",\"shr_type\":\"0,1,2,5\"}");
        TestBackend.waitFor(() -> shownMessages(feed).size() == 2);
        Context context = feed.requireContext();

        View row = rowOf(feed, "powder day");
        row.findViewById(R.id.share_imageview3).performClick();
        // Each action is confirmed on the server through stored, not only from the row's changed
        // look.
        TestBackend.waitFor(() -> stored(theirs).get("like_status").getAsBoolean());
        row.findViewById(R.id.care_button).performClick();
        TestBackend.waitFor(() -> stored(theirs).getAsJsonObject("user_info").get("followStatus").getAsInt() == 1);

        row.findViewById(R.id.share_imageview2).performClick();
        // The overflow icon opens the share panel, and choose clicks its report entry.
        choose(context.getString(R.string.common_share_dialog_report));
        TestBackend.waitFor(() -> stored(theirs).get("report").getAsInt() == 1);
        row.findViewById(R.id.share_imageview2).performClick();
        choose(context.getString(R.string.common_share_dialog_share));
        // The share entry starts the share-card screen, which must carry the post as shareDat.
        ShowShareLayoutActivity card = open(ShowShareLayoutActivity.class);
        assertTrue(card.getIntent().getParcelableExtra("shareDat") != null);

        rowOf(feed, "my line").findViewById(R.id.share_imageview2).performClick();
        choose(context.getString(R.string.common_share_dialog_delete));
        // Deleting asks for confirmation in a second dialog, and tv_sure confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        TestBackend.waitFor(() -> stored(mine) == null);
        // Only the other user's post stays in the local list once the server has dropped the
        // deleted one.
        assertEquals(1, shownMessages(feed).size());
    }

    @Test
    public void categoryButtonsOfTheRecommendFeedOpenTheirLists() {
        View feed = hostFeed("{\"a\":\"2019\",\"shr_type\":\"0,1,2,5\"}").requireView();
        // Five category buttons must be present before the second and third are checked by title
        // and clicked.
        TestBackend.waitFor(() -> ShareDiscoverJobsTest.items(feed, IndexCategoryViewModel.class).size() == 5);
        List<IndexCategoryViewModel> buttons = ShareDiscoverJobsTest.items(feed, IndexCategoryViewModel.class);
        assertEquals("训练营", buttons.get(1).title.get());
        ShareDiscoverJobsTest.click(feed, buttons.get(1));
        // Only the started class is checked; the activity list itself is covered by
        // ShareDiscoverJobsTest.
        assertEquals(DiscoverActivityActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        assertEquals("时光", buttons.get(2).title.get());
        ShareDiscoverJobsTest.click(feed, buttons.get(2));
        View times = open(ShareListActivity.class).getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(times, "北山滑雪场"));
    }

    /** Comment-upload results the service posts on the event bus. */
    public static class UploadResults {
        /**
         * Status 3 ends a successful upload and -1 a failed one; any other status is ignored, so
         * the list holds one entry per finished upload.
         */
        final List<FileUploadEvent> events = new ArrayList<>();

        @Subscribe
        public void on(FileUploadEvent event) {
            if (event.getStatus() == 3 || event.getStatus() == -1) {
                events.add(event);
            }
        }
    }

    /** Queues a comment as the comment screen does and runs the upload service it starts. */
    static FileUploadEvent comment(UploadResults results, String shareId, String msg) {
        CommentCommitDat dat = new CommentCommitDat(shareId, "", "", "");
        dat.setMsg(msg);
        Application app = RuntimeEnvironment.getApplication();
        // Queuing the comment starts the upload service; Robolectric only records the start, so
        // the intent is taken and the service is run below.
        CommentUploadService.enqueuePublish(app, null, dat, new ArrayList<>());
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(CommentUploadService.class.getName(), intent.getComponent().getClassName());
        // Events are counted before the run, so each call returns its own result even when earlier
        // uploads have already reported.
        int before = results.events.size();
        // create then startCommand runs the service's onStartCommand with no flags and start id 1,
        // as a first start would.
        Robolectric.buildService(CommentUploadService.class, intent).create().startCommand(0, 1);
        TestBackend.waitFor(() -> results.events.size() > before);
        return results.events.get(before);
    }

    static String fetch(String url) throws IOException {
        // The body is read in full as UTF-8, and the stream is closed when the read ends or fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void openAPostAndCommentOnIt() throws Exception {
        String coach = register("13800000012", "coach");
        long theirs = backend.post("go.php", "a", "2000", "token", coach, "msg", "powder day").getAsJsonObject("dat").get("shr_id").getAsLong();
        ShareContentFragment feed = hostFeed("{\"a\":\"2019\",\"shr_type\":\"0,1,2,5\"}");
        TestBackend.waitFor(() -> shownMessages(feed).size() == 1);
        rowOf(feed, "powder day").performClick();
        Intent web = nextStartedActivity();
        String url = web.getStringExtra("url");
        // The row opens a web screen whose url names the post by shareID.
        assertTrue(url, url.contains("shareID=" + theirs));
        assertTrue(fetch(url).contains("powder day"));
        // the card's text opens it by the link the app signs itself: its host joined with "/go.php"
        rowOf(feed, "powder day").findViewById(R.id.content_text_ctroller).performClick();
        String signed = nextStartedActivity().getStringExtra("url");
        assertTrue(signed, signed.contains("//go.php?") && signed.contains("shareID=" + theirs));
        assertTrue(fetch(signed).contains("powder day"));

        UploadResults results = new UploadResults();
        // The collector is registered only for the uploads and unregistered in finally, so the
        // default bus never keeps it past this test, even when an assertion fails.
        EventBus.getDefault().register(results);
        try {
            assertEquals(3, comment(results, String.valueOf(theirs), "see you up there").getStatus());
            assertTrue(fetch(url).contains("see you up there"));
            // an empty comment is refused by the server and the upload reports failure
            assertEquals(-1, comment(results, String.valueOf(theirs), "").getStatus());
            // Only the accepted comment is counted on the post; the refused empty one adds
            // nothing.
            assertEquals(1, stored(theirs).get("comments_num").getAsInt());
        } finally {
            EventBus.getDefault().unregister(results);
        }
    }
}
