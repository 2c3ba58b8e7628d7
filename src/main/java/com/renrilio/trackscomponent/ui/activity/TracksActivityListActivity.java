/*
 * Shows a tabbed pager of tracks activity lists. The pager is filled with the single fragment
 * taken from the /tracks/activityalllist route, and the tab labels come from the
 * common_tracks_activity_title string array. The adapter is created in initData and handed back
 * for teardown in onDestroy, before the base class finishes destroying the activity.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksActivityListBinding;
import com.renrilio.trackscomponent.viewmodel.TracksActivityListViewModel;

@Route(path = "/tracks/activitylist")
public class TracksActivityListActivity extends GsBaseActivity<TracksActivityListViewModel, TracksActivityListBinding> implements ViewPager.OnPageChangeListener {
    private TabFragmentAdapter mFragmentAdapter;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_list;
    }

    @Override
    public void initData() {
        mFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        Postcard postcard = ARouter.getInstance().build("/tracks/activityalllist");
        // Navigation on a fragment route returns the fragment instance, which the adapter then
        // owns as the pager's only page.
        Fragment  fragment = (Fragment) postcard.navigation();
        mFragmentAdapter.addFragment(fragment);
        binding.tagPager.setAdapter(mFragmentAdapter);
        // The tab strip is bound to the pager, takes its labels from the string array and starts
        // on the first tab.
        binding.tabLayout.setViewPager(binding.tagPager, getResources().getStringArray(R.array.common_tracks_activity_title));
        binding.tabLayout.setCurrentTab(0);
        binding.tagPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initData ran; otherwise the
        // adapter's destroy receives the pager and fragment manager ahead of super.onDestroy.
        if (mFragmentAdapter != null) {
            mFragmentAdapter.destroy(binding.tagPager, getSupportFragmentManager());
        }
        super.onDestroy();
    }

    /**
     * The page-change callbacks required by ViewPager.OnPageChangeListener are empty, so the
     * listener registered in initData reacts to nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
