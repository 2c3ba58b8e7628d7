/*
 * Binds camp rows by setting each CampItemViewModel as the row's view model and turning its tags
 * array into small text labels inside the row's container. convert builds each label through
 * createTagView, which skips empty tags.
 */
package com.renrilio.sharecomponent.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.AvatarItemBindingBase;
import com.renrilio.sharecomponent.viewmodel.CampItemViewModel;

import java.util.List;

/* 营地 adapter */

public class CampAdapter extends BaseBindingAdapter<CampItemViewModel,AvatarItemBindingBase> {

    public CampAdapter(List<CampItemViewModel> data) {
        super(R.layout.share_item_camp, data);

    }

    @Override
    protected void convert(AvatarItemBindingBase binding, CampItemViewModel item) {

        //标签数据
        String[] tagsArray = item.getTagsArray();
        // A null array hides the container; a non-null but empty array leaves it visible with no
        // labels.
        if( tagsArray != null ){
            binding.container.setVisibility(View.VISIBLE);
            // Rows are reused, so labels from an earlier bind must be cleared before this item's
            // tags are added, or they would pile up.
            binding.container.removeAllViews();

            for( String str : tagsArray ){
                TextView textView = createTagView( str );
                if( textView != null )
                    binding.container.addView( textView );
            }

        } else {
            binding.container.setVisibility(View.GONE);
        }

        binding.setViewModel( item );

    }

    private TextView createTagView( String string ){
        // Null or empty tags yield null, which convert checks and skips.
        if( TextUtils.isEmpty( string ) ) return null;
        TextView textView = new TextView( mContext );

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = CommonUtils.dp2px( mContext, 5 );

        textView.setLayoutParams( layoutParams );
        int paddingH = CommonUtils.dp2px( mContext, 3 );
        int paddingV = CommonUtils.dp2px( mContext, 2 );
        textView.setPadding( paddingH, paddingV, paddingH, paddingV );
        textView.setIncludeFontPadding( false );
        textView.setTextColor( mContext.getResources().getColor(R.color.common_colorBlueTextLight));
        textView.setText( string );
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the label text is 10sp.
        textView.setTextSize( 2, 10 );
        textView.setBackgroundResource( R.drawable.common_round_corner_blue_line_2_bg );

        return textView;
    }

}
