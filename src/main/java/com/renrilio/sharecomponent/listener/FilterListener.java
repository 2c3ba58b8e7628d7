/*
 * Callback setting a filter under a string key with a string-to-string map.
 */
package com.renrilio.sharecomponent.listener;

import java.util.Map;

/**
 * @Description : 过滤选择
 */

public interface FilterListener {

    void setFilter(String key, Map<String,String> value);
}
