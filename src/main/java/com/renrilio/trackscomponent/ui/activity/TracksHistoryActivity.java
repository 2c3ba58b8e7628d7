/*
 * Shows ski history as month tabs for one year, with a popup filter to switch years. initData
 * reads the "skiId" string list, asks the view model for the current year and then wires the
 * observers. Each month-list emission rebuilds the pager: a leading "all months" tab whose
 * fragment gets month 0, then one history fragment per month, each carrying the year and the ski
 * ids. Year-list emissions fill the array the filter popup shows. Picking a filter stores its
 * index, selects that year and reloads the history. onDestroy detaches the pager adapter from the
 * fragment manager.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.callback.FilterClickCallback;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.goskibase.widget.share.ShareFilterPopupView;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksHistoryActivityBinding;
import com.renrilio.trackscomponent.viewmodel.TracksHistoryActivityViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;

/**
 * 运动轨迹历史页面
 *
 */
@Route(path = "/tracks/history")
public class TracksHistoryActivity extends GsBaseActivity<TracksHistoryActivityViewModel, TracksHistoryActivityBinding> implements FilterClickCallback {

    private String[] mYearList;
    private ShareFilterPopupView mFilterPopupView;
    private BasePopupView mPopupView;
    public ArrayList<String> skiIds;

    /**
     * Index of the last chosen year filter, 0 until a pick is made; it is fed back to the popup so
     * reopening it highlights that entry.
     */
    private int mCurrentFilterPosition;

    private void initObserver() {
        viewModel.getMonthListEvent().observe(this, monthList -> {
            //是否获取到月份
            if (null != monthList && monthList.size() > 0) {
                TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
                adapter.attachViewPager(binding.viewPager, getSupportFragmentManager());
                // One slot more than there are months, for the leading tab. For months [3, 1, 12]
                // the titles are "all" at index 0, then entries for 3, 1 and 12 at indexes 1 to 3.
                String[] mTitles = new String[monthList.size() + 1];
                // Month 0 under the "mounth" key marks the all-months fragment.
                adapter.addFragment((Fragment) ARouter.getInstance().build("/tracks/historyfragment")
                        .withInt("mounth",0).withStringArrayList("skiId",skiIds).withString("year",viewModel.getYear())
                        .navigation());
                for (int i = 0; i < monthList.size(); i++) {
                    int month = monthList.get(i);
                    Fragment fragment = (Fragment) ARouter.getInstance()
                            .build("/tracks/historyfragment")
                            .withInt("mounth", month)
                            .withString("year",viewModel.getYear())
                            .withStringArrayList("skiId",skiIds).navigation();
                    mTitles[i + 1] = getString(R.string.tracks_month, month);
                    adapter.addFragment(fragment);
                }
                // Filled after the loop because the loop only writes indexes from 1 upward.
                mTitles[0] = getString(R.string.tracks_all_month);
                binding.viewPager.setAdapter(adapter);
                binding.tabLayout.setViewPager(binding.viewPager, mTitles);
                binding.tabLayout.setCurrentTab(0);

            }
        });
        viewModel.getYearListEvent().observe(this, (yearList) -> {
            if (null != yearList && yearList.size() > 0) {
                // mYearList stays null until a non-empty list arrives.
                mYearList = new String[yearList.size()];
                for (int i = 0; i < mYearList.length; i++) {
                    mYearList[i] = yearList.get(i);
                }
            }
        });
        viewModel.getFilterClickEvent().observe(this, (emptyView) -> {
            // The popup is built on the first filter click with whatever year array exists at that
            // moment, and the same instance is reused afterwards.
            if (null == mFilterPopupView) {
                mFilterPopupView = new ShareFilterPopupView(this, mYearList, new int[]{}, new int[]{});
            }
            mFilterPopupView.setCurrentSelected(mCurrentFilterPosition);
            mFilterPopupView.setSelectedListener(this);
            // Builder setup runs once. The popup is anchored to emptyText and offset 10dp right
            // and 17dp down, and it is dismissed by back but not by outside touches. The custom
            // view itself is kept as mPopupView so onFilterClick can dismiss it.
            if (null == mPopupView) {
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.atView(binding.emptyText);
                builder.hasShadowBg(true);
                builder.offsetX(CommonUtils.dp2px(this,10.0F));
                builder.offsetY(CommonUtils.dp2px(this,17.0F));
                builder.dismissOnBackPressed(true);
                builder.dismissOnTouchOutside(false);
                builder.asCustom(mFilterPopupView);
                mPopupView = mFilterPopupView;
            }
            mPopupView.show();
        });
    }

    @Override
    public void observerNetWorkState(NetType netType) {

    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_tracks_history;
    }

    @Override
    public void initData() {
        skiIds = getIntent().getStringArrayListExtra("skiId");
        viewModel.initCurrentYear();
        initObserver();
    }

    @Override
    protected void onDestroy() {
        // Without a binding there is no pager to detach, so only the base teardown runs.
        if (null == binding) {
            super.onDestroy();
            return;
        }
        PagerAdapter adapter = binding.viewPager.getAdapter();
        if (null != adapter) {
            ((TabFragmentAdapter) adapter).detachViewPager(binding.viewPager, getSupportFragmentManager());
        }
        super.onDestroy();
    }

    @Override
    public void onFilterClick(int filterPosition) {
        // Only reached through the listener set before the popup is shown, so mPopupView exists
        // here.
        mPopupView.dismiss();
        mCurrentFilterPosition = filterPosition;
        viewModel.selectYear(filterPosition);
        viewModel.loadYearHistory();
    }
}
