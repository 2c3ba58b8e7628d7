/*
 * Declares one callback that reports a new int position to listeners.
 */
package com.renrilio.goskibase.callback;

/**
 * 类名：HomePagerCallback
 * 用途：主页切换
 */

public interface HomePagerCallback {

    void homePagerChange(int position);

}
