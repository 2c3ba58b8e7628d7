/*
 * Declares edit, save and cancel callbacks, plus a query for the current tag count.
 */
package com.renrilio.goskibase.callback;

/**
 * 类名：TagEditCallback
 * 用途：标签编辑回调
 */

public interface TagEditCallback {

    void onTagEdit(String keyword, String img);

    void onTagSave();

    void onTagCancel();

    int getTagCount();

}
