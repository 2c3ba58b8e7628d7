/*
 * Lets the user search for a ski field and returns the choice to the caller. initData reads lat
 * and lng from the intent, routes them into a search fragment, and forwards every text change to
 * that fragment. The history list is shown in a flow layout while the search box is empty. A
 * history item returns its coordinates; a result from the fragment returns the whole
 * SkiFieldMessageBean.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.ad.ADModel;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.AdCache;
import com.renrilio.goskibase.widget.recycleview.SpaceItemDecoration;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.SearchSkiFieldActivityBinding;
import com.renrilio.trackscomponent.listeners.FieldItemClickListener;
import com.renrilio.trackscomponent.listeners.SearchWordListener;
import com.renrilio.trackscomponent.ui.adapter.FieldMessageAdapter;
import com.renrilio.trackscomponent.utils.FlowLayoutManager;
import com.renrilio.trackscomponent.viewmodel.QuickSearchTicketViewModel;

import java.util.List;

/**
 * 搜索雪场
 */
@Route(path = "/tracks/quicksearch")
public class SerachSkiFieldActivity extends
    GsBaseActivity<QuickSearchTicketViewModel, SearchSkiFieldActivityBinding>
    implements CommonSearchLayout.OnSearchBarOpListener, FieldItemClickListener {
    /**
     * Coordinates from the intent; each is 0 when the extra is absent.
     */
    double lat;
    double lng;
    FieldMessageAdapter hotSkiFieldAdapter;
    /**
     * Stays null if the routed fragment does not implement SearchWordListener, yet OnTextChange
     * calls it without a check, so that fragment must implement it.
     */
    SearchWordListener mSkiFieldListener;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_serach_ski_field;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initData() {
        binding.mSearchLayout.setSearchBarOpListener(this);
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        Fragment fragment = (Fragment) ARouter.getInstance()
            .build("/tracks/quicksearchfragment")
            .withDouble("lat", lat)
            .withDouble("lng", lng)
            .navigation();
        if (fragment instanceof SearchWordListener) {
            mSkiFieldListener = (SearchWordListener) fragment;
        }
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment,
            R.id.content_layout);

        // The load runs only while hasResults is false, so a view model that already holds results
        // is not loaded again.
        if (!viewModel.hasResults.get()) {
            viewModel.loadFocusTickets();
        }

        // Each emission replaces the adapter with one built over the new list and its own click
        // handler.
        viewModel.getHistory().observe(this, new Observer<List<SkiFieldMessageBean>>() {
            @Override public void onChanged(List<SkiFieldMessageBean> list) {

                hotSkiFieldAdapter = new FieldMessageAdapter(list, R.layout.tracks_item_search_hot);

                hotSkiFieldAdapter.setOnItemClickListener(new FieldMessageAdapter.OnItemClickListener() {
                    @Override public void onItemClick(int position) {
                        // History items return only the lat and lng extras, unlike
                        // OnFieldItemClicked, which returns the bean under "result".
                        SkiFieldMessageBean info = list.get(position);
                        Intent intent = new Intent();
                        intent.putExtra("lat", info.getLat());
                        intent.putExtra("lng", info.getLng());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

                binding.mRecyclerView.addItemDecoration(
                    new SpaceItemDecoration(
                        CommonUtils.dp2px(SerachSkiFieldActivity.this,5))
                );
                binding.mRecyclerView.setLayoutManager(
                    new FlowLayoutManager(SerachSkiFieldActivity.this, true));
                binding.mRecyclerView.setAdapter(hotSkiFieldAdapter);
            }
        });

        initAd();
    }

    private void initAd() {
        // The view model flag stops the ad state from being set again after the activity is
        // recreated. The ad view itself is set up every time.
        String today = DateUtils.getCurrentDateTime();
        List<ADModel> ads = AdCache.getInstance().loadAds();
        if (ads != null && ads.size() > 0) {
            for (ADModel adModel : ads) {
                // Dates are compared as strings and both bounds are excluded, so an ad is shown
                // only strictly after its start and strictly before its end.
                if (today.compareTo(adModel.getStartDate()) > 0
                    && today.compareTo(adModel.getEndDate()) < 0) {
                    if (adModel.getId() == 19) {
                        if (!viewModel.searchActive) {
                            viewModel.showNoResult.set(true);
                            viewModel.setKeyword(adModel.getUrl());
                        }

                        ViewGroup.LayoutParams params = binding.mCloseIcon.getLayoutParams();
                        // The height is (screen width − 40dp) / 330 × 90. For example, a 1080 px
                        // screen at density 3 gives (1080 − 120) / 330 × 90 ≈ 261.8, truncated to
                        // 261 px.
                        params.height = (int) ((CommonUtils.getScreenWidth(this)-CommonUtils.dp2px(this,40))/330f *90f);
                        binding.mCloseIcon.setLayoutParams(params);
                        GlideUtils.loadImageWithRadius(this, adModel.getIcon(), binding.mCloseIcon,
                            CommonUtils.dp2px(this,4));
                    }
                }
            }
        }
        // Set after the loop whether or not an ad matched.
        viewModel.searchActive = true;
    }


    @Override public void searchAction(String keyword) {
    }

    @Override public void OnTextChange(String searchWord) {
        // An empty word shows the history, the image and the empty text; any text hides them and
        // leaves the results to the fragment.
        viewModel.setHasHistory(TextUtils.isEmpty(searchWord));
        binding.mCloseIcon.setVisibility(TextUtils.isEmpty(searchWord)?View.VISIBLE:View.GONE);
        binding.mEmptyText.setVisibility(TextUtils.isEmpty(searchWord)?View.VISIBLE:View.GONE);
        binding.mRecyclerView.setVisibility(TextUtils.isEmpty(searchWord)?View.VISIBLE:View.GONE);
        mSkiFieldListener.OnSearchWordChange(searchWord);
    }

    @Override public void OnCancleClick() {
        // Cancelling finishes with no result set.
        finish();
    }

    @Override public void OnFieldItemClicked(SkiFieldMessageBean feildBean) {
        // The keyboard is hidden before the bean is returned and the activity finishes.
        hideInput();
        Intent intent = new Intent();
        intent.putExtra("result",feildBean);
        setResult(RESULT_OK,intent);
        finish();
    }
}
