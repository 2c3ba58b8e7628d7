/*
 * Lists photo themes from the view model in a swipe-refresh list and returns the tapped theme to
 * the calling activity. initData registers on EventBus, starts the first fetch, builds the adapter
 * and then observes the theme LiveData. Each emission is wrapped into ThemeItemViewModel rows that
 * replace the adapter data. LabelHolder events narrow the list through the view model's filter,
 * and refresh or reload both refetch. The adapter has to exist before initObserve runs, because
 * the observer writes into it.
 */
package com.renrilio.mediacomponent.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrilio.goskibase.basebean.share.ThemeData;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.PhotoThemeFragmentBinding;
import com.renrilio.mediacomponent.callback.LabelHolder;
import com.renrilio.mediacomponent.ui.adapter.PhotoThemeAdapter;
import com.renrilio.mediacomponent.viewmodel.PhotoThemeViewModel;
import com.renrilio.mediacomponent.viewmodel.ThemeItemViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path= "/media/themefragment")
public class SelectPhotoThemeFragment extends GsSwipeRefreshFragment<PhotoThemeViewModel, PhotoThemeFragmentBinding> {
    private PhotoThemeAdapter mThemeAdapter;

    private boolean mIsRefresh;

    private void initObserve(){
        // A null emission is ignored, so the rows and the refresh spinner stay as they were. An
        // empty list clears the rows and still ends the refresh.
        viewModel.getThemes().observe(this, themeData -> {
            if (themeData != null) {
                List<ThemeItemViewModel> themeList = new ArrayList<>();
                for (ThemeData theme : themeData) {
                    themeList.add(new ThemeItemViewModel(theme));
                }
                mThemeAdapter.setNewData(themeList);
                onRefreshComplete();
            }
        });
    }

    @Override
    public void bindViewModel()
    {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return R.layout.media_fragment_photo_theme;
    }

    @Override
    public void initData()
    {
        // The check keeps a repeated initData call from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewModel.fetchThemes();
        mThemeAdapter = new PhotoThemeAdapter(new ArrayList<ThemeItemViewModel>());

        // 监听主题点击事件
        mThemeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The chosen theme goes back with RESULT_OK as the extras tagName (its display name)
            // and tag, and the host activity is closed. A caller only receives this if it started
            // the activity for a result.
            ThemeItemViewModel themeItemViewModel = mThemeAdapter.getItem(position);
            String tag = themeItemViewModel.getTag();
            String title = themeItemViewModel.getName();
            Intent intent = new Intent();
            intent.putExtra("tagName", title);
            intent.putExtra("tag", tag);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
        initObserve();
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter()
    {
        return mThemeAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initData, so LabelHolder events stop reaching the
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LabelHolder selectedTag) {
        // Filtering is left to the view model, and the narrowed list arrives through the observer
        // set up in initObserve.
        viewModel.filterThemes(selectedTag.getText());
    }

    @Override
    public void reloadData() {
        super.reloadData();
        viewModel.fetchThemes();
    }

    @Override
    public void requestDataRefresh() {
        mIsRefresh = true;
        // Refresh refetches the full list, and the observer calls onRefreshComplete when the data
        // arrives.
        viewModel.fetchThemes();
    }

}
