/*
 * Covers favourites, search, image preview, post lists and circle pinning in the share component,
 * each against a new stub backend with a signed-in "skier". Helpers register extra users and
 * publish posts through the server's form API; tests then open screens by ARouter route, by intent
 * or through LinkRouter and compare what the screens show with what the server answers. register
 * leaves the new user's uid in lastUid, so a test needing it must read it right after the call,
 * before any further register. The server-reading helpers turn IOException into an unchecked one
 * so they can run inside waitFor conditions.
 */
package com.renrilio.sharecomponent;

import static com.renrilio.sharecomponent.ShareDiscoverJobsTest.first;
import static com.renrilio.sharecomponent.ShareDiscoverJobsTest.fragmentOf;
import static com.renrilio.sharecomponent.ShareDiscoverJobsTest.page;
import static com.renrilio.sharecomponent.ShareDiscoverJobsTest.settle;
import static com.renrilio.sharecomponent.ShareDiscoverJobsTest.tap;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.choose;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.find;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.hostFeed;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.open;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.rowOf;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.shownMessages;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.version.HeadConfig;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.sharecomponent.model.PreviewImageData;
import com.renrilio.sharecomponent.ui.activity.CommonShareListActivity;
import com.renrilio.sharecomponent.ui.activity.ImagePreviewActivity;
import com.renrilio.sharecomponent.ui.activity.SearchContentActivity;
import com.renrilio.sharecomponent.ui.activity.ShareListActivity;
import com.renrilio.sharecomponent.ui.activity.UserCollectionActivity;
import com.renrilio.sharecomponent.ui.fragment.ShareContentFragment;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The share component: favourites, search, image preview, post lists and pinning. */
@RunWith(RobolectricTestRunner.class)
public class ShareSearchJobsTest {

    private TestBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        ShareFeedJobsTest.renewStatics();
        backend = TestBackend.start();
        token = backend.signIn("13800000040", "skier").get("token").getAsString();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Overwritten by every register call: it only ever holds the most recently registered user's
     * id.
     */
    private int lastUid;

    /**
     * Asks for a code, then signs up with the code the server issued; unlike signIn the Account is
     * untouched, so the app keeps acting as the skier.
     */
    private String register(String phone, String name) throws Exception {
        backend.post("go.php", "a", "1012", "phone", phone, "countryCode", "+86");
        JsonObject dat = backend.post("go.php", "a", "1001", "phone", phone, "countryCode", "+86",
                "code", backend.smsCode("+86", phone), "username", name).getAsJsonObject("dat");
        // Stored in a field because the method already returns the token and can hand back only
        // one value.
        lastUid = dat.getAsJsonObject("user").get("uid").getAsInt();
        return dat.get("token").getAsString();
    }

    /**
     * Returns the shr_id the server assigned, which orderList later uses to find the post; an
     * empty tag publishes without one.
     */
    private long publish(String as, String msg, String tag) throws Exception {
        return backend.post("go.php", "a", "2000", "token", as, "msg", msg, "tag", tag)
                .getAsJsonObject("dat").get("shr_id").getAsLong();
    }

    @Test
    public void aPostFavouritedFromTheFeedShowsInMyFavourites() throws Exception {
        String coach = register("13800000041", "coach");
        publish(coach, "powder day", "");
        // A second post gives the favourites screen one post it must leave out.
        publish(coach, "groomers", "");
        ShareContentFragment feed = hostFeed("{\"a\":\"2019\",\"shr_type\":\"0,1,2,5\"}");
        TestBackend.waitFor(() -> shownMessages(feed).size() == 2);
        rowOf(feed, "powder day").findViewById(R.id.share_imageview2).performClick();
        // The panel item is chosen by its shown text, read from the same string resource the panel
        // uses.
        choose(feed.getString(R.string.common_share_dialog_favi));
        // Waiting on the server's list means the favourites screen opened next loads after the
        // favourite exists.
        TestBackend.waitFor(() -> favourites().size() == 1);

        ARouter.getInstance().build("/share/collecationactivity").navigation();
        View screen = open(UserCollectionActivity.class).getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(screen, "powder day"));
        assertFalse(shows(screen, "groomers"));
    }

    /**
     * Collects the msg of every favourite of the skier's token; each entry's post lies under sdat,
     * and the list is empty when there are none.
     */
    private List<String> favourites() {
        List<String> out = new ArrayList<>();
        try {
            for (JsonElement e : backend.post("go.php", "a", "2029", "token", token, "type", "list").getAsJsonArray("dat")) {
                out.add(e.getAsJsonObject().getAsJsonObject("sdat").get("msg").getAsString());
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out;
    }

    private static void search(View screen, String word) {
        // The first EditText on the screen is taken as the search box; firing IME_ACTION_SEARCH
        // runs the search as the keyboard's search key would.
        EditText box = first(screen, EditText.class);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchPostsAndUsersWithHotWordsAndHistory() throws Exception {
        String coach = register("13800000042", "powderhound");
        publish(coach, "powder day at the park", "");
        // Prepares "park" on the server before the screen opens; the first wait expects that word
        // on the search screen before anything is typed.
        backend.post("go.php", "a", "2017", "token", token, "word", "park");

        ARouter.getInstance().build("/share/searchactivity").navigation();
        SearchContentActivity search = open(SearchContentActivity.class);
        View screen = search.getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(screen, "park"));

        search(screen, "powder");
        // page(screen) limits the match to the current result page, so the typed word in the box
        // cannot satisfy it.
        TestBackend.waitFor(() -> shows(page(screen), "powder day at the park"));
        // Switching to the "用户" tab must list the coach, whose name contains "powder".
        tap(screen, "用户");
        TestBackend.waitFor(() -> shows(page(screen), "powderhound"));
        // Finishing and reopening checks that the searched word is still offered by a new instance
        // of the screen.
        search.finish();

        ARouter.getInstance().build("/share/searchactivity").navigation();
        View again = open(SearchContentActivity.class).getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(again, "powder"));
    }

    @Test
    public void anEmptySearchIsNotKeptAndFindsNothing() throws Exception {
        publish(token, "powder day", "");
        ARouter.getInstance().build("/share/searchactivity").navigation();
        SearchContentActivity search = open(SearchContentActivity.class);
        View screen = search.getWindow().getDecorView();
        search(screen, "   ");
        // settle is used instead of waitFor because the expected outcome is that nothing appears,
        // which cannot be waited for.
        settle();
        // nothing is listed and the blank word is not kept in the history (no clear button)
        assertFalse(shows(screen, "powder day"));
        assertEquals(View.GONE, search.findViewById(R.id.iv_delete_history).getVisibility());
    }

    @Test
    public void previewPicturesOneByOne() {
        ArrayList<PreviewImageData> pictures = new ArrayList<>();
        // Both pictures are served from the stub server's resource base.
        pictures.add(new PreviewImageData(backend.server.getResUrl() + "seed/beishan/1.png"));
        pictures.add(new PreviewImageData(backend.server.getResUrl() + "seed/beishan/2.png"));
        // An explicit intent carries the parcelable list under "imagePaths" and the start index
        // under "position".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putParcelableArrayListExtra("imagePaths", pictures).putExtra("position", 1);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        TextView indicator = preview.findViewById(R.id.preview_indicator);
        // Index 1 of two pictures reads "2/2": the indicator counts from one.
        assertEquals("2/2", indicator.getText().toString());
        ViewPager pager = preview.findViewById(R.id.preview_pager);
        // No smooth scroll, so the page change and the indicator update happen at once without
        // running an animation.
        pager.setCurrentItem(0, false);
        assertEquals("1/2", indicator.getText().toString());
        // Tapping the shown picture ends the preview.
        first(pager, android.widget.ImageView.class).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void postListsOpenedByTitleAndByHeadConfig() throws Exception {
        publish(token, "night session", "");
        ARouter.getInstance().build("/share/sharelistactivity").withString("title", "夜场")
                .withString("reqPara", "{\"a\":\"2019\",\"shr_type\":\"0,1,2,5\"}").navigation();
        ShareListActivity list = open(ShareListActivity.class);
        ShareContentFragment posts = fragmentOf(list, ShareContentFragment.class);
        TestBackend.waitFor(() -> shownMessages(posts).contains("night session"));
        assertTrue(shows(rowOf(posts, "night session"), "night session"));
        assertEquals("夜场", ((Toolbar) list.findViewById(R.id.common_toolbar)).getTitle());

        HeadConfig config = new HeadConfig();
        config.setTitle("最新");
        Map<String, String> params = new HashMap<>();
        params.put("a", "2019");
        params.put("shr_type", "0,1,2,5");
        // The same request as a map on a HeadConfig, with its title; setPamas is the setter as
        // named.
        config.setPamas(params);
        // LinkRouter starts CommonShareListActivity from the config; open then picks it up.
        LinkRouter.getInstance().openShareActivity(config);
        CommonShareListActivity common = open(CommonShareListActivity.class);
        ShareContentFragment latest = fragmentOf(common, ShareContentFragment.class);
        TestBackend.waitFor(() -> shownMessages(latest).contains("night session"));
        assertEquals("最新", common.getSupportActionBar().getTitle());
    }

    @Test
    public void aCircleOwnerPinsTheirPostAndOthersAreNotOffered() throws Exception {
        // Both posts get the same tag, so the skier's post and the coach's post fall under the
        // same circle.
        long mine = publish(token, "my line", "#刻滑,`100");
        String coach = register("13800000043", "coach");
        // Read at once, since the next register would overwrite lastUid.
        int coachUid = lastUid;
        publish(coach, "carving", "#刻滑,`100");
        ShareContentFragment feed = hostFeed("{\"a\":\"2019\",\"shr_type\":\"0,1,2,5\"}");
        TestBackend.waitFor(() -> shownMessages(feed).size() == 2);
        // Kept from the skier's feed so the pin item's text can still be read after the account
        // switch.
        Context context = feed.requireContext();

        rowOf(feed, "my line").findViewById(R.id.share_imageview2).performClick();
        choose(context.getString(R.string.common_share_dialog_top));
        // Pinning is checked on the server, through the post's order_list in the skier's feed.
        TestBackend.waitFor(() -> orderList(mine) == 1100);

        // the coach is no manager of the circle: their panel has no pin item
        Account account = Account.getCurrentAccount();
        // Token and uid are swapped to the coach's and saved, so the next hosted feed loads as the
        // coach.
        account.setAccessToken(coach);
        account.setUserId(coachUid);
        account.saveUserInfo();
        ShareContentFragment theirs = hostFeed("{\"a\":\"2019\",\"shr_type\":\"0,1,2,5\"}");
        TestBackend.waitFor(() -> shownMessages(theirs).size() == 2);
        rowOf(theirs, "carving").findViewById(R.id.share_imageview2).performClick();
        // The panel is the latest dialog Robolectric recorded, the one the click above opened.
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNull(find(panel, context.getString(R.string.common_share_dialog_top)));
    }

    /**
     * Scans the skier's feed (the token field, unchanged by any account switch) for shrId: returns
     * its order_list, 0 when the post has no such field, and -1 when the post is not in the feed;
     * entries without sdat are skipped.
     */
    private long orderList(long shrId) {
        try {
            for (JsonElement e : backend.post("go.php", "a", "2019", "token", token).getAsJsonArray("dat")) {
                JsonObject sdat = e.getAsJsonObject().getAsJsonObject("sdat");
                if (sdat != null && sdat.get("shr_id").getAsLong() == shrId) {
                    return sdat.has("order_list") ? sdat.get("order_list").getAsLong() : 0;
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return -1;
    }
}
