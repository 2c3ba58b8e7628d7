/*
 * Holds the page fragments in a list that backs getItem and getCount, and calls
 * notifyDataSetChanged after every change so the pager recounts its pages. removeFragments removes
 * the old page fragments with an immediate commit and then empties the list. Every other
 * two-argument method forwards to it unchanged, so they can be used interchangeably.
 */
package com.renrilio.goskibase.widget.recycleview;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments, one page each, in the order they were added.
 * <p>
 * A ViewPager keeps its pages' fragments in the FragmentManager under tags made of its id and the
 * page index, and a FragmentPagerAdapter reuses whatever it finds there. Before a pager gets a
 * new adapter or new pages, and when the screen closes, the old page fragments must therefore be
 * removed: removeFragments(viewPager, fragmentManager) does that and empties this adapter. The
 * other two-argument methods (attach, setup, reset..., destroy..., detach..., release..., clear...)
 * are the same operation under the names the screens use.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Position in this list is the page index. Duplicates are allowed and would appear as separate
     * pages.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * The one-argument FragmentPagerAdapter constructor is deprecated, hence the suppression. The
     * adapter keeps that constructor's default behaviour.
     */
    @SuppressWarnings("deprecation")
    public TabFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    /**
     * The fragment of page position, null when there is no such page.
     */
    public Fragment getFragment(int position) {
        // getItem throws from ArrayList.get for an index outside the list, whereas this method
        // returns null instead.
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Removes this adapter's fragments and every page fragment viewPager left in fragmentManager,
     * and empties the adapter.
     */
    public void removeFragments(ViewPager viewPager, FragmentManager fragmentManager) {
        // A destroyed manager cannot run transactions, so in that case only the list is emptied.
        if (fragmentManager != null && !fragmentManager.isDestroyed()) {
            // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id, a colon
            // and the item id, which is the position by default. The trailing colon keeps pager 42
            // from matching the pages of pager 420. Without a pager, only this adapter's own
            // fragments are removed.
            String pagePrefix = viewPager != null ? "android:switcher:" + viewPager.getId() + ":" : null;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            boolean changed = false;
            // The transaction is only built here and is committed after the loop, so the manager's
            // fragment list is not changed while it is being read.
            for (Fragment fragment : fragmentManager.getFragments()) {
                boolean pageOfPager = pagePrefix != null && fragment.getTag() != null
                        && fragment.getTag().startsWith(pagePrefix);
                if (pageOfPager || fragments.contains(fragment)) {
                    transaction.remove(fragment);
                    changed = true;
                }
            }
            // If nothing matched, no empty transaction is committed.
            if (changed) {
                // The synchronous commit takes the fragments out before this method returns, so a
                // pager given a new adapter right afterwards will not find and reuse the old
                // pages. Allowing state loss lets the commit run after state has been saved, as
                // when the screen closes.
                transaction.commitNowAllowingStateLoss();
            }
        }
        // This runs even when the manager is null or destroyed, so the adapter always ends empty
        // and reports zero pages.
        fragments.clear();
        notifyDataSetChanged();
    }

    /** Same as removeFragments. */
    public void removeAllFragments(ViewPager viewPager, FragmentManager fragmentManager) {
        removeFragments(viewPager, fragmentManager);
    }

    /** Same as removeFragments. */
    public void attach(ViewPager viewPager, FragmentManager fragmentManager) {
        removeFragments(viewPager, fragmentManager);
    }

    /** Same as removeFragments. */
    public void attachViewPager(ViewPager viewPager, FragmentManager fragmentManager) {
        removeFragments(viewPager, fragmentManager);
    }

    /** Same as removeFragments. */
    public void setup(ViewPager viewPager, FragmentManager fragmentManager) {
        removeFragments(viewPager, fragmentManager);
    }

    /** Same as removeFragments. */
    public void resetFragments(ViewPager viewPager, FragmentManager fragmentManager) {
        removeFragments(viewPager, fragmentManager);
    }

    /** Same as removeFragments. */
    public void clearFragments(ViewPager viewPager, FragmentManager fragmentManager) {
        removeFragments(viewPager, fragmentManager);
    }

    /** Same as removeFragments. */
    public void destroy(ViewPager viewPager, FragmentManager fragmentManager) {
        removeFragments(viewPager, fragmentManager);
    }

    /** Same as removeFragments. */
    public void destroyAll(ViewPager viewPager, FragmentManager fragmentManager) {
        removeFragments(viewPager, fragmentManager);
    }

    /** Same as removeFragments. */
    public void destroyFragments(ViewPager viewPager, FragmentManager fragmentManager) {
        removeFragments(viewPager, fragmentManager);
    }

    /** Same as removeFragments. */
    public void detach(ViewPager viewPager, FragmentManager fragmentManager) {
        removeFragments(viewPager, fragmentManager);
    }

    /** Same as removeFragments. */
    public void detachViewPager(ViewPager viewPager, FragmentManager fragmentManager) {
        removeFragments(viewPager, fragmentManager);
    }

    /** Same as removeFragments. */
    public void releaseFragments(ViewPager viewPager, FragmentManager fragmentManager) {
        removeFragments(viewPager, fragmentManager);
    }
}
