// Stand-in for XPopup (com.lxj:xpopup, not served by the registry): the ways a popup's content can
// come in and go out.
package com.lxj.xpopup.enums;

/**
 * This stub has five kinds only, while XPopup's enum also has left, right and corner variants and
 * NoAnimation.
 */
public enum PopupAnimation {
    /** Grows from 85% to full size at the centre while fading in. */
    ScaleAlphaFromCenter,
    /** Slides in from below the window (or below its part of it). */
    TranslateFromBottom,
    /** Slides in from above the window (or above its part of it). */
    TranslateFromTop,
    /** Unrolls downwards from its top edge while fading in. */
    ScrollAlphaFromTop,
    /** Unrolls upwards from its bottom edge while fading in. */
    ScrollAlphaFromBottom
}
