/*
 * Declares the typed handle for the photo and video publishing screen. Eight views, including two
 * EditText inputs and a RecyclerView, are exposed as final fields assigned once in the
 * constructor, and the current PublishPhotoVideoViewModel is kept in a protected field.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel;

public abstract class PublishPhotoVideoBinding extends ViewDataBinding {

  public final TextView titleView;
  public final LinearLayout contentLayout;
  public final EditText inputEdit;
  public final EditText descriptionEdit;
  public final RecyclerView photoList;
  public final FrameLayout addButtonLayout;
  public final TextView countText;
  public final FrameLayout bottomLayout;
  /**
   * Never assigned in this class; a concrete binding supplies it through setViewModel.
   */
  protected PublishPhotoVideoViewModel viewModel;

  protected PublishPhotoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout contentLayout, EditText inputEdit, EditText descriptionEdit,
      RecyclerView photoList, FrameLayout addButtonLayout, TextView countText,
      FrameLayout bottomLayout) {
    // The local field count tells the base class how many observable slots to reserve for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.inputEdit = inputEdit;
    this.descriptionEdit = descriptionEdit;
    this.photoList = photoList;
    this.addButtonLayout = addButtonLayout;
    this.countText = countText;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and when the views are
   * refreshed.
   */
  public abstract void setViewModel(
      PublishPhotoVideoViewModel viewModel);
}
