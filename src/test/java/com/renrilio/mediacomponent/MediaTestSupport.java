/*
 * Support shared by the media tests: per-test reset of process-wide state, route navigation, test
 * pictures, toast reading and searching lists. startBackend clears the Account singleton, starts
 * the server and then calls prepare. prepare grants permissions, zeroes the toast and click
 * throttles, points ARouter at the current application and sends Robolectric logging to standard
 * output. Navigation follows the same pattern as the app: navigate, take the next started intent,
 * check its class and build the activity. Text lookups walk view trees depth-first and concatenate
 * every TextView's text, so a search matches on substrings of that joined text.
 */
package com.renrilio.mediacomponent;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.renrilio.goskibase.services.MediaUploadService;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.stubserver.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

/** What the media job tests share: opening a route as the app does, pictures, toasts. */
final class MediaTestSupport {

    /**
     * Only static helpers; never instantiated.
     */
    private MediaTestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the backend replacement for a test. The current Account is made anew first: it keeps
     * the preferences of the application it was made with, and each test has a new application.
     */
    static TestBackend startBackend() throws Exception {
        // Clears the static Account singleton before the server starts.
        Field account = com.renrilio.goskibase.basebean.user.Account.class.getDeclaredField("mInstance");
        account.setAccessible(true);
        account.set(null, null);
        TestBackend backend = TestBackend.start();
        // Runs after start, so the reset statics apply to the new application.
        prepare();
        return backend;
    }

    /** Grants the media permissions the screens ask for, and lets a new toast through. */
    static void prepare() throws ReflectiveOperationException {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Zero puts the last toast far in the past, so the next toast is shown at once.
        Field last = ToastHelper.class.getDeclaredField("lastToastTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // The click guard in CommonUtils is zeroed the same way, so a tap from the previous test
        // cannot swallow this test's first tap.
        Field click = com.common.component.basiclib.utils.CommonUtils.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0L);
        // ARouter keeps the first test's application as the context of navigation() without one
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app());
        // Sends Robolectric's log output to standard output so the app's log lines appear in the
        // test run.
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    /** Lets time pass, as between a person's taps (the app ignores a second tap within a second). */
    static void pause() {
        // Two seconds of looper time clears that one-second guard and runs the tasks that fall due
        // on the way.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** The activity ARouter (or a screen) started last. */
    static Intent nextStarted() {
        // Polls because ARouter may start the activity from a main-looper post; get then removes
        // the intent from the queue.
        TestBackend.waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Navigates the postcard as the app does and builds the activity it starts. */
    static <T extends Activity> T open(Postcard postcard, Class<T> cls) {
        postcard.navigation();
        return start(nextStarted(), cls);
    }

    static <T extends Activity> T start(Intent intent, Class<T> cls) {
        // Fails with both class names when the app started a different screen than expected.
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + cls.getName());
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestBackend.waitFor(() -> true);
        return activity;
    }

    /** A small PNG in the app's files dir. */
    static String png(String name) throws IOException {
        // A 64 by 48 solid blue bitmap; these dimensions reappear in the published article's text.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Runs the upload a screen queued (MediaUploadService) and returns the feed once the post is in it. */
    static String uploadQueuedPost(TestBackend backend) {
        // Other services may have been started first; they are taken off the queue and skipped
        // until the upload service's intent is found.
        Intent upload = shadowOf(app()).getNextStartedService();
        while (!MediaUploadService.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(app()).getNextStartedService();
        }
        // The service runs its command inline with flags 0 and start id 1.
        Robolectric.buildService(MediaUploadService.class, upload).create().startCommand(0, 1);
        // The upload finishes asynchronously, so the feed is polled until it contains a share
        // entry.
        TestBackend.waitFor(() -> feed(backend).contains("\"show_type\":\"share\""));
        return feed(backend);
    }

    /** The feed the server returns (2019), as text. */
    static String feed(TestBackend backend) {
        try {
            // IOException is rethrown as AssertionError so the helper can be used inside waitFor
            // conditions.
            return backend.post("go.php", "a", "2019").toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast, written in the app's own toast view. */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Three cases: no toast yet gives null, a plain text toast gives its text, and a custom
        // view gives all texts of its tree joined.
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder text = new StringBuilder();
        collect(toast.getView(), text);
        return text.toString();
    }

    /** Waits until a row of the list shows text and taps it, as a person would. */
    static void tapRow(RecyclerView list, String text) {
        // Returns only once the row is shown, then taps it.
        rowShowing(list, text).performClick();
    }

    /** Waits until a row of the list shows text, scrolling through the list to find it. */
    static View rowShowing(RecyclerView list, String text) {
        // A one-element array lets the lambda hand the found row back out.
        View[] row = new View[1];
        try {
            TestBackend.waitFor(() -> (row[0] = shownRow(list, text)) != null);
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < list.getChildCount(); i++) {
                collect(list.getChildAt(i), shown.append(" | "));
            }
            throw new AssertionError("no row shows " + text + " in " + list.getChildCount() + " rows of "
                    + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + ":" + shown, e);
        }
        return row[0];
    }

    /**
     * Returns the first attached child showing the text; otherwise it scrolls one step and returns
     * null so waitFor checks again after the list updates.
     */
    private static View shownRow(RecyclerView list, String text) {
        int last = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (shows(child, text)) {
                return child;
            }
            // Tracks the highest adapter position among the attached children.
            last = Math.max(last, list.getChildAdapterPosition(child));
        }
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        // With rows 0 to 4 attached out of 10 it scrolls to 5; once row 9 has been seen it wraps
        // back to 0.
        list.scrollToPosition(last + 1 < count ? last + 1 : 0);
        return null;
    }

    /** Types text into the first input field inside view (a search bar, say), as a person would. */
    static void typeInto(View view, String text) {
        EditText input = firstInput(view);
        if (input == null) {
            throw new AssertionError("no input field in " + view);
        }
        input.setText(text);
    }

    /**
     * Depth-first in child order, so the outermost, earliest EditText is the one returned; null
     * when the tree holds none.
     */
    private static EditText firstInput(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstInput(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a text view in this view (or the view itself) shows text. */
    static boolean shows(View view, String text) {
        // Because contains runs on the joined text, a match may span two neighbouring text views.
        StringBuilder shown = new StringBuilder();
        collect(view, shown);
        return shown.toString().contains(text);
    }

    /**
     * Pre-order walk, appending each TextView's text with no separator; the view itself comes
     * before its children.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
