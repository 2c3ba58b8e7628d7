/*
 * Shows the user's notices. initData sets the title and subscribes to unread-count events, then
 * fetches the count and embeds the fragment routed at /mine/mynoticesfragment. Without a user id
 * or IM token it opens login and finishes. Otherwise it starts the IM login when the client is not
 * connected and watches the view model's notice event, which opens the app's system settings page.
 * onResume refreshes the count and the dot on every return.
 */
package com.renrilio.minecomponent.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.basebean.events.UnreadCountEvent;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.callback.TagEditCallback;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.unread.ChatHelper;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.MyNoticesBinding;
import com.renrilio.minecomponent.viewmodel.MyNoticesViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMClient;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/mynoticesactivity")
public class MyNoticesActivity extends GsBaseActivity<MyNoticesViewModel, MyNoticesBinding> implements CancelAdapt {

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_activity_my_notices;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);

        viewModel.title.set(getString(R.string.common_my_notices));

        // The check keeps a repeated initData from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        viewModel.fetchUnreadCount();

        Fragment fragment = (Fragment) ARouter.getInstance().build("/mine/mynoticesfragment")
                .navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content);


        // Both the user id and the IM token must be non-empty. Either one empty sends the user to
        // login and closes this screen, and the observer below is then never attached.
        Account account = Account.getCurrentAccount();
        String imToken = account.getImToken();
        if (TextUtils.isEmpty(account.getUserIdStr()) || TextUtils.isEmpty(imToken)) {
            LinkRouter.getInstance().openLogin();
            finish();
        } else {
            // Only an unconnected client starts the login. onTagSave runs first, then onTagEdit
            // with the user id and IM token.
            if (!EMClient.getInstance().isConnected()) {
                TagEditCallback tagEditCallback = new ChatHelper();
                tagEditCallback.onTagSave();
                tagEditCallback.onTagEdit(account.getUserIdStr(), account.getImToken());
            }

            initObserver();
        }
    }

    @Override
    public void observerNetWorkState(NetType status) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }


    private void initObserver() {

        // Only true opens the settings page; false does nothing.
        viewModel.getNoticeEvent().observe(this, isOpen -> {
            if (isOpen) {
                requestNotifation();
            }
        });

    }

    private void requestNotifation() {
        Intent localIntent = new Intent();
        //直接跳转到应用详情设置页
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK lets the settings activity start in its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnreadCountEvent event) {
        // Runs on the main thread, so the observable count is always set on the UI thread.
        viewModel.unreadCount.set(event.getNoticeCountData());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the count and sets the dot from whether notifications are enabled, so a change
        // made in system settings shows on return.
        viewModel.fetchUnreadCount();
        viewModel.setDotVisible(CommonUtils.isNotificationEnabled(this));
    }

}
