/*
 * Renders each circle group as a titled section holding a nested grid of circle cells from
 * SingleCircleAdapter. Groups with more cells than fit in two grid rows start collapsed, and a
 * placeholder cell whose image is "default" toggles between the collapsed and the full list.
 * Tapping a real cell saves its tag in CircleTagCache, clears its new-share flag, redraws that
 * cell and forwards the tag to the listener given at construction.
 */
package com.renrilio.sharecomponent.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.unread.CircleTagCache;
import com.renrilio.goskibase.viewmodel.CircleTagItemViewModel;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.RecyclerSectionBindingBase;
import com.renrilio.sharecomponent.listener.CircleItemClickListener;
import com.renrilio.sharecomponent.viewmodel.CircleGroupViewModel;

import java.util.ArrayList;
import java.util.List;

/*

    全部圈子

 */

public class CircleAllAdapter extends BaseBindingAdapter<CircleGroupViewModel, RecyclerSectionBindingBase> {

    CircleItemClickListener circleListener;

    public CircleAllAdapter(List<CircleGroupViewModel> data, CircleItemClickListener listener ) {
        super(R.layout.share_layout_item_circle_all, data );
        this.circleListener = listener;
    }

    @Override
    protected void convert(RecyclerSectionBindingBase binding, CircleGroupViewModel item) {
        binding.setViewModel( item );

        List<CircleTagItemViewModel> circleItems = new ArrayList<>();
        for( CircleTagDat dat : item.getTags()){
            circleItems.add( new CircleTagItemViewModel(dat, dat.isHasNewShare() ));
        }

        //对于 我关注的俱乐部展示成 4， 俱乐部是5
        int spanCount = 5;
        // The group whose title matches share_user_has_follow gets 4 columns and every other group
        // gets 5; the nested adapter is told which case applies.
        if( mContext.getString( R.string.share_user_has_follow ).equals( item.getGroupTitle() ) ){
            spanCount = 4;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager( mContext, spanCount);
        binding.list.setLayoutManager( gridLayoutManager );

        SingleCircleAdapter circleAdapter = new SingleCircleAdapter( circleItems , spanCount == 5 );
        binding.list.setAdapter( circleAdapter );

        // Collapses only when the cells exceed two full rows. With 5 columns and 12 tags: 12 > 10,
        // so the first 9 tags plus the show-more cell fill exactly two rows.
        if( circleItems.size() > spanCount * 2 ) {
            CircleTagItemViewModel showMoreItem = new CircleTagItemViewModel(
                    new CircleTagDat( "default",
                            mContext.getString( R.string.common_show_more_info ), "" ),
                    false);
            circleAdapter.setNewData( circleItems.subList( 0, spanCount * 2 - 1));
            circleAdapter.addData( showMoreItem );
        }


        circleAdapter.setOnItemClickListener((circleAdapter1, view, position) -> {
            // Both the expand/collapse toggle and the real-cell path run only when a listener was
            // supplied.
            if( circleListener != null ){
                CircleTagItemViewModel circleItem = (CircleTagItemViewModel) circleAdapter1.getItem(position);
                if( "default".equals( circleItem.getImg() ) ){
                    // Fewer shown cells than tags means the list is collapsed. With 12 tags and 10
                    // shown: drop the placeholder, show all 12 and append a hide cell, giving 13;
                    // a second tap sees 13 >= 12 and collapses back to 9 plus show-more.
                    if( circleAdapter.getItemCount() < circleItems.size() ){   //显示更多
                        circleAdapter.remove( circleAdapter.getItemCount() - 1 );
                        circleAdapter.setNewData( circleItems );
                        CircleTagItemViewModel showMoreItem = new CircleTagItemViewModel(
                                new CircleTagDat( "default",
                                        mContext.getString( R.string.common_hide_more_info ), ""),false );
                        circleAdapter.addData( showMoreItem );
                    } else {
                        circleAdapter.remove(circleAdapter.getItemCount() - 1);
                        circleAdapter.setNewData(circleItems.subList(0, gridLayoutManager.getSpanCount() * 2 - 1));
                        CircleTagItemViewModel showMoreItem = new CircleTagItemViewModel(
                                new CircleTagDat("default",
                                        mContext.getString(R.string.common_show_more_info), ""), false);
                        circleAdapter.addData(showMoreItem);
                    }
                } else {

                    CircleTagCache cache = new CircleTagCache(mContext);
                    CircleTagDat oldTag = circleItem.getCircleTag();
                    // The tag is saved before its new-share flag is cleared, then the cell is
                    // refreshed so its marker goes away.
                    cache.saveTag(oldTag);
                    oldTag.setHasNewShare(false);
                    circleAdapter.notifyItemChanged( position );

                    if (circleItem != null) {
                        circleListener.onCircleItemClick( oldTag );
                    }
                }
            }
        });

    }

}
