/*
 * Shows share videos in a vertical list that snaps one page at a time, starting from one injected
 * ShareDat and a user id. initData builds the adapter, snap helper and listeners, then asks the
 * view model for the share list. observeShareData appends only items whose share id is not already
 * shown, and onLoadMoreRequested repeats the same request. A scroll listener keeps currentPosition
 * in step with the snapped page and switches playback to it. onConfigurationChanged hides or shows
 * the overlay of that page, and follow, like and share clicks from the adapter go to the view
 * model.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.ui.BaseFragment;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.callback.FollowClickCallback;
import com.renrilio.goskibase.callback.LikeClickCallback;
import com.renrilio.goskibase.callback.ShareClickCallback;
import com.renrilio.goskibase.unread.MediaCallback;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.utils.ShareDialogHelper;
import com.renrilio.goskibase.widget.videoplayer.GsyFullScreenVideo;
import com.renrilio.goskibase.widget.videoplayer.VideoPlayerUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.FullScreenVideoBinding;
import com.renrilio.sharecomponent.ui.activity.FullScreenVideoActivity;
import com.renrilio.sharecomponent.adapter.FullscreenVideoAdapter;
import com.renrilio.sharecomponent.viewmodel.FullScreenVideoViewModel;
import com.renrilio.sharecomponent.viewmodel.ShareItemViewModel;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/share/fullscreenvideofragment")
public class FullScreenVideoFragment
        extends BaseFragment<FullScreenVideoViewModel, FullScreenVideoBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, FollowClickCallback, LikeClickCallback, ShareClickCallback {
    private final static String playerKey = GsyFullScreenVideo.class.getSimpleName() + FullScreenVideoActivity.class.getSimpleName() + "-22";
    /**
     * Adapter index of the page last settled on; it starts at 0 because the injected share is
     * placed first, and both the scroll listener and onConfigurationChanged read it.
     */
    private int currentPosition = 0;
    FullscreenVideoAdapter mAdapter;
    LinearLayoutManager layoutManager;
    GSYVideoHelper smallVideoHelper;
    GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    private PagerSnapHelper snapHelper;
    /**
     * Filled by the inject call in initData; if it stays null, the list starts empty and the
     * publisher lookup is skipped.
     */
    @Autowired(name = "share")
    ShareDat mShareDat;
    /**
     * Passed unchanged to every loadShareList call, both the first one and each load-more.
     */
    @Autowired(name = "uid")
    String mUid;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.share_fragment_full_screen_video;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    private void addListener() {
        // The listener dereferences snapHelper, layoutManager and mAdapter, so it is added only
        // after initData has assigned all three.
        binding.videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // once scrolling settles on another page, release the old video and play the new one
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView gives the page the PagerSnapHelper has centred, and
                    // getChildAdapterPosition turns it into an adapter index.
                    View view = snapHelper.findSnapView(layoutManager);
                    int newPosition = recyclerView.getChildAdapterPosition(view);
                    // Playback restarts only when the page changes; settling back on the same page
                    // leaves the current video running.
                    if (currentPosition != newPosition) {
                        // Releasing every player first keeps at most one video playing; the player
                        // on the new page is then set to loop and started.
                        VideoPlayerUtils.releaseAllVideos();
                        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(view);
                        if (vh != null) {
                            StandardGSYVideoPlayer player = vh.itemView.findViewById(R.id.mp_video);
                            player.setLooping(true);
                            player.startPlayLogic();
                        }
                    }
                    // This runs whenever the previous page was 0, even if the page did not change,
                    // so item 0 is rebound, for example on moving from page 0 to page 1.
                    if (currentPosition == 0) {
                        mAdapter.notifyItemChanged(currentPosition);
                    }
                    // Updated after the comparison above, so the next idle event compares against
                    // this page.
                    currentPosition = newPosition;

                }
            }
        });
    }

    @Override
    public void initData() {
        // Injection has to come first, because mShareDat and mUid are still null until it runs.
        ARouter.getInstance().inject(this);
        List<ShareItemViewModel> shareItemViewModelList = new ArrayList<>();
        if (mShareDat != null) {
            // The injected share becomes adapter item 0, which is the item the follow-status
            // observer below writes into.
            shareItemViewModelList.add(new ShareItemViewModel(mShareDat));
            viewModel.setLastShareId(mShareDat.getShareId());
            viewModel.getUserHome().observe(this, queryShareData -> {
                if (queryShareData != null) {
                    Logger.d("update publisher follow status: " + queryShareData.getFollowStatus());
                    mAdapter.getData().get(0).getUserInfo().setFollowStatus(queryShareData.getFollowStatus());
                }
            });

            // Looks up the home data of the share's publisher by user id; the result only updates
            // the follow status of item 0.
            viewModel.loadUserHome(mShareDat.getUserInfo().getUserId());
        }

        mAdapter = new FullscreenVideoAdapter(shareItemViewModelList);
        mAdapter.setOnFollowButtonClickListener(this);
        mAdapter.setOnLikeButtonClickListener(this);
        mAdapter.setOnShareButtonClickListener(this);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, binding.videoList);
        layoutManager = new LinearLayoutManager(getContext());
        // Each fling stops on exactly one item, which lets the scroll listener treat the snapped
        // view as the playing page.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.videoList);
        binding.videoList.setLayoutManager(layoutManager);
        binding.videoList.setAdapter(mAdapter);
        addListener();
        // The share-list observer is registered before the first request, so the first page of
        // results reaches observeShareData.
        observeShareData();
        // The same arguments are used for paging, so the view model has to track which page comes
        // next.
        viewModel.loadShareList(mUid, mShareDat);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.d("newConfig: " + newConfig.orientation);
        // Only the page at currentPosition is changed, and only if it is laid out. Landscape hides
        // the avatar, like, comment, share, orientation and slide-see-more views and the
        // description. Portrait shows them again except slide-see-more, which stays hidden once it
        // has been hidden.
        if (layoutManager.findViewByPosition(currentPosition) != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                RecyclerView.ViewHolder vh = binding.videoList.getChildViewHolder(layoutManager.findViewByPosition(currentPosition));
                vh.itemView.findViewById(R.id.layout_avatar).setVisibility(View.GONE);
                vh.itemView.findViewById(R.id.image_like).setVisibility(View.GONE);
                vh.itemView.findViewById(R.id.text_like).setVisibility(View.GONE);
                vh.itemView.findViewById(R.id.image_cmt).setVisibility(View.GONE);
                vh.itemView.findViewById(R.id.text_cmt).setVisibility(View.GONE);
                vh.itemView.findViewById(R.id.image_share).setVisibility(View.GONE);
                vh.itemView.findViewById(R.id.text_share).setVisibility(View.GONE);
                vh.itemView.findViewById(R.id.image_chg_orientation).setVisibility(View.GONE);
                vh.itemView.findViewById(R.id.layout_slide_see_more).setVisibility(View.GONE);
                GsyFullScreenVideo player = vh.itemView.findViewById(R.id.mp_video);
                player.hideDescription();
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                RecyclerView.ViewHolder vh = binding.videoList.getChildViewHolder(layoutManager.findViewByPosition(currentPosition));
                vh.itemView.findViewById(R.id.layout_avatar).setVisibility(View.VISIBLE);
                vh.itemView.findViewById(R.id.image_like).setVisibility(View.VISIBLE);
                vh.itemView.findViewById(R.id.text_like).setVisibility(View.VISIBLE);
                vh.itemView.findViewById(R.id.image_cmt).setVisibility(View.VISIBLE);
                vh.itemView.findViewById(R.id.text_cmt).setVisibility(View.VISIBLE);
                vh.itemView.findViewById(R.id.image_share).setVisibility(View.VISIBLE);
                vh.itemView.findViewById(R.id.text_share).setVisibility(View.VISIBLE);
                vh.itemView.findViewById(R.id.image_chg_orientation).setVisibility(View.VISIBLE);
                GsyFullScreenVideo player = vh.itemView.findViewById(R.id.mp_video);
                player.showDescription();
            }
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Players are released when the fragment is destroyed, so no video keeps playing after it
        // is gone.
        VideoPlayerUtils.releaseAllVideos();
    }

    @Override
    public void requestDataRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more sends the same request as the first load and relies on the view model to
        // advance the page.
        viewModel.loadShareList(mUid, mShareDat);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming follow the fragment lifecycle, so the video stops while the
        // fragment is not in the foreground.
        VideoPlayerUtils.pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerUtils.resumeVideo();
    }

    private void initObserver() {

    }

    private void observeShareData() {

        viewModel.getShareList().observe(this, dats -> {
            // Results are ignored until the adapter exists; a null or empty list ends paging, and
            // the end footer is hidden.
            if (mAdapter == null)
                return;
            if (dats == null || dats.size() == 0) {
                mAdapter.loadMoreEnd(true);
                return;
            }
            // Entries in dats whose share id matches an adapter item are removed in place. Walking
            // j backwards keeps the remaining indices valid while removing. For example, with [A]
            // shown and dats [A, B], only B is appended.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                // drop items that are already in the adapter
                for (int j = dats.size() - 1; j >= 0; j--) {
                    if (dats.get(j).getShareId().equals(mAdapter.getData().get(i).getShareId())) {
                        dats.remove(j);
                    }
                }
            }
            mAdapter.addData(dats);
            mAdapter.loadMoreComplete();
        });
    }


    @Override
    public void followClick(String userId, boolean isFollow) {
        // Only a follow is sent, as updateTag(1, userId); an unfollow click sends nothing.
        if (isFollow) {
            viewModel.updateTag(1, userId);
        }
    }

    @Override
    public void onLikeClick(String shareId, boolean isPrise) {
        viewModel.updateShareLike(shareId, isPrise);
    }

    @Override
    public void onShareClick(ShareDat mShareDat) {
        // The parameter hides the field of the same name, so the dialog callbacks act on the
        // clicked share and not on the injected one.
        ShareDialogHelper.showShareDialog(getContext(), mShareDat, new MediaCallback() {
            @Override
            public void onFail(String msg) {
                viewModel.reportShareEvent(msg);
            }

            @Override
            public void onMediaResult(RequestParams params, String copyUrl, boolean refresh) {
                viewModel.requestWithToast(params, copyUrl);
                // When the result asks for a refresh, the clicked share is found by id and removed
                // from the list, provided it is still there.
                if (refresh) {
                    //delete share
                    int delPos = getDelSharePosition(mShareDat);
                    if (delPos != -1) {
                        mAdapter.remove(delPos);
                    }
                }
            }
        });
    }

    private int getDelSharePosition(ShareDat mShareDat) {
        // Linear search by share id; it returns the first matching index, or -1 when the list is
        // empty or has no match.
        List<ShareItemViewModel> dataList = mAdapter.getData();
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                ShareItemViewModel sii = dataList.get(i);
                if (sii.getShareId().equals(mShareDat.getShareId())) {
                    return i;
                }
            }
        }
        return -1;
    }
}
