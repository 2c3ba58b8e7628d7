/*
 * Abstract binding for a card made of an avatar, a badge, two more icons, a name text and a
 * CheckableButton, each in a final, non-null public field. The constructor takes these views in a
 * different order from their declarations but assigns each by name.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.minecomponent.viewmodel.RecomUserItemViewModel;

public abstract class UserCardBinding extends ViewDataBinding {
  @NonNull
  public final NiceImageView avatar;

  @NonNull
  public final NiceImageView badge;

  @NonNull
  public final CheckableButton checkButton;

  @NonNull
  public final NiceImageView icon1;

  @NonNull
  public final NiceImageView icon2;

  @NonNull
  public final TextView nameText;

  /**
   * Holds the RecomUserItemViewModel for subclasses to read. Storing it is left to the subclass's
   * implementation of the abstract setViewModel.
   */
  protected RecomUserItemViewModel mViewModel;

  protected UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckableButton checkButton, NiceImageView avatar, TextView nameText, NiceImageView badge,
      NiceImageView icon1, NiceImageView icon2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton = checkButton;
    this.avatar = avatar;
    this.nameText = nameText;
    this.badge = badge;
    this.icon1 = icon1;
    this.icon2 = icon2;
  }

  public abstract void setViewModel(@Nullable RecomUserItemViewModel viewModel);
}
