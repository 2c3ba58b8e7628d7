/*
 * Single-layout list adapter that inflates login_item_choice_skill for each row and binds each
 * SkillLevelViewModel by setting it as that row binding's view model on every convert call.
 */
package com.renrilio.logincomponent.ui.adapter;

import com.common.component.basiclib.adapter.BaseSingleItemAdapter;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.binding.CountryItemBindingBase;
import com.renrilio.logincomponent.viewmodel.SkillLevelViewModel;

import java.util.List;

public class ChoiceSkillAdapter extends BaseSingleItemAdapter<SkillLevelViewModel, CountryItemBindingBase> {
    public ChoiceSkillAdapter(List<SkillLevelViewModel> data) {
        super(R.layout.login_item_choice_skill, data);
    }

    @Override
    protected void convert(CountryItemBindingBase binding, SkillLevelViewModel item) {
        binding.setViewModel(item);
    }
}
