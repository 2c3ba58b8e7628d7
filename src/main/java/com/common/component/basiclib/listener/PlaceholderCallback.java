package com.common.component.basiclib.listener;

import android.graphics.drawable.Drawable;

/**
 * @描述: 播放前设置占位图回调（更改占位图）
 */

public interface PlaceholderCallback {

    //设置占位图
    void setPlaceholder(Drawable drawable);
}
