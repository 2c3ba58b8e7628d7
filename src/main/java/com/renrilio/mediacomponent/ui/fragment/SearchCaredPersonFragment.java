/*
 * Lists people loaded by SelectPersonViewModel for selection, with a letter side bar for jumping
 * through the list. initData registers for EventBus and network events, starts loadFriends and
 * wires clicks. initObserver feeds the persons and letter-index LiveData into the adapter and side
 * bar. SubtitleHolder events filter the list, and each tick or untick is reported by nickname to a
 * host that implements ItemSelectionListener.
 */
package com.renrilio.mediacomponent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.annotation.NetMethod;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.s.NetworkMonitor;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.widget.sortlistview.SideBar;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.callback.ItemSelectionListener;
import com.renrilio.mediacomponent.callback.SubtitleHolder;
import com.renrilio.mediacomponent.databinding.SelectPersonBinding;
import com.renrilio.mediacomponent.ui.adapter.UserInfoAdapter;
import com.renrilio.mediacomponent.viewmodel.SelectPersonViewModel;
import com.renrilio.mediacomponent.viewmodel.UserSortViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/media/searchpersonfragment")
public class SearchCaredPersonFragment extends GsSwipeRefreshFragment<SelectPersonViewModel, SelectPersonBinding> implements SideBar.OnTouchingLetterChangedListener {

    UserInfoAdapter mSelectPersonAdapter;

    /**
     * Set in onAttach when the host activity implements ItemSelectionListener; otherwise
     * selections are shown but not reported.
     */
    private ItemSelectionListener<String> mOnSelectListener;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.media_fragment_search_person;
    }

    @Override
    public void initData() {
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        NetworkMonitor.getInstance().register(this);
        mSelectPersonAdapter = new UserInfoAdapter(new ArrayList<>());
        viewModel.loadFriends();
        binding.sideBar.setOnTouchingLetterChangedListener(this);
        // Flips the item's checked flag, redraws only that row and reports the nickname as
        // selected or removed according to the new state.
        mSelectPersonAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserSortViewModel data = (UserSortViewModel) adapter.getData().get(position);
            data.setChecked(!data.isChecked());
            mSelectPersonAdapter.notifyItemChanged(position);
            if (mOnSelectListener != null) {
                if (data.isChecked()) {
                    mOnSelectListener.onItemSelect(data.getNickName());
                } else {
                    mOnSelectListener.onItemRemove(data.getNickName());
                }
            }
        });
        initObserver();
    }

    private void initObserver() {
        viewModel.getPersons().observe(this, userSortViewModels -> {
            mSelectPersonAdapter.setNewData(userSortViewModels);
            // Each new list replaces the adapter data and ends the pull-to-refresh state.
            onRefreshComplete();
        });
        // The map's keys become the side bar letters in insertion order, since it is a
        // LinkedHashMap; for keys A, C and Z the bar shows A, C, Z.
        viewModel.getIndexMap().observe(this, indexMap -> {
            if (indexMap == null) {
                return;
            }
            Iterator<Character> iterator = indexMap.keySet().iterator();
            String[] temp = new String[indexMap.size()];
            int i = 0;
            while (iterator.hasNext()) {
                temp[i++] = String.valueOf(iterator.next());
            }
            binding.sideBar.setTitle(temp);
        });
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        return mSelectPersonAdapter;
    }

    @Override
    public void requestDataRefresh() {
        viewModel.loadFriends();
    }

    /**
     * Reloads on any connectivity other than NONE, but only while the list is still empty, so a
     * populated list is not fetched again.
     */
    @NetMethod(nettype = NetType.AUTO)
    public void network(NetType type) {
        if (type != NetType.NONE && mSelectPersonAdapter.getItemCount() == 0) {
            requestDataRefresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ItemSelectionListener) {
            mOnSelectListener = (ItemSelectionListener<String>) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        NetworkMonitor.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubtitleHolder event) {
        // The view model does the filtering; the shown list changes only through the persons
        // LiveData observed in initObserver.
        viewModel.filterPersons(event.getText());
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The touched letter's first character is looked up in the current index map to get an
        // adapter position, and -1 means no scroll. Example: if 'C' maps to 12, touching C scrolls
        // row 12 into view.
        LinkedHashMap<Character, Integer> indexMap = viewModel.getIndexMap().getValue();
        if (indexMap == null) return;
        if (TextUtils.isEmpty(s)) {
            return;
        }
        int position = indexMap.get(s.charAt(0));
        if (position != -1) {
            mRecycleView.scrollToPosition(position);
        }
    }
}
