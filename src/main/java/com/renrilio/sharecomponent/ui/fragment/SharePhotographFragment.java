/*
 * Shows a paged list of ski-field photos with a fixed header, a skeleton on first view and swipe
 * refresh. initData injects the route argument, starts the first photo load and observes the photo
 * list. Load-more and refresh both call into the view model. mRefresh decides whether an emission
 * ends a refresh or closes a load-more page.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.SharePhotographBinding;
import com.renrilio.sharecomponent.adapter.PhotoRecommendAdapter;
import com.renrilio.sharecomponent.listener.PhotoCheckListener;
import com.renrilio.sharecomponent.viewmodel.SharePhotographViewModel;

import java.util.ArrayList;

@Route(path = "/share/sharephotofragment")
public class SharePhotographFragment extends GsSwipeRefreshFragment<SharePhotographViewModel, SharePhotographBinding> implements BaseQuickAdapter.RequestLoadMoreListener,
        PhotoCheckListener {


    @Autowired
    public String skiFieldName;

    private PhotoRecommendAdapter mPhotoAdapter;
    private com.ethanhua.skeleton.RecyclerViewSkeletonScreen mViewSkeletonScreen;
    /**
     * Starts true, so the first emission after initData ends the refresh state instead of a
     * load-more page.
     */
    private boolean mRefresh = true;

    private void addHeadView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.share_layout_photography_header, null);
        mPhotoAdapter.addHeaderView(view);
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.share_fragment_photograph;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        viewModel.loadPhotos();
        initObserver();
    }

    private void initObserver() {
        viewModel.getPhotoList().observe(this, list -> {
            // The skeleton is swapped for the default empty view only while the adapter has no
            // data; a null list stops right after this step.
            if (mPhotoAdapter.getData() == null || mPhotoAdapter.getData().size() == 0) {
                if (mViewSkeletonScreen != null) {
                    mViewSkeletonScreen.hide();
                    mPhotoAdapter.setEmptyView(getDefaultEmptyView());
                }
            }

            if (list == null) {
                return;
            }

            if (mRefresh) {
                mRefresh = false;
                onRefreshComplete();
            } else {
                // The list is non-null here, so only the size check matters: an empty page ends
                // load-more.
                if (list == null || list.size() == 0) {
                    mPhotoAdapter.loadMoreEnd(true);
                }
                mPhotoAdapter.loadMoreComplete();
            }

        });
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        mPhotoAdapter = new PhotoRecommendAdapter(new ArrayList<>());
        mPhotoAdapter.setEnableLoadMore(true);
        mPhotoAdapter.setOnLoadMoreListener(this, mRecycleView);
        addHeadView();
        return mPhotoAdapter;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Shows four placeholder rows the first time the fragment becomes visible, if the list
        // view and adapter both exist; the list observer hides them.
        if (mRecycleView != null && mPhotoAdapter != null) {
            com.ethanhua.skeleton.RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(mRecycleView);
            builder.adapter(mPhotoAdapter);
            builder.load(R.layout.share_item_skeleton_skifield);
            builder.shimmer(false);
            builder.count(4);
            this.mViewSkeletonScreen = builder.show();

        }
    }

    @Override
    public void onLoadMoreRequested() {
        viewModel.loadPhotos();
    }

    @Override
    public void onPhotoChecked(SkiFieldDetailPhoto photo, boolean check) {
        // Passes the photo id and the new checked state to the view model.
        viewModel.toggleFavorite(photo.getId(), check);
    }

    @Override
    public void requestDataRefresh() {
        // Marks the next emission as a refresh before the base refresh runs, then clears the view
        // model's photo list.
        mRefresh = true;
        super.requestDataRefresh();
        viewModel.clearPhotoList();
    }
}
