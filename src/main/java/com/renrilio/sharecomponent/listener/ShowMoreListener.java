package com.renrilio.sharecomponent.listener;

/**
 * @Description : 显示更多 的
 */
public interface ShowMoreListener {

    /**
     * The type tells the receiver which section asked for more.
     */
    void onShowMoreClick(int type);
}
