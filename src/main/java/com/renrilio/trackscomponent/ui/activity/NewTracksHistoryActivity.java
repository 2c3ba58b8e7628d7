/*
 * Shows the user's ski statistics on four pager pages: today, one month, one whole year, and all
 * time. initData registers observers and then asks the view model to load the ski seasons. The
 * dataLoaded observer picks the error, empty or content state, and in the content state it builds
 * the four statistics fragments through ARouter and the matching tabs. Clicking the month or year
 * tab while it is already showing opens a popup list. A choice there updates the view model and
 * posts the new year and month to shared LiveDataCache entries. Each emission of yearMonthLiveData
 * opens the share template page with the current selections.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.s.NetworkStateUtils;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksStasticActivityBinding;
import com.renrilio.trackscomponent.model.TracksYearAndMonth;
import com.renrilio.trackscomponent.ui.fragment.ShowUserDataStaticsFragment;
import com.renrilio.trackscomponent.utils.FriendInfo;
import com.renrilio.trackscomponent.utils.LiveDataCache;
import com.renrilio.trackscomponent.viewmodel.TracksStasticActivityViewModel;
import com.renrilio.trackscomponent.viewmodel.TracksStasticFragmentViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;

/*
* 雪迹统计
* */
@Route(path = "/tracks/showstatcisactivity")
public class NewTracksHistoryActivity
    extends GsBaseActivity<TracksStasticActivityViewModel, TracksStasticActivityBinding> {
    /**
     * Holds the pages in the order today, month, year, all, so a tab index is a page index. It is
     * null until the first load succeeds with years, and the share observer depends on it through
     * getFragment(viewModel.getSelectedIndex()).
     */
    TabFragmentAdapter mFragmentAdapter;
    /**
     * Rebuilt on every click on the current month tab, so its list always comes from the current
     * getSelectedMonthShows().
     */
    private BasePopupView mMonthPopupView;
    /**
     * Built on the first click on the current year tab and reused after that, so its list stays
     * the year list it was built with.
     */
    private BasePopupView mYearPopupView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_show_tracks_history;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initData() {
        initObserver();
        // After the load starts, the shared loading and error layouts get white tip text and a
        // transparent background.
        viewModel.loadSkiSeasons();

        ((TextView) binding.loadingLayout.findViewById(R.id.tv_loading_tips))
            .setTextColor(getResources().getColor(R.color.white));
        ((LinearLayout) binding.errorLayout)
            .setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((TextView) binding.errorLayout.findViewById(R.id.tv_error_tips))
            .setTextColor(getResources().getColor(R.color.white));
    }

    private void initObserver() {
        // The observer assumes the content state has been reached. The adapter must exist, the
        // selected page must be a ShowUserDataStaticsFragment whose viewModel is a
        // TracksStasticFragmentViewModel, and yearIndex and monthIndex must hold non-null values,
        // because they are unboxed to int.
        viewModel.getYearMonthLiveData().observe(this, new Observer<TracksYearAndMonth>() {
            @Override public void onChanged(TracksYearAndMonth tracksYearAndMonth) {
                // regTime stays empty when the account has no home data; otherwise it is the
                // account creation date formatted by DateUtils.
                String regTime = "";
                if (Account.getCurrentAccount().getUserHomeData() != null)
                    regTime = DateUtils.formatDate(
                        (Account.getCurrentAccount().getUserHomeData().getCreateDate()));
                ARouter.getInstance()
                    .build("/tracks/showhistorysharetemp")
                    .withParcelable("tracksYearAndMonth", tracksYearAndMonth)
                    .withInt("currentYearPosition", viewModel.yearIndex.getValue())
                    .withInt("currentMonthPosition", viewModel.monthIndex.getValue())
                    .withInt("selectedTabPosition",viewModel.getSelectedIndex())
                    .withParcelable("speedStatis",
                        (Parcelable) ((TracksStasticFragmentViewModel) ((ShowUserDataStaticsFragment)mFragmentAdapter.getFragment(viewModel.getSelectedIndex())).
                            viewModel).getSpeedStatis().getValue())
                    .withString("regTime", regTime)
                    .withBoolean("showMyBest",viewModel.getPickerShown().getValue()!=null&& viewModel.getPickerShown().getValue())
                    .navigation();
            }
        });
        // A null value is ignored, false shows the error state, true with an empty skiYears shows
        // the empty state, and true with years builds the pages.
        viewModel.dataLoaded.observe(this, b -> {
            if (b==null){
                return;
            }
            if (!b) {
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.GONE);
                // The retry button gets a listener that holds this activity.
                binding.errorLayout.findViewById(R.id.error_refresh)
                    .setOnClickListener(new NewTracksHistoryClickListener(this));
            } else if (b && viewModel.skiYears.length == 0) {
                // The empty state tells a missing network apart from having no records: the image
                // and the text both switch on NetType.NONE.
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.GONE);
                ((ImageView) binding.emptyLayout.findViewById(R.id.empty_image)).setImageResource(
                    NetworkStateUtils.getNetType() == NetType.NONE ? R.mipmap.common_network_not_work : R.mipmap.tracks_no_record_default);
                ((TextView) binding.emptyLayout.findViewById(R.id.empty_text)).setText(
                    getString(NetworkStateUtils.getNetType() == NetType.NONE ? R.string.common_net_work_not_working : R.string.common_not_have_ski_record));
            } else {
                binding.emptyLayout.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.GONE);
                // A fresh adapter is created each time this branch runs, replacing any earlier
                // one.
                mFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
                // Page 0 is today's statistics.
                Fragment fragment = (Fragment) ARouter.getInstance()
                    .build("/tracks/showstatcisfragment")
                    .withBoolean("isToday", true)
                    .withBoolean("isAll", false)
                    .navigation();
                mFragmentAdapter.addFragment(fragment);

                // Page 1 is one month. The year is skiYears[yearIndex] and the month comes from
                // that year's own month array; for example, yearIndex 0 and monthIndex 2 give
                // skiMonths.get(0)[2].
                fragment = (Fragment) ARouter.getInstance()
                    .build("/tracks/showstatcisfragment")
                    .withBoolean("isToday", false)
                    .withBoolean("isAll", false)
                    .withString("year",viewModel.skiYears[viewModel.yearIndex.getValue()])
                    .withString("month",viewModel.skiMonths.get(viewModel.yearIndex.getValue())[viewModel.monthIndex.getValue()])
                    .navigation();
                mFragmentAdapter.addFragment(fragment);

                // Page 2 is the whole selected year, marked by the month string "0". The year
                // popup posts the same "0" when the year changes.
                fragment = (Fragment) ARouter.getInstance()
                    .build("/tracks/showstatcisfragment")
                    .withBoolean("isToday", false)
                    .withBoolean("isAll", false)
                    .withString("year",viewModel.skiYears[viewModel.yearIndex.getValue()])
                    .withString("month","0")
                    .navigation();
                mFragmentAdapter.addFragment(fragment);

                // Page 3 covers all records and needs neither a year nor a month.
                fragment =
                    (Fragment) ARouter.getInstance().build("/tracks/showstatcisfragment")
                        .withBoolean("isToday", false)
                        .withBoolean("isAll", true).navigation();
                mFragmentAdapter.addFragment(fragment);

                // With four pages, a limit of 3 keeps every page alive, so the fragments keep
                // their state while the user switches tabs.
                binding.viewPager.setOffscreenPageLimit(3);
                binding.viewPager.setAdapter(mFragmentAdapter);
                binding.tabLayout.setViewPager(binding.viewPager);
                // Tabs are added in page order. An icon is added to the month and year tabs only
                // when the list tested is non-null and does not have exactly one entry.
                binding.tabLayout.addTab("今天");
                binding.tabLayout.addTabWithIcon(viewModel.selectedMonth,4,(viewModel.getSkiYearShow()!=null&&(viewModel.getSkiYearShow().length!=1))?getResources().getDrawable(R.mipmap.common_order_filter_open2):null);
                binding.tabLayout.addTabWithIcon(viewModel.selectedYear,4,(viewModel.getSelectedMonthShows()!=null&&(viewModel.getSelectedMonthShows().length!=1))?getResources().getDrawable(R.mipmap.common_order_filter_open2):null);
                binding.tabLayout.addTab("全部");
                // This must run after the tabs exist, because setTabClick looks up tab views by
                // index.
                setTabClick();

                binding.viewPager.addOnPageChangeListener(new NewTracksHistoryPageListener(this));
                // The screen opens on the all-time page.
                binding.viewPager.setCurrentItem(3);
            }
        });
    }

    /**
     * A tab gets a listener only when its list has more than one entry. The first click on a tab
     * switches to its page; a click on the tab that is already showing opens the popup.
     */
    private void setTabClick() {
        if (viewModel.getSelectedMonthShows()!=null&&viewModel.getSelectedMonthShows().length>1){
            binding.tabLayout.getTabView(1).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (binding.viewPager.getCurrentItem() == 1) {
                        mMonthPopupView = new XPopup.Builder(NewTracksHistoryActivity.this)
                            .atView(v)
                            .hasShadowBg(true)
                            .maxWidth(CommonUtils.dp2px(getBaseContext(),40))
                            .maxHeight(CommonUtils.dp2px(getBaseContext(),140))
                            .popupPosition(PopupPosition.Bottom)
                            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(Boolean.FALSE)
                            .asAttachList(viewModel.getSelectedMonthShows(), null,
                                new OnSelectListener() {
                                    @Override public void onSelect(int position, String text) {
                                        // The month page is told through FriendInfo: nickname
                                        // carries the year string and userId carries the month
                                        // string, both read back from the view model after
                                        // selectMonth.
                                        viewModel.selectMonth(position);
                                        binding.tabLayout.getTitleView(1).setText(viewModel.selectedMonth);
                                        FriendInfo friendInfo = new FriendInfo();
                                        MutableLiveData obs =
                                            LiveDataCache.getInstance()
                                                .get("selectYearAndMonthMonthPage");
                                        friendInfo.setNickname(
                                            viewModel.skiYears[viewModel.yearIndex.getValue()]);
                                        friendInfo.setUserId(viewModel.skiMonths.get(
                                            viewModel.yearIndex.getValue())[viewModel.monthIndex.getValue()]);
                                        // Subscribers of the "selectYearAndMonthMonthPage" entry
                                        // receive this post on the main thread.
                                        obs.postValue(friendInfo);
                                    }
                                });
                        mMonthPopupView.show();
                    }else {
                        binding.viewPager.setCurrentItem(1);
                    }

                }
            });
        }
        if (viewModel.getSkiYearShow()!=null&&viewModel.getSkiYearShow().length>1) {
            binding.tabLayout.getTabView(2).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (binding.viewPager.getCurrentItem() == 2) {
                        if (mYearPopupView == null) {
                            mYearPopupView = new XPopup.Builder(NewTracksHistoryActivity.this)
                                .atView(v)
                                .hasShadowBg(true)
                                .maxWidth(CommonUtils.dp2px(getBaseContext(), 40))
                                .maxHeight(CommonUtils.dp2px(getBaseContext(), 140))
                                .popupPosition(PopupPosition.Bottom)
                                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(Boolean.FALSE)
                                .asAttachList(viewModel.getSkiYearShow(), null, new OnSelectListener() {
                                    @Override public void onSelect(int position, String text) {
                                        // Both titles are refreshed, because selecting a year also
                                        // changes the selected month.
                                        viewModel.selectYear(position);
                                        binding.tabLayout.getTitleView(2).setText(viewModel.selectedYear);
                                        binding.tabLayout.getTitleView(1).setText(viewModel.selectedMonth);
                                        FriendInfo friendInfo1 = new FriendInfo();
                                        FriendInfo friendInfo2 = new FriendInfo();
                                        MutableLiveData yearObs = LiveDataCache.getInstance().get("selectYearAndMonthYearPage");
                                        MutableLiveData monthObs = LiveDataCache.getInstance().get("selectYearAndMonthMonthPage");
                                        // The year page gets the chosen year with month "0". The
                                        // month page gets that year's first month,
                                        // skiMonths.get(position)[0].
                                        friendInfo1.setNickname(viewModel.skiYears[position]);
                                        friendInfo1.setUserId("0");
                                        yearObs.postValue(friendInfo1);

                                        friendInfo2.setNickname(viewModel.skiYears[position]);
                                        friendInfo2.setUserId(viewModel.skiMonths.get(position)[0]);
                                        monthObs.postValue(friendInfo2);
                                        // Run again so the month tab's listener reflects the new
                                        // year's month list; a listener is attached only if that
                                        // list has more than one entry.
                                        setTabClick();
                                    }
                                });
                        }
                        mYearPopupView.show();
                    }else {
                        binding.viewPager.setCurrentItem(2);
                    }
                }
            });
        }
    }


    @Override protected void onDestroy() {
        // Drops the adapter reference before the base class tears down.
        mFragmentAdapter = null;
        super.onDestroy();
    }
}
