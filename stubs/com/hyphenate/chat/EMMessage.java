// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): a chat message.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One message of a one-to-one conversation. Messages to send are made with the create*SendMessage
 * factories and handed to EMChatManager.sendMessage; incoming ones (made with createReceiveMessage)
 * reach the client through EMChatManager.receiveMessage.
 */
public class EMMessage {

    /**
     * Lacks LOCATION and FILE, which the Hyphenate SDK's EMMessage.Type has.
     */
    public enum Type {
        TXT,
        IMAGE,
        VIDEO,
        VOICE,
        CMD
    }

    public enum Direct {
        SEND,
        RECEIVE
    }

    public enum Status {
        CREATE,
        INPROGRESS,
        SUCCESS,
        FAIL
    }

    private static final AtomicLong ID_SEQUENCE = new AtomicLong(System.currentTimeMillis() * 1000);

    private final String msgId;
    private final Type type;
    private final Direct direct;
    private volatile String from;
    private volatile String to;
    private volatile EMMessageBody body;
    private volatile long msgTime;
    private volatile Status status = Status.CREATE;
    private volatile boolean unread;
    private volatile boolean acked;
    private volatile boolean delivered;
    private volatile EMCallBack messageStatusCallback;

    private EMMessage(Type type, Direct direct) {
        this.msgId = Long.toString(ID_SEQUENCE.incrementAndGet());
        this.type = type;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Type.TXT, Direct.SEND);
        message.body = new EMTextMessageBody(content);
        message.to = username;
        return message;
    }

    /**
     * Null when the file is missing, as nothing could be sent. Without sendOriginalImage the
     * picture is scaled down when it is transferred.
     */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        if (imagePath == null || !new File(imagePath).isFile()) {
            return null;
        }
        EMMessage message = new EMMessage(Type.IMAGE, Direct.SEND);
        message.body = new EMImageMessageBody(imagePath, sendOriginalImage);
        message.to = username;
        return message;
    }

    /**
     * An incoming message; set its sender, recipient and body before passing it to
     * EMChatManager.receiveMessage.
     */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.unread = true;
        return message;
    }

    /**
     * The copy the recipient's client gets: same content and time, its own id, unread.
     */
    EMMessage copyForRecipient() {
        EMMessage copy = createReceiveMessage(type);
        copy.from = from;
        copy.to = to;
        copy.body = body;
        copy.msgTime = msgTime;
        copy.status = Status.SUCCESS;
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * The other party of the message: the recipient of a sent message, the sender of a received one.
     */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    /** Server time of the message, in milliseconds. */
    public long getMsgTime() {
        return msgTime;
    }

    void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /**
     * For a sent message: the recipient has read it. For a received one: this client has sent its
     * read acknowledgement.
     */
    public boolean isAcked() {
        return acked;
    }

    void setAcked(boolean acked) {
        this.acked = acked;
    }

    /** For a sent message: the recipient's client has received it. */
    public boolean isDelivered() {
        return delivered;
    }

    void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    /**
     * Told how sending this message ends.
     */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}
