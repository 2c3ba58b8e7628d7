/*
 * Lists either photo ski matches or ordinary activities, chosen by the routed isPhotoActivity
 * flag, in a swipe-to-refresh list with load-more. initData injects the flag, starts the matching
 * load on TracksActivityListViewModel and subscribes to its activity items. The mRefresh flag, set
 * by requestDataRefresh, decides whether the next published list replaces the adapter's data or is
 * appended to it. Tapping a row opens the photo share screen for a photo match, or a web view for
 * an activity whose match carries a URL.
 */
package com.renrilio.trackscomponent.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrilio.goskibase.basebean.tracks.PhotoSkiMatch;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksAllActivityBinding;
import com.renrilio.trackscomponent.ui.adapter.ActionButtonAdapter;
import com.renrilio.trackscomponent.viewmodel.TracksActivityListViewModel;
import com.renrilio.trackscomponent.viewmodel.TracksActivityItemViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tracks/activityalllist")
public class TracksAllActivityFragment extends GsSwipeRefreshFragment<TracksActivityListViewModel, TracksAllActivityBinding> {


    @Autowired
    public boolean isPhotoActivity;

    ActionButtonAdapter adapter;
    /**
     * Set true by requestDataRefresh and cleared by the next non-null list; while true the
     * observer treats that list as a full replacement rather than an extra page.
     */
    private boolean mRefresh;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int getEmptyTipsTextRes() {
        return R.string.common_not_have_tracks;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.tracks_fragment_all_activity;
    }

    @Override
    public void initData() {
        // Must come before the branch below, since isPhotoActivity stays false until ARouter
        // copies it from the arguments.
        ARouter.getInstance().inject(this);
        if (isPhotoActivity) {
            viewModel.loadPhotoMatches();
        }else {
            viewModel.loadActivities();
        }
        initObserver();
    }


    public void initObserver() {
        ((TracksActivityListViewModel) viewModel).getActivityItems().observe(this, new Observer<List<TracksActivityItemViewModel>>() {
            @Override
            public void onChanged(List<TracksActivityItemViewModel> _activityItems) {
                // The empty view is attached only while the adapter holds no items, checked before
                // the new list is applied.
                if (adapter.getItemCount() == 0) {
                    adapter.setEmptyView(getDefaultEmptyView());
                }
                if (_activityItems != null) {
                    if (mRefresh) {
                        mRefresh = false;
                        adapter.setNewData(_activityItems);
                        onRefreshComplete();
                    } else {
                        // Outside a refresh, including the first load, an empty list ends
                        // load-more and a non-empty one is appended; loadMoreComplete follows in
                        // both cases.
                        if ((_activityItems == null || _activityItems.size() == 0)) {
                            adapter.loadMoreEnd(true);
                        } else adapter.addData(_activityItems);
                        adapter.loadMoreComplete();
                    }
                }
            }
        });
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        adapter = new ActionButtonAdapter(R.layout.tracks_item_all_activity, new ArrayList<TracksActivityItemViewModel>());
        // Load-more is switched on here; results that arrive with mRefresh false go through the
        // observer's append branch.
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                TracksActivityItemViewModel activityViewModel = adapter.getItem(position);
                // Photo matches route to the share photo screen with the match's name as tag and
                // the match itself as a parcelable; other rows open a web view only when the
                // match, its jsonData and a non-empty url all exist, and otherwise do nothing.
                if (isPhotoActivity) {
                    PhotoSkiMatch match = activityViewModel.getPhotoMatch();
                    ARouter.getInstance().build("/share/skifieldphotoactivity")
                            .withString("tag", match.getName())
                            .withParcelable("photoSkiMatch", match)
                            .withBoolean("isPhotoSkiMatch", true).navigation();
                } else if (activityViewModel.getSkiMatch() != null && activityViewModel.getSkiMatch().jsonData != null && !TextUtils.isEmpty(activityViewModel.getSkiMatch().jsonData.url)) {
                    LinkRouter.getInstance().openWebView(activityViewModel.getSkiMatch().jsonData.url);
                }
            }
        });
        return adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        // Marks the next published list as a replacement before reloading the same source chosen
        // in initData.
        mRefresh = true;
        if (isPhotoActivity) {
            viewModel.loadPhotoMatches();
        }else {
            viewModel.loadActivities();
        }
    }
}
