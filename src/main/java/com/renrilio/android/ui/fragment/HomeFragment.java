/*
 * Builds the home feed's tabs from a list of head configs that the view model loads, and adds one
 * child fragment and one tab per config. initData requests the configs, registers with EventBus
 * and the network monitor, creates the adapter and only then attaches observers, because the
 * config observer resets and fills that adapter. The observer swaps loading, error and pager views
 * depending on whether the list is empty. EventBus events rebuild a tracking animation drawable or
 * update the upload progress view, and network changes reload configs while no tabs exist.
 * onDestroy undoes these registrations and releases the child fragments.
 */
package com.renrilio.android.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.annotation.NetMethod;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.ui.BaseFragment;
import com.common.component.basiclib.utils.s.NetworkMonitor;
import com.renrilio.android.R;
import com.renrilio.android.databinding.HomeBindingBase;
import com.renrilio.android.viewmodel.HomeViewModel;
import com.renrilio.goskibase.basebean.events.FileUploadEvent;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.version.HeadConfig;
import com.renrilio.goskibase.callback.HomePagerCallback;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.holder.FlagHolder;
import com.renrilio.goskibase.services.MediaUploadService;
import com.renrilio.goskibase.unread.CurrentTagListener;
import com.renrilio.goskibase.unread.PublishListener;
import com.renrilio.goskibase.unread.Refreshable;
import com.renrilio.goskibase.unread.UploadController;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.sharecomponent.listener.ShareItemListener;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/homefragment")
public class HomeFragment extends BaseFragment<HomeViewModel, HomeBindingBase> implements Refreshable, ViewPager.OnPageChangeListener, UploadController, PublishListener, CurrentTagListener {

    /**
     * Holds one child fragment per head config, in config order; created in initData before
     * initObserve.
     */
    TabFragmentAdapter mFragmentAdapter;
    HomePagerCallback mStartListener;
    Disposable mDisposable;
    /**
     * Last non-empty config list, indexed by pager position in onPageSelected.
     */
    private List<HeadConfig> mHeadConfigs;
    /**
     * Replaced each time showTracksAnim runs.
     */
    private Drawable mCompactAnim;
    private boolean hasPhotoTab = false;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    private void initObserve() {
        ((HomeViewModel) viewModel).getHeadConfigs().observe(this, configs -> {
            // A null or empty list shows the error layout and leaves any existing tabs in place.
            if (configs != null && configs.size() > 0) {
                mHeadConfigs = configs;
                // Clears fragments from an earlier load so a repeated emission rebuilds the pages
                // instead of stacking them.
                mFragmentAdapter.resetFragments(binding.shareViewPager, getChildFragmentManager());
                binding.shareViewPager.addOnPageChangeListener(this);
                for (int i = 0; i < configs.size(); i++) {
                    HeadConfig config = configs.get(i);
                    Fragment cardFragment;
                    // The key "group_tag" gets the circle fragment; every other key gets a content
                    // feed built from the config's params as JSON and its subitem list.
                    if ("group_tag".equals(config.getKey())) {
                        cardFragment = (Fragment) ARouter.getInstance().build("/app/circlefragment")
                                .navigation();
                    } else {
                        cardFragment = (Fragment) ARouter.getInstance().build("/share/sharecontentfragment")
                                .withString("requestMap", JsonUtils.toJson(config.getPamas())).
                                        withParcelableArrayList("subcateConfig", config.getSubitem()).navigation();
                    }
                    mFragmentAdapter.addFragment(cardFragment);
                }
                binding.shareViewPager.setAdapter(mFragmentAdapter);
                binding.shareHomeTab.setViewPager(binding.shareViewPager);
                // Tab order follows config order, so tab i matches pager page i.
                for (int i = 0; i < configs.size(); i++) {
                    HeadConfig config = configs.get(i);
                    // Only the "times" key gets the animated tab; every other key gets a title tab.
                    if (!"times".equals(config.getKey())) {
                        binding.shareHomeTab.addTitleTab(config.getTitle());
                    } else {
                        binding.shareHomeTab.addAnimTab(R.raw.snow_montion);
                    }
                }
                binding.shareViewPager.setVisibility(View.VISIBLE);
                binding.shareHomeTab.setCurrentTab(0);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.GONE);
            } else {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.VISIBLE);
            }
            // Sets the search hint on every emission, whether or not the list is empty.
            binding.searchBox.setSearchHint(UrlConfig.getInstance(getContext()).getSearchBoxHint());
        });
        ((HomeViewModel) viewModel).getNetError().observe(this, errNetWork -> {
            // The loading layout is hidden either way; only the error layout depends on the flag.
            if (errNetWork) {
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
            } else {
                binding.errorLayout.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    private void showAnimDelay() {
        // interval emits 0 after one second and 1 after two; the tick with value 1 disposes the
        // subscription and builds the drawable if still attached, so this runs once about two
        // seconds after first visibility.
        mDisposable = io.reactivex.Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (aLong - 1 == 0) {
                if (mDisposable != null && !mDisposable.isDisposed())
                    mDisposable.dispose();
                if (getContext() != null)
                    showTracksAnim();
            }
        });
    }

    private void showTracksAnim() {
        // Default is the tracking "all" drawable. Equipment 1 and 2 pick the snowboard or skis
        // tracking drawable when the tracks status is 1 and the default one otherwise; equipment 3
        // switches to the default "all" drawable unless the status is 1; any other value keeps the
        // tracking "all" drawable. Example: equipment 2 with status 0 gives
        // common_default_skis_anim.
        int animRes = R.drawable.common_tracking_all_anim;
        switch (Account.getCurrentAccount().getEquipment()) {
            case 1: {
                animRes = SkiTracksManager.getInstance().getCurrentSkiTracksStatus() == 1 ? R.drawable.common_tracking_snowboard_anim : R.drawable.common_default_snowboard_anim;
                break;
            }
            case 2: {
                animRes = SkiTracksManager.getInstance().getCurrentSkiTracksStatus() == 1 ? R.drawable.common_tracking_skis_anim : R.drawable.common_default_skis_anim;
                break;
            }
            case 3: {
                if (SkiTracksManager.getInstance().getCurrentSkiTracksStatus() != 1)
                    animRes = R.drawable.common_default_all_anim;
                break;
            }
        }
        // Needs a context; the delayed callback and onResume check getContext before calling this
        // method.
        mCompactAnim = ContextCompat.getDrawable(getContext(), animRes);
    }

    @Override
    public void cancleUploadFile(String filesId) {
        // Passes the file id to MediaUploadService with action code 2; retryUploadFile passes code
        // 3 for the same kind of id.
        MediaUploadService.startUpload(getContext(), 2, filesId);
    }

    @Override
    public void changeCurrentTag(int currenTag, int pageNum) {
        binding.shareViewPager.setCurrentItem(currenTag);
    }

    @Override
    public void initData() {
        // Configs are requested before the observer is attached; LiveData hands the latest value
        // to an observer once it becomes active, so a result that arrives early still reaches it.
        viewModel.loadHeadConfigs();
        // The check avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(HomeFragment.this))
            EventBus.getDefault().register(HomeFragment.this);
        NetworkMonitor.getInstance().register(this);
        // The retry button in the error layout reruns reloadData.
        binding.errorLayout.findViewById(R.id.error_refresh).setOnClickListener(v -> {
            reloadData();
        });
        mFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager());
        initObserve();
        binding.searchBox.setSearchHint(UrlConfig.getInstance(getContext()).getSearchBoxHint());
    }

    @NetMethod(nettype = NetType.AUTO)
    public void network(NetType netType) {
        // When connectivity returns and no tabs were built yet, configs are requested again; once
        // tabs exist, network changes do nothing.
        if (netType != NetType.NONE) {
            if (binding.shareHomeTab.getTabCount() == 0) {
                viewModel.loadHeadConfigs();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept only if it implements HomePagerCallback; otherwise mStartListener stays
        // null.
        if (context instanceof HomePagerCallback) {
            mStartListener = (HomePagerCallback) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus and network monitor registrations made in initData.
        EventBus.getDefault().unregister(HomeFragment.this);
        NetworkMonitor.getInstance().unregister(this);
        PagerAdapter adapter = binding.shareViewPager.getAdapter();
        if (adapter != null) {
            ((TabFragmentAdapter) adapter).releaseFragments(binding.shareViewPager, getChildFragmentManager());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder flagholder) {
        // Rebuilds the drawable only when the event's flag is true.
        if (flagholder.getFlag()) {
            showTracksAnim();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Starts the delayed animation on the first time this fragment becomes visible.
        showAnimDelay();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page events that arrive before configs have loaded are ignored.
        if (mFragmentAdapter == null) {
            return;
        }
        if (mHeadConfigs == null || mHeadConfigs.size() <= 0) return;
        // Logs an analytics event chosen by the selected page's config key; keys with no case log
        // nothing.
        switch (mHeadConfigs.get(position).getKey()) {
            case "": {
                MobclickAgent.onEvent(getContext(), "v3_home_photos_click");
                break;
            }
            case "equipment": {
                MobclickAgent.onEvent(getContext(), "v3_home_equipment_click");
                break;
            }
            case "news": {
                MobclickAgent.onEvent(getContext(), "v3_home_news_click");
                break;
            }
            case "suggest": {
                MobclickAgent.onEvent(getContext(), "v3_home_recommend_view");
                break;
            }
            case "act": {
                MobclickAgent.onEvent(getContext(), "v3_home_acticity_click");
                break;
            }
            case "strategy": {
                MobclickAgent.onEvent(getContext(), "v3_home_strategy_click");
                break;
            }
            case "teach": {
                MobclickAgent.onEvent(getContext(), "v3_home_teach_all_click");
                break;
            }
            case "topic": {
                MobclickAgent.onEvent(getContext(), "v3_home_topic_click");
                break;
            }
            case "video": {
                MobclickAgent.onEvent(getContext(), "v3_home_video_click");
                break;
            }
        }
    }

    @Override
    public void onPublishComplate() {
        // After a publish completes, the pager returns to its first page.
        if (binding != null && binding.shareViewPager != null) {
            binding.shareViewPager.setCurrentItem(0);
            if (mFragmentAdapter != null && binding != null && binding.shareHomeTab != null && binding.shareHomeTab.getTabCount() == 0) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks the drawable again on each resume so it matches the current equipment and tracking
        // status.
        if (getContext() != null)
            showTracksAnim();
    }

    @Override
    public void refreshData() {
        // A no-op until tabs exist; after that it refreshes the current tab's fragment if that
        // fragment implements Refreshable.
        if (mFragmentAdapter == null || binding == null || binding.shareHomeTab == null || binding.shareHomeTab.getTabCount() == 0) return;
        Fragment currentFragment = (Fragment) mFragmentAdapter.getFragment(binding.shareHomeTab.getCurrentTab());
        if (currentFragment instanceof Refreshable) {
            ((Refreshable) currentFragment).refreshData();
        }
    }

    @Override
    public void reloadData() {
        // Shows loading and hides the error layout while configs are requested again; the config
        // or network-error observer hides loading when a result arrives.
        super.reloadData();
        viewModel.loadHeadConfigs();
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void retryUploadFile(String filesId) {
        // Action code 3 for retry, against code 2 in cancleUploadFile.
        MediaUploadService.startUpload(getContext(), 3, filesId);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.app_fragment_home;
    }

    @Override
    public void showLeaderDismiss() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FileUploadEvent fileUploadEvent) {
        // Only file ids starting with "media_" are handled; events for other ids are ignored.
        if (fileUploadEvent.getFilesId().startsWith("media_")) {
            switch (fileUploadEvent.getStatus()) {
                // progress
                case 2:
                    int progress = fileUploadEvent.getProgress();
                    binding.uploadProgress.updateState(fileUploadEvent.getFilesId(), fileUploadEvent.getStatus(), progress);
                    break;
                // success
                case 3:
                    ToastHelper.showToast(getContext(), getString(R.string.common_upload_success));
                    binding.uploadProgress.updateState(fileUploadEvent.getFilesId(), fileUploadEvent.getStatus(), 0);
                    // After a success, the fragment at position 1 is asked to refresh if it
                    // implements ShareItemListener; with fewer than two fragments nothing is
                    // refreshed.
                    if (mFragmentAdapter.getCount() > 1) {
                        Fragment fragment = (Fragment) mFragmentAdapter.getFragment(1);
                        if (fragment instanceof ShareItemListener) {
                            ((ShareItemListener) fragment).onRefreshListener();
                        }
                    }
                    break;
                // failure
                case -1:
                    ToastHelper.showAlert(getContext(), getString(R.string.common_upload_fail));
                    binding.uploadProgress.updateState(fileUploadEvent.getFilesId(), fileUploadEvent.getStatus(), 0);
                    break;
                // Status 4 only resets the progress view with progress 0 and shows no toast.
                case 4:
                    binding.uploadProgress.updateState(fileUploadEvent.getFilesId(), fileUploadEvent.getStatus(), 0);
                    break;
            }
        }
    }
}
