/*
 * Shows the circle screen: a horizontal bar of circle tags, a tab strip with a pager of child
 * fragments, and an upload progress view. HomeTabBuilder supplies the child fragments, per-tab
 * sort data and the saved tab position, and the view model supplies tags, tab titles and filter
 * taps. Setup happens in two stages: initData registers EventBus and the network monitor and
 * builds the tab data, while the bar adapter and all observers are created only on first
 * visibility. One mCurrentFilterPosition is shared by every tab, and selecting a tab pushes it
 * into that tab's sort data and makes the child re-sort.
 */
package com.renrilio.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.annotation.NetMethod;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.ui.BaseFragment;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.s.NetworkMonitor;
import com.common.component.basiclib.widget.tablayout.listener.OnTabSelectListener;
import com.renrilio.android.R;
import com.renrilio.android.databinding.CircleFragmentBindingBase;
import com.renrilio.android.home.HomeTabBuilder;
import com.renrilio.android.ui.circle.CircleBarAdapter;
import com.renrilio.android.viewmodel.CircleViewModel;
import com.renrilio.goskibase.basebean.events.FileUploadEvent;
import com.renrilio.goskibase.callback.FilterClickCallback;
import com.renrilio.goskibase.unread.CircleTagCache;
import com.renrilio.goskibase.unread.CurrentTagListener;
import com.renrilio.goskibase.unread.PublishListener;
import com.renrilio.goskibase.unread.Refreshable;
import com.renrilio.goskibase.unread.UploadController;
import com.renrilio.goskibase.services.MediaUploadService;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.viewmodel.CircleTagItemViewModel;
import com.renrilio.goskibase.widget.share.ShareFilterPopupView;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.sharecomponent.listener.OrderFilterListener;
import com.renrilio.sharecomponent.listener.ShareItemListener;
import com.renrilio.sharecomponent.model.CircleOrderData;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/circlefragment")
public class CircleFragment extends BaseFragment<CircleViewModel,CircleFragmentBindingBase> implements FilterClickCallback, OnTabSelectListener,UploadController, PublishListener,CurrentTagListener, Refreshable{
    /**
     * Holds child fragments by tab index; index 1 is refreshed after a media upload completes.
     */
    private TabFragmentAdapter mFragmentAdapter;
    HomeTabBuilder mCircleDataBuilder;
    /**
     * Sort option picked in the popup, shared by all tabs; it starts at 0, the first option.
     */
    private int mCurrentFilterPosition = 0;
    /**
     * Last popup shown, kept so that picking an option can dismiss it.
     */
    private BasePopupView mPopupView;
    /**
     * Null until the fragment is first visible, which network() guards against; the tag observer
     * is registered only after it exists.
     */
    CircleBarAdapter barAdapter;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.app_fragment_circle;
    }

    @Override
    public void initData() {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Network changes reach network() through its NetMethod annotation; onDestroy unregisters
        // it.
        NetworkMonitor.getInstance().register(this);
        // The upload view's retry and cancel actions call back into retryUploadFile and
        // cancleUploadFile.
        binding.uploadProgress.setUploadOpListener(this);
        mFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager());
        mCircleDataBuilder = new HomeTabBuilder(getContext().getApplicationContext());
        mCircleDataBuilder.setTabTypes(3,1,2);
        mCircleDataBuilder.build();

    }

    /**
     * On any network type other than NONE, tags are requested again only if the bar exists and is
     * still empty, so an empty bar is filled once connectivity returns.
     */
    @NetMethod(nettype = NetType.AUTO)
    public void network(NetType type){
        if (type != NetType.NONE) {
            //请求网络数据接口
            if (barAdapter!=null&&barAdapter.getItemCount()==0){
                viewModel.requestCircleTags();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileUploadEvent event) {
        // Only file ids starting with media_ are handled; other uploads are ignored here.
        if(event.getFilesId().startsWith("media_")) {
            // Statuses without a case are ignored.
            switch (event.getStatus()) {
                case 3://完成
                    ToastHelper.showToast(getContext(), getString(R.string.common_upload_success));
                    binding.uploadProgress.updateState(event.getFilesId(), event.getStatus(), 0);
                    // Only the second child fragment is refreshed, and only when the adapter holds
                    // more than one fragment.
                    if (mFragmentAdapter.getCount() > 1) {
                        Fragment fragment = mFragmentAdapter.getFragment(1);
                        if (fragment instanceof ShareItemListener) {
                            ((ShareItemListener) fragment).onRefreshListener();
                        }
                    }
                    break;
                case -1://失败
                    ToastHelper.showAlert(getContext(), getString(R.string.common_upload_fail));
                    binding.uploadProgress.updateState(event.getFilesId(), event.getStatus(), 0);
                    break;
                case 2://正在上传文件
                    int progress = event.getProgress();
                    binding.uploadProgress.updateState(event.getFilesId(), event.getStatus(), progress);
                    break;
                // Resets the row with zero progress like a completed upload, but shows no toast
                // and triggers no refresh.
                case 4:
                    binding.uploadProgress.updateState(event.getFilesId(), event.getStatus(), 0);
                    break;
            }
        }
    }

    @Override
    public void retryUploadFile(String id) {
        // Retry and cancel use the same service call and differ only in the code: 3 here, 2 for
        // cancel.
        MediaUploadService.startUpload(getContext(), 3, id);
    }
    @Override
    public void cancleUploadFile(String id) {
        MediaUploadService.startUpload(getContext(), 2, id);
    }

    private void initObserve(){

        // A null list leaves the bar unchanged.
        viewModel.getCircleTags().observe(this, list -> {
            if(list!=null) {
              barAdapter.setNewData(list);
            }
        });
        // Titles map to pages by index. The tab listener is set last, so restoring the saved tab
        // position here does not call onTabSelect.
        viewModel.getTabTitles().observe(this, list -> {
            List<Fragment> fragments = mCircleDataBuilder.getFragments();
            if(fragments!=null) {
                for (Fragment fragment : fragments) {
                    mFragmentAdapter.addFragment(fragment);
                }
            }
            binding.viewPager.setAdapter(mFragmentAdapter);
            binding.tabLayout.setViewPager(binding.viewPager,list.toArray(new String[list.size()]));
            binding.tabLayout.setCurrentTab(mCircleDataBuilder.getCircleSelectedPosition());
            // The title starts with the first entry of home_filter_type_all, matching the initial
            // mCurrentFilterPosition of 0.
            binding.titleView.setText("按" + getResources().getStringArray(R.array.home_filter_type_all)[0]);
            binding.tabLayout.setOnTabSelectListener(this);
        });
        // Each filter tap opens the popup for the tab that is currently selected.
        viewModel.getFilterClickEvent().observe(this, integer -> {
            showFilterSelected(binding.tabLayout.getCurrentTab());
        });
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    private void showFilterSelected(int currentTab) {
        // Options come from the current tab's order data; the two icon arrays give the normal and
        // pressed icons in option order.
        CircleOrderData circleOrderData = mCircleDataBuilder.getCircleOrderData(currentTab);
        ShareFilterPopupView shareFilterPopupView = new ShareFilterPopupView(getContext(),
                circleOrderData.getFilterStrings(),
                new int[]{R.mipmap.common_circle_time,R.mipmap.common_circle_reply},new int[] {R.mipmap.common_circle_time_press,R.mipmap.common_circle_reply_press});
        shareFilterPopupView.setCurrentSelected(mCurrentFilterPosition);
        shareFilterPopupView.setSelectedListener(this);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // Anchored at the title and offset 10 dp right and 17 dp down; back closes it, but an
        // outside tap does not.
        builder.atView(binding.titleView);
        builder.hasShadowBg(true);
        builder.offsetX(CommonUtils.dp2px(getContext(),10));
        builder.offsetY(CommonUtils.dp2px(getContext(),17));
        builder.dismissOnBackPressed(Boolean.TRUE);
        builder.dismissOnTouchOutside(Boolean.FALSE);
        builder.asCustom(shareFilterPopupView);
        shareFilterPopupView.show();
        mPopupView = shareFilterPopupView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Runs on every return to visibility, so the page view is logged and the tag bar is
        // refreshed each time.
        if(isVisible){
            MobclickAgent.onEvent(getContext(), "v3_circle_page_view");
            viewModel.requestCircleTags();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The bar and its adapter are created here, before initObserve, because the tag observer
        // writes into barAdapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
         barAdapter = new CircleBarAdapter(new ArrayList<>());
         barAdapter.setOnItemClickListener((adapter, view, position) -> {
             // Position 0 opens the all-circles screen; any other position saves that tag to
             // CircleTagCache and opens its home page with the tag as the tagDat extra.
             if(position == 0){
                 //圈子有多少个返回即点击了，加个统计
                 MobclickAgent.onEvent(getContext(), "v3_all_circle_click");
                 ARouter.getInstance().build("/share/circleactivity").navigation();
             }else{
                 //圈子详情
                 CircleTagItemViewModel circleTagItemViewModel = (CircleTagItemViewModel) adapter.getItem(position);
                 CircleTagCache circleTagCache = new CircleTagCache(getContext());
                 circleTagCache.saveTag(circleTagItemViewModel.getCircleTag());
                 ARouter.getInstance().build("/share/circlehome").withParcelable("tagDat", circleTagItemViewModel.getCircleTag()).navigation();

             }
         });
         binding.recyclerView.setAdapter(barAdapter);
         initObserve();
    }

    /**
     * Example: on tab 1 with option 0 current, picking 1 stores 1 in that tab's order data,
     * retitles the header with option 1, closes the popup, and asks tab 1's fragment to re-sort by
     * order_by if the tab has rulers. Picking the current option changes nothing and leaves the
     * popup open.
     */
    @Override
    public void onFilterClick(int position) {
        int currentTab = binding.tabLayout.getCurrentTab();
        CircleOrderData circleOrderData = mCircleDataBuilder.getCircleOrderData(currentTab);
        if(position!=mCurrentFilterPosition){
            circleOrderData.setSelectedPosition(position);
            binding.titleView.setText("按" + circleOrderData.getFilterStrings()[position]);
            if(mPopupView!=null){
                mPopupView.dismiss();
            }
            Fragment fragment = mFragmentAdapter.getFragment(currentTab);
            if(circleOrderData.getOrderRulers()!=null&&circleOrderData.getOrderRulers().length>0&&fragment instanceof OrderFilterListener) {
                ((OrderFilterListener) fragment).onOrderFilterChanger(true, "order_by", circleOrderData.getCurrentRuler());
            }
        }
        // Updated after the comparison, so the check above sees the previous choice.
        mCurrentFilterPosition = position;
    }

    @Override
    public void onDestroy() {
        // Both listeners are unregistered before the child fragments are torn down.
        EventBus.getDefault().unregister(this);
        NetworkMonitor.getInstance().unregister(this);
        // The pager has no adapter if tab titles never arrived, because it is set only in the
        // title observer.
        TabFragmentAdapter adapter = (TabFragmentAdapter)binding.viewPager.getAdapter();
        if (adapter!=null){
            adapter.destroyFragments(binding.viewPager, getChildFragmentManager());
        }
        super.onDestroy();
    }

    @Override
    public void onTabSelect(int position) {
        // The builder records the newly selected tab before its sort data is checked.
        mCircleDataBuilder.setCircleSelectedPosition(position);
        if(mCircleDataBuilder!=null&&mCircleDataBuilder.getCircleOrderData(position)!=null) {
            CircleOrderData oldOrderData = mCircleDataBuilder.getCircleOrderData(position);
            int oldOrderSelectedPosition = oldOrderData.getSelectedPosition();
            // Example: tab 2 stored option 0 while the shared choice is 1, so selecting tab 2
            // stores 1 and its fragment re-sorts; matching values cause no call.
            if (oldOrderSelectedPosition != mCurrentFilterPosition) {
                oldOrderData.setSelectedPosition(mCurrentFilterPosition);
                Fragment fragment = mFragmentAdapter.getFragment(position);
                if (oldOrderData.getOrderRulers()!=null&&oldOrderData.getOrderRulers().length>0&&fragment instanceof OrderFilterListener) {
                    ((OrderFilterListener) fragment).onOrderFilterChanger(true, "order_by", oldOrderData.getCurrentRuler());
                }
            }
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPublishComplate() {
        // Can be called from the activity while this fragment has no view; then nothing happens.
        if(binding==null||binding.viewPager==null){
            return;
        }
        //发布成功
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void showLeaderDismiss() {

    }

    @Override
    public void changeCurrentTag(int currentTab,int secondTab) {
        // Out-of-range tabs are ignored; any valid request selects the requested tab, and secondTab is
        // not used.
        if(currentTab==-1||binding.tabLayout.getTabCount()<=currentTab){
            return;
        }
        binding.tabLayout.setCurrentTab(currentTab);
    }

    @Override
    public void refreshData() {
        // Returns before setup or when the view is gone; otherwise only a current-tab fragment
        // that is Refreshable gets the call.
        if(mFragmentAdapter==null||binding==null||binding.tabLayout==null){
            return;
        }
        Fragment fragment = mFragmentAdapter.getFragment(binding.tabLayout.getCurrentTab());
        if(fragment instanceof Refreshable){
            ((Refreshable)fragment).refreshData();
        }
    }
}
