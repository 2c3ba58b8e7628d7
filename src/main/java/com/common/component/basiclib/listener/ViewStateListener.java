package com.common.component.basiclib.listener;

import com.common.component.basiclib.bean.VideoLoadParam;

/**
 * @描述: Video view 状态监听
 */

public interface ViewStateListener {

    //状态变化时回调
    void onStateChanged(VideoLoadParam param);

    //点击重试时回调
    void onRetry();

}
