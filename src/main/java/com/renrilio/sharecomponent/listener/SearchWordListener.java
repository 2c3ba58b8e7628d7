/*
 * Callback receiving one word string through its single method, OnSearchWordChange.
 */
package com.renrilio.sharecomponent.listener;

/**
 * 搜索框回调
 */
public interface SearchWordListener {

    void OnSearchWordChange(String word);
}
