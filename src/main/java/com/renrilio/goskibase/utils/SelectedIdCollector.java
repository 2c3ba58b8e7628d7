/*
 * Holds one app-wide set of selected id strings and joins them into one string. Null and empty ids
 * are ignored, and duplicates collapse into one.
 */
package com.renrilio.goskibase.utils;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 收集选中id
 */
public class SelectedIdCollector {

    private Set<String> selectedIds;

    private static SelectedIdCollector instance;

    private SelectedIdCollector() {
        selectedIds = new HashSet<>();
    }

    /**
     * Being synchronized, the method already serializes first creation.
     */
    public static synchronized SelectedIdCollector getInstance() {
        if (instance == null) {
            synchronized (SelectedIdCollector.class) {
                if (instance == null) {
                    instance = new SelectedIdCollector();
                }
            }
        }
        return instance;
    }

    public void add(String id) {
        if (null == selectedIds) selectedIds = new HashSet<>();
        if (!TextUtils.isEmpty(id)) selectedIds.add(id);
    }

    public void clear() {
        if (null != selectedIds) {
            selectedIds.clear();
        }
    }

    public int size() {
        return selectedIds == null ? 0 : selectedIds.size();
    }

    public String joinIds() {
        if (null == selectedIds) return "";
        Iterator<String> iterator = selectedIds.iterator();
        StringBuilder stringBuilder = new StringBuilder();
        while (iterator.hasNext()) {
            // Each id is followed by a comma, including the last, and ids come out in HashSet
            // order. Ids a and b give a,b, or b,a, and an empty set gives an empty string.
            stringBuilder.append(iterator.next()).append(",");
        }

        return stringBuilder.toString();
    }
}
