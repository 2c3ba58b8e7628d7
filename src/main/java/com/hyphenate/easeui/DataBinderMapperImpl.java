/*
 * Resolves data-binding requests for this module: getDataBinder turns an R.layout id into a local
 * index through layoutIds, checks the root view's tag and builds the matching binding, while
 * getLayoutId and convertBrIdToString translate tags and variable ids through the two inner lookup
 * tables. Layouts, tags and ids it doesn't know give null or 0, and collectDependencies hands the
 * framework the base adapters' mapper so their ids resolve too.
 */
package com.hyphenate.easeui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.databinding.EaseItemEditTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's one data-binding layout, ease_item_edit_type, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_EASEITEMEDITTYPE = 1;

  /**
   * Translates an R.layout id to a local index; 0 (SparseIntArray's answer for unknown ids) is
   * never an index.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.ease_item_edit_type, LAYOUT_EASEITEMEDITTYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts not in this module give 0 here, so the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag cannot be matched to a layout variant, so it is treated as an
        // error.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EASEITEMEDITTYPE: {
          // The tag names the layout variant; only the default variant, ending in _0, exists for
          // this layout, and any other tag is rejected.
          if ("layout/ease_item_edit_type_0".equals(tag)) {
            return new EaseItemEditTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ease_item_edit_type is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Binding from several root views is only for merge layouts and there are none here, so after
    // the tag check this always returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(!(localizedLayoutId > 0)) {
      return null;
    }
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // no merged layouts are bound from multiple root views
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids without a name give null, as SparseArray.get does for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.typeViewModel, "typeViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/ease_item_edit_type_0", R.layout.ease_item_edit_type);
    }
  }
}
