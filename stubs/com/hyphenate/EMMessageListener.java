// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): message events.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Message events of the chat manager. The stand-in calls every method on the main thread.
 */
public interface EMMessageListener {
    /** New chat messages addressed to the signed-in user. */
    void onMessageReceived(List<EMMessage> messages);

    /** New command messages (type CMD); they are not stored in any conversation. */
    void onCmdMessageReceived(List<EMMessage> messages);

    /** Sent messages whose recipient has acknowledged reading them. */
    void onMessageRead(List<EMMessage> messages);

    /** Sent messages whose recipient's client has acknowledged receiving them. */
    void onMessageDelivered(List<EMMessage> messages);

    /**
     * Messages withdrawn by their sender. Nothing in this process withdraws a message, so the
     * stand-in never reports any.
     */
    void onMessageRecalled(List<EMMessage> messages);

    /** A message changed; change is the new value, here the message's new status. */
    void onMessageChanged(EMMessage message, Object change);
}
