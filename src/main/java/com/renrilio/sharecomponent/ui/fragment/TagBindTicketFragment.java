/*
 * Shows the tickets bound to a tag in a swipe-refresh list. initData injects the route argument
 * tag, builds the adapter and subscribes to the view model's ticket LiveData. The first time the
 * fragment becomes visible, it starts a load with the tag's prefix symbol removed and shows a
 * ten-row skeleton over the list. Each delivery of tickets hides the skeleton, wraps every
 * TicketBean in a TicketViewModel, replaces the adapter data and ends the refresh indicator.
 * Tapping an item with a non-empty URL opens that URL through the web-view route.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.utils.CommonUtils;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.renrilio.goskibase.basebean.ticket.TicketBean;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.widget.recycleview.RecycleItemDecoration;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.adapter.BindTicketsAdapter;
import com.renrilio.sharecomponent.databinding.TagBindTicketBinding;
import com.renrilio.sharecomponent.viewmodel.TagBindTicketViewModel;
import com.renrilio.sharecomponent.viewmodel.TicketViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定的票务列表
 */
@Route(path = "/share/ticketsfragment")
public class TagBindTicketFragment extends GsSwipeRefreshFragment<TagBindTicketViewModel, TagBindTicketBinding> {

    /**
     * Created in initData; the same instance is handed to the base list by initRecycleViewAdapter
     * and wrapped by the skeleton screen.
     */
    private BindTicketsAdapter mTicketListAdapter;

    @Autowired
    public String tag;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.share_fragment_tag_bind_ticket;
    }

    @Override
    public void initData() {
        // Must run before tag is read, since it fills tag from the arguments Bundle under the key
        // "tag".
        ARouter.getInstance().inject(this);

        mTicketListAdapter = new BindTicketsAdapter(new ArrayList<>());
        mTicketListAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            TicketViewModel event = (TicketViewModel) adapter1.getItem(position);
            if (event != null) {
                if (!TextUtils.isEmpty(event.getUrl())) {
                    ARouter.getInstance().build("/common/webview").withString("url", event.getUrl()).navigation();
                }
            }
        });
        // Set once here; the adapter shows this view whenever its data list is empty.
        mTicketListAdapter.setEmptyView(getDefaultEmptyView());
        initObserver();
    }

    private void initObserver() {
        viewModel.getTickets().observe(this, ticketBeans -> {

            // Stays null unless onFragmentFirstVisible found a RecyclerView, so the skeleton is
            // hidden only if it was shown.
            if (mViewSkeletonScreen != null) mViewSkeletonScreen.hide();

            // A null list leaves the current items in place, but the refresh indicator is still
            // ended below.
            if (ticketBeans != null) {
                List<TicketViewModel> temp = new ArrayList<>();
                for (TicketBean ticketBean : ticketBeans) {
                    temp.add(new TicketViewModel(ticketBean));
                }
                mTicketListAdapter.setNewData(temp);
            }

            onRefreshComplete();
        });
    }

    @Override
    public int getEmptyTipsImgRes() {
        return R.mipmap.common_no_ticket_default;
    }

    @Override
    public int getEmptyTipsTextRes() {
        return R.string.common_not_have_ticket;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading starts on first visibility rather than in initData, and requestDataRefresh
        // repeats the same call for pull-to-refresh.
        viewModel.loadTickets(CommonUtils.removePrefixSymbol(tag));

        RecyclerView mRecyclerView = mRecycleView;
        if (mRecyclerView != null) {
            RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(mRecyclerView);
            builder.adapter(mTicketListAdapter);
            builder.load(R.layout.share_item_skeleton_tickets);
            builder.shimmer(false);
            // Ten placeholder rows stay on screen until the first ticket list arrives and the
            // observer hides them.
            builder.count(10);
            mViewSkeletonScreen = builder.show();
        }
    }

    RecyclerViewSkeletonScreen mViewSkeletonScreen;

    @Override
    public RecyclerView.ItemDecoration initRecycleItemDecoration() {
        // Puts 10 dp of spacing between items, converted to pixels for the current screen density.
        return new RecycleItemDecoration(CommonUtils.dp2px(getContext(), 10.0F));
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        return mTicketListAdapter;
    }

    @Override
    public void bindViewModel() {
        binding.setModel(viewModel);
    }

    @Override
    public void requestDataRefresh() {
        viewModel.loadTickets(CommonUtils.removePrefixSymbol(tag));
    }
}
