/*
 * Shows a user's photos grouped by year, laying each row's pictures out by hand inside a
 * FrameLayout. onCreateViewHolder fixes the shared sizes, convert clears the row and picks one of
 * five layouts from the item's index, and each layout method places NiceImageViews at computed
 * offsets through createPhotoView. getGroupName and isNewGroup report a row's year and whether a
 * new year starts there.
 */
package com.renrilio.sharecomponent.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.adapter.BaseBindingViewHolder;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.ItemTitleBinding;
import com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoItemViewModel;

import java.util.List;

/*

   我的照片adapter

 */

public class SkiFieldPhotoAdapter extends BaseBindingAdapter<SkiFieldPhotoItemViewModel, ItemTitleBinding> {

    /**
     * All three sizes are pixels set in onCreateViewHolder and stay 0 until a holder is created.
     */
    private int itemHeight = 0;
    private int itemAreaWidth = 0;
    private int spacing = 0;

    public SkiFieldPhotoAdapter(List<SkiFieldPhotoItemViewModel> data) {
        super(R.layout.share_item_ski_field_photo, data);

    }

    @Override
    protected void convert(ItemTitleBinding binding, SkiFieldPhotoItemViewModel item) {

        binding.setModel( item );

        // Rows are reused, so earlier photos are removed before new ones are placed.
        binding.contentLayout.removeAllViews();

        int pos = item.getIndex();
        // The index selects a layout, not a count: index 0 uses one picture, 1 two, 2 and 3 three,
        // 4 four, and any other value leaves the row empty.
        switch ( pos ){
            case 0:
                layoutSinglePhoto(binding.contentLayout, item.getPics());
                break;
            case 1:
                layoutTwoPhotos(binding.contentLayout, item.getPics());
                break;
            case 2:
                layoutBigLeftTwoRight(binding.contentLayout, item.getPics() );
                break;
            case 3:
                layoutBigLeftTwoStacked(binding.contentLayout, item.getPics() );
                break;
            case 4:
                layoutFourPhotos(binding.contentLayout, item.getPics());
                break;
            default:
                break;
        }

    }

    /**
     * Reads pics 0 and 1, so at least two are needed. With itemAreaWidth 780 and spacing 15, the
     * left photo is 375 wide at x 0 and the right one 390 wide at x 405, leaving a 30 px gap.
     */
    private void layoutTwoPhotos(FrameLayout layout, List<String> pics) {
        if( null != pics && pics.size() > 0 ){

            int defWidth = itemAreaWidth / 2;
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(defWidth-spacing, itemHeight);
            layout.addView( createPhotoView( pics.get( 0 ), layoutParams1  ) );

            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(defWidth, itemHeight);
            layoutParams2.leftMargin = defWidth + spacing;
            layout.addView( createPhotoView( pics.get( 1 ), layoutParams2  ) );

        }
    }

    private void layoutSinglePhoto(FrameLayout layout, List<String> pics ) {
        if( null != pics && pics.size() > 0 ){
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            layout.addView( createPhotoView( pics.get( 0 ), layoutParams  ) );
        }
    }

    private void layoutBigLeftTwoRight(FrameLayout layout, List<String> pics ) {

        // Divides before multiplying, so 780 / 7 truncates to 111 and the big photo is 555 wide,
        // not 557.
        int defWidth = itemAreaWidth / 7 * 5;
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(defWidth, itemHeight);
        layout.addView( createPhotoView( pics.get( 0 ), layoutParams1  ) );

        // The two squares are a quarter of the area wide; with 780 they are 195 px at x 585, the
        // second at y 225 (195 plus two spacings).
        defWidth = itemAreaWidth / 4;
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(defWidth, defWidth);
        layoutParams2.leftMargin = 2 * spacing + itemAreaWidth / 7 * 5;
        layout.addView( createPhotoView( pics.get( 1 ), layoutParams2 ) );

        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(defWidth, defWidth);
        layoutParams3.leftMargin = 2 * spacing + itemAreaWidth / 7 * 5;
        layoutParams3.topMargin = defWidth + 2 * spacing;
        layout.addView( createPhotoView( pics.get( 2 ), layoutParams3 ) );

    }

    /**
     * With width 780 and height 450: left photo 333 wide, right pair 405 wide and 210 tall at x
     * 363, the lower at y 240, so 210 + 30 + 210 fills the 450 height.
     */
    private void layoutBigLeftTwoStacked(FrameLayout layout, List<String> pics ) {
        int defWidth = itemAreaWidth / 7 * 3;
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(defWidth, itemHeight);
        layout.addView( createPhotoView( pics.get( 0 ), layoutParams1  ) );

        defWidth = itemAreaWidth / 28 * 15 ;
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(defWidth, itemHeight / 2-spacing);
        layoutParams2.leftMargin = 2 * spacing + itemAreaWidth / 7 * 3;
        layout.addView( createPhotoView( pics.get( 1 ), layoutParams2 ) );

        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams( defWidth, itemHeight / 2-spacing);
        layoutParams3.leftMargin = 2 * spacing + itemAreaWidth / 7 * 3;
        layoutParams3.topMargin = itemHeight / 2 - spacing + 2 * spacing;
        layout.addView( createPhotoView( pics.get( 2 ), layoutParams3 ) );
    }

    /**
     * Same left and upper-right photos as the stacked layout, with the lower right split into two
     * 195 px squares at y 240; with 780 the third sits at x 363 and the fourth at x 588.
     */
    private void layoutFourPhotos(FrameLayout layout, List<String> pics) {
        int defWidth = itemAreaWidth / 7 * 3;
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(defWidth, itemHeight);
        layout.addView( createPhotoView( pics.get( 0 ), layoutParams1  ) );

        defWidth = itemAreaWidth / 28 * 15 ;
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams( defWidth, itemHeight / 2 - spacing );
        layoutParams2.leftMargin = 2 * spacing + itemAreaWidth / 7 * 3;
        layout.addView( createPhotoView( pics.get( 1 ), layoutParams2 ) );

        defWidth = itemAreaWidth / 4;
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams( defWidth, defWidth );
        layoutParams3.leftMargin = 2 * spacing + itemAreaWidth / 7 * 3;
        layoutParams3.topMargin = itemHeight / 2 - spacing + 2 * spacing;
        layout.addView( createPhotoView( pics.get( 2 ), layoutParams3 ) );

        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams( defWidth, defWidth );
        layoutParams4.leftMargin = defWidth + 4 * spacing + itemAreaWidth / 7 * 3;
        layoutParams4.topMargin = itemHeight / 2 - spacing + 2 * spacing;
        layout.addView( createPhotoView( pics.get( 3 ), layoutParams4 ) );
    }

    private NiceImageView createPhotoView( String url, FrameLayout.LayoutParams params ){

        NiceImageView imageView = new NiceImageView( mContext );
        imageView.setCornerRadius( CommonUtils.dp2px( mContext, 2 ) );
        imageView.setLayoutParams( params );
        GlideUtils.loadImage( mContext, imageView, url );
        return imageView;

    }

    @Override
    public BaseBindingViewHolder<ItemTitleBinding> onCreateViewHolder(ViewGroup parent, int viewType) {

        // Sizes are recomputed for each new holder, before convert uses them. At density 3 on a
        // 1080 px screen: height 450, spacing 15, area width 1080 - 300 = 780, the figures in the
        // layout comments.
        BaseBindingViewHolder<ItemTitleBinding> holder = super.onCreateViewHolder(parent, viewType);

        //显示样式初始化
        itemHeight = CommonUtils.dp2px( mContext, 150 );
        spacing = CommonUtils.dp2px( mContext, 5 );
        itemAreaWidth = CommonUtils.getScreenWidth( mContext) - CommonUtils.dp2px( mContext, 100 );
        return holder;
    }

    public String getGroupName( int position ) {
        // Returns "" when there is no data; otherwise position indexes the data directly, with no
        // header offset.
        if( getData() == null || getData().size() == 0 ) return "";
        return getData().get( position ).getYear();
    }

    public boolean isNewGroup(int position) {
        // A position equal to the header count is the first data row and always starts a group.
        if( position == getHeaderLayoutCount() ) return true;
        if( position == 0 ) return false;
        // Turns an adapter position into a data index; positions past the data return false.
        position -= getHeaderLayoutCount();
        if( position >= getData().size() )
            return false;

        // Compares with the previous row's year. With one header and years A, A, B: positions 1
        // and 3 start groups, 2 does not, and 4 is past the data.
        String curYear = getData().get( position-1 ).getYear();
        String nextYear = getData().get( position ).getYear();
        return !curYear.equals(nextYear);

    }


}
