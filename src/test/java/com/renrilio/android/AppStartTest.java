package com.renrilio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.common.component.basiclib.BaseApplication;
import com.renrilio.android.ui.activity.AdvertisementActivity;
import com.renrilio.android.ui.activity.NewMainActivity;
import com.renrilio.logincomponent.ui.activity.LoginActivity;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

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
        backend.stop();
    }

    private Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        launcher.setClassName(app, found.get(0).activityInfo.name);
        return Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
    }

    /** ARouter starts activities from its interceptor thread through the main looper. */
    private static Intent nextStartedActivity() {
        TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherShowsTheSplashScreenThenTheLogInWithoutAStoredLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        assertSame(app, BaseApplication.getAppContext());

        Activity splash = launch();
        assertTrue(splash instanceof AdvertisementActivity);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.av_image).getVisibility());
        Intent next = nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashScreenOpensTheMainScreenForAStoredLogIn() throws Exception {
        backend.signIn("13800000001", "skier");
        launch();
        Intent next = nextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
