/*
 * Holds the views of the tracks result layout as final fields, plus the view model slot the
 * binding reads from. A subclass finds the views, hands them to the protected constructor in
 * parameter order, and implements setViewModel to store the model and schedule a rebind that
 * writes its values into these views.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.trackscomponent.viewmodel.TracksResultViewModel;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Binding for the tracks result screen, with its map, track icons, statistics text and animation
 * views.
 */
public abstract class TracksVideosBinding extends ViewDataBinding {
  @NonNull
  public final NiceImageView avatarImage;

  @NonNull
  public final ImageView backImage;

  /**
   * Filled from binding slot 21, the view with id fl_container; no binding expression writes to
   * it.
   */
  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Filled from slot 20, the view with id iv_cal, and not written by any binding expression.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView startIcon;

  /**
   * Its click calls onFinishClick on the view model, and it is hidden together with the back image
   * when showDetail is true.
   */
  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView trackIcon;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final View divider;

  /**
   * Filled from slot 13, the view with id tracks_map; the binding never writes to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Shows the view model's locationText.
   */
  @NonNull
  public final TextView viewMapsTavel;

  /**
   * Null until setViewModel runs; executeBindings reads it once at the start of each pass.
   */
  protected TracksResultViewModel mViewModel;

  /**
   * The views are passed in constructor order and held as final fields, so the order of these
   * parameters must match the callers.
   */
  protected TracksVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NiceImageView avatarImage, ImageView backImage, FrameLayout mapContainer, ImageView iconImage,
      ImageView startIcon, ImageView endIcon, ImageView trackIcon, ImageView mapIcon,
      ImageView shareIcon, LottieAnimationView lottieAnimation, RelativeLayout infoLayout,
      View divider, MapView mapView, TextView distanceText, TextView durationText,
      TextView speedText, TextView timeText, TextView titleText, TextView viewMapsTavel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.mapContainer = mapContainer;
    this.iconImage = iconImage;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.trackIcon = trackIcon;
    this.mapIcon = mapIcon;
    this.shareIcon = shareIcon;
    this.lottieAnimation = lottieAnimation;
    this.infoLayout = infoLayout;
    this.divider = divider;
    this.mapView = mapView;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.speedText = speedText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.viewMapsTavel = viewMapsTavel;
  }

  /**
   * Null is accepted: the implementation then clears the click listeners and passes null to every
   * text and image setter.
   */
  public abstract void setViewModel(@Nullable TracksResultViewModel viewModel);
}
