/*
 * Opens the main screen through ARouter as a signed-in user and checks what it does after its
 * start delay, using a fresh TestBackend per test. openMain records every screen it opens so
 * tearDown can close each one. passStartDelay advances the main looper so the delayed work begins,
 * and the tests then poll the shared Account, the ad cache and the chat client until the answers
 * arrive. The update tests change the server's app config before opening, so the delayed version
 * request sees the new values.
 */
package com.renrilio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.renrilio.android.ui.activity.NewMainActivity;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.ui.GsWebViewActivity;
import com.renrilio.goskibase.utils.AdCache;
import com.renrilio.goskibase.widget.dialog.VersionUpdateDialog;
import com.renrilio.minecomponent.viewmodel.MineViewModel;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;


/**
 * The main screen for a signed-in user: the delayed
 * requests (home ad, version, app config, user info), the chat log-in, the update dialog and a
 * deep link passed from the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    private TestBackend backend;
    /**
     * This is the sign-in response; its im_pwd and user.guk fields are checked against what the
     * app keeps.
     */
    private JsonObject session;
    /**
     * Holds every screen opened, because one test opens two.
     */
    private final List<ActivityController<NewMainActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        session = backend.signIn("13800000031", "mainuser");
        // Without its head config the home page builds no feed tabs: the feed page's layout
        // (share_fragment_share_content) has no swipe_refresh_layout yet, which its base class
        // needs; the rest of the main screen runs.
        backend.appConfig().remove("head_conf");
        // The log-in keeps the chat password the server issued, as the app's log-in does.
        Account.getCurrentAccount().setImToken(session.get("im_pwd").getAsString());
    }

    @After
    public void tearDown() {
        // Closing the screens disposes their pending requests, so no answer lands in a later test.
        for (ActivityController<NewMainActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        backend.stop();
    }

    private static Intent nextStartedActivity() {
        TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private NewMainActivity openMain(String adUrl) {
        // The adUrl extra carries the deep link that the splash would pass on.
        ARouter.getInstance().build("/app/main").withString("adUrl", adUrl).navigation();
        Intent intent = nextStartedActivity();
        // The route must resolve to NewMainActivity before the test builds it.
        assertEquals(NewMainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<NewMainActivity> screen = Robolectric.buildActivity(NewMainActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Runs the main screen's 2 s delay, after which it signs in to push and chat and asks the server. */
    private static void passStartDelay() {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void mainScreenLoadsItsDataSignsInToChatAndFollowsTheDeepLink() throws Exception {
        String link = backend.server.getActUrl() + "act.php?a=2013&productID=3";
        NewMainActivity main = openMain(link);

        // The deep link from the splash screen opens in the in-app browser.
        Intent web = nextStartedActivity();
        assertEquals(GsWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("url"));

        passStartDelay();
        // The user id is read after the delay, then compared as a string with the chat client's
        // current user.
        int uid = Account.getCurrentAccount().getUserId();
        TestBackend.waitFor(() -> Account.getCurrentAccount().getVersionInfo() != null);
        TestBackend.waitFor(() -> Account.getCurrentAccount().getUserHomeData() != null);
        // The whole profile is kept, up to the user's code (guk) that the about page copies.
        TestBackend.waitFor(() -> session.getAsJsonObject("user").get("guk").getAsString().equals(Account.getCurrentAccount().getGuk()));
        // Waits until AdCache holds an entry under key 8.
        TestBackend.waitFor(() -> AdCache.getInstance().getAd(8) != null);
        TestBackend.waitFor(() -> String.valueOf(uid).equals(EMClient.getInstance().getCurrentUser()));
        // The version the server reports is the one the app has kept.
        assertEquals("4.0.0", Account.getCurrentAccount().getVersionInfo().getVer());
        // Same version as installed: no update dialog.
        assertNull(updateDialog());
    }

    @Test
    public void mineTabOpensThePagesOfTheUsersLinks() throws Exception {
        openMain(null);
        passStartDelay();
        // The main screen keeps the user's links (1047) and the app's hosts (1086) on the account.
        TestBackend.waitFor(() -> !Account.getCurrentAccount().getInviteFriend().isEmpty());
        // The detail address must start with the stub server's base URL.
        TestBackend.waitFor(() -> Account.getCurrentAccount().getSnowballDetailUrl().startsWith(backend.server.getBaseUrl()));
        // The view model is built on its own against the application, not taken from the screen.
        // The links it opens come from the account filled in above.
        MineViewModel mine = new MineViewModel(RuntimeEnvironment.getApplication());
        // Each row pairs the expected page title with a text that page must contain. Row i belongs
        // to button i below, so both arrays must keep the same order.
        String[][] clicks = {{"卡券", "暂无卡券"}, {"申请认证", "1047"}, {"带朋友来滑雪", "1047"},
                {"积分", "1047"}, {"积分商城", "1047"}, {"意见反馈", "1302"}};
        Runnable[] buttons = {() -> mine.onSecondImageClick(null), () -> mine.onMenuThirdClick(null),
                () -> mine.onToolFourthClick(null), () -> mine.onCheckedInClick(null),
                () -> mine.onToolSecondClick(null), () -> mine.onMenuFifthClick(null)};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].run();
            // Each click must start the in-app browser before the next click runs, because the
            // queue of started activities is read in order.
            Intent web = nextStartedActivity();
            assertEquals(GsWebViewActivity.class.getName(), web.getComponent().getClassName());
            // each page has its title; one that shows the user asks for it through the app's bridge
            String page = fetch(web.getStringExtra("url"));
            // The page source is the assert message, so a failure shows what came back.
            assertTrue(page, page.contains("<title>" + clicks[i][0] + "</title>") && page.contains(clicks[i][1]));
        }
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole body as UTF-8, and try-with-resources closes the stream even when
        // reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Dialog updateDialog() {
        // Returns the first showing VersionUpdateDialog among the dialogs Robolectric recorded, or
        // null if there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof VersionUpdateDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** Prepares the server's version config, opens the main screen and refuses the update. */
    private NewMainActivity refuseUpdate(String ver, String min) throws Exception {
        JsonObject app = backend.appConfig();
        // These are set before the screen opens, so the delayed version request returns them.
        app.addProperty("ver", ver);
        app.addProperty("min", min);
        NewMainActivity main = openMain(null);
        passStartDelay();
        TestBackend.waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        // The dialog must name the offered version.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains(ver));
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Idles the main looper so work posted by the cancel click runs before the caller checks
        // whether the screen is finishing.
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void updateDialogOffersANewerVersionAndCloseTheAppOnlyWhenForced() throws Exception {
        // Optional: a newer version, the installed one still above the minimum.
        assertFalse(refuseUpdate("4.1.0", "3.0.0").isFinishing());
        // Forced: the installed version is below the minimum; refusing closes the main screen.
        assertTrue(refuseUpdate("4.2.0", "4.1.0").isFinishing());
    }
}
