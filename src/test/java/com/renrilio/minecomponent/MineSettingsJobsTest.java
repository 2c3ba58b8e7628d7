package com.renrilio.minecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.logincomponent.ui.activity.LoginActivity;
import com.renrilio.minecomponent.ui.activity.AboutActivity;
import com.renrilio.minecomponent.ui.activity.AccountSaftyActivity;
import com.renrilio.minecomponent.ui.activity.SettingActivity;
import com.renrilio.stubserver.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: the settings page opens its sub-pages and logs out. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsJobsTest extends MineTestSupport {

    @Test
    public void settingsOpensAboutAndAccountSafetyAndLogsOut() throws Exception {
        SettingActivity settings = open("/mine/setting");

        settings.findViewById(R.id.setting_about_renrilio).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
        settings.findViewById(R.id.setting_toaccountsafty).performClick();
        assertEquals(AccountSaftyActivity.class.getName(), nextStarted().getComponent().getClassName());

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

        screen.firstEditText.setText("   ");
        allowToast();
        org.robolectric.Shadows.shadowOf(page.getActivity()).clickMenuItem(R.id.save_submit);
        assertEquals(page.getString(R.string.mine_contact_us_empty), toastText().trim());
    }
}
