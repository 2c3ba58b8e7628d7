/*
 * Shows a paged list of users for one account, with follow toggles, pull-to-refresh and load-more.
 * The route arguments uid and userListType are injected in initData. The first visible call then
 * loads data, shows a skeleton and starts observing. Each result from getFansLiveData is appended
 * to FansAdapter, and an empty result ends load-more. Every load uses mUid, or the current
 * account's id when mUid is empty.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.viewmodel.UserHomeItemViewModel;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.viewmodel.FansViewModel;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.FansSearchBinding;
import com.renrilio.minecomponent.listener.FollowingPeopleClickListener;
import com.renrilio.minecomponent.adapter.FansAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/fansfragment")
public class FansFragment extends GsSwipeRefreshFragment<FansViewModel, FansSearchBinding> implements FollowingPeopleClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Empty or missing means the signed-in account.
     */
    @Autowired(name = "uid")
    String mUid;

    /**
     * Passed unchanged to every loadFans call.
     */
    @Autowired
    String userListType;

    FansAdapter mAdapter;

    RecyclerViewSkeletonScreen mViewSkeletonScreen;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return com.renrilio.minecomponent.R.layout.mine_fragment_fans;
    }

    @Override
    public void initData() {
        // Fills mUid and userListType from the arguments; every loadFans call below reads them.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getEmptyTipsTextRes() {
        return com.renrilio.minecomponent.R.string.common_not_have_fans;
    }

    @Override
    public int getEmptyTipsImgRes() {
        return com.renrilio.minecomponent.R.mipmap.common_no_fans_default;
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        mAdapter = new FansAdapter(new ArrayList<>(), this);
        // Load-more calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        return mAdapter;
    }

    @Override
    public void onFollowingPeopleItemClickListener(UserDat userDat, boolean follow) {
        // The tag code is 1 when follow is true and 2 otherwise.
        viewModel.tagUser(follow ? 1 : 2, userDat.getUserId());
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Example: with no uid argument and signed-in user id 42, this requests "42". The observer
        // is attached after the request, and LiveData still delivers its latest value to it.
        viewModel.loadFans(!TextUtils.isEmpty(mUid) ? mUid : String.valueOf(Account.getCurrentAccount().getUserId()), userListType);
        if (mRecycleView != null) {
            RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(mRecycleView);
            builder.adapter(mAdapter);
            builder.load(R.layout.layout_default_item_skeleton);
            builder.shimmer(false);
            builder.count(10);
            mViewSkeletonScreen = builder.show();
        }


        initObserver();
    }

    @Override
    public void requestDataRefresh() {
        // Resets paging to 0 and empties the visible list first, because the observer appends each
        // result instead of replacing the list.
        viewModel.setPage(0);
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        viewModel.loadFans(!TextUtils.isEmpty(mUid) ? mUid : String.valueOf(Account.getCurrentAccount().getUserId()), userListType);
    }

    private void initObserver() {

        viewModel.getFansLiveData().observe(this, (List<UserHomeItemViewModel> datList) -> {
            if (mAdapter == null) {
                return;
            }
            // The skeleton is hidden and the empty view set only while the adapter has no rows and
            // a skeleton exists.
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                if (mViewSkeletonScreen != null) {
                    mViewSkeletonScreen.hide();
                    mAdapter.setEmptyView(getDefaultEmptyView());
                }

            }

            // A null or empty result calls loadMoreEnd(true) to stop further load-more; a
            // non-empty one is appended after the existing rows.
            if (datList == null || datList.size() == 0) {
                mAdapter.loadMoreEnd(true);
                onRefreshComplete();
            } else {
                mAdapter.addData(datList);
                onRefreshComplete();
            }
            mAdapter.loadMoreComplete();
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // Uses the same uid fallback as the first load and the refresh.
        viewModel.loadFans(!TextUtils.isEmpty(mUid) ? mUid : String.valueOf(Account.getCurrentAccount().getUserId()), userListType);
    }
}
