/*
 * Checks the home and discover pages under Robolectric, against a fresh TestBackend that is signed
 * in before each test. Each test either opens the main screen through ARouter or hosts a fragment
 * directly. It then polls with TestBackend.waitFor until asynchronous loads show, reading
 * fragments and tab bindings straight from fragment managers and adapters. Posts made through the
 * backend with the sign-in token seed the circle feed before the screen opens.
 */
package com.renrilio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.android.ui.activity.NewMainActivity;
import com.renrilio.android.ui.fragment.CircleFragment;
import com.renrilio.android.ui.fragment.FoundFragment;
import com.renrilio.android.ui.fragment.HomeFragment;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.sharecomponent.ui.fragment.ShareContentFragment;
import com.renrilio.sharecomponent.viewmodel.ShareItemViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.bean.ItemHolder;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen's home page: one tab per entry of the server's head config, the circle page
 * among them with its feeds (my follows, latest, featured) and its order filter.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsJobsTest {

    private TestBackend backend;
    /**
     * openMainScreen sets this field and tearDown closes it. It stays null in the test that hosts
     * its own activity.
     */
    private ActivityController<NewMainActivity> screen;
    /**
     * This is the sign-in token, sent with every post and reply this class makes.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        token = backend.signIn("13800000041", "tabs").get("token").getAsString();
    }

    @After
    public void tearDown() {
        // The discover test never opens the main screen, so screen can still be null here.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        backend.stop();
    }

    @Test
    public void homeTabsFollowTheServersHeadConfigAndTheCirclePageShowsItsFeeds() {
        NewMainActivity main = openMainScreen();

        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment");
        // Waits until the tab count equals the number of head_conf entries the server returns. The
        // test therefore follows the server's config rather than a fixed count.
        TestBackend.waitFor(() -> home.binding.shareHomeTab.getTabCount() == backend.appConfig().getAsJsonArray("head_conf").size());
        assertEquals("圈子", home.binding.shareHomeTab.getTitleView(0).getText().toString());
        assertEquals("推荐", home.binding.shareHomeTab.getTitleView(1).getText().toString());

        CircleFragment circle = null;
        // Keeps the last CircleFragment found among the home page's child fragments.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) {
                circle = (CircleFragment) f;
            }
        }
        assertTrue(circle != null);
        // Copied into an effectively final local, because the lambda below cannot capture circle,
        // which the loop reassigns.
        CircleFragment circlePage = circle;
        TestBackend.waitFor(() -> circlePage.binding.tabLayout.getTabCount() == 3);
        assertEquals("关注", circlePage.binding.tabLayout.getTitleView(0).getText().toString());
        assertEquals("最新", circlePage.binding.tabLayout.getTitleView(1).getText().toString());
        assertEquals("按发布时间", circlePage.binding.titleView.getText().toString());
    }

    @Test
    public void orderFilterPopupReordersTheCircleFeedByItsLatestReply() throws Exception {
        // The id returned for the older post lets the reply below target it.
        long older = publish("older post");
        publish("newer post");
        // Replying to the older post gives it a reply time, which the newer post lacks.
        backend.post("go.php", "a", "1036", "token", token, "shareID", String.valueOf(older), "msg", "a reply");
        NewMainActivity main = openMainScreen();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment");
        TestBackend.waitFor(() -> circleOf(home) != null && circleOf(home).binding.tabLayout.getTabCount() == 3);
        CircleFragment circle = circleOf(home);
        // The feed under test is the page behind the circle tab bar's current tab.
        ShareContentFragment feed = (ShareContentFragment) ((TabFragmentAdapter) circle.binding.viewPager.getAdapter())
                .getFragment(circle.binding.tabLayout.getCurrentTab());
        // In the default publish order, the newest post comes first.
        TestBackend.waitFor(() -> Arrays.asList("newer post", "older post").equals(shownMessages(feed)));

        // Tapping the title opens the order popup. Its choices are found through main rather than
        // through the fragment.
        circle.binding.titleView.performClick();
        TestBackend.waitFor(() -> main.findViewById(R.id.tag_layout) != null);
        ViewGroup choices = main.findViewById(R.id.tag_layout);
        assertEquals(2, choices.getChildCount());
        // The second choice switches to reply order: the replied-to older post now leads, and the
        // title text changes to match.
        choices.getChildAt(1).performClick();

        assertEquals("按回复时间", circle.binding.titleView.getText().toString());
        TestBackend.waitFor(() -> Arrays.asList("older post", "newer post").equals(shownMessages(feed)));
    }

    @Test
    public void timesTabShowsItsResortsWhenLookedAtAfterTheOtherTabs() {
        NewMainActivity main = openMainScreen();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment");
        TestBackend.waitFor(() -> home.binding.shareHomeTab.getTabCount() == 3);
        // 推荐 loads its neighbour 时光 out of sight (2070); back on 圈子, the 时光 page drops its view
        home.binding.shareHomeTab.getTabView(1).performClick();
        ShareContentFragment times = (ShareContentFragment) ((TabFragmentAdapter) home.binding.shareViewPager.getAdapter()).getFragment(2);
        // Waits until the page both has a view and shows two rows.
        TestBackend.waitFor(() -> times.getView() != null && rows(times) == 2);
        home.binding.shareHomeTab.getTabView(0).performClick();
        TestBackend.waitFor(() -> times.getView() == null);

        // Returning to the tab recreates the view. The rows must come back, and no empty view may
        // show.
        home.binding.shareHomeTab.getTabView(2).performClick();
        TestBackend.waitFor(() -> times.getView() != null && rows(times) == 2);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) times.mRecycleView.getAdapter()).getEmptyViewCount());
    }

    private static int rows(ShareContentFragment feed) {
        // Returns 0 until the adapter is a BaseQuickAdapter, so waitFor can poll before the list
        // is built.
        return feed.mRecycleView.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter<?, ?>) feed.mRecycleView.getAdapter()).getData().size() : 0;
    }

    @Test
    public void discoverTabsOpenTheirPagesAndTheFirstPageKeepsItsOverlay() {
        // ARouter builds the fragment from its route path, so this also checks that the route is
        // registered.
        FoundFragment found = (FoundFragment) ARouter.getInstance().build("/app/foundfragment").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its binding and adapter exist on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, found).commitNow();

        String[] titles = found.getResources().getStringArray(R.array.common_found_title);
        TabFragmentAdapter pages = (TabFragmentAdapter) found.binding.viewPager.getAdapter();
        // The tab bar and the pager must each have one entry per title in the resource array.
        assertEquals(titles.length, found.binding.tabLayout.getTabCount());
        assertEquals(titles.length, pages.getCount());
        assertEquals("雪票", found.binding.tabLayout.getTitleView(1).getText().toString());
        // the lease page is the site of the server's act address
        assertTrue(pages.getFragment(0).getArguments().getString("url").startsWith(backend.server.getActUrl() + "/resource_act/lease2/"));
        // The overlay image shows while the first page is current.
        assertEquals(View.VISIBLE, found.binding.imageView.getVisibility());

        found.binding.tabLayout.getTabView(1).performClick();
        // Clicking the second tab moves the pager. The wait ends once that page has resumed, and
        // the overlay must then be gone.
        TestBackend.waitFor(() -> pages.getFragment(1).isResumed());
        assertEquals(1, found.binding.viewPager.getCurrentItem());
        assertEquals(View.GONE, found.binding.imageView.getVisibility());
    }

    private NewMainActivity openMainScreen() {
        // Navigation records the started intent on the shadow application, and the activity is
        // then built from that intent.
        ARouter.getInstance().build("/app/main").navigation();
        TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screen = Robolectric.buildActivity(NewMainActivity.class, intent).setup();
        return screen.get();
    }

    private long publish(String msg) throws Exception {
        // Returns the new post's id, read from shr_id inside the response's dat object.
        return backend.post("go.php", "a", "2000", "token", token, "msg", msg).getAsJsonObject("dat").get("shr_id").getAsLong();
    }

    private static CircleFragment circleOf(HomeFragment home) {
        // Returns the first CircleFragment, or null while the home page has not yet created one;
        // the waits rely on that null.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) {
                return (CircleFragment) f;
            }
        }
        return null;
    }

    private static List<String> shownMessages(ShareContentFragment feed) {
        List<String> out = new ArrayList<>();
        // Returns an empty list while the view or adapter is not ready, so the waits keep polling
        // instead of throwing.
        if (feed.mRecycleView == null || !(feed.mRecycleView.getAdapter() instanceof BaseQuickAdapter)) {
            return out;
        }
        for (Object o : ((BaseQuickAdapter<?, ?>) feed.mRecycleView.getAdapter()).getData()) {
            Object item = ((ItemHolder) o).getItem();
            // Rows whose item is not a ShareItemViewModel are skipped, so only post messages are
            // compared.
            if (item instanceof ShareItemViewModel) {
                out.add(((ShareItemViewModel) item).getMessage());
            }
        }
        return out;
    }
}
