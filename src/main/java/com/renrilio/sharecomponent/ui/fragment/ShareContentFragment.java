/*
 * Shows a paged, mixed-type share feed in a swipe-refresh list, with an optional subcategory
 * header, a recommended-user row and route-driven filters. initData injects the route arguments
 * and subscribes to the view model's LiveData. initRecycleViewAdapter builds the ShareHomeAdapter
 * and applies the filters parsed from requestMap. onResume shows a skeleton and starts loading
 * when the list has no data rows. The mIsRefresh flag decides whether the next item list replaces
 * the adapter data or is appended as a page, and hashCodeSet drops items whose hash was already
 * shown.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.annotation.NetMethod;
import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.bean.ItemTyped;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.version.HeadConfig;
import com.renrilio.goskibase.callback.FollowClickCallback;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.unread.MediaCallback;
import com.renrilio.goskibase.unread.PhotoPickerListener;
import com.renrilio.goskibase.unread.Refreshable;
import com.renrilio.goskibase.utils.BaseHolderPool;
import com.renrilio.goskibase.utils.FollowStatus;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.ReflectUtils;
import com.renrilio.goskibase.utils.SelectedIdCollector;
import com.renrilio.goskibase.utils.ShareDialogHelper;
import com.renrilio.goskibase.widget.layoutmanager.QuickLayoutManager;
import com.renrilio.goskibase.widget.recycleview.RecycleItemDecoration;
import com.renrilio.goskibase.widget.videoplayer.VideoPlayerManager;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.ShareBindingBase;
import com.renrilio.sharecomponent.listener.HeaderListener;
import com.renrilio.sharecomponent.listener.OrderFilterListener;
import com.renrilio.sharecomponent.listener.ShareItemListener;
import com.renrilio.sharecomponent.listener.ShowAllActivityListener;
import com.renrilio.sharecomponent.listener.ShowAllTicketListener;
import com.renrilio.sharecomponent.listener.ShowMoreListener;
import com.renrilio.sharecomponent.adapter.ShareHomeAdapter;
import com.renrilio.sharecomponent.adapter.SubcategoryAdapter;
import com.renrilio.sharecomponent.viewmodel.FeedItemViewModel;
import com.renrilio.sharecomponent.viewmodel.HeadConfigViewModel;
import com.renrilio.sharecomponent.viewmodel.RecomUserListViewModel;
import com.renrilio.sharecomponent.viewmodel.ShareItemViewModel;
import com.renrilio.sharecomponent.viewmodel.ShareViewModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class implements the adapter, header and filter callbacks itself, so row actions, follow
 * buttons, filter changes and load-more requests all end in this fragment's view model.
 */
@Route(path = "/share/sharecontentfragment")
public class ShareContentFragment extends GsSwipeRefreshFragment<ShareViewModel, ShareBindingBase> implements ShareItemListener,
        BaseQuickAdapter.RequestLoadMoreListener, HeaderListener, OrderFilterListener, Refreshable, FollowClickCallback,
        ShowAllTicketListener, ShowAllActivityListener, ShowMoreListener {


    /**
     * Route arguments are filled from Bundle keys of the same names; the field defaults matter
     * only before injection runs.
     */
    @Autowired
    public boolean hideCareButton = false;

    /**
     * A JSON object of string keys to string values, parsed into view model filters in
     * initAdataper; when it is empty, onResume skips the first load entirely.
     */
    @Autowired()
    public String requestMap;

    /**
     * isUserSelf and isOtherUser choose the user id given to the adapter and the empty view. If
     * both are set, initAdataper uses the userId argument because isOtherUser is checked last,
     * while the empty view uses the self layout because isUserSelf is checked first.
     */
    @Autowired
    public boolean isUserSelf;

    @Autowired
    public boolean isOtherUser;

    @Autowired
    public boolean isCollection;

    /**
     * When true, follow clicks come back to this fragment and each refresh also loads recommended
     * users.
     */
    @Autowired
    public boolean addRecomUserList;

    @Autowired
    public String userId;

    @Autowired
    public boolean isTimesResort;

    /**
     * Entries for the horizontal subcategory header; when this is null or empty, no header is
     * added.
     */
    @Autowired
    public ArrayList<HeadConfig> subcateConfig;

    /**
     * Taken from the host context in onAttach when it implements PhotoPickerListener and passed on
     * to the adapter; it stays null otherwise.
     */
    private PhotoPickerListener photographListener;

    ShareHomeAdapter mutiShareAdapter;

    /**
     * Hash codes of items already placed in the adapter. The set is cleared on each refresh and
     * kept across load-more pages, so repeated items are dropped; two distinct items with equal
     * hash codes also count as repeats.
     */
    private Set<Integer> hashCodeSet = new HashSet<>();

    /**
     * Placeholder rows shown by onResume while the first page loads; an empty view is installed
     * only while this is non-null.
     */
    com.ethanhua.skeleton.RecyclerViewSkeletonScreen mViewSkeletonScreen;

    /**
     * A recommended-user row that arrived while the adapter had three or fewer items; it is held
     * until a refresh yields more than three valid items.
     */
    private ItemHolder mRecommendUserItem;
    /**
     * True when the next item list should replace the adapter data instead of being appended.
     */
    private boolean mIsRefresh;


    @Override
    public void onShowMoreClick(int which) {
        // Any value other than 1 collapses the ski-field list.
        if (which == 1) {
            viewModel.expandSkiFields();
        } else {
            viewModel.collapseSkiFields();
        }
    }

    /**
     * Builds the category header from subCateList. addHeaderView ignores it once the adapter has a
     * header, so calling this on every list emission adds it only once, although each call still
     * inflates the layout.
     */
    private void addSubCateConfig(ArrayList<HeadConfig> subCateList) {
        if (subCateList != null && subCateList.size() > 0) {
            View header = LayoutInflater.from(getContext()).inflate(R.layout.share_layout_subcategories, null);
            RecyclerView recyclerView = header.findViewById(R.id.categories_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

            final SubcategoryAdapter homeCategoryAdapter = new SubcategoryAdapter(new ArrayList<>());
            recyclerView.setAdapter(homeCategoryAdapter);
            List<HeadConfigViewModel> viewModels = new ArrayList<>();
            for (HeadConfig config : subCateList) {
                viewModels.add(new HeadConfigViewModel(config));
            }
            homeCategoryAdapter.addData(viewModels);

            // The click position indexes subCateList directly, which matches the adapter because
            // the view models were built in the same order. Keys containing "strategy" or "news"
            // log an analytics event before the share page opens.
            homeCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (subCateList.get(position).getKey().contains("strategy")) {
                    MobclickAgent.onEvent(getContext(), "v3_home_equipment_tag_click");
                } else if (subCateList.get(position).getKey().contains("news")) {
                    MobclickAgent.onEvent(getContext(), "v3_home_news_tag_click");
                }
                HeadConfigViewModel headConfigViewModel = homeCategoryAdapter.getItem(position);
                LinkRouter.getInstance().openShareActivity(headConfigViewModel.getConfig());
            });
            addHeaderView(header);
        }
    }

    /**
     * Sets up the view model's filters and click listeners, then gives the adapter a user id: the
     * current account for isUserSelf, the userId argument for isOtherUser, and an empty string
     * otherwise.
     */
    private void initAdataper() {
        Map<String, String> filterParamsMap = JsonUtils.fromJson(requestMap, new com.google.gson.reflect.TypeToken<Map<String, String>>() {
        }.getType());
        viewModel.setFilterParams(filterParamsMap);

        viewModel.setActivityClickListener(this);
        viewModel.setTicketClickListener(this);
        viewModel.setSkiFieldClickListener(this);

        String userId = "";
        if (isUserSelf) {
            userId = Account.getCurrentAccount().getUserIdStr();
        }
        if (isOtherUser) {
            userId = this.userId;
        }
        // Sets the adapter's mContext field by reflection to this fragment's context. Any
        // exception is only printed, an exception in the field step also skips the view pool call,
        // and setUserInfoId still runs afterwards.
        try {
            Field field = ReflectUtils.findField(mutiShareAdapter, "mContext");
            if (field != null) {
                field.setAccessible(true);
                field.set(mutiShareAdapter, getContext());
            }
            // Uses the RecycledViewPool held by BaseHolderPool, so row views can be reused by any
            // list that uses the same pool.
            mRecycleView.setRecycledViewPool(BaseHolderPool.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mutiShareAdapter.setUserInfoId(userId);
    }


    @Override
    public void addHeaderView(View header) {
        // Only the first header is kept: later calls are ignored while the adapter already has
        // one, and a null adapter or header does nothing.
        if (this.mutiShareAdapter != null && header != null && this.mutiShareAdapter.getHeaderLayoutCount() == 0) {
            this.mutiShareAdapter.addHeaderView(header);
        }
    }

    @Override
    public int getHeaderCount() {
        // Header rows shift adapter positions; positionLiveData indexes are offset by this count
        // before notifying.
        return this.mutiShareAdapter == null ? 0 : this.mutiShareAdapter.getHeaderLayoutCount();
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onPriseShare(int position, ShareItemViewModel shareItemViewModel) {
        viewModel.toggleFavorite(position, shareItemViewModel);
    }

    @Override
    public void careButtonClick(String shareId, boolean isFollow) {
        viewModel.updateTag(isFollow ? FollowStatus.CARE : FollowStatus.UNCARE, shareId);
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.share_fragment_share_content;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void initData() {
        // Injection runs before the observers are registered, so they read the route arguments
        // such as subcateConfig and isUserSelf.
        ARouter.getInstance().inject(this);
        observeShareData();
    }

    private void observeShareData() {
        // Emissions are ignored until the adapter exists and when the list is null. Each remaining
        // emission offers the subcategory header, swaps the skeleton for an empty view while the
        // adapter is still empty, then replaces or appends the data.
        viewModel.getItemsLiveData().observe(this, list -> {
            if (mutiShareAdapter == null || list == null) {
                return;
            }
            addSubCateConfig(subcateConfig);
            if (mutiShareAdapter.getData() == null || mutiShareAdapter.getData().size() == 0) {
                // The empty view is chosen only when a skeleton was shown. The self case adds a
                // publish button, the other-user and collection cases share one layout, and every
                // other case uses the default empty view.
                if (mViewSkeletonScreen != null) {
                    mViewSkeletonScreen.hide();
                    if (isUserSelf) {//自己
                        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.common_self_empty_share, null);
                        emptyView.findViewById(R.id.publish_share).setOnClickListener(v -> ARouter.getInstance().build("/media/choicepublish").navigation());
                        mutiShareAdapter.setEmptyView(emptyView);
                    } else if (isOtherUser) {
                        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.common_otheruser_empty_share, null);
                        mutiShareAdapter.setEmptyView(emptyView);
                    } else if (isCollection) {
                        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.common_otheruser_empty_share, null);
                        mutiShareAdapter.setEmptyView(emptyView);
                    } else {
                        mutiShareAdapter.setEmptyView(getDefaultEmptyView());
                    }

                }
            }

            // Refresh path: clears the seen-hash set and the adapter's single-type set, then keeps
            // the first item for each hash code. Example: items with hashes 7, 9 and 7 give two
            // rows.
            if (mIsRefresh && list != null) {
                hashCodeSet.clear();
                mutiShareAdapter.getSingleItemTypes().clear();
                List<ItemHolder> validData = new ArrayList<>();
                for (ItemHolder item : list) {
                    ItemTyped typed = item.getItem();
                    if (hashCodeSet.contains(typed.hashCode()) || mutiShareAdapter.getSingleItemTypes().contains(typed.getItemType())) {
                        continue;
                    }
                    validData.add(item);
                    hashCodeSet.add(typed.hashCode());
                }

                // A held recommended-user row is inserted as the third row only when more than
                // three valid items exist, so five items become six; otherwise it stays held for a
                // later refresh.
                if (mRecommendUserItem != null && validData.size() > 3) {
                    validData.add(2, mRecommendUserItem);
                    mRecommendUserItem = null;
                }
                mutiShareAdapter.setData(validData);
                // The flag is reset here so later emissions take the append path until something
                // sets it again.
                mIsRefresh = false;
                onRefreshComplete();
            } else {
                // Append path: an empty page ends load-more. Otherwise each item is dropped if its
                // hash was already shown or its type is in the adapter's single-type set, and the
                // rest are appended.
                if (list == null || list.size() == 0) {
                    mutiShareAdapter.loadMoreEnd(true);
                } else {
                    List<ItemHolder> validData = new ArrayList<>();
                    for (ItemHolder item : list) {
                        ItemTyped typed = item.getItem();
                        if (hashCodeSet.contains(typed.hashCode()) || mutiShareAdapter.getSingleItemTypes().contains(typed.getItemType())) {
                            continue;
                        }
                        validData.add(item);
                        hashCodeSet.add(typed.hashCode());
                    }
                    mutiShareAdapter.addAllData(validData);
                    mutiShareAdapter.loadMoreComplete();
                }
            }
        });

        viewModel.getFooterVisibleLiveData().observe(this, visible -> {
            // A visible footer marks the next list as a refresh; hiding the footer leaves the flag
            // unchanged.
            if (visible) {
                mIsRefresh = true;
            }
        });

        viewModel.getPositionLiveData().observe(this, index -> {
            // The index counts data items, so the header count is added to get the adapter
            // position; index 4 with one header refreshes position 5. The non-null payload asks
            // for a partial rebind.
            mutiShareAdapter.notifyItemChanged(index + getHeaderCount(), "");
        });

        viewModel.getRecomUsersLiveData().observe(this, users -> {
            if (users == null) {
                return;
            }
            RecomUserListViewModel userListViewModel = new RecomUserListViewModel(users);
            ItemHolder<RecomUserListViewModel> viewModel = new ItemHolder<>(userListViewModel);
            // With more than three adapter items, the row goes in at index 2 unless item type 31
            // is already in the single-type set; with fewer items it waits in mRecommendUserItem
            // for the next refresh.
            if (mutiShareAdapter.getItemCount() > 3) {
                if (!mutiShareAdapter.getSingleItemTypes().contains(31)) {
                    mutiShareAdapter.addItemAt(2, viewModel);
                }
            } else {
                mRecommendUserItem = viewModel;
            }
        });
    }


    @Override
    public RecyclerView.ItemDecoration initRecycleItemDecoration() {
        return new RecycleItemDecoration(CommonUtils.dp2px(getContext(), 10));
    }

    @Override
    public RecyclerView.LayoutManager initRecycleLayoutManager() {
        return new QuickLayoutManager(getContext());
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        // A fresh adapter is built for each new list view, so the seen hashes are reset with it.
        // This method reads hideCareButton, addRecomUserList and requestMap, so it relies on
        // injection having filled them.
        mutiShareAdapter = new ShareHomeAdapter(new ArrayList<>(), this);
        // A new view starts with an empty list, so no row counts as shown yet.
        hashCodeSet.clear();
        mutiShareAdapter.setHideCareButton(hideCareButton);
        addVideoListScrollListener(mRecycleView);
        if (addRecomUserList) {
            mutiShareAdapter.setFollowClickListener(this);
        }
        mutiShareAdapter.setEnableLoadMore(true);
        mutiShareAdapter.setOnLoadMoreListener(this, mRecycleView);
        mutiShareAdapter.setOnContactPhotographListener(photographListener);
        // Item types 2 and 12 open their share URL in the web view when it is non-empty. Type 3
        // opens the special detail page when the feed item has ad info. Other types do nothing on
        // click.
        mutiShareAdapter.setOnItemClickListener((adapter, view, position) -> {
            MobclickAgent.onEvent(getContext(), "v3_list_detail_click");
            ItemHolder shareHolder = (ItemHolder) adapter.getItem(position);
            if (shareHolder.getItemType() == 2) {
                ShareItemViewModel itemViewModel = (ShareItemViewModel) shareHolder.getItem();
                String linkUrl = itemViewModel.getShareUrl();
                if (!TextUtils.isEmpty(linkUrl)) {
                    ARouter.getInstance().build("/common/webview").withString("url", linkUrl).navigation();
                }
            } else if (shareHolder.getItemType() == 12) {
                FeedItemViewModel itemViewModel = (FeedItemViewModel) shareHolder.getItem();
                String linkUrl = itemViewModel.getShareUrl();
                if (!TextUtils.isEmpty(linkUrl)) {
                    ARouter.getInstance().build("/common/webview").withString("url", linkUrl).navigation();
                }
            } else if (shareHolder.getItemType() == 3) {
                FeedItemViewModel itemViewModel = (FeedItemViewModel) shareHolder.getItem();
                ADInfo adInfo = itemViewModel.getAdInfo();
                if (adInfo != null) {
                    ARouter.getInstance().build("/share/specialdetailactivity").withParcelable("adInfo", adInfo).withString("aid", adInfo.getAid()).navigation();
                }
            }
        });

        initAdataper();//初始化参数配置
        return mutiShareAdapter;
    }

    @NetMethod(nettype = NetType.AUTO)
    public void network(NetType netType) {
        // On any connection other than NONE, data is reloaded only if the adapter has no items at
        // all, so a reconnect does not discard a loaded feed.
        if (netType != NetType.NONE && this.mutiShareAdapter.getItemCount() == 0) {
            requestDataRefresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        viewModel.loadMore();
    }


    @Override
    public void changeTeachSeries(String key, String value) {
        // The filter change is followed by a full refresh, which also reloads recommended users
        // when enabled and releases the video player.
        viewModel.putFilter(key, value);
        requestDataRefresh();
    }

    @Override
    public void onOrderFilterChanger(boolean refresh, String field, String value) {
        // An empty field or value removes that field's filter. The refresh flag is set and a
        // reload starts only when refresh is true, so several filters can change before one
        // reload.
        if (TextUtils.isEmpty(field) || TextUtils.isEmpty(value)) {
            viewModel.removeFilter(field);
        } else {
            viewModel.putFilter(field, value);
        }
        if (refresh) {
            mIsRefresh = true;
            viewModel.refresh();
        }
    }

    @Override
    public void followClick(String targetUserId, boolean isFollow) {
        viewModel.updateTag(isFollow ? 1 : 2, targetUserId);
    }

    @Override
    public void onShowMoreInfo(final int position, final ShareItemViewModel itemViewModel) {
        // On a result, the request is posted and, when popMenu is set, the row at the position
        // captured when the dialog opened is removed. A failure is reported through the view
        // model.
        ShareDialogHelper.showShareDialog(getContext(), itemViewModel.getShareDat(), new MediaCallback() {
            @Override
            public void onMediaResult(RequestParams requestParams, String callbackUrl, boolean popMenu) {
                viewModel.postRequest(requestParams, callbackUrl);
                if (popMenu && mutiShareAdapter != null) {
                    mutiShareAdapter.remove(position);
                }
            }

            @Override
            public void onFail(String error) {
                viewModel.reportShare(error);
            }
        });
    }

    @Override
    public void showAllTicket() {
        // Opens the main screen with CLEAR_TOP and SINGLE_TOP so an existing instance is reused;
        // showAllActivity differs only in the subtab value.
        ARouter.getInstance().build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withInt("fragment", 1)
                .withInt("tab", 3)
                .withInt("subtab", 0)
                .navigation(getContext());
    }

    public void showTicket(String which) {

    }

    @Override
    public void showAllActivity() {
        ARouter.getInstance().build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withInt("fragment", 1)
                .withInt("tab", 3)
                .withInt("subtab", 1)
                .navigation(getContext());
    }

    public void showActivity(String aid) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement PhotoPickerListener leaves the adapter without a
        // photograph listener.
        if (context instanceof PhotoPickerListener) {
            photographListener = (PhotoPickerListener) context;
        }
    }

    @Override
    public void onRefreshListener() {
        requestDataRefresh();
    }

    @Override
    public void requestDataRefresh() {
        // The next list is marked as a replacement before the view model is asked, and the shared
        // video player is released even when the view model is null.
        mIsRefresh = true;
        if (viewModel != null) {
            viewModel.refresh();
            if (addRecomUserList) {
                viewModel.loadRecomUsers();
            }
        }
        VideoPlayerManager.getInstance().release();
    }

    @Override
    public void refreshData() {
        mRecycleView.scrollToPosition(0);
    }

    @Override
    public void onResume() {
        // Nothing is loaded when requestMap is empty. A list counts as empty when all its items
        // are headers, e.g. 1 item and 1 header; only then is a 10-row skeleton shown and a load
        // started. mIsRefresh is not set here, so the resulting list goes through the append path
        // unless the footer has flagged a refresh.
        super.onResume();
        GSYVideoType.setShowType(4);
        if (TextUtils.isEmpty(requestMap)) {
            return;
        }
        mutiShareAdapter.setWheelEnabled(true);
        VideoPlayerManager.getInstance().release();
        if (mutiShareAdapter.getItemCount() - mutiShareAdapter.getHeaderLayoutCount() > 0) {
            return;
        }
        if (mRecycleView != null) {
            com.ethanhua.skeleton.RecyclerViewSkeletonScreen.Builder builder = com.ethanhua.skeleton.Skeleton.bind(mRecycleView);
            builder.adapter(mutiShareAdapter);
            builder.load(R.layout.share_item_skeleton_share_content);
            builder.shimmer(false);
            builder.count(10);
            this.mViewSkeletonScreen = builder.show();
        }
        viewModel.refresh();
        if (addRecomUserList) {
            viewModel.loadRecomUsers();//加载推荐偶像
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GlideUtils.trimGlideMemory(getContext(), 20);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's cycling pagers before the adapter is dropped; the items observer
        // then returns early because the adapter is null.
        if (mutiShareAdapter != null) {
            mutiShareAdapter.stopCyclePagers();
        }
        mutiShareAdapter = null;
        this.mViewSkeletonScreen = null;
    }

    /**
     * Reads adapter positions from start up to count minus one, so count acts as an end position;
     * when the two are equal, position start is still read. Example: start 3 and count 6 read
     * positions 3, 4 and 5. Share ids go into the shared collector, and deletion is requested only
     * once the collector holds at least five ids.
     */
    @Override
    public void catchUserCareShare(int start, int count) {
        SelectedIdCollector collector = SelectedIdCollector.getInstance();
        int posCount = count - start;
        posCount = posCount == 0 ? 1 : posCount;
        for (int i = 0; i < posCount; i++) {
            int pos = start + i;
            ItemHolder itemHolder = (ItemHolder) this.mutiShareAdapter.getItem(pos);
            if (itemHolder == null) {
                continue;
            }
            if (itemHolder.getItem() instanceof ShareItemViewModel) {
                ShareItemViewModel model = (ShareItemViewModel) itemHolder.getItem();
                collector.add(model.getShareId());
            }
        }

        if (collector.size() < 5) {
            return;
        }

        viewModel.deleteShares(collector.joinIds());
    }
}
