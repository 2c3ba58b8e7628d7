package com.renrilio.minecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.minecomponent.adapter.FansAdapter;
import com.renrilio.minecomponent.adapter.FollowingPeopleAdapter;
import com.renrilio.minecomponent.adapter.FoundFriendAdapter;
import com.renrilio.minecomponent.ui.activity.FansActivity;
import com.renrilio.minecomponent.ui.activity.FollowingActivity;
import com.renrilio.minecomponent.ui.activity.FoundFriendActivity;
import com.renrilio.minecomponent.ui.activity.PersonActivity;
import com.renrilio.stubserver.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2, 4 and 5: another user's page, fans and following, finding friends. */
@RunWith(RobolectricTestRunner.class)
public class MineSocialJobsTest extends MineTestSupport {

    private String bobUid;
    private String bobToken;

    private void prepareBob() throws Exception {
        JsonObject bob = register("13900000002", "bob");
        bobToken = bob.get("token").getAsString();
        bobUid = bob.getAsJsonObject("user").get("uid").getAsString();
        backend.post("go.php", "a", "2000", "token", bobToken, "msg", "first run of the day", "tag", "#滑雪");
    }

    private boolean iFollow(String who) throws Exception {
        for (JsonElement e : go("a", "1042", "uid", String.valueOf(uid)).getAsJsonArray("dat")) {
            if (who.equals(e.getAsJsonObject().get("uid").getAsString())) return true;
        }
        return false;
    }

    @Test
    public void userPageShowsThePersonAndFollowsAndReportsThem() throws Exception {
        prepareBob();
        PersonActivity page = open(ARouter.getInstance().build("/mine/userdetailinfo").withString("uid", bobUid));
        TestBackend.waitFor(() -> page.viewModel.userHome != null);
        assertEquals("bob", page.viewModel.title.get());
        assertEquals(View.VISIBLE, page.binding.rewardCareLayout.getVisibility());

        page.binding.checkableButton.performClick();
        TestBackend.waitFor(() -> { try { return iFollow(bobUid); } catch (Exception e) { throw new AssertionError(e); } });

        page.binding.imageFirst.performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(text(ask.getWindow().getDecorView()).contains("bob"));
        allowToast();
        ask.findViewById(com.renrilio.goskibase.R.id.tv_sure).performClick();
        TestBackend.waitFor(() -> page.getString(R.string.mine_report_success).equals(String.valueOf(toastText()).trim()));
    }

    @Test
    public void fansListFollowsBackAndFollowingListUnfollows() throws Exception {
        prepareBob();
        backend.post("go.php", "a", "1013", "token", bobToken, "op", "1", "tag", "@" + uid);

        FansActivity fans = open(ARouter.getInstance().build("/mine/fansactivity").withString("uid", String.valueOf(uid)));
        RecyclerView fanList = listOf(fans.getWindow().getDecorView(), FansAdapter.class, 1);
        layout(fanList);
        View row = fanList.findViewHolderForAdapterPosition(((FansAdapter) fanList.getAdapter()).getHeaderLayoutCount()).itemView;
        assertTrue(text(row).contains("bob"));
        firstOf(row, CheckableButton.class).performClick();
        TestBackend.waitFor(() -> { try { return iFollow(bobUid); } catch (Exception e) { throw new AssertionError(e); } });

        FollowingActivity following = open(ARouter.getInstance().build("/mine/following").withString("uid", String.valueOf(uid)));
        RecyclerView followList = listOf(following.getWindow().getDecorView(), FollowingPeopleAdapter.class, 1);
        layout(followList);
        View followRow = followList.findViewHolderForAdapterPosition(((FollowingPeopleAdapter) followList.getAdapter()).getHeaderLayoutCount()).itemView;
        assertTrue(text(followRow).contains("bob"));
        firstOf(followRow, CheckableButton.class).performClick();
        TestBackend.waitFor(() -> { try { return !iFollow(bobUid); } catch (Exception e) { throw new AssertionError(e); } });
    }

    @Test
    public void findFriendsRecommendsOtherUsersAndFollowsOne() throws Exception {
        prepareBob();
        FoundFriendActivity found = open("/mine/foundfriendsactivity");
        RecyclerView list = listOf(found.getWindow().getDecorView(), FoundFriendAdapter.class, 1);
        layout(list);
        int first = ((FoundFriendAdapter) list.getAdapter()).getHeaderLayoutCount();
        View row = list.findViewHolderForAdapterPosition(first).itemView;
        assertTrue(text(row).contains("bob"));
        row.findViewById(R.id.check_button).performClick();
        TestBackend.waitFor(() -> { try { return iFollow(bobUid); } catch (Exception e) { throw new AssertionError(e); } });
    }
}
