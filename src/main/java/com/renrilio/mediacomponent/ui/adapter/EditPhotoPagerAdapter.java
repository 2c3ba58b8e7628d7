/*
 * Supplies the ViewPager2 pages of a photo editor, one fragment per ImageResource, each built
 * through the ARouter path "/media/editphotofragment" with the resource passed as JSON. Fragments
 * are also recorded in a SparseArray keyed by position, so callers can reach a page's
 * ImageEditCallback. Item ids come from the identity hash of each resource object, so swapping in
 * a new object gives the page a new id. The resources list is shared with its owner, and the
 * replace and remove methods keep the fragment slots aligned with it.
 */
package com.renrilio.mediacomponent.ui.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.mediacomponent.callback.ImageEditCallback;

import java.util.List;

public class EditPhotoPagerAdapter extends FragmentStateAdapter {

  private List<ImageResource> resources;
  /**
   * Position-to-fragment map; it is rebuilt with shifted keys on removal and overwritten whenever
   * createFragment runs.
   */
  private SparseArray<Fragment> fragments;

  public EditPhotoPagerAdapter(FragmentActivity activity, List<ImageResource> resources) {
    super(activity);
    this.resources = resources;
    // Builds a fragment for every resource up front, so getFragment works before ViewPager2 asks
    // for a page; a null list leaves fragments null.
    if (resources != null) {
      for (int i = 0; i < resources.size(); i++) {
        ImageResource resource = resources.get(i);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/media/editphotofragment")
                                           .withString("resource", JsonUtils.toJson(resource)).navigation();
        if (fragments == null) {
          fragments = new SparseArray<>();
        }
        fragments.put(i, fragment);
      }
    }
  }

  /**
   * 刷新Fragment
   */
  private void refreshFragment(int position, ImageResource resource) {
    // Pushes the new resource into the fragment already in the slot, if it implements
    // ImageEditCallback, then notifies a change at the position.
    Fragment fragment = fragments.get(position);
    if (fragment instanceof ImageEditCallback) {
      ((ImageEditCallback) fragment).resetImageResource(resource);
    }
    fragments.put(position, fragment);
    notifyItemChanged(position);
  }

  @Override
  public Fragment createFragment(int i) {
    if (fragments == null) {
      fragments = new SparseArray<>();
    }
    ImageResource resource = resources.get(i);
    Fragment fragment1 = (Fragment) ARouter.getInstance().build("/media/editphotofragment")
                                        .withString("resource", JsonUtils.toJson(resource)).navigation();
    if (fragments == null) {
      fragments = new SparseArray<>();
    }
    fragments.put(i, fragment1);
    return fragments.get(i);
  }

  @Override
  public int getItemCount() {
    if (resources == null) return 0;
    return resources.size();
  }

  @Override
  public long getItemId(int position) {
    // The id is tied to the object and not its contents: replacing resources.get(p) with another
    // object changes the id even when the data is equal.
    return System.identityHashCode(resources.get(position));
  }

  @Override
  public boolean containsItem(long itemId) {
    // An id counts as present only while some object in the current list hashes to it; ids of
    // replaced or removed resources return false.
    if (resources == null) return false;
    for (ImageResource resource : resources) {
      if (System.identityHashCode(resource) == itemId) return true;
    }
    return false;
  }

  public void replaceResource(int position, ImageResource resource) {
    // Positions at or past the end are ignored; otherwise the object at the position is swapped
    // and the page is refreshed.
    if (resources != null && position < resources.size()) {
      resources.remove(position);
      resources.add(position, resource);
      refreshFragment(position, resource);
    }
  }

  public ImageResource getResource(int position) {
    return resources.get(position);
  }

  /**
   * Returns the live map, not a copy, so caller changes affect this adapter.
   */
  public SparseArray<Fragment> getFragments() {
    return fragments;
  }

  public Fragment getFragment(int position){
    return fragments.get(position);
  }

  /**
   * Puts a rebuilt page fragment into the slot of the one it replaces.
   */
  public void replaceFragment(int position, Fragment fragment) {
    if (fragments == null) {
      fragments = new SparseArray<>();
    }
    fragments.put(position, fragment);
  }

  /**
   * Drops the page at position. The resource list is shared with the activity, which has removed
   * the resource already; the fragments after it move down one slot.
   */
  public void removeFragment(int position) {
    if (fragments != null) {
      // Example: keys 0, 1, 2 with position 1 become 0 and 1; the old 2 moves to 1 and the old 1
      // is dropped.
      SparseArray<Fragment> shifted = new SparseArray<>();
      for (int i = 0; i < fragments.size(); i++) {
        int key = fragments.keyAt(i);
        if (key < position) {
          shifted.put(key, fragments.valueAt(i));
        } else if (key > position) {
          shifted.put(key - 1, fragments.valueAt(i));
        }
      }
      fragments = shifted;
    }
    // The notification is sent even when no fragments were recorded, so ViewPager2 still drops the
    // page.
    notifyItemRemoved(position);
  }
}
