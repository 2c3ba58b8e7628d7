/*
 * Shows photos in a two-column staggered grid in one of three modes chosen by photoType. A value
 * of 1 loads favorites, 2 calls loadNextPage, and any other value loads photos filtered by ski
 * field, date, user and cloth colors. The same three-way dispatch is repeated for the first load,
 * for load-more and for pull-to-refresh. The observer sizes each item to the column width and then
 * either replaces the list, when mRefresh is set, or appends a page. Filter changes arrive through
 * setFilter and reload at once if the fragment is visible, otherwise on the next onResume through
 * hasChangeFilter.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.utils.AdCache;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.UrlSigner;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.SkiFieldEveryDatePhotoBinding;
import com.renrilio.sharecomponent.listener.FilterListener;
import com.renrilio.sharecomponent.listener.PhotoCheckListener;
import com.renrilio.sharecomponent.adapter.SkiFieldDayAdapter;
import com.renrilio.sharecomponent.viewmodel.PhotoDetailViewModel;
import com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel;

import java.util.ArrayList;
import java.util.Map;

@Route(path = "/share/skifieldphotoeverydayfragment")
public class SkiFieldEveryDayFragment extends GsSwipeRefreshFragment<SkiFieldEveryDatePhotoViewModel, SkiFieldEveryDatePhotoBinding> implements BaseQuickAdapter.RequestLoadMoreListener, FilterListener {

    /**
     * Built in initRecycleViewAdapter; the observer and refreshPhotoData use it without a null
     * check.
     */
    private SkiFieldDayAdapter mDateAdapter;

    private RecyclerViewSkeletonScreen mViewSkeletonScreen;
    /**
     * Set by a refresh or a filter change so that the observer swaps in the new list instead of
     * appending it; the observer clears it afterwards.
     */
    private boolean mRefresh;

    @Autowired
    public String skiFieldName;

    @Autowired
    public String photoDate;

    /**
     * The values 1 and 2 and all others choose the load call used throughout this class; 0 also
     * sets the flag passed to the adapter and enables the rebind in onResume.
     */
    @Autowired
    public int photoType;

    @Autowired
    public boolean showAd;

    @Autowired
    public String userId;

    private PhotoCheckListener photoClickListener;

    /**
     * Null until setFilter runs, so the first filtered load passes no colors.
     */
    Map<String, String> mClothColors;

    @Override
    public void bindViewModel() {
        binding.setSkiFieldEveryDatePhotoViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.share_fragment_ski_field_photo_every_date;
    }

    @Override
    public void initData() {
        // The ad flag reaches the view model before the first load starts.
        viewModel.setAdEnabled(showAd);
        if (photoType == 1) {
            viewModel.loadMoreFavorites();
        } else if (photoType == 2) {
            viewModel.loadNextPage();
        } else {
            viewModel.loadPhotosByFilter(skiFieldName, photoDate, userId, mClothColors);
        }
        // The observer is attached after the load is started; LiveData still delivers its latest
        // value on attach.
        initObserver();
    }

    public void initObserver() {
        viewModel.getPhotoList().observe(this, photoViewModels -> {
            // The empty view is attached the first time a list arrives while the adapter has no
            // items.
            if (mDateAdapter.getItemCount() == 0) {
                mDateAdapter.setEmptyView(getDefaultEmptyView());
            }
            if (photoViewModels != null) {

                // width of one item in the two-column grid
                int itemRealWidth = (DeviceUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 50.0F)) / 2;

                // Each model's observable width and height are overwritten before the list reaches
                // the adapter, so binding uses the scaled sizes.
                for (PhotoDetailViewModel itemViewModel :
                        photoViewModels) {

                    // Height keeps the photo's aspect ratio. On a 1080 px screen where 50 dp is
                    // 150 px, each column is (1080 - 150) / 2 = 465 px, and a 1000 x 1500 photo
                    // gets 465 / 1000 * 1500 = 697.5, truncated to 697 px.
                    int itemRealHeight = (int) (itemRealWidth * 1f / itemViewModel.getWidth() * itemViewModel.getHeight());

                    itemViewModel.width.set(itemRealWidth);

                    itemViewModel.height.set(itemRealHeight);
                }

                if (mRefresh) {
                    mRefresh = false;
                    mDateAdapter.setNewData(photoViewModels);
                    onRefreshComplete();
                } else {
                    if (photoViewModels == null || photoViewModels.size() == 0) {
                        mDateAdapter.loadMoreEnd(true);
                    } else {
                        mDateAdapter.addData(photoViewModels);
                    }
                    mDateAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        // photoType == 0 is passed to the adapter as a flag; photoClickListener is null when the
        // host does not implement PhotoCheckListener.
        mDateAdapter = new SkiFieldDayAdapter(new ArrayList<>(), photoClickListener, photoType == 0);
        ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations and their duration are switched off, so item updates redraw without a
        // cross-fade.
        mRecycleView.getItemAnimator().setChangeDuration(0L);
        mDateAdapter.setEnableLoadMore(true);

        mDateAdapter.setOnLoadMoreListener(this, mRecycleView);

        mDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoDetailViewModel item = (PhotoDetailViewModel) mDateAdapter.getData().get(position);
                // An ad item is removed from the list with an animated removal before its URL
                // opens. A hash of the cached ad's JSON is stored under "photo_ad_list" in the
                // "data_perferences" preferences.
                if (item.hasAdUrl()) {
                    adapter.getData().remove(position);
                    PreferenceHelper preferenceHelper = new PreferenceHelper(getContext(), "data_perferences");
                    preferenceHelper.put("photo_ad_list", UrlSigner.md5(JsonUtils.toJson(AdCache.getInstance().getAd(12))));
                    adapter.notifyItemRemoved(position);
                    LinkRouter.getInstance().openWebView(item.getAdUrl());
                } else {
                    // Photo items open the detail page with the photo id and this fragment's ski
                    // field name.
                    ARouter.getInstance().build("/share/skifieldphotodetailactivity")
                            .withString("photoId", item.getId())
                            .withString("skiFieldName", skiFieldName)
                            .navigation();
                }

            }
        });
        return mDateAdapter;
    }

    @Override
    public RecyclerView.LayoutManager initRecycleLayoutManager() {
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Gap strategy 0 is GAP_HANDLING_NONE, so the manager does not move items between columns
        // on its own; the scroll listener below calls invalidateSpanAssignments on every scroll
        // instead.
        mLayoutManager.setGapStrategy(0);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLayoutManager.invalidateSpanAssignments();
            }
        });
        return mLayoutManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the photo check listener only if it implements PhotoCheckListener;
        // otherwise the field stays null.
        if (context instanceof PhotoCheckListener) {
            photoClickListener = (PhotoCheckListener) context;
        }
        // Arguments are injected in onAttach, so photoType, showAd and the filter fields are set
        // before view setup and initData read them.
        ARouter.getInstance().inject(this);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }


    @Override
    public void onLoadMoreRequested() {
        if (photoType == 1) {
            viewModel.loadMoreFavorites();
        } else if (photoType == 2) {
            viewModel.loadNextPage();
        } else {
            viewModel.loadPhotosByFilter(skiFieldName, photoDate, userId, mClothColors);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For photoType 0, every resume rebinds the existing items without reloading them.
        if (photoType == 0) {
            refreshPhotoData();
        }

        // Applies a filter change that setFilter deferred while the fragment was hidden: the
        // photos are reset and reloaded with the stored userId and colors.
        if (hasChangeFilter) {
            mRefresh = true;
            viewModel.resetPhotos();
            viewModel.loadPhotosByFilter(skiFieldName, photoDate, userId, mClothColors);
            hasChangeFilter = false;
        }
    }

    public void refreshPhotoData() {
        mDateAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        mRefresh = true;
        // The view model's photos are reset before loading, so the next delivery starts the list
        // over.
        viewModel.resetPhotos();
        if (photoType == 1) {
            viewModel.loadMoreFavorites();
        } else if (photoType == 2) {
            viewModel.loadNextPage();
        } else {
            viewModel.loadPhotosByFilter(skiFieldName, photoDate, userId, mClothColors);
        }
    }

    /**
     * Set by setFilter while the fragment is hidden and cleared by onResume after the reload.
     */
    boolean hasChangeFilter = false;

    @Override
    public void setFilter(String userId, Map<String, String> mClothColors) {
        // The new filter is stored first, so a deferred reload in onResume and later load-more
        // calls use it as well.
        this.userId = userId;
        this.mClothColors = mClothColors;
        if (!isFragmentVisible()) {
            // reload once the fragment is resumed
            hasChangeFilter = true;
            return;
        }
        mRefresh = true;
        viewModel.resetPhotos();
        viewModel.loadPhotosByFilter(skiFieldName, photoDate, this.userId, this.mClothColors);
    }
}
