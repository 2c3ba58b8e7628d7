/*
 * Checks the settings screens against the test backend. This covers navigation from the settings
 * page, logout with confirmation, the contact-us empty check and send, and the push and privacy
 * switches. Each toggle test seeds a known server value and opens the screen. It then flips the
 * switch and polls setting until the server value changes. Finally it reopens the screen to see it
 * load the new state.
 */
package com.renrilio.minecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.logincomponent.ui.activity.LoginActivity;
import com.renrilio.minecomponent.ui.activity.AboutActivity;
import com.renrilio.minecomponent.ui.activity.AccountSaftyActivity;
import com.renrilio.minecomponent.ui.activity.MsgPushSettingActivity;
import com.renrilio.minecomponent.ui.activity.PrivacySettingActivity;
import com.renrilio.minecomponent.ui.activity.SettingActivity;
import com.renrilio.stubserver.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings page opens its sub-pages and logs out; push and privacy switches, contact us. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsJobsTest extends MineTestSupport {

    @Test
    public void settingsOpensAboutAndAccountSafetyAndLogsOut() throws Exception {
        SettingActivity settings = open("/mine/setting");

        // Each row only starts its page. nextStarted takes those intents in order, so each click
        // is checked before the next.
        settings.findViewById(R.id.setting_about_renrilio).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
        settings.findViewById(R.id.setting_toaccountsafty).performClick();
        assertEquals(AccountSaftyActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The view bound as titleText logs out. Confirming the tips dialog starts LoginActivity,
        // finishes settings and leaves an empty access token.
        View logout = bound(settings.binding, "titleText");
        logout.performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(text(ask.getWindow().getDecorView()).contains(settings.getString(R.string.mine_logout_tips)));
        ask.findViewById(com.renrilio.goskibase.R.id.tv_sure).performClick();

        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertEquals("", Account.getCurrentAccount().getAccessToken());
    }

    @Test
    public void contactUsRefusesAnEmptyMessage() throws Exception {
        androidx.fragment.app.Fragment page = showFragment((androidx.fragment.app.Fragment)
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mine/contactus").navigation());
        com.renrilio.minecomponent.databinding.ContactUsBinding screen =
                (com.renrilio.minecomponent.databinding.ContactUsBinding) ((com.common.component.basiclib.ui.BaseFragment<?, ?>) page).binding;

        // Spaces alone count as empty, so the submit menu item shows the empty toast instead of
        // sending.
        screen.firstEditText.setText("   ");
        allowToast();
        org.robolectric.Shadows.shadowOf(page.getActivity()).clickMenuItem(R.id.save_submit);
        assertEquals(page.getString(R.string.mine_contact_us_empty), toastText().trim());
    }

    /** The setting as the server stored it (1072). */
    private String setting(String key) {
        // The checked exception from go is wrapped in AssertionError so setting can run inside the
        // waitFor lambdas.
        try {
            return go("a", "1072", "key", key).getAsJsonObject("dat").get(key).getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pushSettingsShowTheServersSwitchesAndSaveAToggle() throws Exception {
        // comment is seeded to 0, so the reply switch loads off while new-fans loads on. The click
        // must make the server store 2, and a fresh screen then shows the switch on.
        go("a", "1073", "comment", "0");
        MsgPushSettingActivity push = open("/mine/msgpush");
        TestBackend.waitFor(() -> push.binding.newFansSetting.getSwitchStatus());
        assertFalse(push.binding.replyNtcSetting.getSwitchStatus());

        // The click goes to swich_view inside the item, not to the item itself.
        push.binding.replyNtcSetting.findViewById(com.renrilio.goskibase.R.id.swich_view).performClick();
        TestBackend.waitFor(() -> "2".equals(setting("comment")));
        MsgPushSettingActivity again = open("/mine/msgpush");
        TestBackend.waitFor(() -> again.binding.replyNtcSetting.getSwitchStatus());
    }

    @Test
    public void privacySwitchSavesWhetherContactsMayFindMe() throws Exception {
        // contacts_friend seeded to 0 shows the switch off. One click must store 1, and a reopened
        // screen shows it on.
        go("a", "1073", "contacts_friend", "0");
        PrivacySettingActivity privacy = open("/mine/privacysetting");
        assertFalse(privacy.binding.firstSwitch.isOn());

        privacy.binding.firstSwitch.performClick();
        TestBackend.waitFor(() -> "1".equals(setting("contacts_friend")));
        PrivacySettingActivity again = open("/mine/privacysetting");
        TestBackend.waitFor(() -> again.binding.firstSwitch.isOn());
    }

    @Test
    public void contactUsSendsTheTypedMessage() throws Exception {
        androidx.fragment.app.Fragment page = showFragment((androidx.fragment.app.Fragment)
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mine/contactus").navigation());
        com.renrilio.minecomponent.databinding.ContactUsBinding screen =
                (com.renrilio.minecomponent.databinding.ContactUsBinding) ((com.common.component.basiclib.ui.BaseFragment<?, ?>) page).binding;

        // Waits until the binding has no pending updates before typing, so later binding work
        // cannot replace the typed text.
        TestBackend.waitFor(() -> !screen.hasPendingBindings());
        screen.firstEditText.setText("the lift map is out of date");
        screen.secondEditText.setText("me@example.com");
        allowToast();
        org.robolectric.Shadows.shadowOf(page.getActivity()).clickMenuItem(R.id.save_submit);
        TestBackend.waitFor(() -> page.getString(R.string.mine_contact_us_sent).equals(String.valueOf(toastText()).trim()));
        // One send with both fields gives exactly one stored entry holding the message and the
        // address in that order.
        assertEquals("[the lift map is out of date|me@example.com]", backend.contactMessages().toString());
    }
}
