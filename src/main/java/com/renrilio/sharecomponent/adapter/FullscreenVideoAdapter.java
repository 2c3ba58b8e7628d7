/*
 * Drives a pager of full-screen share videos. Each bind sets up the row's player and gives it a
 * fresh OrientationUtils. Only the item object at index 0 starts playing, on a loop. Each bind
 * also wires the like, follow, share, avatar and cover taps. Likes, follows and shares update the
 * item and then report through callbacks that are null until their setters are called. A follow
 * tap also marks every other loaded video by the same uid as followed and refreshes those rows.
 * The slide-up tip appears on the first item only once per account.
 */
package com.renrilio.sharecomponent.adapter;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.callback.FollowClickCallback;
import com.renrilio.goskibase.callback.LikeClickCallback;
import com.renrilio.goskibase.callback.ShareClickCallback;
import com.renrilio.goskibase.widget.videoplayer.VideoPlayerUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.ShareItemViewModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FullscreenVideoAdapter extends BaseBindingAdapter<ShareItemViewModel, com.renrilio.sharecomponent.databinding.VideoItemBinding> {

    /**
     * These callbacks are package-private and stay null until the setters assign them. Every click
     * handler checks for null before calling.
     */
    FollowClickCallback followClickListener;
    LikeClickCallback likeClickListener;
    ShareClickCallback shareClickListener;

    /**
     * The tip animation is reloaded each time the first item is bound while the tip is still
     * unseen.
     */
    private Animation slideTipAnimation;

    /**
     * The map is keyed by the player view, not by the item. Because a recycled row reuses its
     * player, each player view has at most one live entry.
     */
    private final Map<Object, OrientationUtils> orientationUtilsMap = new HashMap<>();

    public FullscreenVideoAdapter(List<ShareItemViewModel> data) {
        super(R.layout.share_item_fullscreen_video, data);
    }

    @Override
    protected void convert(final com.renrilio.sharecomponent.databinding.VideoItemBinding binding, ShareItemViewModel item) {
        binding.setViewModel(item);
        // The OrientationUtils left from the row's previous item is disabled before a new one is
        // made for the same player.
        OrientationUtils previousOrientationUtils = orientationUtilsMap.remove(binding.videoPlayer);
        if (previousOrientationUtils != null) {
            previousOrientationUtils.setEnable(false);
        }
        // The cast requires mContext to be an Activity; any other context throws
        // ClassCastException here.
        final OrientationUtils orientationUtils = new OrientationUtils((Activity) mContext, binding.videoPlayer);
        orientationUtils.setEnable(true);
        orientationUtilsMap.put(binding.videoPlayer, orientationUtils);

        binding.videoPlayer.setLockLand(false);
        binding.videoPlayer.setAutoFullWithSize(false);
        binding.videoPlayer.setShowFullAnimation(false);
        binding.videoPlayer.setIsTouchWiget(false);
        binding.videoPlayer.setCoverUrl(item.getFirstResUrl());
        binding.videoPlayer.setTitleAndContent(item.getVideoTitle(), item.getMessage());
        binding.videoPlayer.setUp(item.getVideoUrl(), true, "");

        // Returning from full screen first restores portrait through this row's OrientationUtils
        // and then passes the player's key to VideoPlayerUtils.
        binding.videoPlayer.setBackFromFullScreenListener(view -> {
            orientationUtils.backToProtVideo();
            VideoPlayerUtils.onBackFromFullScreen(mContext, binding.videoPlayer.getKey());
        });
        binding.videoPlayer.getBackButton().setOnClickListener((v) -> ((Activity) mContext).onBackPressed());

        // This uses an identity check, so only the exact object at index 0 autoplays and loops; an
        // equal but distinct object does not.
        if (item == getData().get(0)) {
            binding.videoPlayer.setLooping(true);
            binding.videoPlayer.startPlayLogic();
        }

        binding.iconImage.setSelected(item.isLiked());
        // The new state is the opposite of the item's current one. It is written to the view and
        // the item before the count is read, so the count text reflects the flip. For example, a
        // not-liked item reports onLikeClick(id, true).
        binding.iconImage.setOnClickListener(v -> {
            boolean liked = !item.isLiked();
            v.setSelected(liked);
            item.setLiked(liked);
            binding.countText.setText(item.getLikesCount());
            if (likeClickListener != null) {
                likeClickListener.onLikeClick(item.getShareId(), liked);
            }
        });

        binding.avatarImage.setOnClickListener(v -> {
            ARouter.getInstance().build("/common/webview").withString("url", item.getShareLink()).navigation();
        });

        binding.avatar.setOnClickListener(v -> {
            ARouter.getInstance().build("/mine/userdetailinfo").withString("uid", String.valueOf(item.getUserInfo().getUid())).navigation();
        });
        // The follow button is shown only while the author is not followed.
        binding.backButton.setVisibility(item.isFollowing() ? View.INVISIBLE : View.VISIBLE);
        // Follow status is set to 1 on the tapped item and its button is hidden directly. Only a
        // follow is reported here, always with true.
        binding.backButton.setOnClickListener(v -> {
            item.setFollowStatus(1);
            binding.backButton.setVisibility(View.INVISIBLE);
            // Mark every other video of the same user as followed too
            for (int i = 0; i < getData().size(); i++) {
                // The tapped item is skipped because it was already updated. The other rows by the
                // same uid get notifyItemChanged so they rebind with the button hidden.
                if (getData().get(i).getUserInfo().getUid() == item.getUserInfo().getUid() && getData().get(i) != item) {
                    getData().get(i).setFollowStatus(1);
                    notifyItemChanged(i);
                }
            }
            if (followClickListener != null) {
                followClickListener.followClick(item.getUserInfo().getUserId(), true);
            }
        });
        // Orientation is resolved first, then the player opens its window full screen.
        binding.coverImage.setOnClickListener(v -> {
            orientationUtils.resolveByClick();
            binding.videoPlayer.startWindowFullscreen(mContext, true, true);
        });

        binding.shareImage.setOnClickListener(v -> {
            if (shareClickListener != null){
                shareClickListener.onShareClick(item.getShareDat());
            }
        });

        // The seen flag is set as soon as the tip is shown, so later binds, including rebinds of
        // the first item, take the else branch and hide the info layout.
        if (item == getData().get(0) && !Account.getCurrentAccount().hadSeenSlideUpTip()) {
            binding.infoLayout.setVisibility(View.VISIBLE);
            Account.getCurrentAccount().setHadSeenSlideUpTip(true);
            if (mContext == null)return;
            slideTipAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_dismiss_shrink);
            slideTipAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The animation runs on the badge image, but when it ends it hides the whole
                    // info layout.
                    binding.infoLayout.setVisibility(View.GONE);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            binding.badgeImage.startAnimation(slideTipAnimation);
        } else {
            binding.infoLayout.setVisibility(View.GONE);
        }
    }

    public void setOnFollowButtonClickListener(FollowClickCallback callback) {
        followClickListener = callback;
    }

    public void setOnLikeButtonClickListener(LikeClickCallback callback) {
        likeClickListener = callback;
    }

    public void setOnShareButtonClickListener(ShareClickCallback callback) {
        shareClickListener = callback;
    }

}
