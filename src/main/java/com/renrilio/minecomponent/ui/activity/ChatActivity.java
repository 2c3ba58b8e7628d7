/*
 * Opens a one-to-one chat. ARouter injects intent extras that identify the other user, with guk
 * overriding userId, and a known name and avatar are cached and shown as the title. The EaseUI
 * chat fragment is added once two of the three requested permissions are granted, after calling
 * ChatHelper with the account's user id and IM token if the client has no earlier login. A denial
 * shows a dialog that either retries or closes the screen. The fragment helper reports sent
 * messages, copies long-pressed text and routes avatar and link taps; picked images return through
 * request code 3001.
 */
package com.renrilio.minecomponent.ui.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.callback.TagEditCallback;
import com.renrilio.goskibase.chat.ChatUserCache;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.unread.ChatHelper;
import com.renrilio.goskibase.utils.ExplicitIntentUtils;
import com.renrilio.goskibase.utils.ImageLoaderEngine;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.popupview.EditListPopupView;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.ChatBinding;
import com.renrilio.minecomponent.viewmodel.ChatViewModel;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.utils.OnImageChoiceClickListener;
import com.hyphenate.easeui.utils.OnPhotoSelectedListener;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.lxj.xpopup.XPopup;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

/**
 * 聊天窗口
 */
@Route(path = "/mine/chatactivity")
public class ChatActivity extends GsBaseActivity<ChatViewModel, ChatBinding> implements OnImageChoiceClickListener {
    /**
     * 对方的用户guk
     */
    @Autowired
    public String guk;

    /**
     * 对方的用户Id
     */
    @Autowired
    public String userId;

    /**
     * Set as the title and cached, together with userAvatar, only when both are non-empty.
     */
    @Autowired
    public String userName;

    @Autowired
    public String userAvatar;

    /**
     * Null until the first showChatFragment; it guards against adding a second chat fragment and
     * is the target for a picked image.
     */
    EaseChatFragment mEaseChatFragment;
    /**
     * Created on the first denial and reused, so later denials show the same dialog.
     */
    BaseDialog mPermissionDialog;
    //已授予的权限数，达到两项后才显示聊天界面
    int grantedCount = 0;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_activity_chat;
    }

    @Override
    public void initData() {
        // Must run before the fields are read below, because it fills them from the intent extras.
        ARouter.getInstance().inject(this);

        //此处需要根据guk获取userid
        if (!TextUtils.isEmpty(guk)) {
            // The userId derived from guk is written back into the intent because showChatFragment
            // passes the intent extras to the fragment as its arguments.
            this.userId = String.valueOf(ExplicitIntentUtils.parseUserId(guk));
            this.getIntent().putExtra("userId", this.userId);
        }

        ChatUserCache chatUserCache = ChatUserCache.getInstance();
        //userName, avatar不为空，直接设置标题并缓存用户信息
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userAvatar)) {
            this.getSupportActionBar().setTitle(this.userName);
            chatUserCache.saveUser(this.userId, this.userName, this.userAvatar);
        } else {
            // A blank title is shown until onTitleNameChange supplies a nickname.
            this.getSupportActionBar().setTitle(" ");
        }

        requestPermission();

        //调整高度
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.containerLayout.getLayoutParams();
        // A negative top margin equal to the status bar height pulls the container up under the
        // status bar.
        layoutParams.topMargin = -DeviceUtils.getStatusBarHeight(this);

        // Only a true report event opens the bottom menu; false values are ignored.
        viewModel.getReportEvent().observe(this, v->{
            if (v) {
                showBottomDialog();
            }
        });
    }

    private void requestPermission() {
        // Reset because each retry requests all three permissions again and counts grants from
        // zero.
        grantedCount = 0;
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(permission -> {//逐项接收每个权限的请求结果
                    if (permission.granted) {
                        // The fragment is added on the second grant only. For example, with
                        // storage and camera granted and audio denied, the count reaches 2 and the
                        // fragment appears, but the denial still shows the settings dialog. If all
                        // three are granted, the third grant makes the count 3 and adds nothing.
                        grantedCount++;
                        //已有两项权限被授予
                        if (grantedCount == 2 && mEaseChatFragment == null) {
                            // With no earlier chat login, ChatHelper is given the current
                            // account's user id and IM token before the fragment is added, and the
                            // progress dialog is shown around that step.
                            if (EMClient.getInstance().isLoggedInBefore()) {
                                showChatFragment();
                            } else {
                                showDialog();
                                TagEditCallback helper = new ChatHelper();
                                helper.onTagSave();
                                helper.onTagEdit(Account.getCurrentAccount().getUserIdStr(), Account.getCurrentAccount().getImToken());
                                showChatFragment();
                                dismissDialog();
                            }
                        }
                    } else {
                        //有权限被拒绝
                        showRetipPermissionDialog();
                    }
                });
    }

    /**
     * 显示权限设置的弹框
     */
    private void showRetipPermissionDialog() {
        if (mPermissionDialog == null) {
            SureCancelDialog sureCancelDialog = new SureCancelDialog(this);
            sureCancelDialog.setContent(getString(com.renrilio.goskibase.R.string.common_media_permisson_tips));
            sureCancelDialog.setCancelText(getString(com.renrilio.goskibase.R.string.common_cancle));
            sureCancelDialog.setSureText(getString(com.renrilio.goskibase.R.string.common_goto_setview));
            // Cancelling finishes the activity, and confirming repeats the whole permission
            // request.
            sureCancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                @Override
                public void onCancleClick() {
                    finish();
                }

                @Override
                public void onSureClick() {
                    requestPermission();
                }
            });

            mPermissionDialog = sureCancelDialog;
        }

        // The isShowing check keeps a second denial in the same request round from showing the
        // dialog again on top of itself.
        if (mPermissionDialog != null && !mPermissionDialog.isShowing()) {
            mPermissionDialog.show();
        }
    }

    private void showChatFragment() {
        // A new fragment each time. The caller only adds it when none has been added yet.
        this.mEaseChatFragment = new EaseChatFragment();
        // The fragment reads its arguments from the intent extras, including the userId written
        // back in initData.
        this.mEaseChatFragment.setArguments(this.getIntent().getExtras());
        this.mEaseChatFragment.setChatFragmentHelper(new EaseChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {
                // Each outgoing message is reported to the view model with a type code: 0 for text
                // with its body, 1 for image, 2 for voice and 3 for video with fixed placeholder
                // text; other types are not reported.
                EMMessage.Type type = message.getType();
                //检查规则数据上报.
                if (type == EMMessage.Type.TXT) {
                    EMTextMessageBody msgBody = (EMTextMessageBody) message.getBody();
                    viewModel.sendMessage(msgBody.getMessage(), "0", userId);
                }else if(type == EMMessage.Type.IMAGE){
                    //图片上报
                    viewModel.sendMessage("[img]", "1", userId);
                }else if(type==EMMessage.Type.VOICE){
                    viewModel.sendMessage("[audio]", "2", userId);
                }else if(type==EMMessage.Type.VIDEO){
                    viewModel.sendMessage("[video]", "3", userId);
                }

            }

            @Override
            public void onEnterToChatDetails() {

            }

            @Override
            public void onAvatarClick(String s) {
                // The string passed to the avatar callback is used as a user id for the profile
                // route.
                LinkRouter.getInstance().openUserDetailByUid(s);
            }

            @Override
            public void onAvatarLongClick(String s) {

            }

            @Override
            public boolean onMessageBubbleClick(EMMessage emMessage) {
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage emMessage, View view) {
                // Only text messages are copied and confirmed with a toast; long presses on other
                // types do nothing.
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (emMessage.getType() == EMMessage.Type.TXT) {
                    cmb.setText(((EMTextMessageBody) emMessage.getBody()).getMessage());
                    ToastHelper.showAlert(ChatActivity.this, getString(R.string.mine_copy_message_success));
                }
            }

            @Override
            public boolean onExtendMenuItemClick(int i, View view) {
                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return null;
            }

            @Override
            public void onUrlSpanClick(String url) {
                //处理对方发来的链接跳转
                try {
                    //解析url参数
                    LinkRouter.getInstance().handleLink(getBaseContext(), url);
                } catch (Exception e) {
                    // A link that fails to open is only logged, so the exception does not
                    // propagate out of the fragment callback.
                    e.printStackTrace();
                }
            }
        });

        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), this.mEaseChatFragment, R.id.content_layout);
    }

    @Override
    public void bindViewModel() {
        binding.setChatViewModel(viewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful result for request 3001, the code showImage uses, and only
        // when the fragment implements OnPhotoSelectedListener; the first picked path is passed
        // on.
        if (resultCode == RESULT_OK && requestCode == 3001
                && mEaseChatFragment instanceof OnPhotoSelectedListener) {
            List<String> list = Matisse.obtainPathResult(data);
            if (list != null && list.size() > 0) {
                mEaseChatFragment.onImageSeleted(list.get(0));
            }
        }
    }

    @Override
    public void onTitleNameChange(String s) {
        // The nickname comes from EaseUI's user info for the given id, and an empty nickname
        // leaves the title blank.
        String val = EaseUserUtils.getUserInfo(s).getNickname();
        if (TextUtils.isEmpty(val)) {
            this.getSupportActionBar().setTitle(" ");
        } else {
            this.getSupportActionBar().setTitle(val);
        }
    }

    /**
     * 图片点击事件
     */
    @Override
    public void imageClick() {
        showImage();
    }

    private void showImage() {
        SelectionCreator matisse = Matisse.from(this)
                .choose(MimeType.ofImage());
        matisse.countable(true);
        matisse.capture(true);
        matisse.originalEnable(false);
        matisse.captureStrategy(new CaptureStrategy(true, "com.renrilio.gosking.fileprovider", "/Image"))
                .theme(R.style.common_SiglePhoto)
                .maxSelectable(1)
                .restrictOrientation(1)
                .thumbnailScale(.85f)
                .imageEngine(new ImageLoaderEngine())
                .maxOriginalSize(10)
                .hasSelectedCount(0);
        matisse.showSingleMediaType(true);
        matisse.autoHideToolbarOnSingleTap(true);
        // The picker route is opened for a result with request code 3001, which onActivityResult
        // matches.
        ARouter.getInstance().build("/media/picker")
                .withInt("mediaType", 1)
                .navigation(this, 3001);
    }


    private void showBottomDialog(){
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.moveUpToKeyboard(false);
        EditListPopupView popupView = new EditListPopupView(this);
        popupView.setData(getResources().getStringArray(R.array.mine_chat_op));
        // Only the first entry of the menu array triggers a report of the chat partner; other
        // positions have no handler.
        popupView.setOnSelectListener((position, item) -> {
            if(position==0){
                //举报
                viewModel.reportUser(userId);
            }
        });
        builder.asCustom(popupView);
        popupView.show();

    }
}
