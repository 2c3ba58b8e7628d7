/*
 * Drives the app's real start path under Robolectric, against a local TestBackend started fresh
 * for each test. launch resolves the launcher activity from the manifest and runs it.
 * nextStartedActivity waits for and consumes the next activity started, so tests read screens in
 * the order they open. Signing in on the backend changes where the splash leads. A first signed-in
 * run that lets the main screen fetch ads makes the following launch show one.
 */
package com.renrilio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.common.component.basiclib.BaseApplication;
import com.renrilio.android.ui.activity.AdvertisementActivity;
import com.renrilio.android.ui.activity.NewMainActivity;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.logincomponent.ui.activity.LoginActivity;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The program starts as Android starts it: the manifest's application, then its launcher, the
 * splash screen, which opens the log-in or, with a stored log-in, the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Setting the handler to null undoes the TestScheduler that one test installs, so later
        // tests get normal computation timing.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        backend.stop();
    }

    private Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launcher activity, as a home screen would, instead of
        // naming the class.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one launcher entry is required, otherwise the choice below would be ambiguous.
        assertEquals(1, found.size());
        launcher.setClassName(app, found.get(0).activityInfo.name);
        // setup runs create, start and resume, so the returned activity is already on screen.
        return Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
    }

    /** ARouter starts activities from its interceptor thread through the main looper. */
    private static Intent nextStartedActivity() {
        // peek waits without consuming. The get that follows removes the intent, so the next call
        // sees the one after it.
        TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherShowsTheSplashScreenThenTheLogInWithoutAStoredLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's application must be a BaseApplication, and getAppContext must return that
        // same object.
        assertTrue(app instanceof BaseApplication);
        assertSame(app, BaseApplication.getAppContext());

        Activity splash = launch();
        assertTrue(splash instanceof AdvertisementActivity);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.av_image).getVisibility());
        Intent next = nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after starting the log-in.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashScreenOpensTheMainScreenForAStoredLogIn() throws Exception {
        // Signing in on the backend before launch is what sends the splash to the main screen.
        backend.signIn("13800000001", "skier");
        launch();
        Intent next = nextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A signed-in launch: the main screen the splash opens receives the ad list (after its 2 s delay). */
    private void mainScreenReceivesTheAds() throws Exception {
        backend.signIn("13800000002", "adviewer");
        launch();
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class, nextStartedActivity()).setup();
        // Advances the main looper past the two-second delay so the main screen's delayed requests
        // run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestBackend.waitFor(() -> Account.getCurrentAccount().isTimeToShowAD());
        // The main screen is torn down so its pending work cannot reach the next launch.
        main.pause().stop().destroy();
    }

    /** The next launch's splash screen, once it shows the ad picture it fetched. */
    private Activity launchShowingTheAd() throws Exception {
        Activity splash = launch();
        ImageView picture = splash.findViewById(R.id.av_image);
        TestBackend.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        return splash;
    }

    @Test
    public void theSplashAdOfTheMainScreensAdListShowsOnTheNextLaunchAndOpensItsLink() throws Exception {
        mainScreenReceivesTheAds();
        // Clicking the picture follows the ad instead of skipping it.
        launchShowingTheAd().findViewById(R.id.av_image).performClick();
        Intent next = nextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        // The link reaches the main screen as the adUrl extra, built from the server's act
        // address.
        assertEquals(backend.server.getActUrl() + "act.php?a=2013&productID=1", next.getStringExtra("adUrl"));
    }

    @Test
    public void tappingSkipOnTheSplashAdOpensTheMainScreenAtOnce() throws Exception {
        mainScreenReceivesTheAds();
        // The ad's own two-second timer stands still, so only the tap can leave.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        Activity splash = launchShowingTheAd();
        View skip = splash.findViewById(R.id.jump_ad);
        // Finds the centre of the skip view in window coordinates, so a real touch can be aimed at
        // it.
        int[] at = new int[2];
        skip.getLocationInWindow(at);
        float x = at[0] + skip.getWidth() / 2f;
        float y = at[1] + skip.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later, fed through the decor view, let the view hierarchy
        // deliver the click as a finger would.
        splash.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        splash.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent next = nextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertNull("skipping does not open the ad's link", next.getStringExtra("adUrl"));
        assertTrue(splash.isFinishing());
    }
}
