// Stand-in for XPopup (com.lxj:xpopup, not served by the registry): which side of its anchor an
// attached popup is placed on; left unset, the side with more room is used.
package com.lxj.xpopup.enums;

/**
 * This stub has only Top and Bottom, while XPopup's PopupPosition also has Left and Right.
 */
public enum PopupPosition {
    Top,
    Bottom
}
