/*
 * Screen for a user's ski tracks summary history. initData reads ski ids from the intent and asks
 * the view model for the current year and statistics. It then registers observers that build the
 * month tabs, store the year list, open the year filter popup, draw the comparison chart and data
 * tiles, and lock the app bar. An offset listener swaps toolbar colors and icons between collapsed
 * and expanded states. A year picked in the popup comes back through onFilterClick, which reloads
 * that year's history, and onDestroy detaches the tab adapter.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.CommonUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.renrilio.goskibase.basebean.skitracks.SkiDataUserSummary;
import com.renrilio.goskibase.basebean.tracks.SkiDataAvgSummary;
import com.renrilio.goskibase.callback.FilterClickCallback;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.goskibase.widget.share.ShareFilterPopupView;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksHistoryBinding;
import com.renrilio.trackscomponent.viewmodel.TracksHistoryActivityViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;

@Route(path = "/tracks/summaryhistory")
public class TracksSummaryHistoryActivity extends GsBaseActivity<TracksHistoryActivityViewModel, TracksHistoryBinding> implements FilterClickCallback {

    /**
     * Index of the year last picked in the filter popup, starting at 0. It is handed to the popup
     * on every open so the current year stays highlighted.
     */
    private int mCurrentFilterPosition;

    /**
     * Set on the first open to the same object as mFilterPopupView and reused after that.
     */
    private BasePopupView mPopupView;

    private ShareFilterPopupView mFilterPopupView;

    /**
     * Year labels for the filter popup, copied from the view model's year list; null until a
     * non-empty list arrives.
     */
    private String[] mYearList;

    /**
     * Ski ids from the intent extra skiId, passed to every month fragment.
     */
    public ArrayList<String> skiIds;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .titleBar(R.id.common_toolbar)
                .flymeOSStatusBarFontColor(R.color.white)
                .fullScreen(false)
                .init();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_tracks_summary_history;
    }

    @Override
    public void initData() {
        skiIds = this.getIntent().getStringArrayListExtra("skiId");
        viewModel.initCurrentYear();
        viewModel.loadStatistics();
        getSupportActionBar().setTitle("");
        initObserver();
        initTopScrollListener();
    }

    @Override
    public void observerNetWorkState(NetType netType) {

    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    /**
     * Inflates one statistic tile, sets its title resource and formatted count, and appends it to
     * mCircularLayout. The tile is inflated without a parent, so its layout params are set by
     * hand.
     */
    private void createTagView(int titleId, String countStr) {
        View tagView = LayoutInflater.from(this).inflate(R.layout.tracks_item_user_ski_data, null);
        tagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = tagView.findViewById(R.id.ski_data_title_bottom);
        title.setVisibility(View.VISIBLE);
        TextView countView = tagView.findViewById(R.id.ski_data_count);
        title.setText(titleId);
        countView.setText(countStr);
        binding.mCircularLayout.addView(tagView);
    }

    private void initObserver() {
        viewModel.getMonthListEvent().observe(this, list -> {
            if (list != null && list.size() > 0) {
                // 创建适配器
                TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
                adapter.attach(binding.mViewPager, getSupportFragmentManager());
                // The array has one more slot than there are months: slot 0 holds the all-months
                // title and slots 1 onward the month titles. For a list of [11, 12], the titles
                // are all-months, then tracks_month with 11, then tracks_month with 12.
                String mounth[] = new String[list.size() + 1];
                adapter.addFragment((Fragment) ARouter.getInstance()
                        .build("/tracks/historyfragment")
                        .withInt("mounth", 0)
                        .withStringArrayList("skiId", TracksSummaryHistoryActivity.this.skiIds)
                        .withBoolean("header", true)
                        .withString("year", viewModel.getYear())
                        .navigation());
                for (int i = 0; i < list.size(); i++) {
                    int m = list.get(i);
                    adapter.addFragment((Fragment) ARouter.getInstance()
                            .build("/tracks/historyfragment")
                            .withInt("mounth", m)
                            .withString("year", viewModel.getYear())
                            .withBoolean("header", true).withStringArrayList("skiId", TracksSummaryHistoryActivity.this.skiIds)
                            .navigation());
                    mounth[i + 1] = getString(R.string.tracks_month, m);
                }
                mounth[0] = getString(R.string.tracks_all_month);
                // 设置适配器到ViewPager
                binding.mViewPager.setAdapter(adapter);
                // setViewPager takes the titles in page order, so this array must line up with the
                // fragments added above, starting with the mounth 0 page.
                binding.mTabLayout.setViewPager(binding.mViewPager, mounth);
                binding.mTabLayout.notifyDataSetChanged();
                // Each new month list rebuilds the adapter and resets the selection to the
                // all-months tab.
                binding.mTabLayout.setCurrentTab(0);
            }
        });

        // An empty or null list keeps the previous array.
        viewModel.getYearListEvent().observe(this, list -> {
            if (list != null && list.size() > 0) {
                mYearList = new String[list.size()];
                for (int i = 0; i < mYearList.length; i++) {
                    mYearList[i] = list.get(i);
                }
            }

        });

        viewModel.getFilterClickEvent().observe(this, unused -> {
            if (mFilterPopupView == null) {
                // The popup is built once, with the year array present at first open, so later
                // year lists do not reach it. If no year list has arrived yet, mYearList is still
                // null here.
                mFilterPopupView = new ShareFilterPopupView(this, mYearList, new int[]{}, new int[]{});
            }
            mFilterPopupView.setCurrentSelected(mCurrentFilterPosition);
            mFilterPopupView.setSelectedListener(this);
            if (mPopupView == null) {
                // Anchors the popup to the title text with a 10 dp by 17 dp offset, allows
                // dismissal by back press but not by touching outside, and attaches
                // mFilterPopupView.
                XPopup.Builder xPopup = new XPopup.Builder(this);
                xPopup.atView(binding.mTitleText);
                xPopup.hasShadowBg(true);
                xPopup.offsetX(CommonUtils.dp2px(this, 10));
                xPopup.offsetY(CommonUtils.dp2px(this, 17));
                xPopup.dismissOnBackPressed(true);
                xPopup.dismissOnTouchOutside(false);
                xPopup.asCustom(mFilterPopupView);
                mPopupView = mFilterPopupView;

            }
            mPopupView.show();
        });

        viewModel.getStatisticsData().observe(this, statistics -> {
            if (statistics == null) {
                return;
            }
            binding.mChartContainer.setVisibility(View.VISIBLE);
            initUserDate(statistics.getMySkiDataSummary(), statistics.getSkiDataSummary(), statistics.getThemSkiDataSummary());
            initUserDataView(statistics.getMySkiDataSummary());
        });

        viewModel.getLoadingState().observe(this, expand -> {
            if (!expand) {
                // When loading reports false, the app bar gets a drag callback that refuses drags.
                // The layout params must carry an AppBarLayout.Behavior for this cast and call to
                // work.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.mAppBar.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                behavior.setDragCallback(new TracksSummaryAppBarBehavior(this));
            }
        });
    }

    private void initTopScrollListener() {
        binding.mAppBar.addOnOffsetChangedListener((appBarLayout, i) -> {
            // The offset is 0 when fully expanded and drops to minus getTotalScrollRange when
            // fully collapsed. With a range of 300, -300 counts as collapsed and 0 to -299 as not.
            if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
                //如果是收缩状态
                viewModel.toolbarCollapsed.set(true);
            } else {
                //中间状态
                viewModel.toolbarCollapsed.set(false);
            }
            // The collapsed flag picks a white background, black back arrow and
            // tracks_problem_black icon; otherwise it uses the common_translet background with the
            // white back arrow and tracks_problem icon.
            if (viewModel.toolbarCollapsed != null && viewModel.toolbarCollapsed.get() != null) {
                binding.mOverlay.setBackgroundColor(viewModel.toolbarCollapsed.get() ? getResources().getColor(R.color.common_colorWhite) : getResources().getColor(R.color.common_translet));
                binding.mToolbar.setBackgroundResource(viewModel.toolbarCollapsed.get() ? R.color.common_colorWhite : R.color.common_translet);
                binding.mToolbar.setNavigationIcon(viewModel.toolbarCollapsed.get() ? R.mipmap.common_navgation_black_back : R.mipmap.common_white_back);
                binding.mAvatar.setImageResource(viewModel.toolbarCollapsed.get() ? R.mipmap.tracks_problem_black : R.mipmap.tracks_problem);
            }
        });
    }

    /**
     * Adds six tiles per call, in a fixed order: distance, ski count, max angle, total time, max
     * speed and fall. Total time is rounded while the others are truncated, so 12.7 shows as 13
     * for time and 12 elsewhere.
     */
    private void initUserDataView(SkiDataUserSummary statistics) {
        if (statistics == null) {
            return;
        }
        createTagView(R.string.tracks_ski_tracks_distance, CommonUtils.formatCount((long) statistics.getSumDistance()));
        createTagView(R.string.tracks_ski_tracks_cishu, CommonUtils.formatCount((long) statistics.getSumSkiCount()));
        createTagView(R.string.tracks_ski_tracks_podu, CommonUtils.formatCount((long) statistics.getSumMaxAngle()));
        createTagView(R.string.tracks_ski_tracks_times, CommonUtils.formatCount(Math.round(statistics.getSumTotalTime())));
        createTagView(R.string.tracks_ski_tracks_speed, CommonUtils.formatCount((long) statistics.getSumMaxSpeed()));
        createTagView(R.string.tracks_ski_tracks_luocha, CommonUtils.formatCount((long) statistics.getSumFall()));
    }

    /**
     * Chart input is each user sum divided by the matching average, so a distance of 30 against an
     * average of 20 gives 1.5. The other user's ratios use the same averages and stay null without
     * an other summary. Nothing is drawn if the user summary or the averages are missing.
     */
    private void initUserDate(SkiDataUserSummary userSkiDataSummary, SkiDataAvgSummary skiDataAvgSummary, SkiDataUserSummary otherSkiDataSummary) {
        if (userSkiDataSummary == null || skiDataAvgSummary == null) {
            return;
        }
        float[] my = new float[]{
                userSkiDataSummary.getSumDistance() / skiDataAvgSummary.getAvgDistance(),
                userSkiDataSummary.getSumSkiCount() / skiDataAvgSummary.getAvgSkiCount(),
                userSkiDataSummary.getSumMaxAngle() / skiDataAvgSummary.getAvgMaxAngle(),
                userSkiDataSummary.getSumTotalTime() / skiDataAvgSummary.getAvgTotalTime(),
                userSkiDataSummary.getSumMaxSpeed() / skiDataAvgSummary.getAvgMaxSpeed(),
                userSkiDataSummary.getSumFall() / skiDataAvgSummary.getAvgFall()
        };
        float[] other = null;
        if (otherSkiDataSummary != null) {
            other = new float[]{
                    otherSkiDataSummary.getSumDistance() / skiDataAvgSummary.getAvgDistance(),
                    otherSkiDataSummary.getSumSkiCount() / skiDataAvgSummary.getAvgSkiCount(),
                    otherSkiDataSummary.getSumMaxAngle() / skiDataAvgSummary.getAvgMaxAngle(),
                    otherSkiDataSummary.getSumTotalTime() / skiDataAvgSummary.getAvgTotalTime(),
                    otherSkiDataSummary.getSumMaxSpeed() / skiDataAvgSummary.getAvgMaxSpeed(),
                    otherSkiDataSummary.getSumFall() / skiDataAvgSummary.getAvgFall()
            };
        }
        // If all six user ratios are zero, the chart gets a flat 0.5 placeholder for the user and
        // zeros for the other series.
        boolean isEmpty = true;
        for (int i = 0; i < 6; i++) {
            if (my[i] != 0) {
                isEmpty = false;
                break;
            }

        }
        if (isEmpty) {
            my = new float[] {0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f};
            other = new float[] {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        }
        binding.mScoreView.setData(1.0f, my, other);
    }

    /**
     * The popup closes, the chosen index is kept for the next open, and the view model switches to
     * that year and reloads its history.
     */
    @Override
    public void onFilterClick(int position) {
        mPopupView.dismiss();
        mCurrentFilterPosition = position;
        viewModel.selectYear(position);
        viewModel.loadYearHistory();
    }

    @Override
    protected void onDestroy() {
        // The tab adapter is detached before super.onDestroy runs; no adapter exists if a
        // non-empty month list never arrived.
        PagerAdapter pagerAdapter = binding.mViewPager.getAdapter();
        if(pagerAdapter != null){
            ((TabFragmentAdapter)pagerAdapter).detach(binding.mViewPager, getSupportFragmentManager());
        }
        super.onDestroy();
    }
}
