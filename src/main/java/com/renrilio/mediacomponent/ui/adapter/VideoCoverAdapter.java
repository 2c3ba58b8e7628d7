/*
 * Strip of video cover frames: each CoverItemViewModel is bound to a media_item_video_cover row
 * and its cover image is loaded through Glide. The adapter also stores a selected index that
 * callers read and write.
 */
package com.renrilio.mediacomponent.ui.adapter;

import com.common.component.basiclib.adapter.BaseSingleTypeBindingAdapter;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.AvatarItemBinding;
import com.renrilio.mediacomponent.viewmodel.CoverItemViewModel;

import java.util.List;

public class VideoCoverAdapter extends BaseSingleTypeBindingAdapter<CoverItemViewModel, AvatarItemBinding> {

    /**
     * Starts at 0 and changes only through setSelectedPosition; changing it refreshes no rows.
     */
    private int selectedPosition = 0;

    public VideoCoverAdapter(List<CoverItemViewModel> list) {
        super(R.layout.media_item_video_cover, list);
    }

    @Override
    protected void bindItem(AvatarItemBinding AvatarItemBinding, CoverItemViewModel avatarItemViewModel) {
        AvatarItemBinding.setViewModel(avatarItemViewModel);
        // Cover data is loaded without caching, so covers read again from the same source show
        // their current content.
        GlideUtils.loadImageNoCache(mContext,avatarItemViewModel.getCoverData(),AvatarItemBinding.mImage);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
