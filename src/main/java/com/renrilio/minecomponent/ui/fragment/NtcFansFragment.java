/*
 * Lists new-fan notices with paging and swipe refresh, and is also the follow-click listener
 * handed to the adapter. Fans load on first visibility and on each load-more. Refresh clears the
 * list, resets the view model page to 0 and loads again. Results flow through the fans LiveData,
 * which replaces, appends to or ends the list the same way as the other notice tabs.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.NtcFansBindingBase;
import com.renrilio.minecomponent.listener.FollowingPeopleClickListener;
import com.renrilio.minecomponent.adapter.FansNoticeAdapter;
import com.renrilio.minecomponent.viewmodel.NtcFansViewModel;

import java.util.ArrayList;

/**
 * 粉丝
 */

@Route(path = "/mine/fragmentnewfans")
public class NtcFansFragment extends GsSwipeRefreshFragment<NtcFansViewModel,
        NtcFansBindingBase> implements FollowingPeopleClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    FansNoticeAdapter mAdapter;

    @Override
    public void bindViewModel() {
        binding.setNtcFansViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.mine_ntc_fans;
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        // Passing this fragment lets the adapter report follow clicks back to
        // onFollowingPeopleItemClickListener.
        mAdapter = new FansNoticeAdapter(new ArrayList<>(), this);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        return mAdapter;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        viewModel.loadFans();
        // With an empty adapter a batch of 12 becomes the list; later a batch of 12 is appended
        // (24 rows), and an empty batch calls loadMoreEnd(true).
        viewModel.getFansList().observe(this, stringEntities -> {
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                mAdapter.setNewData(stringEntities);
            } else {
                if (stringEntities == null || stringEntities.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.addData(stringEntities);
                    mAdapter.loadMoreComplete();
                }
            }
            onRefreshComplete();
        });
    }

    @Override
    public void onLoadMoreRequested() {
        viewModel.loadFans();

    }

    @Override
    public void requestDataRefresh() {
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        // Resetting to page 0 after the clear means the returned batch fills an empty adapter and
        // replaces it as the first page.
        viewModel.resetPage(0);
        viewModel.loadFans();
    }

    @Override
    public void onFollowingPeopleItemClickListener(UserDat item, boolean isFollowClick) {
        // A follow click sends tag 1 and any other click sends 2, together with the item's user
        // id, so tapping follow calls updateFansTag(1, userId).
        int tag = isFollowClick ? 1 : 2;
        viewModel.updateFansTag(tag, item.getUserId());
    }

    @Override
    public void initData() {
    }
}
