/*
 * Builds the "my notices" screen. initData fills the bound view model's title fields and registers
 * this fragment on the default EventBus. It then asks for the unread count and adds the fragment
 * routed at /mine/mynoticesfragment into the host activity's R.id.content. An account without a
 * user id or IM token is sent to login. Otherwise the chat helper runs and the notice event is
 * observed. onResume refreshes the count and notification state, and onDestroy undoes the EventBus
 * registration.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.ui.BaseFragment;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.basebean.events.UnreadCountEvent;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.callback.TagEditCallback;
import com.renrilio.goskibase.unread.ChatHelper;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.MyNoticesBinding;
import com.renrilio.minecomponent.viewmodel.MyNoticesViewModel;
import com.hyphenate.chat.EMClient;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的消息页面
 */

@Route(path = "/mine/indexmynoticesactivity")
public class MyMessageFragment extends BaseFragment<MyNoticesViewModel, MyNoticesBinding> implements CancelAdapt {
    private void initObserver() {
        // Only true emissions open the settings screen; false ones do nothing.
        viewModel.getNoticeEvent().observe(this, visible -> {
            if (visible) {
                requestNotifation();
            }
        });
    }

    /**
     * Opens the system app-details page for this package, built as a package: URI from the host
     * activity's package name, so the fragment must be attached when it runs.
     */
    private void requestNotifation() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
            intent.setData(uri);
        }
        startActivity(intent);
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.mine_activity_my_notices;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        binding.toolbar.setNavigationIcon(null);
        viewModel.title.set("");
        viewModel.subtitle.set(getString(R.string.common_my_notices));
        viewModel.badgeVisible.set(true);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewModel.fetchUnreadCount();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mine/mynoticesfragment").navigation();
        FragmentTransactionUtils.addFragment(getActivity().getSupportFragmentManager(), fragment, R.id.content);
        Account account = Account.getCurrentAccount();
        String imToken = account.getImToken();
        // TextUtils.isEmpty treats null and "" alike, so a missing id or token sends the user to
        // login and the notice observer is never attached.
        if (TextUtils.isEmpty(account.getUserIdStr()) || TextUtils.isEmpty(imToken)) {
            LinkRouter.getInstance().openLogin();
        } else {
            // The helper runs only when the chat client reports no connection; onTagSave is called
            // before onTagEdit, which gets the account's user id and IM token.
            if (!EMClient.getInstance().isConnected()) {
                TagEditCallback chatHelper = new ChatHelper();
                chatHelper.onTagSave();
                chatHelper.onTagEdit(account.getUserIdStr(), account.getImToken());
            }
            initObserver();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in initData so no unread events reach this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it writes the bound unreadCount field that the layout
     * reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnreadCountEvent unreadCountEvent) {
        viewModel.unreadCount.set(unreadCountEvent.getNoticeCountData());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dot state is recomputed here because the user may have changed the notification
        // permission in the settings page opened by requestNotifation.
        viewModel.fetchUnreadCount();
        viewModel.setDotVisible(CommonUtils.isNotificationEnabled(getContext()));
    }
}
