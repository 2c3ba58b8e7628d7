/*
 * Shows the camps for the tag this fragment was routed with, inside a swipe-to-refresh list.
 * initData injects tag. The first time the fragment becomes visible, it requests camps from the
 * view model, builds the adapter with a click handler that opens each camp's URL in the web view
 * route, and covers the list with skeleton rows. It then observes the camp list. Each emission
 * hides the skeleton, wraps every CampDat in a CampItemViewModel, replaces the adapter data and
 * ends the refresh. Pull-to-refresh repeats the same request, and results always arrive through
 * that observer.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.utils.CommonUtils;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.renrilio.goskibase.basebean.share.CampDat;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.widget.recycleview.RecycleItemDecoration;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.CampBinding;
import com.renrilio.sharecomponent.adapter.CampAdapter;
import com.renrilio.sharecomponent.viewmodel.CampViewModel;
import com.renrilio.sharecomponent.viewmodel.CampItemViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/share/camplist")
public class CampListFragment extends GsSwipeRefreshFragment<CampViewModel, CampBinding> implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Assigned only in onFragmentFirstVisible, so it is null until then, and
     * initRecycleViewAdapter returns whatever it holds at call time.
     */
    CampAdapter mCampListAdapter;
    /**
     * Placeholder rows covering the list while camps load; the camp-list observer hides them on
     * every emission.
     */
    RecyclerViewSkeletonScreen mViewSkeletonScreen;
    /**
     * Set by ARouter.inject in initData from the "tag" argument, and passed through
     * CommonUtils.removePrefixSymbol before every load.
     */
    @Autowired()
    public String tag;

    @Override
    public void requestDataRefresh() {
        // Pull-to-refresh issues the same request as first visibility; the new list reaches the
        // adapter only through the observer in initObserver.
        viewModel.loadCamps(CommonUtils.removePrefixSymbol(tag));
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }


    @Override
    public void onLoadMoreRequested() {

    }

    private void initObserver() {
        viewModel.getCampList().observe(this, new Observer<List<CampDat>>() {
            @Override
            public void onChanged(List<CampDat> dataBeans) {
                mViewSkeletonScreen.hide();
                // The empty view is attached only once a result has arrived, so the no-camps tip
                // is not set on the adapter while the first load is pending.
                mCampListAdapter.setEmptyView(CampListFragment.this.getDefaultEmptyView());
                // A null list leaves the current rows untouched, while an empty list clears them
                // and lets the empty view show; both paths still end the refresh below.
                if (null != dataBeans) {
                    List<CampItemViewModel> viewModels = new ArrayList<>();
                    for (CampDat adCarouselDat : dataBeans) {
                        CampItemViewModel viewModel = new CampItemViewModel(adCarouselDat);
                        viewModels.add(viewModel);
                    }
                    mCampListAdapter.setNewData(viewModels);
                }
                // Runs for null and non-null results alike, so the refresh indicator stops even
                // when no data came back.
                onRefreshComplete();
            }

        });

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.share_fragment_camp_list;
    }

    @Override
    public void initData() {
        // Must run before tag is read by either load call, otherwise both load with a null tag.
        ARouter.getInstance().inject(this);
    }


    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        return mCampListAdapter;
    }

    @Override
    public RecyclerView.ItemDecoration initRecycleItemDecoration() {
        // Spacing of 10dp between rows, converted to pixels for the current screen density.
        return new RecycleItemDecoration(CommonUtils.dp2px(getContext(), 10.0F));
    }

    @Override
    public int getEmptyTipsImgRes() {
        return R.mipmap.common_no_ticket_default;
    }

    @Override
    public int getEmptyTipsTextRes() {
        return R.string.common_not_have_comp;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The load starts before the observer is attached below; LiveData hands the latest value
        // to a newly active observer, so a fast result still reaches the adapter.
        viewModel.loadCamps(CommonUtils.removePrefixSymbol(tag));
        mCampListAdapter = new CampAdapter(new ArrayList<CampItemViewModel>());
        // Tapping a camp opens the web view route with that item's URL.
        mCampListAdapter.setOnItemClickListener((adapter, view, position) -> {
            CampItemViewModel campItemViewModel = (CampItemViewModel) adapter.getItem(position);
            ARouter.getInstance().build("/common/webview")
                    .withString("url", campItemViewModel.getUrl())
                    .navigation();
        });
        // The skeleton is bound only if the base class has created mRecycleView. It shows 10
        // copies of the circle skeleton row without shimmer, and keeps mCampListAdapter to restore
        // when hidden.
        if (null != mRecycleView) {
            RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(mRecycleView);
            builder.adapter(mCampListAdapter);
            builder.load(R.layout.share_item_skeleton_circle);
            builder.shimmer(false);
            builder.count(10);
            mViewSkeletonScreen = builder.show();
        }
        initObserver();
    }

}
