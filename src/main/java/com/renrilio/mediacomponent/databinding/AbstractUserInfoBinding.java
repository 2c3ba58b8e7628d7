/*
 * Holds the views of one user row: a badge, a name, a NiceImageView avatar, time and count texts
 * and the row container. It also keeps a UserSortViewModel slot. A subclass passes the views in
 * once at construction and implements setViewModel to attach the model.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.mediacomponent.viewmodel.UserSortViewModel;

public abstract class AbstractUserInfoBinding extends ViewDataBinding {

  public final ImageView badge;

  public final TextView nameText;

  public final NiceImageView avatar;

  public final RelativeLayout rootLayout;

  public final TextView timeText;

  public final TextView countText;

  /**
   * Protected so a subclass's setViewModel can store the model here and its binding pass can read
   * it.
   */
  protected UserSortViewModel viewModel;

  protected AbstractUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badge, TextView nameText, NiceImageView avatar, RelativeLayout rootLayout,
      TextView timeText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.nameText = nameText;
    this.avatar = avatar;
    this.rootLayout = rootLayout;
    this.timeText = timeText;
    this.countText = countText;
  }

  public abstract void setViewModel(UserSortViewModel viewModel);
}
