/*
 * Helpers shared by the log-in tests: they start routes as the app does and follow each started
 * activity. They read private binding fields and the app's custom toast view, and create and query
 * accounts on the stub server. renewProcessStatics is called at the start and end of each test;
 * route relies on it, because navigation() without a context starts activities from the context
 * stored in _ARouter. nextStarted and follow consume started intents from Robolectric's queue one
 * at a time, in the order the app started them. allowToast clears ToastHelper's throttle so a
 * throttled toast never hides the outcome being checked.
 */
package com.renrilio.logincomponent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.stubserver.TestBackend;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Shared steps of the log-in tests: following the app's navigation, reading toasts, preparing accounts. */
final class Screens {

    private Screens() {
    }

    /**
     * Each test has a new application and main looper, while libraries keep the first ones in static
     * fields: ARouter the context it starts activities from when navigation() has none, RxAndroid
     * the main-thread scheduler, the lifecycle library the handler of LiveData.postValue, and
     * Retrofit the base URL (the previous test's server) in the request methods it has parsed, and
     * the account its preferences. Called before TestBackend.start, which sets the account's URLs.
     */
    static void renewProcessStatics() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // The previous scheduler is ignored, and a new one is bound to the main looper current at
        // this call.
        RxAndroidPlugins.setMainThreadSchedulerHandler(old -> AndroidSchedulers.from(Looper.getMainLooper()));
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor());
        Field account = Account.class.getDeclaredField("mInstance");
        account.setAccessible(true);
        // Clears the static singleton field.
        account.set(null, null);
        // Both cached API objects are dropped, so none keeps the base URL of the previous test's
        // server.
        for (String api : new String[]{"commonApi", "apiService"}) {
            Field f = ApiClient.class.getDeclaredField(api);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Runs what the main looper has queued (data-binding rebinds, posted values). */
    static void idle() {
        // Runs only tasks already due; it does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started (ARouter starts them through the main looper). */
    static Intent nextStarted() {
        // The app may start the activity through a post to the main looper, so the test polls;
        // peek leaves the intent queued, while get below removes it so the next call sees the
        // following start.
        TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the app just started, checking it is the expected one. */
    static <T extends Activity> T follow(Class<T> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, with the started intent and
        // its extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens a route as the app does. */
    static <T extends Activity> T route(String path, Class<T> screen) {
        // No context is passed, so ARouter uses the context it stores statically;
        // renewProcessStatics must have run first.
        ARouter.getInstance().build(path).navigation();
        return follow(screen);
    }

    /** A view the binding keeps in a private field (views without an id in their layout). */
    @SuppressWarnings("unchecked")
    static <T> T view(Object binding, String name) throws ReflectiveOperationException {
        // Walks from the binding's own class up through its superclasses; the first class
        // declaring the name wins, and if none does, NoSuchFieldException is thrown after the
        // loop.
        for (Class<?> c = binding.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(binding);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * ToastHelper shows one toast per three seconds; the test's actions come faster than a person's,
     * so the window is opened before an action whose toast is checked.
     */
    static void allowToast() throws ReflectiveOperationException {
        Field last = ToastHelper.class.getDeclaredField("lastToastTime");
        last.setAccessible(true);
        // Zero puts the last toast far in the past, so the next toast is shown at once.
        last.setLong(null, 0L);
    }

    /** The text of the app's latest toast (its own layout with a text view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Returns null both before any toast and for a toast without a custom view.
        if (t == null || t.getView() == null) {
            return null;
        }
        // The app's toast layout lives in the goskibase module, hence that module's R.
        TextView text = t.getView().findViewById(com.renrilio.goskibase.R.id.toast_text);
        return text.getText().toString();
    }

    static void waitForToast(String expected) {
        // Comparing expected.equals(toast()) makes a null toast simply fail the check, so polling
        // continues.
        TestBackend.waitFor(() -> expected.equals(toast()));
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Registers a phone on the server (code, then register) and returns the session token. */
    static String register(TestBackend backend, String phone, String name) throws Exception {
        // Asks the server for a code for this phone, which the following smsCode call then reads
        // back from the backend.
        backend.post("go.php", "a", "1012", "phone", phone, "countryCode", "+86");
        // The session token is taken from dat.token of the register reply.
        return backend.post("go.php", "a", "1001", "phone", phone, "countryCode", "+86",
                "code", backend.smsCode("+86", phone), "username", name).getAsJsonObject("dat").get("token").getAsString();
    }

    /** The profile the server keeps for the holder of this token. */
    static JsonObject profile(TestBackend backend, String token) throws Exception {
        // Returns the dat object of the reply.
        return backend.post("go.php", "a", "1047", "token", token).getAsJsonObject("dat");
    }
}
