/*
 * Declares one callback that hands the TagBean to be deleted to listeners.
 */
package com.renrilio.goskibase.callback;

import com.renrilio.goskibase.basebean.share.TagBean;

/**
 * 类名：TagDeleteCallback
 * 用途：标签删除回调
 */

public interface TagDeleteCallback {

    void onTagDelete(TagBean tag);

}
