/*
 * Shows one series page: a header built from an ADInfo and a paged, pull-to-refresh feed of shares
 * loaded through ActivityTagViewModel. initData injects adInfo and registers the course observer.
 * onFragmentFirstVisible sets the tag and order mode, starts the first load, and then builds the
 * adapter, skeleton placeholder, listeners and header. Each result hides the skeleton while the
 * list is empty and replaces adInfo with the returned tag description. Depending on mIsRefresh and
 * the result size, it then replaces, ends or appends the items.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.utils.s.NetworkMonitor;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.widget.layoutmanager.QuickLayoutManager;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.ActivityTagBinding;
import com.renrilio.sharecomponent.listener.ShareItemListener;
import com.renrilio.sharecomponent.adapter.ShareHomeAdapter;
import com.renrilio.sharecomponent.viewmodel.ActivityTagViewModel;
import com.renrilio.sharecomponent.viewmodel.FeedItemViewModel;
import com.renrilio.sharecomponent.viewmodel.ShareItemViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/share/seriesdetailfragment")
public class SeriesTagListFragment
        extends GsSwipeRefreshFragment<ActivityTagViewModel, ActivityTagBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, ShareItemListener {
    /**
     * True between a refresh request and its result; that next result replaces the data instead of
     * being appended.
     */
    private boolean mIsRefresh;
    ShareHomeAdapter mutiShareAdapter;
    RecyclerViewSkeletonScreen mViewSkeletonScreen;

    /**
     * Injected in initData; onFragmentFirstVisible reads its content id, so it must be non-null by
     * then. Each course result later replaces it.
     */
    @Autowired
    public ADInfo adInfo;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.share_fragment_series_list;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        observeShareData();

    }

    private void createHeadView() {
        // With no adInfo no header is built; the observer tries again once a result supplies one.
        if (adInfo == null) {
            return;
        }
        View v = LayoutInflater.from(getContext()).inflate(R.layout.share_layout_series_header, null);
        ImageView avatar = v.findViewById(R.id.series_avatar);
        TextView name = v.findViewById(R.id.series_name);
        TextView desc = v.findViewById(R.id.series_desc);
        ImageView showMoreImage = v.findViewById(R.id.show_more);

        if (!TextUtils.isEmpty(adInfo.getCover())) {
            GlideUtils.loadTransformedImage(getContext(), R.mipmap.common_default_user_avatar, adInfo.getCover(), avatar);
        }

        name.setText(adInfo.getName());
        desc.setText(adInfo.getDescription());

        // Estimates the description's line count by dividing its measured width at 14sp by the
        // screen width minus 115dp. At density 3 on a 1080px screen, viewWidth is 1080 - 345 =
        // 735; a 1800px description gives 2.45 lines, more than 2, so it is clamped to 2 lines and
        // the toggle is shown.
        float DESC_LINE = 2.0f;
        float SCALE = getResources().getDisplayMetrics().density;
        float DESC_TEXT_SIZE = 14 * SCALE;
        float textWidth = CommonUtils.measureTextWidth(adInfo.getDescription(), DESC_TEXT_SIZE);
        float viewWidth = DeviceUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 115);
        float lineCnt = textWidth / viewWidth;
        if (lineCnt > DESC_LINE) {
            desc.setMaxLines((int) DESC_LINE);
            showMoreImage.setVisibility(View.VISIBLE);
        } else {
            showMoreImage.setVisibility(View.GONE);
        }

        showMoreImage.setOnClickListener(view -> {
            // When more than two lines are laid out, the text collapses back to two; otherwise it
            // expands to unlimited lines, and the icon is switched to match.
            if (desc.getLineCount() > DESC_LINE) {
                desc.setMaxLines((int) DESC_LINE);
                showMoreImage.setImageResource(R.mipmap.share_show_series_show_more);
            } else {
                desc.setMaxLines(Integer.MAX_VALUE);
                showMoreImage.setImageResource(R.mipmap.share_show_series_show_more_press);
            }
        });

        //header
        if (mutiShareAdapter.getHeaderLayoutCount() > 0) {
            mutiShareAdapter.removeAllHeaderView();
        }
        mutiShareAdapter.addHeaderView(v);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The tag and order mode are set before loadCourses so the first request uses them; this
        // throws if adInfo was not injected.
        viewModel.setTag(adInfo.getContent_id());
        viewModel.setOrderMode(true);
        viewModel.loadCourses();

        // The adapter is created only here; until then the observer returns early because
        // mutiShareAdapter is null.
        mutiShareAdapter = new ShareHomeAdapter(new ArrayList<>(), this);
        addVideoListScrollListener(mRecycleView);
        if (mRecycleView != null) {
            // 骨架屏设置,模拟数据加载的场景
            RecyclerViewSkeletonScreen.Builder viewSkeletonScreenBuilder = Skeleton.bind(mRecycleView);
            viewSkeletonScreenBuilder.adapter(mutiShareAdapter);
            viewSkeletonScreenBuilder.load(R.layout.share_item_skeleton_share_content);
            viewSkeletonScreenBuilder.shimmer(false);
            viewSkeletonScreenBuilder.count(10);
            mViewSkeletonScreen = viewSkeletonScreenBuilder.show();
        }

        mutiShareAdapter.setEnableLoadMore(true);
        mutiShareAdapter.setOnLoadMoreListener(this, mRecycleView);
        mutiShareAdapter.setOnItemClickListener((adapter, view, position) -> {
            ItemHolder holder = (ItemHolder) adapter.getItem(position);
            // view type 12 is an ad item that opens a web page
            if (holder.getItemType() == 12) {
                FeedItemViewModel row = (FeedItemViewModel) holder.getItem();
                String url = row.getShareUrl();
                if (!TextUtils.isEmpty(url)) {
                    ARouter.getInstance().build("/common/webview")
                            .withString("url", url)
                            .navigation();
                }
            }
        });

        // The header is built last because it needs mutiShareAdapter to exist.
        createHeadView();
    }

    @Override
    public void requestDataRefresh() {
        mIsRefresh = true;
        // Resetting the page makes loadCourses fetch the first page again, and the flag set above
        // makes that result replace the list.
        viewModel.resetPage();
        viewModel.loadCourses();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more repeats loadCourses and relies on the view model's page counter.
        viewModel.loadCourses();
    }

    @Override
    public void onShowMoreInfo(int pos, ShareItemViewModel viewModel) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Trims Glide's memory whenever the fragment pauses.
        GlideUtils.trimGlideMemory(getContext(), 20);
    }


    private void observeShareData() {
        viewModel.getCourseData().observe(this, queryCourseData -> {
            if (mutiShareAdapter == null || queryCourseData == null)
                return;
            // The skeleton is hidden and the empty view is set only while the adapter has no
            // items, which normally means the first result.
            if (mutiShareAdapter.getData() == null || mutiShareAdapter.getData().size() == 0) {
                if (mViewSkeletonScreen != null) {
                    mViewSkeletonScreen.hide(); //remove skeleton screen
                    mutiShareAdapter.setEmptyView(getDefaultEmptyView());
                }
            }
            // The server's tag description replaces the injected adInfo; a header is built only if
            // none exists yet, so later results do not rebuild it.
            this.adInfo = queryCourseData.getTagDescData();
            if (mutiShareAdapter != null && mutiShareAdapter.getHeaderLayoutCount() == 0) {
                createHeadView();
            }

            List<ShareDat> results = queryCourseData.getShareList();
            List<FeedItemViewModel> shareItemViewModels = new ArrayList<>();
            List<ItemHolder> itemHolders = new ArrayList<>();

            // A null share list gives an empty itemHolders list, which either ends paging or
            // clears the list on a refresh.
            if (results != null) {
                for (ShareDat st : results) {
                    FeedItemViewModel feedItemViewModel = new FeedItemViewModel(st);
                    shareItemViewModels.add(feedItemViewModel);
                    itemHolders.add(new ItemHolder(feedItemViewModel));
                }
            }

            // A refresh replaces the data even when it is empty; outside a refresh, an empty page
            // ends paging and a non-empty one is appended.
            if (mIsRefresh) {
                //refresh
                mutiShareAdapter.setNewData(itemHolders);
                mIsRefresh = false;
                onRefreshComplete();
            } else if (itemHolders.size() == 0) {
                //no more data
                mutiShareAdapter.loadMoreEnd(true);
            } else {
                //continue load data
                mutiShareAdapter.addData(itemHolders);
                mutiShareAdapter.loadMoreComplete();
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The cycling pagers are stopped before the adapter reference is dropped; with it null,
        // any later observer call returns early.
        if (mutiShareAdapter != null)
            mutiShareAdapter.stopCyclePagers();
        mutiShareAdapter = null;
        mViewSkeletonScreen = null;
        NetworkMonitor.getInstance().unregister(this);
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        // Returns the current mutiShareAdapter, which is null until onFragmentFirstVisible has
        // created it.
        return mutiShareAdapter;
    }

    @Override
    public void onRefreshListener() {
        // Pull-to-refresh goes through the same path as requestDataRefresh.
        requestDataRefresh();
    }

    @Override
    public RecyclerView.LayoutManager initRecycleLayoutManager() {
        return new QuickLayoutManager(getContext());
    }


    @Override
    public void careButtonClick(String uId, boolean isCareHim) {

    }

    @Override
    public void onPriseShare(int pos, ShareItemViewModel viewModel) {

    }

    @Override
    public void changeTeachSeries(String id, String name) {

    }
}
