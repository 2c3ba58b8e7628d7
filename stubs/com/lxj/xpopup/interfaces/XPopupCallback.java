// Stand-in for XPopup (com.lxj:xpopup, not served by the registry): the life of one popup, as set
// with XPopup.Builder.setPopupCallback.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    /** The popup builds its content, once, on its first show. */
    void onCreated();

    /** The show animation has finished. */
    void onShow();

    /** The dismiss animation has finished and the popup has left the window. */
    void onDismiss();

    /** The back key reached the popup; return true to keep the popup open and handle it yourself. */
    boolean onBackPressed();
}
