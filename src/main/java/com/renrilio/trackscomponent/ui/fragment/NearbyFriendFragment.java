/*
 * Shows nearby users other than the signed-in account, and lets the user follow or unfollow them
 * or open their profile. Data enters through setFriendList, which filters it and posts it into the
 * view model's nearby-friends LiveData. The observer registered in initData wraps each user in a
 * checked UserHomeItemViewModel and replaces the adapter's contents. The adapter is built in
 * onViewCreated through initRecycleView, and the observer dereferences it, so it must exist before
 * a list is delivered. Follow toggles from the adapter return through followClick to the view
 * model, and load-more requests call refresh.
 */
package com.renrilio.trackscomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.ui.BaseFragment;
import com.common.component.basiclib.utils.s.NetworkStateUtils;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.callback.FollowClickCallback;
import com.renrilio.goskibase.viewmodel.UserHomeItemViewModel;
import com.renrilio.trackscomponent.databinding.NearbyFriendsBinding;
import com.renrilio.trackscomponent.ui.adapter.NearbyFriendsAdapter;
import com.renrilio.trackscomponent.viewmodel.NearbyFriendViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的滑雪朋友
 */
@Route(path = "/tracks/nearbyfriendsfragment")
public class NearbyFriendFragment extends BaseFragment<NearbyFriendViewModel, NearbyFriendsBinding> implements BaseQuickAdapter.RequestLoadMoreListener, FollowClickCallback {

    /**
     * Created in initRecycleViewAdapter and used by the nearby-friends observer, so it is null
     * until the view has been created.
     */
    private NearbyFriendsAdapter mAdapter;
    private boolean mIsRefresh;

    private void initObserver() {
        viewModel.getNearbyFriends().observe(this, data -> {
            // Null deliveries are ignored. A non-null list, even an empty one, still reaches
            // loadMoreEnd below.
            if (data==null) {return;}
            List<UserHomeItemViewModel> mList = new ArrayList<>();
            if (null != data) {
                SortModel<UserHomeData> model;
                UserHomeItemViewModel userHomeItemViewModel;
                for (UserHomeData user : data) {
                    model = new SortModel<>();
                    model.setData(user);
                    userHomeItemViewModel = new UserHomeItemViewModel(model);
                    // Every nearby user starts with its checked state set to true.
                    userHomeItemViewModel.setChecked(true);
                    mList.add(userHomeItemViewModel);
                }
            }
            // Both branches end load-more, so no further load-more is offered after any delivery.
            // An empty list leaves the previous items on screen rather than clearing them.
            if (mList.size() == 0) {
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.setNewData(mList);
                mAdapter.loadMoreEnd(true);
            }
        });
    }

    private void initRecycleView() {
        // When the layout has no friendList view, no adapter is created and mAdapter stays null.
        if (binding.friendList != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.friendList.setLayoutManager(layoutManager);
            BaseQuickAdapter adapter = initRecycleViewAdapter();
            if (adapter != null) {
                binding.friendList.setAdapter(adapter);
            }
        }
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return com.renrilio.trackscomponent.R.layout.tracks_fragment_nearby_friend;
    }

    @Override
    public void followClick(String id, boolean status) {
        // Maps the follow state to the view model's operation code: true becomes 1 and false
        // becomes 2.
        viewModel.mentionUser(status == true ? 1 : 2, id);
    }

    @Override
    public void initData() {
        initObserver();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecycleView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the adapter with an empty list and this fragment as its follow callback, and keeps it
     * in mAdapter. A tapped row opens the user detail route through ARouter, with that user's id
     * under "uid".
     */
    public BaseQuickAdapter initRecycleViewAdapter() {
        mAdapter = new NearbyFriendsAdapter(new ArrayList<>(), this);
        // The empty view is attached only if the adapter has none yet.
        if (mAdapter.getEmptyViewCount() == 0) {
            View emptyView = getDefaultEmptyView();
            mAdapter.setEmptyView(emptyView);
        }
        BaseQuickAdapter adapter = mAdapter;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserHomeItemViewModel viewModel = (UserHomeItemViewModel)adapter.getItem(position);
                String targetId = viewModel.getUserId();
                ARouter.getInstance().build("/mine/userdetailinfo").withString("uid", targetId).navigation();
            }
        });
        return adapter;
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more request triggers a full view-model refresh rather than fetching a next page.
        viewModel.refresh();
    }

    @Override
    public void requestDataRefresh() {
        mIsRefresh = true;
    }

    /**
     * Drops any entry whose user id equals the current account's id, then posts the result with
     * postValue, so it may be called off the main thread. data and every user id must be non-null.
     * For example, three users where one is the current account leave two rows.
     */
    public void setFriendList(List<UserHomeData> data) {
        List<UserHomeData> dats = new ArrayList<>();
        for (UserHomeData testData : data) {
            if (!testData.getUserId().equals(Account.getCurrentAccount().getUserIdStr())) {
                dats.add(testData);
            }
        }
        viewModel.getNearbyFriends().postValue(dats);
    }

    public View getDefaultEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_list_empty_data, null);
        ImageView empty_image = view.findViewById(R.id.empty_image);
        TextView empty_text = view.findViewById(R.id.empty_text);
        empty_image.setImageResource(R.mipmap.common_other_default_nomessage);
        // Connectivity is checked once, when the empty view is built. With no network it shows the
        // network-unavailable text, and otherwise the generic empty tip.
        String resource = NetworkStateUtils.getNetType() == NetType.NONE ? getString(R.string.common_net_work_not_working) : getString(R.string.common_empty_tips);
        empty_text.setText(resource);
        return view;
    }
}
