/*
 * Adds no behavior to AppCompatEditText; the three constructors only mirror the platform ones, so
 * the view can be built from code or inflated from XML with or without a default style.
 */
package com.renrilio.goskibase.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Comment input that takes emoji from the emoji panel (EmojiconsGsFragment.input) as well as from
 * the keyboard; emoji are drawn by the system font.
 */
public class EmojiconEditText extends AppCompatEditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
