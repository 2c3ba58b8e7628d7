/*
 * Pairs one photo URL with a checked flag. Both can be changed after construction.
 */
package com.renrilio.sharecomponent.model;

/**
 * description:单个图片数据
 */
public class SkiFieldSinglePhotoData {
    /**
     * 图片url
     */
    private String url;

    /**
     * 选中
     */
    private boolean isChecked;

    /**
     * @param url       图片url
     * @param isChecked 是否选中
     */
    public SkiFieldSinglePhotoData(String url, boolean isChecked) {
        this.url = url;
        this.isChecked = isChecked;
    }

    public String getUrl() {
        return url;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
