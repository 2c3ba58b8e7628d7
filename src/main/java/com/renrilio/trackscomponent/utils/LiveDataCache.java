/*
 * Process-wide map from string keys to MutableLiveData, reached through getInstance, so that
 * separate components can share one LiveData by using the same key.
 */
package com.renrilio.trackscomponent.utils;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class LiveDataCache {
    private static LiveDataCache instance;
    private Map<String,MutableLiveData> liveDataMap;

    private LiveDataCache() {
        liveDataMap = new HashMap<>();
    }

    public static LiveDataCache getInstance() {
        synchronized (LiveDataCache.class) {
            if(instance == null) {
                synchronized (LiveDataCache.class) {
                    instance = new LiveDataCache();
                }
            }
            return instance;
        }
    }

    /**
     * Returns null for an empty or unknown key.
     */
    public MutableLiveData get(String key) {
        if(!TextUtils.isEmpty(key) && liveDataMap!=null && liveDataMap.containsKey(key)) {
            return liveDataMap.get(key);
        }
        return null;
    }

    public void put(String key, MutableLiveData liveData) {
        // Empty keys and null values are ignored, and a second put under the same key replaces the
        // stored instance.
        if(!TextUtils.isEmpty(key) && liveData!=null) {
            liveDataMap.put(key,liveData);
        }
    }
}
