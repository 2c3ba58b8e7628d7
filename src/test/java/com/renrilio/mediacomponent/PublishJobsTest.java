/*
 * Robolectric tests for choosing what to publish, picking media, publishing posts into circles,
 * viewing a published tagged photo, and rating a ski area, each against a fresh TestBackend. A
 * test opens a screen by ARouter route, starts each child from the next started intent, and
 * returns child results to the parent by hand with receiveResult. Every publish tap follows
 * MediaTestSupport.pause and then onPermissionClick. uploadQueuedPost then runs the queued upload
 * and returns the feed as JSON text, so the published fields are checked by substring. The refusal
 * tests instead check for a toast, for nothing being started, and for an unchanged feed.
 */
package com.renrilio.mediacomponent;

import static com.renrilio.mediacomponent.MediaTestSupport.app;
import static com.renrilio.mediacomponent.MediaTestSupport.latestToast;
import static com.renrilio.mediacomponent.MediaTestSupport.nextStarted;
import static com.renrilio.mediacomponent.MediaTestSupport.open;
import static com.renrilio.mediacomponent.MediaTestSupport.png;
import static com.renrilio.mediacomponent.MediaTestSupport.start;
import static com.renrilio.mediacomponent.MediaTestSupport.rowShowing;
import static com.renrilio.mediacomponent.MediaTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.share.TagBean;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.google.gson.JsonObject;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.mediacomponent.ui.activity.CustomMediaPickerActivity;
import com.renrilio.mediacomponent.ui.activity.PublishArticleActivity;
import com.renrilio.mediacomponent.ui.activity.PublishChoiceActivity;
import com.renrilio.mediacomponent.ui.activity.PublishPhotoVideoActivity;
import com.renrilio.mediacomponent.ui.activity.PhotoTagActivity;
import com.renrilio.mediacomponent.ui.activity.SelectCommentAreaActivity;
import com.renrilio.mediacomponent.ui.activity.SelectPublishGroupActivity;
import com.renrilio.mediacomponent.ui.fragment.SelectPublishGroupFragment;
import com.renrilio.mediacomponent.ui.fragment.ShowPhotoTagFragment;
import com.renrilio.stubserver.TestBackend;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.model.SelectedItemCollection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Choose what to publish, pick media, publish a post in a circle; the tagged-photo viewer on a
 * published post; rating and commenting on a ski area.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    /**
     * Started fresh in setUp and stopped in tearDown; every request of a test goes to it.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MediaTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Runs after a failed test too, so no backend is left running into the next test.
        backend.stop();
    }

    private PublishChoiceActivity openChoice() {
        // Opens the publish choice screen that most tests begin from.
        return open(ARouter.getInstance().build("/media/choicepublish"), PublishChoiceActivity.class);
    }

    @Test
    public void choosingWhatToPublishOpensThePickerTheArticleEditorOrTheAreaComment() {
        PublishChoiceActivity choice = openChoice();
        // Despite its name, mCopyLayout opens the media picker.
        choice.binding.mCopyLayout.performClick();
        Intent picker = nextStarted();
        assertEquals(CustomMediaPickerActivity.class.getName(), picker.getComponent().getClassName());
        // mediaType must be 3; the default 0 ensures a missing extra fails the check.
        assertEquals(3, picker.getIntExtra("mediaType", 0));

        choice.binding.mArticleLayout.performClick();
        // Despite its name, mArticleLayout opens the ski-area comment screen.
        assertEquals(SelectCommentAreaActivity.class.getName(), nextStarted().getComponent().getClassName());

        choice.binding.mSwitchLayout.performClick();
        // Despite its name, mSwitchLayout opens the article editor.
        assertEquals(PublishArticleActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After opening the article editor, the choice screen is finishing.
        assertTrue(choice.isFinishing());
    }

    @Test
    public void pickerRefusesAVideoUnderFourSecondsAndReturnsPickedPhotos() {
        PublishChoiceActivity choice = openChoice();
        choice.binding.mCopyLayout.performClick();
        CustomMediaPickerActivity picker = start(nextStarted(), CustomMediaPickerActivity.class);
        // The picker's live selection; overwriting it stands in for tapping items in the gallery.
        SelectedItemCollection picked = picker.provideSelectedItemCollection();

        // A Matisse Item with id 7, type video/mp4, size 40 000 and duration 2 500 ms, under the
        // four-second minimum.
        picked.overwrite(new ArrayList<>(Collections.singletonList(new Item(7, "video/mp4", 40_000, 2_500))),
                SelectedItemCollection.COLLECTION_VIDEO);
        // The title view serves as the picker's confirm button.
        picker.binding.mTitleView.performClick();
        TestBackend.waitFor(() -> latestToast() != null);
        assertEquals(picker.getString(R.string.media_video_too_short), latestToast());
        // The refused video keeps the picker open.
        assertFalse(picker.isFinishing());

        // Two images replace the video in the image collection.
        picked.overwrite(new ArrayList<>(java.util.Arrays.asList(new Item(8, "image/png", 900, 0),
                new Item(9, "image/jpeg", 800, 0))), SelectedItemCollection.COLLECTION_IMAGE);
        // onUpdate refreshes the title, which does not change when the collection is overwritten
        // directly.
        picker.onUpdate();
        // The title is media_complate_picked filled with the count 2 and 9.
        assertEquals(picker.getString(R.string.media_complate_picked, 2, 9), picker.binding.mTitleView.getText().toString());
        picker.binding.mTitleView.performClick();
        TestBackend.waitFor(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // Both picked images are returned under EXTRA_RESULT_SELECTION.
        assertEquals(2, result.getParcelableArrayListExtra(CustomMediaPickerActivity.EXTRA_RESULT_SELECTION).size());
        // A result made only of photos carries no video duration extra.
        assertFalse(result.hasExtra(CustomMediaPickerActivity.EXTRA_RESULT_VIDEO_DURTION));
    }

    /**
     * A post in a circle is uploaded (file token 2020/2600, the upload stand-in) and published
     * (2000) by MediaUploadService. Here the circle comes with the post, as the circle's own page
     * passes it; without one the circle picker opens (below).
     */
    @Test
    public void aPhotoPostInACircleIsUploadedPublishedAndShowsInTheFeed() throws Exception {
        backend.signIn("13800000011", "powder");
        String photo = png("post.png");
        // The circle's name is "Powder hounds", and the tag set next is what the feed stores.
        CircleTagDat circle = new CircleTagDat("", "Powder hounds", "");
        circle.setTag("#Powder hounds");
        // Marks the data as a circle rather than a plain tag.
        circle.setCircle(true);
        PublishPhotoVideoActivity publish = open(ARouter.getInstance().build("/media/publish")
                .withParcelable("tagDat", circle)
                .withString("imageResource", JsonUtils.toJson(Collections.singletonList(new ImageResource(photo)))),
                PublishPhotoVideoActivity.class);
        // The feed's video_title is taken from this description.
        publish.binding.descriptionEdit.setText("First run of the day");
        MediaTestSupport.pause();
        // onPermissionClick with the title view is the publish tap; with a circle given, the
        // screen finishes without asking for one.
        publish.viewModel.onPermissionClick(publish.binding.titleView);
        // Publishing only queues the post, and the upload runs in the next step.
        TestBackend.waitFor(publish::isFinishing);

        String feed = uploadQueuedPost();
        assertTrue(feed.contains("\"video_title\":\"First run of the day\""));
        // The ending "\"]" means the stored photo name, ending "_post.png", is the last entry of a
        // JSON array.
        assertTrue(feed.contains("_post.png\"]"));
        assertTrue(feed.contains("\"tag\":\"#Powder hounds\""));
    }

    /** A photo picked to replace the first photo of a post takes its place; it is not added. */
    @Test
    public void aPickedPhotoReplacesTheChosenPhoto() throws Exception {
        PublishPhotoVideoActivity publish = open(ARouter.getInstance().build("/media/publish")
                .withString("imageResource", JsonUtils.toJson(java.util.Arrays.asList(new ImageResource(png("first.png")),
                        new ImageResource(png("second.png"))))), PublishPhotoVideoActivity.class);
        // Marks photo 0 as the one the next picker result replaces.
        publish.replaceMediaItem(0);
        // The picker result carries only the path list, holding third.png.
        Intent picked = new Intent().putStringArrayListExtra(CustomMediaPickerActivity.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Collections.singletonList(png("third.png"))));
        shadowOf(publish).receiveResult(new Intent(publish, CustomMediaPickerActivity.class), Activity.RESULT_OK, picked);
        // The wait ends when photo 0 changes or the list grows, so a wrongly added photo fails the
        // size check below instead of timing out.
        TestBackend.waitFor(() -> !publish.viewModel.getImages().getValue().get(0).getPublishUri().endsWith("first.png")
                || publish.viewModel.getImages().getValue().size() > 2);
        assertEquals(2, publish.viewModel.getImages().getValue().size());
        // The second photo is left in place.
        assertTrue(publish.viewModel.getImages().getValue().get(1).getPublishUri().endsWith("second.png"));
    }

    private String uploadQueuedPost() {
        // Delegates to MediaTestSupport with this test's backend.
        return MediaTestSupport.uploadQueuedPost(backend);
    }

    /** Publishes a photo post without a circle, which opens the circle picker, and returns the picker. */
    private SelectPublishGroupActivity publishWithoutACircle(String text) throws Exception {
        // No tagDat is passed, so the publish tap opens the circle picker instead of finishing.
        PublishPhotoVideoActivity publish = open(ARouter.getInstance().build("/media/publish")
                .withString("imageResource", JsonUtils.toJson(Collections.singletonList(new ImageResource(png("carve.png"))))),
                PublishPhotoVideoActivity.class);
        publish.binding.descriptionEdit.setText(text);
        MediaTestSupport.pause();
        publish.viewModel.onPermissionClick(publish.binding.titleView);
        // The publish screen is not finished here; the picker is what publishes.
        return start(nextStarted(), SelectPublishGroupActivity.class);
    }

    @Test
    public void aPostWithoutACircleGoesToTheCirclePickerAndIsPublishedInTheChosenCircle() throws Exception {
        backend.signIn("13800000013", "carver");
        SelectPublishGroupActivity picker = publishWithoutACircle("Edges all the way down");
        SelectPublishGroupFragment circles = (SelectPublishGroupFragment) picker.getSupportFragmentManager()
                .findFragmentById(R.id.content_layout);
        // Choosing the "刻滑" circle makes its tag the post's tag.
        tapRow(circles.mRecycleView, "刻滑");
        MediaTestSupport.pause();
        // titleText confirms, and publishing from the picker starts the app's NewMainActivity.
        picker.binding.titleText.performClick();
        assertEquals("com.renrilio.android.ui.activity.NewMainActivity", nextStarted().getComponent().getClassName());

        String feed = uploadQueuedPost();
        assertTrue(feed.contains("\"video_title\":\"Edges all the way down\""));
        // The tag comes from the circle chosen in the picker.
        assertTrue(feed.contains("\"tag\":\"#刻滑\""));
    }

    @Test
    public void withNoCircleChosenThePickerAsksThenPublishesInTheDefaultCircle() throws Exception {
        backend.signIn("13800000016", "undecided");
        SelectPublishGroupActivity picker = publishWithoutACircle("No circle for this one");
        // Waits only until the circle list has loaded; no circle is tapped.
        rowShowing(((SelectPublishGroupFragment) picker.getSupportFragmentManager().findFragmentById(R.id.content_layout))
                .mRecycleView, "刻滑");
        MediaTestSupport.pause();
        // Confirming with no circle chosen brings up a dialog instead of publishing at once.
        picker.binding.titleText.performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's text is common_circle_publish_default, read from the base module's
        // resources.
        assertTrue(MediaTestSupport.shows(ask.getWindow().getDecorView(),
                picker.getString(com.renrilio.goskibase.R.string.common_circle_publish_default)));
        // Even tv_cancel goes ahead and publishes, in the default circle checked below.
        ask.findViewById(R.id.tv_cancel).performClick();

        assertTrue(uploadQueuedPost().contains("\"tag\":\"#RENRILIO雪友\""));
    }

    /** From the publish choice, opens the ski-area comment screen and taps an area of its list. */
    private SelectCommentAreaActivity pickAreaToRate(PublishChoiceActivity choice, String area) {
        // mArticleLayout leads to the comment screen, as the first test shows.
        choice.binding.mArticleLayout.performClick();
        SelectCommentAreaActivity screen = start(nextStarted(), SelectCommentAreaActivity.class);
        // The area list can only be tapped once the comment data has loaded.
        TestBackend.waitFor(() -> screen.viewModel.getCommentData().getValue() != null);
        ShowPhotoTagFragment areas = (ShowPhotoTagFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        tapRow(areas.mRecycleView, area);
        // Tapping an area opens the rating dialog, and the helper returns once that dialog is
        // showing.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    /** Touches the last star of a rating row. */
    private static void giveFiveStars(View ratingRow) {
        View stars = ratingRow.findViewById(R.id.skiAreaCommentStart);
        // x is the last pixel column of the stars, for example 199 for a width of 200; it is
        // clamped at 0 so an unmeasured view still gets a touch.
        float x = Math.max(stars.getWidth() - 1, 0);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point and time make a tap at the far end of the stars, at y 1.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void aRatedSkiAreaCommentIsPublishedWithItsScores() throws Exception {
        backend.signIn("13800000014", "reviewer");
        PublishChoiceActivity choice = openChoice();
        SelectCommentAreaActivity screen = pickAreaToRate(choice, "北山滑雪场");
        Dialog rating = ShadowDialog.getLatestDialog();
        ViewGroup rows = rating.findViewById(R.id.rating_bar_layout);
        // Every rating row gets five stars, since leaving any row unrated is refused, as the next
        // test shows.
        for (int i = 0; i < rows.getChildCount(); i++) {
            giveFiveStars(rows.getChildAt(i));
        }
        ((ViewGroup) rating.findViewById(R.id.fit_people_layout)).getChildAt(1).performClick();
        // tv_sure submits the rating and finishes the comment screen.
        rating.findViewById(R.id.tv_sure).performClick();
        TestBackend.waitFor(screen::isFinishing);

        // The choice screen receives the rating and then opens the publish screen.
        shadowOf(choice).receiveResult(new Intent(choice, SelectCommentAreaActivity.class), Activity.RESULT_OK,
                shadowOf(screen).getResultIntent());
        PublishPhotoVideoActivity publish = start(nextStarted(), PublishPhotoVideoActivity.class);
        // For an area comment the text goes in inputEdit, not descriptionEdit.
        publish.binding.inputEdit.setText("Groomed pistes at night and short lift queues.");
        MediaTestSupport.pause();
        publish.viewModel.onPermissionClick(publish.binding.titleView);
        TestBackend.waitFor(publish::isFinishing);

        String feed = uploadQueuedPost();
        assertTrue(feed.contains("\"snowFieldName\":\"北山滑雪场\""));
        // The stored scores are 5 for snow and service, the two fields written next to each other.
        assertTrue(feed.contains("\"snow\":5,\"service\":5"));
        assertTrue(feed.contains("Groomed pistes at night"));
    }

    @Test
    public void anAreaRatingWithAnItemLeftUnratedIsRefused() {
        SelectCommentAreaActivity screen = pickAreaToRate(openChoice(), "北山滑雪场");
        Dialog rating = ShadowDialog.getLatestDialog();
        // Only the first row is rated, so at least one item remains unscored.
        giveFiveStars(((ViewGroup) rating.findViewById(R.id.rating_bar_layout)).getChildAt(0));
        ((ViewGroup) rating.findViewById(R.id.fit_people_layout)).getChildAt(0).performClick();
        rating.findViewById(R.id.tv_sure).performClick();
        TestBackend.waitFor(() -> latestToast() != null);
        // The toast is media_score_name_null naming "雪质" as the item left unscored.
        assertEquals(screen.getString(R.string.media_score_name_null, "雪质"), latestToast());
        // The dialog stays open and the screen keeps running, so nothing is submitted.
        assertTrue(rating.isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPublishedPhotoIsViewedWithItsTags() throws Exception {
        backend.signIn("13800000015", "shutter");
        ImageResource tagged = new ImageResource(png("tagged.png"));
        // One tag, "#刻滑", placed at x and y 0.5 on the first photo.
        TagBean tag = new TagBean("#刻滑", 0);
        tag.setX(0.5);
        tag.setY(0.5);
        tagged.setTagBeans(new ArrayList<>(Collections.singletonList(tag)));
        // The circle matches the photo's tag text.
        CircleTagDat circle = new CircleTagDat("", "刻滑", "");
        circle.setTag("#刻滑");
        circle.setCircle(true);
        PublishPhotoVideoActivity publish = open(ARouter.getInstance().build("/media/publish").withParcelable("tagDat", circle)
                .withString("imageResource", JsonUtils.toJson(java.util.Arrays.asList(tagged, new ImageResource(png("plain.png"))))),
                PublishPhotoVideoActivity.class);
        MediaTestSupport.pause();
        publish.viewModel.onPermissionClick(publish.binding.titleView);
        TestBackend.waitFor(publish::isFinishing);
        uploadQueuedPost();

        JsonObject post = null;
        // Reads action "2019"; the last entry carrying an sdat object is kept as the published
        // post.
        for (com.google.gson.JsonElement item : backend.post("go.php", "a", "2019").getAsJsonArray("dat")) {
            if (item.getAsJsonObject().has("sdat")) {
                post = item.getAsJsonObject().getAsJsonObject("sdat");
            }
        }
        // Turns the post's JSON back into the ShareDat the viewer route takes.
        ShareDat shareDat = JsonUtils.fromJson(post.toString(), ShareDat.class);
        PhotoTagActivity viewer = open(ARouter.getInstance().build("/media/showtagphoto").withParcelable("shareDat", shareDat),
                PhotoTagActivity.class);
        // The counter reads "1/2" because the post has two photos.
        assertTrue(MediaTestSupport.shows(viewer.binding.getRoot(), "1/2"));
        // The view is read once, before the wait; if page 0 had no view yet, the wait would keep
        // seeing null and never pass.
        View firstPage = ((TabFragmentAdapter) viewer.binding.viewPager.getAdapter()).getItem(0).getView();
        TestBackend.waitFor(() -> firstPage != null && MediaTestSupport.shows(firstPage, "刻滑"));
        // Moving to the second page updates the counter to 2/2.
        viewer.binding.viewPager.setCurrentItem(1);
        TestBackend.waitFor(() -> MediaTestSupport.shows(viewer.binding.getRoot(), "2/2"));
    }

    private String feed() {
        // Delegates to MediaTestSupport with this test's backend.
        return MediaTestSupport.feed(backend);
    }

    @Test
    public void aPostWithoutPicturesIsRefused() throws Exception {
        backend.signIn("13800000012", "empty");
        // No imageResource is passed, so the post has no pictures.
        PublishPhotoVideoActivity publish = open(ARouter.getInstance().build("/media/publish"), PublishPhotoVideoActivity.class);
        MediaTestSupport.pause();
        publish.viewModel.onPermissionClick(publish.binding.titleView);
        TestBackend.waitFor(() -> latestToast() != null);
        // The toast is media_media_content_null.
        assertEquals(publish.getString(R.string.media_media_content_null), latestToast());
        // Nothing is started and, below, the feed holds no post with a uid.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertFalse(feed().contains("\"uid\""));
    }

    @Test
    public void pickingNothingPublishesNothing() {
        PublishChoiceActivity choice = openChoice();
        choice.binding.mCopyLayout.performClick();
        CustomMediaPickerActivity picker = start(nextStarted(), CustomMediaPickerActivity.class);
        // With nothing picked, the confirm title is disabled.
        assertFalse(picker.binding.mTitleView.isEnabled());
        picker.onBackPressed();
        // Leaving with back answers RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        // The cancel reaches the choice screen with null data, as a cancelled pick would.
        shadowOf(choice).receiveResult(new Intent(choice, CustomMediaPickerActivity.class), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(app()).peekNextStartedActivity());
        // After the cancel, the choice screen opens nothing and stays open.
        assertFalse(choice.isFinishing());
    }
}
