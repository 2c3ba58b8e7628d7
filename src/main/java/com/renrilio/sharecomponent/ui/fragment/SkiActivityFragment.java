/*
 * Shows a tabbed list of activity categories. It asks the view model for filter entries, and the
 * observer on that list picks one of three views. For a non-empty list it also builds one routed
 * sub-page per entry inside a ViewPager linked to a tab strip. mTopView holds the retry control
 * and appears when the list is null, mHeaderView appears when the list is empty, and mBottomView
 * is shown while a request is under way. The tab adapter is shared state: it is created for each
 * delivered list, used by refreshData to reach the current tab, and detached in onDestroy.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.ui.BaseFragment;
import com.renrilio.goskibase.basebean.share.ActivityFilterBean;
import com.renrilio.goskibase.unread.Refreshable;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.SkiActivityBinding;
import com.renrilio.sharecomponent.viewmodel.SkiActivityViewModel;

import java.util.List;

@Route(path = "/share/fieldactivityfragment")
public class SkiActivityFragment extends BaseFragment<SkiActivityViewModel, SkiActivityBinding> implements Refreshable {

    /**
     * Null until a non-empty filter list arrives and again after onDestroy; refreshData checks for
     * null before using it.
     */
    private TabFragmentAdapter mFragmentAdapter;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.share_fragment_ski_activity;
    }

    @Override
    public void initData() {
        // The retry control inside mTopView reissues the same request, which hides mTopView again
        // until the next result arrives.
        binding.mTopView.findViewById(R.id.error_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestActivityFilterList();
            }
        });

        requestActivityFilterList();

        // Observing after the request has started still works, because LiveData hands its latest
        // value to a newly attached observer.
        initObservable();

    }

    private void initObservable() {
        viewModel.getFilterList().observe(this, new Observer<List<ActivityFilterBean>>() {
            @Override
            public void onChanged(List<ActivityFilterBean> activityFilterBeans) {

                // A null list from the view model is treated as a failed load and shows the retry
                // view.
                if (activityFilterBeans == null) {
                    binding.mTopView.setVisibility(View.VISIBLE);
                    binding.mHeaderView.setVisibility(View.GONE);
                    binding.mBottomView.setVisibility(View.GONE);
                } else {

                    if (activityFilterBeans.isEmpty()) {
                        binding.mTopView.setVisibility(View.GONE);
                        binding.mHeaderView.setVisibility(View.VISIBLE);
                        binding.mBottomView.setVisibility(View.GONE);
                    } else {
                        binding.mTopView.setVisibility(View.GONE);
                        binding.mHeaderView.setVisibility(View.GONE);
                        binding.mBottomView.setVisibility(View.GONE);

                        // A fresh adapter is built for each delivered list, so a new list replaces
                        // all tabs rather than adding to them.
                        mFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager());

                        String[] tab_titles = new String[activityFilterBeans.size()];
                        for (int i = 0; i < activityFilterBeans.size(); i++) {
                            tab_titles[i] = activityFilterBeans.get(i).getName();
                            // Each tab is a routed sub-page whose only input is the entry's code,
                            // passed as "sortType". For entries [A, B, C] this yields three
                            // sub-pages and three titles at matching indexes.
                            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) ARouter.getInstance()
                                    .build("/share/fieldactivitysubfragment")
                                    .withString("sortType", activityFilterBeans.get(i).getCode())
                                    .navigation();
                            mFragmentAdapter.addFragment(fragment);

                        }
                        // Setting the offscreen limit to the page count keeps every tab's page
                        // alive, so switching tabs never recreates and reloads a sub-page.
                        binding.mViewPager.setOffscreenPageLimit(mFragmentAdapter.getCount());
                        binding.mViewPager.setAdapter(mFragmentAdapter);
                        binding.mTabLayout.setViewPager(binding.mViewPager, tab_titles);
                        // Selecting index 0 after binding the pager makes the first entry the
                        // visible tab.
                        binding.mTabLayout.setCurrentTab(0);

                    }


                }

            }
        });
    }


    /**
     * Shows only mBottomView before asking the view model, so the observer's result can replace it
     * with the error, empty or tab view.
     */
    private void requestActivityFilterList() {
        binding.mBottomView.setVisibility(View.VISIBLE);
        binding.mHeaderView.setVisibility(View.GONE);
        binding.mTopView.setVisibility(View.GONE);
        viewModel.loadFilters();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The adapter exists only if a non-empty list was delivered, so the detach is skipped
        // otherwise.
        if (mFragmentAdapter != null) {
            mFragmentAdapter.detach(binding.mViewPager, getChildFragmentManager());
        }

        mFragmentAdapter = null;

    }

    @Override
    public void refreshData() {
        // Forwards the refresh only to the page of the selected tab, and only when that page
        // implements Refreshable; other pages are left untouched.
        if (mFragmentAdapter != null && binding != null && binding.mTabLayout != null) {
            int curItem = binding.mTabLayout.getCurrentTab();
            Fragment action = (Fragment) mFragmentAdapter.getFragment(curItem);
            if (action instanceof Refreshable) {
                ((Refreshable) action).refreshData();
            }
        }
    }
}
