/*
 * Shows recommended shares as a stack of swipeable cards. The view model loads batches of
 * recommendations; each batch is appended to one growing list and handed to the card adapter. The
 * card container is given the adapter and initialised only on the first batch. Later batches only
 * report how many cards were added. Card callbacks then follow or unfollow users, like a share or
 * pass on it, and open web or profile pages. Liking or passing always stops any playing video.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.FollowStatus;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.widget.videoplayer.VideoPlayerManager;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.FindingFriendsBindingBase;
import com.renrilio.sharecomponent.viewmodel.FindingFriendsViewModel;
import com.renrilio.sharecomponent.widget.andtinder.view.CardContainer;
import com.renrilio.sharecomponent.widget.andtinder.view.ShareCardItemProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

@Route(path = "/share/recommendfriends")
public class FindingFriendsActivity extends GsBaseActivity<FindingFriendsViewModel, FindingFriendsBindingBase>
        implements CardContainer.CardContainerListener,ShareCardItemProvider.ShareCardListener,CustomAdapt {

    /**
     * Accumulates every batch received. It is never cleared, so earlier cards stay in the
     * adapter's list.
     */
    private List<ShareDat> mShareDataList;

    private ShareCardItemProvider adapter;


    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_finding_friends;
    }

    @Override
    public void initData() {
        viewModel.loadRecommendFriends();
        adapter=new ShareCardItemProvider(this,this);
        // Marks the provider visible before any cards exist.
        adapter.onVisibilityChanged(true);
        binding.cardContainer.setOnCardContainerListener(this);
        initObservable();
    }

    @Override
    public void loadMoreData() {
        viewModel.loadRecommendFriends();
    }

    private void initObservable() {
        // Both dialog observers trigger the card action whenever a value is posted, without
        // checking the Boolean.
        viewModel.getAddDialogVisible().observe(this, aBoolean -> binding.cardContainer.performAddAction());

        viewModel.getOtherDialogVisible().observe(this, aBoolean -> binding.cardContainer.performOtherAction());
        viewModel.getShareList().observe(this, list -> {
            if(list==null)return;
            if(mShareDataList==null)mShareDataList=new ArrayList<>();
            mShareDataList.addAll(list);
            adapter.setShareList(mShareDataList);
            // Only the size of the new batch is passed, not the total.
            binding.cardContainer.setAddCount(list.size());
            // Attaching the adapter and initialising cards happens once; doing it again would
            // restart the stack.
            if(binding.cardContainer.getAdapter()==null){
                binding.cardContainer.setAdapter(adapter);
                binding.cardContainer.initCards();
            }
        });
    }

    @Override
    public void careClickListener(String uid, boolean isCare) {
        // true maps to FOLLOW and false to UNFOLLOW for the given uid.
        viewModel.tagUser(isCare ? FollowStatus.FOLLOW : FollowStatus.UNFOLLOW, uid);
    }

    @Override
    public void priseListener(ShareDat shareDat) {
        MobclickAgent.onEvent(getApplication(), "v3_tracks_explore_prise");
        viewModel.addShare(shareDat.getShareId());
        stopVideo();
    }
    @Override
    public void loserListener(ShareDat shareDat) {
        MobclickAgent.onEvent(getApplication(), "v3_tracks_explore_abandon");
        stopVideo();
    }

    @Override
    public void shareClickListener(String shareId) {
        LinkRouter.getInstance().openWebView(shareId);
    }

    @Override
    public void userClickListener(String userName) {
       LinkRouter.getInstance().openUserDetailByUid(userName);
    }
    @Override
    public void newUserData(String lastId) {

    }

    @Override
    public void noneData() {

    }
    /**
     * 停止视频缓存播放
     */
    private void stopVideo() {
        // Releases the shared video player so a swiped-away card's video stops.
        VideoPlayerManager.getInstance().release();
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
