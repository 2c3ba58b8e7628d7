package com.common.component.basiclib.bean;

/**
 * @描述: 键值对
 */

public class KeyValue {

    /**
     * The arguments are accepted but not stored; this class holds no fields.
     */
    public KeyValue(String key, String Value) {
    }
}
