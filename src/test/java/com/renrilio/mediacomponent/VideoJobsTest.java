/*
 * Robolectric tests for trimming a picked video, choosing its cover, publishing it, refusing bad
 * input, and the video preview, each against a fresh TestBackend. With no real decoder here, each
 * test copies the app's bundled video into the files directory and registers, under its path, what
 * Robolectric's media player, extractor and metadata retriever must report: its length, one AVC
 * track, and one frame per second. The main test follows choice, picker, trim, cover and publish
 * screens, returning each child's result to its parent with receiveResult, innermost first. It
 * then checks the feed text for the stored video and cover names.
 */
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

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.mediacomponent.ui.activity.CustomMediaPickerActivity;
import com.renrilio.mediacomponent.ui.activity.PublishChoiceActivity;
import com.renrilio.mediacomponent.ui.activity.PublishPhotoVideoActivity;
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
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A picked video is trimmed, its cover chosen among the trimmed video's frames and the post
 * published with both (the trim screen refuses a video that is not there); and the video
 * preview. The cover's watermark overlay needs FFmpeg's encoder: the FFmpeg stand-in gives the
 * video unchanged, as its file header says.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /**
     * Started fresh in setUp and stopped in tearDown; the publish test's upload and feed go to it.
     */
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
        // Always the same file name, so each call overwrites the previous copy.
        File file = new File(app().getFilesDir(), "clip.mp4");
        try (InputStream in = app().getResources().openRawResource(com.renrilio.android.R.raw.welcome_video);
             OutputStream out = new FileOutputStream(file)) {
            // Copies the raw video byte for byte; the try block closes both streams even if the
            // copy fails.
            in.transferTo(out);
        }
        // This absolute path is the key every shadow registration below is made under.
        return file.getAbsolutePath();
    }

    /**
     * This host has no video decoder: the clip's length and the frames a decoder would give are
     * registered with Robolectric's media retriever, which the FFmpeg stand-in reads them from.
     */
    private static void addFrames(String clip, int seconds) {
        // The duration is given in milliseconds as a string, for example "4000" for 4 seconds.
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        for (int s = 0; s < seconds; s++) {
            // One 32 by 18 frame per second, matching the track size registered in the trim test.
            Bitmap frame = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
            // Red is 40 times the second, so each frame differs: second 3 gives 120.
            frame.eraseColor(Color.rgb(40 * s, 80, 160));
            // Frame times are in microseconds: second s is at s times 1 000 000.
            ShadowMediaMetadataRetriever.addFrame(clip, s * 1_000_000L, frame);
        }
    }

    /**
     * An 8 s video is picked, its window dragged down to 4 s and trimmed, the second of the trimmed
     * video's 4 frames chosen as cover, and the post published (2000) with the video and the cover.
     * The player and the extractor (no demuxer here) are told the clip's length and its one track.
     */
    @Test
    public void aTrimmedVideoIsPublishedWithTheCoverChosenAmongItsFrames() throws Exception {
        backend.signIn("13800000017", "filmer");
        String clip = shippedVideo();
        // The player is told the clip lasts 8000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(8000, 0));
        MediaFormat track = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 32, 18);
        // The track duration is in microseconds: 8 000 000 is 8 s, matching the player's 8000 ms.
        track.setLong(MediaFormat.KEY_DURATION, 8_000_000L);
        // The file's own bytes are the track's sample data.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip), track, Files.readAllBytes(new File(clip).toPath()));

        CircleTagDat circle = new CircleTagDat("", "Powder hounds", "");
        circle.setTag("#Powder hounds");
        circle.setCircle(true);
        // The circle comes with the choice screen, so publishing later needs no circle picker.
        PublishChoiceActivity choice = open(ARouter.getInstance().build("/media/choicepublish").withParcelable("tagDat", circle),
                PublishChoiceActivity.class);
        choice.binding.mCopyLayout.performClick();
        // The picker's answer is built by hand: an 8000 ms duration and the clip's path.
        Intent picked = new Intent().putExtra(CustomMediaPickerActivity.EXTRA_RESULT_VIDEO_DURTION, 8000L)
                .putStringArrayListExtra(CustomMediaPickerActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(clip)));
        // Delivered for the picker intent, after which the choice screen opens the trim screen.
        shadowOf(choice).receiveResult(nextStarted(), Activity.RESULT_OK, picked);
        Intent toCrop = nextStarted();
        VideoCropActivity crop = start(toCrop, VideoCropActivity.class);
        // Child 1 of the selection view is the strip that is dragged.
        View strip = crop.binding.selectionView.getChildAt(1);
        // No hardware layer is drawn here: the player's surface is handed over as Android would.
        crop.binding.videoView.onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        // Waits until the strip is measured and reports the full 8000 ms.
        TestBackend.waitFor(() -> strip.getWidth() > 0 && crop.binding.selectionView.getVideoTime() == 8000);
        long now = SystemClock.uptimeMillis();
        // Drags from the right edge to the middle; for a 400 px strip, from 399 to 200, halving 8
        // s to 4 s.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, strip.getWidth() - 1, 1, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, strip.getWidth() / 2f, 1, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, strip.getWidth() / 2f, 1, 0));
        crop.viewModel.onConfirm(null);

        Intent toCover = nextStarted();
        // The trimmed video comes to the cover screen inside the imageResource extra.
        ImageResource trimmed = toCover.getParcelableExtra("imageResource");
        // A 4 s result shows the drag halved the window.
        assertEquals("00:04", trimmed.getVideoTimes());
        // Frames are registered for the trimmed file's path, which is only known after trimming.
        addFrames(trimmed.getVideoPath(), 4);
        VideoCoverActivity cover = start(toCover, VideoCoverActivity.class);
        RecyclerView frames = cover.binding.imageLayout;
        TestBackend.waitFor(() -> frames.getAdapter().getItemCount() == 4);
        // Scrolling makes the holder for position 1 exist before it is clicked.
        frames.scrollToPosition(1);
        TestBackend.waitFor(() -> frames.findViewHolderForAdapterPosition(1) != null);
        frames.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The chosen cover's path is read from the adapter item, to match against the feed later.
        String chosen = ((CoverItemViewModel) ((BaseQuickAdapter<?, ?>) frames.getAdapter()).getItem(1)).getCoverData();
        cover.viewModel.onConfirm(null);
        TestBackend.waitFor(cover::isFinishing);

        // Results go back innermost first: cover to trim screen, then trim screen to choice
        // screen, which opens the publish screen.
        shadowOf(crop).receiveResult(toCover, Activity.RESULT_OK, shadowOf(cover).getResultIntent());
        TestBackend.waitFor(crop::isFinishing);
        shadowOf(choice).receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        PublishPhotoVideoActivity publish = start(nextStarted(), PublishPhotoVideoActivity.class);
        publish.binding.descriptionEdit.setText("Four seconds of powder");
        MediaTestSupport.pause();
        publish.viewModel.onPermissionClick(publish.binding.titleView);
        TestBackend.waitFor(publish::isFinishing);
        String feed = MediaTestSupport.uploadQueuedPost(backend);
        // shr_type 1 marks the post as a video post in the feed.
        assertTrue(feed.contains("\"shr_type\":1"));
        assertTrue(feed.contains("\"video_title\":\"Four seconds of powder\""));
        // The stored cover name gets "_32x18" before ".jpg" and ends the array: "c.jpg" becomes
        // "_c_32x18.jpg\"]".
        assertTrue(feed.contains("_" + new File(chosen).getName().replace(".jpg", "_32x18.jpg\"]")));
        // The stored video's name ends in "_watermark.mp4".
        assertTrue(feed.contains("_watermark.mp4\""));
    }

    @Test
    public void aVideoWithoutReadableFramesHasNoCoverToConfirm() throws Exception {
        ImageResource trimmed = new ImageResource();
        // No frames are registered for this path, so the cover screen has nothing to read.
        trimmed.setVideoPath(shippedVideo());
        VideoCoverActivity cover = open(ARouter.getInstance().build("/media/videocover").withParcelable("imageResource", trimmed),
                VideoCoverActivity.class);
        // Reading frames fails, and media_video_encode_fail is shown.
        TestBackend.waitFor(() -> cover.getString(R.string.media_video_encode_fail).equals(latestToast()));
        MediaTestSupport.prepare();
        cover.viewModel.onConfirm(null);
        // Confirming with no covers shows media_add_wait_loadcover instead of finishing.
        TestBackend.waitFor(() -> cover.getString(R.string.media_add_wait_loadcover).equals(latestToast()));
        assertEquals(0, cover.binding.imageLayout.getAdapter().getItemCount());
        assertFalse(cover.isFinishing());
    }

    @Test
    public void aVideoPreviewPlaysTheFileAndClosesAtItsEnd() throws Exception {
        String clip = shippedVideo();
        // The player info is keyed by the Uri "file:/" plus the path, with a 3000 ms length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse("file:/" + clip)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Opens the preview the same way the app's link router does.
        LinkRouter.getInstance().openVideoPreview(clip);
        VideoPerviewActivity preview = start(nextStarted(), VideoPerviewActivity.class);
        TestBackend.waitFor(() -> preview.binding.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertFalse(preview.isFinishing());
        // Four seconds of main-looper time run past the 3 s clip, so playback completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Reaching the end of the video finishes the preview.
        TestBackend.waitFor(preview::isFinishing);
    }

    @Test
    public void aVideoThatIsNotThereIsRefused() {
        // The path names a file that is never written, with a time of "00:06".
        ImageResource video = new ImageResource(new File(app().getFilesDir(), "gone.mp4").getAbsolutePath(), "", "00:06");
        VideoCropActivity crop = open(ARouter.getInstance().build("/media/videocrop").withParcelable("imageResource", video),
                VideoCropActivity.class);
        TestBackend.waitFor(() -> latestToast() != null);
        // The trim screen shows media_file_not_found and finishes instead of trimming.
        assertEquals(crop.getString(R.string.media_file_not_found), latestToast());
        assertTrue(crop.isFinishing());
    }
}
