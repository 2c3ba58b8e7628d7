/*
 * Orders items by their sort letter: equal letters tie, "@" comes before every other letter, "#"
 * comes after every other letter, and the rest follow String.compareTo order.
 */
package com.renrilio.goskibase.widget.sortlistview;

import com.renrilio.goskibase.basebean.SortModel;

import java.util.Comparator;

public class SortModelComparator<T extends SortModel> implements Comparator<T> {

    @Override
    public int compare(T o1, T o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if ((o1.getSortLetters().equals("@")) || (o2.getSortLetters().equals("#"))) {
            return -1;
        } else if ((o1.getSortLetters().equals("#")) || (o2.getSortLetters().equals("@"))) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
