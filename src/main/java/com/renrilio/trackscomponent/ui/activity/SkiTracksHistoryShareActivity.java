/*
 * Builds the share screen for ski track history. Route extras set the starting year, month, range
 * type and statistics in the view model, and a share fragment built from the view model's chosen
 * date is hosted below a four-tab range bar. Tab changes and the month and year popups update the
 * view model and reload the speed statistics, and each result is pushed into the fragment's view
 * model. A share click renders the current page's footer to a JPEG off the main thread and hands
 * the saved path to SkiTracksShareObserver, while image paths given to resultImage go to the
 * fragment.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.widget.tablayout.listener.OnTabSelectListener;
import com.renrilio.goskibase.basebean.tracks.SkiSeasonBean;
import com.renrilio.goskibase.ui.BaseMediaControlActivity;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksHistoryBaseBinding;
import com.renrilio.trackscomponent.model.TracksYearAndMonth;
import com.renrilio.trackscomponent.ui.fragment.SkiTracksShareScollFragment;
import com.renrilio.trackscomponent.ui.fragment.TracksShareFragment;
import com.renrilio.trackscomponent.viewmodel.TracksHistoryShareViewModel;
import com.hyphenate.easeui.utils.OnImageChoiceClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

/**
 * 雪场：发雪迹
 */
@Route(path = "/tracks/showhistorysharetemp")
public class SkiTracksHistoryShareActivity extends BaseMediaControlActivity<TracksHistoryShareViewModel, TracksHistoryBaseBinding> implements OnImageChoiceClickListener {

    @Autowired
    TracksYearAndMonth tracksYearAndMonth;
    @Autowired
    SkiSeasonBean.SpeedStatis speedStatis;
    @Autowired
    String regTime;
    /**
     * The field initializers are the defaults the injector falls back to when the matching extra
     * is absent.
     */
    @Autowired
    boolean showMyBest = false;
    @Autowired
    int currentYearPosition = 0;
    @Autowired
    int currentMonthPosition = 0;
    @Autowired
    int selectedTabPosition = 0; //为0:指的是今天，为1：指的是市场上面的某一个月，为2：指的是全年，为3:全部

    /**
     * Set in initData, and read by the observers and the share path, which reach into its view
     * model, page adapter and view pager.
     */
    SkiTracksShareScollFragment fragment;

    /**
     * The year popup is built once and kept, while the month popup is rebuilt each time it opens.
     */
    private BasePopupView mYearPopupView;
    private BasePopupView mMonthPopupView;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_ski_tracks_history_share;
    }

    @Override
    public void onTitleNameChange(String value) {

    }

    @Override
    public void imageClick() {
        //打开系统相册
        requstMediaPermission();
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        viewModel.setYearAndMonth(tracksYearAndMonth);
        // Year and month must be selected before the fragment is built, because it takes
        // viewModel.year, month and day as they stand after these calls.
        viewModel.selectYear(currentYearPosition);
        viewModel.selectMonth(currentMonthPosition);
        viewModel.ignore(regTime);
        viewModel.setSpeedStatis(speedStatis);
        viewModel.setRangeType(selectedTabPosition);
        viewModel.loadSpeedStatis();
        // The fragment gets the same speedStatis, regTime and showMyBest values, plus date strings
        // taken from the view model rather than the raw positions.
        fragment = (SkiTracksShareScollFragment) ARouter.getInstance().build("/tracks/sharerecordfragment")
                .withString("year", viewModel.year)
                .withString("month", viewModel.month)
                .withString("day", viewModel.day)
                .withParcelable("speedStatis", speedStatis)
                .withString("regTime", regTime)
                .withBoolean("showMyBest", showMyBest)
                .navigation();

        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment);
        transaction.commit();

        // Tabs are added in the order selectedTabPosition uses, 0 to 3. The month and year tabs
        // sit at indexes 1 and 2, which the two title observers and the reselect handler address
        // by index.
        binding.tabLayout.addTextTab("\u4eca\u5929");
        binding.tabLayout.addTabWithIcon(viewModel.getMonthShow(), 4, getResources().getDrawable(R.mipmap.common_order_filter_open2));
        binding.tabLayout.addTabWithIcon(viewModel.getYearShow(), 4, getResources().getDrawable(R.mipmap.common_order_filter_open2));
        binding.tabLayout.addTextTab("\u5168\u90e8");

        viewModel.monthShow.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                binding.tabLayout.getTitleView(1).setText(title);
            }
        });

        viewModel.yearShow.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                binding.tabLayout.getTitleView(2).setText(title);
            }
        });
        // The initial tab is set before the listener is attached, so this start-up selection
        // cannot reach onTabSelect; statistics for it were already requested above.
        binding.tabLayout.setCurrentTab(selectedTabPosition);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                // The month list depends on the chosen year, since getSkiMonthShow is indexed by
                // getYearIndex, so this popup is rebuilt on every open instead of cached.
                if(position == 1){
                    mMonthPopupView = new XPopup.Builder(SkiTracksHistoryShareActivity.this)
                            .atView(binding.tabLayout.getTabView(position))
                            .hasShadowBg(true)
                            .maxWidth(CommonUtils.dp2px(getBaseContext(), 40))
                            .maxHeight(CommonUtils.dp2px(getBaseContext(), 140))
                            .popupPosition(PopupPosition.Bottom)
                            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(false)
                            .asAttachList((String[]) viewModel.getYearAndMonth().getSkiMonthShow().get(viewModel.getYearIndex()),
                                    null, new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            mMonthPopupView.dismiss();
                                            // Here position is the index in the popup list and
                                            // shadows the tab position, so picking the third entry
                                            // calls selectMonth(2) and then reloads the
                                            // statistics.
                                            viewModel.selectMonth(position);
                                            viewModel.loadSpeedStatis();
                                        }
                                    });
                    mMonthPopupView.show();
                } else if (position == 2) {
                    // The year list does not depend on other selections, so one popup is built on
                    // first use and then reused.
                    if(mYearPopupView == null){
                        mYearPopupView = new XPopup.Builder(SkiTracksHistoryShareActivity.this)
                                .atView(binding.tabLayout.getTabView(position))
                                .hasShadowBg(true)
                                .maxWidth(CommonUtils.dp2px(getBaseContext(), 40))
                                .maxHeight(CommonUtils.dp2px(getBaseContext(), 140))
                                .popupPosition(PopupPosition.Bottom)
                                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(false)
                                .asAttachList(viewModel.getYearAndMonth().getSkiYearShow(),
                                        null, new OnSelectListener() {
                                            @Override
                                            public void onSelect(int position, String text) {
                                                mYearPopupView.dismiss();
                                                viewModel.selectYear(position);
                                                viewModel.loadSpeedStatis();
                                            }
                                        });
                    }
                    mYearPopupView.show();
                }
            }

            @Override
            public void onTabSelect(int position) {
                // The field is kept in step with the tab so the range type sent to the view model
                // matches the visible tab.
                selectedTabPosition = position;
                viewModel.setRangeType(selectedTabPosition);
                viewModel.loadSpeedStatis();
            }
        });

        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean load) {
                if(load){
                    showDialog(getString(R.string.common_download_tracks_data));
                } else {
                    dismissDialog();
                }
            }
        });

        // Each statistics result is forwarded together with the view model's current best speed,
        // and postValue is used so the fragment's observers receive both on the main thread.
        viewModel.speedStatisResult.observe(this, new Observer<SkiSeasonBean.SpeedStatis>() {
            @Override
            public void onChanged(SkiSeasonBean.SpeedStatis speedStatis) {
                fragment.viewModel.getBestSpeedLiveData().postValue(viewModel.getBestSpeed());
                fragment.viewModel.getSpeedStatisLiveData().postValue(speedStatis);
            }
        });

        // The best speed is later read back through getBestSpeed whenever a statistics result
        // arrives.
        viewModel.loadBestSpeed();
        viewModel.getShareClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean shareBoolean) {
                if(shareBoolean){
                    showDialog(getString(R.string.common_image_saving));
                    // The change_image view on the current page is made invisible before the
                    // snapshot. INVISIBLE keeps its layout space, so the page does not reflow, and
                    // the null check covers a page whose content layout is not set.
                    if(((TracksShareFragment) fragment.fragmentPageAdapter.getItem(fragment.binding.viewPager.getCurrentItem())).tracksShareContentLayout != null){
                        ((TracksShareFragment) fragment.fragmentPageAdapter.getItem(fragment.binding.viewPager.getCurrentItem())).tracksShareContentLayout.findViewById(R.id.change_image).setVisibility(View.INVISIBLE);
                    }
                    // The snapshot and file write run on the io scheduler, and
                    // SkiTracksShareObserver receives the saved path or the error on the main
                    // thread.
                    getShareViewShot().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SkiTracksShareObserver(SkiTracksHistoryShareActivity.this));
                }
            }
        });
    }

    @Override
    protected void loadMediaFile() {
        openSelectImg(2003);
    }

    @Override
    protected void resultImage(String imgPath) {
        Log.d("TracksShowResult", "path:" + imgPath);
        // A picked image path is dropped if the fragment has not been created yet; otherwise it
        // goes to the fragment's share-note live data.
        if(fragment != null){
            fragment.viewModel.getShareNoteLiveData().postValue(imgPath);
        }
    }

    private Observable getShareViewShot() {
        // The Observable emits one saved file path, or an error if saving fails or anything
        // throws.
        return Observable.create(emitter -> {
            try {
                //view生成bitmap
                Random random = new Random();
                // The suffix is 0 to 99; for example, 42 gives tracks_share42.jpg inside the
                // directory returned by FileUtils.getDirPath(4).
                int randomSrt = random.nextInt(100);
                String imgPath = FileUtils.getDirPath(4) + "tracks_share" + randomSrt + ".jpg";
                // The shot is taken of the footer layout of the page currently shown in the
                // fragment's view pager.
                LinearLayout layout = ((TracksShareFragment) fragment.fragmentPageAdapter.getItem(fragment.binding.viewPager.getCurrentItem())).binding.footerLayout;
                Bitmap bitmap = shotLinearLayoutView(layout);
                //bitmap转换成图片并存储
                boolean isSave = ExifUtils.saveBitmap(bitmap, imgPath);
                if(isSave){
                    emitter.onNext(imgPath);
                } else {
                    // A false return from saveBitmap becomes an error, and the onComplete after it
                    // is dropped because the emitter has already terminated.
                    emitter.onError(new RuntimeException());
                }
                emitter.onComplete();
            } catch (Exception e){
                emitter.onError(e);
            }
        });
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's current size. The view must already
     * be laid out, because a zero width or height makes createBitmap throw, and getShareViewShot
     * turns that exception into onError.
     */
    public Bitmap shotLinearLayoutView(LinearLayout headerView) {
        int iHeight = headerView.getHeight();
        iHeight += 0;

        // Create a bitmap
        Bitmap bitmap = Bitmap.createBitmap(headerView.getWidth(), iHeight, Bitmap.Config.ARGB_8888);

        // Create a canvas
        Canvas canvas = new Canvas(bitmap);
        headerView.draw(canvas);

        return bitmap;
    }
}
