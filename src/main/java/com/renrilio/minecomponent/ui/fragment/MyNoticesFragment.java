/*
 * Shows the chat conversation list from the EaseUI base fragment without its title bar, adding a
 * network error row to the base error container. A tap opens the chat screen for the tapped
 * conversation id unless it is the logged-in user's own id. A long press asks for confirmation and
 * then deletes the conversation. While the fragment is resumed, messageListener is registered with
 * the chat manager and turns new, command and recalled messages into a list refresh. onPause
 * removes it.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.minecomponent.R;
import com.hyphenate.EMClientListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.util.NetUtils;

import java.util.List;

/**
 * 会话页面
 */
@Route(path = "/mine/mynoticesfragment")
public class MyNoticesFragment extends EaseConversationListFragment {

    /**
     * Set in initView; onConnectionDisconnected writes to it, so initView must have run first.
     */
    private TextView errorText;

    @Override
    protected void initView() {
        super.initView();
        hideTitleBar();
        // Inflated without a parent and then added to errorItemContainer, which the base class
        // provides.
        LinearLayout errorLayout = (LinearLayout) View.inflate(getActivity(), R.layout.mine_chat_neterror_item, null);
        errorItemContainer.addView(errorLayout);
        errorText = (TextView) errorLayout.findViewById(R.id.tv_connect_errormsg);
        setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {

            @Override
            public void onListItemClicked(EMConversation conversation) {
                final String conversationId = conversation.conversationId();
                // Comparing with the current user blocks a chat with oneself; a toast is shown
                // instead.
                if (conversationId.equals(EMClient.getInstance().getCurrentUser())) {
                    ToastHelper.showToastById(getContext(), R.string.Cant_chat_with_yourself);
                } else {
                    //打开会话
                    ARouter.getInstance().build("/mine/chatactivity").withString("userId", conversationId).navigation();
                }
            }

            @Override
            public void onListItemLongClicked(EMConversation conversation) {
                SureCancelDialog sureCancelDialog = new SureCancelDialog(getContext());
                sureCancelDialog.setTitleText(getString(R.string.mine_delete_chat_item));
                sureCancelDialog.setSureText(getString(R.string.common_ok));
                sureCancelDialog.setCancelText(getString(R.string.common_cancle));
                // On confirm, the conversation is deleted with its stored messages (the true
                // flag), then its ding-message records. Any exception is only printed, and
                // refresh() runs either way so the list shows what remains.
                sureCancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                    @Override
                    public void onSureClick() {
                        try {
                            EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
                            EaseDingMessageHelper.get().delete(conversation);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        refresh();
                    }

                    // Cancelling does nothing here.
                    @Override
                    public void onCancleClick() {

                    }
                });
                sureCancelDialog.show();
            }
        });
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // register context menu
        registerForContextMenu(conversationListView);
    }


    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // The base class handles the disconnect first; the text changes only when no network is
        // available, so other disconnect causes keep whatever the row already shows.
        if (!NetUtils.hasNetwork(getActivity())) {
            errorText.setText(R.string.the_current_network);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removed on pause and re-added in onResume, so this listener refreshes the list only
        // while the fragment is resumed.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().removeClientListener(clientListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Each received message triggers the notifier's vibration and tone, but the list is
            // refreshed once per batch.
            for (EMMessage message : messages) {
                EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
            }
            refreshUIWithMessage();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            refreshUIWithMessage();
        }

        // Read, delivered and changed callbacks leave the list as it is.
        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refreshUIWithMessage();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * Refreshes the list only after a successful migration; a failed one leaves it untouched.
     */
    EMClientListener clientListener = new EMClientListener() {
        @Override
        public void onMigrate2x(boolean success) {
            if (success) {
                refreshUIWithMessage();
            }
        }
    };

    /**
     * Single path through which both listeners refresh the base list.
     */
    private void refreshUIWithMessage() {
        refresh();
    }
}
