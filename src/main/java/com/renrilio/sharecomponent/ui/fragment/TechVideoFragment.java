/*
 * Hosts a filterable list of technique videos. initData requests the filter configuration and
 * wires the error page's retry button to request it again. loadSucceeded then switches between the
 * loading footer, the error cover and the filter layout. On success, a content fragment is built
 * through the router, with the view model's filter params serialized to JSON, and added into the
 * container. Afterwards, each filterChanged event pushes the equipment, level and hot selections
 * into that fragment. The selected equipment text is kept in SelectedFieldHolder while the
 * fragment is resumed and cleared on pause.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.ui.BaseFragment;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.TechVideoBinding;
import com.renrilio.sharecomponent.listener.OrderFilterListener;
import com.renrilio.sharecomponent.selection.SelectedFieldHolder;
import com.renrilio.sharecomponent.viewmodel.TechVideoViewModel;

/**
 * 技术贴
 */

@Route(path = "/share/techvideo")
public class TechVideoFragment extends BaseFragment<TechVideoViewModel, TechVideoBinding> {

    /**
     * Set only when loadSucceeded delivers true; the filterChanged observer casts it to
     * OrderFilterListener, so it must be set by then and must implement that interface.
     */
    Fragment shareContentFragment;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.share_fragment_tech_video;
    }

    @Override
    public void initData() {
        viewModel.loadFilterConf();
        //note 加载失败的页面--重新加载
        ((TechVideoBinding)binding).coverView.findViewById(R.id.error_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TechVideoBinding)binding).coverView.setVisibility(View.GONE);
                ((TechVideoBinding)binding).infoLayout.setVisibility(View.GONE);
                ((TechVideoBinding)binding).footerView.setVisibility(View.VISIBLE);
                // The footer is made visible before the retry, so the loading state shows until
                // loadSucceeded reports again.
                viewModel.loadFilterConf();
            }
        });

        initObservable();
    }

    private void initObservable() {
        viewModel.filterChanged.observe(this, value -> {
            OrderFilterListener orderFilterListener = (OrderFilterListener) shareContentFragment;
            // Three notifications are sent per change, one per filter key; the boolean is false
            // for equipment and level and true only for the hot filter, which is sent last.
            orderFilterListener.onOrderFilterChanger(false, viewModel.getEquipmentKey(),viewModel.getSelectedEquipmentValue());
            orderFilterListener.onOrderFilterChanger(false, viewModel.getTeachLevelKey(),viewModel.getSelectedLevelValue());
            orderFilterListener.onOrderFilterChanger(true, viewModel.getHotKey(),viewModel.getSelectedHotValue());
        });
        //加载成功
        viewModel.loadSucceeded.observe(this, value -> {
            if (value){
                ((TechVideoBinding)binding).footerView.setVisibility(View.GONE);
                ((TechVideoBinding)binding).coverView.setVisibility(View.GONE);
                ((TechVideoBinding)binding).infoLayout.setVisibility(View.VISIBLE);

                // 动态注入视频内容
                shareContentFragment = (Fragment) ARouter.getInstance().build("/share/sharecontentfragment")
                        .withString("requestMap", JsonUtils.toJson(viewModel.getFilterParams()))
                        .navigation();
                // Each true delivery builds a fresh content fragment and adds it into the same
                // container.
                FragmentTransactionUtils.addFragment(getChildFragmentManager(),shareContentFragment,R.id.container);
            }else {
                ((TechVideoBinding)binding).footerView.setVisibility(View.GONE);
                ((TechVideoBinding)binding).coverView.setVisibility(View.VISIBLE);
                ((TechVideoBinding)binding).infoLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing here and restoring in onResume ties the shared holder's value to this page only
        // while the page is in front.
        SelectedFieldHolder.getInstance().setValue("");
    }

    @Override
    public void onResume() {
        super.onResume();
        //恢复已选项
        if (viewModel != null && !TextUtils.isEmpty(viewModel.equipmentText.get())){
            SelectedFieldHolder.getInstance().setValue(viewModel.equipmentText.get());
        }
    }
}
