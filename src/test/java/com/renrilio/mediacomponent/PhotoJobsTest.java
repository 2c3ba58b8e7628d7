/*
 * Robolectric tests that drive the photo screens end to end against a TestBackend that is started
 * before each test and stopped after it. Each test opens a screen through an ARouter route and
 * triggers the step that launches a child screen. It starts that child from the intent recorded as
 * next started, acts on it, then hands the child's result intent back to the parent with
 * receiveResult, because Robolectric only records activity starts and results and never returns
 * them by itself. Assertions check the result codes and extras that screens hand back and what the
 * parent shows afterwards. Loading and finishing happen asynchronously, so every check that
 * depends on them goes through TestBackend.waitFor.
 */
package com.renrilio.mediacomponent;

import static com.renrilio.mediacomponent.MediaTestSupport.app;
import static com.renrilio.mediacomponent.MediaTestSupport.latestToast;
import static com.renrilio.mediacomponent.MediaTestSupport.nextStarted;
import static com.renrilio.mediacomponent.MediaTestSupport.open;
import static com.renrilio.mediacomponent.MediaTestSupport.png;
import static com.renrilio.mediacomponent.MediaTestSupport.rowShowing;
import static com.renrilio.mediacomponent.MediaTestSupport.shows;
import static com.renrilio.mediacomponent.MediaTestSupport.start;
import static com.renrilio.mediacomponent.MediaTestSupport.tapRow;
import static com.renrilio.mediacomponent.MediaTestSupport.typeInto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.mediacomponent.ui.activity.CropPhotoActivity;
import com.renrilio.mediacomponent.ui.activity.PhotoCropActivity;
import com.renrilio.mediacomponent.ui.activity.PhotoEditActivity;
import com.renrilio.mediacomponent.ui.activity.PhotoThemeActivity;
import com.renrilio.mediacomponent.ui.activity.PublishPhotoVideoActivity;
import com.renrilio.mediacomponent.ui.activity.PublishTextActivity;
import com.renrilio.mediacomponent.ui.activity.SearchCaredPersonActivity;
import com.renrilio.mediacomponent.ui.activity.SelectWeatherAreaActivity;
import com.renrilio.mediacomponent.ui.activity.ShowPhotoTagActivity;
import com.renrilio.mediacomponent.ui.fragment.SearchCaredPersonFragment;
import com.renrilio.mediacomponent.ui.fragment.SelectPhotoThemeFragment;
import com.renrilio.mediacomponent.ui.fragment.ShowPhotoTagFragment;
import com.renrilio.stubserver.TestBackend;
import com.yalantis.ucrop.view.UCropView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Edit, tag and crop photos, tag friends, pick weather areas and a photo theme, crop an avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    /**
     * Shared by the helpers and tests of one run; every sign-in and request in a test goes to this
     * instance.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend before every test, so no test sees users or posts made by another.
        backend = MediaTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // JUnit runs this after failing tests too, so the backend is stopped even when an
        // assertion fails.
        backend.stop();
    }

    /** Opens the photo editor as the publish screen does, on one photo. */
    private PhotoEditActivity openEditor(String photo) {
        // The resources extra is a JSON list holding exactly one ImageResource, and position 0
        // selects it, so the editor's counter reads 1/1.
        return open(ARouter.getInstance().build("/media/editphoto")
                .withString("resources", JsonUtils.toJson(Collections.singletonList(new ImageResource(photo))))
                .withInt("position", 0), PhotoEditActivity.class);
    }

    /** Takes the editor's next step and returns the photos it hands back. */
    private static ArrayList<ImageResource> finishEditing(PhotoEditActivity edit) {
        // In this editor, onFilterClick is the handler that ends editing and returns the photos;
        // the null stands for the clicked view, which the test does not have.
        edit.viewModel.onFilterClick(null);
        // The result intent is only set once the screen is finishing, so reading it earlier could
        // see nothing.
        TestBackend.waitFor(edit::isFinishing);
        // Any code other than RESULT_OK means the list read next is not the editor's answer.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        return shadowOf(edit).getResultIntent().getParcelableArrayListExtra("resources");
    }

    @Test
    public void aTagFoundBySearchIsAddedToTheEditedPhoto() throws Exception {
        // The tag search below runs against the backend as this signed-in user.
        backend.signIn("13800000041", "tagger");
        PhotoEditActivity edit = openEditor(png("slope.png"));
        // The counter is the position plus one over the number of photos: 0 and 1 photo give 1/1.
        assertEquals("1/1", edit.binding.nextText.getText().toString());
        // Despite its name, onCropClick opens the tag search, which is what the next line starts.
        edit.viewModel.onCropClick(null);
        ShowPhotoTagActivity search = start(nextStarted(), ShowPhotoTagActivity.class);
        // The search screen's pager holds the tab fragments; item 0 is the tag list that the typed
        // text filters.
        ShowPhotoTagFragment tags = (ShowPhotoTagFragment) ((TabFragmentAdapter) search.binding.viewPager.getAdapter()).getItem(0);
        // The fragment's list stays null until its view exists, and typing before then would leave
        // nothing to filter or tap.
        TestBackend.waitFor(() -> tags.mRecycleView != null);
        // A single character is enough to bring up the "刻滑" row that is tapped next; tapping it
        // finishes the search with that tag as its result.
        typeInto(search.binding.searchLayout, "刻");
        tapRow(tags.mRecycleView, "刻滑");
        TestBackend.waitFor(search::isFinishing);

        // Delivers the search's result to the editor as though the search had returned on its own;
        // the request intent only names the source screen.
        shadowOf(edit).receiveResult(new Intent(edit, ShowPhotoTagActivity.class), Activity.RESULT_OK,
                shadowOf(search).getResultIntent());
        // The editor has one photo, so index 0 is the photo that received the tag.
        ImageResource tagged = finishEditing(edit).get(0);
        assertEquals(1, tagged.getTagBeans().size());
        assertEquals("刻滑", tagged.getTagBeans().get(0).getTag());
    }

    /** uCrop places and cuts the image with Matrix and Bitmap, which need the real graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCroppedPhotoReplacesTheEditedOne() throws Exception {
        // The photo is wide, so the crop screen has something to cut away.
        PhotoEditActivity edit = openEditor(png("wide.png"));
        // Despite its name, onRotateClick opens PhotoCropActivity, the crop screen started on the
        // next line.
        edit.viewModel.onRotateClick(null);
        PhotoCropActivity crop = start(nextStarted(), PhotoCropActivity.class);
        // The crop view loads its image asynchronously; confirming before the drawable is set
        // would leave nothing to crop.
        TestBackend.waitFor(() -> crop.binding.cropView.getCropImageView().getDrawable() != null);
        crop.viewModel.onConfirmClick(null);
        TestBackend.waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // resultUrl holds the file path of the cropped image, not a content Uri.
        String cropped = shadowOf(crop).getResultIntent().getStringExtra("resultUrl");
        // Decoding the file proves a real image was written; a missing or empty file would make
        // decodeFile return null and fail this line.
        assertTrue(BitmapFactory.decodeFile(cropped).getWidth() > 0);

        // Hands the crop result back to the editor in the same way the tag result is handed back
        // above.
        shadowOf(edit).receiveResult(new Intent(edit, PhotoCropActivity.class), Activity.RESULT_OK,
                shadowOf(crop).getResultIntent());
        // The edited photo's publish URI becomes the cropped file's path, so the crop replaces the
        // original rather than sitting beside it.
        assertEquals(cropped, finishEditing(edit).get(0).getPublishUri());
    }

    @Test
    public void friendsFoundBySearchAreMentionedInTheText() throws Exception {
        // signIn returns the JSON reply; each user's uid sits in its "user" object.
        long alice = backend.signIn("13800000042", "alice").getAsJsonObject("user").get("uid").getAsLong();
        long bob = backend.signIn("13800000043", "bob").getAsJsonObject("user").get("uid").getAsLong();
        // Only this third user's token is kept, because the request below is made as that user.
        String me = backend.signIn("13800000044", "writer").get("token").getAsString();
        // Posts action "1013" with op "1" and a tag of "@" followed by each uid, comma separated;
        // after this call the friend search lists both users.
        backend.post("go.php", "a", "1013", "token", me, "op", "1", "tag", "@" + alice + ",@" + bob);

        // The text screen starts with "Look" already in its box, and the mention is expected to be
        // appended to it.
        PublishTextActivity input = open(ARouter.getInstance().build("/media/userInput").withString("content", "Look"),
                PublishTextActivity.class);
        // In this screen, onCloseClick opens the friend search that the next line starts.
        input.viewModel.onCloseClick(null);
        SearchCaredPersonActivity people = start(nextStarted(), SearchCaredPersonActivity.class);
        // The friend list fragment is placed in content_layout rather than in a pager.
        SearchCaredPersonFragment friends = (SearchCaredPersonFragment) people.getSupportFragmentManager()
                .findFragmentById(R.id.content_layout);
        // Before any filter is typed, both friends are listed.
        rowShowing(friends.mRecycleView, "bob");
        // Typing "ali" filters the list, and the tap that follows picks alice.
        typeInto(people.binding.searchLayout, "ali");
        tapRow(friends.mRecycleView, "alice");
        // The filter counts as applied once bob's row is gone; the test waits for that before
        // leaving the screen.
        TestBackend.waitFor(() -> !shows(friends.mRecycleView, "bob"));
        // The picked friend is returned when leaving with back, not when the row is tapped.
        people.onBackPressed();

        // The search's own result code is passed on as it is, so the text screen decides what to
        // do with it.
        shadowOf(input).receiveResult(new Intent(input, SearchCaredPersonActivity.class), shadowOf(people).getResultCode(),
                shadowOf(people).getResultIntent());
        // The mention is appended straight after the existing text as "@" plus the name and one
        // trailing space.
        assertEquals("Look@alice ", input.binding.editText.getText().toString());
    }

    @Test
    public void weatherAreasArePickedUpToTheAllowedNumber() throws Exception {
        backend.signIn("13800000045", "forecaster");
        // select_num is passed as the string "1" and caps the picks at one area.
        SelectWeatherAreaActivity weather = open(ARouter.getInstance().build("/media/weather").withString("select_num", "1"),
                SelectWeatherAreaActivity.class);
        ShowPhotoTagFragment areas = (ShowPhotoTagFragment) weather.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        // The first check stays within the limit of one.
        rowShowing(areas.mRecycleView, "北山滑雪场").findViewById(R.id.check_box).performClick();
        // The second area would exceed the limit, so its box is kept to check afterwards.
        android.widget.CheckBox second = rowShowing(areas.mRecycleView, "松岭滑雪场").findViewById(R.id.check_box);
        second.performClick();
        TestBackend.waitFor(() -> latestToast() != null);
        // The toast is media_over_max_subscribe_count filled with the limit, 1.
        assertEquals(weather.getString(R.string.media_over_max_subscribe_count, 1), latestToast());
        // The refused box is unchecked again, so only the first area remains picked.
        assertFalse(second.isChecked());

        // onWeatherClick confirms the picks and finishes the screen.
        weather.viewModel.onWeatherClick(null);
        TestBackend.waitFor(weather::isFinishing);
        // The screen answers with code 2002, not RESULT_OK, so a caller checking only for
        // RESULT_OK would not see this result.
        assertEquals(2002, shadowOf(weather).getResultCode());
        // tagNames holds only the single accepted area, with the prefix shown; the refused one is
        // absent.
        assertEquals("!北山滑雪场", shadowOf(weather).getResultIntent().getStringExtra("tagNames"));
    }

    @Test
    public void aPickedPhotoThemeIsShownOnThePublishScreen() throws Exception {
        backend.signIn("13800000046", "themer");
        PublishPhotoVideoActivity publish = open(ARouter.getInstance().build("/media/publish"), PublishPhotoVideoActivity.class);
        // Before any theme is picked, the theme's name is not on the publish screen.
        assertFalse(shows(publish.binding.getRoot(), "跳台和道具"));
        // Despite its name, onCameraClick opens the theme picker.
        publish.viewModel.onCameraClick(null);
        PhotoThemeActivity themes = start(nextStarted(), PhotoThemeActivity.class);
        // The theme list fragment is placed in content_layout.
        SelectPhotoThemeFragment list = (SelectPhotoThemeFragment) themes.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        // The row is found by its title "跳台和道具", yet the tag it returns is "#公园", so row text and
        // returned tag differ.
        tapRow(list.mRecycleView, "跳台和道具");
        TestBackend.waitFor(themes::isFinishing);
        assertEquals("#公园", shadowOf(themes).getResultIntent().getStringExtra("tag"));

        shadowOf(publish).receiveResult(new Intent(publish, PhotoThemeActivity.class), Activity.RESULT_OK,
                shadowOf(themes).getResultIntent());
        // After the result arrives, the publish screen shows the returned tag's text without the
        // "#".
        TestBackend.waitFor(() -> shows(publish.binding.getRoot(), "公园"));
    }

    /** uCrop places and cuts the image with Matrix and Bitmap, which need the real graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAvatarIsCroppedToASquare() throws Exception {
        // An output path inside the app's files directory, so the crop has somewhere to write that
        // the test can read.
        String output = new File(app().getFilesDir(), "avatar_crop.jpg").getAbsolutePath();
        // inputPath names the image to crop and outputPath the file the square is written to.
        CropPhotoActivity crop = open(ARouter.getInstance().build("/media/cropAvatar")
                .withString("inputPath", png("me.png")).withString("outputPath", output), CropPhotoActivity.class);
        // The crop view is looked up by id, since this screen is not reached through a binding.
        UCropView view = crop.findViewById(R.id.ucrop);
        // Confirming before the image is loaded would leave nothing to crop.
        TestBackend.waitFor(() -> view.getCropImageView().getDrawable() != null);
        crop.viewModel.onConfirmClick(null);
        TestBackend.waitFor(crop::isFinishing);
        // The message is the error extra, so a failed crop prints its cause instead of just the
        // result code.
        assertEquals(String.valueOf(shadowOf(crop).getResultIntent().getSerializableExtra("com.renrilio.gosking.Error")),
                Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        // image_path is a Uri, and its path is the outputPath that was passed in.
        assertEquals(output, ((Uri) result.getParcelableExtra("image_path")).getPath());
        // A positive width shows that the size was reported, not left at the default 0.
        assertTrue(result.getIntExtra("image_width", 0) > 0);
        // Width must equal height, read under the key "image_heigh" as spelled; the defaults 0 and
        // -1 differ, so a missing height cannot pass as equal.
        assertEquals(result.getIntExtra("image_width", 0), result.getIntExtra("image_heigh", -1));
    }
}
