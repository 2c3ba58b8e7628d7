/*
 * Callback delivering one string key together with one string value.
 */
package com.renrilio.sharecomponent.listener;

/**
 * @Description : 键值对回调
 */
public interface KeyValueListener {

    void onKeyValueSet( String key, String value );

}
