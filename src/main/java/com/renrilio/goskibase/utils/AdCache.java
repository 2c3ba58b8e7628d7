/*
 * Keeps the ad list as JSON in a preference store and mirrors it in memory as an id-to-ad index.
 * The single instance builds the index from the stored list when it is first created. saveAds
 * writes the new list and then rebuilds the index from that same list. getAd reads only the index,
 * while loadAds reads only storage.
 */
package com.renrilio.goskibase.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.google.gson.reflect.TypeToken;
import com.renrilio.goskibase.basebean.ad.ADModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告缓存(list&index)
 */
public class AdCache {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AdCache instance;

    private static String adListKey = "ad_list";

    private PreferenceHelper preferences;

    private SparseArray<ADModel> adsById;

    public static AdCache getInstance() {
        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new AdCache();
                }
            }
        }
        return instance;
    }

    private AdCache() {
        adsById = new SparseArray<>();
        preferences = new PreferenceHelper(BaseApplication.getAppContext(), "data_perferences");
        // Passing null makes rebuildIndex read the stored list itself.
        rebuildIndex(null);
    }

    private void rebuildIndex(List<ADModel> advertisements) {
        if (null == advertisements) {
            advertisements = loadAds();
        }

        if (null == advertisements) return;

        // Cleared first so ads missing from the new list vanish from the index; when two ads share
        // an id, the later one wins.
        adsById.clear();
        for (ADModel advertisement : advertisements) {
            adsById.put(advertisement.getId(), advertisement);
        }

    }

    /**
     * Returns null for ids not in the index. The index starts from the stored list and is rebuilt on every save.
     */
    public ADModel getAd(int adId) {
        return adsById.get(adId);
    }

    public List<ADModel> loadAds() {
        String string = (String) preferences.get(adListKey, "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList<>();
        } else {
            return (List<ADModel>) JsonUtils.fromJson(string, new TypeToken<List<ADModel>>() {
            }.getType());
        }
    }

    public void saveAds(List<ADModel> advertisements) {
        preferences.put(adListKey, JsonUtils.toJson(advertisements));
        rebuildIndex(advertisements);

    }
}
