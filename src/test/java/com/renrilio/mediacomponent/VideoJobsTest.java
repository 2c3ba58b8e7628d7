package com.renrilio.mediacomponent;

import static com.renrilio.mediacomponent.MediaTestSupport.app;
import static com.renrilio.mediacomponent.MediaTestSupport.latestToast;
import static com.renrilio.mediacomponent.MediaTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.renrilio.mediacomponent.MediaTestSupport.nextStarted;
import static com.renrilio.mediacomponent.MediaTestSupport.start;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.mediacomponent.ui.activity.VideoCoverActivity;
import com.renrilio.mediacomponent.ui.activity.VideoCropActivity;
import com.renrilio.mediacomponent.ui.activity.VideoPerviewActivity;
import com.renrilio.mediacomponent.viewmodel.CoverItemViewModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Job 7, as far as this host allows: the trim screen opens a real video file (the one the app
 * ships) and refuses one that is not there, the cover is chosen among the video's frames; and job
 * 8's video preview. The trim and the cover's watermark encode need FFmpeg's encoder, which needs a device.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MediaTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String shippedVideo() throws Exception {
        File file = new File(app().getFilesDir(), "clip.mp4");
        try (InputStream in = app().getResources().openRawResource(com.renrilio.android.R.raw.welcome_video);
             OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void theTrimScreenOpensAPickedVideo() throws Exception {
        ImageResource video = new ImageResource(shippedVideo(), "", "00:06");
        VideoCropActivity crop = open(ARouter.getInstance().build("/media/videocrop").withParcelable("imageResource", video),
                VideoCropActivity.class);
        assertFalse(crop.isFinishing());
        assertTrue(crop.binding.videoView != null);
    }

    /**
     * This host has no video decoder: the clip's length and the frames a decoder would give are
     * registered with Robolectric's media retriever, which the FFmpeg stand-in reads them from.
     */
    private static String clipWithFrames(int seconds) throws Exception {
        String clip = shippedVideo();
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        for (int s = 0; s < seconds; s++) {
            Bitmap frame = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(40 * s, 80, 160));
            ShadowMediaMetadataRetriever.addFrame(clip, s * 1_000_000L, frame);
        }
        return clip;
    }

    @Test
    public void theCoverIsChosenAmongTheFramesOfTheTrimmedVideo() throws Exception {
        ImageResource trimmed = new ImageResource();
        trimmed.setVideoPath(clipWithFrames(3));
        VideoCoverActivity cover = open(ARouter.getInstance().build("/media/videocover").withParcelable("imageResource", trimmed),
                VideoCoverActivity.class);
        RecyclerView frames = cover.binding.imageLayout;
        TestBackend.waitFor(() -> frames.getAdapter().getItemCount() == 3);
        BaseQuickAdapter<?, ?> covers = (BaseQuickAdapter<?, ?>) frames.getAdapter();
        assertTrue(((CoverItemViewModel) covers.getItem(0)).isSelected());

        frames.scrollToPosition(1);
        TestBackend.waitFor(() -> frames.findViewHolderForAdapterPosition(1) != null);
        frames.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(((CoverItemViewModel) covers.getItem(1)).isSelected());
        assertFalse(((CoverItemViewModel) covers.getItem(0)).isSelected());
        assertTrue(new File(((CoverItemViewModel) covers.getItem(1)).getCoverData()).length() > 0);
    }

    @Test
    public void aVideoWithoutReadableFramesHasNoCoverToConfirm() throws Exception {
        ImageResource trimmed = new ImageResource();
        trimmed.setVideoPath(shippedVideo());
        VideoCoverActivity cover = open(ARouter.getInstance().build("/media/videocover").withParcelable("imageResource", trimmed),
                VideoCoverActivity.class);
        TestBackend.waitFor(() -> cover.getString(R.string.media_video_encode_fail).equals(latestToast()));
        MediaTestSupport.prepare();
        cover.viewModel.onConfirm(null);
        TestBackend.waitFor(() -> cover.getString(R.string.media_add_wait_loadcover).equals(latestToast()));
        assertEquals(0, cover.binding.imageLayout.getAdapter().getItemCount());
        assertFalse(cover.isFinishing());
    }

    @Test
    public void aVideoPreviewPlaysTheFileAndClosesAtItsEnd() throws Exception {
        String clip = shippedVideo();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse("file:/" + clip)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        LinkRouter.getInstance().openVideoPreview(clip);
        VideoPerviewActivity preview = start(nextStarted(), VideoPerviewActivity.class);
        TestBackend.waitFor(() -> preview.binding.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertFalse(preview.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TestBackend.waitFor(preview::isFinishing);
    }

    @Test
    public void aVideoThatIsNotThereIsRefused() {
        ImageResource video = new ImageResource(new File(app().getFilesDir(), "gone.mp4").getAbsolutePath(), "", "00:06");
        VideoCropActivity crop = open(ARouter.getInstance().build("/media/videocrop").withParcelable("imageResource", video),
                VideoCropActivity.class);
        TestBackend.waitFor(() -> latestToast() != null);
        assertEquals(crop.getString(R.string.media_file_not_found), latestToast());
        assertTrue(crop.isFinishing());
    }
}
