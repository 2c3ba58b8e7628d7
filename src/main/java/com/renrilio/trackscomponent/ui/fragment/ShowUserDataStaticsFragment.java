/*
 * Shows a list of ski records below a three-column statistics grid, filtered to today, a whole
 * season, or a chosen year and month. initData injects the route arguments, works out the season
 * year, hands the filters to the view model and registers the observers. A refresh sets mIsRefresh
 * so that the next summary list replaces the rows and rebuilds the header; a load-more result is
 * appended instead. Tapping a row saves the record through the view model, and the detail list
 * that follows opens the result page. In year/month mode the event LiveData is placed in
 * LiveDataCache, so another screen can push a new year and month that triggers a reload.
 */
package com.renrilio.trackscomponent.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.adapter.BaseBindingViewHolder;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.DisplayUtil;
import com.common.component.basiclib.utils.s.NetworkStateUtils;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.SummaryItemBaseBinding;
import com.renrilio.trackscomponent.databinding.TracksStatisticalFragmentBinding;
import com.renrilio.trackscomponent.ui.adapter.FontItemAdapter;
import com.renrilio.trackscomponent.ui.adapter.SimpleItemAdapter;
import com.renrilio.trackscomponent.utils.FriendInfo;
import com.renrilio.trackscomponent.utils.LiveDataCache;
import com.renrilio.trackscomponent.viewmodel.SkiRecordSummaryViewModel;
import com.renrilio.trackscomponent.viewmodel.TracksStasticFragmentViewModel;
import com.renrilio.trackscomponent.viewmodel.TracksSummaryItemViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 我的滑雪记录页面
 */
@Route(path = "/tracks/showstatcisfragment")
public class ShowUserDataStaticsFragment
        extends GsSwipeRefreshFragment<TracksStasticFragmentViewModel, TracksStatisticalFragmentBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created in initRecycleViewAdapter and filled only by the summary list observer, which either
     * replaces or appends its data.
     */
    private FontItemAdapter mHistoryAdapter;

    /**
     * True from requestDataRefresh until the next summary list arrives, and it decides whether
     * that list replaces the rows or is appended as a further page.
     */
    private boolean mIsRefresh;
    /**
     * Adapter position of the last tapped row, read later by the detail list observer to find the
     * summary it belongs to.
     */
    private int mSelectedPosition;

    /**
     * Filled by inject in initData; isToday is checked before isAll, so isToday wins when both are
     * true.
     */
    @Autowired
    public boolean isToday;
    @Autowired
    public boolean isAll;
    @Autowired
    public String year;
    @Autowired
    public String month;

    /**
     * Ski ids whose rows are shown as selected, matched as strings against each bean's skiId; when
     * null or empty no row is marked.
     */
    ArrayList<String> skiIds;

    /**
     * Returns the default empty view when there are no summary items; otherwise returns a
     * 400dp-tall grid with 35dp of bottom padding, used as the list header.
     */
    private View createStaticHeadView(List<TracksSummaryItemViewModel> datas) {
        if (datas == null || datas.isEmpty()) {
            return getDefaultEmptyView();
        }

        RecyclerView rv = new RecyclerView(getContext());
        rv.setBackgroundColor(getResources().getColor(R.color.common_light_black));
        rv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getContext(), 400.0F)));
        rv.setPadding(0, 0, 0, DisplayUtil.dp2px(getContext(), 35.0F));
        // 设置 RecyclerView 的布局样式和 Adapter
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        BaseQuickAdapter<TracksSummaryItemViewModel, BaseBindingViewHolder<SummaryItemBaseBinding>> adapter = new SimpleItemAdapter(R.layout.tracks_item_tracks_data_choice, new ArrayList<>());
        adapter.setNewData(datas);
        rv.setAdapter(adapter);

        return rv;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    /**
     * The image checks for a zero resource first and the network second, while the text checks the
     * network first. Because getEmptyTipsImgRes here is nonzero, offline shows the network image
     * and text, and online shows the no-record image and text.
     */
    @Override
    public View getDefaultEmptyView() {
        // Inflated without a parent, so the layout's root layout_ attributes are not applied until
        // it is attached.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tracks_item_record_empty_data, null);

        ImageView image = view.findViewById(R.id.empty_image);
        int imageRes = getEmptyTipsImgRes() == 0 ? R.mipmap.common_other_default_nomessage
                : NetworkStateUtils.getNetType() == NetType.NONE ? R.mipmap.common_network_not_work : getEmptyTipsImgRes();
        image.setImageResource(imageRes);

        TextView text = view.findViewById(R.id.empty_text);
        int stringRes = NetworkStateUtils.getNetType() == NetType.NONE ? R.string.common_net_work_not_working
                : getEmptyTipsTextRes() == 0 ? R.string.common_empty_tips : getEmptyTipsTextRes();
        text.setText(getString(stringRes));

        return view;
    }

    @Override
    public int getEmptyTipsImgRes() {
        return R.mipmap.tracks_no_record_default;
    }

    @Override
    public int getEmptyTipsTextRes() {
        return R.string.common_not_have_ski_record;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.tracks_fragment_stastic_data;
    }

    @Override
    public void initData() {
        // Must run before the fields below are read, or they keep their default false/null values.
        ARouter.getInstance().inject(this);

        // A season is counted from October: for months before October the season year is the
        // previous year. For example, March 2024 gives year "2023" and November 2024 gives "2024".
        // Only the today mode also sets month, as an unpadded month number such as "3"; the isAll
        // mode keeps the month it was given.
        if (isToday){
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            if(currentMonth < 10){
                //上一年度的数据
                year = String.valueOf(currentYear-1);
            }else{
                year = String.valueOf(currentYear);
            }
            month = String.valueOf(calendar.get(Calendar.MONTH)+ 1);
        }else if (isAll){
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            if(currentMonth < 10){
                //上一年度的数据
                year = String.valueOf(currentYear-1);
            }else{
                year = String.valueOf(currentYear);
            }
        }
        // The filters are pushed before the observers are registered, so the first load uses them.
        viewModel.setShowToday(isToday);
        viewModel.setYearMonth(month);
        viewModel.setSeasonYear(year);
        viewModel.setShowAll(isAll);
        initObserve();
    }

    public void initObserve() {
        ((TracksStasticFragmentViewModel) viewModel).getSummaryList().observe(this, new Observer<List<SkiRecordSummaryBean>>() {
            @Override
            public void onChanged(List<SkiRecordSummaryBean> skiRecordSummaryBeans) {
                List<SkiRecordSummaryViewModel> viewModels = new ArrayList<>();
                // With a null list the adapter is cleared here, and control still falls through
                // with an empty viewModels. That gives an empty refresh or ends load-more.
                if (skiRecordSummaryBeans == null) {
                    mHistoryAdapter.setNewData(viewModels);
                    mHistoryAdapter.loadMoreComplete();
                }
                if (skiRecordSummaryBeans != null && skiRecordSummaryBeans.size() > 0) {
                    Log.d("ShowUserDate","initObserve--isToday:" + isToday +";isAll:"+ isAll + ";year:"+ year +";month:" + month + ";historyList.size()=" + skiRecordSummaryBeans.size() + "；mIsRefresh：" + mIsRefresh);
                    // The set makes each row's selection check a hash lookup; for example, skiId
                    // 123 is selected when skiIds contains "123".
                    Set<String> set = new HashSet<>();
                    if (skiIds != null && skiIds.size() > 0){
                        set.addAll(skiIds);
                    }
                    for (SkiRecordSummaryBean bean : skiRecordSummaryBeans) {
                        SkiRecordSummaryViewModel model = new SkiRecordSummaryViewModel(bean);
                        model.setSelected(set.contains(String.valueOf(bean.getSkiId())));
                        viewModels.add(model);
                    }
                }
                // Refresh path: the header is rebuilt from the view model's current summary items,
                // the rows are replaced, the list scrolls to the top and the flag is cleared so
                // that later lists are appended.
                if (mIsRefresh) {
                    mHistoryAdapter.removeAllHeaderView();
                    final List<TracksSummaryItemViewModel> data = ((TracksStasticFragmentViewModel) viewModel).getSummaryItems().getValue();
                    View headView = createStaticHeadView(data);
                    mHistoryAdapter.addHeaderView(headView);
                    mHistoryAdapter.setNewData(viewModels);
                    onRefreshComplete();
                    mIsRefresh = false;
                    mRecycleView.scrollToPosition(0);
                } else {
                    // On a load-more, an empty page means there is nothing older, so paging ends;
                    // the true argument asks the adapter to hide its end footer.
                    if (viewModels.size() == 0) {
                        mHistoryAdapter.loadMoreEnd(true);
                    } else {
                        mHistoryAdapter.addData(viewModels);
                        mHistoryAdapter.loadMoreComplete();
                    }
                }
            }
        });

        ((TracksStasticFragmentViewModel) viewModel).getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading) {
                    showDialog(getString(R.string.common_download_tracks_data));
                } else {
                    dismissDialog();
                }
            }
        });

        ((TracksStasticFragmentViewModel) viewModel).getDetailList().observe(this, new Observer<List<SkiRecordDetailBean>>() {
            @Override
            public void onChanged(List<SkiRecordDetailBean> details) {
                // With no details the user only sees a toast and no page is opened.
                if (details == null || details.size() == 0) {
                    ToastHelper.showToast(getContext(), getString(R.string.common_download_tracks_detail_fail));
                    return;
                }

                // The row comes from the position stored at click time, but the skiId passed on is
                // taken from the last detail entry; ditu stays "" when the row has no record.
                SkiRecordSummaryViewModel viewmodel = mHistoryAdapter.getItem(mSelectedPosition);
                SkiRecordSummaryBean bean = viewmodel.getRecord();
                String ditu = "";
                if (bean != null){
                    ditu = bean.getDitu();
                }
                ARouter.getInstance().build("/tracks/showresult")
                        .withLong("skiId",details.get(details.size() - 1).getSkiId())
                        .withString("ditu",ditu)
                        .withBoolean("iscoros",viewmodel.isCoros())
                        .withInt("dataFlag",2)
                        .navigation();
            }
        });
        ((TracksStasticFragmentViewModel) viewModel).getEventData().observe(this, new Observer<FriendInfo>() {
            @Override
            public void onChanged(FriendInfo info) {
                // the selected year and month changed
                if (info.getNickname().equals(year) && info.getUserId().equals(month)){
                    return;
                }
                // A picked year/month turns off the today and all modes before the filters are
                // resent and a delayed refresh starts.
                isAll = false;
                isToday = false;
                year = info.getNickname();
                month = info.getUserId();
                viewModel.setShowToday(false);
                viewModel.setYearMonth(month);
                viewModel.setSeasonYear(year);
                viewModel.setShowAll(false);
                refreshDelayed();
            }
        });
        // Only the year/month mode registers its event LiveData. A month of "0" uses the year-page
        // key and any other month uses the month-page key, so each page listens under its own key.
        if (!isToday && !isAll){
            if ("0".equals(month)){
                LiveDataCache.getInstance().put("selectYearAndMonthYearPage", ((TracksStasticFragmentViewModel) viewModel).getEventData()) ;
            } else {
                LiveDataCache.getInstance().put("selectYearAndMonthMonthPage", ((TracksStasticFragmentViewModel) viewModel).getEventData()) ;
            }
        }
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        mHistoryAdapter = new FontItemAdapter(R.layout.tracks_item_tracks_history, new ArrayList<>());
        mHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's data list, the same index later passed to getItem
            // in the detail observer.
            SkiRecordSummaryBean bean = ((SkiRecordSummaryViewModel) adapter.getData().get(position)).getRecord();

            mSelectedPosition = position;
            // Keeps only the last ten decimal digits of the id before saving; for example,
            // 12345678901234 becomes 5678901234.
            bean.setSkiId(bean.getSkiId() % 10000000000l);
            ((TracksStasticFragmentViewModel) viewModel).saveSkiRecord(bean);
        });
        // Load-more is tied to mRecycleView; its requests go to onLoadMoreRequested, and the
        // result comes back through the summary list observer on its append path.
        mHistoryAdapter.setEnableLoadMore(true);
        mHistoryAdapter.setOnLoadMoreListener(this, mRecycleView);
        return mHistoryAdapter;
    }

    @Override
    public void onLoadMoreRequested() {
        Log.d("ShowUserStatics","onLoadMoreRequested");
        viewModel.loadSpeedItemsBeforeLast();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a refresh on resume only when the adapter reports no items and the list view
        // exists, for example the first time the page is shown.
        if (mHistoryAdapter != null && mHistoryAdapter.getItemCount() == 0 && mRecycleView != null) {
            refreshDelayed();
        }
    }

    @Override
    public void requestDataRefresh() {
        // The flag must be set before the reload, so the list it emits takes the replace path and
        // rebuilds the header.
        mIsRefresh = true;
        viewModel.reloadSpeedStatis();
    }
}
