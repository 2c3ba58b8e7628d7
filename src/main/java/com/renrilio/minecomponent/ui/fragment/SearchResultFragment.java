/*
 * Lists search results that mix shared content and matching users in one swipe-refresh list with
 * paging. The search word comes from a SearchKeyEvent posted on EventBus and, on each resume, from
 * the hosting SearchWordProvider; both reset to page 0 and reload. Pull-to-refresh and load-more
 * both call loadSearchPage, and the mIsRefresh flag tells the single result observer whether to
 * replace the list or append to it. Item clicks route to a user detail page or a web page, and
 * follow clicks go to the view model.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.bean.ItemHolder;
import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.basebean.events.SearchKeyEvent;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.callback.FollowClickCallback;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.unread.SearchWordProvider;
import com.renrilio.goskibase.viewmodel.UserHomeItemViewModel;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.adapter.FansShareAdapter;
import com.renrilio.minecomponent.databinding.SearchResultBinding;
import com.renrilio.minecomponent.viewmodel.SearchResultViewModel;
import com.renrilio.minecomponent.viewmodel.ShareVideoItemViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/searchresultfragment")
public class SearchResultFragment extends GsSwipeRefreshFragment<SearchResultViewModel, SearchResultBinding> implements BaseQuickAdapter.RequestLoadMoreListener, FollowClickCallback {

    private FansShareAdapter mAdapter;

    /**
     * Set to true before every page-0 load and cleared by the observer after it replaces the list.
     * While it is false, a result is treated as a further page.
     */
    private boolean mIsRefresh;//刷新标志

    /**
     * Filled from the route arguments by ARouter.inject in initData, then passed to setShowType
     * before the observer is attached.
     */
    @Autowired
    public String type;

    /**
     * 关键词变更回调监听器
     */
    private SearchWordProvider mChangeListener;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.mine_fragment_search_result;
    }

    @SuppressLint("InvalidAnalyticsEvent")
    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        MobclickAgent.onEvent(getContext(), "v3_search_result_view");
        // The isRegistered check prevents a second registration if initData runs again, because
        // EventBus rejects a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewModel.setShowType(type);
        initObserver();
    }

    /**
     * Delivered on the main thread. A new keyword always restarts from page 0, so its results
     * replace the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchKeyEvent event) {
        mIsRefresh = true;
        viewModel.setKeyword(event.getKeySearch());
        viewModel.setPage(0);
        viewModel.loadSearchPage();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a host that implements SearchWordProvider supplies the keyword on resume. With any
        // other host, onResume loads nothing and results come only from events.
        if (context instanceof SearchWordProvider) {
            mChangeListener = (SearchWordProvider) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first, reloads page 0 with the host's current word, so
        // coming back to this screen replaces any paged results.
        if (mChangeListener != null) {
            mIsRefresh = true;
            String wordForSearch = mChangeListener.getSearchWord();
            viewModel.setKeyword(wordForSearch);
            viewModel.setPage(0);
            viewModel.loadSearchPage();
        }
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        mAdapter = new FansShareAdapter(new ArrayList<>(), this);
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MobclickAgent.onEvent(getContext(), "v3_search_content_click");
            ItemHolder holder = (ItemHolder) adapter.getItem(position);
            // A null holder ends the click without navigating, after the content-click event has
            // already been logged.
            if (holder == null) {
                return;
            }
            // Type 1 holds a UserHomeItemViewModel and opens the user detail route with its id.
            // Type 2 holds a ShareVideoItemViewModel and opens its share URL in the web view
            // route. Any other type only logs the click event.
            int type = holder.getItemType();
            //item点击事件
            if (type == 1) {
                MobclickAgent.onEvent(getContext(), "v3_search_user_click");
                String uId = ((UserHomeItemViewModel) holder.getItem()).getUserId();
                ARouter.getInstance().build("/mine/userdetailinfo").withString("uid", uId).navigation();
            } else if (type == 2) {
                String url = ((ShareVideoItemViewModel) holder.getItem()).getShareUrl();
                ARouter.getInstance().build("/common/webview").withString("url", url).navigation();
            }
        });
        return mAdapter;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onLoadMoreRequested() {
        // Leaves mIsRefresh false, so the observer appends the result or ends load-more.
        viewModel.loadSearchPage();
    }

    @Override
    public void requestDataRefresh() {
        mIsRefresh = true;
        viewModel.setPage(0);
        viewModel.loadSearchPage();

    }

    @Override
    public void followClick(String shareUser, boolean isFollow) {
        viewModel.updateFollow(isFollow ? 1 : 2, shareUser);
    }

    /**
     * Removes earlier observers first, so running initData again does not attach a second observer
     * that would add each page twice.
     */
    private void initObserver() {
        ((SearchResultViewModel) viewModel).getSearchResult().removeObservers(this);
        ((SearchResultViewModel) viewModel).getSearchResult().observe(this, searchResult -> {
            // The default empty view is set on the first emission, before the null check, so even
            // a null result leaves an empty view in place.
            if (mAdapter.getEmptyViewCount() == 0) {
                mAdapter.setEmptyView(getDefaultEmptyView());
            }
            if (searchResult == null) {
                return;
            }
            // Shares are added before users, so each page lists all its content rows first. Either
            // list may be null and is then skipped.
            List<ItemHolder> items = new ArrayList<>();
            List<ShareDat> datas = searchResult.getSearchShare();
            List<UserHomeData> users = searchResult.getSearchUser();
            if (datas != null) {
                for (ShareDat data : datas) {
                    ShareVideoItemViewModel itemViewModel = new ShareVideoItemViewModel(data);
                    ItemHolder holder = new ItemHolder(itemViewModel);
                    items.add(holder);
                }
            }
            if (users != null) {
                for (UserHomeData data : users) {
                    SortModel<UserHomeData> model = new SortModel<>();
                    model.setData(data);
                    UserHomeItemViewModel itemViewModel = new UserHomeItemViewModel(model);
                    itemViewModel.setChecked(true);
                    ItemHolder holder = new ItemHolder(itemViewModel);
                    items.add(holder);
                }
            }
            // A refresh replaces the data, even with an empty list, and ends the swipe indicator.
            // For example, a refresh with 3 shares and 2 users shows 5 rows, and a later page with
            // 0 items calls loadMoreEnd(true) instead of appending.
            if (mIsRefresh) {
                mIsRefresh = false;
                mAdapter.setNewData(items);
                onRefreshComplete();
            } else {
                if (items.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.addData(items);
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus after the base class's onDestroy, matching the registration in
        // initData.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
