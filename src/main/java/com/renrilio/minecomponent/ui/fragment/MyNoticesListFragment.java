/*
 * Pages the current user's notices into a swipe-to-refresh list. The first load happens when the
 * fragment first becomes visible, and load-more calls the same view model method again.
 * Pull-to-refresh empties the adapter and rewinds the notice id before loading. Every result
 * arrives through the notice LiveData observed in initObserver.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.MyNoticesListBinding;
import com.renrilio.minecomponent.adapter.OfficialNoticeAdapter;
import com.renrilio.minecomponent.viewmodel.UserNoticesListViewModel;

import java.util.ArrayList;

/**
 * 通知列表
 */

@Route(path = "/mine/noticeslistfragment")
public class MyNoticesListFragment extends GsSwipeRefreshFragment<UserNoticesListViewModel, MyNoticesListBinding> implements BaseQuickAdapter.RequestLoadMoreListener {

    OfficialNoticeAdapter officialNoticeAdapter;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.mine_fragment_user_notices_list;
    }

    @Override
    public int getEmptyTipsTextRes() {
        return R.string.common_not_have_message;
    }

    @Override
    public int getEmptyTipsImgRes() {
        return R.mipmap.common_no_message_default;
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        // Starts empty, with load-more turned on and this fragment as its listener.
        officialNoticeAdapter = new OfficialNoticeAdapter(new ArrayList<>(), null);
        officialNoticeAdapter.setEnableLoadMore(true);
        officialNoticeAdapter.setOnLoadMoreListener(this, mRecycleView);
        return officialNoticeAdapter;
    }

    @Override
    public void requestDataRefresh() {
        // "0" as the last notice id restarts paging from the beginning. The adapter is cleared
        // here so the first page replaces the old list.
        officialNoticeAdapter.setNewData(new ArrayList<>());
        viewModel.setLastNoticeId("0");
        viewModel.loadNotices(String.valueOf(Account.getCurrentAccount().getUserId()));

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading is requested before the observer is attached; LiveData still hands its latest
        // value to the observer once it is active, so a fast first result is not lost.
        viewModel.loadNotices(String.valueOf(Account.getCurrentAccount().getUserId()));
        initObserver();
    }

    private void initObserver() {
        viewModel.getNoticeList().observe(this, stringEntities -> {
            // An empty adapter means this batch is the first page, so it replaces the data even if
            // the batch is empty. Otherwise an empty or null batch ends paging with
            // loadMoreEnd(true), and a non-empty one is appended. For example, with 20 rows shown,
            // a batch of 10 gives 30 rows and re-arms load-more.
            if (officialNoticeAdapter.getData() == null || officialNoticeAdapter.getData().size() == 0) {
                officialNoticeAdapter.setNewData(stringEntities);
            } else {
                if (stringEntities == null || stringEntities.size() == 0) {
                    officialNoticeAdapter.loadMoreEnd(true);
                } else {
                    officialNoticeAdapter.addData(stringEntities);
                    officialNoticeAdapter.loadMoreComplete();
                }
            }
            // Runs for every result so the refresh spinner stops on first load, refresh and
            // load-more alike.
            onRefreshComplete();
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // No page argument is passed; which page comes back depends on the notice id the view
        // model holds, which requestDataRefresh resets to "0".
        viewModel.loadNotices(String.valueOf(Account.getCurrentAccount().getUserId()));
    }

    @Override
    public void initData() {
    }
}
