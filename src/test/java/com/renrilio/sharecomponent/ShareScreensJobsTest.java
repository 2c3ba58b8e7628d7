package com.renrilio.sharecomponent;

import static com.renrilio.sharecomponent.ShareFeedJobsTest.nextStartedActivity;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.open;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.shows;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.minecomponent.ui.activity.AccountSaftyActivity;
import com.renrilio.sharecomponent.ui.activity.FindingFriendsActivity;
import com.renrilio.sharecomponent.ui.activity.PhotographPostCashActivity;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 10, the share component: screens opened by their routes. */
@RunWith(RobolectricTestRunner.class)
public class ShareScreensJobsTest {

    private TestBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        ShareFeedJobsTest.renewStatics();
        backend = TestBackend.start();
        token = backend.signIn("13800000020", "shooter").get("token").getAsString();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void job13_earningsWithoutABoundWeChatAskToBindIt() {
        ARouter.getInstance().build("/share/showpostcash").navigation();
        PhotographPostCashActivity cash = open(PhotographPostCashActivity.class);
        View screen = cash.getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(screen, "￥0"));
        cash.findViewById(R.id.submit).performClick();
        assertEquals(AccountSaftyActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job5_recommendedCardsSwipeRightToLike() throws Exception {
        backend.post("go.php", "a", "1012", "phone", "13800000021", "countryCode", "+86");
        String coach = backend.post("go.php", "a", "1001", "phone", "13800000021", "countryCode", "+86",
                "code", backend.smsCode("+86", "13800000021"), "username", "coach").getAsJsonObject("dat").get("token").getAsString();
        backend.post("go.php", "a", "2000", "token", coach, "msg", "carving");
        ARouter.getInstance().build("/share/recommendfriends").navigation();
        FindingFriendsActivity cards = open(FindingFriendsActivity.class);
        View screen = cards.getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(screen, "carving"));
        cards.findViewById(R.id.back_button).performClick();
        TestBackend.waitFor(() -> likedByMe());
    }

    private boolean likedByMe() {
        try {
            return backend.post("go.php", "a", "2019", "token", token).toString().contains("\"like_status\":true");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
