/*
 * Shows the user's collected posts in a paged swipe-refresh list with date headers.
 * initRecycleViewAdapter creates the adapter with load-more enabled and a skeleton, and item taps
 * open the post's share URL in a web view. Every resume triggers a full refresh: it sets
 * mIsRefresh, clears the seen-date set and the view model's collection, then loads again.
 * Load-more simply loads again. A single observer handles both cases: a refresh replaces the list,
 * while a load-more appends and ends paging when the batch is null or empty. mCreateShareDate
 * makes only the first item per date label carry that label.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.renrilio.goskibase.basebean.parsedata.ShareDatParse;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.adapter.UserCollectionAdapter;
import com.renrilio.sharecomponent.databinding.UserCollectionBinding;
import com.renrilio.sharecomponent.viewmodel.UserCollectionItemViewModel;
import com.renrilio.sharecomponent.viewmodel.UserCollectionViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 贴子收藏列表
 */

@Route(path = "/share/collectionfragment")
public class UserCollectionFragment extends GsSwipeRefreshFragment<UserCollectionViewModel, UserCollectionBinding> implements BaseQuickAdapter.RequestLoadMoreListener {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.share_fragment_user_collection;
    }

    @Override
    public void initData() {
        initObserver();
    }

    private void initObserver() {
        viewModel.getCollections().observe(this, shareList -> {
            List<UserCollectionItemViewModel> t = new ArrayList<>();
            // Attached when the adapter reports no items, so an empty first result shows the
            // default empty view.
            if (mUserCollectionAdapter.getItemCount() == 0) mUserCollectionAdapter.setEmptyView(getDefaultEmptyView());
            if (mIsRefresh) {
                // The skeleton is hidden only on a refresh that arrives while the adapter data is
                // empty, which is the state right after the skeleton was shown.
                if (mUserCollectionAdapter.getData() == null || mUserCollectionAdapter.getData().size() == 0)
                    if (null != mViewSkeletonScreen) mViewSkeletonScreen.hide();
                if (null != shareList) {
                    for (CommonShareDat dat : shareList) {
                        // Only view type 2 entries are cast to ShareDatParse and used; entries of
                        // other types are skipped.
                        if (dat.getShowViewType() == 2) {
                            ShareDatParse parse = (ShareDatParse) dat;
                            ShareDat shareDat = parse.getDataContent();

                            String normalTime = shareDat.getFavTime();
                            // Relative times in minutes or hours collapse to the single label
                            // "今天", so all of today's posts share one header.
                            if (normalTime.contains("分钟前") || normalTime.contains("小时前")) {
                                normalTime = "今天";
                            }
                            // A label is kept only the first time it is seen since the last
                            // refresh, and later items get an empty label; e.g. favTimes "3小时前"
                            // then "10分钟前" give "今天" then "".
                            if (!mCreateShareDate.contains(normalTime)) {
                                mCreateShareDate.add(normalTime);
                            } else {
                                normalTime = "";
                            }
                            // Only share types 0, 1 and 2 become list items.
                            if (shareDat.getShrType() == 0 || shareDat.getShrType() == 1 || shareDat.getShrType() == 2) {
                                t.add(new UserCollectionItemViewModel(normalTime, shareDat));
                            }
                        }
                    }
                }
                mUserCollectionAdapter.setNewData(t);
                // Cleared so that later deliveries are treated as load-more pages until the next
                // requestDataRefresh.
                mIsRefresh = false;
                onRefreshComplete();
            } else {


                // A null or empty page means no more data, and loadMoreEnd(true) stops paging and
                // hides the load-more footer.
                if (null != shareList && shareList.size() != 0) {
                    for (CommonShareDat dat : shareList) {
                        if (dat.getShowViewType() == 2) {
                            ShareDatParse parse = (ShareDatParse) dat;
                            ShareDat shareDat = parse.getDataContent();

                            String normalTime = shareDat.getFavTime();
                            if (normalTime.contains("分钟前") || normalTime.contains("小时前")) {
                                normalTime = "今天";
                            }
                            if (!mCreateShareDate.contains(normalTime)) {
                                mCreateShareDate.add(normalTime);
                            } else {
                                normalTime = "";
                            }
                            if (shareDat.getShrType() == 0 || shareDat.getShrType() == 1 || shareDat.getShrType() == 2) {
                                t.add(new UserCollectionItemViewModel(normalTime, shareDat));
                            }
                        }
                    }

                    mUserCollectionAdapter.addData(t);
                    mUserCollectionAdapter.loadMoreComplete();
                } else mUserCollectionAdapter.loadMoreEnd(true);
            }
            // Runs after every delivery, refreshes included.
            mUserCollectionAdapter.loadMoreComplete();
        });
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {

        mUserCollectionAdapter = new UserCollectionAdapter(new ArrayList<>());
        mUserCollectionAdapter.setEnableLoadMore(true);
        // Load-more is bound to mRecycleView; the skeleton below is built only when that view
        // exists.
        mUserCollectionAdapter.setOnLoadMoreListener(this, mRecycleView);
        if (null != mRecycleView) {

            RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(mRecycleView);
            builder.adapter(mUserCollectionAdapter);
            builder.load(R.layout.layout_default_item_skeleton);
            builder.shimmer(false);
            builder.count(10);
            mViewSkeletonScreen = builder.show();
        }

        mUserCollectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserCollectionItemViewModel event = (UserCollectionItemViewModel) adapter.getItem(position);
            String url = event.getShareUrl();
            LinkRouter.getInstance().openWebView(url);
        });
        return mUserCollectionAdapter;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    /**
     * True from requestDataRefresh until the next delivery; the observer uses it to choose between
     * replacing and appending.
     */
    private boolean mIsRefresh;

    @Override
    public void requestDataRefresh() {
        // mIsRefresh and the cleared date set must be in place before loadCollections, so the
        // resulting delivery replaces the list and date headers start over.
        super.requestDataRefresh();
        mIsRefresh = true;
        mCreateShareDate.clear();
        viewModel.clearCollections();
        viewModel.loadCollections();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment reloads the collection from scratch.
        requestDataRefresh();
    }

    UserCollectionAdapter mUserCollectionAdapter;
    /**
     * Date labels already shown since the last refresh; cleared in requestDataRefresh.
     */
    Set<String> mCreateShareDate = new HashSet<>();
    RecyclerViewSkeletonScreen mViewSkeletonScreen;

    @Override
    public void onLoadMoreRequested() {
        // Leaves mIsRefresh and the date set untouched, so the result is appended and repeated
        // dates get no header.
        viewModel.loadCollections();
    }
}
