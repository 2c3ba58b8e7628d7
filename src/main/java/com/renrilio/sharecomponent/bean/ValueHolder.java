/*
 * Wraps one string, set once in the constructor and read back through getValue.
 */
package com.renrilio.sharecomponent.bean;

/**
 * @Description :  传值的简单容器
 */
public class ValueHolder {
    private String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue(){
        return value;
    }
}
