/*
 * Single-method callback keyed by a mission id string, with no return value.
 */
package com.renrilio.sharecomponent.listener;

/**
 * 重试发放金额的回调接口
 */
public interface PostMoneyRetryListener {

     void retryPostMoney(String missionId);

}
