/*
 * Static helpers that each put a fragment into a view container of the given FragmentManager with
 * one committed transaction, and return silently when the manager or the fragment is null.
 */
package com.common.component.basiclib.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Description: Fragment 事务
 * <p>
 * Puts a fragment into a container of the screen. The transaction is committed, so it runs
 * with the next frame; the container must exist by then.
 */
public class FragmentTransactionUtils {

    /**
     * Adds the fragment to the container; a fragment that is already added is left as it is.
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        // The isAdded() check matters because adding the same instance a second time makes the
        // fragment framework throw.
        if (fragmentManager == null || fragment == null || fragment.isAdded()) {
            return;
        }
        fragmentManager.beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * Replaces whatever the container shows with the fragment.
     */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        // replace removes every fragment in containerId before it adds this one, and no tag is
        // given, so the fragment can later be found only by its container.
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }
}
