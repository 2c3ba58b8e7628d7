package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List of conversations: the other user's avatar (or index letter) and name, the last message,
 * its time and the unread count.
 */
public class EaseConversationList extends ListView {
    private List<EMConversation> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();

    public EaseConversationList(Context context) {
        super(context);
        setAdapter(adapter);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /**
     * Shows the given list; the list stays the caller's, who changes it and then calls refresh.
     */
    public void init(List<EMConversation> conversationList) {
        this.conversations = conversationList;
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                row = LayoutInflater.from(parent.getContext()).inflate(R.layout.ease_row_chat_history, parent, false);
            }
            EMConversation conversation = getItem(position);
            String username = conversation.conversationId();
            ImageView avatar = row.findViewById(R.id.avatar);
            TextView letter = row.findViewById(R.id.initial_letter);
            TextView name = row.findViewById(R.id.name);
            TextView message = row.findViewById(R.id.message);
            TextView time = row.findViewById(R.id.time);
            TextView unread = row.findViewById(R.id.unread_msg_number);

            EaseUser user = EaseUserUtils.getUserInfo(username);
            if (TextUtils.isEmpty(user.getAvatar())) {
                if (user.getInitialLetter() == null) {
                    EaseCommonUtils.setUserInitialLetter(user);
                }
                letter.setText(user.getInitialLetter());
                letter.setVisibility(View.VISIBLE);
                avatar.setVisibility(View.INVISIBLE);
            } else {
                letter.setVisibility(View.GONE);
                avatar.setVisibility(View.VISIBLE);
                EaseUserUtils.setUserAvatar(getContext(), username, avatar);
            }
            EaseUserUtils.setUserNick(username, name);

            EMMessage last = conversation.getLastMessage();
            if (last != null) {
                message.setText(EaseCommonUtils.getMessageDigest(last, getContext()));
                time.setText(EaseCommonUtils.getTimestampString(last.getMsgTime()));
                message.setCompoundDrawablesWithIntrinsicBounds(
                        last.direct() == EMMessage.Direct.SEND && last.status() == EMMessage.Status.FAIL
                                ? R.drawable.ease_msg_state_fail : 0, 0, 0, 0);
            } else {
                message.setText("");
                time.setText("");
                message.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            int unreadCount = conversation.getUnreadMsgCount();
            if (unreadCount > 0) {
                unread.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
                unread.setVisibility(View.VISIBLE);
            } else {
                unread.setVisibility(View.INVISIBLE);
            }
            return row;
        }
    }
}
