/*
 * Holds typed, final references to 32 views of one layout: calendar widgets, frame and constraint
 * layouts, two RecyclerViews, a refresh layout, image buttons, images and text views. It also
 * holds the TrajectoryViewModel a subclass binds. A concrete subclass finds every view, passes
 * them all to the constructor in one call and implements setViewModel. Callers then reach each
 * view directly through its public field, with no lookup by id.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.component.basiclib.widget.listrefresh.RecyclerRefreshLayout;
import com.renrilio.goskibase.widget.calendarview.CalendarLayout;
import com.renrilio.goskibase.widget.calendarview.CalendarView;
import com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel;

public abstract class TrajectoryBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass stores a view model in it, so code reading it must allow for null.
   */
  protected TrajectoryViewModel mViewModel;

  /**
   * CalendarLayout and CalendarView come from the base widget library rather than the platform, so
   * code using these fields depends on that module's API.
   */
  public final CalendarLayout calendarLayout;

  public final CalendarView calendarView;

  public final FrameLayout centerLayout;

  public final FrameLayout circleLayout;

  public final FrameLayout circleMarketLayout;

  public final TextView circleMarketText;

  public final ImageView circleTrackIcon;

  public final ImageView circleTrackIcon2;

  public final ImageView downloadTrackIcon;

  public final ImageView downloadTrackIcon2;

  public final TextView distanceText;

  public final TextView distanceTextView;

  /**
   * This is one of two separate RecyclerViews, the other being teachRecyclerView; each needs its
   * own adapter and layout manager before it shows items.
   */
  public final RecyclerView selectRecyclerView;

  public final ConstraintLayout downloadLayout;

  public final FrameLayout downloadMarketLayout;

  public final TextView downloadText;

  public final RecyclerView teachRecyclerView;

  public final TextView guideText;

  public final TextView hiddenTipsView;

  public final TextView listEmptyTipsView;

  public final FrameLayout headerTopLayout;

  /**
   * Despite its name, this field is typed as RecyclerRefreshLayout, so it carries that widget's
   * refresh API rather than being a plain layout.
   */
  public final RecyclerRefreshLayout guideLayout;

  public final TextView locationSetView;

  public final TextView marketText;

  public final TextView maxSpeedTextView;

  public final TextView maxSpeedView;

  public final ImageView teachTrackIcon;

  /**
   * trackButton and uploadTracksButton are ImageButtons; this class attaches no click handlers to
   * them, so callers must do that.
   */
  public final ImageButton trackButton;

  public final ImageButton uploadTracksButton;

  public final TextView teachText;

  public final TextView theEnd;

  public final TextView rideUploadText;

  /**
   * Each argument goes straight into the field of the same name. Many arguments share a type, such
   * as the TextViews and ImageViews, so a subclass passing them in the wrong order would still
   * compile but bind the wrong views.
   */
  protected TrajectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarLayout calendarLayout, CalendarView calendarView, FrameLayout centerLayout,
      FrameLayout circleLayout, FrameLayout circleMarketLayout, TextView circleMarketText,
      ImageView circleTrackIcon, ImageView circleTrackIcon2, ImageView downloadTrackIcon,
      ImageView downloadTrackIcon2, TextView distanceText, TextView distanceTextView,
      RecyclerView selectRecyclerView, ConstraintLayout downloadLayout,
      FrameLayout downloadMarketLayout, TextView downloadText, RecyclerView teachRecyclerView,
      TextView guideText, TextView hiddenTipsView, TextView listEmptyTipsView,
      FrameLayout headerTopLayout, RecyclerRefreshLayout guideLayout, TextView locationSetView,
      TextView marketText, TextView maxSpeedTextView, TextView maxSpeedView,
      ImageView teachTrackIcon, ImageButton trackButton, ImageButton uploadTracksButton,
      TextView teachText, TextView theEnd, TextView rideUploadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.centerLayout = centerLayout;
    this.circleLayout = circleLayout;
    this.circleMarketLayout = circleMarketLayout;
    this.circleMarketText = circleMarketText;
    this.circleTrackIcon = circleTrackIcon;
    this.circleTrackIcon2 = circleTrackIcon2;
    this.downloadTrackIcon = downloadTrackIcon;
    this.downloadTrackIcon2 = downloadTrackIcon2;
    this.distanceText = distanceText;
    this.distanceTextView = distanceTextView;
    this.selectRecyclerView = selectRecyclerView;
    this.downloadLayout = downloadLayout;
    this.downloadMarketLayout = downloadMarketLayout;
    this.downloadText = downloadText;
    this.teachRecyclerView = teachRecyclerView;
    this.guideText = guideText;
    this.hiddenTipsView = hiddenTipsView;
    this.listEmptyTipsView = listEmptyTipsView;
    this.headerTopLayout = headerTopLayout;
    this.guideLayout = guideLayout;
    this.locationSetView = locationSetView;
    this.marketText = marketText;
    this.maxSpeedTextView = maxSpeedTextView;
    this.maxSpeedView = maxSpeedView;
    this.teachTrackIcon = teachTrackIcon;
    this.trackButton = trackButton;
    this.uploadTracksButton = uploadTracksButton;
    this.teachText = teachText;
    this.theEnd = theEnd;
    this.rideUploadText = rideUploadText;
  }

  /**
   * Because this method is abstract, callers holding a TrajectoryBinding can bind a view model
   * without knowing which concrete subclass wires it to the views.
   */
  public abstract void setViewModel(TrajectoryViewModel viewModel);
}
