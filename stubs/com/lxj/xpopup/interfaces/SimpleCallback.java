// Stand-in for XPopup (com.lxj:xpopup, not served by the registry): an XPopupCallback to extend
// when only some of the events matter.
package com.lxj.xpopup.interfaces;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onCreated() {
        // nothing to do unless a subclass cares
    }

    @Override
    public void onShow() {
        // nothing to do unless a subclass cares
    }

    @Override
    public void onDismiss() {
        // nothing to do unless a subclass cares
    }

    /** Leaves the back key to the popup, which closes unless dismissOnBackPressed(false) was set. */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
