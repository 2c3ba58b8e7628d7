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
import com.renrilio.goskibase.basebean.share.ArticleData;
import com.renrilio.goskibase.basebean.share.PublishArticleData;
import com.common.component.basiclib.utils.FileUtils;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.mediacomponent.ui.activity.ArticlePreviewActivity;
import com.renrilio.mediacomponent.ui.activity.PublishArticleActivity;
import com.renrilio.mediacomponent.ui.activity.PublishTextActivity;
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
 * Job 4 (a multi-block article, previewed, its draft kept) and job 8's text input. The preview
 * screen itself builds its content from an ARouter fragment route, which can't be created here.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleAndTextJobsTest {

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MediaTestSupport.startBackend();
        backend.signIn("13800000021", "writer");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ActivityController<PublishArticleActivity> editor;

    private PublishArticleActivity openEditor(String title) throws Exception {
        ArrayList<ArticleData> blocks = new ArrayList<>();
        blocks.add(new ArticleData(png("block1.png")));
        blocks.add(new ArticleData(png("block2.png")));
        PublishArticleData draft = new PublishArticleData(blocks, title, png("cover.png"), "");
        ARouter.getInstance().build("/media/publishArticle").withString("articleDraft", JsonUtils.toJson(draft)).navigation();
        editor = Robolectric.buildActivity(PublishArticleActivity.class, nextStarted()).setup();
        TestBackend.waitFor(() -> true);
        return editor.get();
    }

    @Test
    public void anArticleOfSeveralBlocksGoesToThePreviewAndItsDraftIsKept() throws Exception {
        openEditor("Opening day").viewModel.onSaveClick(null);
        Intent preview = nextStarted();
        assertEquals(ArticlePreviewActivity.class.getName(), preview.getComponent().getClassName());
        PublishArticleData sent = preview.getParcelableExtra("articleData");
        assertEquals("Opening day", sent.getTitle());
        assertEquals(2, sent.getArticleDatas().size());
        assertTrue(sent.getCover().endsWith("cover.png"));

        editor.pause();
        String saved = FileUtils.readFileToString(FileUtils.getDirPath(5) + "article_draft.txt", "utf-8").toString();
        PublishArticleData kept = JsonUtils.fromJson(saved, new com.google.gson.reflect.TypeToken<PublishArticleData>() {
        }.getType());
        assertEquals("Opening day", kept.getTitle());
        assertEquals(2, kept.getArticleDatas().size());
    }

    @Test
    public void anArticleWithoutATitleIsRefused() throws Exception {
        PublishArticleActivity screen = openEditor("");
        screen.viewModel.onSaveClick(null);
        TestBackend.waitFor(() -> latestToast() != null);
        assertEquals(screen.getString(R.string.media_article_title_null), latestToast());
        assertEquals(null, shadowOf(MediaTestSupport.app()).peekNextStartedActivity());
    }

    @Test
    public void typedTextIsReturnedToTheScreenThatAskedForIt() {
        PublishTextActivity input = open(ARouter.getInstance().build("/media/userInput").withString("content", "Hi"),
                PublishTextActivity.class);
        assertEquals("Hi", input.binding.editText.getText().toString());
        input.binding.editText.setText("Hi, fresh snow on the north face");
        input.viewModel.onSubmitClick(null);
        TestBackend.waitFor(input::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        assertEquals("Hi, fresh snow on the north face", shadowOf(input).getResultIntent().getStringExtra("content"));
    }
}
