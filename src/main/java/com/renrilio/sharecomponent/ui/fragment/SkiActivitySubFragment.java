/*
 * Shows one paged list of activity cards for the single sort type received as the "sortType"
 * argument. Arguments are injected in initData. The adapter, placeholder skeleton, observer and
 * first load are set up once the fragment first becomes visible. The observer on the view model's
 * list replaces the adapter data when mRefresh is set, by pull-to-refresh or network recovery, and
 * otherwise appends a page for a load-more request. Paging follows the view model's page, which
 * requestDataRefresh resets to 0 before loading.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.annotation.NetMethod;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.network.NetworkManager;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.renrilio.goskibase.basebean.share.CampDat;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.unread.Refreshable;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.SkiActivitySubBinding;
import com.renrilio.sharecomponent.adapter.CampAdapter;
import com.renrilio.sharecomponent.viewmodel.CampItemViewModel;
import com.renrilio.sharecomponent.viewmodel.SkiActivityViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/share/fieldactivitysubfragment")
public class SkiActivitySubFragment extends GsSwipeRefreshFragment<SkiActivityViewModel, SkiActivitySubBinding> implements BaseQuickAdapter.RequestLoadMoreListener, Refreshable {

    @Autowired
    public String sortType;

    private RecyclerViewSkeletonScreen mViewSkeletonScreen;
    private CampAdapter mCampListAdapter;
    /**
     * True between requestDataRefresh and the next delivered list; it tells the observer to
     * replace the data instead of appending it.
     */
    private boolean mRefresh;


    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // The adapter is created here rather than at view setup, so it stays null until the
        // fragment is first visible; network checks for null for this reason.
        mCampListAdapter = new CampAdapter(new ArrayList<>());
        mCampListAdapter.setOnItemClickListener((adapter, view, position) -> {
            CampItemViewModel item = (CampItemViewModel) adapter.getItem(position);
            ARouter.getInstance().build("/common/webview").withString("url", item.getUrl()).navigation();
        });
        mCampListAdapter.setEnableLoadMore(true);
        mCampListAdapter.setOnLoadMoreListener(this, mRecycleView);
        if (mRecycleView != null) {
            // The skeleton shows 10 placeholder rows of share_item_skeleton_circle, without
            // shimmer, until the first list arrives.
            RecyclerViewSkeletonScreen.Builder skeletonBuilder = Skeleton.bind(mRecycleView);
            skeletonBuilder.adapter(mCampListAdapter);
            skeletonBuilder.load(R.layout.share_item_skeleton_circle);
            skeletonBuilder.shimmer(false);
            skeletonBuilder.count(10);
            mViewSkeletonScreen = skeletonBuilder.show();
        }

        initObserver();

        // The sort type must be set before the first load so that the request uses this tab's
        // code.
        viewModel.setSortType(sortType);
        viewModel.loadActivityList();


    }

    private void initObserver() {
        viewModel.getCampList().observe(this, (List<CampDat> todayEventList) -> {
            // A null list is treated as empty and produces an empty page.
            List<CampItemViewModel> list = new ArrayList<>();
            if (todayEventList != null) {
                for (CampDat item : todayEventList) {
                    list.add(new CampItemViewModel(item));
                }
            }
            // On the first delivery the adapter is still empty, so the skeleton is swapped for the
            // real adapter and an empty view is attached for the no-data case.
            if (mCampListAdapter.getItemCount() == 0) {
                mViewSkeletonScreen.hide();
                mCampListAdapter.setEmptyView(getDefaultEmptyView());
            }
            if (mRefresh) {
                mRefresh = false;
                mCampListAdapter.setNewData(list);
                onRefreshComplete();
            } else {
                // An empty page during load-more ends paging; passing true to loadMoreEnd hides
                // the end footer.
                if (todayEventList == null || todayEventList.size() == 0) {
                    mCampListAdapter.loadMoreEnd(true);
                } else {
                    mCampListAdapter.addData(list);
                }
                mCampListAdapter.loadMoreComplete();
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.share_fragment_ski_activity_sub;
    }

    @Override
    public void initData() {
        // Injection runs here so that sortType is set before onFragmentFirstVisible reads it.
        ARouter.getInstance().inject(this);
        NetworkManager.getInstance().registerObserver(this);
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        return mCampListAdapter;
    }

    @NetMethod(nettype = NetType.AUTO)
    public void network(NetType netType) {
        if (netType != NetType.NONE) {
            // Reloads only when connectivity returns while the list is still empty, so a filled
            // list is not replaced on every network change.
            if (mCampListAdapter != null && mCampListAdapter.getItemCount() == 0) {
                requestDataRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkManager.getInstance().unregisterObserver(this);
    }

    @Override
    public void onLoadMoreRequested() {
        viewModel.loadActivityList();
    }

    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        // Set before loading so that the next delivery replaces the list rather than appending to
        // it.
        mRefresh = true;
        viewModel.setPage(0);
        viewModel.loadActivityList();
    }

    @Override
    public void refreshData() {
        // Only scrolls back to the top; no data is reloaded.
        mRecycleView.scrollToPosition(0);
    }
}
