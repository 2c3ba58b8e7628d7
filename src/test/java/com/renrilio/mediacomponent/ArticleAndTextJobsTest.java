/*
 * Checks the media screens that write an article and return typed text, running them under
 * Robolectric against a stub server with a signed-in writer. openEditor serialises a draft of two
 * blocks (a picture and a text) as JSON into the articleDraft extra of the /media/publishArticle
 * route. It then builds the editor from the intent that navigation started. The publish test
 * follows the article from editor to preview to circle home, then runs the queued upload service
 * and reads the result from the feed. It also reads the draft file the editor writes when paused.
 */
package com.renrilio.mediacomponent;

import static com.renrilio.mediacomponent.MediaTestSupport.latestToast;
import static com.renrilio.mediacomponent.MediaTestSupport.nextStarted;
import static com.renrilio.mediacomponent.MediaTestSupport.open;
import static com.renrilio.mediacomponent.MediaTestSupport.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.share.ArticleData;
import com.renrilio.goskibase.basebean.share.PublishArticleData;
import com.common.component.basiclib.utils.FileUtils;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.mediacomponent.ui.activity.ArticlePreviewActivity;
import com.renrilio.mediacomponent.ui.activity.PublishArticleActivity;
import com.renrilio.mediacomponent.ui.activity.PublishTextActivity;
import com.renrilio.mediacomponent.ui.fragment.ArticlePreviewFragment;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * An article of a picture and a text block (previewed, its draft kept, published), and the text
 * input.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleAndTextJobsTest {

    /**
     * A new server for each test, stopped in tearDown.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MediaTestSupport.startBackend();
        // Every test runs as this signed-in user.
        backend.signIn("13800000021", "writer");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The controller is kept, not just the activity, so the test can drive the editor's lifecycle
     * later (editor.pause()).
     */
    private ActivityController<PublishArticleActivity> editor;

    private PublishArticleActivity openEditor(String title) throws Exception {
        ArrayList<ArticleData> blocks = new ArrayList<>();
        blocks.add(new ArticleData(png("block1.png")));
        blocks.add(new ArticleData(0, "Fresh snow on the north face"));
        // The title is the only thing varied per test; an empty one exercises the refusal.
        PublishArticleData draft = new PublishArticleData(blocks, title, png("cover.png"), "");
        CircleTagDat circle = new CircleTagDat("", "Powder hounds", "");
        circle.setTag("#Powder hounds");
        circle.setCircle(true);
        draft.setCircleDat(circle);
        // The draft travels as a JSON string extra, the way the route receives it.
        ARouter.getInstance().build("/media/publishArticle").withString("articleDraft", JsonUtils.toJson(draft)).navigation();
        editor = Robolectric.buildActivity(PublishArticleActivity.class, nextStarted()).setup();
        TestBackend.waitFor(() -> true);
        return editor.get();
    }

    /** A picture block and a text block: previewed, kept in the draft, published (2000) and read back from the feed. */
    @Test
    public void anArticleOfAPictureAndATextIsPreviewedPublishedAndItsDraftIsKept() throws Exception {
        // Saving a complete draft opens the preview screen, whose intent carries the article as
        // the articleData parcelable.
        openEditor("Opening day").viewModel.onSaveClick(null);
        Intent toPreview = nextStarted();
        PublishArticleData sent = toPreview.getParcelableExtra("articleData");
        assertEquals("Opening day", sent.getTitle());
        assertEquals(2, sent.getArticleDatas().size());
        // png() returns an absolute path, so only its ending is compared.
        assertTrue(sent.getCover().endsWith("cover.png"));

        // Pausing the editor is what writes the draft file read below.
        editor.pause();
        String saved = FileUtils.readFileToString(FileUtils.getDirPath(5) + "article_draft.txt", "utf-8").toString();
        // The anonymous TypeToken subclass captures PublishArticleData as the target type for JSON
        // parsing.
        PublishArticleData kept = JsonUtils.fromJson(saved, new com.google.gson.reflect.TypeToken<PublishArticleData>() {
        }.getType());
        assertEquals("Opening day", kept.getTitle());
        assertEquals("Fresh snow on the north face", kept.getArticleDatas().get(1).getContent());

        ArticlePreviewActivity preview = MediaTestSupport.start(toPreview, ArticlePreviewActivity.class);
        MediaTestSupport.rowShowing(((ArticlePreviewFragment) preview.getSupportFragmentManager()
                .findFragmentById(R.id.content_layout)).mRecycleView, "Fresh snow on the north face");
        // Publishing from the preview opens the circle home screen and queues an upload service.
        preview.viewModel.onPreviewClick(null);
        assertEquals("com.renrilio.sharecomponent.ui.activity.CircleHomeActivity", nextStarted().getComponent().getClassName());
        String feed = MediaTestSupport.uploadQueuedPost(backend);
        assertTrue(feed.contains("\"shr_type\":2"));
        assertTrue(feed.contains("\"video_title\":\"Opening day\""));
        // The picture block carries its file name with 64 and 48, the width and height of the
        // bitmap png() draws, followed by the text block as a paragraph.
        assertTrue(feed.contains("_block1.png,,64,48,}<p>Fresh snow on the north face</p>\""));
    }

    @Test
    public void anArticleWithoutATitleIsRefused() throws Exception {
        PublishArticleActivity screen = openEditor("");
        // With an empty title, saving shows the title toast and starts nothing.
        screen.viewModel.onSaveClick(null);
        TestBackend.waitFor(() -> latestToast() != null);
        assertEquals(screen.getString(R.string.media_article_title_null), latestToast());
        // Peek rather than get, so the check leaves the queue of started activities unchanged.
        assertEquals(null, shadowOf(MediaTestSupport.app()).peekNextStartedActivity());
    }

    @Test
    public void typedTextIsReturnedToTheScreenThatAskedForIt() {
        // Opens the input screen with Hi as its starting text.
        PublishTextActivity input = open(ARouter.getInstance().build("/media/userInput").withString("content", "Hi"),
                PublishTextActivity.class);
        assertEquals("Hi", input.binding.editText.getText().toString());
        input.binding.editText.setText("Hi, fresh snow on the north face");
        input.viewModel.onSubmitClick(null);
        // The screen finishes after submitting, so the test polls until it is finishing.
        TestBackend.waitFor(input::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        // The result extra content holds the full edited text, not the starting value.
        assertEquals("Hi, fresh snow on the north face", shadowOf(input).getResultIntent().getStringExtra("content"));
    }
}
