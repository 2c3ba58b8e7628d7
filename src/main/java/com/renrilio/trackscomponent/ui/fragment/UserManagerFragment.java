/*
 * Shows nearby users as selectable rows, filters them by nickname and hands the chosen users to
 * callers through getSelectedUserData. The first time the fragment becomes visible, it asks the
 * view model for users in the area given by the routed location and corner points. It shows a
 * skeleton placeholder and then observes the view model's user list. Each emission becomes the
 * full list and is appended to the adapter. Selection lives on the UserItemViewModel objects and
 * is kept in step between adapter rows and the full list, so filtering does not lose it.
 * Pull-to-refresh and cancelling the search clear the adapter and fetch again.
 */
package com.renrilio.trackscomponent.ui.fragment;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.UserManagerSearchBinding;
import com.renrilio.trackscomponent.listeners.SelectedUsersProvider;
import com.renrilio.trackscomponent.locationimp.FollowingPeopleClickListener;
import com.renrilio.trackscomponent.ui.adapter.UserManagerAdapter;
import com.renrilio.trackscomponent.viewmodel.UserItemViewModel;
import com.renrilio.trackscomponent.viewmodel.UserManagerViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tracks/likeeachotherfragment")
public class UserManagerFragment extends GsSwipeRefreshFragment<UserManagerViewModel, UserManagerSearchBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, SelectedUsersProvider, CommonSearchLayout.OnSearchListener, FollowingPeopleClickListener {

    /**
     * Holds the full list from the latest emission, while the adapter may hold only a filtered
     * subset. Filtering, select-all and getSelectedUserData all read this list rather than the
     * adapter.
     */
    private List<UserItemViewModel> mUserManagerItemViewModelList = new ArrayList<>();
    RecyclerViewSkeletonScreen mViewSkeletonScreen;
    UserManagerAdapter mAdapter;

    /**
     * These three fields stay null until the inject call in initData, and are passed unchanged to
     * fetchNearbyUsers.
     */
    @Autowired(name = "leftbottom")
    Location leftBottomPoint;

    @Autowired(name = "righttop")
    Location rightTopPoint;

    @Autowired(name = "location")
    Location location;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.tracks_fragment_user_manager;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        // Applies the box state both to the rows on screen and to the full list, so users hidden
        // by the current filter are selected or cleared too.
        binding.selectAllCheckBox.setOnCheckedChangeListener((buttonView, b) -> {
            List<UserItemViewModel> list = mAdapter.getData();
            if (list != null && list.size() > 0) {
                for (UserItemViewModel itemViewModel : list) {
                    itemViewModel.setSelected(b);
                }
            }

            if (mUserManagerItemViewModelList != null) {
                for (UserItemViewModel itemViewModel : mUserManagerItemViewModelList) {
                    itemViewModel.setSelected(b);
                }
            }
            mAdapter.notifyDataSetChanged();
        });

        binding.searchLayout.setSearchBarOpListener(this);
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        mAdapter = new UserManagerAdapter(new ArrayList<>());
        // Paging is off, so every user arrives through the observer and onLoadMoreRequested is
        // never needed.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserItemViewModel itemViewModel = (UserItemViewModel) adapter.getItem(position);
            itemViewModel.setSelected(!itemViewModel.isSelected());
            mAdapter.notifyItemChanged(position);

            /*处理当列表更新时，原有选中项 */
            if (mUserManagerItemViewModelList != null) {
                // Copies the toggled state onto each full-list entry with the same user id, so the
                // choice survives when the filtered rows are replaced.
                for (UserItemViewModel itemViewModel1 : mUserManagerItemViewModelList) {
                    if (itemViewModel1.getUserId().equals(itemViewModel.getUserId())) {
                        itemViewModel1.setSelected(itemViewModel.isSelected());
                    }
                }
            }
        });

        return mAdapter;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        viewModel.fetchNearbyUsers(location, leftBottomPoint, rightTopPoint);
        if (mRecycleView != null) {
            // Shows ten placeholder rows without shimmer until the first user-list emission hides
            // them.
            RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(mRecycleView);
            builder.adapter(mAdapter);
            builder.load(R.layout.layout_default_item_skeleton);
            builder.shimmer(false);
            builder.count(10);
            mViewSkeletonScreen = builder.show();
        }
        // Registering after the fetch still receives a result that was already posted, because
        // LiveData delivers its latest value to a new active observer.
        initObserver();
    }

    private void initObserver() {
        viewModel.getUserList().observe(this, userItemViewModels -> {
            if (mAdapter == null) {
                return;
            }

            if (mViewSkeletonScreen != null) {
                mViewSkeletonScreen.hide();
            }
            // The empty view is attached while the adapter has no rows; it only shows if the
            // addData below also adds nothing.
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                mAdapter.setEmptyView(getDefaultEmptyView());
            }

            mUserManagerItemViewModelList = userItemViewModels;
            // A null or empty emission ends loading with no more data. Otherwise rows are
            // appended, not replaced, which is why requestDataRefresh clears the adapter before
            // fetching.
            if (mUserManagerItemViewModelList == null || mUserManagerItemViewModelList.size() == 0) {
                mAdapter.loadMoreEnd(true);
                onRefreshComplete();
            } else {
                mAdapter.addData(mUserManagerItemViewModelList);
                onRefreshComplete();
            }

            mAdapter.loadMoreComplete();
        });
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void requestDataRefresh() {
        viewModel.onStatusChanged(0);
        // Clearing first keeps the next emission from being appended after the old rows.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        viewModel.fetchNearbyUsers(location, leftBottomPoint, rightTopPoint);
    }

    @Override
    public void OnTextChange(String content) {
        // Filtering only happens once data is fetched; it matches nicknames by case-sensitive
        // substring against the full list, so an empty query shows every user.
        if (mAdapter == null || mAdapter.getData() == null) {
            return;
        }

        // Before the first non-empty emission there is nothing to filter against, so the adapter
        // keeps its current rows.
        if (mUserManagerItemViewModelList != null && mUserManagerItemViewModelList.size() > 0) {
            List<UserItemViewModel> temp = new ArrayList<>();
            if (mUserManagerItemViewModelList != null) {
                for (UserItemViewModel itemViewModel : mUserManagerItemViewModelList) {
                    if (itemViewModel.getNickName().contains(content)) {
                        temp.add(itemViewModel);
                    }
                }
            }
            // The matching rows are the same objects as in the full list, so toggling them also
            // changes the full list.
            mAdapter.setNewData(temp);
        }

    }

    @Override
    public List<UserDat> getSelectedUserData() {
        List<UserDat> list = new ArrayList<>();
        if (mAdapter == null) {
            return list;
        }

        if (mUserManagerItemViewModelList == null || mUserManagerItemViewModelList.size() == 0) {
            return list;
        }

        for (UserItemViewModel itemViewModel : mUserManagerItemViewModelList) {
            if (itemViewModel.isSelected()) {
                list.add(itemViewModel.getUserDat());
            }
        }

        return list;
    }

    @Override
    public void searchAction(String searchContent) {

    }

    @Override
    public void OnCancleClick() {
        // Cancelling the search runs a full refresh and fetch rather than restoring the cached
        // full list.
        requestDataRefresh();
    }

    @Override
    public void onFollowingPeopleItemClickListener(UserDat user, boolean isFollowing) {

    }

    @Override
    public int getEmptyTipsImgRes() {
        return R.mipmap.common_no_fans_default;
    }

    @Override
    public int getEmptyTipsTextRes() {
        return R.string.common_not_have_map_friends;
    }
}
