/*
 * Shows a user's ski-record history for a chosen month and year as a swipe-to-refresh list, with
 * an optional totals header. initData reads month, year, preselected ski ids and the header flag
 * from the arguments, configures TracksHistoryViewModel, starts loading, then observes its
 * LiveData: summaries become list rows, the history fills the header once, a loading flag toggles
 * a progress dialog, and record details open the result screen. Tapping a row either asks the view
 * model for that record's details (header mode) or returns the record to the calling activity and
 * finishes it. A skeleton placeholder covers an empty list on first visibility until summaries
 * arrive, and a reported connection reloads a still-empty list.
 */
package com.renrilio.trackscomponent.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.annotation.NetMethod;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.s.NetworkMonitor;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.renrilio.goskibase.basebean.skitracks.SkiDataUserSummary;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksHistoryFragmentBinding;
import com.renrilio.trackscomponent.ui.adapter.FontItemAdapter;
import com.renrilio.trackscomponent.viewmodel.SkiRecordSummaryViewModel;
import com.renrilio.trackscomponent.viewmodel.TracksHistoryViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Route(path = "/tracks/historyfragment")
public class TracksHistoryFragment extends GsSwipeRefreshFragment<TracksHistoryViewModel, TracksHistoryFragmentBinding> {

    private FontItemAdapter mHistoryAdapter; // 数据适配器
    /**
     * Set by requestDataRefresh; the next summaries list replaces the data and ends the refresh,
     * then this is cleared.
     */
    private boolean mIsRefresh;
    /**
     * Row tapped last; the record-details observer reads the adapter item at this position when
     * the details arrive.
     */
    private int mSelectedPosition;
    /**
     * Month from the arguments, 0 when absent; 0 makes getSkiDate count every play day.
     */
    int mounth;
    String year;
    /**
     * Ski ids to mark as selected; compared with each summary's ski id converted to a string.
     */
    ArrayList<String> skiIds;
    //是否显示总成绩
    boolean showHeader;
    private RecyclerViewSkeletonScreen mViewSkeletonScreen;//骨架屏View

    /**
     * Counts play days in the selected month by matching map keys on a dashed two-digit month:
     * mounth 3 gives "-03-" and mounth 11 gives "-11-", so only keys containing that fragment
     * count. mounth 0 skips matching and returns the size of the whole map.
     */
    private int getSkiDate(Map<String, String> playDay) {
        if (mounth == 0) {
            return playDay.size();
        }
        String key;
        if (mounth < 10) {
            key = "-0" + mounth + "-";
        } else {
            key = "-" + mounth + "-";
        }
        Set<String> days = new HashSet<>();
        for (String str : playDay.keySet()) {
            if (str.contains(key)) {
                days.add(str);
            }
        }
        return days.size();
    }

    @Override
    public void bindViewModel() {
        binding.setModel(viewModel);
    }

    @Override
    public int getEmptyTipsImgRes() {
        return R.mipmap.common_no_record_default;
    }

    @Override
    public int getEmptyTipsTextRes() {
        return R.string.common_not_have_record;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.tracks_fragment_tracks_history;
    }

    @Override
    public void initData() {
        // Registers this fragment with NetworkMonitor so network() can be told of connectivity;
        // onDestroy unregisters it.
        NetworkMonitor.getInstance().register(this);
        Bundle bundle = getArguments();
        // Without arguments, mounth stays 0, year stays null and showHeader stays false, so a tap
        // returns the record to the caller.
        if (bundle != null) {
            mounth = bundle.getInt("mounth");
            year = bundle.getString("year");
            skiIds = bundle.getStringArrayList("skiId");
            showHeader = bundle.getBoolean("header");
        }
        // The month goes over as a plain number string, so 3 becomes "3" with no zero padding.
        viewModel.setMonth(String.valueOf(mounth));
        viewModel.setYear(year);
        viewModel.loadTracksHistory();
        mHistoryAdapter = new FontItemAdapter(R.layout.tracks_item_tracks_history, new ArrayList<SkiRecordSummaryViewModel>());
        mHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            SkiRecordSummaryViewModel skiRecordSummary = (SkiRecordSummaryViewModel) adapter.getData().get(position);
            SkiRecordSummaryBean record = skiRecordSummary.getRecord();
            mSelectedPosition = position;
            if (showHeader) {
                // The remainder keeps only the low ten decimal digits: a skiId of 12345678901234
                // becomes 5678901234. The record itself is changed before it is handed to the view
                // model.
                long skiId = record.getSkiId() % 10000000000L;
                record.setSkiId(skiId);
                viewModel.onRecordSelected(record);
            } else {
                // Without the header the fragment acts as a picker: the tapped record goes back to
                // the calling activity as the "history" extra with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("history", record);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        initObserve();
    }

    public void initObserve() {
        viewModel.getSummaries().observe(this, skiRecordSummaryBeans -> {
            List<SkiRecordSummaryViewModel> recordSummaries = new ArrayList<>();
            // The skeleton is hidden on the first result, even an empty one; the real empty view
            // is attached at the same time.
            if (mViewSkeletonScreen != null) {
                mViewSkeletonScreen.hide();
                mHistoryAdapter.setEmptyView(getDefaultEmptyView());
            }
            if (skiRecordSummaryBeans != null && skiRecordSummaryBeans.size() > 0) {
                Set<String> ids = new HashSet<>();
                // A row is marked selected when its ski id, as a string, is in the skiId argument
                // list; a null or empty list marks none.
                if (skiIds != null && skiIds.size() > 0) {
                    ids.addAll(skiIds);
                }
                for (SkiRecordSummaryBean skiSummary : skiRecordSummaryBeans) {
                    SkiRecordSummaryViewModel skiRecordSummaryViewModel = new SkiRecordSummaryViewModel(skiSummary);
                    skiRecordSummaryViewModel.setSelected(ids.contains(String.valueOf(skiSummary.getSkiId())));
                    recordSummaries.add(skiRecordSummaryViewModel);
                }
            }
            // On refresh the list is replaced even when empty; otherwise an empty result ends
            // load-more and a non-empty one also replaces the data rather than appending.
            if (mIsRefresh) {
                mHistoryAdapter.setNewData(recordSummaries);
                onRefreshComplete();
                mIsRefresh = false;
            } else {
                if (recordSummaries.size() == 0) {
                    mHistoryAdapter.loadMoreEnd(true);
                } else {
                    mHistoryAdapter.setNewData(recordSummaries);
                    mHistoryAdapter.loadMoreComplete();
                }
            }
        });

        viewModel.getTracksHistory().observe(this, history -> {
            if (history != null) {
                if (showHeader) {
                    // The header is inflated only once; later history updates leave its numbers as
                    // they were.
                    if (mHistoryAdapter.getHeaderLayoutCount() == 0) {
                        View mHeader = LayoutInflater.from(getContext()).inflate(R.layout.tracks_history_header_ski_data, null);
                        TextView mounthSkiCount = mHeader.findViewById(R.id.ski_data_count);
                        TextView mTotalDistance = mHeader.findViewById(R.id.ski_total_distance);
                        TextView mTotalTime = mHeader.findViewById(R.id.ski_total_time);
                        TextView mMaxSpeed = mHeader.findViewById(R.id.ski_max_speed);

                        mounthSkiCount.setText(CommonUtils.formatCount(getSkiDate(history.getPlayDay())));
                        SkiDataUserSummary summary = history.getSummary();
                        // Totals are scaled before rounding: distance is divided by 1000 and time
                        // by 3600, so a time of 12600 gives 3.5 and rounds to 4; max speed is only
                        // rounded.
                        mTotalDistance.setText(CommonUtils.formatCount(Math.round(summary.getSumDistance() / 1000.0F)));
                        mTotalTime.setText(CommonUtils.formatCount(Math.round(summary.getSumTotalTime() / 3600.0F)));
                        mMaxSpeed.setText(CommonUtils.formatCount(Math.round(summary.getSumMaxSpeed())));
                        mHistoryAdapter.addHeaderView(mHeader);
                    }
                }
            }
        });

        // Shows the download progress dialog while the view model reports loading and dismisses it
        // otherwise.
        viewModel.getLoading().observe(this, flag -> {
            if (flag) {
                showDialog(getString(R.string.common_download_tracks_data));
            } else {
                dismissDialog();
            }

        });
        viewModel.getRecordDetails().observe(this, skiRecordDtoBeans -> {
            // A null or empty details list shows the failure toast and navigates nowhere.
            if (skiRecordDtoBeans == null || skiRecordDtoBeans.size() == 0) {
                ToastHelper.showToast(getContext(), getString(R.string.common_download_tracks_detail_fail));
                return;
            }
            // The row is looked up by the position saved at tap time; if the list was replaced
            // meanwhile, this may be a different row.
            SkiRecordSummaryViewModel skiRecordSummaryViewModel = mHistoryAdapter.getItem(mSelectedPosition);
            SkiRecordSummaryBean skiRecordSummaryBean = skiRecordSummaryViewModel.getRecord();
            String ditu = "";
            if (skiRecordSummaryBean != null) {
                ditu = skiRecordSummaryBean.getDitu();
            }
            // The last details entry supplies the skiId for the result screen, sent with dataFlag
            // 2 and the tapped row's ditu and isCoros values.
            ARouter.getInstance().build("/tracks/showresult")
                    .withLong("skiId", skiRecordDtoBeans.get(skiRecordDtoBeans.size() - 1).getSkiId())
                    .withString("ditu", ditu)
                    .withBoolean("iscoros", skiRecordSummaryViewModel.isCoros())
                    .withInt("dataFlag", 2).navigation();
        });

    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        return mHistoryAdapter;
    }

    @NetMethod(nettype = NetType.AUTO)
    public void network(NetType netType) {
        // Any reported network other than NONE triggers a reload, but only while the list is still
        // empty.
        if (netType != NetType.NONE) {
            if (mHistoryAdapter.getItemCount() == 0) {
                requestDataRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkMonitor.getInstance().unregister(this);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The skeleton is shown only if the list is still empty on first visibility; it draws 10
        // placeholder rows and is hidden by the first summaries update.
        if (mHistoryAdapter != null && mHistoryAdapter.getItemCount() == 0) {
            if (mRecycleView != null) {
                RecyclerViewSkeletonScreen.Builder viewSkeletonBuilder = Skeleton.bind(mRecycleView);
                viewSkeletonBuilder.adapter(mHistoryAdapter).load(R.layout.tracks_item_skeleton_tracks_history)
                        .shimmer(false)
                        .count(10);
                mViewSkeletonScreen = viewSkeletonBuilder.show();
            }
        }
    }

    @Override
    public void requestDataRefresh() {

        // Flags the next summaries list as a refresh result before asking the view model to
        // reload.
        mIsRefresh = true;
        viewModel.refresh();
    }
}
