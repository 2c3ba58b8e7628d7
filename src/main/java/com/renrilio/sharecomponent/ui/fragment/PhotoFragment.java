/*
 * Inflates share_fragment_photo and binds its PhotoViewModel to the layout's viewModel variable;
 * initData makes no requests, so the layout bindings alone supply the content.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.component.basiclib.ui.BaseFragment;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.PhotoBaseBinding;
import com.renrilio.sharecomponent.viewmodel.PhotoViewModel;

public class PhotoFragment extends BaseFragment<PhotoViewModel, PhotoBaseBinding> {
  @Override
  public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return R.layout.share_fragment_photo;
  }

  @Override
  public void bindViewModel() {
    binding.setViewModel(viewModel);
  }

  @Override
  public void initData() {

  }
}
