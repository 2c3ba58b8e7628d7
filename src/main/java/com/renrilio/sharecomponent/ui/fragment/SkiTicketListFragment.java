/*
 * Shows a paged list of ticket groups, each opening a circle page when tapped. Loading starts from
 * a location fix, from the fragment becoming visible with an empty list, or from the network
 * returning while the list is empty. Two anchored popups, one for country and city and one for
 * sort order, write filters into the view model and reload from page 0. The shared mRefresh flag
 * tells the ticket observer whether a response replaces the list (page 0) or is appended (load
 * more). onResume shows a skeleton and asks for location permissions, and the location callback
 * then triggers the first load.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.annotation.NetMethod;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.s.NetworkMonitor;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.ticket.TicketGroupBean;
import com.renrilio.goskibase.unread.AmapLocationController;
import com.renrilio.goskibase.unread.LocationCallback;
import com.renrilio.goskibase.unread.LocationController;
import com.renrilio.goskibase.unread.Refreshable;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.widget.recycleview.RecycleItemDecoration;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.ShareTicketBinding;
import com.renrilio.sharecomponent.adapter.SkiFieldLayoutAdapter;
import com.renrilio.sharecomponent.viewmodel.ShareTicketViewModel;
import com.renrilio.sharecomponent.viewmodel.TicketItemViewModel;
import com.renrilio.sharecomponent.widget.popview.CityPartShadowPopupView;
import com.renrilio.sharecomponent.widget.popview.FilterPartShadowPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑雪票务
 */
@Route(path = "/share/skifieldlistfragment")
public class SkiTicketListFragment extends GsSwipeRefreshFragment<ShareTicketViewModel, ShareTicketBinding> implements LocationCallback, BaseQuickAdapter.RequestLoadMoreListener, Refreshable {


    private SkiFieldLayoutAdapter mAdapter;

    private CityPartShadowPopupView mCityFilterPopupView;
    private FilterPartShadowPopupView mFilterPopupView;
    private RecyclerViewSkeletonScreen mViewSkeletonScreen;
    /**
     * Set to true before every page-0 load. The ticket observer reads it, replaces the adapter
     * data, and clears it. Load-more requests leave it false, so their results are appended.
     */
    private boolean mRefresh = false;
    private LocationController mChangeListener;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.share_fragment_ticket_list;
    }

    @Override
    public void initData() {
        // The concrete Amap controller is built and configured here. Its callback is set on the
        // concrete type so that fixes and failures reach locationChangeListener and
        // locationFailListener.
        mChangeListener = new AmapLocationController();
        mChangeListener.initClient(getContext().getApplicationContext());
        mChangeListener.configureOption();
        // Registers this fragment for @NetMethod callbacks such as network(NetType). onDestroy
        // unregisters it.
        NetworkMonitor.getInstance().register(this);
        ((AmapLocationController) mChangeListener).setLocationCallback(this);
        initSkiTicketFilter();

        /** 初始化监听器 */
        initObservable();
    }


    @Override
    public RecyclerView.ItemDecoration initRecycleItemDecoration() {
        return new RecycleItemDecoration(CommonUtils.dp2px(getContext(), 10.0F));
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        mAdapter = new SkiFieldLayoutAdapter(new ArrayList());
        mAdapter.setEnableLoadMore(true);
        // onLoadMoreRequested then loads the next page without setting mRefresh, so its results
        // are appended.
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TicketItemViewModel itemViewModel = (TicketItemViewModel) adapter.getItem(position);
            // The empty string is passed as the third argument. The tag gets a "!" prefix, so tag
            // "abc" is sent as "!abc" under the key "tagDat" to /share/circlehome.
            CircleTagDat circleTagDat = new CircleTagDat(itemViewModel.getImageUrl(), itemViewModel.getTagText(), "");
            circleTagDat.setTag("!" + itemViewModel.getTag());
            ARouter.getInstance().build("/share/circlehome").withParcelable("tagDat", circleTagDat).navigation();
        });
        return mAdapter;
    }

    /**
     * Anchors the popup 10dp below the first checkbox. The show and dismiss callbacks keep the
     * checkbox checked state and its open or closed arrow icon in step with the popup.
     */
    private CityPartShadowPopupView initCityFilterDialog() {
        XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
        popupBuilder.atView(binding.firstCheckBox);
        popupBuilder.offsetY(CommonUtils.dp2px(getContext(), 10.0F));
        popupBuilder.setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {
                binding.firstCheckBox.setChecked(true);
                Drawable drawable = getResources().getDrawable(R.mipmap.share_show_filter_open);
                binding.firstCheckBox.setCompoundDrawablesWithIntrinsicBounds(null
                        , null, drawable, null);
            }

            @Override
            public void onDismiss() {
                binding.firstCheckBox.setChecked(false);
                Drawable drawable = getResources().getDrawable(R.mipmap.share_show_filter_close);
                binding.firstCheckBox.setCompoundDrawablesWithIntrinsicBounds(null
                        , null, drawable, null);
            }
        });

        CityPartShadowPopupView view = new CityPartShadowPopupView(getContext(), (country, city) -> {
            // A selection restarts from page 0 with mRefresh set, so the response replaces the
            // current list.
            mRefresh = true;
            viewModel.setPage(0);
            viewModel.setCountry(country);
            // Province takes the city only when a country is given. For example, an empty country
            // gives an empty province while the city name is still set to city.
            viewModel.setProvince(TextUtils.isEmpty(country) ? "" : city);
            viewModel.setCityName(city);
            viewModel.loadTickets();
        });
        popupBuilder.asCustom(view);
        return (CityPartShadowPopupView) view;
    }

    /**
     * 初始化监听器
     */
    private void initObservable() {
        // A true value from the city-picker LiveData opens the sort filter popup anchored on the
        // second checkbox, not the city popup.
        viewModel.getCityPickerShown().observe(this, shown -> {
            if (shown) {
                showFilterDialog();
            }
        });

        viewModel.getCountryPickerShown().observe(this, shown -> {
            // If the city popup exists but has no country list yet, this call only requests the
            // list and shows nothing. When the popup is still null, the else branch creates and
            // shows it.
            if (mCityFilterPopupView != null && mCityFilterPopupView.getCountryCityList() == null) {
                viewModel.loadCountryCities();
            } else if (shown) {
                showCityFilterDialog();
            }
        });

        viewModel.getCountryCities().observe(this, countryCities -> {
            // Creates the popup on first data. The list is stored only while the popup has none,
            // so later emissions do not overwrite it.
            if (mCityFilterPopupView == null) mCityFilterPopupView = initCityFilterDialog();
            if (mCityFilterPopupView.getCountryCityList() == null) {
                mCityFilterPopupView.setCountryCityList(countryCities);
            }
        });

        viewModel.getTicketGroups().observe(this, ticketGroupBeans -> {
            // The first response hides the skeleton shown in onResume.
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                if (mViewSkeletonScreen != null) mViewSkeletonScreen.hide();
            }
            if (mAdapter.getItemCount() == 0) {
                mAdapter.setEmptyView(getDefaultEmptyView());
            }
            List<TicketItemViewModel> tickets = new ArrayList<>();
            // A null response is treated as an empty page.
            if (ticketGroupBeans != null)
                for (TicketGroupBean bean : ticketGroupBeans) {
                    tickets.add(new TicketItemViewModel(bean));
                }
            // Refresh branch: replaces all items and ends the swipe-refresh animation.
            if (mRefresh) {
                mRefresh = false;
                mAdapter.setNewData(tickets);
                onRefreshComplete();
            } else {
                // Append branch: an empty or null page calls loadMoreEnd(true) to mark the end of
                // the list. A non-empty page is appended. loadMoreComplete runs in both cases.
                if (ticketGroupBeans != null && ticketGroupBeans.size() != 0) {
                    mAdapter.addData(tickets);
                } else {
                    mAdapter.loadMoreEnd(true);
                }
                mAdapter.loadMoreComplete();
            }
        });
    }

    /**
     * 初始化筛选搜索框
     */
    private void initSkiTicketFilter() {
        Drawable drawable = getResources().getDrawable(R.mipmap.share_show_filter_close);
        // Sets the default filter labels and gives both checkboxes the closed arrow before any
        // popup opens.
        viewModel.setCountryName(getString(R.string.common_filter_auto));
        viewModel.setCityName(getString(R.string.common_filter_all));
        binding.secondCheckBox.setCompoundDrawablesWithIntrinsicBounds(null
                , null, drawable, null);
        binding.firstCheckBox.setCompoundDrawablesWithIntrinsicBounds(null
                , null, drawable, null);
    }

    /**
     * 显示地区选择器
     */
    private void showCityFilterDialog() {
        // The popup is built once and reused on later opens.
        if (mCityFilterPopupView == null) {
            mCityFilterPopupView = initCityFilterDialog();
        }
        mCityFilterPopupView.show();
    }

    /**
     * 显示筛选弹窗
     */
    private void showFilterDialog() {
        // Built lazily once and reused. Its callback stores the chosen order key and the name it
        // receives (through setCountryName), then reloads from page 0, replacing the list.
        if (mFilterPopupView == null) {
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.atView(binding.secondCheckBox);
            popupBuilder.offsetY(CommonUtils.dp2px(getContext(), 10.0F));
            popupBuilder.setPopupCallback(new SimpleCallback() {
                @Override
                public void onShow() {
                    binding.secondCheckBox.setChecked(true);
                    Drawable drawable = getResources().getDrawable(R.mipmap.share_show_filter_open);
                    binding.secondCheckBox.setCompoundDrawablesWithIntrinsicBounds(null
                            , null, drawable, null);
                }

                @Override
                public void onDismiss() {
                    binding.secondCheckBox.setChecked(false);
                    Drawable drawable = getResources().getDrawable(R.mipmap.share_show_filter_close);
                    binding.secondCheckBox.setCompoundDrawablesWithIntrinsicBounds(null
                            , null, drawable, null);
                }
            });

            FilterPartShadowPopupView view = new FilterPartShadowPopupView(getContext(), (key, cityName) -> {
                mRefresh = true;
                viewModel.setPage(0);
                viewModel.setOrderBy(key);
                viewModel.setCountryName(cityName);
                viewModel.loadTickets();
            });
            popupBuilder.asCustom(view);
            mFilterPopupView = (FilterPartShadowPopupView) view;
        }
        mFilterPopupView.show();
    }


    @Override
    public void locationChangeListener(Location location) {
        // Location stops after the first fix, so one fix causes one reload: page 0 with
        // replacement, plus a country and city fetch.
        mChangeListener.stopLocation();
        viewModel.setLocation(location);
        mRefresh = true;
        viewModel.setPage(0);
        viewModel.loadTickets();
        viewModel.loadCountryCities();
    }

    @Override
    public void locationFailListener(int code) {
        // On failure, tickets load without a location, and neither the page nor mRefresh is reset
        // here.
        mChangeListener.stopLocation();
        viewModel.loadTickets();
    }

    @Override
    public void gpsChangeListener(int eventType) {
    }

    @NetMethod(nettype = NetType.AUTO)
    public void network(NetType type) {
        // Reloads only when a connection exists and the adapter reports no items.
        if (type != NetType.NONE && mAdapter.getItemCount() == 0) {
            requestDataRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkMonitor.getInstance().unregister(this);
        // Releases the location client created in initData.
        if (mChangeListener != null) mChangeListener.destroyClient();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Becoming visible with an empty list loads tickets and cities. mRefresh is not set,
            // so the result goes through the append branch unless a refresh is already pending.
            if (mAdapter != null && mAdapter.getItemCount() == 0) {
                viewModel.loadTickets();
                viewModel.loadCountryCities();
            }
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        viewModel.loadTickets();
    }

    @Override
    public void onResume() {
        super.onResume();
        //当前有数据则不再显示骨架屏
        if (mAdapter.getItemCount() - mAdapter.getHeaderLayoutCount() > 0) return;
        if (mRecycleView != null && mAdapter != null) {
            // Ten placeholder rows of the skeleton layout without shimmer wrap mAdapter. The
            // ticket observer hides them when the first response arrives.
            RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(mRecycleView);
            builder.adapter(mAdapter);
            builder.load(R.layout.share_item_skeleton_skifield);
            builder.shimmer(false);
            builder.count(10);
            mViewSkeletonScreen = builder.show();
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // Once the permission request emits, location starts through
        // startLocationIfEnabled("network"). The isAllow flag is not read here.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(isAllow -> {
            if (mChangeListener != null) mChangeListener.startLocationIfEnabled("network");
        });
    }

    /**
     * 滚动到列表顶部
     */
    @Override
    public void refreshData() {
        mRecycleView.scrollToPosition(0);
    }

    @Override
    public void requestDataRefresh() {
        // Used by network() and the refresh contract. It replaces the list with page 0.
        mRefresh = true;
        viewModel.setPage(0);
        viewModel.loadTickets();
    }



}
