/*
 * Lists comment notices with the same paging pattern as the notice list. The first load and
 * observer setup happen on first visibility, load-more uses the same view model call, and refresh
 * empties the list and rewinds the notice id to "0". The observer replaces the data when the
 * adapter is empty, appends non-empty batches and ends load-more on an empty one.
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
import com.renrilio.minecomponent.databinding.NtcCmtBaseBinding;
import com.renrilio.minecomponent.adapter.CommentNoticeAdapter;
import com.renrilio.minecomponent.viewmodel.NtcCmtViewModel;

import java.util.ArrayList;

/**
 * 评论
 */

@Route(path = "/mine/fragmentntccmt")
public class NtcCmtFragment extends GsSwipeRefreshFragment<NtcCmtViewModel, NtcCmtBaseBinding> implements BaseQuickAdapter.RequestLoadMoreListener {

    CommentNoticeAdapter mAdapter;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.mine_ntc_cmt;
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        mAdapter = new CommentNoticeAdapter(new ArrayList<>());
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        return mAdapter;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        viewModel.loadNtcComments();
        // The observer is attached after the first load is requested; LiveData delivers its latest
        // value once the observer is active.
        viewModel.getNtcList().observe(this, stringEntities -> {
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
        viewModel.loadNtcComments();
    }

    @Override
    public void requestDataRefresh() {
        // The list is cleared in place and the adapter notified before the id is reset. The next
        // batch then lands on an empty adapter and is treated as a fresh first page.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        viewModel.setLastNtcId("0");
        viewModel.loadNtcComments();
    }

    @Override
    public void initData() {
    }
}
