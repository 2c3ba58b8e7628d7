/*
 * Shows a paged, swipe-refreshable list of users filtered by a routed tag, and each row's follow
 * button updates the follow state through the view model. The tag is injected in initData, while
 * the first load waits until the fragment first becomes visible; that load sets page 0 and
 * attaches the list observer. Refresh and load-more both use loadUserPage, and mIsRefresh decides
 * whether a result replaces the list or extends it.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.adapter.FansAdapter;
import com.renrilio.minecomponent.databinding.SpecialUserBinding;
import com.renrilio.minecomponent.listener.FollowingPeopleClickListener;
import com.renrilio.minecomponent.viewmodel.SpecialUserViewModel;

import java.util.ArrayList;

@Route(path = "/mine/specialusersfragment")
public class SpecialUserFragment extends GsSwipeRefreshFragment<SpecialUserViewModel, SpecialUserBinding> implements FollowingPeopleClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    FansAdapter mAdapter;

    @Autowired
    public String tag;

    /**
     * The first load in onFragmentFirstVisible does not set this flag, so that first result goes
     * through the append path; only requestDataRefresh sets it.
     */
    private boolean mIsRefresh;//刷新标志

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.mine_fragment_special_users;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The tag must be set here, after initData has injected it, and before the first page is
        // requested.
        viewModel.setTag(tag);
        viewModel.setPage(0);
        viewModel.loadUserPage();
        initObserver();
    }

    private void initObserver() {
        ((SpecialUserViewModel) viewModel).getUserList().observe(this, listBean -> {
            // A null or empty further page ends load-more. For example, a refresh that returns 2
            // users replaces the list with those 2, while a later empty page calls
            // loadMoreEnd(true).
            if (mIsRefresh) {
                mIsRefresh = false;
                mAdapter.setNewData(listBean);
                onRefreshComplete();
            } else {
                if (listBean == null || listBean.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.addData(listBean);
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        mAdapter = new FansAdapter(new ArrayList<>(), this);
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        return mAdapter;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onLoadMoreRequested() {
        viewModel.loadUserPage();
    }

    @Override
    public void requestDataRefresh() {
        mIsRefresh = true;
        viewModel.setPage(0);
        viewModel.loadUserPage();
    }

    @Override
    public void onFollowingPeopleItemClickListener(UserDat userDat, boolean ifCareButton) {
        // A true care-button flag sends 1 and false sends 2 to updateFollow, along with that row's
        // user id.
        viewModel.updateFollow(ifCareButton ? 1 : 2, userDat.getUserId());
    }
}
