package com.renrilio.mediacomponent;

import static com.renrilio.mediacomponent.MediaTestSupport.app;
import static com.renrilio.mediacomponent.MediaTestSupport.latestToast;
import static com.renrilio.mediacomponent.MediaTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.mediacomponent.ui.activity.VideoCropActivity;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Job 7, as far as this host allows: the trim screen opens a real video file (the one the app
 * ships) and refuses one that is not there. The trim itself runs FFmpeg, which needs a device.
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
