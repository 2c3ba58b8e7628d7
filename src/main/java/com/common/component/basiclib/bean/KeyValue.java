/*
 * Holds a string key and a string value, both set once at construction.
 */
package com.common.component.basiclib.bean;

/**
 * @描述: 键值对
 */

public class KeyValue {

    private String key;
    private String value;

    public KeyValue(String key, String Value) {
        this.key = key;
        this.value = Value;
    }
}
