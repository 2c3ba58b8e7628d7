package com.renrilio.sharecomponent;

import static com.renrilio.sharecomponent.ShareFeedJobsTest.nextStartedActivity;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.open;
import static com.renrilio.sharecomponent.ShareFeedJobsTest.shows;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.minecomponent.ui.activity.AccountSaftyActivity;
import com.renrilio.sharecomponent.ui.activity.PhotographPostCashActivity;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 10, the share component: screens opened by their routes. */
@RunWith(RobolectricTestRunner.class)
public class ShareScreensJobsTest {

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        ShareFeedJobsTest.renewStatics();
        backend = TestBackend.start();
        backend.signIn("13800000020", "shooter");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void job13_earningsWithoutABoundWeChatAskToBindIt() {
        ARouter.getInstance().build("/share/showpostcash").navigation();
        PhotographPostCashActivity cash = open(PhotographPostCashActivity.class);
        View screen = cash.getWindow().getDecorView();
        TestBackend.waitFor(() -> shows(screen, "￥0"));
        cash.findViewById(R.id.submit).performClick();
        assertEquals(AccountSaftyActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
