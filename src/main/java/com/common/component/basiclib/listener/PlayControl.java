package com.common.component.basiclib.listener;

import android.app.Activity;

/**
 * @描述: 方便停止播放
 */

public interface PlayControl {

    //是否在activity中
    boolean isInActivity(Activity context);

    //获取播放位置
    int getPlayPosition();

    //当前播放标示
    String getPlayTag();

    //停止播放
    void stop();
}
