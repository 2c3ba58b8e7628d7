/*
 * Lists liked notices in a swipe-refresh list that pages through the view model's loadNextPage.
 * The first page is requested and the liked LiveData observed on first visibility. Load-more asks
 * for the next page, and refresh rewinds the like id to "0" and empties the list before loading.
 * Each result replaces the data of an empty adapter, extends a non-empty one, or ends load-more
 * when empty.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.NtcLikedBindingBase;
import com.renrilio.minecomponent.adapter.LikedNoticeAdapter;
import com.renrilio.minecomponent.viewmodel.NtcLikedViewModel;

import java.util.ArrayList;

@Route(path = "/mine/fragmentntcliked")
public class NtcLikedFragment extends GsSwipeRefreshFragment<NtcLikedViewModel, NtcLikedBindingBase> implements BaseQuickAdapter.RequestLoadMoreListener {

    LikedNoticeAdapter mAdapter;

    @Override
    public void bindViewModel() {
        binding.setNtcLikedViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.mine_ntc_liked;
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        // The adapter starts with an empty list and reports load-more requests to
        // onLoadMoreRequested below.
        mAdapter = new LikedNoticeAdapter(new ArrayList<>());
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        return mAdapter;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        viewModel.loadNextPage();
        viewModel.getLikedList().observe(this, likedNoticeEntities -> {
            // With an empty adapter a batch of 15 becomes the list; afterwards a batch of 15 is
            // appended (30 rows), and an empty batch calls loadMoreEnd(true).
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                mAdapter.setNewData(likedNoticeEntities);
            } else {
                if (likedNoticeEntities == null || likedNoticeEntities.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.addData(likedNoticeEntities);
                    mAdapter.loadMoreComplete();
                }
            }
            onRefreshComplete();
        });
    }

    @Override
    public void onLoadMoreRequested() {
        viewModel.loadNextPage();
    }

    @Override
    public void requestDataRefresh() {
        // The like id is reset and the list cleared before loadNextPage, so the next result starts
        // from "0" and fills an empty adapter.
        viewModel.setLastLikeId("0");
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        viewModel.loadNextPage();
    }

    @Override
    public void initData() {
    }
}
