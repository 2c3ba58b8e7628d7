/*
 * Ski-field search screen. Keyword changes from the host arrive through OnSearchWordChange, the
 * view model searches around the injected lat/lng, and the observer pushes the results into the
 * adapter. With an empty keyword the results are treated as search history and get a clear-history
 * footer that opens a confirm dialog. Any other keyword removes the footer and uses the normal
 * not-found empty view. Tapping a result records it at the front of a JSON history list in
 * preferences, then forwards it to the host activity when the host implements
 * FieldItemClickListener.
 */
package com.renrilio.trackscomponent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.QuickSearchTicketBinding;
import com.renrilio.trackscomponent.listeners.FieldItemClickListener;
import com.renrilio.trackscomponent.listeners.SearchWordListener;
import com.renrilio.trackscomponent.ui.adapter.QuickSearchAdapter;
import com.renrilio.trackscomponent.viewmodel.QuickSearchTicketViewModel;
import com.renrilio.trackscomponent.viewmodel.SkiFieldMessageViewModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tracks/quicksearchfragment")
public class SearchSkiFieldFragment extends GsSwipeRefreshFragment<QuickSearchTicketViewModel, QuickSearchTicketBinding> implements SearchWordListener, BaseQuickAdapter.OnItemClickListener {

    QuickSearchAdapter mQuickSearchAdapter;
    /**
     * Set in onAttach only when the host context implements FieldItemClickListener. Otherwise it
     * stays null and clicks are not forwarded.
     */
    FieldItemClickListener mClickListener;
    private boolean mRefresh = false;
    @Autowired
    double lat;
    @Autowired
    double lng;
    /**
     * Holds the last keyword searched. It starts empty, so the first results count as history, and
     * requestDataRefresh reuses it.
     */
    private String mKey = "";

    private void initObserver() {
        viewModel.getSearchResults().observe(this, list -> {
            mQuickSearchAdapter.setNewData(list);
            // The footer-count check keeps repeated empty-keyword results from stacking duplicate
            // footers. A blank View replaces the empty view, so an empty history shows nothing
            // instead of a not-found message.
            if (TextUtils.isEmpty(mKey) && mQuickSearchAdapter.getFooterLayoutCount() == 0) { //显示历史记录
                View historyView = LayoutInflater.from(getContext()).inflate(R.layout.tracks_layout_footer_quick_search, null);
                historyView.setOnClickListener(view -> {
                    SureCancelDialog sureCancelDialog = new SureCancelDialog(getContext());
                    sureCancelDialog.setTitleText(getString(R.string.tracks_clear_history_tips));
                    sureCancelDialog.setSureText(getString(R.string.common_ok));
                    sureCancelDialog.setCancelText(getString(R.string.common_cancle));
                    // The confirm dialog gets a SkiFieldDialogListener built from this fragment.
                    sureCancelDialog.setConfirmListener(new SkiFieldDialogListener(this));
                    sureCancelDialog.show();
                });
                mQuickSearchAdapter.addFooterView(historyView);
                mQuickSearchAdapter.setEmptyView(new View(getContext()));
            } else {
                mQuickSearchAdapter.removeAllFooterView();
                mQuickSearchAdapter.setEmptyView(getDefaultEmptyView());
            }
            // Ends the swipe-refresh indicator after every delivery, including the first search
            // and each refresh.
            onRefreshComplete();
        });
    }

    @Override
    public void OnSearchWordChange(String key) {
        this.mKey = key;
        viewModel.search(key);
    }

    @Override
    public int getEmptyTipsImgRes() {
        return R.mipmap.common_no_found_search_skifield;
    }

    @Override
    public int getEmptyTipsTextRes() {
        return R.string.common_no_search_ski_field;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.tracks_fragment_search_ski_field;
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        mQuickSearchAdapter = new QuickSearchAdapter(new ArrayList<>());
        mQuickSearchAdapter.setOnItemClickListener(this);
        return mQuickSearchAdapter;
    }

    @Override
    public void initData() {
        // Injection must run first. Otherwise lat and lng are still 0.0 when they are handed to
        // the view model.
        ARouter.getInstance().inject(SearchSkiFieldFragment.this);
        viewModel.setLongitude(lng);
        viewModel.setLatitude(lat);
        // The initial empty-keyword search loads the history view before the observer is attached.
        viewModel.search("");
        initObserver();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FieldItemClickListener) {
            mClickListener = (FieldItemClickListener) context;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SkiFieldMessageViewModel messageViewModel = (SkiFieldMessageViewModel) adapter.getItem(position);
        SkiFieldMessageBean messageBean = messageViewModel.getFieldMessage();
        // History is kept as a JSON list under the key "quick_search" in the "data_perferences"
        // preferences file. An empty or missing value starts an empty list.
        PreferenceHelper helper = new PreferenceHelper(getContext(), "data_perferences");
        String jsonResult = (String) helper.get("quick_search", "");
        List<SkiFieldMessageBean> skiFieldMessageBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonResult)) {
            skiFieldMessageBeans.addAll((List<SkiFieldMessageBean>) JsonUtils.fromJson(jsonResult, new TypeToken<List<SkiFieldMessageBean>>() {
            }.getType()));
        }
        boolean isSameRecord = false;
        for (SkiFieldMessageBean temp : skiFieldMessageBeans) {
            // A result whose id is already in the history is neither added again nor moved to the
            // front.
            if (temp.getId() == messageBean.getId()) {
                isSameRecord = true;
            }
        }
        if (!isSameRecord) {
            // With ten stored entries, subList(0, 9) keeps indices 0 to 8. Inserting the new entry
            // at index 0 then brings the list back to ten, newest first.
            if (skiFieldMessageBeans.size() >= 10) {
                skiFieldMessageBeans = skiFieldMessageBeans.subList(skiFieldMessageBeans.size() - 10, skiFieldMessageBeans.size() - 1);
            }
            skiFieldMessageBeans.add(0, messageBean);
            helper.put("quick_search", JsonUtils.toJson(skiFieldMessageBeans));
        }
        // The tapped field is passed on only when a FieldItemClickListener host was captured in
        // onAttach.
        if (null != messageBean) {
            if (null != mClickListener) {
                mClickListener.OnFieldItemClicked(messageBean);
            }
        }
    }

    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        mRefresh = true;
        // A refresh repeats the search for the current keyword, so results and the footer choice
        // stay consistent with it.
        viewModel.search(mKey);
    }
}
