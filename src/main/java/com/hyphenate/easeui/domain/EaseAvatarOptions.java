/*
 * Holds one avatar shape code, which defaults to SHAPE_DEFAULT. The setter takes any int and does
 * not check it against the two constants.
 */
package com.hyphenate.easeui.domain;

/**
 * How EaseUI draws avatars; set once through EaseUI.setAvatarOptions.
 */
public class EaseAvatarOptions {
    /** The picture as it is. */
    public static final int SHAPE_DEFAULT = 0;
    /** Cropped to a circle. */
    public static final int SHAPE_ROUND = 1;

    private int avatarShape = SHAPE_DEFAULT;

    public int getAvatarShape() {
        return avatarShape;
    }

    public void setAvatarShape(int avatarShape) {
        this.avatarShape = avatarShape;
    }
}
