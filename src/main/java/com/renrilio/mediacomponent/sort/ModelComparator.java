/*
 * Sorts tag view models in ascending order of hot level. For example, levels 3 and 5 give -2, so
 * level 3 sorts first.
 */
package com.renrilio.mediacomponent.sort;

import com.renrilio.mediacomponent.viewmodel.TagSortViewModel;

import java.util.Comparator;

public class ModelComparator<T extends TagSortViewModel> implements Comparator<T> {
    @Override
    public int compare(T m1, T m2) {
        return m1.getHotLevel() - m2.getHotLevel();
    }

}
