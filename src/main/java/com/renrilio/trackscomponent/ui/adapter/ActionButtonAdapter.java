/*
 * Binds activity rows. It loads the cover image with rounded corners, sets the submit button's
 * background, text and view model, and opens the match's web page when that button is tapped.
 */
package com.renrilio.trackscomponent.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksActivityItemBinding;
import com.renrilio.trackscomponent.viewmodel.TracksActivityItemViewModel;

import java.util.List;

/**
 * @Package: com.renrilio.trackscomponent.ui.adapter
 */
public class ActionButtonAdapter extends BaseBindingAdapter<TracksActivityItemViewModel, TracksActivityItemBinding> {

    public ActionButtonAdapter(int layoutManager, List<TracksActivityItemViewModel> data) {
        super(layoutManager, data);
    }

    @Override
    protected void convert(TracksActivityItemBinding binding, TracksActivityItemViewModel item) {
        // The corner radius is 4dp converted to pixels; the grey rounded drawable is passed along
        // with the cover URL.
        GlideUtils.loadRoundedImage(mContext, R.drawable.common_round_corner_grey_bg,item.cover.get(),binding.iconImage, Utils.dp2px(mContext,4));
        binding.submitButton.setBackgroundResource(item.buttonIcon.get());
        binding.setViewModel(item);
        binding.submitButton.setText(item.buttonText.get());
        // A new listener is set on every bind and replaces the one left from the item this row
        // showed before.
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens nothing unless the match has jsonData with a non-empty url.
                if (item.getSkiMatch().jsonData != null && !TextUtils.isEmpty(item.getSkiMatch().jsonData.url)) {
                    LinkRouter.getInstance().openWebView(item.getSkiMatch().jsonData.url);
                }
            }
        });
    }
}
