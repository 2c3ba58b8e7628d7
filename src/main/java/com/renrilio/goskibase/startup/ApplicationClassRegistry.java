/*
 * Lists, by fully qualified class name, the application classes to register at startup; it holds
 * one entry.
 */
package com.renrilio.goskibase.startup;

/**
 * 注册类
 **/

public class ApplicationClassRegistry {
    public static final String[] applicationNames = new String[]{
            "com.renrilio.logincomponent.LoginApplication",
    };
}
