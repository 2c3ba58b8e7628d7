/*
 * Shows a paged feed of share items for one activity tag, under a header view. initData injects
 * the route arguments and subscribes to course data. The first time the fragment is visible, it
 * sets the tag and activity id, starts the first load, and builds the adapter, skeleton, click
 * handling and header. The course-data observer wraps each ShareDat in a FeedItemViewModel inside
 * an ItemHolder, then uses mIsRefresh to choose between replacing the list and refreshing the
 * header, or appending a page. Filter clicks and pull-to-refresh reset the page and set the flag.
 * If the host activity implements PublishStatusListener, it receives each refreshed usable status.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.bean.ItemHolder;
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
import com.renrilio.sharecomponent.listener.FilterClickListener;
import com.renrilio.sharecomponent.listener.PublishStatusListener;
import com.renrilio.sharecomponent.listener.ShareItemListener;
import com.renrilio.sharecomponent.adapter.ShareHomeAdapter;
import com.renrilio.sharecomponent.viewmodel.ActivityTagViewModel;
import com.renrilio.sharecomponent.viewmodel.ShareItemViewModel;
import com.renrilio.sharecomponent.viewmodel.FeedItemViewModel;
import com.renrilio.sharecomponent.widget.special.SpecialDetailHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享数据
 */
@Route(path = "/share/specialdetailfragment")
public class SpecialDetailFragment extends GsSwipeRefreshFragment<ActivityTagViewModel, ActivityTagBinding> implements BaseQuickAdapter.RequestLoadMoreListener,
        ShareItemListener, FilterClickListener {

    @Autowired
    public String aid;
    @Autowired
    public ADInfo adInfo;

    public PublishStatusListener onSpecialPublishChangeListener;
    ShareHomeAdapter mutiShareAdapter;
    RecyclerViewSkeletonScreen mViewSkeletonScreen;
    SpecialDetailHeaderView mHeaderView;

    /**
     * Starts as true so the first response fills the header and replaces the list, not appends to
     * it.
     */
    private boolean mIsRefresh = true;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.share_fragment_series_list;
    }

    @Override
    public void initData() {
        // Must run before onFragmentFirstVisible reads adInfo and aid.
        ARouter.getInstance().inject(this);
        observeShareData();
    }

    @Override
    public RecyclerView.LayoutManager initRecycleLayoutManager() {
        return new QuickLayoutManager(getContext());
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        return mutiShareAdapter;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host Context implements the interface. Otherwise it
        // stays null and publish status is not forwarded.
        if (context instanceof PublishStatusListener) {
            onSpecialPublishChangeListener = (PublishStatusListener) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only after the first visibility, hence the null check. After this,
        // the observer ignores further data because the adapter is null.
        if (mutiShareAdapter != null) mutiShareAdapter.stopCyclePagers();
        mViewSkeletonScreen = null;
        mutiShareAdapter = null;
        NetworkMonitor.getInstance().unregister(this);
    }

    @Override
    public void onFilterClick(boolean filter) {
        // The filter flag goes to the view model, and loading restarts from the first page with
        // the list replaced.
        mIsRefresh = true;
        viewModel.setUseLastShare(filter);
        viewModel.resetPage();
        viewModel.loadCourses();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // adInfo must be non-null here, because its tag is read directly.
        viewModel.setTag(adInfo.getTag());
        viewModel.setActivityId(aid);
        viewModel.loadCourses();
        // The observer returns early while this adapter is null.
        mutiShareAdapter = new ShareHomeAdapter(new ArrayList<>(), this);
        /**
         * 添加视频滑动事件监听
         */
        addVideoListScrollListener(mRecycleView);
        // Ten placeholder rows without shimmer. The observer hides them when the first data
        // arrives.
        if (mRecycleView != null) {
            RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(mRecycleView);
            builder.adapter(mutiShareAdapter);
            builder.load(R.layout.share_item_skeleton_share_content);
            builder.shimmer(false);
            builder.count(10);
            mViewSkeletonScreen = builder.show();
        }
        mutiShareAdapter.setEnableLoadMore(true);
        mutiShareAdapter.setOnLoadMoreListener(this, mRecycleView);
        mutiShareAdapter.setOnItemClickListener((adapter, view, position) -> {
            ItemHolder holder = (ItemHolder) adapter.getItem(position);
            int itemType = holder.getItemType();
            // Only holders of item type 12 are handled. They open the webview route, and only when
            // their share URL is non-empty.
            if (itemType == 12) {
                FeedItemViewModel item = (FeedItemViewModel) holder.getItem();
                String shareUrl = item.getShareUrl();
                if (!TextUtils.isEmpty(shareUrl)) {
                    ARouter.getInstance().build("/common/webview").withString("url", shareUrl).navigation();
                }
            }
        });

        // Shows the route-supplied ad info in the header before any server data arrives.
        addHeaderView(adInfo);
    }

    @Override
    public void onLoadMoreRequested() {
        viewModel.loadCourses();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Trims Glide's memory cache with the argument 20 whenever the fragment pauses.
        GlideUtils.trimGlideMemory(getContext(), 20);
    }

    @Override
    public void onPriseShare(int position, ShareItemViewModel itemViewModel) {

    }

    @Override
    public void onRefreshListener() {
        requestDataRefresh();
    }

    @Override
    public void onShowMoreInfo(int position, ShareItemViewModel itemViewModel) {

    }

    @Override
    public void requestDataRefresh() {
        mIsRefresh = true;
        viewModel.resetPage();
        viewModel.loadCourses();
    }

    @Override
    public void careButtonClick(String userId, boolean type) {

    }

    @Override
    public void changeTeachSeries(String series, String userName) {

    }

    /**
     * 监听分享数据
     */
    private void observeShareData() {
        viewModel.getCourseData().observe(this, courseDat -> {
            if (mutiShareAdapter == null || courseDat == null) return;
            // The empty view is set only together with hiding an existing skeleton.
            if (mutiShareAdapter.getData() == null || mutiShareAdapter.getData().size() == 0) {
                if (mViewSkeletonScreen != null) {
                    mViewSkeletonScreen.hide();
                    mutiShareAdapter.setEmptyView(getDefaultEmptyView());
                }
            }

            ADInfo tagDescData = courseDat.getTagDescData();
            // The field is replaced by the server's tag description, which may be null.
            adInfo = tagDescData;
            List<ShareDat> courseList = courseDat.getShareList();
            List<FeedItemViewModel> shareItems = new ArrayList<>();
            List<ItemHolder> holders = new ArrayList<>();
            if (courseList != null)
                for (ShareDat dat : courseList) {
                    FeedItemViewModel feedItemViewModel = new FeedItemViewModel(dat);
                    shareItems.add(feedItemViewModel);
                    holders.add(new ItemHolder(feedItemViewModel));
                }
            // Refresh branch: fills the header, forwards the usable status, and replaces the
            // items.
            if (mIsRefresh) {
                if (mHeaderView == null) mHeaderView = new SpecialDetailHeaderView(getContext());
                if (courseDat != null) mHeaderView.setData(courseDat);
                if (onSpecialPublishChangeListener != null && tagDescData != null) {
                    onSpecialPublishChangeListener.onPublishStatuChange(tagDescData.getIsUsable());
                }
                // The header is added only when none is present. This keeps it from being
                // duplicated when addHeaderView has already placed it.
                if (mutiShareAdapter.getHeaderLayoutCount() == 0) mutiShareAdapter.addHeaderView(mHeaderView);
                mutiShareAdapter.setNewData(holders);
                mIsRefresh = false;
                onRefreshComplete();
            } else {
                // Append branch: an empty page ends load-more, and a non-empty page is appended.
                if (holders.size() == 0) {
                    mutiShareAdapter.loadMoreEnd(true);
                } else {
                    mutiShareAdapter.addData(holders);
                    mutiShareAdapter.loadMoreComplete();
                }
            }

        });
    }

    private void addHeaderView(ADInfo adInfo) {
        if (mHeaderView == null) mHeaderView = new SpecialDetailHeaderView(getContext());
        if (adInfo != null) mHeaderView.showAdInfo(adInfo);
        mHeaderView.setFilterClickListener(this);
        // Existing headers are removed first, so the adapter keeps exactly one header: this view.
        if (mutiShareAdapter.getHeaderLayoutCount() > 0) mutiShareAdapter.removeAllHeaderView();
        mutiShareAdapter.addHeaderView(mHeaderView);
    }
}
