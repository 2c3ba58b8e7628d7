/*
 * Keeps a per-account map from circle tag to share id string, loaded from JSON in shared
 * preferences on construction and written back as JSON. saveTag updates and persists one entry,
 * while checkAndRecordTag only changes the in-memory map.
 */
package com.renrilio.goskibase.unread;

import android.content.Context;
import android.text.TextUtils;

import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class CircleTagCache {

    HashMap<String, String> tagMap;
    PreferenceHelper preferences;
    String cacheKey;

    public CircleTagCache(Context context) {
        preferences = new PreferenceHelper(context, "data_perferences");
        // Key is fixed at construction from the account current at that moment.
        cacheKey = Account.getCurrentAccount().getUserIdStr() + "circle_config";
        try {

            String tagListStr = (String) preferences.get(cacheKey, "");
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            tagMap = (HashMap) JsonUtils.fromJson(tagListStr, type);

        } catch (Exception e) {
            // Unreadable stored JSON is cleared and the map starts empty.
            preferences.put(cacheKey, "");
        }
        if (tagMap == null) {
            tagMap = new HashMap<>();
        }
    }

    public void saveTag(CircleTagDat tagDat) {
        if (tagDat != null && !TextUtils.isEmpty(tagDat.getTag())) {
            tagMap.put(tagDat.getTag(), String.valueOf(tagDat.getShrId()));
            saveToPreferences();
        }
    }

    public void saveToPreferences() {
        // An empty map is never written, so it cannot overwrite an earlier saved value.
        if (tagMap != null && tagMap.size() > 0) {
            preferences.put(cacheKey, JsonUtils.toJson(tagMap));
        }
    }

    /**
     * Returns true only when the tag is already mapped to a different share id; an unknown tag,
     * even an empty one, is added in memory but not persisted. Example: with a mapped to 5, tag a
     * with id 7 gives true and keeps 5.
     */
    public boolean checkAndRecordTag(CircleTagDat tagDat) {
        boolean hasError = false;
        if (tagMap.containsKey(tagDat.getTag())) {
            if (tagMap.get(tagDat.getTag()).equals(String.valueOf(tagDat.getShrId()))) {
                hasError = false;
            } else {
                hasError = true;
            }
        }
        if (!tagMap.containsKey(tagDat.getTag())) {
            tagMap.put(tagDat.getTag(), String.valueOf(tagDat.getShrId()));
        }
        return hasError;
    }
}
