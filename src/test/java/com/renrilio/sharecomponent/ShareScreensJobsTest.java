/*
 * Drives share-component screens opened by their ARouter routes against a stub backend under
 * Robolectric, and checks both what each screen shows and what the server then reports. Each test
 * starts from setUp's new backend and signed-in user, prepares server data with form posts,
 * navigates, picks up the started activity with the shared open helper, and polls with
 * TestBackend.waitFor because answers arrive on background threads. The private feed helper reads
 * the server's own answer for the signed-in token, so the like and share assertions check server
 * state rather than the screen.
 */
package com.renrilio.sharecomponent;

import static com.renrilio.sharecomponent.ShareFeedJobsTest.choose;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.hostFeed;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.nextStartedActivity;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.open;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.rowOf;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.shownMessages;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.minecomponent.ui.activity.AccountSaftyActivity;
import com.renrilio.sharecomponent.ui.activity.FindingFriendsActivity;
import com.renrilio.sharecomponent.ui.activity.PhotographPostCashActivity;
import com.renrilio.sharecomponent.ui.fragment.ShareContentFragment;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share component: screens opened by their routes. */
@RunWith(RobolectricTestRunner.class)
public class ShareScreensJobsTest {

    private TestBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        ShareFeedJobsTest.renewStatics();
        backend = TestBackend.start();
        // signIn also stores the log-in on Account, so the screens opened later act as this user;
        // only the token is kept here, for direct server reads.
        token = backend.signIn("13800000020", "shooter").get("token").getAsString();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void earningsWithoutABoundWeChatAskToBindIt() {
        ARouter.getInstance().build("/share/showpostcash").navigation();
        // The route starts the activity; open returns the started screen for the test to drive.
        PhotographPostCashActivity cash = open(PhotographPostCashActivity.class);
        View screen = cash.getWindow().getDecorView();
        // This user has no sale, so the balance shown is ￥0; the wait is needed because the
        // balance comes from the server after the screen opens.
        TestBackend.waitFor(() -> shows(screen, "￥0"));
        // With no bound account, submit leads to AccountSaftyActivity instead of a withdrawal,
        // which the next started activity shows.
        cash.findViewById(R.id.submit).performClick();
        assertEquals(AccountSaftyActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawTheEarningsOfSoldPhotosToTheBoundWeChat() throws Exception {
        // Posts the binding fields (binding_name WX with union and open ids) before the screen
        // opens, so submit no longer leads to the account-safety screen as in the test above.
        backend.post("go.php", "a", "1083", "token", token, "binding_name", "WX", "unionid", "wx-union", "openid", "wx-open");
        // soldPhoto stores a paid order of 20 for this user directly in the server's store, giving
        // the balance of ￥20.00.
        backend.soldPhoto(Account.getCurrentAccount().getUserId(), 20);
        ARouter.getInstance().build("/share/showpostcash").navigation();
        PhotographPostCashActivity cash = open(PhotographPostCashActivity.class);
        View screen = cash.getWindow().getDecorView();
        // Requiring ￥0.00 to be absent keeps the wait from passing on a zero shown before the
        // balance arrives.
        TestBackend.waitFor(() -> shows(screen, "￥20.00") && !shows(screen, "￥0.00"));
        cash.findViewById(R.id.submit).performClick();
        // the history and the new balance are two answers: both are waited for
        TestBackend.waitFor(() -> shows(cash.findViewById(R.id.time_medal_list), "￥20.00") && shows(screen, "￥0.00"));
        assertTrue(shows(screen, cash.getString(R.string.share_wait_money_arriva, "20.00")));
        // Reads the withdrawal history straight from the server; only one withdrawal was made, so
        // element 0 is it.
        JsonArray history = backend.post("act/act.php", "a", "2030", "token", token).getAsJsonArray("dat");
        assertEquals("20.00", history.get(0).getAsJsonObject().get("price").getAsString());
    }

    @Test
    public void sharingAPostOutFromThePanelIsCountedOnTheServer() throws Exception {
        backend.post("go.php", "a", "2000", "token", token, "msg", "bluebird");
        // The request JSON is the same a=2019 request that feed() sends, narrowed by shr_type.
        ShareContentFragment feed = hostFeed("{\"a\":\"2019\",\"shr_type\":\"0,1,2,5\"}");
        TestBackend.waitFor(() -> shownMessages(feed).size() == 1);
        // Baseline: the server reports hot_val 0 before the share, so the later wait can only pass
        // through a change caused by it.
        assertTrue(feed().contains("\"hot_val\":0"));
        // share_imageview2 opens the row's share panel; choose then picks its item by text.
        rowOf(feed, "bluebird").findViewById(R.id.share_imageview2).performClick();
        choose("WeChat");
        TestBackend.waitFor(() -> !feed().contains("\"hot_val\":0"));
    }

    @Test
    public void recommendedCardsSwipeRightToLike() throws Exception {
        // Registers a second user with the same two steps as signIn but leaves Account alone, so
        // the app stays signed in as the shooter while the coach exists only on the server.
        backend.post("go.php", "a", "1012", "phone", "13800000021", "countryCode", "+86");
        String coach = backend.post("go.php", "a", "1001", "phone", "13800000021", "countryCode", "+86",
                "code", backend.smsCode("+86", "13800000021"), "username", "coach").getAsJsonObject("dat").get("token").getAsString();
        backend.post("go.php", "a", "2000", "token", coach, "msg", "carving");
        ARouter.getInstance().build("/share/recommendfriends").navigation();
        FindingFriendsActivity cards = open(FindingFriendsActivity.class);
        View screen = cards.getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(screen, "carving"));
        // back_button is the control these tests use to like the card on top.
        cards.findViewById(R.id.back_button).performClick();
        // likedByMe matches any liked post; the coach's single post is the only one that can be.
        TestBackend.waitFor(() -> likedByMe());
    }

    @Test
    public void theCardOnTopIsTheOneLiked() throws Exception {
        backend.post("go.php", "a", "1012", "phone", "13800000022", "countryCode", "+86");
        String coach = backend.post("go.php", "a", "1001", "phone", "13800000022", "countryCode", "+86",
                "code", backend.smsCode("+86", "13800000022"), "username", "coach").getAsJsonObject("dat").get("token").getAsString();
        backend.post("go.php", "a", "2000", "token", coach, "msg", "carving");
        backend.post("go.php", "a", "2000", "token", coach, "msg", "powder");
        ARouter.getInstance().build("/share/recommendfriends").navigation();
        FindingFriendsActivity cards = open(FindingFriendsActivity.class);
        ViewGroup stack = cards.findViewById(R.id.find_friends_card);
        // Waiting for both children means both cards are added before the top one is read.
        TestBackend.waitFor(() -> stack.getChildCount() == 2);
        // The later child of a ViewGroup draws over the earlier one, so index 1 of two is the card
        // on top.
        View top = stack.getChildAt(1);
        assertTrue(shows(top, "carving") || shows(top, "powder"));
        // Which post lands on top is not fixed by the test's setup, so it is read from the screen
        // rather than assumed.
        String onTop = shows(top, "carving") ? "carving" : "powder";
        cards.findViewById(R.id.back_button).performClick();
        TestBackend.waitFor(() -> likedByMe());
        // The like flag must follow that post's msg directly in the JSON text, which ties the like
        // to the top card rather than any post.
        assertTrue(feed().contains("\"msg\":\"" + onTop + "\",\"like_status\":true"));
    }

    private boolean likedByMe() {
        return feed().contains("\"like_status\":true");
    }

    /** The feed as the server answers it to the signed-in user. */
    private String feed() {
        try {
            return backend.post("go.php", "a", "2019", "token", token).toString();
        } catch (java.io.IOException e) {
            // Unchecked, so feed() can run inside waitFor's BooleanSupplier, which cannot throw
            // IOException.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
