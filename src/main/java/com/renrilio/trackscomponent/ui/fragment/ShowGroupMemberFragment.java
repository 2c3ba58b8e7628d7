/*
 * Lists the members of the shared group shown on the map, with follow toggles. When first visible
 * it shows a skeleton placeholder and asks the view model to load members for the injected
 * location and the share-group code held by TracksContentProvider. Pull-to-refresh clears the list
 * and repeats that load. The member observer hides the skeleton, wraps each user in a
 * UserHomeViewModel, stores the member count in TracksContentProvider and fills the adapter. A
 * second observer forwards any non-empty group id to the host when it implements
 * ShareCodeListener.
 */
package com.renrilio.trackscomponent.ui.fragment;

import android.content.Context;
import android.location.Location;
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
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.ShowGroupMemberFragmentBinding;
import com.renrilio.trackscomponent.listeners.ShareCodeListener;
import com.renrilio.trackscomponent.ui.adapter.UserDataAdapter;
import com.renrilio.trackscomponent.locationimp.FollowingPeopleClickListener;
import com.renrilio.trackscomponent.model.TracksContentProvider;
import com.renrilio.trackscomponent.viewmodel.ShowGroupMemberViewModel;
import com.renrilio.trackscomponent.viewmodel.UserHomeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图显示的小伙伴
 */
@Route (path = "/tracks/showmemberfragment")
public class ShowGroupMemberFragment extends GsSwipeRefreshFragment<ShowGroupMemberViewModel, ShowGroupMemberFragmentBinding> implements FollowingPeopleClickListener {

    // Created in onFragmentFirstVisible and hidden on the first member delivery. It stays null
    // when mRecycleView was absent.
    RecyclerViewSkeletonScreen mViewSkeletonScreen;

    @Autowired
    Location location;

    @Autowired(name = "leftbottom")
    Location leftBottomPoint;

    @Autowired(name = "righttop")
    Location rightTopPoint;


    private UserDataAdapter mAdapter;

    // Set in onAttach only when the host context implements ShareCodeListener, so group ids are
    // forwarded only to such hosts.
    ShareCodeListener mShareCodeListener;

    private void initObserver() {
        viewModel.getMemberList().observe(this, list -> {
            // Deliveries that arrive before the adapter has been created are dropped.
            if (mAdapter == null) {return;}
            if (mViewSkeletonScreen != null) {
                mViewSkeletonScreen.hide();
            }
            // The emptiness check runs before the new data is set, so a cleared or never-filled
            // list gets the empty view ready in case the result is empty too.
            if (mAdapter.getData() == null||mAdapter.getData().size()==0) {
                mAdapter.setEmptyView(getDefaultEmptyView());
            }
            List<UserHomeViewModel> userHomeViewModels = new ArrayList<>();
            // A null list still empties the adapter, because an empty list is set below, but the
            // stored member count stays unchanged.
            if (null != list) {
                for (UserHomeData userHomeData : list) {
                    userHomeViewModels.add(new UserHomeViewModel(userHomeData));
                }
                TracksContentProvider tracksContentProvider = new TracksContentProvider();
                tracksContentProvider.setShareGroupMemberCount(getContext(), list.size());
            }
            mAdapter.setNewData(userHomeViewModels);
            onRefreshComplete();
        });
        viewModel.getGroupId().observe(this, result -> {
            if (!TextUtils.isEmpty(result)) {
                if (null != mShareCodeListener) {
                    mShareCodeListener.shareCodeResponse(result);
                }
            }
        });
    }

    @Override
    public int getEmptyTipsImgRes() {
        return R.mipmap.common_no_fans_default;
    }

    @Override
    public int getEmptyTipsTextRes() {
        return R.string.common_not_have_map_friends;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.tracks_fragment_show_group_member;
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        mAdapter = new UserDataAdapter(new ArrayList<>(), this);
        return mAdapter;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(ShowGroupMemberFragment.this);
        // These calls depend on the injection above. The left-bottom and right-top corners become
        // the view model's min and max locations.
        viewModel.onLocationUpdate(location);
        viewModel.setMinLocation(leftBottomPoint);
        viewModel.setMaxLocation(rightTopPoint);
        initObserver();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof ShareCodeListener){
            mShareCodeListener = (ShareCodeListener)context;
        }
    }

    @Override
    public void onFollowingPeopleItemClickListener(UserDat userDat, boolean followState) {
        // Follow true sends operation 1 and false sends 2, with the tapped user's id.
        viewModel.sendTagOperation(followState ? 1 : 2, userDat.getUserId());
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if (null != mRecycleView) {
            // The skeleton shows ten rows of the default item layout, without shimmer, until the
            // observer hides it.
            RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(mRecycleView);
            builder.adapter(mAdapter);
            builder.load(R.layout.layout_default_item_skeleton);
            builder.shimmer(false);
            builder.count(10);
            mViewSkeletonScreen = builder.show();
        }
        TracksContentProvider tracksContentProvider = new TracksContentProvider();
        viewModel.loadGroupMembers(location, tracksContentProvider.getShareGroupCode(getContext()));
    }

    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        // Clearing the adapter's backing list and notifying empties the screen at once, so the
        // observer's emptiness check will attach the empty view if the reload returns no members.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        TracksContentProvider tracksContentProvider = new TracksContentProvider();
        viewModel.loadGroupMembers(location, tracksContentProvider.getShareGroupCode(getContext()));
    }
}
