/*
 * Robolectric tests that drive the social screens of the Mine component against a stub backend.
 * Each test signs in through the base class and usually registers a second user, bob, who has one
 * post. The test then opens a routed screen, clicks rows or buttons, and waits until the server's
 * state shows the result. Follow state is always checked on the server through iFollow, not on the
 * screen. The chat test also stores the chat password on the account before the chat client is
 * started, and uses a fake contacts provider to feed the address book.
 */
package com.renrilio.minecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.callback.TagEditCallback;
import com.renrilio.goskibase.unread.ChatHelper;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.minecomponent.adapter.FansAdapter;
import com.renrilio.minecomponent.adapter.FansAndInviteAdapter;
import com.renrilio.minecomponent.adapter.FollowingPeopleAdapter;
import com.renrilio.minecomponent.adapter.FoundFriendAdapter;
import com.renrilio.minecomponent.ui.activity.AddressBookActivity;
import com.renrilio.minecomponent.ui.activity.ChatActivity;
import com.renrilio.minecomponent.ui.activity.FansActivity;
import com.renrilio.minecomponent.ui.activity.FollowingActivity;
import com.renrilio.minecomponent.ui.activity.FoundFriendActivity;
import com.renrilio.minecomponent.ui.activity.PersonActivity;
import com.renrilio.sharecomponent.ui.activity.SpecialUserListActivity;
import com.renrilio.stubserver.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Another user's page, fans and following, finding friends, private chat. */
@RunWith(RobolectricTestRunner.class)
public class MineSocialJobsTest extends MineTestSupport {

    /**
     * Set by prepareBob, which must run before any test that reads bob's uid or token.
     */
    private String bobUid;
    private String bobToken;

    /**
     * Registers bob and posts one message as bob, so lists of other users have someone to show.
     * The uid is kept as a string because the routes and the chat client take it that way.
     */
    private void prepareBob() throws Exception {
        JsonObject bob = register("13900000002", "bob");
        bobToken = bob.get("token").getAsString();
        bobUid = bob.getAsJsonObject("user").get("uid").getAsString();
        backend.post("go.php", "a", "2000", "token", bobToken, "msg", "first run of the day", "tag", "#滑雪");
    }

    /**
     * Reads the list the server answers to action 1042 for the signed-in uid. It returns true on
     * the first entry whose uid or username equals who, so callers may pass either. A missing
     * field in an entry would throw, not return false.
     */
    private boolean iFollow(String who) throws Exception {
        // The token comes from go, so this asks as the signed-in user, whatever screen is open.
        for (JsonElement e : go("a", "1042", "uid", String.valueOf(uid)).getAsJsonArray("dat")) {
            JsonObject u = e.getAsJsonObject();
            if (who.equals(u.get("uid").getAsString()) || who.equals(u.get("username").getAsString())) return true;
        }
        return false;
    }

    /** The phone's address book as the contacts provider answers it: bob has an account, carol not. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The columns are exactly those the caller asked for, so the screen can read its
            // projection in any order.
            MatrixCursor rows = new MatrixCursor(projection);
            // bob's number is written with spaces, while bob registered as 13900000002; carol's
            // number belongs to no registered user.
            for (String[] contact : new String[][]{{"bob", "139 0000 0002"}, {"carol", "13800000009"}}) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Only the phone number column gets the number; every other column gets the
                    // name. For a projection of display name and number, bob's row is {"bob", "139
                    // 0000 0002"}.
                    row[i] = ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i]) ? contact[1] : contact[0];
                }
                rows.addRow(row);
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // The fake is read-only: writes change nothing and report zero rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void userPageShowsThePersonAndFollowsAndReportsThem() throws Exception {
        // The user page is opened with bob's uid as the route extra, and it loads asynchronously.
        prepareBob();
        PersonActivity page = open(ARouter.getInstance().build("/mine/userdetailinfo").withString("uid", bobUid));
        // The view model's userHome is non-null only after the page has loaded, so checks on the
        // title and layout wait for it.
        TestBackend.waitFor(() -> page.viewModel.userHome != null);
        assertEquals("bob", page.viewModel.title.get());
        assertEquals(View.VISIBLE, page.binding.rewardCareLayout.getVisibility());

        // The follow button only sends a request, so the test polls the server until bob is in the
        // list.
        page.binding.checkableButton.performClick();
        // The condition cannot throw checked exceptions, so a failed request becomes an
        // AssertionError and ends the wait with a failure.
        TestBackend.waitFor(() -> { try { return iFollow(bobUid); } catch (Exception e) { throw new AssertionError(e); } });

        // This click must open a dialog that names bob; its confirm button then sends the report.
        page.binding.imageFirst.performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(text(ask.getWindow().getDecorView()).contains("bob"));
        // Without resetting the toast throttle, a toast shown shortly before could block the
        // success message.
        allowToast();
        ask.findViewById(com.renrilio.goskibase.R.id.tv_sure).performClick();
        // Trimmed because toastText joins text views with trailing newlines.
        TestBackend.waitFor(() -> page.getString(R.string.mine_report_success).equals(String.valueOf(toastText()).trim()));
    }

    @Test
    public void fansListFollowsBackAndFollowingListUnfollows() throws Exception {
        prepareBob();
        // Posted as bob, tagged with the signed-in uid, so that the fans list of the signed-in
        // user must show bob.
        backend.post("go.php", "a", "1013", "token", bobToken, "op", "1", "tag", "@" + uid);

        FansActivity fans = open(ARouter.getInstance().build("/mine/fansactivity").withString("uid", String.valueOf(uid)));
        RecyclerView fanList = listOf(fans.getWindow().getDecorView(), FansAdapter.class, 1);
        FansAdapter fanAdapter = (FansAdapter) fanList.getAdapter();
        // The list's end asks for the next page, which is empty: paging ends with bob shown once.
        TestBackend.waitFor(() -> {
            // Laying out inside the condition lets the list reach its end and bind rows while the
            // wait polls.
            layout(fanList);
            // Holds only when the item count has no views beyond the header and the data rows, so
            // the wait ends when nothing else is still shown.
            return fanAdapter.getItemCount() == fanAdapter.getHeaderLayoutCount() + fanAdapter.getData().size();
        });
        assertEquals(1, fanAdapter.getData().size());
        // Adapter positions count header views, so the header count is the position of the first
        // data row.
        View row = fanList.findViewHolderForAdapterPosition(((FansAdapter) fanList.getAdapter()).getHeaderLayoutCount()).itemView;
        assertTrue(text(row).contains("bob"));
        // The first CheckableButton in bob's row is his follow button.
        firstOf(row, CheckableButton.class).performClick();
        TestBackend.waitFor(() -> { try { return iFollow(bobUid); } catch (Exception e) { throw new AssertionError(e); } });

        // The following list must now show bob, because the fans screen followed him.
        FollowingActivity following = open(ARouter.getInstance().build("/mine/following").withString("uid", String.valueOf(uid)));
        RecyclerView followList = listOf(following.getWindow().getDecorView(), FollowingPeopleAdapter.class, 1);
        layout(followList);
        View followRow = followList.findViewHolderForAdapterPosition(((FollowingPeopleAdapter) followList.getAdapter()).getHeaderLayoutCount()).itemView;
        assertTrue(text(followRow).contains("bob"));
        firstOf(followRow, CheckableButton.class).performClick();
        // Clicking the same kind of button in the following list must remove bob from the server's
        // list, so the wait checks the negation.
        TestBackend.waitFor(() -> { try { return !iFollow(bobUid); } catch (Exception e) { throw new AssertionError(e); } });
    }

    @Test
    public void findFriendsRecommendsOtherUsersAndFollowsOne() throws Exception {
        prepareBob();
        FoundFriendActivity found = open("/mine/foundfriendsactivity");
        RecyclerView list = listOf(found.getWindow().getDecorView(), FoundFriendAdapter.class, 1);
        layout(list);
        // Recommendations start after any header, so bob's row is looked up at the header count.
        int first = ((FoundFriendAdapter) list.getAdapter()).getHeaderLayoutCount();
        View row = list.findViewHolderForAdapterPosition(first).itemView;
        assertTrue(text(row).contains("bob"));
        // In this row the follow button is found by its id, not by type.
        row.findViewById(R.id.check_button).performClick();
        TestBackend.waitFor(() -> { try { return iFollow(bobUid); } catch (Exception e) { throw new AssertionError(e); } });
    }

    @Test
    public void phoneContactsShowFriendsWithAnAccountAndFollowOne() throws Exception {
        prepareBob();
        // The provider must be registered and the permission granted before the screen opens, so
        // the address book can read the fake contacts.
        Robolectric.buildContentProvider(PhoneContacts.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        FoundFriendActivity found = open("/mine/foundfriendsactivity");
        RecyclerView recommended = listOf(found.getWindow().getDecorView(), FoundFriendAdapter.class, 1);
        layout(recommended);
        // Position 0 is taken as the row that holds the contacts entry; clicking it starts the
        // address book through the router.
        recommended.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recommend_contact).performClick();

        AddressBookActivity book = start(nextStarted());
        // The wait needs two data rows, one for each fake contact.
        RecyclerView list = listOf(book.getWindow().getDecorView(), FansAndInviteAdapter.class, 2);
        layout(list);
        View bob = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(text(bob).contains("bob"));
        // carol is listed too, although no account matches her number.
        assertTrue(text(list.findViewHolderForAdapterPosition(1).itemView).contains("carol"));
        firstOf(bob, CheckableButton.class).performClick();
        TestBackend.waitFor(() -> { try { return iFollow(bobUid); } catch (Exception e) { throw new AssertionError(e); } });
    }

    @Test
    public void talentUsersListThePhotographersAndFollowOne() throws Exception {
        // No bob is needed here; the listed users come from the stub server's data for the tag.
        SpecialUserListActivity talents = open(ARouter.getInstance().build("/share/specialusersactivity").withString("tag", "摄影师"));
        RecyclerView list = listOf(talents.getWindow().getDecorView(), FansAdapter.class, 2);
        layout(list);
        View row = list.findViewHolderForAdapterPosition(((FansAdapter) list.getAdapter()).getHeaderLayoutCount()).itemView;
        // Either photographer may come first, so the name is read from the row rather than fixed.
        // Their uid is unknown here, so the follow is checked by username.
        String name = text(row).contains("北山摄影-阿远") ? "北山摄影-阿远" : "松岭摄影-小林";
        assertTrue(text(row).contains(name));
        firstOf(row, CheckableButton.class).performClick();
        TestBackend.waitFor(() -> { try { return iFollow(name); } catch (Exception e) { throw new AssertionError(e); } });
    }

    @Test
    public void chatSendsATypedMessageAndShowsOneThatArrives() throws Exception {
        prepareBob();
        // The main screen signs the user in to chat with the log-in's chat password.
        Account.getCurrentAccount().setImToken(imPwd);
        // The helper is used through its TagEditCallback methods. onTagEdit gets the user id and
        // the chat password stored just above, so setImToken must come first.
        TagEditCallback chat = new ChatHelper();
        chat.onTagCancel();
        chat.onTagSave();
        chat.onTagEdit(Account.getCurrentAccount().getUserIdStr(), Account.getCurrentAccount().getImToken());
        // Granted before the chat screen opens, so the screen starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        PersonActivity page = open(ARouter.getInstance().build("/mine/userdetailinfo").withString("uid", bobUid));
        TestBackend.waitFor(() -> page.viewModel.userHome != null);
        // This click on the user page starts ChatActivity through the router; start builds it from
        // that intent.
        page.binding.imageSecond.performClick();
        ChatActivity screen = start(nextStarted());
        // One-element array so the lambda can hand the fragment out.
        EaseChatFragment[] fragment = new EaseChatFragment[1];
        TestBackend.waitFor(() -> {
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Only a chat fragment whose view exists counts, because the input, send button
                // and list are found in that view.
                if (f instanceof EaseChatFragment && f.getView() != null) fragment[0] = (EaseChatFragment) f;
            }
            return fragment[0] != null;
        });
        View view = fragment[0].getView();
        ListView messages = view.findViewById(com.hyphenate.easeui.R.id.message_list);

        EditText input = view.findViewById(com.hyphenate.easeui.R.id.et_sendmessage);
        View send = view.findViewById(com.hyphenate.easeui.R.id.btn_send);
        // Text that is only spaces must leave the send button disabled.
        input.setText("   ");
        assertFalse(send.isEnabled());
        input.setText("see you on the slope");
        send.performClick();
        // The list adapter gains a row only once the message has been added, so its count is the
        // signal.
        TestBackend.waitFor(() -> messages.getAdapter().getCount() == 1);
        // The last message of bob's conversation is the one just sent; a success status shows the
        // send finished.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(bobUid, EMConversation.EMConversationType.Chat, false).getLastMessage();
        assertEquals("see you on the slope", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());

        // Builds an incoming text message from bob to the signed-in uid and hands it to the chat
        // manager, so the open screen must add it as a second row.
        EMMessage reply = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        reply.setFrom(bobUid);
        reply.setTo(String.valueOf(uid));
        reply.addBody(new EMTextMessageBody("at nine by the lift"));
        EMClient.getInstance().chatManager().receiveMessage(reply);
        TestBackend.waitFor(() -> messages.getAdapter().getCount() == 2);
        // The ListView creates its rows only on layout, and text reads only the rows that exist.
        layout(screen.getWindow().getDecorView());
        String shown = text(messages);
        // The collected text is the failure message, so a failed test shows what the list held.
        assertTrue(shown, shown.contains("see you on the slope") && shown.contains("at nine by the lift"));
    }
}
