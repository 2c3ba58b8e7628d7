/*
 * Shows the users an account follows, filterable by name, under a header grid of the circle tags
 * it follows. On first visibility it turns off swipe refresh, asks FollowingViewModel for the
 * followed users and the followed tags, shows a skeleton and attaches observers. Each user-list
 * emission replaces the adapter data. Each tag emission rebuilds the header as rows of four cells,
 * showing two rows plus a more button that reveals the rest. Tapping a tag cell opens the circle
 * home route with that tag as a parcelable.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.viewmodel.FollowingViewModel;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.FollowingSearchBaseBinding;
import com.renrilio.minecomponent.listener.FollowingPeopleClickListener;
import com.renrilio.minecomponent.adapter.FollowingPeopleAdapter;

import java.util.ArrayList;

@Route(path = "/mine/fragmentfollowing")
public class FollowingFragment extends GsSwipeRefreshFragment<FollowingViewModel, FollowingSearchBaseBinding> implements CommonSearchLayout.OnSearchListener, FollowingPeopleClickListener {

    /**
     * Passed unchanged to both loads; ARouter.inject in initData fills it.
     */
    @Autowired(name = "uid")
    String mUid;

    FollowingPeopleAdapter mAdapter;

    RecyclerViewSkeletonScreen mViewSkeletonScreen;

    @Override
    public void OnCancleClick() {
        // Cancel clears the filter by passing an empty name.
        viewModel.filterByName("");
    }

    @Override
    public void OnTextChange(String key) {
        viewModel.filterByName(key);
    }

    @Override
    public void searchAction(String key) {

    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.mine_fragment_following;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getEmptyTipsTextRes() {
        return R.string.common_not_have_following;
    }

    @Override
    public int getEmptyTipsImgRes() {
        return R.mipmap.common_no_follow_default;
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        mAdapter = new FollowingPeopleAdapter(new ArrayList<>(), this);
        // Keeps the tag header visible together with the empty view when no followed users exist.
        mAdapter.setHeaderAndEmpty(true);
        return mAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the search bar after the base teardown.
        binding.searchLayout.release();
    }

    @Override
    public void onFollowingPeopleItemClickListener(UserDat userDat, boolean follow) {
        viewModel.tagUser(follow ? 1 : 2, userDat.getUserId());
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Swipe refresh is off, so a pull never reaches the empty requestDataRefresh.
        setRefreshLayoutEnabled(false);
        viewModel.loadFollowing(mUid);
        viewModel.loadFollowedTags(mUid);
        if (mRecycleView != null) {
            RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(mRecycleView);
            builder.adapter(mAdapter);
            builder.load(R.layout.layout_default_item_skeleton);
            builder.shimmer(false);
            builder.count(10);
            mViewSkeletonScreen = builder.show();
        }
        binding.searchLayout.setSearchBarOpListener(this);
        initObserver();
    }

    private void initObserver() {
        viewModel.getFollowingLiveData().observe(this, datList -> {
            // While the adapter is empty, the skeleton is hidden and the empty view installed;
            // every emission then replaces the whole list through setNewData.
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                if (mViewSkeletonScreen != null) {
                    mViewSkeletonScreen.hide();
                    mAdapter.setEmptyView(getDefaultEmptyView());
                }

            }
            mAdapter.setNewData(datList);
        });

        viewModel.getTagsLiveData().observe(this, itemHolders -> {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // A fresh header is inflated on every tag emission and passed to setHeaderView at the
            // end.
            View header_view = inflater.inflate(R.layout.mine_following_header, null, false);
            LinearLayout item_container = header_view.findViewById(R.id.layout_container);
            if (itemHolders != null && itemHolders.size() > 0) {

                // The row count is ceil(n/4); for example, n=10 gives 9/4+1 = 3 rows. has_more is
                // true only above 8 tags, which is exactly when a third row exists.
                int row = (itemHolders.size() - 1) / 4 + 1;
                boolean has_more = itemHolders.size() > 8;

                for (int i = 0; i < row; i++) {
                    LinearLayout tag_container = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.mine_item_following_zones, null, false);
                    for (int j = 0; j < 4; j++) {
                        // The last row can be partial, so the loop stops once the flat index i*4+j
                        // reaches the list size.
                        if (i * 4 + j >= itemHolders.size()) {
                            break;
                        }
                        GlideUtils.loadTransformedImage(getContext(), R.mipmap.common_default_user_avatar, itemHolders.get(i * 4 + j).getImg(), (ImageView) tag_container.getChildAt(j).findViewById(R.id.circle_img));
                        ((TextView) tag_container.getChildAt(j).findViewById(R.id.circle_name)).setText(CommonUtils.removePrefixSymbol(itemHolders.get(i * 4 + j).getShowName()));
                        tag_container.getChildAt(j).findViewById(R.id.has_news_flag).setVisibility(itemHolders.get(i * 4 + j).isHasNewShare() ? View.VISIBLE : View.GONE);
                        // Copying the tag into a local gives each cell's click its own tag to send
                        // to circlehome.
                        CircleTagDat zone = itemHolders.get(i * 4 + j);
                        tag_container.getChildAt(j).setOnClickListener(v -> {
                            ARouter.getInstance().build("/share/circlehome")
                                    .withParcelable("tagDat", zone)
                                    .navigation();
                        });
                    }

                    // With more than 8 tags, the second row's fourth cell is hidden and the more
                    // button takes its place, so 7 tags show. Tapping the button restores that
                    // cell, hides the button and shows every row from index 2 on.
                    if (has_more && i == 1) {
                        ViewStub more_stub = tag_container.findViewById(R.id.stub_zone_more);
                        View more_btn = more_stub.inflate();
                        more_btn.setOnClickListener(view -> {
                            tag_container.getChildAt(3).setVisibility(View.VISIBLE);
                            more_btn.setVisibility(View.GONE);
                            for (int it = 2; it < item_container.getChildCount(); it++) {
                                item_container.getChildAt(it).setVisibility(View.VISIBLE);
                            }
                        });
                        tag_container.getChildAt(3).setVisibility(View.GONE);
                    }

                    // Rows from the third onward start hidden and appear only through the more
                    // button.
                    if (i >= 2) {
                        tag_container.setVisibility(View.GONE);
                    }
                    item_container.addView(tag_container);
                }

                // Unused cells of the final row become INVISIBLE rather than GONE, so the
                // remaining cells keep their positions; for n=10, cells 2 and 3 of the third row
                // are hidden.
                if (itemHolders.size() % 4 != 0) {
                    for (int i = itemHolders.size() % 4; i < 4; i++) {
                        ((LinearLayout) item_container.getChildAt(row - 1)).getChildAt(i).setVisibility(View.INVISIBLE);
                    }
                }

            } else {
                // No tags: the header is still set, but its circle title and grid are hidden.
                header_view.findViewById(R.id.text_circle_title).setVisibility(View.GONE);
                item_container.setVisibility(View.GONE);
            }
            mAdapter.setHeaderView(header_view);
        });
    }

    @Override
    public void requestDataRefresh() {

    }

}
