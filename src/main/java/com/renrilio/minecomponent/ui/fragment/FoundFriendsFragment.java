/*
 * Shows a pull-to-refresh, paged list of recommended users whose screen variant comes from the
 * routed type argument, and lets the user follow users, open a profile or share a recommendation.
 * initData injects type through ARouter, and initRecycleViewAdapter then reads it to choose the
 * click handling and whether the share header is shown. onFragmentFirstVisible starts the first
 * load and then registers the observer that turns each result into item view models. The mRefresh
 * flag, set by pull-to-refresh, tells that observer whether the next result replaces the list or
 * is appended as a further page.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrilio.goskibase.basebean.share.RecomUserData;
import com.renrilio.goskibase.callback.FollowClickCallback;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.FoundFriendsBindingBase;
import com.renrilio.minecomponent.adapter.FoundFriendAdapter;
import com.renrilio.minecomponent.viewmodel.FoundFriendsViewModel;
import com.renrilio.minecomponent.viewmodel.RecomUserItemViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/foundfriendsfragment")
public class FoundFriendsFragment extends GsSwipeRefreshFragment<FoundFriendsViewModel, FoundFriendsBindingBase> implements FollowClickCallback, BaseQuickAdapter.OnItemClickListener {

    /**
     * True from a pull-to-refresh request until its result arrives; while false, each result is
     * treated as a further page to append.
     */
    private boolean mRefresh = false;
    /**
     * The default applies when the screen is opened without a "type" argument.
     */
    @Autowired()
    public String type = "1";
    /**
     * Created in initRecycleViewAdapter; the observer and the click handlers use it, so that
     * method must have run before any result arrives.
     */
    FoundFriendAdapter mAdapter;

    /**
     * For Sina Weibo the text gets a trailing mention, while other platforms get the plain text;
     * title, icon, site and links are the same for every platform.
     */
    private void shareRecommendText(String platform) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(platform.equals(SinaWeibo.NAME) ? getString(R.string.common_recommend_word) + " @PeakTrail" : getString(R.string.common_recommend_word));
        sp.setShareType(4);
        sp.setTitle(getString(R.string.common_recommend_word));
        sp.setImageUrl(getString(R.string.common_icon_url));
        sp.setSite("PeakTrail");
        sp.setSiteUrl(getString(R.string.common_filter_auto));
        sp.setUrl(getString(R.string.common_app_site));
        sp.setTitleUrl(getString(R.string.common_app_site));
        // Despite the variable name, this is whichever platform name was passed in, Wechat or
        // SinaWeibo from the header buttons.
        Platform wechat = ShareSDK.getPlatform(platform);
        wechat.share(sp);
    }

    @Override
    public void bindViewModel() {
        binding.setFoundFriendsViewModel(viewModel);
    }

    @Override
    public void followClick(String friendUserId, boolean follow) {
        // Maps the follow flag to the tag code the view model expects: "1" when following, "2"
        // otherwise.
        viewModel.updateTag(friendUserId, follow ? "1" : "2");
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return R.layout.mine_fragment_found_friends;
    }

    @Override
    public void initData() {
        // Fills type from the fragment arguments, so it must run before initRecycleViewAdapter and
        // the first load read type.
        ARouter.getInstance().inject(this);
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        mAdapter = new FoundFriendAdapter(new ArrayList(), this);
        // Types "1" and "2" get a share handler that opens the tapped view's tag as a web page;
        // any other value, such as "3", opens the tapped user's detail page instead.
        if("1".equals(type) || "2".equals(type)) {
            mAdapter.setShareItemOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Views without a tag are ignored, so nothing is opened for them.
                    if(v.getTag() != null) {
                        String content = v.getTag().toString();
                        LinkRouter.getInstance().openWebView(content);
                    }
                }
            });
        } else {
            mAdapter.setOnItemClickListener(FoundFriendsFragment.this);
        }

        // The header is built for every type but attached only for type "1", so type "2" keeps the
        // share handling without the header.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mine_layout_found_friend_header, null);
        view.findViewById(R.id.recommend_wechat).setOnClickListener(v -> shareRecommendText(Wechat.NAME));
        view.findViewById(R.id.recommend_sina).setOnClickListener(v -> shareRecommendText(SinaWeibo.NAME));
        view.findViewById(R.id.recommend_contact).setOnClickListener(v -> ARouter.getInstance().build("/mine/addressbook").navigation());
        if("1".equals(type)) {
            mAdapter.addHeaderView(view);
        }
        return mAdapter;
    }

    private void initObserver() {
        viewModel.getRecommendedUsers().observe(this, new Observer<List<RecomUserData>>() {
            @Override
            public void onChanged(List<RecomUserData> recomUserData) {
                List<RecomUserItemViewModel> recomUserItemViewModelList = new ArrayList<>();
                // A null result is handled like an empty one, giving an empty item list.
                if(recomUserData != null) {
                    for(RecomUserData dataItem : recomUserData) {
                        RecomUserItemViewModel itemViewModel = new RecomUserItemViewModel(dataItem);
                        recomUserItemViewModelList.add(itemViewModel);
                    }
                }

                // After a refresh the list is replaced even when the result is empty, and the flag
                // is cleared so the following results count as pages again.
                if(mRefresh) {
                    mRefresh = false;
                    mAdapter.setNewData(recomUserItemViewModelList);
                    onRefreshComplete();
                } else {
                    // An empty or null page means there is no more data, so loadMoreEnd(true)
                    // stops further paging instead of appending nothing.
                    if (recomUserData == null || recomUserData.size() == 0) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        mAdapter.addData(recomUserItemViewModelList);
                    }
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The load starts before the observer is added; a LiveData observer still gets the latest
        // value once it becomes active, so an early result is not lost.
        viewModel.loadRecommendedUsers(type);
        initObserver();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding only RecomUserItemViewModel items, which is what
        // the observer puts in.
        RecomUserItemViewModel itemViewModel = (RecomUserItemViewModel) adapter.getItem(position);
        ARouter.getInstance().build("/mine/userdetailinfo").withString("uid", itemViewModel.getUid()).navigation();
    }

    /**
     * 页面下拉刷新回调
     */
    @Override
    public void requestDataRefresh() {
        // Marks the next result as a refresh so the observer replaces the list rather than
        // appending it.
        mRefresh = true;
        viewModel.loadRecommendedUsers(type);
    }
}
