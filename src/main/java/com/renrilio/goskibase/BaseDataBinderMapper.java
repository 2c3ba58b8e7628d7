/*
 * Turns data-binding layout ids into binding objects for five layouts. getDataBinder maps a layout
 * resource id through layoutIds to a local index from 1 to 5, checks the root view's tag, then
 * builds the matching binding class. getLayoutId does the reverse lookup from a tag string through
 * InnerLayoutIdLookup. collectDependencies supplies two more mappers, so layouts not handled here
 * can be looked up there. convertBrIdToString maps binding variable ids to their names through
 * BrIdNames.
 */
package com.renrilio.goskibase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.binding.PayBaseBindingImpl;
import com.renrilio.goskibase.binding.PopupBindingImpl;
import com.renrilio.goskibase.binding.WebActivityBinding;
import com.renrilio.goskibase.binding.WebSwipeBindingImpl;
import com.renrilio.goskibase.binding.WxPayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseDataBinderMapper extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_COMMONACTIVITYPAY = 1;

  private static final int LAYOUT_COMMONACTIVITYWEBVIEW = 2;

  private static final int LAYOUT_COMMONACTIVITYWXPAY = 3;

  private static final int LAYOUT_COMMONFRAGMENTWEBVIEW = 4;

  private static final int LAYOUT_COMMONITEMEDITTYPE = 5;

  /**
   * Keyed by generated R.layout ids, valued by the local indices above; filled once in the static
   * block before any lookup.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.common_activity_pay, LAYOUT_COMMONACTIVITYPAY);
    layoutIds.put(R.layout.common_activity_web_view, LAYOUT_COMMONACTIVITYWEBVIEW);
    layoutIds.put(R.layout.common_activity_wxpay, LAYOUT_COMMONACTIVITYWXPAY);
    layoutIds.put(R.layout.common_fragment_webview, LAYOUT_COMMONFRAGMENTWEBVIEW);
    layoutIds.put(R.layout.common_item_edit_type, LAYOUT_COMMONITEMEDITTYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.common_activity_pay gives 1; any layout id not put into the table
    // gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each known layout needs a tag on its root view; a missing tag is an error rather than a
      // null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONACTIVITYPAY: {
          // The tag must be exactly the layout path with suffix "_0"; any other tag on a known
          // layout throws instead of returning null.
          if ("layout/common_activity_pay_0".equals(tag)) {
            return new PayBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYWEBVIEW: {
          if ("layout/common_activity_web_view_0".equals(tag)) {
            return new WebActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYWXPAY: {
          if ("layout/common_activity_wxpay_0".equals(tag)) {
            return new WxPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_wxpay is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTWEBVIEW: {
          if ("layout/common_fragment_webview_0".equals(tag)) {
            return new WebSwipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMEDITTYPE: {
          if ("layout/common_item_edit_type_0".equals(tag)) {
            return new PopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_edit_type is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only for layout ids absent from layoutIds.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns null for an empty or null array and for layouts unknown here; for known layouts it
    // still requires a tag on the first view.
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
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hyphenate.easeui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not put in brNames.
    return BrIdNames.brNames.get(localId);
  }

  private static class BrIdNames {
    /**
     * Index 0 is "_all"; indices 1 to 3 name the view-model variables.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(4);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "payViewModel");
      brNames.put(2, "typeViewModel");
      brNames.put(3, "webViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "_0" tag strings that getDataBinder accepts, so the two lookups stay
     * consistent.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/common_activity_pay_0", R.layout.common_activity_pay);
      sKeys.put("layout/common_activity_web_view_0", R.layout.common_activity_web_view);
      sKeys.put("layout/common_activity_wxpay_0", R.layout.common_activity_wxpay);
      sKeys.put("layout/common_fragment_webview_0", R.layout.common_fragment_webview);
      sKeys.put("layout/common_item_edit_type_0", R.layout.common_item_edit_type);
    }
  }
}
