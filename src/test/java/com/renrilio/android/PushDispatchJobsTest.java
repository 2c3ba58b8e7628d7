/*
 * Checks that the actionType of a push payload decides which screen the app starts and what that
 * screen is given. Most cases parse a payload straight into ShareDispatcher. One case sends the
 * broadcast the push library delivers when a notification is opened. Each test signs a user in on
 * a fresh TestBackend and stops the backend afterwards. Results come from Robolectric's record of
 * started activities, which dispatch drains one intent at a time.
 */
package com.renrilio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;


import com.renrilio.android.share.ShareDispatcher;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.ui.GsWebViewActivity;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;

/**
 * The push-click dispatch to the screen each action names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDispatchJobsTest {

    private TestBackend backend;

    /**
     * A signed-in account is required because the broadcast test takes its user id from
     * Account.getCurrentAccount().
     */
    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        backend.signIn("13800000041", "pushuser");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Dispatches a push payload as it arrives (JSON) and returns the screen it started, or null. */
    private static Intent dispatch(int actionType, String content) {
        // The payload is built as JSON text and parsed, so ShareDispatcher is filled the way an
        // arriving push fills it. The content goes through JsonUtils.toJson rather than being
        // pasted in, so strings such as "#冬季专题" land as valid JSON values.
        ShareDispatcher dispatcher = JsonUtils.fromJson(
                "{\"actionType\":" + actionType + ",\"content\":" + JsonUtils.toJson(content) + "}", ShareDispatcher.class);
        dispatcher.dispatch();
        // Dispatch may post its navigation to the main looper, so the looper is idled until an
        // activity start is recorded or 1.5 seconds pass. If nothing starts in that time the
        // method returns null, which the assertNull cases rely on.
        long end = System.currentTimeMillis() + 1500;
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // its own dispatch started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpens(String activity, Intent started) {
        // The screen is compared by class-name string, so screens of other modules can be checked
        // without importing their classes.
        assertEquals(activity, started.getComponent().getClassName());
    }

    @Test
    public void pushClickOpensTheScreenEachActionTypeNames() {
        // Action 0 needs no content and still opens the notices screen.
        assertOpens("com.renrilio.minecomponent.ui.activity.MyNoticesActivity", dispatch(0, null));
        Intent user = dispatch(1, "5");
        assertOpens("com.renrilio.minecomponent.ui.activity.PersonActivity", user);
        // Action 1 passes its content on unchanged as the uid extra.
        assertEquals("5", user.getStringExtra("uid"));
        Intent share = dispatch(2, "12");
        assertOpens(GsWebViewActivity.class.getName(), share);
        // Action 2 does not pass the content on as is: it builds a web URL whose query carries
        // shareID set to the content, and that URL doubles as the failure message.
        assertTrue(share.getStringExtra("url"), share.getStringExtra("url").contains("shareID=12"));
        // Actions 4 and 5 open the same special-topic screen, each with the content as its tag
        // extra.
        for (int special : new int[]{4, 5}) {
            Intent column = dispatch(special, "#冬季专题");
            assertOpens("com.renrilio.sharecomponent.ui.activity.SpecialDetailActivity", column);
            assertEquals("#冬季专题", column.getStringExtra("tag"));
        }
        Intent circle = dispatch(8, "#双板");
        assertOpens("com.renrilio.sharecomponent.ui.activity.CircleHomeActivity", circle);
        assertEquals("#双板", circle.getStringExtra("tag"));
        // Action 10 opens the fans screen even with empty content.
        assertOpens("com.renrilio.minecomponent.ui.activity.FansActivity", dispatch(10, ""));
        // Action 3 hands its content unchanged to the browser as the url extra. The page is built
        // on the backend's act URL so it points at the running stub.
        String page = backend.server.getActUrl() + "act.php?a=2013&productID=2";
        assertEquals(page, dispatch(3, page).getStringExtra("url"));
        // A user page without a uid, and a web page without an address, open nothing.
        assertNull(dispatch(1, ""));
        assertNull(dispatch(9, null));
    }

    @Test
    public void anOpenedPushNotificationOpensThePageItsExtrasName() {
        Application app = RuntimeEnvironment.getApplication();
        // The uid comes from the signed-in account, so the payload names a user the backend knows.
        String uid = String.valueOf(Account.getCurrentAccount().getUserId());
        // What JPush hands the app when the user opens its notification.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"actionType\":1,\"content\":\"" + uid + "\"}"));
        // The broadcast and the receiver's navigation do not start the screen at once, so the test
        // waits until a start is recorded before popping it.
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent user = shadowOf(app).getNextStartedActivity();
        assertOpens("com.renrilio.minecomponent.ui.activity.PersonActivity", user);
        assertEquals(uid, user.getStringExtra("uid"));
    }
}
