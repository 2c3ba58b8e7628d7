/*
 * Exercises the in-app browser end to end against the stub backend. A page opened through the
 * /common/webview route is loaded into the X5WebView of GsWebViewFragment. Messages the page would
 * post to its gsk_app bridge are sent straight to the JsBridge object, and its answers are read
 * back as the last script the web view evaluated. Pages are also fetched over plain HTTP with get
 * to see what the server holds. openBrowser and startedBrowser keep the hosting activity in host,
 * which later steps use to collect and feed back the pay screen's result.
 */
package com.renrilio.goskibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.ui.GsWebViewActivity;
import com.renrilio.goskibase.ui.fragment.GsWebViewFragment;
import com.renrilio.goskibase.widget.webview.JsBridge;
import com.renrilio.goskibase.widget.webview.X5WebView;
import com.renrilio.gosking.wxapi.WXPayEntryActivity;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The in-app browser loads a page of the backend and answers its JavaScript bridge; paying for an
 * order ends unpaid here (no payment service stands behind the backend).
 */
@RunWith(RobolectricTestRunner.class)
public class WebAndPayJobsTest {

    private TestBackend backend;
    /**
     * This is the access token of the account setUp signs in; every server request and page URL
     * that needs a user carries it.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        backend.signIn("13800000021", "browser");
        token = Account.getCurrentAccount().getAccessToken();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Searches the view tree depth-first and returns the first X5WebView found, or null when there
     * is none.
     */
    private static X5WebView findWebView(View v) {
        if (v instanceof X5WebView) {
            return (X5WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                X5WebView found = findWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ShadowWebView shadowWeb(X5WebView web) {
        // getView() is cast to the platform WebView so Robolectric's ShadowWebView can report the
        // loaded URL, evaluated scripts and registered JavaScript interfaces.
        return shadowOf((android.webkit.WebView) web.getView());
    }

    /**
     * Holds the browser activity built by the latest startedBrowser call. The pay test reads
     * result launches from it and hands the pay result back to it.
     */
    private FragmentActivity host;

    /** Opens /common/webview on a URL as the app does and returns its page's web view. */
    private ShadowWebView openBrowser(String url) {
        // Under Robolectric the ARouter navigation only records an activity start. startedBrowser
        // then builds that activity from the recorded intent.
        ARouter.getInstance().build("/common/webview").withString("url", url).navigation();
        return startedBrowser();
    }

    /** The browser the app has just started, and its page's web view. */
    private ShadowWebView startedBrowser() {
        TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GsWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through creation to the visible state, which attaches the
        // fragment so its view exists for the search below.
        host = Robolectric.buildActivity(GsWebViewActivity.class, intent).setup().get();
        Fragment page = null;
        // If several GsWebViewFragment instances are attached, the last one in the list is used.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof GsWebViewFragment) {
                page = f;
            }
        }
        assertNotNull(page);
        X5WebView web = findWebView(page.getView());
        assertNotNull(web);
        return shadowWeb(web);
    }

    /**
     * Reads a whole page straight from the backend over HTTP, decoded as UTF-8, without going
     * through the app, so tests can check what the server stores.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A photo order of the signed-in user, made on the server as the photo purchase does. */
    private long makeOrder() throws Exception {
        // The answer must report st 1 and carry in dat a text containing order=<digits>; those
        // digits are the order id. For example, a dat ending in "order=42" yields 42.
        JsonObject answer = backend.post("act/act.php", "a", "1241", "token", token, "otherNote", "[{\"id\":\"1\"},{\"id\":\"2\"}]");
        assertEquals(1, answer.get("st").getAsInt());
        Matcher m = Pattern.compile("order=(\\d+)").matcher(answer.get("dat").getAsString());
        assertTrue(m.find());
        return Long.parseLong(m.group(1));
    }

    @Test
    public void browserLoadsTheOrderPageAndItsBridgeAnswersARequest() throws Exception {
        long order = makeOrder();
        String pageUrl = backend.server.getActUrl() + "act.php?a=1077&token=" + token;
        ShadowWebView web = openBrowser(pageUrl);
        assertEquals(pageUrl, web.getLastLoadedUrl());
        // The same page fetched again over HTTP must list the order just made.
        assertTrue(get(pageUrl).contains("订单 " + order));

        // The page asks for the signed-in user's profile through gsk_app.postMessage.
        JsBridge bridge = (JsBridge) web.getJavascriptInterface("gsk_app");
        // A message names a bridge function, its parameters and a callback. The bridge answers by
        // evaluating gsk_web_func with the callback's func and its custom value.
        bridge.postMessage("{\"func\":\"comm.request\",\"param\":{\"a\":\"1047\"},"
                + "\"call_back\":{\"func\":\"onUser\",\"custom\":\"c1\"}}");
        TestBackend.waitFor(() -> web.getLastEvaluatedJavascript() != null);
        String script = web.getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("javascript:gsk_web_func({\"func\":\"onUser\",\"param\":{"));
        assertTrue(script, script.contains("browser"));
        // The custom value comes back JSON-encoded inside the script: c1 sent as "c1" appears as
        // "\"c1\"".
        assertTrue(script, script.contains("\"custom\":\"\\\"c1\\\"\""));
    }

    @Test
    public void payButtonOfTheOrderPageOpensThePayScreenWhichEndsUnpaid() throws Exception {
        long order = makeOrder();
        String pageUrl = backend.server.getActUrl() + "act.php?a=1077&order=" + order + "&token=" + token;
        ShadowWebView web = openBrowser(pageUrl);
        // The page's "微信支付" button: its onclick message, as the page would post it.
        Matcher m = Pattern.compile("gsk_app\\.postMessage\\('([^']*)'\\)").matcher(get(pageUrl));
        assertTrue(m.find());
        String message = m.group(1).replace("&quot;", "\"").replace("&amp;", "&");
        ((JsBridge) web.getJavascriptInterface("gsk_app")).postMessage(message);

        // The one-element array lets the lambda hand the found intent out. The lambda keeps
        // popping result launches from host until one for WXPayEntryActivity appears, and discards
        // any others.
        Intent[] started = new Intent[1];
        TestBackend.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
            started[0] = next == null ? null : next.intent;
            return started[0] != null && WXPayEntryActivity.class.getName().equals(started[0].getComponent().getClassName());
        });
        Intent pay = started[0];
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("pay_type"));
        Activity payScreen = Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup().get();
        TestBackend.waitFor(payScreen::isFinishing);
        assertEquals(2001, shadowOf(payScreen).getResultCode());
        assertEquals(WXPayEntryActivity.PAY_FAIL, shadowOf(payScreen).getResultIntent()
                .getIntExtra(WXPayEntryActivity.REQUEST_PAY_RESULT, 0));
        // The order page still shows the order unpaid.
        assertTrue(get(pageUrl).contains("待支付"));

        // Told so, the browser opens the act page of the user's orders, whose script asks for them
        // through the bridge: the order comes back unpaid.
        shadowOf(host).receiveResult(pay, 2001, shadowOf(payScreen).getResultIntent());
        // The pay result handed back to host makes the app start a second browser. startedBrowser
        // picks it up and builds it, replacing host.
        ShadowWebView list = startedBrowser();
        assertTrue(list.getLastLoadedUrl().endsWith("/upload_act/u/h5/order_list/order_list.html"));
        // The order list page's script holds its bridge message literally, so it is posted without
        // entity decoding.
        m = Pattern.compile("gsk_app\\.postMessage\\('([^']*)'\\)").matcher(get(list.getLastLoadedUrl()));
        assertTrue(m.find());
        ((JsBridge) list.getJavascriptInterface("gsk_app")).postMessage(m.group(1));
        TestBackend.waitFor(() -> list.getLastEvaluatedJavascript() != null);
        String script = list.getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("javascript:gsk_web_func({\"func\":\"orders\""));
        // The answer for the list must name the order id and still show the order unpaid.
        assertTrue(script, script.contains("\"order\":\"" + order + "\"") && script.contains("待支付"));
    }

    @Test
    public void commentBoxOfAPostsPageSendsTheCommentThroughTheBridge() throws Exception {
        // Creates a post on the server and takes its id from dat.shr_id.
        long post = backend.post("go.php", "a", "2000", "token", token, "msg", "first tracks")
                .getAsJsonObject("dat").get("shr_id").getAsLong();
        // the post's page, as a feed row opens it
        String pageUrl = backend.server.getBaseUrl() + "go.php?a=1035&shareID=" + post;
        ShadowWebView web = openBrowser(pageUrl);
        // The page's comment box, filled in and sent as its script sends it.
        Matcher m = Pattern.compile("JSON\\.parse\\('([^']*)'\\)").matcher(get(pageUrl));
        assertTrue(m.find());
        JsonObject message = JsonParser.parseString(m.group(1)).getAsJsonObject();
        message.getAsJsonObject("param").addProperty("msg", "see you up there");
        ((JsBridge) web.getJavascriptInterface("gsk_app")).postMessage(message.toString());
        TestBackend.waitFor(() -> web.getLastEvaluatedJavascript() != null);
        String script = web.getLastEvaluatedJavascript();
        // A stored comment is answered with a callback to commented carrying st 1, and the page
        // fetched again shows the comment text.
        assertTrue(script, script.startsWith("javascript:gsk_web_func({\"func\":\"commented\",\"param\":{\"st\":1"));
        assertTrue(get(pageUrl).contains("see you up there"));
    }

    @Test
    public void shareMessageOfAPostsPageOpensTheSharePanel() throws Exception {
        long post = backend.post("go.php", "a", "2000", "token", token, "msg", "first tracks")
                .getAsJsonObject("dat").get("shr_id").getAsLong();
        ShadowWebView web = openBrowser(backend.server.getBaseUrl() + "go.php?a=1035&shareID=" + post);
        // A page's share message carries the post's plain fields, not its author.
        ((JsBridge) web.getJavascriptInterface("gsk_app"))
                .postMessage("{\"func\":\"comm.share\",\"param\":{\"shr_id\":\"" + post + "\"}}");
        // The only check is that a dialog, the share panel, ends up showing.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void payScreenEndsUnpaidWhenThePayRequestCannotBeLoadedOrOnBack() throws Exception {
        // The order is made so the later pay URL names a real order of this user.
        long order = makeOrder();
        Application app = RuntimeEnvironment.getApplication();
        // A pay URL the server has no page for (HTTP 404): the request fails.
        Intent missing = new Intent(app, WXPayEntryActivity.class)
                .putExtra("order", backend.server.getBaseUrl() + "nopay").putExtra("pay_type", "2");
        // The pay screen is built directly from an intent rather than from the browser, so no host
        // receives its result; the result is read from the activity's shadow instead.
        Activity failed = Robolectric.buildActivity(WXPayEntryActivity.class, missing).setup().get();
        TestBackend.waitFor(failed::isFinishing);
        assertEquals(WXPayEntryActivity.PAY_FAIL, shadowOf(failed).getResultIntent()
                .getIntExtra(WXPayEntryActivity.REQUEST_PAY_RESULT, 0));
        // Back while the pay request is under way also ends unpaid.
        String alipay = backend.server.getActUrl() + "act.php?a=1077&op=pay&order=" + order + "&pay_type=2&token=" + token;
        Intent intent = new Intent(app, WXPayEntryActivity.class).putExtra("order", alipay).putExtra("pay_type", "2");
        Activity payScreen = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        // The key event goes straight to onKeyDown, and the screen must finish with PAY_FAIL at
        // once, so no wait follows.
        payScreen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(payScreen.isFinishing());
        assertEquals(WXPayEntryActivity.PAY_FAIL, shadowOf(payScreen).getResultIntent()
                .getIntExtra(WXPayEntryActivity.REQUEST_PAY_RESULT, 0));
    }
}
