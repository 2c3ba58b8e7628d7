/*
 * Abstract holder for the views of a video share item (video player, cover, avatar, badge, share
 * and back controls, and info texts) and the ShareItemViewModel they show. Subclasses pass the
 * fourteen views through the constructor and implement setViewModel; nothing is bound in this
 * class.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.sharecomponent.viewmodel.ShareItemViewModel;

public abstract class VideoItemBinding extends ViewDataBinding {
  @NonNull
  public final NiceImageView avatar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final com.renrilio.goskibase.widget.videoplayer.GsyFullScreenVideo videoPlayer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * Stays null until a subclass's setViewModel assigns it.
   */
  protected ShareItemViewModel viewModel;

  /**
   * The parameter order differs from the field declarations, with backButton first and avatar
   * sixth; each argument is assigned by name, so callers must follow this parameter order rather
   * than the field order.
   */
  protected VideoItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ImageButton backButton, ImageView coverImage, ImageView avatarImage,
      ImageView iconImage, ImageView shareImage, NiceImageView avatar, ImageView badgeImage,
      FrameLayout videoContainer, LinearLayout infoLayout,
      com.renrilio.goskibase.widget.videoplayer.GsyFullScreenVideo videoPlayer, TextView nameText,
      TextView timeText, TextView titleText, TextView countText) {
    // The local field count is passed straight to ViewDataBinding as the number of observable
    // slots the subclass will use.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.shareImage = shareImage;
    this.avatar = avatar;
    this.badgeImage = badgeImage;
    this.videoContainer = videoContainer;
    this.infoLayout = infoLayout;
    this.videoPlayer = videoPlayer;
    this.nameText = nameText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.countText = countText;
  }

  public abstract void setViewModel(ShareItemViewModel viewModel);
}
