package com.hyphenate.easeui.widget.chatrow;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;

/**
 * Lets the app draw some messages of EaseChatFragment's list itself.
 */
public interface EaseCustomChatRowProvider {
    /** How many kinds of custom rows there are. */
    int getCustomChatRowTypeCount();

    /**
     * The kind of row for the message, 1 to getCustomChatRowTypeCount(); 0 or less for the
     * standard row.
     */
    int getCustomChatRowType(EMMessage message);

    /**
     * The row for a message of a custom kind; convertView is an earlier row of the same kind to
     * reuse, or null.
     */
    View getCustomChatRow(EMMessage message, int position, View convertView, ViewGroup parent);
}
