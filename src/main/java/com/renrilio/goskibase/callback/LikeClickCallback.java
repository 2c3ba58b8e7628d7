/*
 * Declares one callback that carries a matId string and the liked flag.
 */
package com.renrilio.goskibase.callback;

/**
 * 类名：LikeClickCallback
 * 用途：点赞点击事件回调
 */

public interface LikeClickCallback {

    void onLikeClick(String matId, boolean liked);

}
