/*
 * Ticket search page: a search bar, tags for previously searched keywords, and a routed result
 * fragment below them. Submitted keywords are kept in shared preferences as one string joined by
 * &, and are read back into tags when the page opens. Text changes go straight to the fragment,
 * which initData attaches and keeps as the SearchWordListener.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.SearchTicketBinding;
import com.renrilio.sharecomponent.listener.SearchWordListener;
import com.renrilio.sharecomponent.viewmodel.SearchTicketViewModel;

/*
    搜索门票搜索界面
 */
@Route(path = "/share/searchticket")
public class SearchTicketListActivity extends GsBaseActivity<SearchTicketViewModel, SearchTicketBinding> implements CommonSearchLayout.OnSearchListener {

    /**
     * Preference key in the user_perferences file under which the whole &-joined history is
     * stored.
     */
    private static final String HISTORY_TICKET_LIST = "history_ticket";
    SearchWordListener mOnSearchTicketListener;

    @Override
    public void OnCancleClick() {
        finish();
    }

    @Override
    public void searchAction(String keyword) {
        // An empty submit leaves the stored history untouched.
        if (!TextUtils.isEmpty(keyword)) {
            PreferenceHelper helper = new PreferenceHelper(this, "user_perferences");
            String ticket_history = (String) helper.get(HISTORY_TICKET_LIST, "");
            // With no history yet, the stored value is empty, so a first keyword such as ski is
            // written as &ski; initData skips the leading empty item when it builds tags. A
            // keyword already present as an item is not added again, so each entry appears once.
            String[] tickets = ticket_history.split("&");
            boolean contain = false;
            for (String item : tickets) {
                if (item.equals(keyword)) {
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                ticket_history += "&" + keyword;
            }
            // Only a submitted keyword is stored. The write happens even
            // when nothing new was added.
            helper.put(HISTORY_TICKET_LIST, ticket_history);
        }
    }

    @Override
    public void OnTextChange(String text) {
        // The view model's visible flag is true only while the search box is empty.
        viewModel.setVisible(TextUtils.isEmpty(text));
        // Forwards the text to the fragment attached in initData.
        mOnSearchTicketListener.OnSearchWordChange(text);
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_search_ticket_list;
    }

    @Override
    public void initData() {
        PreferenceHelper helper = new PreferenceHelper(this, "user_perferences");
        String ticket_history = (String) helper.get(HISTORY_TICKET_LIST, "");
        // Tags are built only here, so a keyword saved during this visit appears as a tag the next
        // time the page opens.
        if (!TextUtils.isEmpty(ticket_history)) {
            String[] tickets = ticket_history.split("&");
            for (String item : tickets) {
                if (!TextUtils.isEmpty(item))
                    binding.filterLayout.addView(createHistoryTag(item));
            }
        }
        binding.searchLayout.setSearchBarOpListener(this);


        Fragment fragment = (Fragment) ARouter.getInstance().build("/share/searchticketfragment").navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content_layout);
        // The fragment becomes the text listener only if it implements SearchWordListener.
        if (fragment instanceof SearchWordListener) {
            mOnSearchTicketListener = (SearchWordListener) fragment;
        }
    }

    private TextView createHistoryTag(String word) {
        TextView textView = new TextView(this);
        textView.setBackgroundResource(R.drawable.common_round_corner_grey_20_bg);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(getResources().getColor(R.color.common_colorGreyText));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = CommonUtils.dp2px(this, 10);
        params.topMargin = CommonUtils.dp2px(this, 15);
        textView.setLayoutParams(params);
        textView.setPadding(CommonUtils.dp2px(this, 10), CommonUtils.dp2px(this, 5), CommonUtils.dp2px(this, 10), CommonUtils.dp2px(this, 5));
        textView.setText(word);
        // Filling the search box fires OnTextChange, which forwards the word.
        textView.setOnClickListener(view -> binding.searchLayout.setSearchText(word));
        return textView;
    }

}
