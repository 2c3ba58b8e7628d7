/*
 * Contract for an image-edit page: callers read its current ImageResource and push a new one into
 * it; EditPhotoPagerAdapter calls resetImageResource on page fragments that implement it.
 */
package com.renrilio.mediacomponent.callback;

import com.renrilio.goskibase.basebean.share.ImageResource;

public interface ImageEditCallback {

    /**
     * 获取编辑后图片的信息
     */
    ImageResource getEditResult();

    /**
     * 更新编辑页面资源信息
     */
    void resetImageResource(ImageResource imageResource);

}
