/*
 * Shows all circles grouped by tag, with a footer row that opens a web page. initData registers
 * with EventBus and NetworkMonitor, builds the adapter with this fragment as its click listener,
 * and loads tags. Loads also run on pull-to-refresh and on reconnect while the list is empty.
 * onViewCreated covers the list with skeleton rows and observes the grouped list. Each emission
 * rebuilds the row models, replaces the adapter data and re-adds one footer. ValueHolder events
 * from EventBus filter the tags, and the filtered result returns through the same observer.
 * Tapping a circle routes to the circle home page with its CircleTagDat.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.component.basiclib.annotation.NetMethod;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.s.NetworkMonitor;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.CircleListBinding;
import com.renrilio.sharecomponent.listener.CircleItemClickListener;
import com.renrilio.sharecomponent.adapter.CircleAllAdapter;
import com.renrilio.sharecomponent.model.CircleGroupDat;
import com.renrilio.sharecomponent.viewmodel.CircleListViewModel;
import com.renrilio.sharecomponent.viewmodel.CircleGroupViewModel;
import com.renrilio.sharecomponent.bean.ValueHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/share/circlefragment")
public class CircleListFragment extends GsSwipeRefreshFragment<CircleListViewModel, CircleListBinding> implements CircleItemClickListener {
    /**
     * Built in initData; onViewCreated and network both dereference it, so initData has to run
     * before either of them.
     */
    CircleAllAdapter mCircleAllAdapter;
    RecyclerViewSkeletonScreen mViewSkeletonScreen;


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.share_fragment_circle_list;
    }


    /**
     * 初始化相关资源
     */
    @Override
    public void initData() {

        // EventBus throws if a subscriber registers twice, so the check keeps a repeated initData
        // harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Paired with the unregister in onStop.
        NetworkMonitor.getInstance().register(this);
        // Passing this fragment as the CircleItemClickListener routes circle taps to
        // onCircleItemClick.
        mCircleAllAdapter = new CircleAllAdapter(new ArrayList<>(), this);
        viewModel.loadTags();

    }

    @Override
    public void requestDataRefresh() {
        viewModel.loadTags();
    }


    /**
     * 初始化DataBinding
     */
    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @NetMethod(nettype = NetType.AUTO)
    public void network(NetType netType) {
        // Any state other than NONE counts as connected; a reload happens only when the adapter
        // shows nothing, so a populated list is not refetched on every network change.
        if (netType != NetType.NONE) {
            if (mCircleAllAdapter.getItemCount() == 0) {
                requestDataRefresh();
            }
        }
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        return mCircleAllAdapter;
    }

    @Override
    public void onCircleItemClick(CircleTagDat dat) {
        // Hands the tapped circle's data to the circle home route as the parcelable "tagDat".
        ARouter.getInstance().build("/share/circlehome")
                .withParcelable("tagDat", dat)
                .navigation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the EventBus registration in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; the holder's value narrows the tags in the view model, and the
     * filtered groups come back through the observer in flushItemData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueHolder value) {
        viewModel.filterTags(value.getValue());
    }

    @Override
    public void onStop() {
        super.onStop();
        NetworkMonitor.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same skeleton as the camp list: 10 circle skeleton rows, no shimmer, wrapping
        // mCircleAllAdapter.
        if (null != mRecycleView) {
            RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(mRecycleView);
            builder.adapter(mCircleAllAdapter);
            builder.load(R.layout.share_item_skeleton_circle);
            builder.shimmer(false);
            builder.count(10);
            mViewSkeletonScreen = builder.show();

        }

        // Observation starts after the skeleton exists, because each emission calls hide on it.
        flushItemData();

    }

    private void flushItemData() {
        viewModel.getGroupListLive().observe(this, new Observer<List<CircleGroupDat>>() {
            @Override
            public void onChanged(List<CircleGroupDat> circleGroupDats) {
                mViewSkeletonScreen.hide();
                // Set only after data arrives, so the empty tip does not appear during the first
                // load.
                mCircleAllAdapter.setEmptyView(CircleListFragment.this.getDefaultEmptyView());
                // A null result still produces an empty list here, which clears the adapter and
                // lets the empty view show.
                List<CircleGroupViewModel> viewModels = new ArrayList<>();
                if (null != circleGroupDats) {
                    for (CircleGroupDat adCarouselDat : circleGroupDats) {
                        // Each group model takes its icon visibility from the group's own
                        // isShowIcon flag.
                        CircleGroupViewModel viewModel = new CircleGroupViewModel(adCarouselDat, adCarouselDat.isShowIcon());
                        viewModels.add(viewModel);
                    }

                }

                mCircleAllAdapter.setNewData(viewModels);
                // A new footer is inflated on every emission; the parent is null because the
                // adapter attaches it as a footer.
                View footer = LayoutInflater.from(getContext()).inflate(R.layout.share_item_circle_footer, null);

                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read at click time, so the footer uses whatever UrlConfig
                        // holds when tapped.
                        String quanSqUrl = UrlConfig.getInstance(getContext()).getQuanSqUrl();
                        LinkRouter.getInstance().openWebView(quanSqUrl);

                    }
                });
                // Removing the old footer first keeps exactly one footer after repeated emissions
                // from refreshes or filtering.
                mCircleAllAdapter.removeAllFooterView();
                mCircleAllAdapter.addFooterView(footer);
                onRefreshComplete();
            }
        });

    }


}
