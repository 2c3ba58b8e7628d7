/*
 * Binds ranked user rows in one of two modes, chosen by the public followEnabled flag. The flag is
 * read at bind time, so changing it only affects rows bound afterwards. Selection mode shows a
 * check box on a transparent background. Follow mode shows a follow toggle and gives rows 0 to 2
 * their own rank backgrounds. Follow taps report the user id and the toggle's new checked state to
 * the optional SelectionListener.
 */
package com.renrilio.sharecomponent.adapter;

import android.view.View;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.goskibase.utils.FollowStatus;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.CheckableItemBinding;
import com.renrilio.sharecomponent.selection.SelectionListener;
import com.renrilio.sharecomponent.viewmodel.UserItemViewModel;

import java.util.List;

public class PhotographInfoAdapter extends BaseBindingAdapter<UserItemViewModel, CheckableItemBinding> {

    public boolean followEnabled = false;
    private SelectionListener followListener;

    public PhotographInfoAdapter(List<UserItemViewModel> data) {
        super(R.layout.share_item_photograph_info, data);
    }


    @Override
    protected void convert(final CheckableItemBinding binding, UserItemViewModel viewModel) {
        binding.setViewModel(viewModel);
        if (!followEnabled) {
            binding.actionButton.setVisibility(View.GONE);
            binding.selectBox.setVisibility(View.VISIBLE);
            // The transparent background is set explicitly so a recycled row that showed a rank
            // badge does not keep it.
            binding.container.setBackground(binding.container.getResources().getDrawable(R.color.common_translet));
        } else {
            binding.selectBox.setVisibility(View.GONE);
            // Users whose follow status is NONE get no follow button.
            binding.actionButton.setVisibility(viewModel.user.getFollowStatus() == FollowStatus.NONE ? View.GONE : View.VISIBLE);
            binding.actionButton.setChecked(viewModel.user.getCurrentFollowStatus());
            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The checked state comes from the user model's next follow status, not from
                    // simply flipping the button. The listener then reads isChecked, so it
                    // receives that same value.
                    binding.actionButton.setChecked(viewModel.user.getNextChangeFollowStatus());

                    if (getListener() != null) {
                        getListener().onSelectionChanged(viewModel.user.getUserId(), binding.actionButton.isChecked());
                    }
                }
            });
            // Background by rank: the first three get their own badge
            if (viewModel.position == 0) {
                binding.container.setBackground(binding.container.getResources().getDrawable(R.mipmap.share_photograph_lv1));
            } else if (viewModel.position == 1) {
                binding.container.setBackground(binding.container.getResources().getDrawable(R.mipmap.share_photograph_lv2));
            } else if (viewModel.position == 2) {
                binding.container.setBackground(binding.container.getResources().getDrawable(R.mipmap.share_photograph_lv3));
            } else {
                // Any position other than 0, 1 or 2, including 3 and beyond, falls back to the
                // transparent background.
                binding.container.setBackground(binding.container.getResources().getDrawable(R.color.common_translet));
            }
        }
    }

    /**
     * This may return null, so the click handler checks it before each call.
     */
    public SelectionListener getListener() {
        return followListener;
    }

    public void setListener(SelectionListener followListener) {
        this.followListener = followListener;
    }
}
