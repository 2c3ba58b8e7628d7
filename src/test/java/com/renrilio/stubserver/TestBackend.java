/*
 * Wraps a StubServer for Robolectric tests. start renews the static state that outlives one test's
 * application, starts the server and points UrlConfig and the current Account at its URLs. Tests
 * then seed data either through post, real HTTP form requests on the same path the app uses, or by
 * writing the server's Store directly under its lock, as soldPhoto and contactMessages do. signIn
 * combines a form registration with copying the answer into Account. waitFor is how tests let the
 * main looper run while background requests finish, and stop must follow each test.
 */
package com.renrilio.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.UrlConfig;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.schedulers.Schedulers;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test support: starts the backend replacement, points the app's own URL settings at it (as the
 * README's start command does), signs a user in the way the app's log-in stores it, and waits for
 * the app's background requests while the main looper runs.
 */
public final class TestBackend {

    /**
     * Public so tests can build resource URLs from it and reach its store.
     */
    public final StubServer server;

    private TestBackend(StubServer server) {
        this.server = server;
    }

    /** Starts the server and points UrlConfig, Account and the upload stand-in at it. */
    public static TestBackend start() throws IOException {
        // Runs before UrlConfig and Account are touched, because the Account singleton is cleared
        // there and would otherwise keep the earlier application's preferences.
        renewProcessStatics();
        StubServer server = StubServer.start();
        // Uploads read their target from this system property, so they go to the stub server.
        System.setProperty("qiniu.upload.url", server.getUploadUrl());
        UrlConfig urls = UrlConfig.getInstance(RuntimeEnvironment.getApplication());
        urls.setHostUrl(server.getBaseUrl());
        urls.setActUrl(server.getActUrl());
        urls.setResUrl(server.getResUrl());
        // Account gets the same three URLs as UrlConfig.
        Account.getCurrentAccount().setRequestUrl(server.getBaseUrl(), server.getActUrl(), server.getResUrl(), null);
        return new TestBackend(server);
    }

    /**
     * Libraries keep the first application's objects in static fields, which outlive a test:
     * ARouter its main-thread Handler and Application, and the lifecycle library the factory that hands view
     * models their Application, and the app's Account its preferences. Robolectric gives every test a new application and main looper,
     * so both are renewed for this test.
     */
    private static void renewProcessStatics() {
        // A new process has none of the last test's timers and requests (a service's one-second
        // tick, a countdown) running on RxJava's threads.
        Schedulers.shutdown();
        // shutdown followed by start gives RxJava fresh scheduler threads for this test.
        Schedulers.start();
        try {
            // Private static fields set by reflection; if a field name does not match, the
            // ReflectiveOperationException becomes an AssertionError and setup fails.
            Field handler = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mHandler");
            handler.setAccessible(true);
            // A handler on this test's main looper, so ARouter's posted work runs on the looper
            // waitFor idles.
            handler.set(null, new Handler(Looper.getMainLooper()));
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            // The account singleton keeps the preferences of the application that first made it.
            Field account = Account.class.getDeclaredField("mInstance");
            account.setAccessible(true);
            account.set(null, null);
            // Retrofit keeps each API method's base URL from its first call: new services per test.
            for (String api : new String[]{"commonApi", "apiService"}) {
                // Both service fields are cleared, so each is created again against this test's
                // base URL.
                Field service = Class.forName("com.renrilio.goskibase.config.ApiClient").getDeclaredField(api);
                service.setAccessible(true);
                service.set(null, null);
            }
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void stop() {
        server.stop();
    }

    /** The server's live app config (1086: ver, min, head_conf...), for a test to prepare. */
    public JsonObject appConfig() {
        // Returns the live object, so a test's changes are seen by the server at once.
        return server.store().obj("app");
    }

    /** The SMS code the server issued last for this phone. */
    public String smsCode(String countryCode, String phone) {
        // Keyed by AccountOps.codeKey(countryCode, phone); only a code already issued by a 1012
        // request can be found.
        return server.store().smsCodes.get(AccountOps.codeKey(countryCode, phone));
    }

    /** The contact-us messages the server took, oldest first, as "content|contacts". */
    public List<String> contactMessages() {
        List<String> out = new ArrayList<>();
        // Locking the store keeps a server thread from changing the message list while it is
        // copied.
        synchronized (server.store()) {
            for (Store.Message m : server.store().messages) {
                out.add(m.content + "|" + m.contacts);
            }
        }
        return out;
    }

    /**
     * A photo of this photographer's that someone has bought and paid for (the server takes no
     * payments itself, so its own orders stay unpaid): a sale for the earnings screen.
     */
    public void soldPhoto(long photographerUid, double price) {
        Store st = server.store();
        synchronized (st) {
            Store.Photo photo = new Store.Photo();
            // The new id is one more than the count: with three photos stored, the new one gets 4.
            photo.id = st.photos.size() + 1;
            photo.uid = photographerUid;
            photo.price = price;
            st.photos.put(photo.id, photo);
            Store.Order order = new Store.Order();
            order.id = st.nextOrderId();
            order.photoIds.add(photo.id);
            order.num = 1;
            order.amount = price;
            // Marked paid directly, since nothing on the server would move it out of unpaid.
            order.status = "paid";
            order.created = Store.now();
            st.orders.add(order);
        }
    }

    /** Posts a form to go.php (or act.php when path is "act/act.php") and returns the answer. */
    public JsonObject post(String path, String... keysAndValues) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        // Pairs are read two at a time; an odd trailing key is dropped, and a repeated key keeps
        // its first position but takes the later value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            form.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (body.length() > 0) body.append('&');
            // Both key and value are URL-encoded as UTF-8, so Chinese text, spaces and symbols
            // such as '#' reach the server unchanged.
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        // path is appended to the base URL, so "act/act.php" resolves relative to it.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The answer must be a JSON object; any other JSON fails getAsJsonObject.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Registers a user with phone and SMS code on the server and stores the log-in on the current
     * account as the app's log-in does (token, id, name, phone, role 3, status 2).
     */
    public JsonObject signIn(String phone, String name) throws IOException {
        post("go.php", "a", "1012", "phone", phone, "countryCode", "+86");
        JsonObject dat = post("go.php", "a", "1001", "phone", phone, "countryCode", "+86",
                "code", smsCode("+86", phone), "username", name).getAsJsonObject("dat");
        JsonObject user = dat.getAsJsonObject("user");
        Account account = Account.getCurrentAccount();
        // Role 3 and status 2 are set before the token and saved together with it by saveUserInfo.
        account.setRole(3);
        account.setStatus(2);
        account.setAccessToken(dat.get("token").getAsString());
        account.setUserName(user.get("username").getAsString());
        account.setUserId(user.get("uid").getAsInt());
        account.setPhoneNum(phone);
        account.saveUserInfo();
        return dat;
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds (CI machines are slow). */
    public static void waitFor(BooleanSupplier condition) {
        // Deadline of thirty seconds from the first check.
        long end = System.currentTimeMillis() + 30_000;
        // The condition is checked first, so one that already holds returns without running the
        // looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 30 s");
            }
            // Runs the main-thread tasks posted so far, then sleeps 20 ms so background threads
            // can deliver more.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing the test.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
