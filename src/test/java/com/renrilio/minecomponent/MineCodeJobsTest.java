/*
 * Checks that the personal QR card and the scanner work as a round trip. The Mine home fragment is
 * shown first, and the card opens only once the account's home data is present. The card then
 * renders a bitmap. Feeding that bitmap to the scan view's decodeQRCode must start a component
 * whose extras carry the signed-in uid.
 */
package com.renrilio.minecomponent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.minecomponent.ui.activity.ScanCodeActivity;
import com.renrilio.minecomponent.ui.activity.UserSelfCodeActivity;
import com.renrilio.stubserver.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My QR card shows a code of my share link; the scanner (no camera here) decodes that
 * picture through its view's decodeQRCode and opens what the link names.
 */
@RunWith(RobolectricTestRunner.class)
public class MineCodeJobsTest extends MineTestSupport {

    @Test
    public void myQrCardDecodesInTheScannerAndOpensTheLink() throws Exception {
        showFragment((Fragment) ARouter.getInstance().build("/mine/home").navigation());
        TestBackend.waitFor(() -> Account.getCurrentAccount().getUserHomeData() != null);

        UserSelfCodeActivity card = open("/mine/showselfactivity");
        // The image arrives asynchronously, and until it is a BitmapDrawable there is no bitmap to
        // decode.
        TestBackend.waitFor(() -> card.binding.userCode.getDrawable() instanceof BitmapDrawable);
        Bitmap code = ((BitmapDrawable) card.binding.userCode.getDrawable()).getBitmap();

        ScanCodeActivity scanner = open("/mine/scancodeactivity");
        scanner.binding.scanView.decodeQRCode(code);
        // Decoding starts an activity directly, so the next started intent is the opened link. Its
        // extras must mention this user's uid.
        Intent opened = nextStarted();
        assertNotNull(opened.getComponent());
        assertTrue(String.valueOf(opened.getExtras()).contains(String.valueOf(uid)));
    }
}
