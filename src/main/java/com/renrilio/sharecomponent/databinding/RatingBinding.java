/*
 * Abstract holder for a rated item's name, date and score TextViews and its RatingStarView, plus
 * the TicketItemViewModel they display. A subclass passes the four views in the order name, date,
 * rating, score and implements setViewModel. The view fields are public and final, so callers can
 * reach the views directly.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.ratingstar.RatingStarView;
import com.renrilio.sharecomponent.viewmodel.TicketItemViewModel;

public abstract class RatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RatingStarView ratingStar;

  @NonNull
  public final TextView scoreText;

  /**
   * Stays null until a subclass's setViewModel stores a model.
   */
  protected TicketItemViewModel viewModel;

  protected RatingBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextView nameText, TextView dateText, RatingStarView ratingStar,
      TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.dateText = dateText;
    this.ratingStar = ratingStar;
    this.scoreText = scoreText;
  }

  public abstract void setViewModel(TicketItemViewModel viewModel);
}
