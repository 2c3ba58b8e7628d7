/*
 * Configures and drives the Hyphenate chat SDK and its EaseUI layer through the TagEditCallback
 * methods. onTagCancel builds client options and push config, initializes EMClient and EaseUI,
 * enables offline push, then installs the UI providers in setupEaseUi. onTagEdit logs in and loads
 * groups and conversations, onTagSave logs out, and getTagCount reads the unread total, all on the
 * same EMClient singleton. The profile provider answers user lookups from the current Account,
 * ChatUserCache, or a bare placeholder.
 */
package com.renrilio.goskibase.unread;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.BaseApplication;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.callback.TagEditCallback;
import com.renrilio.goskibase.chat.ChatUserCache;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.push.EMPushConfig;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.util.EMLog;

public class ChatHelper implements TagEditCallback {

    /**
     * Reads the current Account on every call rather than keeping a copy.
     */
    private EaseUser currentUserInfo() {
        EaseUser user = new EaseUser(Account.getCurrentAccount().getUserIdStr());
        user.setNickname(Account.getCurrentAccount().getUserName());
        user.setAvatar(Account.getCurrentAccount().getAvatarUrl());
        return user;
    }

    /**
     * The current chat user comes from Account; others come from the cache, falling back to a bare
     * user with only the name and its initial letter set.
     */
    private EaseUser resolveUser(String username) {
        EaseUser user;
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            user = currentUserInfo();
        } else {
            user = getCachedUser(username);
            if (user == null) {
                user = new EaseUser(username);
                EaseCommonUtils.setUserInitialLetter(user);
            }
        }
        return user;
    }

    /**
     * On a miss it requests a fetch and returns null at once, without waiting for the fetch.
     */
    private EaseUser getCachedUser(String username) {
        EaseUser user = ChatUserCache.getInstance().getUser(username);
        if (user == null) {
            ChatUserCache.getInstance().fetchUsers(username);
            return null;
        }
        return user;
    }

    private void setupEaseUi() {
        EaseAvatarOptions avatarOptions = new EaseAvatarOptions();
        avatarOptions.setAvatarShape(1);
        EaseUI.getInstance().setAvatarOptions(avatarOptions);

        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return resolveUser(username);
            }
        });

        // Notifications are allowed for any non-null message, with sound on, vibration off and the
        // speaker on.
        EaseUI.getInstance().setSettingsProvider(new EaseUI.EaseSettingsProvider() {

            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                return message != null;
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return false;
            }

            @Override
            public boolean isSpeakerOpened() {
                return true;
            }
        });
        EaseUI.getInstance().getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {

            @Override
            public String getTitle(EMMessage message) {
                return null;
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                return 0;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // Tapping a notification resets the notifier, then resolves the ARouter path to
                // its destination class so an explicit Intent can be built; the sender id is
                // passed as userId.
                EaseUI.getInstance().getNotifier().reset();
                Postcard postcard = ARouter.getInstance().build("/mine/chatactivity");
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(BaseApplication.getAppContext(), postcard.getDestination());
                intent.putExtra("userId", message.getFrom());
                return intent;
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                // Fixed text for every message, so message content is never put into the
                // notification text here.
                return "发来了一条消息";
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                return null;
            }



        });
    }

    @Override
    public void onTagEdit(String userId, String loginToken) {
        // Login is skipped if either the id or the token is empty; login errors and progress are
        // ignored.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(loginToken)) {
            EMClient.getInstance().login(userId, loginToken, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // Groups and conversations are loaded only after login succeeds.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                }

                @Override
                public void onError(int code, String message) {

                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    @Override
    public void onTagSave() {
        EMClient.getInstance().logout(true);
    }

    @Override
    public void onTagCancel() {
        // Read acknowledgements are required but delivery acknowledgements are not; attachments
        // and thumbnails are handled automatically, invitations are not auto-accepted.
        EMOptions options = new EMOptions();
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);
        options.setAcceptInvitationAlways(false);
        options.setRequireAck(true);
        options.setRequireDeliveryAck(false);
        EMPushConfig.Builder builder = new EMPushConfig.Builder(BaseApplication.getAppContext());
        // The push config is attached before both EMClient and EaseUI are initialized with these
        // options.
        builder.enableMiPush("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        options.setPushConfig(builder.build());
        EMClient.getInstance().init(BaseApplication.getAppContext(), options);
        EMClient.getInstance().setDebugMode(BaseApplication.isDebugModel());
        EaseUI.getInstance().init(BaseApplication.getAppContext(), options);
        // A failure to enable offline push is printed and setup continues.
        try {
            EMClient.getInstance().pushManager().enableOfflinePush();
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        EMPushHelper.getInstance().setPushListener(new PushListener() {
            @Override
            public void onError(EMPushType pushType, long errorCode) {
                EMLog.e("PushClient", "Push client occur a error: " + pushType + " - " + errorCode);
            }
        });
        // UI providers are installed last, after EaseUI.init has run.
        setupEaseUi();
    }

    @Override
    public int getTagCount() {
        return EMClient.getInstance().chatManager().getUnreadMessageCount();
    }
}
