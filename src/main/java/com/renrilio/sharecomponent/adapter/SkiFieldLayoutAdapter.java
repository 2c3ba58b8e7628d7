/*
 * Binds ski-field ticket rows: sets the view model, feeds the rating to the star widget, and
 * writes the minimum price into scoreText through the common_price format with its first character
 * shrunk.
 */
package com.renrilio.sharecomponent.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.RatingBinding;
import com.renrilio.sharecomponent.viewmodel.TicketItemViewModel;

import java.util.List;

/*

    滑雪场地信息

 */

public class SkiFieldLayoutAdapter extends BaseBindingAdapter<TicketItemViewModel,RatingBinding> {

    public SkiFieldLayoutAdapter(List<TicketItemViewModel> data) {
        super(R.layout.share_item_ski_field_layout, data);

    }

    @Override
    protected void convert(RatingBinding binding, TicketItemViewModel item) {
        binding.setViewModel( item );

        binding.ratingStar.setStar( item.getRating() );

        CharSequence priceFormat = BaseApplication.getAppContext().getString(R.string.common_price, CommonUtils.formatDecimal(item.getMinPriceValue() ));

        SpannableString priceSs = new SpannableString( priceFormat );
        // The span over index 0 to 1 draws the first character at 65% of normal size, so the
        // formatted string needs at least one character.
        priceSs.setSpan(new RelativeSizeSpan(.65f), 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        binding.scoreText.setText( priceSs );


    }

}
