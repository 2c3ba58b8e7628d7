/*
 * Base class for the Mine tests. Before each test it clears statics that still point at an earlier
 * test's application, starts the stub backend and signs in, keeping the token, uid and chat
 * password. After each test it stops the backend. It also provides helpers that talk to the server
 * as the signed-in user, and helpers that open screens the way the router does: clear the recorded
 * starts, navigate, take the next started intent and build that activity. View helpers wait for
 * lists to fill, lay views out at a fixed size so rows exist, search view trees depth first, read
 * text and toasts, and reset the toast throttle.
 */
package com.renrilio.minecomponent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Shared set-up of the Mine tests: the backend replacement, a signed-in user and screen helpers. */
public abstract class MineTestSupport {

    /**
     * A new backend per test, stopped in tearDown.
     */
    protected TestBackend backend;
    protected String token;
    protected int uid;
    /** The chat password the log-in answered with (imPwd). */
    protected String imPwd;

    @Before
    public void setUp() throws Exception {
        // Runs before the backend starts and signs in, so no singleton still holds the previous
        // test's application or account.
        renewSingletons();
        backend = TestBackend.start();
        JsonObject dat = backend.signIn("13900000001", "me");
        token = dat.get("token").getAsString();
        // The uid is an int here; tests turn it into a string for routes and requests.
        uid = dat.getAsJsonObject("user").get("uid").getAsInt();
        imPwd = dat.get("imPwd").getAsString();
    }

    /**
     * The account, the URL settings and ARouter keep the first test's application in static
     * fields; every test has a new application with empty preferences, so they are renewed.
     */
    private static void renewSingletons() throws Exception {
        set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        set(com.renrilio.goskibase.basebean.user.Account.class, "mInstance", null);
        set(com.renrilio.goskibase.config.UrlConfig.class, "instance", null);
    }

    /**
     * Only static fields can be set this way: the target object is null.
     */
    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Registers another user on the server and returns its log-in (token, user). */
    protected JsonObject register(String phone, String name) throws Exception {
        // The code request must come before registration, because smsCode reads the code it
        // produced for that phone.
        backend.post("go.php", "a", "1012", "phone", phone, "countryCode", "+86");
        return backend.post("go.php", "a", "1001", "phone", phone, "countryCode", "+86",
                "code", backend.smsCode("+86", phone), "username", name).getAsJsonObject("dat");
    }

    /**
     * Puts the signed-in token in front of the given pairs. For example, go("a", "1042", "uid",
     * "5") posts token, <token>, a, 1042, uid, 5. The pairs must come as key, value in turn.
     */
    protected JsonObject go(String... keysAndValues) throws Exception {
        String[] all = new String[keysAndValues.length + 2];
        all[0] = "token";
        all[1] = token;
        System.arraycopy(keysAndValues, 0, all, 2, keysAndValues.length);
        return backend.post("go.php", all);
    }

    /** ARouter starts activities through the main looper; returns the started intent. */
    protected static Intent nextStarted() {
        // Waits with peek, which leaves the intent in place, then takes it with getNext, which
        // removes it. The next call therefore sees only later starts.
        TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens a routed screen the way the app does and sets it up. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(String path) throws Exception {
        // Clears earlier recorded starts so an intent left from a previous navigation cannot be
        // taken for this one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build(path).navigation();
        return start(nextStarted());
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        // The activity class comes from the intent's component. The unchecked cast means a wrong T
        // fails only where the result is used.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so its views exist on return.
        return (T) Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens a routed screen with its extras the way the app does. */
    protected static <T extends Activity> T open(com.alibaba.android.arouter.facade.Postcard postcard) throws Exception {
        // Same steps as open(String); the postcard already carries the route's extras.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        postcard.navigation();
        return start(nextStarted());
    }

    /** The list in a view tree whose adapter is of the given class, once it has rows (its header and footer aside). */
    protected static RecyclerView listOf(View root, Class<?> adapterClass, int rows) {
        RecyclerView[] found = new RecyclerView[1];
        // find runs again on each poll, because the list may not exist yet. The adapter must be a
        // BaseQuickAdapter, and only data rows count toward rows.
        TestBackend.waitFor(() -> (found[0] = find(root, adapterClass)) != null
                && ((BaseQuickAdapter<?, ?>) found[0].getAdapter()).getData().size() >= rows);
        return found[0];
    }

    private static RecyclerView find(View view, Class<?> adapterClass) {
        // A list without an adapter never matches, because isInstance(null) is false.
        if (view instanceof RecyclerView && adapterClass.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) view).getChildAt(i), adapterClass);
                // Depth first, so the first matching list in child order wins.
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The first view of a type in a tree, depth first. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T t = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Shows a routed fragment in a plain host activity. */
    protected static Fragment showFragment(Fragment fragment) {
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> c = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        // The theme is set before setup, because AppCompat views need an AppCompat theme when the
        // activity is created.
        c.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FragmentActivity host = c.setup().get();
        // commitNow adds the fragment at once, so its view exists before this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestBackend.waitFor(() -> true);
        return fragment;
    }

    /** Lays the list out and clicks the row at the position. */
    protected static void clickRow(RecyclerView list, int position) {
        layout(list);
        // Layout must come first; otherwise the row may have no view holder and this would throw.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected static void layout(View view) {
        // An exact 1080 by 4000 size gives the view a real size without a window. Only rows that
        // fit in the 4000 pixel height get view holders.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** A view a binding keeps in a private field (views without an id). */
    @SuppressWarnings("unchecked")
    protected static <T> T bound(Object binding, String name) throws Exception {
        // getDeclaredField sees only one class's own fields, so the walk goes up the superclasses
        // until the name is found.
        for (Class<?> c = binding.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(binding);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new NoSuchFieldException(name);
    }

    /** The app's fragment an activity shows, once its view exists. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragmentOf(FragmentActivity activity) {
        Fragment[] found = new Fragment[1];
        TestBackend.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // The first fragment of an app package with a view is taken; other fragments, such
                // as library ones, are skipped.
                if (f.getClass().getName().startsWith("com.renrilio") && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return (T) found[0];
    }

    protected static int count(RecyclerView list) {
        // A list with no adapter counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The toast helper shows one toast per three seconds; tests allow the next one at once. */
    protected static void allowToast() throws Exception {
        Field last = ToastHelper.class.getDeclaredField("lastToastTime");
        last.setAccessible(true);
        // With the last time at zero, the time since the last toast always exceeds the throttle
        // gap.
        last.setLong(null, 0L);
    }

    /** All text the latest toast shows. */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown; callers turn it into text with String.valueOf.
        if (toast == null) return null;
        // A toast without a custom view carries only plain text, read from the shadow.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return text(toast.getView());
    }

    /** All text a view tree shows, joined. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // EditText and Button are TextViews too, so their text is included. Every piece ends with
        // a newline, in depth-first order.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
