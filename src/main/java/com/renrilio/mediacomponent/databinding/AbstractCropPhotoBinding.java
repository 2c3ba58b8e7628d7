/*
 * Holds the title, toolbar, overlay and UCropView of the photo crop screen, plus a
 * CropPhotoViewModel slot. A subclass constructor passes the views in once, and that subclass
 * decides what setViewModel does with the model.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.CropPhotoViewModel;
import com.yalantis.ucrop.view.UCropView;

public abstract class AbstractCropPhotoBinding extends ViewDataBinding {

  public final TextView title;

  public final Toolbar toolbar;

  public final View overlay;

  public final UCropView cropView;

  protected CropPhotoViewModel viewModel;

  protected AbstractCropPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, Toolbar toolbar, View overlay, UCropView cropView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.toolbar = toolbar;
    this.overlay = overlay;
    this.cropView = cropView;
  }

  public abstract void setViewModel(CropPhotoViewModel viewModel);
}
