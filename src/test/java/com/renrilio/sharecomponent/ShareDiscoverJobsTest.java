/*
 * Robolectric tests that drive the discover tab's resort, ticket, activity and camp screens and
 * the photo screens against a local TestBackend, and supply the view helpers the feed tests also
 * use. Each test follows a route, opens the started activity from its recorded intent, then polls
 * the views with TestBackend.waitFor until the server's data shows. Views are searched depth
 * first: by text through shows and find, and by list item through items, click and listOf. Before
 * the backend starts, setUp must renew the process-wide statics, and each test then runs as one
 * signed-in user. Started activities are only recorded, so every next screen is built from the
 * intent that nextStartedActivity consumes.
 */
package com.renrilio.sharecomponent;

import static com.renrilio.sharecomponent.ShareFeedJobsTest.fetch;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.find;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.nextStartedActivity;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.open;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.bean.ItemHolder;
import com.renrilio.sharecomponent.selection.PhotoSelectionManager;
import com.renrilio.sharecomponent.ui.activity.EveryDatePhotoDetailActivity;
import com.renrilio.sharecomponent.ui.activity.PersonHadBuyPhotoActivity;
import com.renrilio.sharecomponent.ui.activity.PhotoSkiMatchDetailActivity;
import com.renrilio.sharecomponent.ui.activity.SkiFieldEveryDatePhotoActivity;
import com.renrilio.sharecomponent.ui.activity.SkiFieldPhotoActivity;
import com.renrilio.sharecomponent.ui.fragment.SkiFieldPhotoDetailFragment;
import com.renrilio.sharecomponent.viewmodel.ColorFilterViewModel;
import com.renrilio.sharecomponent.viewmodel.PhotoDetailViewModel;
import com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoItemViewModel;
import com.renrilio.sharecomponent.viewmodel.SkiFieldShareViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.sharecomponent.ui.activity.CircleHomeActivity;
import com.renrilio.sharecomponent.ui.activity.DiscoverActivityActivity;
import com.renrilio.sharecomponent.ui.activity.DiscoverSkiResortsActivity;
import com.renrilio.sharecomponent.ui.activity.SearchTicketListActivity;
import com.renrilio.sharecomponent.ui.activity.ShareActivityInsuranceActivity;
import com.renrilio.sharecomponent.ui.fragment.SkiTicketListFragment;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The share component: the discover tab's ski resorts, tickets, activities and camps, and the photographers' photos. */
@RunWith(RobolectricTestRunner.class)
public class ShareDiscoverJobsTest {

    /**
     * A server for this test alone, started in setUp and stopped in tearDown.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // This runs before the server starts, so the account, router context, API clients and
        // pooled rows left by an earlier test cannot reach this test's server.
        ShareFeedJobsTest.renewStatics();
        backend = TestBackend.start();
        // Every test in this class runs as this signed-in user.
        backend.signIn("13800000030", "rider");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Hosts a routed fragment in a plain activity, as the screens that embed it do. */
    static View host(Fragment fragment) {
        // setup() takes the activity through create, start and resume, so the fragment added next
        // reaches the resumed state at once.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow applies the add before returning, so the decor view handed back already holds
        // the fragment's views; a plain commit would return before they exist.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.getWindow().getDecorView();
    }

    /** The first view of this type under root, depth first. */
    static <T extends View> T first(View root, Class<T> cls) {
        // The root itself is tested first, so a root of the wanted type is returned as is.
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = first(((ViewGroup) root).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        // Null when nothing under root matches; callers that go on to use the result then fail
        // with a NullPointerException.
        return null;
    }

    /** The page the first pager under root shows now. */
    static View page(View root) {
        // A ViewPager lays its pages side by side, one pager width apart, so a child's left edge
        // divided by that width is its page index. With a width of 1080, a child whose left is
        // 2160 rounds to 2 and is returned when the current item is 2. Child order in the pager
        // does not follow page order, so every child is checked.
        ViewPager pager = first(root, ViewPager.class);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The width test keeps an unmeasured pager from dividing by zero.
            if (pager.getWidth() > 0 && Math.round(child.getLeft() / (float) pager.getWidth()) == pager.getCurrentItem()) {
                return child;
            }
        }
        // Before layout, or with no match, the whole pager is returned, so checks then cover all
        // of its pages.
        return pager;
    }

    /** The first fragment of this type the activity holds. */
    static <T extends Fragment> T fragmentOf(AppCompatActivity activity, Class<T> cls) {
        // getFragments lists only the fragments added directly to this manager, not their child
        // fragments; null is returned when none is of the type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** Clicks the list row (or tab) that shows this text. */
    static void tap(View screen, String text) {
        // Unlike shows, find ignores visibility, so text on a hidden view can still be tapped.
        View v = find(screen, text);
        // Rows put their listener on the row rather than on its text, so the walk climbs to the
        // nearest ancestor that has one. The text must sit inside such a view, or v ends as null.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        v.performClick();
        // let what the tap starts (a page change, a popup closing) run its course
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The items of every list under root (unwrapping the feed's item holders), of this type. */
    static <T> List<T> items(View root, Class<T> cls) {
        // Every BaseQuickAdapter list under root adds its data, and the walk still goes on into
        // the list's own children, so items of lists nested in rows are included after their
        // parent's items.
        List<T> out = new ArrayList<>();
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof BaseQuickAdapter) {
            for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) root).getAdapter()).getData()) {
                // Feed data wraps each item in an ItemHolder; items of other lists are taken as
                // they are.
                Object item = o instanceof ItemHolder ? ((ItemHolder) o).getItem() : o;
                // A list can mix item types, and only those of the asked type are kept.
                if (cls.isInstance(item)) {
                    out.add(cls.cast(item));
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(items(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return out;
    }

    /** Clicks the row of this item in the list under root that holds it. */
    static void click(View root, Object item) {
        // The list is chosen by whether its data contains the item, which compares with equals,
        // not by type.
        RecyclerView list = listOf(root, item);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Adapter positions count header views ahead of the data. Data index 1 under one header
        // becomes position 2.
        int position = adapter.getData().indexOf(item) + adapter.getHeaderLayoutCount();
        // A view holder exists only for a bound row, so the row is scrolled into range first and
        // then polled for until layout binds it.
        list.scrollToPosition(position);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Returns the first list, depth first, whose data holds the item, or null when none does.
     */
    private static RecyclerView listOf(View root, Object item) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) root).getAdapter()).getData().contains(item)) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = listOf(((ViewGroup) root).getChildAt(i), item);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The photo detail screen's page of this photo, once its view exists. */
    private static SkiFieldPhotoDetailFragment pageOf(EveryDatePhotoDetailActivity detail, String photoId) {
        // The pager can hold page fragments whose views are not yet made or are already gone, so
        // only pages with a view count. A page is matched by its detailPhoto's id.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof SkiFieldPhotoDetailFragment && f.getView() != null
                    && photoId.equals(((SkiFieldPhotoDetailFragment) f).detailPhoto.getId())) {
                return (SkiFieldPhotoDetailFragment) f;
            }
        }
        return null;
    }

    /** Lets the screen's requests come back (for checks that something did not happen). */
    static void settle() {
        // The wait's condition ignores the screen and turns true only once 1500 ms of wall time
        // have passed. The screen gets that long to receive late responses before a check asserts
        // that nothing happened.
        long end = System.currentTimeMillis() + 1500;
        TestBackend.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void findSkiResortsFilterThemByRegionAndSeeTheirTickets() {
        // Following the route only records an activity start; open consumes that intent, checks
        // its class and builds the activity.
        ARouter.getInstance().build("/share/skiresorts").navigation();
        DiscoverSkiResortsActivity resorts = open(DiscoverSkiResortsActivity.class);
        View screen = resorts.getWindow().getDecorView();
        // Both resorts must show before filtering, so that one of them disappearing can be
        // attributed to the filter.
        TestBackend.waitFor(() -> shows(screen, "北山滑雪场") && shows(screen, "松岭滑雪场"));

        // the region picker lists the server's countries and provinces (1143, asked for beside the
        // resorts: a picker opened before they came stays empty); 河北 keeps its one resort
        SkiTicketListFragment list = (SkiTicketListFragment) resorts.getSupportFragmentManager().findFragmentById(R.id.container);
        TestBackend.waitFor(() -> list.viewModel.getCountryCities().getValue() != null);
        // This check box opens the region picker, which lists the regions loaded above.
        screen.findViewById(R.id.first_check_box).performClick();
        TestBackend.waitFor(() -> shows(screen, "河北"));
        tap(screen, "河北");
        // The list refreshes asynchronously, so the wait is for the filtered-out resort to go; the
        // assertion on the kept resort comes after it.
        TestBackend.waitFor(() -> !shows(screen, "北山滑雪场"));
        assertTrue(shows(screen, "松岭滑雪场"));

        // a resort opens its circle page with a resort's tabs: tickets (1120) and camps of the resort
        tap(screen, "松岭滑雪场");
        // Tapping the resort only records the start of the circle page; the tag in the intent
        // carries the resort name with a leading "!".
        Intent intent = nextStartedActivity();
        assertEquals("!松岭滑雪场", ((CircleTagDat) intent.getParcelableExtra("tagDat")).getTag());
        // Robolectric records started activities without launching them, so the circle page is
        // built from the recorded intent.
        CircleHomeActivity circle = Robolectric.buildActivity(CircleHomeActivity.class, intent).setup().get();
        View page = circle.getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(page, circle.getString(R.string.share_show_ticket_content)));
        tap(page, circle.getString(R.string.share_show_ticket_content));
        TestBackend.waitFor(() -> shows(page, "两日票") && shows(page, "全天票"));
        tap(page, circle.getString(R.string.share_show_activity_content));
        TestBackend.waitFor(() -> shows(page, "松岭刻滑进阶营"));
    }

    @Test
    public void searchTicketsByNameKeepsTheWordsAndSaysWhenNothingMatches() {
        ARouter.getInstance().build("/share/searchticket").navigation();
        SearchTicketListActivity search = open(SearchTicketListActivity.class);
        View screen = search.getWindow().getDecorView();
        // Setting the text and then sending the search IME action imitates typing a word and
        // pressing the keyboard's search key.
        first(screen, EditText.class).setText("长白");
        first(screen, EditText.class).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> shows(screen, "长白雪谷"));
        // This negative check holds only because the wait above has already seen the results
        // arrive.
        assertFalse(shows(screen, "北山滑雪场"));

        first(screen, EditText.class).setText("珠峰");
        first(screen, EditText.class).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> shows(screen, search.getString(R.string.common_no_search_ski_field)));
        // The first screen is finished before the route is followed again, so the second visit
        // opens as a fresh activity.
        search.finish();

        // the words searched come back as history tags on the next visit
        ARouter.getInstance().build("/share/searchticket").navigation();
        // There is no wait here: the history tags must already be on screen once the new activity
        // is set up.
        View again = open(SearchTicketListActivity.class).getWindow().getDecorView();
        assertTrue(shows(again, "长白"));
        assertTrue(shows(again, "珠峰"));
    }

    @Test
    public void browseSkiActivitiesByFilterAndOpenACamp() throws Exception {
        ARouter.getInstance().build("/share/activity").navigation();
        View screen = open(DiscoverActivityActivity.class).getWindow().getDecorView();
        // The wait covers both a listed activity and a category tab, so the tap below finds a
        // laid-out tab.
        TestBackend.waitFor(() -> shows(screen, "北山周末入门营") && shows(screen, "训练营"));
        assertTrue(shows(screen, "长白粉雪之旅"));

        tap(screen, "滑雪旅行");
        // The checks look only at the current page, because the pager's other pages still hold the
        // unfiltered list.
        TestBackend.waitFor(() -> !shows(page(screen), "北山周末入门营")
                && shows(page(screen), "长白粉雪之旅"));

        tap(page(screen), "长白粉雪之旅");
        // The camp opens a web screen, and the page at its url is read straight from the server to
        // confirm it shows that camp.
        String url = nextStartedActivity().getStringExtra("url");
        assertTrue(fetch(url).contains("长白粉雪之旅"));
    }

    @Test
    public void aResortsCampsAndTheActivityAndInsuranceTabs() {
        // For this route, navigation() returns the fragment itself, and host attaches it to a
        // plain activity.
        View camps = host((Fragment) ARouter.getInstance().build("/share/camplist")
                .withString("tag", "!松岭滑雪场").navigation());
        TestBackend.waitFor(() -> shows(camps, "松岭刻滑进阶营"));
        assertFalse(shows(camps, "北山周末入门营"));

        ARouter.getInstance().build("/share/activityandinsurance").navigation();
        ShareActivityInsuranceActivity both = open(ShareActivityInsuranceActivity.class);
        View screen = both.getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(screen, "北山周末入门营"));
        // Each tab title comes from the string array, so the check follows that resource's entries
        // rather than fixed text.
        for (String title : both.getResources().getStringArray(R.array.common_activity_insurance)) {
            assertTrue(title, shows(screen, title));
        }
    }

    @Test
    public void browseAResortsPhotosByDayAndHour() {
        View zone = host((Fragment) ARouter.getInstance().build("/share/timezone").navigation());
        // Both resorts' view models must be present before one is picked by name; get() throws if
        // none carries that name.
        TestBackend.waitFor(() -> items(zone, SkiFieldShareViewModel.class).size() == 2);
        SkiFieldShareViewModel field = items(zone, SkiFieldShareViewModel.class).stream()
                .filter(f -> "北山滑雪场".equals(f.formattedName.get())).findFirst().get();
        // The view model's click handler starts the resort's photo screen, which open then
        // consumes.
        field.onPhotosClick(zone);

        View days = open(SkiFieldPhotoActivity.class).getWindow().getDecorView();
        TestBackend.waitFor(() -> items(days, SkiFieldPhotoItemViewModel.class).size() == 2);
        // The second day entry is the one whose intent is checked below: one date and a single
        // hour.
        SkiFieldPhotoItemViewModel day = items(days, SkiFieldPhotoItemViewModel.class).get(1);
        click(days, day);
        Intent everyDay = nextStartedActivity();
        assertEquals("2025-12-27", everyDay.getStringExtra("photoDate"));
        assertEquals(Collections.singletonList("19"), everyDay.getStringArrayListExtra("photoHours"));

        // The per-day photo screen is built from the intent the day click recorded.
        View photos = Robolectric.buildActivity(SkiFieldEveryDatePhotoActivity.class, everyDay).setup().get().getWindow().getDecorView();
        TestBackend.waitFor(() -> items(photos, PhotoDetailViewModel.class).size() == 2 && shows(photos, "19:00"));
        // the filters offer the colours, boards and photographers of that day's photos (1201)
        TestBackend.waitFor(() -> items(photos, ColorFilterViewModel.class).size() == 4);
        List<String> filters = new ArrayList<>();
        for (ColorFilterViewModel f : items(photos, ColorFilterViewModel.class)) {
            filters.add(f.name.get());
        }
        // The order of the filters is asserted as well as their names.
        assertEquals(Arrays.asList("上衣", "裤子", "单/双板", "摄影师"), filters);
        PhotoDetailViewModel photo = items(photos, PhotoDetailViewModel.class).get(0);
        click(photos, photo);
        // The photo click starts the detail screen with that photo's id as an extra.
        assertEquals(photo.getId(), nextStartedActivity().getStringExtra("photoId"));
    }

    @Test
    public void orderPhotosWhichStayUnpaidAndFindThemAmongMine() throws Exception {
        // The selection manager is a process-wide singleton, so choices left by an earlier test
        // are cleared first.
        PhotoSelectionManager.getInstance().reset();
        // A photo id is fetched from the server up front, so the detail screen opens on a photo
        // known to exist.
        String photoId = backend.post("go.php", "a", "1191", "snowField", "北山滑雪场", "ymdh", "2025-12-28")
                .getAsJsonArray("dat").get(0).getAsJsonObject().get("id").getAsString();
        ARouter.getInstance().build("/share/skifieldphotodetailactivity").withString("photoId", photoId).navigation();
        EveryDatePhotoDetailActivity detail = open(EveryDatePhotoDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        // The wait is for that photo's own page to have its view, because its check boxes are
        // clicked below.
        TestBackend.waitFor(() -> pageOf(detail, photoId) != null);
        // with nothing chosen, ordering sends nothing
        detail.viewModel.submitSelectedPhotos(screen);
        settle();
        // peekNextStartedActivity leaves the queue as it is; null means the empty submit started
        // nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // requireView cannot throw here, because pageOf only returns a page whose view exists.
        View page = pageOf(detail, photoId).requireView();
        page.findViewById(R.id.select_check_box).performClick();
        // Once the photo is selected, its price shows, which confirms the selection took hold
        // before favouriting and submitting.
        TestBackend.waitFor(() -> shows(screen, "￥15"));
        page.findViewById(R.id.favorite_check_box).performClick();

        detail.viewModel.submitSelectedPhotos(screen);
        // Submitting opens a web pay page; its content, read from the server, must show the order
        // as awaiting payment.
        String payUrl = nextStartedActivity().getStringExtra("url");
        assertTrue(fetch(payUrl).contains("待支付"));

        // unpaid, the photo is not among my bought ones; it is among my favourites
        ARouter.getInstance().build("/share/hadbuyphotoactivity").navigation();
        View mine = open(PersonHadBuyPhotoActivity.class).getWindow().getDecorView();
        // Exactly one photo is expected, and it must be the one just ordered.
        TestBackend.waitFor(() -> items(mine, PhotoDetailViewModel.class).size() == 1);
        assertEquals(photoId, items(mine, PhotoDetailViewModel.class).get(0).getId());
    }

    @Test
    public void aPhotoEventsDetails() {
        ARouter.getInstance().build("/share/timezonedetail").withString("skiFieldName", "北山夜场挑战赛").navigation();
        View match = open(PhotoSkiMatchDetailActivity.class).getWindow().getDecorView();
        // The event's name passed in the route must appear on its detail screen, together with its
        // photo listing.
        TestBackend.waitFor(() -> shows(match, "北山夜场挑战赛"));
        assertTrue(shows(match, "夜场计时赛摄影"));
    }
}
