/*
 * Drives the account-safety screen against the test backend. Each test seeds server state through
 * go or backend.post, opens the screen by its route, and clicks rows and confirm dialogs. It then
 * checks both the UI and what the server reports afterwards. bound re-reads the binding record
 * from the server, so an assertion checks stored state and not only a switch. confirm waits for a
 * showing dialog before a test clicks its sure button.
 */
package com.renrilio.minecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.logincomponent.ui.activity.BindNewPhoneActivity;
import com.renrilio.minecomponent.ui.activity.AccountSaftyActivity;
import com.renrilio.minecomponent.ui.activity.MergeUserAccountActivity;
import com.renrilio.stubserver.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account-safety page with its bound accounts, and merging an account. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountJobsTest extends MineTestSupport {

    /**
     * Phone of the second account registered in the merge test. It must differ from 13900000001,
     * which the safety page shows for the signed-in user.
     */
    private static final String BOB_PHONE = "13900000002";

    /**
     * Reads the dat object the server returns for action 1082 under the current token. Tests index
     * it by platform key (QQ, WX) as 0 or 1, and by phone.
     */
    private JsonObject bound() throws Exception {
        return go("a", "1082").getAsJsonObject("dat");
    }

    /**
     * Polls until the newest dialog exists and is showing, so a click on tv_sure never lands on a
     * dialog that is not yet shown. Returns that dialog.
     */
    private static Dialog confirm() {
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void accountSafetyShowsBindingsReportsFailedAuthorisationAndUnbinds() throws Exception {
        // Binds a WeChat identity to the signed-in account on the server before the page opens, so
        // the WeChat switch should load as on.
        go("a", "1083", "binding_name", "WX", "unionid", "wx-me", "access_token", "wx-token");
        AccountSaftyActivity page = open("/mine/accountsafty");
        // The switch flips only after the page's own request returns, so the test waits instead of
        // asserting at once.
        TestBackend.waitFor(() -> page.binding.wechatSwitchItem.getSwitchStatus());
        assertTrue(text(page.binding.getRoot()).contains("13900000001"));
        View qq = page.findViewById(R.id.bind_qq);
        assertFalse(page.binding.emailSwitchItem.getSwitchStatus());

        // QQ is not bound, so the click asks to bind. The dialog names QQ, the authorisation ends
        // in a toast mentioning authorization, and the server flag stays 0.
        qq.performClick();
        Dialog ask = confirm();
        assertTrue(text(ask.getWindow().getDecorView()).contains("QQ"));
        allowToast();
        ask.findViewById(com.renrilio.goskibase.R.id.tv_sure).performClick();
        TestBackend.waitFor(() -> String.valueOf(toastText()).contains("authorization"));
        assertEquals(0, bound().get("QQ").getAsInt());

        // WeChat is bound and the account also has a phone, so a confirmed click unbinds it: the
        // switch turns off and WX drops to 0.
        page.findViewById(R.id.bind_wechat).performClick();
        confirm().findViewById(com.renrilio.goskibase.R.id.tv_sure).performClick();
        TestBackend.waitFor(() -> !page.binding.wechatSwitchItem.getSwitchStatus());
        assertEquals(0, bound().get("WX").getAsInt());
    }

    @Test
    public void theOnlyWayToLogInCannotBeUnbound() throws Exception {
        // Creates a new account whose only binding is WeChat.
        JsonObject wxOnly = backend.post("go.php", "a", "1081", "binding_name", "WX", "unionid", "wx-only",
                "access_token", "wx-token", "username", "snowfox").getAsJsonObject("dat");
        // Both the test's token and the saved Account are switched, so later go calls and the
        // page's requests act as this new account.
        token = wxOnly.get("token").getAsString();
        Account.getCurrentAccount().setAccessToken(token);
        Account.getCurrentAccount().saveUserInfo();

        AccountSaftyActivity page = open("/mine/accountsafty");
        TestBackend.waitFor(() -> page.binding.wechatSwitchItem.getSwitchStatus());
        allowToast();
        // With WeChat as the only sign-in, the click is refused at once with the unbind-error
        // toast, no dialog appears, and the server still shows WX as 1.
        page.findViewById(R.id.bind_wechat).performClick();
        assertEquals(page.getString(R.string.common_unbind_platform_error_tips), toastText().trim());
        assertEquals(1, bound().get("WX").getAsInt());
    }

    @Test
    public void bindingAnotherAccountsPhoneMergesThatAccountOnTheServer() throws Exception {
        // The second account gets one post, and its token is kept so the server can be asked as
        // that account after the merge.
        JsonObject bob = register(BOB_PHONE, "bob");
        String bobToken = bob.get("token").getAsString();
        backend.post("go.php", "a", "2000", "token", bobToken, "msg", "powder day", "tag", "#滑雪");

        AccountSaftyActivity page = open("/mine/accountsafty");
        ((View) bound(page.binding, "passwordLayout")).performClick();
        // The passwordLayout view starts BindNewPhoneActivity; nextStarted takes the started
        // intent and start builds that activity from it.
        BindNewPhoneActivity bind = start(nextStarted());
        bind.binding.phoneInput.setText(BOB_PHONE);
        // hintText asks for an SMS code. The backend records it, so the test waits for it and
        // types it into phoneEdit.
        bind.binding.hintText.performClick();
        TestBackend.waitFor(() -> backend.smsCode("+86", BOB_PHONE) != null);
        ((EditText) bound(bind.binding, "phoneEdit")).setText(backend.smsCode("+86", BOB_PHONE));
        bind.binding.nextButton.performClick();

        // Because the phone already belongs to another account, next leads to the merge screen
        // instead of finishing the bind.
        MergeUserAccountActivity merge = start(nextStarted());
        String offer = text(merge.binding.getRoot());
        assertTrue(offer, offer.contains("bob") && offer.contains("动态 1 条"));
        // Accepting needs both secondButton and the confirm dialog.
        merge.binding.secondButton.performClick();
        confirm().findViewById(com.renrilio.goskibase.R.id.tv_sure).performClick();

        // After the merge, the signed-in account carries the second phone, the server reports it
        // as bound, and the other account's post counts as one share here. The old token's 1047
        // call returns st 0.
        TestBackend.waitFor(() -> BOB_PHONE.equals(Account.getCurrentAccount().getPhoneNum()));
        assertEquals(BOB_PHONE, bound().get("phone").getAsString());
        assertEquals(1, go("a", "1047").getAsJsonObject("dat").get("shares").getAsInt());
        assertEquals(0, backend.post("go.php", "a", "1047", "token", bobToken).get("st").getAsInt());
    }
}
