/*
 * Single no-argument callback method with no return value for implementers.
 */
package com.renrilio.sharecomponent.listener;

public interface SelectedChangeListener {
    //刷新选中项
    void refreshSelectedChange();

}
