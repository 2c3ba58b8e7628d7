// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): the chat manager.
package com.hyphenate.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversations and messages of the users signed in during this process, kept in memory (there is
 * no chat server). Sending stores the message in the sender's conversation; a message addressed to
 * the signed-in user (sent to oneself, or handed to receiveMessage) is delivered to that user's
 * conversations and reported to the message listeners. Messages for a user who is not signed in
 * wait and are delivered when that user signs in. Listeners are called on the main thread.
 */
public class EMChatManager {
    private static final String TAG = "EMChatManager";
    /** Longest side of a transferred picture that is not sent as the original. */
    private static final int MAX_IMAGE_SIDE = 1280;
    private static final int THUMBNAIL_SIDE = 200;

    private final EMClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    /** user -> conversation id -> conversation */
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    /** user -> conversations taken off the list with their messages kept */
    private final Map<String, Map<String, EMConversation>> hiddenByUser = new HashMap<>();
    /** user -> messages waiting for that user to sign in */
    private final Map<String, List<EMMessage>> pendingByUser = new HashMap<>();
    /** id of a copy delivered to its sender's own account -> the sent message */
    private final Map<String, EMMessage> sentByDeliveredId = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Makes the signed-in user's conversations the ones this manager answers with.
     */
    public void loadAllConversations() {
        String user = client.getCurrentUser();
        if (user == null) {
            EMLog.e(TAG, "loadAllConversations: no user is signed in");
            return;
        }
        int count;
        // Nothing is read from storage, so the count is whatever this process has already held for
        // the user, 0 after a fresh start; the SDK loads the stored conversations from its local
        // database here.
        synchronized (this) {
            count = conversationsOf(user).size();
        }
        EMLog.d(TAG, "loaded " + count + " conversations of " + user);
    }

    /**
     * The signed-in user's conversations by id; empty when nobody is signed in.
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        if (user == null) {
            return Collections.emptyMap();
        }
        return new HashMap<>(conversationsOf(user));
    }

    /**
     * The conversation with the given user, or null when there is none and createIfNotExists is
     * false (or nobody is signed in). Every conversation is of type Chat.
     */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = client.getCurrentUser();
        if (user == null || TextUtils.isEmpty(id)) {
            return null;
        }
        Map<String, EMConversation> conversations = conversationsOf(user);
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = hiddenOf(user).remove(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(id);
            }
            if (conversation != null) {
                conversations.put(id, conversation);
            }
        }
        return conversation;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Takes the conversation off the signed-in user's list. With deleteMessages its messages are
     * gone; without, they come back when the conversation is opened again.
     */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        String user = client.getCurrentUser();
        if (user == null) {
            return false;
        }
        EMConversation conversation = conversationsOf(user).remove(id);
        if (conversation == null) {
            conversation = hiddenOf(user).remove(id);
            if (conversation == null) {
                return false;
            }
        }
        if (deleteMessages) {
            conversation.clearAllMessages();
        } else {
            hiddenOf(user).put(id, conversation);
        }
        return true;
    }

    /**
     * Sends a message from the signed-in user: it is stored in the conversation with its
     * recipient, the message's status callback is told the outcome, and a message to oneself is
     * delivered back to the signed-in user. Images are transferred to the attachment store first
     * when EMOptions asks for it.
     */
    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        // The whole send, including the image copy, runs on the caller's thread, and the status
        // callback has fired before sendMessage returns; the SDK sends in the background and calls
        // back later.
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (user == null) {
            fail(message, EMError.USER_NOT_LOGIN, "no user is signed in");
            return;
        }
        if (TextUtils.isEmpty(message.getTo()) || message.direct() != EMMessage.Direct.SEND
                || message.getBody() == null && message.getType() != EMMessage.Type.CMD) {
            fail(message, EMError.MESSAGE_INVALID, "message has no recipient or content");
            return;
        }
        message.setFrom(user);
        message.setMsgTime(System.currentTimeMillis());
        if (message.getType() != EMMessage.Type.CMD) {
            synchronized (this) {
                EMConversation conversation = getConversation(message.getTo(), EMConversation.EMConversationType.Chat, true);
                // A failed message sent again is already in the conversation.
                if (conversation.getMessage(message.getMsgId()) == null) {
                    conversation.insertMessage(message);
                }
            }
        }
        if (message.getBody() instanceof EMImageMessageBody && client.getOptions().getAutoTransferMessageAttachments()) {
            try {
                transferImage((EMImageMessageBody) message.getBody(), message.getMsgId());
            } catch (IOException e) {
                fail(message, EMError.FILE_UPLOAD_FAILED, "image transfer failed: " + e.getMessage());
                return;
            }
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            callback.onSuccess();
        }
        dispatchChanged(message, EMMessage.Status.SUCCESS);
        if (message.getTo().equals(user)) {
            EMMessage copy = message.copyForRecipient();
            synchronized (this) {
                sentByDeliveredId.put(copy.getMsgId(), message);
            }
            deliver(user, copy);
        }
    }

    /**
     * Entry for incoming traffic, which a server would push to this client: a message built with
     * EMMessage.createReceiveMessage, with sender, recipient and body set. It is delivered at once
     * when its recipient is signed in, otherwise when the recipient next signs in.
     */
    public void receiveMessage(EMMessage message) {
        if (message.direct() != EMMessage.Direct.RECEIVE || TextUtils.isEmpty(message.getFrom())
                || TextUtils.isEmpty(message.getTo())) {
            throw new IllegalArgumentException("an incoming message needs RECEIVE direction, a sender and a recipient");
        }
        String user = client.getCurrentUser();
        if (message.getTo().equals(user)) {
            deliver(user, message);
        } else {
            synchronized (this) {
                List<EMMessage> pending = pendingByUser.get(message.getTo());
                if (pending == null) {
                    pending = new ArrayList<>();
                    pendingByUser.put(message.getTo(), pending);
                }
                pending.add(message);
            }
        }
    }

    /**
     * Tells the sender of a received message that it has been read. Does nothing unless
     * EMOptions.getRequireAck. When the sender is the signed-in user (a message to oneself) the
     * sent message is marked read and the listeners get onMessageRead.
     */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        if (!client.getOptions().getRequireAck()) {
            return;
        }
        String user = client.getCurrentUser();
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "no user is signed in");
        }
        EMMessage received;
        EMMessage sent;
        synchronized (this) {
            EMConversation conversation = conversationsOf(user).get(to);
            received = conversation == null ? null : conversation.getMessage(messageId);
            if (received == null || received.direct() != EMMessage.Direct.RECEIVE) {
                throw new HyphenateException(EMError.MESSAGE_INVALID, "no received message " + messageId + " from " + to);
            }
            sent = sentByDeliveredId.get(messageId);
        }
        received.setAcked(true);
        if (sent != null && user.equals(sent.getFrom())) {
            sent.setAcked(true);
            // Only a message sent to oneself is ever found here; for any other sender nothing
            // leaves this process, whereas the SDK sends the read acknowledgement to the sender
            // through its server.
            dispatch(listener -> listener.onMessageRead(Collections.singletonList(sent)));
        }
    }

    /**
     * Called by EMClient after a login: delivers what waited for the user.
     */
    void onLogin(String user) {
        List<EMMessage> pending;
        synchronized (this) {
            conversationsOf(user);
            pending = pendingByUser.remove(user);
        }
        if (pending != null) {
            for (EMMessage message : pending) {
                deliver(user, message);
            }
        }
    }

    private void deliver(String user, EMMessage message) {
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setUnread(true);
        if (message.getType() == EMMessage.Type.CMD) {
            dispatch(listener -> listener.onCmdMessageReceived(Collections.singletonList(message)));
            return;
        }
        if (message.getBody() instanceof EMImageMessageBody && client.getOptions().getAutoDownloadThumbnail()) {
            makeThumbnail((EMImageMessageBody) message.getBody(), message.getMsgId());
        }
        EMMessage sent;
        synchronized (this) {
            getConversation(message.getFrom(), EMConversation.EMConversationType.Chat, true).insertMessage(message);
            sent = sentByDeliveredId.get(message.getMsgId());
        }
        // Only copies of messages sent to oneself are in sentByDeliveredId, so only they are ever
        // marked delivered; the SDK gets delivery acks for every sent message from its server.
        if (sent != null && client.getOptions().getRequireDeliveryAck()) {
            sent.setDelivered(true);
            dispatch(listener -> listener.onMessageDelivered(Collections.singletonList(sent)));
        }
        dispatch(listener -> listener.onMessageReceived(Collections.singletonList(message)));
    }

    private void fail(EMMessage message, int code, String error) {
        EMLog.e(TAG, "send failed (" + code + "): " + error);
        message.setStatus(EMMessage.Status.FAIL);
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            callback.onError(code, error);
        }
        dispatchChanged(message, EMMessage.Status.FAIL);
    }

    private void dispatchChanged(EMMessage message, EMMessage.Status status) {
        dispatch(listener -> listener.onMessageChanged(message, status));
    }

    private interface ListenerCall {
        void call(EMMessageListener listener);
    }

    private void dispatch(ListenerCall call) {
        // Listener calls are posted to the main thread and run after the sending or receiving call
        // has returned; the SDK calls message listeners on its own background thread.
        mainHandler.post(() -> {
            for (EMMessageListener listener : messageListeners) {
                call.call(listener);
            }
        });
    }

    private Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new HashMap<>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }

    private Map<String, EMConversation> hiddenOf(String user) {
        Map<String, EMConversation> hidden = hiddenByUser.get(user);
        if (hidden == null) {
            hidden = new HashMap<>();
            hiddenByUser.put(user, hidden);
        }
        return hidden;
    }

    /**
     * Copies the picture into the attachment store (the app's files dir), scaled down unless it
     * is sent as the original, and records the copy as the remote URL.
     */
    private void transferImage(EMImageMessageBody body, String messageId) throws IOException {
        File source = new File(body.getLocalUrl());
        File target = new File(storeDir("attachments"), messageId + "_" + source.getName());
        if (body.isSendOriginalImage()) {
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } else {
            writeScaled(source, target, MAX_IMAGE_SIDE);
        }
        // The remote URL is a file URI into this app's files dir, where the SDK records the server
        // address of the uploaded file.
        body.setRemoteUrl(Uri.fromFile(target).toString());
    }

    /**
     * A missing or unreadable picture leaves the message without a thumbnail.
     */
    private void makeThumbnail(EMImageMessageBody body, String messageId) {
        String path = body.getLocalUrl();
        // The thumbnail is scaled from a local file, the transferred copy when there is one; the
        // SDK downloads thumbnails from its server, and here a message whose picture is not on
        // this device gets none.
        if (body.getRemoteUrl() != null) {
            path = Uri.parse(body.getRemoteUrl()).getPath();
        }
        if (path == null || !new File(path).isFile()) {
            return;
        }
        try {
            File target = new File(storeDir("thumbnails"), "th_" + messageId + ".jpg");
            writeScaled(new File(path), target, THUMBNAIL_SIDE);
            body.setThumbnailLocalPath(target.getAbsolutePath());
        } catch (IOException e) {
            EMLog.e(TAG, "thumbnail failed: " + e.getMessage());
        }
    }

    private static void writeScaled(File source, File target, int maxSide) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } finally {
            bitmap.recycle();
        }
    }

    private File storeDir(String name) throws IOException {
        Context context = client.getContext();
        File dir = new File(context.getFilesDir(), "hyphenate/" + name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return dir;
    }
}
