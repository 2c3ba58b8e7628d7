/*
 * Runs the search page: a search bar, a list of past searches, a list of hot words, an optional
 * banner, and two result tabs hosted in a ViewPager. Each routed result fragment gets a type
 * argument. The page feeds the fragments by storing the keyword in the view model, exposed through
 * getSearchWord, and by posting a SearchKeyEvent on EventBus on every text change or submit.
 * History, hot words and ad data arrive through LiveData observers that rebuild their lists, and
 * initData registers those observers before it starts the loads.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.widget.tablayout.listener.OnTabSelectListener;
import com.renrilio.goskibase.basebean.ad.ADModel;
import com.renrilio.goskibase.basebean.events.SearchKeyEvent;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.unread.SearchWordProvider;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.AdCache;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.widget.recycleview.SpaceItemDecoration;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.goskibase.widget.share.FlowLayoutManager;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.adapter.SkiFieldAdapter;
import com.renrilio.sharecomponent.databinding.SearchContentBinding;
import com.renrilio.sharecomponent.viewmodel.SearchContentViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
    搜索页面
 */
@Route(path = "/share/searchactivity")
public class SearchContentActivity extends GsBaseActivity<SearchContentViewModel, SearchContentBinding> implements CommonSearchLayout.OnSearchListener , OnTabSelectListener, SearchWordProvider {

    /**
     * Filled by ARouter injection at the start of initData; null when the intent had no hint
     * extra.
     */
    @Autowired
    String hint;
    /**
     * Rebuilt from scratch on every history change, so it always reflects the last list the view
     * model emitted.
     */
    SkiFieldAdapter historyAndHotAdapter;
    SkiFieldAdapter hotKeyWordAdapter;
    List<SkiFieldMessageBean> skiFieldMessageBeansHistory;
    /**
     * Shared by the hot-word observer and the ad observer. Both append to it, and nothing in this
     * class removes entries.
     */
    List<SkiFieldMessageBean> skiFieldMessageBeansHot = new ArrayList<>();
    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_search_content;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        MobclickAgent.onEvent(this, "v3_search_page_view");

        // Tab order follows add order: search_shr results are page 0 and search_user page 1,
        // titled by position from share_search_title.
        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        Fragment shrFragment = (Fragment) ARouter.getInstance().build("/mine/searchresultfragment")
                .withString("type", "search_shr").navigation();
        Fragment userFragment = (Fragment) ARouter.getInstance().build("/mine/searchresultfragment")
                .withString("type", "search_user").navigation();
        tabAdapter.addFragment(shrFragment);
        tabAdapter.addFragment(userFragment);
        binding.viewPager.setAdapter(tabAdapter);
        binding.tabLayout.setViewPager(binding.viewPager, getResources().getStringArray(R.array.share_search_title));
        binding.tabLayout.setOnTabSelectListener(this);
        binding.searchLayout.setSearchBarOpListener(this);
        // This button's visibility is set by the history observer: hidden for an empty list, shown
        // otherwise.
        binding.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.clearHistory();
            }
        });
        // Observers are registered before loadAd and loadHotWords start. initAd reads only the
        // local ad cache, not the ad loaded by the view model.
        initObservabel();
        initAd();
        viewModel.loadAd();
        viewModel.loadHotWords();
        // A null or empty injected hint becomes an empty hint text.
        binding.searchLayout.setHintText(TextUtils.isEmpty(hint) ? "" : hint);
    }


    private void initAd(){
        // The view model's searching flag is set at the end whether or not an ad matched, so the
        // cached banner is set up at most once per view model instance.
        if (viewModel.searching) return;
        String now = DateUtils.getCurrentDateTime();
        List<ADModel> ads = AdCache.getInstance().loadAds();
        if (ads != null && ads.size() > 0 ){
            for (ADModel ad : ads) {
                // An ad counts only when both dates are set and the current time lies strictly
                // between them. They are compared as strings, so the dates must share the format
                // of DateUtils.getCurrentDateTime for the order to hold, and an ad starting
                // exactly now is skipped.
                if (!TextUtils.isEmpty(ad.getStartDate()) && !TextUtils.isEmpty(ad.getEndDate())
                        && now.compareTo(ad.getStartDate()) > 0
                        && now.compareTo(ad.getEndDate()) < 0){
                    // Only the ad with id 19 turns on the clear flag, sets the jump url and shows
                    // the banner image; other live ads are ignored.
                    if (ad.getId() == 19){
                        viewModel.clearVisible.set(true);
                        viewModel.setJumpUrl(ad.getUrl());
                        ViewGroup.LayoutParams layoutParams = binding.backImage.getLayoutParams();
                        // The height keeps a 330:90 ratio against the screen width less 40dp. For
                        // a 1080px-wide screen at density 3, 40dp is 120px, so the height is 960 /
                        // 330 * 90, about 261.8, cast down to 261px.
                        layoutParams.height = (int) ((CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 40)) / 330f * 90);
                        binding.backImage.setLayoutParams(layoutParams);
                        GlideUtils.loadImageWithRadius(this, ad.getIcon(), binding.backImage,CommonUtils.dp2px(this, 4));
                    }
                }
            }
        }
        viewModel.searching = true;
    }

    private void initObservabel(){
        viewModel.getHistoryWords().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> listHistory) {
                if (listHistory != null){
                    // The clear button follows the list: hidden when it is empty, shown otherwise.
                    binding.clearImage.setVisibility(listHistory.isEmpty() ? View.GONE : View.VISIBLE);
                    skiFieldMessageBeansHistory = new ArrayList<>();
                    for (String hotTopicBean : listHistory) {
                        SkiFieldMessageBean skiFieldMessageBean = new SkiFieldMessageBean();
                        skiFieldMessageBean.setSr_name(hotTopicBean);
                        skiFieldMessageBeansHistory.add(skiFieldMessageBean);
                    }
                    //历史记录，热门搜索采用同一个adapter
                    historyAndHotAdapter = new SkiFieldAdapter(skiFieldMessageBeansHistory, R.layout.share_item_search_hot_history);
                    historyAndHotAdapter.setOnItemClickListener(new SearchHistoryClickListener(SearchContentActivity.this));
                    // The decoration is added only once; otherwise every adapter rebuild would
                    // stack another 10dp of spacing on the list.
                    if (binding.contentList.getItemDecorationCount() == 0)
                        binding.contentList.addItemDecoration(new SpaceItemDecoration(CommonUtils.dp2px(SearchContentActivity.this, 10)));
                    // Each history change installs a new adapter and layout manager, so the list
                    // is rebuilt rather than updated in place.
                    binding.contentList.setLayoutManager(new FlowLayoutManager(SearchContentActivity.this, true));
                    binding.contentList.setAdapter(historyAndHotAdapter);
                }
            }
        });
        viewModel.getHotWords().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> listHot) {
                if (listHot != null){
                    // Every emission appends its words after what is already in the shared list,
                    // including entries from the ad observer. Nothing is cleared first, so a
                    // repeated emission shows its words twice.
                    for (String hotTopicBean : listHot) {
                        SkiFieldMessageBean skiFieldMessageBean = new SkiFieldMessageBean();
                        skiFieldMessageBean.setSr_name(hotTopicBean);
                        skiFieldMessageBeansHot.add(skiFieldMessageBean);
                    }
                    // The first emission creates the adapter over the shared list; later ones only
                    // notify it that the list has grown.
                    if (hotKeyWordAdapter == null){
                        //历史记录，热门搜索采用同一个adapter
                        hotKeyWordAdapter = new SkiFieldAdapter(skiFieldMessageBeansHot, R.layout.share_item_search_hot_history);
                        hotKeyWordAdapter.setOnItemClickListener(new SearchHotClickListener(SearchContentActivity.this));
                        if (binding.relatedList.getItemDecorationCount() == 0)
                            binding.relatedList.addItemDecoration(new SpaceItemDecoration(CommonUtils.dp2px(SearchContentActivity.this, 10)));
                        binding.relatedList.setLayoutManager(new FlowLayoutManager(SearchContentActivity.this, true));
                        binding.relatedList.setAdapter(hotKeyWordAdapter);

                    }else{
                        hotKeyWordAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        viewModel.getAdModel().observe(this, new Observer<ADModel>() {
            @Override
            public void onChanged(ADModel adModel) {
                if (adModel != null){
                    String titles = adModel.getTitle();
                    String urls = adModel.getUrl();
                    // Titles and urls are comma-separated lists paired by index. A title without a
                    // matching url searches as a plain keyword, and a null url counts as empty.
                    String[] title = titles.split(",");
                    String[] url = urls == null ? new String[0] : urls.split(",");

                    // Example: titles "a,,b" with urls "x,y,z" give a with area id x and b with
                    // area id z. The empty middle title is skipped, but its index still uses up y,
                    // so the pairs stay aligned.
                    for (int i=0;i<title.length;i++){
                        String tit = title[i];
                        if (!TextUtils.isEmpty(tit)){
                            SkiFieldMessageBean skiFieldMessageBean = new SkiFieldMessageBean();
                            skiFieldMessageBean.setSr_name(tit);
                            if (i < url.length) {
                                skiFieldMessageBean.setAreaid(url[i]);
                            }
                            // Items from the ad get id -1; items from the hot-word observer do not
                            // set an id.
                            skiFieldMessageBean.setId(-1);
                            skiFieldMessageBeansHot.add(skiFieldMessageBean);
                        }
                    }
                    //历史记录，热门搜索采用同一个adapter
                    hotKeyWordAdapter = new SkiFieldAdapter(skiFieldMessageBeansHot, R.layout.share_item_search_hot_history);
                    // This always builds a new adapter over the shared list with
                    // SearchHotItemClickHandler. Afterwards the hot-word observer only notifies
                    // this adapter, so the ad's click handler stays in place.
                    hotKeyWordAdapter.setOnItemClickListener(new SearchHotItemClickHandler(SearchContentActivity.this));
                    if (binding.relatedList.getItemDecorationCount() == 0)
                        binding.relatedList.addItemDecoration(new SpaceItemDecoration(CommonUtils.dp2px(SearchContentActivity.this, 10)));
                    binding.relatedList.setLayoutManager(new FlowLayoutManager(SearchContentActivity.this, true));
                    binding.relatedList.setAdapter(hotKeyWordAdapter);
                }
            }
        });
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Lets the result fragments read the current keyword from the view model.
     */
    @Override
    public String getSearchWord() {
        return viewModel.getKeyword();
    }

    @Override
    public void OnCancleClick() {
        finish();
    }

    /**
     * A submitted keyword is stored, added to history and broadcast as a SearchKeyEvent for the
     * result tabs.
     */
    @Override
    public void searchAction(String keyword) {
        MobclickAgent.onEvent(this, "v3_input_search_string");
        viewModel.setKeyword(keyword);
        viewModel.addHistory(keyword);
        EventBus.getDefault().post(new SearchKeyEvent(keyword));
    }

    /**
     * Each text change updates the keyword and broadcasts it like a submit, but does not add it to
     * history.
     */
    @Override
    public void OnTextChange(String text) {
        MobclickAgent.onEvent(this, "v3_input_search_string");
        viewModel.setKeyword(text);
        EventBus.getDefault().post(new SearchKeyEvent(text));
    }

    private TextView createTagView(String history, String url, boolean hot){
        TextView textView = new TextView(this);
        textView.setText(history);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = CommonUtils.dp2px(this, 15);
        params.rightMargin = CommonUtils.dp2px(this, 10);
        textView.setLayoutParams(params);
        textView.setTextColor(getResources().getColor(R.color.common_colorWhite));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setBackgroundResource(R.drawable.common_round_corner_translet10_15_bg);
        int my = CommonUtils.dp2px(this, 5);
        int mj = CommonUtils.dp2px(this, 12);
        textView.setPadding(mj, my, mj, my);
        if (hot) {
            Drawable drawable = getDrawable(R.mipmap.share_search_hot_flag);
            textView.setCompoundDrawablePadding(CommonUtils.dp2px(this, 5));
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        textView.setOnClickListener(view -> {
            MobclickAgent.onEvent(this, "v3_search_history_click");
            // A hot tag with a url that is neither empty nor the literal NULL opens it in a web
            // view. Anything else just fills the search box with the tag text.
            if (hot && !TextUtils.isEmpty(url) && !"NULL".equals(url)) {
                LinkRouter.getInstance().openWebView(url);
            } else {
                binding.searchLayout.setSearchText(history);
            }
        });
        return textView;
    }

    /**
     * 用于隐藏键盘
     */
    protected void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when there is no focused view or no input method service.
        if (getCurrentFocus() != null && imm != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The keyboard is hidden whenever the page leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyboard();
    }
}
