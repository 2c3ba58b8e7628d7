// Stand-in for XPopup (com.lxj:xpopup, not served by the registry): told which row of a list popup
// was picked.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
