/*
 * Care-group picker shown as a three-column grid. initData asks the view model to load groups and
 * update the user level, then attaches an adapter whose items come from the groups LiveData.
 * Tapping the item of type 1 asks the view model for extra groups, while any other item toggles
 * its selection in the view model and redraws only that position.
 */
package com.renrilio.logincomponent.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.component.basiclib.type.NetType;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.binding.ChoiceGroupBinding;
import com.renrilio.logincomponent.ui.adapter.ChoiceGroupAdapter;
import com.renrilio.logincomponent.viewmodel.ChoiceGroupViewModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

@Route(path = "/login/caregroup")
public class ChoiceGroupActivity extends GsBaseActivity<ChoiceGroupViewModel, ChoiceGroupBinding> implements CustomAdapt {
    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.login_activity_choice_group;
    }

    @Override
    public void initData() {
        viewModel.loadGroups();
        viewModel.updateUserLevel();
        // Three columns per row: for example 7 items fill rows of 3, 3 and 1.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ChoiceGroupAdapter adapter = new ChoiceGroupAdapter(new ArrayList<>());

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // item type 1 is the "show more" entry
            if (adapter.getItem(position).getItemType() == 1) {
                viewModel.appendExtraGroups();
            } else {
                viewModel.toggleGroup(position);
                // Only the tapped position is redrawn, so its binding picks up the toggled state.
                adapter.notifyItemChanged(position);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // A null or empty list is ignored and the grid keeps its previous items; otherwise the
        // adapter's own list is cleared and refilled in place.
        viewModel.getGroups().observe(this, list -> {
            if (null != list && list.size() > 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                adapter.getData().addAll(list);
            }
        });

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.top_view).navigationBarColor(R.color.common_translet).statusBarDarkFont(true).navigationBarDarkIcon(true).titleBar(R.id.toolbar).fullScreen(false).init();
    }

    @Override
    public void observerNetWorkState(NetType netType) {

    }

    @Override
    public boolean isBaseOnWidth() {

        return false;
    }

    @Override
    public float getSizeInDp() {

        return 0;
    }
}
