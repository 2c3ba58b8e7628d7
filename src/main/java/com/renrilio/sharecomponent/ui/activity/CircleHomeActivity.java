/*
 * Shows the home screen of one circle tag. initData first injects the route extras, then settles
 * on a CircleTagDat, asks the view model to load its details and registers the LiveData observers.
 * When the tag config arrives, the tabs are built from the tag's type and the weather block and
 * the new-activity dot are shown. Tab switches and the filter popup share one filter index and
 * pass order rules to fragments that implement OrderFilterListener. The score header and the
 * top-share header are added once to fragments that implement HeaderListener. EventBus upload
 * events set mIsUploading, which decides whether the publish click opens the publish route or a
 * wait dialog. initData registers with EventBus and onDestroy unregisters.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.widget.tablayout.listener.OnTabSelectListener;
import com.renrilio.goskibase.basebean.circle.CircleRankData;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.events.FileUploadEvent;
import com.renrilio.goskibase.basebean.ratingbar.CircleSkiAreaComment;
import com.renrilio.goskibase.basebean.ratingbar.RatingBarData;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.weather.WeatherDataSet;
import com.renrilio.goskibase.unread.UploadController;
import com.renrilio.goskibase.callback.FilterClickCallback;
import com.renrilio.goskibase.services.MediaUploadService;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.utils.FollowStatus;
import com.renrilio.goskibase.widget.dialog.CommonSureDialog;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.goskibase.widget.share.ShareFilterPopupView;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.CircleHomeBinding;
import com.renrilio.sharecomponent.adapter.TopPostAdapter;
import com.renrilio.sharecomponent.listener.CareChangeListener;
import com.renrilio.sharecomponent.listener.HeaderListener;
import com.renrilio.sharecomponent.listener.OrderFilterListener;
import com.renrilio.sharecomponent.model.CircleOrderData;
import com.renrilio.sharecomponent.model.CircleTabDataBuilder;
import com.renrilio.sharecomponent.viewmodel.CircleHomeViewModel;
import com.renrilio.sharecomponent.viewmodel.ShareSummaryViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/share/circlehome")
public class CircleHomeActivity extends GsBaseActivity<CircleHomeViewModel, CircleHomeBinding>
        implements
        OnTabSelectListener,
        FilterClickCallback,
        CareChangeListener,
        UploadController {

    /**
     * initTabView replaces this with a fresh adapter each time it runs. No fragments are added to
     * this first instance.
     */
    TabFragmentAdapter mFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
    /**
     * This stays null until initTabView runs. onTabSelect and showFilterSelected return early
     * while it is null.
     */
    CircleTabDataBuilder mTabBuilder;
    /**
     * This is filled by ARouter injection. When true, the tag-config observer collapses the app
     * bar and initTabView selects the tab at index 4 instead of index 0.
     */
    @Autowired
    public boolean showTickets;
    /**
     * This is injected from the intent. initData may build it from tag, and the tag-config
     * observer replaces it with the loaded data.
     */
    @Autowired
    public CircleTagDat tagDat;
    @Autowired
    public String tag;
    /**
     * This holds the last filter popup shown, so onFilterClick can dismiss it once a different
     * filter is chosen.
     */
    private BasePopupView mPopupView;

    /**
     * onEvent sets this to true for status 2 or 4 and to false for status 3 or -1. While it is
     * true, the publish click shows a wait dialog instead of navigating.
     */
    private boolean mIsUploading = false;
    /**
     * This is a single index shared by all tabs. If position 1 is picked on tab 0 and the user
     * then switches to a tab with filters, onTabSelect applies position 1 to that tab too.
     */
    private int mCurrentFilterPosition = 0;
    private TopPostAdapter mShareAdapter;

    /**
     * Builds the ski-field score header from tagDat's comment, or returns null when either is
     * missing. It shows the overall score and two table rows: infrastructure with snow, and
     * service with teaching. A cell is added only when its rating bar is non-null. It then sizes
     * up to four level bars by their ratio scores.
     */
    private View addSkiFieldHeadView() {
        if (tagDat == null) {
            return null;
        }
        CircleSkiAreaComment comment = tagDat.getComment();
        if (comment == null) {
            return null;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.share_layout_ski_field_header, null);
        TextView score = view.findViewById(R.id.ski_field_score);
        score.setText(CommonUtils.formatDecimalOneDigit(comment.getScore()));

        TableLayout scoreTabel = view.findViewById(R.id.score_item_table);

        TableRow row1 = new TableRow(this);
        row1.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

        RatingBarData bar = comment.getInfrastructure();
        if (bar != null) {
            row1.addView(createScoreTextView(bar.getName(), CommonUtils.formatDecimalOneDigit(comment.getInfrastructureAvgScore())));
        }
        bar = comment.getSnow();
        if (bar != null) {
            row1.addView(createScoreTextView(bar.getName(), CommonUtils.formatDecimalOneDigit(comment.getSnowAvgScore())));
        }

        scoreTabel.addView(row1);

        TableRow row2 = new TableRow(this);
        TableLayout.LayoutParams param2 = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
        param2.topMargin = CommonUtils.dp2px(this, 15);
        row2.setLayoutParams(param2);
        bar = comment.getService();
        if (bar != null) {
            row2.addView(createScoreTextView(bar.getName(), CommonUtils.formatDecimalOneDigit(comment.getServiceAvgScore())));
        }
        bar = comment.getTeaching();
        if (bar != null) {
            row2.addView(createScoreTextView(bar.getName(), CommonUtils.formatDecimalOneDigit(comment.getTeachingAvgScore())));
        }

        scoreTabel.addView(row2);

        LinearLayout scoreBarLayout = view.findViewById(R.id.score_layout);
        // The check for exactly four children guards the getChildAt(0..3) calls below. With any
        // other layout, the bars keep their XML sizes and labels.
        if (scoreBarLayout.getChildCount() == 4) {
            LinearLayout.LayoutParams children1Param = null;
            LinearLayout.LayoutParams children2Param = null;
            LinearLayout.LayoutParams children3Param = null;
            LinearLayout.LayoutParams children4Param = null;
            if (comment.getMatchLv0() != null) {
                // Each bar gets width 0 and a weight equal to its ratio, so the bars share the row
                // in proportion. For example, ratios 0.5 and 0.25 make the first bar twice as wide
                // as the second.
                children1Param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                children1Param.weight = comment.getRatioLv0Score();
                children1Param.rightMargin = CommonUtils.dp2px(this, 3);
                scoreBarLayout.getChildAt(0).setLayoutParams(children1Param);
                TextView scoreBar = view.findViewById(R.id.score1);
                scoreBar.setText(comment.getMatchLv0().getName());
            }

            if (comment.getMatchLv1() != null) {
                children2Param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                children2Param.weight = comment.getRatioLv1Score();
                children2Param.rightMargin = CommonUtils.dp2px(this, 3);
                scoreBarLayout.getChildAt(1).setLayoutParams(children2Param);
                TextView scoreBar = view.findViewById(R.id.score2);
                scoreBar.setText(comment.getMatchLv1().getName());
            }

            if (comment.getMatchLv2() != null) {
                children3Param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                children3Param.weight = comment.getRatioLv2Score();
                children3Param.rightMargin = CommonUtils.dp2px(this, 3);
                scoreBarLayout.getChildAt(2).setLayoutParams(children3Param);
                TextView scoreBar = view.findViewById(R.id.score3);
                scoreBar.setText(comment.getMatchLv2().getName());
            }

            if (comment.getMatchLv3() != null) {
                children4Param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                children4Param.weight = comment.getRatioLv3Score();
                children4Param.rightMargin = CommonUtils.dp2px(this, 3);
                scoreBarLayout.getChildAt(3).setLayoutParams(children4Param);
                TextView scoreBar = view.findViewById(R.id.score4);
                scoreBar.setText(comment.getMatchLv3().getName());
            }
        }

        return view;
    }

    /**
     * Builds one table cell from the formatted score string. The characters from index
     * name.length() to the end are coloured black, and the first name.length() characters keep the
     * inactive colour set on the view. For example, with name "Snow" the first 4 characters stay
     * in the inactive colour.
     */
    private TextView createScoreTextView(String name, String num) {
        TextView textView = new TextView(this);
        TableRow.LayoutParams param = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        param.rightMargin = CommonUtils.dp2px(this, 15);
        textView.setLayoutParams(param);
        String content = getString(R.string.share_ski_field_socre_info, name, num);
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_color_black)), name.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        textView.setTextColor(getResources().getColor(R.color.common_color_inact));
        textView.setText(spannableString);
        return textView;
    }

    /**
     * Creates the top-post list and assigns mShareAdapter, which setShareDataList writes into.
     * Tapping a row opens the common webview route with the row's share URL, and only when that
     * URL is non-empty.
     */
    private View createShareList(List<ShareDat> dat) {
        RecyclerView recyclerView = new RecyclerView(this);
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.topMargin = CommonUtils.dp2px(this, 10);
        params.bottomMargin = CommonUtils.dp2px(this, 20);
        recyclerView.setLayoutParams(params);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mShareAdapter = new TopPostAdapter(new ArrayList<>());
        recyclerView.setAdapter(mShareAdapter);

        mShareAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            ShareSummaryViewModel viewModel = (ShareSummaryViewModel) baseQuickAdapter.getItem(position);
            if (!TextUtils.isEmpty(viewModel.getShrUrl())) {
                ARouter.getInstance().build("/common/webview").withString("url", viewModel.getShrUrl())
                        .navigation();
            }
        });

        // This call must come after mShareAdapter is assigned above, because setShareDataList
        // fills that adapter.
        setShareDataList(dat);

        return recyclerView;
    }

    /**
     * This method needs mShareAdapter, which only createShareList assigns. A null or empty list
     * leaves the adapter unchanged. At most the first three shares are shown; for example, 5
     * shares give 3 rows.
     */
    public void setShareDataList(List<ShareDat> shares) {
        if (shares == null || shares.size() == 0) {
            return;
        }
        List<ShareSummaryViewModel> list = new ArrayList<>();

        List<ShareDat> subList = shares;
        if (shares != null && shares.size() > 3) {
            subList = shares.subList(0, 3);
        }

        for (ShareDat dat : subList) {
            list.add(new ShareSummaryViewModel(dat));
        }

        mShareAdapter.setNewData(list);
    }

    /**
     * Adds the ski-field score header to the page at this position, only when that tab's order
     * type is 5 and its fragment implements HeaderListener. onTabSelect calls this on every
     * switch, so the zero-header check keeps the header from being added twice.
     */
    private void createSkiFieldScoreView(int position) {
        Fragment fragment = mFragmentAdapter.getFragment(position);
        if (mTabBuilder.getOrderData(position).getType() == 5) {
            if (fragment instanceof HeaderListener) {
                HeaderListener headerListener = (HeaderListener) fragment;
                if (headerListener.getHeaderCount() == 0) {
                    View view = addSkiFieldHeadView();
                    // When there is no comment data, the page is left without a header, and a
                    // later tab switch will try again.
                    if (view == null)
                        return;
                    headerListener.addHeaderView(view);
                }
            }
        }
    }

    /**
     * Adds the top-share list as a header to the first page, only when that page's order type is
     * 1, its fragment implements HeaderListener and it has no header yet. A null or empty list
     * adds nothing.
     */
    private void createTopShareList(List<ShareDat> shares) {
        if (shares == null || shares.size() == 0) {
            return;
        }
        Fragment fragment = mFragmentAdapter.getFragment(0);
        if (mTabBuilder.getOrderData(0).getType() == 1) {
            if (fragment instanceof HeaderListener) {
                HeaderListener headerListener = (HeaderListener) fragment;
                if (headerListener.getHeaderCount() == 0) {
                    View view = createShareList(shares);
                    if (view == null)
                        return;
                    headerListener.addHeaderView(view);
                }
            }
        }
    }


    /**
     * This is registered only from initData, after tagDat is known to be non-null, so the
     * follow-result observer can read tagDat directly.
     */
    private void initObserver() {
        viewModel.getTagCfgLive().observe(this, circleTagDat -> {
            if (circleTagDat != null) {
                // The app bar is expanded unless showTickets is set. Every emission also rebuilds
                // the tabs through initTabView.
                binding.appBar.setExpanded(!showTickets, true);
                tagDat = circleTagDat;
                binding.headerView.setCircleTagDat(circleTagDat);
                initTabView(circleTagDat.getType(), circleTagDat.getTag());
                if (circleTagDat.getExtData() != null) {
                    initWeatherData(circleTagDat.getExtData().getWeatherData());
                    // The new-activity check runs only when the extra data carries a non-empty
                    // update date.
                    if (!TextUtils.isEmpty(circleTagDat.getExtData().getActUpdate()))
                        showHasNewActivity(circleTagDat.getTag(), circleTagDat.getExtData().getActUpdate());
                }
            }
        });

        viewModel.getSpeedUserClick().observe(this, showFilter -> {
            if (showFilter) {
                showFilterSelected(binding.tabLayout.getCurrentTab());
            }
        });

        viewModel.getFollowResult().observe(this, aBoolean -> {
            // On a successful follow request, the local follow status is flipped and the tag is
            // pushed back to the view model. The request itself is sent from onCareChange.
            if (aBoolean) {
                if (tagDat.hasFollowed()) {
                    tagDat.setFollowStatus(FollowStatus.STATUS_UNFOLLOWED);
                } else {
                    tagDat.setFollowStatus(FollowStatus.STATUS_FOLLOWED);
                }
                viewModel.setCircleTag(tagDat);
            }
        });

        viewModel.getFansLive().observe(this, fansSet -> {
            if (fansSet != null) {
                binding.headerView.setFansList(fansSet.getFansData());
            }
        });

        viewModel.getRankLive().observe(this, rankSet -> {
            if (rankSet.getSpeedUser() != null) {
                CircleRankData data = rankSet.getSpeedUser();
                binding.headerView.setRankUsers(data.getSpeeduser(), data.getUrl());
            }
        });

        // Every emission is passed on, but createTopShareList adds the list only while the first
        // page has no header.
        viewModel.getTopShareLive().observe(this, shareTopSet -> {
            createTopShareList(shareTopSet.getTopShares());
        });

        viewModel.getTopUserClick().observe(this, aVoid -> {
            // During an upload, a dialog is shown whose confirm action is MainTabRedirectListener.
            // Otherwise the publish route is opened with the current tagDat.
            if (mIsUploading) {
                CommonSureDialog dialog = new CommonSureDialog(this);
                dialog.setTitleText(getResources().getString(R.string.common_wait_amoment));
                dialog.setSureText(getResources().getString(R.string.common_check_unpublish_content));
                dialog.setConfirmListener(new MainTabRedirectListener(this));
                dialog.show();
            } else {
                ARouter.getInstance().build("/media/choicepublish").withParcelable("tagDat", tagDat)
                        .navigation();
            }
        });
    }

    /**
     * An empty type builds nothing. Type "3" gives five tabs with order types 1, 2, 5, 3, 4; type
     * "4" gives 1, 2, 3; any other type gives 1, 2. A new adapter and builder are created each
     * call.
     */
    private void initTabView(String type, String tag) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        mFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        mTabBuilder = new CircleTabDataBuilder(this, tag);
        switch (type) {
            case "3":
                mTabBuilder.setType(1, 2, 5, 3, 4);
                break;
            case "4":
                mTabBuilder.setType(1, 2, 3);
                break;
            default:
                mTabBuilder.setType(1, 2);
                break;

        }

        mTabBuilder.build();
        List<Fragment> fs = mTabBuilder.getContentFragments();
        if (fs != null) {
            for (Fragment f : fs) {
                mFragmentAdapter.addFragment(f);
            }
            // The offscreen limit is set to the page count, so every tab page stays in memory. For
            // example, 5 tabs give a limit of 5.
            binding.viewPager.setOffscreenPageLimit(mFragmentAdapter.getCount());
            binding.viewPager.setAdapter(mFragmentAdapter);
        }
        binding.tabLayout.setViewPager(binding.viewPager, mTabBuilder.getTabTitles());
        // onTabSelect(0) is called by hand, before the listener is set, so the first tab's filter
        // bar and header are prepared.
        onTabSelect(0);
        binding.tabLayout.setOnTabSelectListener(this);

        binding.tabLayout.setCurrentTab(showTickets ? 4 : 0);
    }

    /**
     * Only the first weather entry is shown. A null or empty list hides the weather block. A null
     * first entry leaves the block visible with whatever it showed before.
     */
    private void initWeatherData(List<WeatherDataSet> list) {
        if (list != null && list.size() > 0) {
            binding.rootLayout.setVisibility(View.VISIBLE);
            WeatherDataSet weather = list.get(0);
            if (weather != null) {
                binding.coverImage.setImageResource(weather.getGsWeatherImgRes());
                binding.hintView.setText(weather.getCurTemture());
                binding.countView.setText(weather.getCurPhenomenon());
            }

        } else {
            binding.rootLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void bindViewModel() {
        binding.setModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_circle_home;
    }

    /**
     * ARouter injection must run first, because the fields read below come from it. Registering
     * with EventBus before the early return keeps it paired with the unregister call in onDestroy.
     */
    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);

        MobclickAgent.onEvent(this, "v3_snowfield_page_view");

        // With only a tag string, a minimal CircleTagDat is built. Its second constructor argument
        // is the tag passed through CommonUtils.removePrefixSymbol, and the raw tag is stored with
        // setTag.
        if (tagDat == null && !TextUtils.isEmpty(tag)) {
            tagDat = new CircleTagDat("", CommonUtils.removePrefixSymbol(tag), "");
            tagDat.setTag(tag);
        }

        // With no tag data at all, the screen stays empty: nothing is loaded and no observers are
        // registered.
        if (tagDat == null) {
            return;
        }

        viewModel.setCircleTag(tagDat);
        viewModel.loadTagDetail(tagDat.getTag());
        binding.headerView.setCareChangeListener(this);
        binding.uploadProgress.setUploadOpListener(this);

        initObserver();
    }

    /**
     * 筛选回调
     */
    @Override
    public void onFilterClick(int position) {

        // position indexes the current tab's filter strings. Picking the position that is already
        // active does nothing here, not even dismissing the popup, though the shared index is
        // still stored below.
        int tab = binding.tabLayout.getCurrentTab();
        CircleOrderData data = mTabBuilder.getOrderData(tab);
        if (position != mCurrentFilterPosition) {
            data.setSelectedPosition(position);
            binding.titleView.setText(data.getFilterStrings()[position]);
            if (mPopupView != null) {
                mPopupView.dismiss();
            }

            //通知fragment切换排序方式
            OrderFilterListener listener = null;
            Fragment f = mFragmentAdapter.getFragment(tab);
            // The fragment is told about the new "order_by" rule only when the tab has at least
            // one order rule and the fragment implements OrderFilterListener.
            if (data.getOrderRulers() != null && data.getOrderRulers().length > 0 && f instanceof OrderFilterListener) {
                listener = (OrderFilterListener) f;

                listener.onOrderFilterChanger(true, "order_by", data.getCurrentRuler());
            }
        }

        mCurrentFilterPosition = position;
    }

    /**
     * tab切换
     */
    @Override
    public void onTabSelect(int position) {
        // The method returns early before the tabs are built or when the builder has no order data
        // for this index.
        if (mTabBuilder == null || mTabBuilder.getOrderData(position) == null) {
            return;
        }

        if(position==3){
            // Tab 3 is where showHasNewActivity puts its dot, so opening that tab clears it.
            binding.tabLayout.hideMsg(3);
        }

        CircleOrderData data = mTabBuilder.getOrderData(position);
        if (data.getFilterStrings() == null) {
            //不显示筛选条件
            binding.titleView.setVisibility(View.GONE);
            binding.fab.hide();

        } else {
            // The shared filter index is reused on the new tab. The fragment is told to reorder
            // only when the tab's own stored position differs from that index.
            String filterText = data.getFilterStrings()[mCurrentFilterPosition];
            binding.titleView.setVisibility(View.VISIBLE);
            binding.titleView.setText(filterText);
            binding.fab.show();

            if (data.getSelectedPosition() != mCurrentFilterPosition) {
                data.setSelectedPosition(mCurrentFilterPosition);
                //通知fragment切换排序方式
                OrderFilterListener listener = null;
                Fragment f = mFragmentAdapter.getFragment(position);
                if (data.getOrderRulers() != null && data.getOrderRulers().length > 0 && f instanceof OrderFilterListener) {
                    listener = (OrderFilterListener) f;
                    listener.onOrderFilterChanger(true, "order_by", data.getCurrentRuler());
                }
            }
        }

        createSkiFieldScoreView(position);


    }

    @Override
    public void onTabReselect(int position) {

    }

    /*
    显示筛选窗口
     */
    private void showFilterSelected(int curTabIndex) {
        if (mTabBuilder == null) {
            return;
        }
        CircleOrderData data = mTabBuilder.getOrderData(curTabIndex);

        ShareFilterPopupView filterPopupView = new ShareFilterPopupView(this, data.getFilterStrings(), new int[]{R.mipmap.common_circle_time, R.mipmap.common_circle_reply},
                new int[]{R.mipmap.common_circle_time_press, R.mipmap.common_circle_reply_press});
        filterPopupView.setCurrentSelected(mCurrentFilterPosition);
        filterPopupView.setSelectedListener(this);
        XPopup.Builder xPopup = new XPopup.Builder(this);
        xPopup.atView(binding.titleView);
        xPopup.hasShadowBg(true);
        xPopup.dismissOnBackPressed(true);
        xPopup.offsetX(CommonUtils.dp2px(this, 10));
        xPopup.offsetY(CommonUtils.dp2px(this, 17));
        xPopup.dismissOnTouchOutside(false);
        xPopup.asCustom(filterPopupView);
        filterPopupView.show();

        mPopupView = filterPopupView;
    }

    /**
     * 显示最新的圈子活动
     */
    private void showHasNewActivity(String tag, String date) {
        PreferenceHelper helper = new PreferenceHelper(this, "data_perferences");
        String oldDate = (String) helper.get(tag + "_date", "");
        if (TextUtils.isEmpty(oldDate)) {
            binding.tabLayout.showDot(3);
            helper.put(tag + "_date", date);
        } else {
            Date newerDate = DateUtils.parseDateTime(date);
            Date oldDateDate = DateUtils.parseDateTime(oldDate);
            long p = newerDate.getTime() - oldDateDate.getTime();
            if (p > 0) {
                binding.tabLayout.showDot(3);
                helper.put(tag + "_date", date);
            } else {
                binding.tabLayout.hideMsg(3);
            }
        }
    }

    /**
     * 关注的变化事件
     */
    @Override
    public void onCareChange(CircleTagDat tagData) {
        viewModel.followTag(tagData.hasFollowed() ? FollowStatus.ACTION_UNFOLLOW : FollowStatus.ACTION_FOLLOW,
                tagData.getTag());
    }

    @Override
    protected void onDestroy() {
        // When binding is null, the page-fragment cleanup is skipped, but the activity still
        // finishes through super.onDestroy.
        EventBus.getDefault().unregister(this);
        if (binding == null) {
            super.onDestroy();
            return;
        }
        PagerAdapter adapter = binding.viewPager.getAdapter();
        if (adapter != null) {
            TabFragmentAdapter tabAdapter = (TabFragmentAdapter) adapter;
            tabAdapter.removeFragments(binding.viewPager, getSupportFragmentManager());
        }
        super.onDestroy();
    }

    @Override
    public void cancleUploadFile(String filesId) {
        MediaUploadService.startUpload(this, 2,
                filesId);
    }

    @Override
    public void retryUploadFile(String filesId) {
        MediaUploadService.startUpload(this, 3, filesId);
    }

    /**
     * This runs on the main thread. Only file ids beginning with "media_" are handled. Status 3
     * shows the upload-success alert and status -1 shows the upload-fail toast; both clear
     * mIsUploading. Status 2 passes on the progress and status 4 passes 0; both set mIsUploading.
     * Any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileUploadEvent event) {
        if (!event.getFilesId().startsWith("media_")) {
            return;
        }
        switch (event.getStatus()) {
            case 3:
                ToastHelper.showAlert(this, getString(R.string.common_upload_success));
                mIsUploading = false;
                binding.uploadProgress.updateState(event.getFilesId(), event.getStatus(), 0);
                break;
            case -1:
                ToastHelper.showToast(this, getString(R.string.common_upload_fail));
                mIsUploading = false;
                binding.uploadProgress.updateState(event.getFilesId(), event.getStatus(), 0);
                break;
            case 2:
                int progress = event.getProgress();
                mIsUploading = true;
                binding.uploadProgress.updateState(event.getFilesId(), event.getStatus(), progress);
                break;
            case 4:
                mIsUploading = true;
                binding.uploadProgress.updateState(event.getFilesId(), event.getStatus(), 0);
                break;
            default:
                break;
        }
    }

}
