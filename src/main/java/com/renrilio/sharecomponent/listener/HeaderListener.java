package com.renrilio.sharecomponent.listener;

import android.view.View;

/**
 * @Description : 获取 adapter 头部数量的接口
 */
public interface HeaderListener {
    /**
     * Implementations report how many header rows sit before the data rows.
     */
    int getHeaderCount();

    void addHeaderView( View view );
}
