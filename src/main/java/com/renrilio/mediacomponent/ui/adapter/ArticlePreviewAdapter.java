/*
 * Read-only preview list that mixes two row kinds: type 2 rows show an ArticleViewModel with its
 * cover video or image, and type 1 rows show an ArticleTracksItemViewModel. bindItem dispatches on
 * the holder's item type and casts the binding to match the layout registered for that type.
 * Article rows are sized so the media fills the screen width, with a height scaled from the
 * resolution parsed out of the image path.
 */
package com.renrilio.mediacomponent.ui.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.common.component.basiclib.adapter.BaseMultiTypeAdapter;
import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.bean.VideoLoadParam;
import com.common.component.basiclib.listener.ViewStateListener;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.renrilio.goskibase.widget.videoplayer.CoverVideoBinder;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.ItemBinding;
import com.renrilio.mediacomponent.databinding.VideoItemBinding;
import com.renrilio.mediacomponent.viewmodel.ArticleViewModel;
import com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel;

import java.util.List;

public class ArticlePreviewAdapter extends BaseMultiTypeAdapter<ItemHolder, ViewDataBinding> {
    public ArticlePreviewAdapter(List<ItemHolder> data) {
        super(data);
        // The type numbers tie each layout to a binding cast in bindItem; a holder whose type does
        // not match its payload fails with a ClassCastException.
        addItemType(2, R.layout.media_item_article_preview_content);
        addItemType(1, R.layout.media_item_article_preview_tracks);
    }

    @Override
    protected void bindItem(ViewDataBinding dataBase, ItemHolder item) {
        // Types other than 1 and 2 fall through, and their rows stay unbound.
        switch (item.getItemType()) {
            case 2:
                bindArticleItem((VideoItemBinding) dataBase, item);
                break;
            case 1:
                bindTracksItem((ItemBinding) dataBase, item);
                break;
        }
    }

    private void bindTracksItem(ItemBinding binding, ItemHolder item) {
        ArticleTracksItemViewModel viewModel2 = (ArticleTracksItemViewModel) item.getItem();
        binding.setViewModel(viewModel2);
    }

    private void bindArticleItem(VideoItemBinding binding, ItemHolder item) {
        ArticleViewModel viewModel = (ArticleViewModel) item.getItem();
        binding.setViewModel(viewModel);
        // Width -1 is MATCH_PARENT; the height comes from the image path even when a video is
        // shown, because the image serves as the video cover.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, calculateCoverHeight(viewModel.getImagePath()));
        // 15dp top margin, converted with the bottom-navigation library's dp2px.
        params.topMargin = Utils.dp2px(mContext, 15.0F);
        // A video path takes priority; an image-only article sizes the avatar instead, and an
        // article with neither keeps the layout's own sizing.
        if (!TextUtils.isEmpty(viewModel.getVideoPath())) {
            ViewStateListener stateListener = new CoverVideoBinder(mContext,binding.mVideoPlayer);
            // onRetry is called before onStateChanged, and the load parameters carry the image
            // path as the cover, so the player starts from its cover state.
            stateListener.onRetry();
            VideoLoadParam param = new VideoLoadParam(viewModel.getVideoPath(), "", 0, viewModel.getImagePath());
            stateListener.onStateChanged(param);
            binding.mVideoPlayer.hideControls();
            binding.mVideoPlayer.setLayoutParams(params);
        } else if (!TextUtils.isEmpty(viewModel.getImagePath())) {
            binding.mAvatar.setLayoutParams(params);
        }
    }

    /**
     * Parses a resolution string from the image path and scales it to the current screen width
     * with CommonUtils.scaleByAspectRatio, giving a height in pixels.
     */
    private int calculateCoverHeight(String imagePath) {
        String resolution = CommonUtils.parseResolution(imagePath);
        int width = DeviceUtils.getScreenWidth(mContext);
        return CommonUtils.scaleByAspectRatio(resolution, width);
    }
}
