/*
 * Walks accounts through the login component's screens against the stub backend: registering by
 * SMS code and naming the profile, uploading an avatar, the onboarding choices, resetting a
 * forgotten password and binding a new phone. Screens supplies the helpers: route opens a screen
 * by path, follow builds the next started screen of a given class, and allowToast and waitForToast
 * check the toast a click raises. Each test checks both the account held in memory and the profile
 * stored on the server. Screens.renewProcessStatics runs before and after every test.
 */
package com.renrilio.logincomponent;

import static com.renrilio.logincomponent.Screens.allowToast;
import static com.renrilio.logincomponent.Screens.follow;
import static com.renrilio.logincomponent.Screens.profile;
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

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renrilio.android.ui.activity.NewMainActivity;
import com.renrilio.goskibase.basebean.circle.CircleListDat;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.services.FileUploadService;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.logincomponent.ui.activity.ChangePwdActivity;
import com.renrilio.logincomponent.ui.activity.ChoiceBoardKindsActivity;
import com.renrilio.logincomponent.ui.activity.ChoiceGroupActivity;
import com.renrilio.logincomponent.ui.activity.ChoiceSkillLevelActivity;
import com.renrilio.logincomponent.ui.activity.ForgetPasswordActivity;
import com.renrilio.logincomponent.ui.activity.LoginActivity;
import com.renrilio.logincomponent.ui.activity.NickNameAvatarActivity;
import com.renrilio.logincomponent.ui.activity.RequestCheckCodeActivity;
import com.renrilio.logincomponent.ui.activity.BindNewPhoneActivity;
import com.renrilio.stubserver.TestBackend;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** After the code: the new profile, onboarding, the password and the phone of an account. */
@RunWith(RobolectricTestRunner.class)
public class AccountSetupTest {

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        Screens.renewProcessStatics();
        backend = TestBackend.start();
        // Stores first_install as false in the user_perferences store before any screen opens, so
        // screens that read this flag see an app already installed.
        new PreferenceHelper(RuntimeEnvironment.getApplication(), "user_perferences").put("first_install", false);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        // The next test class starts without this test's log-in and server.
        Screens.renewProcessStatics();
    }

    /** From the log-in screen to the code screen for this phone, with the code the server sent typed in. */
    private RequestCheckCodeActivity enterCode(String phone) throws Exception {
        // The login button is reached through Screens.view, which looks up a binding field by
        // name, as the ReflectiveOperationException handled further down shows.
        LoginActivity login = route("/login/registlogin", LoginActivity.class);
        ((EditText) login.findViewById(R.id.code_input)).setText(phone);
        ((View) view(login.binding, "loginButton2")).performClick();
        RequestCheckCodeActivity check = follow(RequestCheckCodeActivity.class);
        // The code is sent in the background, so the test waits until the backend has recorded one
        // for +86 and this phone, then types exactly that code. Which screen follows depends on
        // whether the phone already has an account.
        TestBackend.waitFor(() -> backend.smsCode("+86", phone) != null);
        check.binding.codeInput.setText(backend.smsCode("+86", phone));
        return check;
    }

    @Test
    public void aNewPhoneCreatesItsProfileWithTheSuggestedNickname() throws Exception {
        enterCode("13800000061");
        NickNameAvatarActivity nick = follow(NickNameAvatarActivity.class);
        EditText name = nick.binding.nameInput;
        // The suggested nickname arrives later, and the field filling up is the sign that it has.
        TestBackend.waitFor(() -> name.getText().length() > 0);
        String suggested = name.getText().toString();
        assertTrue(suggested.startsWith("雪友"));

        nick.binding.saveButton.performClick();
        follow(ChoiceBoardKindsActivity.class);
        // After saving, the server profile, the phone it was made for and the in-memory account
        // must all carry the suggested name.
        JsonObject stored = profile(backend, Account.getCurrentAccount().getAccessToken());
        assertEquals(suggested, stored.get("username").getAsString());
        assertEquals("13800000061", stored.get("phone").getAsString());
        assertEquals(suggested, Account.getCurrentAccount().getUserName());
    }

    @Test
    public void theAvatarPickedAndCroppedIsUploadedWithTheProfile() throws Exception {
        // The permissions are granted up front so the avatar click can open the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        enterCode("13800000064");
        NickNameAvatarActivity nick = follow(NickNameAvatarActivity.class);
        TestBackend.waitFor(() -> nick.binding.nameInput.getText().length() > 0);

        nick.binding.avatar.performClick();
        Intent picker = Screens.nextStarted();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        // A 64×64 PNG is written to the cache directory and returned as the picker's selection.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(nick).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The picker's result makes the screen start a crop screen with that file's path as
        // inputPath.
        Intent crop = Screens.nextStarted();
        assertEquals(photo.getPath(), crop.getStringExtra("inputPath"));
        // The crop screen answers with the cropped file.
        shadowOf(nick).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("image_path", Uri.fromFile(photo)));

        // The crop result starts FileUploadService. Robolectric only records service starts, so
        // the test builds the service from that intent and runs one start command itself.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(FileUploadService.class, upload).create().startCommand(0, 1);
        // uploadedAvatarUrl is read from the view model by field name, and the wait ends once it
        // is non-empty.
        TestBackend.waitFor(() -> {
            try {
                return !((String) view(nick.viewModel, "uploadedAvatarUrl")).isEmpty();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        nick.binding.saveButton.performClick();
        follow(ChoiceBoardKindsActivity.class);
        JsonObject stored = profile(backend, Account.getCurrentAccount().getAccessToken());
        // The save after the upload must store a non-empty avatar on the server.
        assertFalse(stored.get("avatar").getAsString().isEmpty());
    }

    @Test
    public void aNicknameOutsideTheAllowedCharactersOrAlreadyTakenIsRefused() throws Exception {
        // Another account takes taken_name first, so the duplicate check has a name to hit.
        register(backend, "13800000062", "taken_name");
        enterCode("13800000063");
        NickNameAvatarActivity nick = follow(NickNameAvatarActivity.class);
        TestBackend.waitFor(() -> nick.binding.nameInput.getText().length() > 0);

        // The space and the "!" break the nickname format and are answered with the format error
        // string, while the taken name is refused with a literal message.
        nick.binding.nameInput.setText("snow rider!");
        allowToast();
        nick.binding.saveButton.performClick();
        waitForToast(string(R.string.login_nickname_format_error));

        nick.binding.nameInput.setText("taken_name");
        allowToast();
        nick.binding.saveButton.performClick();
        waitForToast("昵称已被使用");
        // Neither refusal moves on: no screen has been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void onboardingChoosesEquipmentSkillLevelsAndCircles() throws Exception {
        // The account is signed in directly on the backend rather than through the code screen.
        // Its token is kept to read the stored profile later.
        String token = backend.signIn("13800000071", "newboarder").get("token").getAsString();
        // The code screen loads the registration config before a new account reaches onboarding.
        List<CircleListDat> config = JsonUtils.fromJson(backend.post("go.php", "a", "1071", "key", "REG_TAG_CONFIG")
                .get("dat").toString(), new TypeToken<List<CircleListDat>>() { }.getType());
        Account.getCurrentAccount().setSelectCircleList(config);

        ChoiceBoardKindsActivity board = route("/login/choiceboard", ChoiceBoardKindsActivity.class);
        ((View) view(board.binding, "kindTwoLayout")).performClick();
        board.binding.confirmButton.performClick();
        assertEquals(3, Account.getCurrentAccount().getEquipment());

        ChoiceSkillLevelActivity snowboard = follow(ChoiceSkillLevelActivity.class);
        RecyclerView levels = snowboard.binding.skillLevelList;
        // The first level screen is confirmed as soon as its list holds three levels, without
        // clicking any of them.
        TestBackend.waitFor(() -> levels.getAdapter().getItemCount() == 3);
        snowboard.binding.confirmButton.performClick();
        ChoiceSkillLevelActivity ski = follow(ChoiceSkillLevelActivity.class);
        RecyclerView skiLevels = ski.binding.skillLevelList;
        // RecyclerView creates view holders only during layout. Each attempt therefore scrolls to
        // position 1, measures and lays the list out at 1080×1920, and checks whether that holder
        // exists yet.
        TestBackend.waitFor(() -> {
            skiLevels.scrollToPosition(1);
            skiLevels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            skiLevels.layout(0, 0, 1080, 1920);
            return skiLevels.findViewHolderForAdapterPosition(1) != null;
        });
        skiLevels.findViewHolderForAdapterPosition(1).itemView.performClick();
        ski.binding.confirmButton.performClick();
        // The choices of the two level screens are kept together on the account as the single
        // string "1,2".
        assertEquals("1,2", Account.getCurrentAccount().getUserLevel());

        ChoiceGroupActivity groups = follow(ChoiceGroupActivity.class);
        RecyclerView grid = groups.binding.recyclerView;
        // Grid items exist only after layout, so the grid is laid out on every attempt until it
        // has at least two children; the first two are then chosen.
        TestBackend.waitFor(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            return grid.getChildCount() > 1;
        });
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        groups.binding.confirmButton.performClick();

        // Confirming the circles ends onboarding by starting the main screen. The server profile
        // then counts 2 tags, matching the two circles clicked.
        Intent main = Screens.nextStarted();
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, profile(backend, token).get("tags").getAsInt());
        // The levels sent ("1,2") are kept: the profile shows the higher one.
        assertEquals(2, profile(backend, token).getAsJsonObject("r_lv").get("lv").getAsInt());
        assertTrue(Account.getCurrentAccount().isUserGroupUpdateSuccess());
    }

    @Test
    public void forgottenPasswordIsResetAfterTheCode() throws Exception {
        register(backend, "13800000081", "forgetful");
        LoginActivity login = route("/login/registlogin", LoginActivity.class);
        // firstText leads to the forgotten-password screen, whose hint must be the forget-password
        // string.
        login.binding.firstText.performClick();
        ForgetPasswordActivity forget = follow(ForgetPasswordActivity.class);
        assertEquals(string(R.string.login_forget_password), forget.binding.hintText.getText().toString());
        forget.binding.inputField.setText("13800000081");
        forget.binding.loginButton.performClick();

        RequestCheckCodeActivity check = follow(RequestCheckCodeActivity.class);
        // The code screen opened from there carries the forget-password title as well.
        assertEquals(string(R.string.login_forget_password), check.binding.titleText.getText().toString());
        TestBackend.waitFor(() -> backend.smsCode("+86", "13800000081") != null);
        check.binding.codeInput.setText(backend.smsCode("+86", "13800000081"));
        // The right code signs the existing account in and starts the main screen.
        assertEquals(NewMainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // The reset screen is opened by route with type 1, and its title must be the
        // confirm-password string.
        ARouter.getInstance().build("/login/resetpwd").withInt("type", 1).navigation();
        ChangePwdActivity reset = follow(ChangePwdActivity.class);
        assertEquals(string(R.string.login_sure_pwd), reset.binding.phoneTitle.getText().toString());
        reset.binding.passwordEdit.setText("newpass1");
        reset.binding.confirmPasswordEdit.setText("newpass2");
        // Two different passwords are refused with the not-match toast.
        allowToast();
        reset.binding.submitButton.performClick();
        waitForToast(string(R.string.login_compare_pwd_not_match));

        reset.binding.confirmPasswordEdit.setText("newpass1");
        // Idling lets the screen react to the corrected text before the button's enabled state is
        // checked.
        Screens.idle();
        assertTrue(reset.binding.submitButton.isEnabled());
        allowToast();
        reset.binding.submitButton.performClick();
        waitForToast(string(R.string.login_password_change_success));
        // Signing in on the server's API with the new password must return the same user, which
        // shows the reset was stored.
        JsonObject answer = backend.post("go.php", "a", "1000", "countryCode", "0086", "phone", "13800000081", "password", "newpass1");
        assertEquals("forgetful", answer.getAsJsonObject("dat").getAsJsonObject("user").get("username").getAsString());
    }

    @Test
    public void bindsANewPhone() throws Exception {
        String token = backend.signIn("13800000091", "mover").get("token").getAsString();
        BindNewPhoneActivity bind = route("/login/newphoneactivity", BindNewPhoneActivity.class);
        allowToast();
        // Asking for a code while the phone field is empty raises the phone error toast.
        bind.binding.hintText.performClick();
        waitForToast(string(R.string.login_user_phone_error));

        bind.binding.phoneInput.setText("13900000092");
        allowToast();
        bind.binding.hintText.performClick();
        waitForToast(string(R.string.login_chkcode_send_success));
        // The code field is reached through the binding field named phoneEdit.
        EditText code = view(bind.binding, "phoneEdit");
        String sent = backend.smsCode("+86", "13900000092");
        // This always picks a wrong code: "1111" if the sent code is "0000", otherwise "0000".
        code.setText(sent.equals("0000") ? "1111" : "0000");
        allowToast();
        bind.binding.nextButton.performClick();
        waitForToast("验证码错误");
        code.setText(sent);
        Screens.idle();
        assertTrue(bind.binding.nextButton.isEnabled());
        bind.binding.nextButton.performClick();

        // After binding, the main screen is started with fragment extra 3, and the new phone is on
        // both the in-memory account and the server profile.
        Intent main = Screens.nextStarted();
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(3, main.getIntExtra("fragment", 0));
        assertEquals("13900000092", Account.getCurrentAccount().getPhoneNum());
        assertEquals("13900000092", profile(backend, token).get("phone").getAsString());
    }
}
