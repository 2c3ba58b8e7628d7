/*
 * Binds ticket view models into list rows, one row per item. For each row it rebuilds a strip of
 * small blue tag chips from the item's tag array, using createTagView to build each chip. It also
 * formats the price label with its first character drawn smaller, and then hands the item to the
 * row's data binding. The tag strip is cleared and rebuilt on every bind, so a recycled row never
 * keeps chips from the item it showed before.
 */
package com.renrilio.sharecomponent.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.TicketViewModel;

import java.util.List;

public class BindTicketsAdapter extends BaseBindingAdapter<TicketViewModel, com.renrilio.sharecomponent.databinding.ResortInfoBaseBinding> {

    public BindTicketsAdapter(List<TicketViewModel> data) {
        super(R.layout.share_item_bind_tickets, data);
    }

    /**
     * Returns null for null or empty text, so convert can skip blank tags without adding an empty
     * chip. Each chip gets a 5 dp right margin as spacing, 3 dp padding on every side and 10 sp
     * text.
     */
    private TextView createTagView(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        TextView tag = new TextView(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = CommonUtils.dp2px(mContext, 5);

        tag.setLayoutParams(params);

        int p = CommonUtils.dp2px(mContext, 3);
        tag.setPadding(p, p, p, p);
        tag.setTextColor(mContext.getResources().getColor(R.color.common_colorBlueTextLight));

        tag.setText(text);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tag.setBackgroundResource(R.drawable.common_round_corner_blue_line_2_bg);

        return tag;
    }

    @Override
    protected void convert(final com.renrilio.sharecomponent.databinding.ResortInfoBaseBinding binding, TicketViewModel item) {
        String[] tags = item.getTags();
        if (tags != null) {
            binding.actionLayout.setVisibility(View.VISIBLE);
            // Rows are recycled, so the previous item's chips are removed before new ones are
            // added; without this the chips would pile up. A non-null but empty array leaves the
            // strip visible with no chips.
            binding.actionLayout.removeAllViews();
            for (String t : tags) {
                View view = createTagView(t);
                if (view != null) {
                    binding.actionLayout.addView(view);
                }
            }
        } else {
            binding.actionLayout.setVisibility(View.GONE);
        }

        SpannableString string = new SpannableString(mContext.getString(R.string.common_price, item.getPrice()));
        // The span scales text to 0.59 of its normal size, so on a 20 sp label the first character
        // is drawn at about 11.8 sp. The span covers only index 0, so the formatted price must
        // have at least one character.
        RelativeSizeSpan span = new RelativeSizeSpan(0.59f);
        // Smaller first character of the price text
        string.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.label.setText(string);
        binding.setViewModel(item);
    }
}
