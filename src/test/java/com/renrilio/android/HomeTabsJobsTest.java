package com.renrilio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.android.ui.activity.NewMainActivity;
import com.renrilio.android.ui.fragment.CircleFragment;
import com.renrilio.android.ui.fragment.HomeFragment;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen's home page: one tab per entry of the server's head config, the circle page
 * among them with its feeds (my follows, latest, featured) and its order filter.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsJobsTest {

    private TestBackend backend;
    private ActivityController<NewMainActivity> screen;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        backend.signIn("13800000041", "tabs");
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        backend.stop();
    }

    @Test
    public void homeTabsFollowTheServersHeadConfigAndTheCirclePageShowsItsFeeds() {
        ARouter.getInstance().build("/app/main").navigation();
        TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screen = Robolectric.buildActivity(NewMainActivity.class, intent).setup();
        NewMainActivity main = screen.get();

        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment");
        TestBackend.waitFor(() -> home.binding.shareHomeTab.getTabCount() == backend.appConfig().getAsJsonArray("head_conf").size());
        assertEquals("圈子", home.binding.shareHomeTab.getTitleView(0).getText().toString());
        assertEquals("推荐", home.binding.shareHomeTab.getTitleView(1).getText().toString());

        CircleFragment circle = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) {
                circle = (CircleFragment) f;
            }
        }
        assertTrue(circle != null);
        CircleFragment circlePage = circle;
        TestBackend.waitFor(() -> circlePage.binding.tabLayout.getTabCount() == 3);
        assertEquals("关注", circlePage.binding.tabLayout.getTitleView(0).getText().toString());
        assertEquals("最新", circlePage.binding.tabLayout.getTitleView(1).getText().toString());
        assertEquals("按发布时间", circlePage.binding.titleView.getText().toString());
    }
}
