/*
 * Turns null into an empty string; any other input, "" included, is returned unchanged.
 */
package com.common.component.basiclib.utils;

import android.text.TextUtils;

public class StringUtils {
    public static String nullToEmpty(String var){
        return TextUtils.isEmpty(var)?"":var;
    }
}
