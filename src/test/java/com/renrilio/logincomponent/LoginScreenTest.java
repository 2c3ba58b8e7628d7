/*
 * Drives the log-in screen under Robolectric against a fresh TestBackend for each test, opening it
 * through its route after marking the privacy notice as accepted. Accounts are created directly on
 * the server with Screens.register; the test then types into the screen's views and taps its
 * buttons. Each outcome is checked in three ways: the next activity the app started, the text of
 * the latest toast, and the current Account. Process-wide library state is renewed before and
 * after every test, and allowToast is called before each action whose toast is awaited.
 */
package com.renrilio.logincomponent;

import static com.renrilio.logincomponent.Screens.allowToast;
import static com.renrilio.logincomponent.Screens.follow;
import static com.renrilio.logincomponent.Screens.register;
import static com.renrilio.logincomponent.Screens.route;
import static com.renrilio.logincomponent.Screens.string;
import static com.renrilio.logincomponent.Screens.view;
import static com.renrilio.logincomponent.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.android.ui.activity.NewMainActivity;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.logincomponent.ui.activity.LoginActivity;
import com.renrilio.logincomponent.ui.activity.RequestCheckCodeActivity;
import com.renrilio.logincomponent.ui.activity.SelectUserCountryActivity;
import com.renrilio.logincomponent.ui.adapter.CountryCodeAdapter;
import com.renrilio.stubserver.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The log-in screen (/login/registlogin): every way in that it offers, and the country code. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    /**
     * A new server for each test, stopped in tearDown.
     */
    private TestBackend backend;
    /**
     * The screen under test, built in setUp from the intent the route started.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // Must come before TestBackend.start, so the server's URLs go into a freshly made account.
        Screens.renewProcessStatics();
        backend = TestBackend.start();
        // The privacy notice was accepted on an earlier start.
        new PreferenceHelper(RuntimeEnvironment.getApplication(), "user_perferences").put("first_install", false);
        // Starts the route through ARouter, waits for the started intent, checks it names
        // LoginActivity and builds that activity with it.
        login = route("/login/registlogin", LoginActivity.class);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        // The next test class starts without this test's log-in and server.
        Screens.renewProcessStatics();
    }

    /**
     * The phone number is typed into the view with id code_input.
     */
    private TextView phoneField() {
        return login.findViewById(R.id.code_input);
    }

    /**
     * The password is typed into the view with id phone_input.
     */
    private TextView passwordField() {
        return login.findViewById(R.id.phone_input);
    }

    private Button passwordLogIn() {
        return login.findViewById(R.id.submit_button);
    }

    /**
     * Read through reflection because the binding keeps this button only in a private field.
     */
    private Button codeLogIn() throws Exception {
        return view(login.binding, "loginButton2");
    }

    /**
     * Call only after the action that should open the main screen; it consumes that started
     * intent, so a second call would wait for another start.
     */
    private void assertOnMainScreen(String name, int role) {
        // Blocks until some activity has been started and removes it from the queue of started
        // activities.
        Intent main = Screens.nextStarted();
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        Account account = Account.getCurrentAccount();
        assertEquals(name, account.getUserName());
        assertEquals(role, account.getRole());
        // An empty access token would mean the account was never signed in.
        assertFalse(account.getAccessToken().isEmpty());
    }

    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        String token = register(backend, "13800000011", "pwdskier");
        // Posts the password secret12 for the new token, so the form below can log in with it.
        backend.post("go.php", "a", "1300", "token", token, "password", "secret12");

        phoneField().setText("13800000011");
        passwordField().setText("secret12");
        // Lets the queued data-binding rebinds run; without this the button's enabled state may
        // not yet reflect the typed text.
        Screens.idle();
        assertTrue(passwordLogIn().isEnabled());
        // A successful log-in both opens the main screen and finishes the log-in screen.
        passwordLogIn().performClick();

        assertOnMainScreen("pwdskier", 3);
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLogInRefusesAShortOrMalformedPhoneAShortPasswordAndAWrongPassword() throws Exception {
        register(backend, "13800000012", "pwdskier2");

        // Seven digits: neither button may become enabled.
        phoneField().setText("1380000");
        Screens.idle();
        assertFalse(passwordLogIn().isEnabled());
        assertFalse(codeLogIn().isEnabled());

        // Eleven digits, yet refused by the screen itself with its phone error toast.
        phoneField().setText("12345678901");
        passwordField().setText("secret12");
        allowToast();
        passwordLogIn().performClick();
        waitForToast(string(R.string.login_user_phone_error));

        phoneField().setText("13800000012");
        // The phone is accepted now, but a three-letter password gets the password error instead.
        passwordField().setText("abc");
        allowToast();
        passwordLogIn().performClick();
        waitForToast(string(R.string.login_user_pwd_error));

        // Only this case reaches the server; the awaited toast is the server's own message text,
        // matched literally.
        passwordField().setText("wrong-one");
        allowToast();
        passwordLogIn().performClick();
        waitForToast("手机号或密码错误");
        // None of the three refusals may start another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void logsInWithAnSmsCodeAskedForByVoice() throws Exception {
        register(backend, "13800000021", "smsskier");

        phoneField().setText("13800000021");
        allowToast();
        // With a valid phone, tapping the code button opens the check-code screen, which sends a
        // first code straight away.
        codeLogIn().performClick();
        RequestCheckCodeActivity check = follow(RequestCheckCodeActivity.class);
        assertEquals(string(R.string.login_login_and_regist_tag), check.binding.titleText.getText().toString());
        waitForToast(string(R.string.login_chkcode_send_success));

        TextView voice = view(check.binding, "countryLabel");
        // The latest toast already has the same success text, so it is cleared first; otherwise
        // the wait below would pass before the second send.
        ShadowToast.reset();
        allowToast();
        voice.performClick();
        waitForToast(string(R.string.login_chkcode_send_success));
        // No button is tapped: entering the server's current code alone leads to the main screen,
        // as the next line checks.
        check.binding.codeInput.setText(backend.smsCode("+86", "13800000021"));

        assertOnMainScreen("smsskier", 3);
        assertTrue(check.isFinishing());
    }

    @Test
    public void aWrongSmsCodeIsRefusedByTheServer() throws Exception {
        register(backend, "13800000022", "smsskier2");
        phoneField().setText("13800000022");
        allowToast();
        codeLogIn().performClick();
        RequestCheckCodeActivity check = follow(RequestCheckCodeActivity.class);
        waitForToast(string(R.string.login_chkcode_send_success));
        // Picks a code that cannot match: if the server's code is 0000 the test types 1111,
        // otherwise it types 0000.
        String wrong = backend.smsCode("+86", "13800000022").equals("0000") ? "1111" : "0000";

        allowToast();
        check.binding.codeInput.setText(wrong);
        // Again the server's message, matched literally.
        waitForToast("验证码错误");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(check.isFinishing());
    }

    @Test
    public void oneKeyLogInIsUnavailableAndTheScreenFallsBackToThePhoneForm() throws Exception {
        // The view that offers one-key log-in, held in a private field of the binding.
        TextView oneKey = view(login.binding, "registerTipText");
        allowToast();
        oneKey.performClick();
        waitForToast(string(R.string.common_phone_one_key_login));

        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        phoneField().setText("13800000031");
        Screens.idle();
        // After the fallback, an eleven-digit phone enables the code log-in button.
        assertTrue(codeLogIn().isEnabled());
    }

    @Test
    public void socialLogInReportsTheFailedAuthorisation() throws Exception {
        // The same failure toast is expected for each of the four views.
        for (String platform : new String[]{"wechatImage", "qqImage", "weiboImage", "passwordToggleImage"}) {
            View button = view(login.binding, platform);
            // Each view's toast has the same text as the last one, so the toast is cleared first
            // to make the wait see this click's toast.
            ShadowToast.reset();
            allowToast();
            button.performClick();
            waitForToast(string(R.string.login_thrid_platform_login_fail));
        }
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // No third-platform user may be stored on the account after the failed authorisations.
        assertNull(Account.getCurrentAccount().getThirdPlatformUser());
    }

    @Test
    public void quickRegistrationLogsInAGuest() throws Exception {
        // Quick registration needs no input: one tap signs in a new guest.
        login.binding.loginButton.performClick();

        Intent main = Screens.nextStarted();
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        Account account = Account.getCurrentAccount();
        // Role 6 here, unlike the role 3 of the phone-registered accounts above.
        assertEquals(6, account.getRole());
        assertTrue(account.getUserName().startsWith("游客"));
        // The server's profile for the app's token carries the same name, so the app shows what
        // the server created.
        assertEquals(account.getUserName(), Screens.profile(backend, account.getAccessToken()).get("username").getAsString());
    }

    @Test
    public void picksTheCountryCode() throws Exception {
        // The screen starts with +86 as its country code.
        assertEquals("+86", login.binding.firstText.getText().toString());
        TextView countryCode = view(login.binding, "registerText");
        countryCode.performClick();
        Intent pick = Screens.nextStarted();
        assertEquals(SelectUserCountryActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is built from the intent the login screen started, so it receives whatever
        // extras that intent carries.
        SelectUserCountryActivity picker = Robolectric.buildActivity(SelectUserCountryActivity.class, pick).setup().get();

        RecyclerView list = picker.binding.countryList;
        CountryCodeAdapter adapter = (CountryCodeAdapter) list.getAdapter();
        // The list is filled asynchronously, so the test polls until the adapter holds all 20
        // entries.
        TestBackend.waitFor(() -> adapter.getItemCount() == 20);
        int hongKong = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ("+852".equals(adapter.getData().get(i).getCountryCode())) {
                hongKong = i;
            }
            // Exactly the +86 entry, the current code, must be shown as checked.
            assertEquals("+86".equals(adapter.getData().get(i).getCountryCode()), adapter.getData().get(i).isChecked());
        }
        // Robolectric performs no layout pass on its own; without measure, scroll and layout, no
        // view holder exists for the row and the lookup below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.scrollToPosition(hongKong);
        list.layout(0, 0, 1080, 1920);
        // Taps the +852 row as a person would.
        list.findViewHolderForAdapterPosition(hongKong).itemView.performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric does not pass the result between separately built activities, so the
        // picker's result intent is handed to the log-in screen for the request it started.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The new code is applied after the result arrives, so the test polls for it.
        TestBackend.waitFor(() -> "+852".equals(login.binding.firstText.getText().toString()));
        // Outside +86 a number of any length may be sent.
        phoneField().setText("912345");
        Screens.idle();
        assertTrue(codeLogIn().isEnabled());
    }
}
