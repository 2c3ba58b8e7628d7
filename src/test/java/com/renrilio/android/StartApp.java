/*
 * Runs the app from its launcher activity the way a device start would and leaves each screen for
 * a person to inspect, as text on standard output and as a PNG. start resolves the launcher
 * through the package manager and hands each intent to show. show builds the activity through its
 * lifecycle, lets the main looper run, prints the visible view tree through print and renders the
 * decor view into a bitmap. The backend lives for the whole run: it is started before the first
 * screen and stopped after the last.
 */
package com.renrilio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrilio.stubserver.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not a test of its own: run by name with -Dtest=StartApp). Starts
 * the backend replacement, points the app's URL settings at it, launches the activity the manifest
 * marks MAIN/LAUNCHER as Android would, then the screen it opens, prints what each screen shows and
 * writes pictures of them to target/screen-1.png and target/screen-2.png. With -Dstart.signedIn=true
 * a user is signed in first, so the splash screen opens the main screen instead of the log-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestBackend backend = TestBackend.start();
        // Boolean.getBoolean reads a system property, so the sign-in happens only when
        // start.signedIn is set to "true".
        if (Boolean.getBoolean("start.signedIn")) {
            backend.signIn("13900000000", "skier");
        }
        // setPackage limits the query to this app. get(0) takes the first matching activity, so
        // the app must declare at least one MAIN/LAUNCHER activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // setClassName makes the query intent explicit, so show can load the activity class from
        // its component.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        show(launcher, 1);
        // An AssertionError from the wait is taken to mean no second screen started, so a splash
        // screen that stays put still ends the run with a message instead of failing.
        try {
            TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            show(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 2);
        } catch (AssertionError e) {
            System.out.println("The splash screen opened no other screen.");
        }
        backend.stop();
    }

    private static void show(Intent intent, int number) throws Exception {
        // The component's class name is loaded by reflection; asSubclass throws ClassCastException
        // if that class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestBackend.waitFor(() -> true);
        // Twenty-five idles of the main looper, 20 ms apart, give the screen roughly half a second
        // for work it posted to reach its views before they are printed and drawn.
        for (int i = 0; i < 25; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + number + ": " + activity.getClass().getName());
        print(root, "  ");
        // The decor view is measured and laid out at exactly 1080×1920 before drawing, so every
        // picture has the same phone-sized frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + number + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so the printout
        // shows only what the screen displays.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextView and its subclasses, such as Button and EditText, have their text printed,
        // in quotes after the class name.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
