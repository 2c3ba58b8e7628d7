/*
 * Adds a fragment to a container under a tag that is its class's full name, and skips null input
 * and fragments that are already added.
 */
package com.common.component.basiclib.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Description: Fragment 添加
 */
public class FragmentUtil {

    /**
     * Adds the fragment to the container, tagged with its class name. The commit may come after
     * the state is saved (a fragment added from a late callback), in which case the addition is
     * allowed to be lost with the saved state rather than crash.
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        if (fragmentManager == null || fragment == null || fragment.isAdded()) {
            return;
        }
        // Because the tag is the class name, findFragmentByTag(SomeFragment.class.getName()) can
        // fetch the fragment later; two instances of one class share that tag.
        fragmentManager.beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }
}
