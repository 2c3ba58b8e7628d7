package com.common.component.basiclib.helper;

import android.view.View;

/**
 * @描述: 视图切换者接口
 */

public interface ViewSwitcher {

    /**
     * 切换视图
     */
    void switchView(View view);
}
