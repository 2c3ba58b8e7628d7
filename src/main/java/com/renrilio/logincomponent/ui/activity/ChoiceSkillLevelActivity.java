/*
 * Skill-level picker in a vertical list. After the route extras are injected, the previously
 * chosen level goes to the view model and skillKinds sets its snowboard and multi-skill flags.
 * Only then are levels requested, and each non-empty loaded list replaces the adapter contents. A
 * tap passes the row position to the view model's selectLevel.
 */
package com.renrilio.logincomponent.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.recycleview.LeadingSpaceItemDecoration;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.binding.ChoiceSkillLevelBinding;
import com.renrilio.logincomponent.ui.adapter.ChoiceSkillAdapter;
import com.renrilio.logincomponent.viewmodel.ChoiceSkillLevelViewModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

@Route(path = "/login/skilllevel")
public class ChoiceSkillLevelActivity extends GsBaseActivity<ChoiceSkillLevelViewModel, ChoiceSkillLevelBinding> implements CustomAdapt {
    /**
     * Filled by injection; when the extra is absent it stays 0, which matches no case below and
     * leaves the view-model flags untouched.
     */
    @Autowired
    public int skillKinds;
    /**
     * Injection overwrites this default with the extra, or with null when it is missing.
     */
    @Autowired
    public String lastSelected = "";

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.login_activity_choice_skill_level;
    }

    @Override
    public void initData() {
        // Must run first, since skillKinds and lastSelected are read right after.
        ARouter.getInstance().inject(this);
        ChoiceSkillAdapter mChoiceSkillAdapter = new ChoiceSkillAdapter(new ArrayList<>());
        binding.skillLevelList.setAdapter(mChoiceSkillAdapter);
        binding.skillLevelList.setLayoutManager(new LinearLayoutManager(this));
        binding.skillLevelList.addItemDecoration(new LeadingSpaceItemDecoration(2));
        viewModel.setPreviousLevel(lastSelected);
        // Case 3 sets multi-skill mode and also selects snowboard; cases 1 and 2 only set
        // snowboard to true or false, leaving multi-skill mode as it was.
        switch (skillKinds) {
            case 1:
                viewModel.isSnowboardSelected.set(true);
                break;
            case 2:
                viewModel.isSnowboardSelected.set(false);
                break;
            case 3:
                viewModel.isMultiSkillMode.set(true);
                viewModel.isSnowboardSelected.set(true);
                break;
            default:
                break;
        }
        // Requested after the flags are set, so the load runs with the chosen mode already in
        // place.
        viewModel.loadSkillLevels();
        viewModel.getSkillLevelList().observe(this, list -> {
            // Null or empty lists leave the previous rows; otherwise the old rows are cleared and
            // addData appends the new ones.
            if (null != list && list.size() > 0) {
                mChoiceSkillAdapter.getData().clear();
                mChoiceSkillAdapter.addData(list);
            }
        });
        mChoiceSkillAdapter.setOnItemClickListener((adapter, view, position) -> {
            viewModel.selectLevel(position);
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
