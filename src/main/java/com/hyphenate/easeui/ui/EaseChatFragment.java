/*
 * Shows one-to-one chat as a ListView backed by the messages field. Every change (view created,
 * resume, send progress, incoming messages, receipts) goes through refresh or refreshSelectLast,
 * which post reload to the main thread. reload fetches the conversation lazily, copies all its
 * messages, marks them read and sends read receipts only while resumed, and then notifies
 * MessageAdapter. The message listener is registered only between onResume and onPause, so
 * anything that arrives while paused is picked up by the refresh in onResume. MessageAdapter picks
 * sent, received or custom rows and asks EaseDingMessageHelper for the read label of sent
 * messages.
 */
package com.hyphenate.easeui.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.utils.OnImageChoiceClickListener;
import com.hyphenate.easeui.utils.OnPhotoSelectedListener;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat with the user named by the "userId" argument: the messages of the conversation,
 * a text box with a send button, and a picture button. The picture button is extend-menu item
 * ITEM_PICTURE: unless the helper handles it, it asks the host (an OnImageChoiceClickListener) to
 * open its chooser, and the host hands the chosen file to onImageSeleted. The host is also told
 * whose name to show as its title.
 */
public class EaseChatFragment extends Fragment implements OnPhotoSelectedListener {
    protected static final String EXTRA_USER_ID = "userId";
    /** Extend-menu item id of the picture button. */
    public static final int ITEM_PICTURE = 1;
    /** Messages further apart than this get a time line between them. */
    private static final long TIME_DIVIDER_INTERVAL = 5 * 60 * 1000;
    /**
     * Built-in row types; the provider's custom types are numbered after ROW_RECEIVED (see
     * getItemViewType).
     */
    private static final int ROW_SENT = 0;
    private static final int ROW_RECEIVED = 1;

    /**
     * Also used as the conversation id: incoming messages are matched against it, and the
     * conversation is looked up by it.
     */
    protected String toChatUsername;
    /**
     * Fetched on the first reload that has a view, then kept.
     */
    protected EMConversation conversation;
    protected ListView messageListView;
    protected EditText inputView;
    protected View sendButton;
    protected EaseChatFragmentHelper chatFragmentHelper;

    /**
     * Main-thread handler: all list and view work is posted here so that callers on any thread can
     * trigger it, and onDestroyView drops whatever is still queued.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The adapter's data. Only reload changes it, on the main thread, by clearing it and filling
     * it again.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private EaseCustomChatRowProvider customChatRowProvider;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            // One refresh covers the whole batch, however many of its messages belong to this
            // chat.
            boolean forThisChat = false;
            for (EMMessage message : list) {
                if (message.conversationId().equals(toChatUsername)) {
                    forThisChat = true;
                } else if (EaseUI.getInstance().getNotifier() != null) {
                    // Another conversation: alert, as this screen only shows its own.
                    EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
                }
            }
            if (forThisChat) {
                refreshSelectLast();
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
            // Command messages carry nothing to show.
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
            // Read, delivered, recalled and changed messages can alter any row's status or
            // content, so the whole list is reloaded.
            refresh();
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
            refresh();
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
            refresh();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            refresh();
        }
    };

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        toChatUsername = arguments == null ? null : arguments.getString(EXTRA_USER_ID);
        // With no user id there is no conversation to show, so the fragment fails at once.
        if (toChatUsername == null) {
            throw new IllegalArgumentException("EaseChatFragment needs the \"" + EXTRA_USER_ID + "\" argument");
        }
        if (chatFragmentHelper != null) {
            // This must happen before setAdapter below: ListView reads getViewTypeCount when the
            // adapter is attached, and that count includes the provider's custom types.
            customChatRowProvider = chatFragmentHelper.onSetCustomChatRowProvider();
        }

        messageListView = view.findViewById(R.id.message_list);
        inputView = view.findViewById(R.id.et_sendmessage);
        sendButton = view.findViewById(R.id.btn_send);
        messageListView.setAdapter(adapter);

        // Disabled until the box holds non-blank text; the watcher keeps the button in step with
        // the text.
        sendButton.setEnabled(false);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Only the text after the change matters.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sendButton.setEnabled(s.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Handled in onTextChanged.
            }
        });
        sendButton.setOnClickListener(v -> {
            String content = inputView.getText().toString();
            // The box is cleared first, and the untrimmed text is what gets sent; text of spaces
            // alone is never sent.
            if (content.trim().length() > 0) {
                inputView.setText("");
                sendTextMessage(content);
            }
        });
        view.findViewById(R.id.btn_picture).setOnClickListener(v -> {
            // The helper gets the first chance; if it returns true, the host activity is not
            // asked.
            if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(ITEM_PICTURE, v)) {
                return;
            }
            // With no helper claiming the tap and a host that is not an
            // OnImageChoiceClickListener, the tap does nothing.
            if (getActivity() instanceof OnImageChoiceClickListener) {
                ((OnImageChoiceClickListener) getActivity()).imageClick();
            }
        });
        // Initial load; the messages appear once the posted reload runs, scrolled to the newest.
        refreshSelectLast();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so only the visible screen reacts to incoming
        // messages.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // reset also cancels the summary notification already posted.
        if (EaseUI.getInstance().getNotifier() != null) {
            // The user is looking at the chat now.
            EaseUI.getInstance().getNotifier().reset();
        }
        // The posted reload runs after onResume returns, when isResumed is true, so messages that
        // came while paused are marked read here.
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    @Override
    public void onDestroyView() {
        // Drops queued reloads and toasts so none run after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Sends the chosen picture.
     */
    @Override
    public void onImageSeleted(String path) {
        EMMessage message = EMMessage.createImageSendMessage(path, false, toChatUsername);
        // A null from createImageSendMessage is reported to the user as a missing file.
        if (message == null) {
            Toast.makeText(getContext(), R.string.ease_file_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        sendMessage(message);
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /**
     * Lets the helper add to the message, sends it and shows it at the end of the list.
     */
    protected void sendMessage(EMMessage message) {
        if (chatFragmentHelper != null) {
            // This runs before the send, so attributes the helper adds go out with the message.
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // Each callback branch uses refresh, which posts to the main thread, instead of touching
        // views directly.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                refresh();
            }

            @Override
            public void onError(int code, String error) {
                // The toast is posted and checks getContext, because the fragment may be detached
                // by the time the send fails.
                handler.post(() -> {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), getString(R.string.ease_send_fail) + " (" + code + ")", Toast.LENGTH_SHORT).show();
                    }
                });
                refresh();
            }

            @Override
            public void onProgress(int progress, String status) {
                // Each progress report posts a full reload of the list.
                refresh();
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // Posts a reload that ends by scrolling to the last row.
        refreshSelectLast();
    }

    /**
     * Reloads the messages on the main thread (callable from any thread), marks them read and
     * acknowledges the received ones.
     */
    protected void refresh() {
        // Calls are not merged: each call queues its own reload.
        handler.post(this::reload);
    }

    protected void refreshSelectLast() {
        handler.post(() -> {
            if (reload()) {
                messageListView.setSelection(messages.size() - 1);
            }
        });
    }

    /**
     * False when there is no view to fill.
     */
    private boolean reload() {
        // Posted runnables can run after the view is destroyed or before the views are found;
        // these checks make such runs do nothing.
        if (getView() == null || messageListView == null) {
            return false;
        }
        if (conversation == null) {
            // The final true lets the client create the conversation if none exists yet.
            conversation = EMClient.getInstance().chatManager()
                    .getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
        }
        messages.clear();
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            // Only while resumed: a reload caused while paused, e.g. by a send callback, leaves
            // messages unread and sends no receipts.
            if (isResumed()) {
                conversation.markAllMessagesAsRead();
                acknowledgeRead();
            }
        }
        adapter.notifyDataSetChanged();
        if (getActivity() instanceof OnImageChoiceClickListener) {
            ((OnImageChoiceClickListener) getActivity()).onTitleNameChange(toChatUsername);
        }
        return true;
    }

    private void acknowledgeRead() {
        for (EMMessage message : messages) {
            // isAcked keeps a receipt from being sent twice for the same message.
            if (message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked()) {
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    // The receipt is tried again at the next refresh.
                    e.printStackTrace();
                }
            }
        }
    }

    private void openUrl(String url) {
        // A helper takes over link handling entirely; the built-in viewer is used only when there
        // is none.
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onUrlSpanClick(url);
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // If no app can open the link, the URL itself is shown as a toast.
            Toast.makeText(getContext(), url, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The text with its web links made clickable through openUrl.
     */
    private CharSequence linkify(String text) {
        SpannableString spannable = new SpannableString(text);
        // addLinks returns false when it finds no web link. The plain string is returned then,
        // which tells bindBubble to clear the movement method.
        if (!Linkify.addLinks(spannable, Linkify.WEB_URLS)) {
            return text;
        }
        // Each URLSpan is replaced by a ClickableSpan over the same range, so taps go to openUrl
        // rather than straight to a browser.
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            final String url = span.getURL();
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    openUrl(url);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so ids do not stay the same across reloads.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two built-in types plus one per custom type. getItemViewType maps custom type c to
            // ROW_RECEIVED + c, so the provider's types must run from 1 to its count. Example:
            // with 2 custom types the count is 4, and types 2 and 3 are custom.
            return 2 + (customChatRowProvider == null ? 0 : customChatRowProvider.getCustomChatRowTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            if (customChatRowProvider != null) {
                int custom = customChatRowProvider.getCustomChatRowType(message);
                // A value of 0 or less means the provider leaves this message to the built-in
                // rows.
                if (custom > 0) {
                    return ROW_RECEIVED + custom;
                }
            }
            return message.direct() == EMMessage.Direct.SEND ? ROW_SENT : ROW_RECEIVED;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            int viewType = getItemViewType(position);
            // The provider builds custom rows entirely, including any reuse of convertView.
            if (viewType > ROW_RECEIVED) {
                return customChatRowProvider.getCustomChatRow(message, position, convertView, parent);
            }
            View row = convertView;
            // ListView recycles rows per view type, so a convertView here always has the layout
            // for this type.
            if (row == null) {
                row = LayoutInflater.from(parent.getContext()).inflate(viewType == ROW_SENT
                        ? R.layout.ease_row_sent_message : R.layout.ease_row_received_message, parent, false);
            }
            // Every part is rebound on each call, because a recycled row still carries the
            // previous message's state.
            bindTimestamp(row.findViewById(R.id.timestamp), position);
            bindAvatar(row.findViewById(R.id.iv_userhead), message);
            bindBubble(row, message);
            if (viewType == ROW_SENT) {
                // Received rows skip this, so their layout is never asked for status views.
                bindStatus(row, message);
            }
            return row;
        }

        private void bindTimestamp(TextView timestamp, int position) {
            long time = getItem(position).getMsgTime();
            // Position 0 always shows its time; later rows show it only when the gap to the
            // previous message is more than TIME_DIVIDER_INTERVAL.
            if (position == 0 || time - getItem(position - 1).getMsgTime() > TIME_DIVIDER_INTERVAL) {
                timestamp.setText(EaseCommonUtils.getTimestampString(time));
                timestamp.setVisibility(View.VISIBLE);
            } else {
                timestamp.setVisibility(View.GONE);
            }
        }

        private void bindAvatar(ImageView avatar, EMMessage message) {
            // Taken from the message, so sent and received rows each show the avatar of that
            // message's sender.
            final String username = message.getFrom();
            EaseUserUtils.setUserAvatar(getContext(), username, avatar);
            avatar.setOnClickListener(v -> {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            });
            avatar.setOnLongClickListener(v -> {
                // Without a helper, returning false leaves the long click unconsumed.
                if (chatFragmentHelper == null) {
                    return false;
                }
                chatFragmentHelper.onAvatarLongClick(username);
                return true;
            });
        }

        private void bindBubble(View row, EMMessage message) {
            View bubble = row.findViewById(R.id.bubble);
            TextView content = row.findViewById(R.id.tv_chatcontent);
            ImageView image = row.findViewById(R.id.image);
            if (message.getBody() instanceof EMImageMessageBody) {
                EMImageMessageBody body = (EMImageMessageBody) message.getBody();
                content.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                Object source;
                // Image source order: the thumbnail path, then the local file if it exists as a
                // file, then the remote URL.
                if (body.thumbnailLocalPath() != null) {
                    source = new File(body.thumbnailLocalPath());
                } else if (body.getLocalUrl() != null && new File(body.getLocalUrl()).isFile()) {
                    source = new File(body.getLocalUrl());
                } else {
                    source = body.getRemoteUrl();
                }
                Glide.with(row.getContext()).load(source).placeholder(R.drawable.ease_default_image).into(image);
            } else {
                image.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                if (message.getBody() instanceof EMTextMessageBody) {
                    CharSequence text = linkify(((EMTextMessageBody) message.getBody()).getMessage());
                    content.setText(text);
                    // Link movement is set only when linkify returned a Spanned; otherwise it is
                    // cleared so a recycled row does not keep it.
                    content.setMovementMethod(text instanceof Spanned ? LinkMovementMethod.getInstance() : null);
                } else {
                    // Kinds this screen cannot play, e.g. voice or video: their digest.
                    content.setText(EaseCommonUtils.getMessageDigest(message, row.getContext()));
                    content.setMovementMethod(null);
                }
            }
            // Listeners are set again on every bind and capture this message, so a recycled bubble
            // never acts on an earlier one.
            bubble.setOnClickListener(v -> {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleClick(message);
                }
            });
            bubble.setOnLongClickListener(v -> {
                if (chatFragmentHelper == null) {
                    return false;
                }
                chatFragmentHelper.onMessageBubbleLongClick(message, v);
                return true;
            });
        }

        /**
         * Sending, failed (tap to send again), or delivered/read.
         */
        private void bindStatus(View row, EMMessage message) {
            View progress = row.findViewById(R.id.progress_bar);
            View failed = row.findViewById(R.id.msg_status);
            TextView ack = row.findViewById(R.id.tv_ack);
            EMMessage.Status status = message.status();
            progress.setVisibility(status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
            failed.setVisibility(status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
            // Tapping the failed marker passes the same message object to sendMessage again, which
            // also reruns the helper's onSetMessageAttributes.
            failed.setOnClickListener(v -> sendMessage(message));
            // A recorded read receipt outranks delivery: "read" shows if any receipt exists, else
            // "delivered", else nothing. Neither label shows unless the send succeeded.
            if (status == EMMessage.Status.SUCCESS && !EaseDingMessageHelper.get().getAckUsers(message).isEmpty()) {
                ack.setText(R.string.ease_text_ack_msg);
                ack.setVisibility(View.VISIBLE);
            } else if (status == EMMessage.Status.SUCCESS && message.isDelivered()) {
                ack.setText(R.string.ease_text_delivered_msg);
                ack.setVisibility(View.VISIBLE);
            } else {
                ack.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The host's hooks into the chat screen.
     */
    public interface EaseChatFragmentHelper {
        /** Called with each message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        /**
         * Opens the details of a group chat. This screen holds one-to-one chats only, which have
         * no details screen, so it does not call it.
         */
        void onEnterToChatDetails();

        /**
         * Called when any row's avatar is tapped, with that message's sender name.
         */
        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /**
         * A tap on a message. The screen has no action of its own for it, so the answer only
         * tells whether the host used it.
         */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message, View view);

        /** True when the host handled the item (e.g. ITEM_PICTURE) itself. */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** Asked once, when the view is created; null for no custom rows. */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        /** A web link in a text message was tapped. */
        void onUrlSpanClick(String url);
    }
}
