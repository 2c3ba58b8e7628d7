/*
 * Lists ski-field ticket groups that match a search word, in a swipe-refresh list with paging.
 * OnSearchWordChange resets the page, clears the list and loads tickets when the key is non-empty.
 * Load-more repeats the request with the stored key, while pull-to-refresh sets mRefresh so the
 * next result replaces the list instead of extending it. initObserver turns each TicketGroupBean
 * into a TicketItemViewModel, and tapping one opens the circle home route with a CircleTagDat
 * built from it.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.ticket.TicketGroupBean;
import com.renrilio.goskibase.unread.Refreshable;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.widget.recycleview.RecycleItemDecoration;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.SearchTicketBaseBinding;
import com.renrilio.sharecomponent.listener.SearchWordListener;
import com.renrilio.sharecomponent.adapter.SkiFieldLayoutAdapter;
import com.renrilio.sharecomponent.viewmodel.SearchTicketViewModel;
import com.renrilio.sharecomponent.viewmodel.TicketItemViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/share/searchticketfragment")
public class SearchTicketListFragment
        extends GsSwipeRefreshFragment<SearchTicketViewModel, SearchTicketBaseBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, Refreshable, SearchWordListener {

    SkiFieldLayoutAdapter mAdapter;
    /**
     * True from a refresh request until its result arrives; it marks that single result as a
     * replacement.
     */
    private boolean mRefresh = false;

    /**
     * The last non-empty search key; clearing the search does not reset it, so refresh and
     * load-more keep using the previous key.
     */
    String mSearchKey = "";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.share_fragment_search_ticket;
    }

    @Override
    public RecyclerView.ItemDecoration initRecycleItemDecoration() {
        return new RecycleItemDecoration(CommonUtils.dp2px(getContext(), 10));
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        mAdapter = new SkiFieldLayoutAdapter(new ArrayList<>());
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TicketItemViewModel ticketItemViewModel = (TicketItemViewModel) adapter.getItem(position);
            CircleTagDat circleTagDat = new CircleTagDat(ticketItemViewModel.getImageUrl(), ticketItemViewModel.getTagText(), "");
            // The tag is sent with a "!" prefix, so a tag "abc" becomes "!abc".
            circleTagDat.setTag("!" + ticketItemViewModel.getTag());
            ARouter.getInstance().build("/share/circlehome").withParcelable("tagDat", circleTagDat).navigation();
        });
        return mAdapter;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int getEmptyTipsImgRes() {
        return R.mipmap.common_no_found_search_skifield;
    }

    @Override
    public int getEmptyTipsTextRes() {
        return R.string.common_no_search_ski_field;
    }

    @Override
    public void initData() {
        initObserver();

    }

    private void initObserver() {
        viewModel.getTicketGroups().observe(this, res -> {
            // The empty view is set only while the adapter holds no items, and this is checked
            // before the current result is added.
            if (mAdapter.getData().isEmpty()) {
                mAdapter.setEmptyView(getDefaultEmptyView());
            }
            List<TicketItemViewModel> list = new ArrayList<>();
            if (res != null) {
                for (TicketGroupBean mo : res) {
                    list.add(new TicketItemViewModel(mo));
                }
            }
            // A refresh result replaces the data and stops the refresh indicator even when it is
            // empty.
            if (mRefresh) {
                mRefresh = false;
                mAdapter.setNewData(list);
                onRefreshComplete();
            } else {
                // A null or empty page ends paging; otherwise the items are appended, and
                // loadMoreComplete runs in both cases.
                if (res == null || res.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.addData(list);
                }
                mAdapter.loadMoreComplete();

            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        viewModel.loadTickets(mSearchKey);
    }

    @Override
    public void refreshData() {
        requestDataRefresh();
    }

    @Override
    public void requestDataRefresh() {
        // The flag is set before the request so the observer treats the next result as a
        // replacement; the page goes back to 0.
        mRefresh = true;
        viewModel.setPage(0);
        viewModel.loadTickets(mSearchKey);
    }

    @Override
    public void OnSearchWordChange(String searchKey) {
        if (!TextUtils.isEmpty(searchKey)) {
            // A blank view replaces the empty tip so the tip does not flash while the new search
            // is loading.
            mAdapter.setEmptyView(new View(getContext()));
            List<TicketItemViewModel> list = new ArrayList<>();
            mAdapter.setNewData(list);
            viewModel.setPage(0);

            mSearchKey = searchKey;
            viewModel.loadTickets(mSearchKey);
        } else {
            // A cleared key empties the list without loading anything.
            viewModel.setPage(0);
            List<TicketItemViewModel> list = new ArrayList<>();
            mAdapter.setNewData(list);
        }
    }
}
