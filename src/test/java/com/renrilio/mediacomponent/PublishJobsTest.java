package com.renrilio.mediacomponent;

import static com.renrilio.mediacomponent.MediaTestSupport.app;
import static com.renrilio.mediacomponent.MediaTestSupport.latestToast;
import static com.renrilio.mediacomponent.MediaTestSupport.nextStarted;
import static com.renrilio.mediacomponent.MediaTestSupport.open;
import static com.renrilio.mediacomponent.MediaTestSupport.png;
import static com.renrilio.mediacomponent.MediaTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.services.MediaUploadService;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.mediacomponent.ui.activity.CustomMediaPickerActivity;
import com.renrilio.mediacomponent.ui.activity.PublishArticleActivity;
import com.renrilio.mediacomponent.ui.activity.PublishChoiceActivity;
import com.renrilio.mediacomponent.ui.activity.PublishPhotoVideoActivity;
import com.renrilio.mediacomponent.ui.activity.SelectCommentAreaActivity;
import com.renrilio.stubserver.TestBackend;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.model.SelectedItemCollection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/** Jobs 1 to 3 of the media component: choose what to publish, pick media, publish a post. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MediaTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private PublishChoiceActivity openChoice() {
        return open(ARouter.getInstance().build("/media/choicepublish"), PublishChoiceActivity.class);
    }

    @Test
    public void choosingWhatToPublishOpensThePickerTheArticleEditorOrTheAreaComment() {
        PublishChoiceActivity choice = openChoice();
        choice.binding.mCopyLayout.performClick();
        Intent picker = nextStarted();
        assertEquals(CustomMediaPickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(3, picker.getIntExtra("mediaType", 0));

        choice.binding.mArticleLayout.performClick();
        assertEquals(SelectCommentAreaActivity.class.getName(), nextStarted().getComponent().getClassName());

        choice.binding.mSwitchLayout.performClick();
        assertEquals(PublishArticleActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(choice.isFinishing());
    }

    @Test
    public void pickerRefusesAVideoUnderFourSecondsAndReturnsPickedPhotos() {
        PublishChoiceActivity choice = openChoice();
        choice.binding.mCopyLayout.performClick();
        CustomMediaPickerActivity picker = start(nextStarted(), CustomMediaPickerActivity.class);
        SelectedItemCollection picked = picker.provideSelectedItemCollection();

        picked.overwrite(new ArrayList<>(Collections.singletonList(new Item(7, "video/mp4", 40_000, 2_500))),
                SelectedItemCollection.COLLECTION_VIDEO);
        picker.binding.mTitleView.performClick();
        TestBackend.waitFor(() -> latestToast() != null);
        assertEquals(picker.getString(R.string.media_video_too_short), latestToast());
        assertFalse(picker.isFinishing());

        picked.overwrite(new ArrayList<>(java.util.Arrays.asList(new Item(8, "image/png", 900, 0),
                new Item(9, "image/jpeg", 800, 0))), SelectedItemCollection.COLLECTION_IMAGE);
        picker.onUpdate();
        assertEquals(picker.getString(R.string.media_complate_picked, 2, 9), picker.binding.mTitleView.getText().toString());
        picker.binding.mTitleView.performClick();
        TestBackend.waitFor(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(2, result.getParcelableArrayListExtra(CustomMediaPickerActivity.EXTRA_RESULT_SELECTION).size());
        assertFalse(result.hasExtra(CustomMediaPickerActivity.EXTRA_RESULT_VIDEO_DURTION));
    }

    /**
     * A post in a circle is uploaded (file token 2020/2600, the upload stand-in) and published
     * (2000) by MediaUploadService. The circle chooser (/media/selectgroup) takes its list as an
     * ARouter fragment route, which can't be created here (see the report), so the circle comes
     * with the post as the circle's own page passes it.
     */
    @Test
    public void aPhotoPostInACircleIsUploadedPublishedAndShowsInTheFeed() throws Exception {
        backend.signIn("13800000011", "powder");
        String photo = png("post.png");
        CircleTagDat circle = new CircleTagDat("", "Powder hounds", "");
        circle.setTag("#Powder hounds");
        circle.setCircle(true);
        PublishPhotoVideoActivity publish = open(ARouter.getInstance().build("/media/publish")
                .withParcelable("tagDat", circle)
                .withString("imageResource", JsonUtils.toJson(Collections.singletonList(new ImageResource(photo)))),
                PublishPhotoVideoActivity.class);
        publish.binding.descriptionEdit.setText("First run of the day");
        MediaTestSupport.pause();
        publish.viewModel.onPermissionClick(publish.binding.titleView);
        TestBackend.waitFor(publish::isFinishing);

        Intent upload = shadowOf(app()).getNextStartedService();
        while (!MediaUploadService.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(app()).getNextStartedService();
        }
        Robolectric.buildService(MediaUploadService.class, upload).create().startCommand(0, 1);
        TestBackend.waitFor(() -> feed().contains("\"show_type\":\"share\""));
        String feed = feed();
        assertTrue(feed.contains("\"video_title\":\"First run of the day\""));
        assertTrue(feed.contains("_post.png\"]"));
        assertTrue(feed.contains("\"tag\":\"#Powder hounds\""));
    }

    /** The feed the server returns (2019), as text. */
    private String feed() {
        try {
            return backend.post("go.php", "a", "2019").toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aPostWithoutPicturesIsRefused() throws Exception {
        backend.signIn("13800000012", "empty");
        PublishPhotoVideoActivity publish = open(ARouter.getInstance().build("/media/publish"), PublishPhotoVideoActivity.class);
        MediaTestSupport.pause();
        publish.viewModel.onPermissionClick(publish.binding.titleView);
        TestBackend.waitFor(() -> latestToast() != null);
        assertEquals(publish.getString(R.string.media_media_content_null), latestToast());
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertFalse(feed().contains("\"uid\""));
    }

    @Test
    public void pickingNothingPublishesNothing() {
        PublishChoiceActivity choice = openChoice();
        choice.binding.mCopyLayout.performClick();
        CustomMediaPickerActivity picker = start(nextStarted(), CustomMediaPickerActivity.class);
        assertFalse(picker.binding.mTitleView.isEnabled());
        picker.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        shadowOf(choice).receiveResult(new Intent(choice, CustomMediaPickerActivity.class), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertFalse(choice.isFinishing());
    }
}
