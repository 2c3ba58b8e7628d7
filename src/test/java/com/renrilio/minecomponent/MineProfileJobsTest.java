/*
 * Exercises the Mine tab check-in, profile editing through the province and city pickers, and the
 * set-password form, each against the test backend. Views the bindings do not expose directly are
 * fetched with bound by field name. The profile test hands activity results back through
 * Robolectric shadows in the order a device would: city to province, then province to the editor.
 * It then saves and reopens the editor to see the stored place.
 */
package com.renrilio.minecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.minecomponent.ui.activity.EditProfileActivity;
import com.renrilio.minecomponent.ui.activity.SelectCityActivity;
import com.renrilio.minecomponent.ui.activity.SelectProvinceActivity;
import com.renrilio.minecomponent.ui.activity.SetPwdActivity;
import com.renrilio.stubserver.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab with the daily check-in, editing the profile, setting the password. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileJobsTest extends MineTestSupport {

    @Test
    public void mineTabChecksInTodayAndShowsTheSuccessDialog() throws Exception {
        Fragment mine = showFragment((Fragment) ARouter.getInstance().build("/mine/home").navigation());
        RecyclerView days = ((com.renrilio.minecomponent.ui.fragment.MineFragment) mine).binding.checkinList;
        // The check-in row is filled from a request, so the test waits for all seven days before
        // reading state.
        TestBackend.waitFor(() -> count(days) == 7);
        // chked 0 confirms today is not checked in before the click.
        assertEquals("0", go("a", "2605").getAsJsonObject("dat").get("chked").getAsString());

        ((View) bound(((com.renrilio.minecomponent.ui.fragment.MineFragment) mine).binding, "mboundView21")).performClick();
        // Clicking the view bound as mboundView21 must show a dialog saying 签到成功, and the server's
        // chked must turn to 1.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text(dialog.getWindow().getDecorView()).contains("签到成功"));
        assertEquals("1", go("a", "2605").getAsJsonObject("dat").get("chked").getAsString());
    }

    @Test
    public void editProfilePicksProvinceAndCityAndSavesThem() throws Exception {
        EditProfileActivity edit = open("/mine/editprofile");
        TestBackend.waitFor(() -> edit.viewModel.userData.get() != null);

        // equipment_text holds the place, and its click starts the province picker.
        edit.findViewById(R.id.equipment_text).performClick();
        Intent toProvince = nextStarted();
        SelectProvinceActivity provinces = start(toProvince);
        RecyclerView provinceList = provinces.binding.list;
        TestBackend.waitFor(() -> count(provinceList) > 30);
        // -1 means not yet found. The list is longer than the screen, so each index is scrolled
        // into view and laid out before its holder exists to be read.
        int hebei = -1;
        for (int i = 0; i < count(provinceList); i++) {
            layout(provinceList);
            provinceList.scrollToPosition(i);
            layout(provinceList);
            if (text(provinceList.findViewHolderForAdapterPosition(i).itemView).contains("河北省")) {
                hebei = i;
                break;
            }
        }
        clickRow(provinceList, hebei);
        Intent toCity = nextStarted();
        SelectCityActivity cities = start(toCity);
        RecyclerView cityList = bound(cities.binding, "recyclerView");
        TestBackend.waitFor(() -> count(cityList) > 1);
        clickRow(cityList, 0);
        // Picking a city finishes the city picker with a result intent.
        assertTrue(cities.isFinishing());

        // Results between activities are not delivered on their own here, so each is passed back
        // by hand. The city result finishes the province picker, whose own result then reaches the
        // editor.
        shadowOf(provinces).receiveResult(toCity, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertTrue(provinces.isFinishing());
        shadowOf(edit).receiveResult(toProvince, Activity.RESULT_OK, shadowOf(provinces).getResultIntent());
        // The name comes from the CityBean in the result, so the test does not depend on which
        // city is listed first.
        String city = ((com.renrilio.goskibase.basebean.user.CityBean) shadowOf(cities).getResultIntent().getParcelableExtra("city")).getName();
        // The editor shows province and city joined by one space.
        assertEquals("河北省 " + city, ((android.widget.TextView) edit.findViewById(R.id.equipment_text)).getText().toString());

        // The save menu item finishes the editor once saved; 1047 then returns the stored province
        // and city.
        shadowOf(edit).clickMenuItem(R.id.save_button);
        TestBackend.waitFor(edit::isFinishing);
        com.google.gson.JsonObject me = go("a", "1047").getAsJsonObject("dat");
        assertEquals("河北省", me.get("province").getAsString());
        assertEquals(city, me.get("city").getAsString());

        // Opened again, the screen shows the saved place.
        EditProfileActivity again = open("/mine/editprofile");
        TestBackend.waitFor(() -> again.viewModel.userData.get() != null);
        assertEquals("河北省 " + city, ((android.widget.TextView) again.findViewById(R.id.equipment_text)).getText().toString());
    }

    private Object setPasswordScreen() throws Exception {
        SetPwdActivity activity = open("/mine/setpwdacitivity");
        // Returns the binding of the fragment that SetPwdActivity hosts, whose fields are then
        // fetched by name.
        return ((com.common.component.basiclib.ui.BaseFragment<?, ?>) fragmentOf(activity)).binding;
    }

    private static void type(Object screen, String field, String value) throws Exception {
        ((EditText) bound(screen, field)).setText(value);
    }

    @Test
    public void setPasswordStoresItOnTheServer() throws Exception {
        Object screen = setPasswordScreen();
        Activity activity = (Activity) ((View) bound(screen, "btnSubmit")).getContext();
        type(screen, "etNewPwd", "ski2024");
        type(screen, "etConfirmPwd", "ski2024");
        View submit = bound(screen, "btnSubmit");
        // Submit is enabled only once both fields hold text, and that update runs asynchronously,
        // hence the wait.
        TestBackend.waitFor(submit::isEnabled);
        allowToast();
        submit.performClick();
        TestBackend.waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.common_password_change_success), toastText().trim());
        // The stored password now guards a change: a wrong old one is refused by the server.
        assertEquals("原密码错误", go("a", "1300", "password", "other1", "o_password", "wrong").get("msg").getAsString());
    }

    @Test
    public void setPasswordRefusesEmptyMismatchedAndTooShortPasswords() throws Exception {
        Object screen = setPasswordScreen();
        View submit = bound(screen, "btnSubmit");
        Activity activity = (Activity) submit.getContext();
        type(screen, "etNewPwd", "ski2024");
        // Idling the main looper lets any pending enable update run, so a still-disabled submit
        // truly reflects the empty confirmation.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue("an empty confirmation keeps submit disabled", !submit.isEnabled());

        // Different but non-empty entries enable submit, and the click is refused with the
        // not-match toast.
        type(screen, "etConfirmPwd", "ski2025");
        TestBackend.waitFor(submit::isEnabled);
        allowToast();
        submit.performClick();
        assertEquals(activity.getString(R.string.common_compare_pwd_not_match), toastText().trim());

        // Three matching characters fall below the 4 to 20 length rule named in the toast, and the
        // screen stays open.
        type(screen, "etNewPwd", "abc");
        type(screen, "etConfirmPwd", "abc");
        TestBackend.waitFor(submit::isEnabled);
        allowToast();
        submit.performClick();
        TestBackend.waitFor(() -> "密码长度为4-20位".equals(toastText().trim()));
        assertTrue(!activity.isFinishing());
    }
}
