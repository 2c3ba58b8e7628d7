/*
 * Covers the notice screens. One test makes a second account comment on, like and follow the
 * signed-in user, then reads the first data row of each notice list. Another hands an incoming
 * chat message to the chat client and works the conversation list's click and long-press delete.
 * Two trigger action 1048 so the system notice list has entries, then check its contents and that
 * a refresh does not duplicate rows. firstRow is the shared row reader.
 */
package com.renrilio.minecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.callback.TagEditCallback;
import com.renrilio.goskibase.unread.ChatHelper;
import com.renrilio.minecomponent.adapter.CommentNoticeAdapter;
import com.renrilio.minecomponent.adapter.FansNoticeAdapter;
import com.renrilio.minecomponent.adapter.LikedNoticeAdapter;
import com.renrilio.minecomponent.adapter.OfficialNoticeAdapter;
import com.renrilio.minecomponent.ui.activity.ChatActivity;
import com.renrilio.minecomponent.ui.activity.MyNoticesActivity;
import com.renrilio.minecomponent.ui.activity.MyNoticesListActivity;
import com.renrilio.minecomponent.ui.fragment.MyNoticesListFragment;
import com.renrilio.stubserver.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Conversations, the notices of a comment, a like and a new fan, and the system notice list. */
@RunWith(RobolectricTestRunner.class)
public class MineNoticesJobsTest extends MineTestSupport {

    /**
     * Finds the list whose adapter is of adapterClass and lays it out so view holders exist. It
     * reads the row at getHeaderLayoutCount(), the first data row: position 0 with no header, 1
     * with one header.
     */
    private static String firstRow(Activity activity, Class<?> adapterClass) {
        RecyclerView list = listOf(activity.getWindow().getDecorView(), adapterClass, 1);
        layout(list);
        View row = list.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()).itemView;
        return text(row);
    }

    @Test
    public void commentLikeAndNewFanNoticesShowWhoDidIt() throws Exception {
        // A post by the signed-in user. The second account then comments on it by shareID, likes
        // it by shr_id, and with op 1 and @uid produces the new-fan notice.
        String shrId = go("a", "2000", "msg", "powder day", "tag", "#滑雪").getAsJsonObject("dat").get("shr_id").getAsString();
        String bob = register("13900000002", "bob").get("token").getAsString();
        backend.post("go.php", "a", "1036", "token", bob, "shareID", shrId, "msg", "nice turns");
        backend.post("go.php", "a", "1025", "token", bob, "shr_id", shrId);
        backend.post("go.php", "a", "1013", "token", bob, "op", "1", "tag", "@" + uid);

        // Each notice screen is opened by its route, and only its first data row is read.
        String comment = firstRow(open("/mine/ntccmt"), CommentNoticeAdapter.class);
        assertTrue(comment, comment.contains("bob") && comment.contains("nice turns"));
        String like = firstRow(open("/mine/ntcliked"), LikedNoticeAdapter.class);
        assertTrue(like, like.contains("bob"));
        String fan = firstRow(open("/mine/newfans"), FansNoticeAdapter.class);
        assertTrue(fan, fan.contains("bob"));
    }

    @Test
    public void messagesListAChatThatArrivedAndOpenIt() throws Exception {
        String bobUid = register("13900000002", "bob").getAsJsonObject("user").get("uid").getAsString();
        // The app's start sets the chat client up; the messages screen signs in with the log-in's chat password.
        Account.getCurrentAccount().setImToken(imPwd);
        TagEditCallback chat = new ChatHelper();
        chat.onTagCancel();
        chat.onTagSave();
        // An incoming text message from the second uid to this uid is handed straight to the chat
        // manager, so a conversation exists before the messages screen opens.
        EMMessage hello = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        hello.setFrom(bobUid);
        hello.setTo(String.valueOf(uid));
        hello.addBody(new EMTextMessageBody("lift opens at nine"));
        EMClient.getInstance().chatManager().receiveMessage(hello);

        MyNoticesActivity notices = open("/mine/mynoticesactivity");
        // A one-element array lets the polling lambda keep the list it found, since a lambda
        // cannot assign a local variable.
        EaseConversationList[] list = new EaseConversationList[1];
        TestBackend.waitFor(() -> (list[0] = firstOf(notices.getWindow().getDecorView(), EaseConversationList.class)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getCount() >= 1);
        layout(notices.getWindow().getDecorView());
        assertTrue(text(list[0]), text(list[0]).contains("lift opens at nine"));

        // Clicking the first row must start ChatActivity with userId set to the sender's uid.
        list[0].performItemClick(list[0].getChildAt(0), 0, 0);
        Intent open = nextStarted();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(bobUid, open.getStringExtra("userId"));

        // A long press asks before it deletes the conversation.
        list[0].getOnItemLongClickListener().onItemLongClick(list[0], list[0].getChildAt(0), 0, 0);
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(com.renrilio.goskibase.R.id.tv_sure).performClick();
        TestBackend.waitFor(() -> {
            // Layout is redone on every poll, so text reads the rows as they are after the
            // deletion.
            layout(list[0]);
            return !text(list[0]).contains("lift opens at nine");
        });
        // With false as the last argument no conversation is created, so null shows the delete
        // reached the chat client.
        assertTrue(EMClient.getInstance().chatManager().getConversation(bobUid, EMConversation.EMConversationType.Chat, false) == null);
    }

    @Test
    public void noticeListShowsTheSystemNotices() throws Exception {
        String bobUid = register("13900000002", "bob").getAsJsonObject("user").get("uid").getAsString();
        // Action 1048 with the second user's uid and type user is expected to add the 举报已收到
        // notice, which appears next to a 欢迎 notice.
        go("a", "1048", "aboutID", bobUid, "type", "user");

        RecyclerView list = listOf(open("/mine/noticeslistactivity").getWindow().getDecorView(), OfficialNoticeAdapter.class, 2);
        layout(list);
        String shown = text(list);
        assertTrue(shown, shown.contains("举报已收到") && shown.contains("欢迎"));
    }

    @Test
    public void refreshingTheNoticeListShowsEachNoticeOnce() throws Exception {
        String bobUid = register("13900000002", "bob").getAsJsonObject("user").get("uid").getAsString();
        go("a", "1048", "aboutID", bobUid, "type", "user");

        MyNoticesListActivity screen = open("/mine/noticeslistactivity");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) listOf(screen.getWindow().getDecorView(), OfficialNoticeAdapter.class, 2).getAdapter();
        MyNoticesListFragment notices = (MyNoticesListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        // pages counts every value the fragment's notice LiveData emits. observeForever needs no
        // lifecycle owner and first receives the value already loaded, so the refresh makes the
        // count 2.
        int[] pages = new int[1];
        notices.viewModel.getNoticeList().observeForever(page -> pages[0]++);
        // Rows before the refresh. The refreshed page must replace them, not append, so the size
        // is unchanged after the second emission.
        int shown = adapter.getData().size();
        notices.requestDataRefresh();
        TestBackend.waitFor(() -> pages[0] == 2);
        assertEquals(shown, adapter.getData().size());
    }
}
