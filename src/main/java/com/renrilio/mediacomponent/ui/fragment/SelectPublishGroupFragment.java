/*
 * Fragment for picking a circle while publishing. It shows circle tags from SelectGroupViewModel
 * in a swipe-refresh list, and when that list is empty it shows a PublishCircleEmptyView offering
 * suggested tags. Tapping a row records it and checks only that row; tapping a suggestion records
 * its position. Callers read the final choice through onCircleSelect, where a row picked from the
 * list wins over a suggestion. TitleHolder events filter the tags, and refresh or reload load them
 * again.
 */
package com.renrilio.mediacomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.bean.ItemHolder;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.AbstractSelectGroupBinding;
import com.renrilio.mediacomponent.callback.CircleTagSelector;
import com.renrilio.mediacomponent.callback.TitleHolder;
import com.renrilio.mediacomponent.ui.adapter.PublishCycleAdapter;
import com.renrilio.mediacomponent.viewmodel.SelectGroupViewModel;
import com.renrilio.mediacomponent.viewmodel.CircleTagViewModel;
import com.renrilio.mediacomponent.widget.PublishCircleEmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述:发布时选择圈子
 */
@Route(path= "/media/groupfragment")
public class SelectPublishGroupFragment extends GsSwipeRefreshFragment<SelectGroupViewModel, AbstractSelectGroupBinding>
        implements PublishCircleEmptyView.ItemClickListener, CircleTagSelector {

    private PublishCycleAdapter mCycleAdapter;

    private boolean mIsRefresh;

    private PublishCircleEmptyView mEmptyView;

    /**
     * -1 means no list row has been tapped. It is set only by the adapter click listener and is
     * never reset here.
     */
    private int mSelectedPosition = -1;

    /**
     * -1 means no type-1 suggestion has been tapped in the empty view.
     */
    private int mSuggestItemPosition = -1;

    /**
     * The row tapped at mSelectedPosition, kept so later list changes do not alter the choice.
     */
    private ItemHolder mSelectedItem;

    private void initObserve() {
        viewModel.getGroups().observe(this, circleTagViewModels -> {
            // Both branches pass the view model's currently selected tags to the empty view, so
            // the suggestions follow every load and filter. A null or empty result clears the
            // rows, and the adapter then shows the empty view.
            if (circleTagViewModels != null && circleTagViewModels.size() > 0) {
                // Only a pull-to-refresh load ends the refresh animation and clears the flag.
                // Initial loads and filter results just replace the data.
                if (mIsRefresh) {
                    mCycleAdapter.setNewData(circleTagViewModels);
                    onRefreshComplete();
                    mIsRefresh = false;
                } else {
                    mCycleAdapter.setNewData(circleTagViewModels);
                }
                mEmptyView.setTags(viewModel.getSelectedTags(), SelectPublishGroupFragment.this);
            } else {
                mCycleAdapter.setNewData(null);
                mEmptyView.setTags(viewModel.getSelectedTags(), SelectPublishGroupFragment.this);
            }
        });
    }

    @Override
    public void OnItemClick(int selectedPosition, ItemHolder item) {
        // Only type-1 items count as a chosen suggestion; the empty view's other item types are
        // ignored.
        if (item.getItemType() == 1) {
            mSuggestItemPosition = selectedPosition;
        }
    }

    @Override
    public void bindViewModel()
    {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return R.layout.media_fragment_select_publish_group;
    }

    @Override
    public void initData()
    {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewModel.loadTags();

        // The empty view and the adapter are created before initObserve, so the first emission has
        // both to write into.
        mEmptyView = new PublishCircleEmptyView(getContext());
        mCycleAdapter = new PublishCycleAdapter(new ArrayList<ItemHolder>());
        mCycleAdapter.setEmptyView(mEmptyView);
        // 监听标签点击事件
        mCycleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Selection is single-choice. Tapping position 2, for example, sets checked to true on
            // row 2 and to false on every other type-1 row. Rows of other types are skipped
            // because their payload is not a CircleTagViewModel.
            List<ItemHolder> circleTagViewModels = mCycleAdapter.getData();
            mSelectedPosition = position;
            mSelectedItem = (ItemHolder) adapter.getItem(position);
            for(int i = 0; i < circleTagViewModels.size(); i++) {
                ItemHolder item = (ItemHolder) adapter.getItem(i);
                if (item.getItemType() == 1) {
                    CircleTagViewModel circleTagItem = (CircleTagViewModel) item.getItem();
                    circleTagItem.setChecked(i == position);
                }
            }
        });

        initObserve();
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter()
    {
        return mCycleAdapter;
    }

    @Override
    public CircleTagDat onCircleSelect() {
        // A tapped list row wins over a suggestion. The stored mSelectedItem is used rather than
        // the position, and a row that is not type 1 gives null.
        if (mSelectedPosition != -1) {
            ItemHolder itemHolder = mSelectedItem;
            if (itemHolder != null && itemHolder.getItemType() == 1) {
                return ((CircleTagViewModel)itemHolder.getItem()).getCircleTag();
            }
        } else if(mSuggestItemPosition!=-1){
            // When no list row has been chosen, the answer comes from the empty view's own
            // selected suggestion.
            return mEmptyView.getSelectedTagData();
        }
        return null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TitleHolder event) {
        // The filtered result arrives through the getGroups observer.
        viewModel.filterTags(event.getText());
    }

    @Override
    public void reloadData()
    {
        super.reloadData();
        viewModel.loadTags();
    }

    @Override
    public void requestDataRefresh() {
        mIsRefresh = true;
        viewModel.loadTags();
    }

}
