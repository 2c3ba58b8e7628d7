/*
 * Wraps one named SharedPreferences file, opened in private mode, and reads or writes values
 * according to their runtime type. The constructor opens the file and one Editor that put and
 * putAll both reuse. Each write ends with apply, so changes are visible in memory at once and
 * reach disk in the background.
 */
package com.common.component.basiclib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Description:首选项帮助类
 */
public class PreferenceHelper {
    private SharedPreferences preferences;  //该参数名最好全局唯一
    /**
     * Kept for the object's lifetime; since every write method ends with apply, no edits are left
     * pending between calls.
     */
    private SharedPreferences.Editor editor;

    public PreferenceHelper(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * 全能get
     *
     * @param key          键
     * @param defaultValue 默认值的类型可以确定要get的类型  支持String,int,long,boolean,float
     * @return 返回取出的数据, 因为要进行强转
     */
    public Object get(String key, Object defaultValue) {
        // The default's boxed type picks the getter: get("n", 0) reads an int and get("n", 0L)
        // reads a long; reading a key stored under another type makes SharedPreferences throw
        // ClassCastException.
        if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        // Any other default, null included, reads a String with null as the fallback; for example,
        // a Double written by put comes back as its text, such as "1.5".
        return preferences.getString(key, null);  //除已有类型外的类型
    }

    /**
     * 存入数据
     *
     * @param key   键
     * @param value 值
     */
    public void put(String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types, such as the Double 1.5, are stored as their toString text "1.5" and can
            // be read back only as a String.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }


    /**
     * 批量存储数据
     *
     * @param data 映射集
     */
    public void putAll(Map<String, Object> data) {
        for (String key : data.keySet()) {
            Object value = data.get(key);
            // Null values are skipped, so a null in the map neither writes nor removes its key.
            if (value == null) {
                continue;
            }
            if (value instanceof String) {
                editor.putString(key, (String) value);
                continue;
            }
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
                continue;
            }
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
                continue;
            }
            if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
                continue;
            }
            if (value instanceof Long) {
                editor.putLong(key, (Long) value);
                continue;
            }
            editor.putString(key, value.toString());
        }

        // A single apply for the whole map, so all entries are written together.
        editor.apply();
    }

}
