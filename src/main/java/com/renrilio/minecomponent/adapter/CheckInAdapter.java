/*
 * Binds each check-in day into a list cell and restyles the cell by whether that day is today.
 * convert first gives the view model to the binding, then sets text size, text colours, the status
 * icon and the background by hand. Both branches set every one of these properties, so a recycled
 * cell never keeps the previous day's styling.
 */
package com.renrilio.minecomponent.adapter;

import android.content.res.Resources;
import android.util.TypedValue;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.goskibase.basebean.CheckIn;
import com.renrilio.goskibase.viewmodel.CheckInItemViewModel;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.ScoreItemBaseBinding;

import java.util.List;

public class CheckInAdapter extends BaseBindingAdapter<CheckInItemViewModel, ScoreItemBaseBinding> {
    public CheckInAdapter(List<CheckInItemViewModel> data) {
        super(R.layout.mine_item_checkin, data);
    }

    @Override
    protected void convert(ScoreItemBaseBinding binding, CheckInItemViewModel item) {
        binding.setViewModel(item);
        CheckIn checkin = item.getCheckIn();
        Resources resource = binding.scoreText.getResources();
        // Today gets 14sp white text on the unchecked background; every other day gets 11sp
        // grey-hint text on the checked background.
        if (checkin.isToday()) {
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.titleText.setTextColor(resource.getColor(R.color.white));
            binding.scoreText.setTextColor(resource.getColor(R.color.white));
            // A check-in status of 0 shows the coins flag; any other value shows the
            // already-checked flag, the same rule in both branches.
            binding.image.setImageResource(checkin.getCheckInStatus()==0?R.mipmap.mine_checkin_coins_flag:R.mipmap.mine_checkined_flag);
            binding.container.setBackgroundResource(R.mipmap.mine_uncheckin_bg);
        } else {
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            binding.titleText.setTextColor(resource.getColor(R.color.common_colorGreyHint));
            binding.scoreText.setTextColor(resource.getColor(R.color.common_colorGreyHint));
            binding.image.setImageResource(checkin.getCheckInStatus()==0?R.mipmap.mine_checkin_coins_flag:R.mipmap.mine_checkined_flag);
            binding.container.setBackgroundResource(R.mipmap.mine_checkin_bg);
        }
    }
}
