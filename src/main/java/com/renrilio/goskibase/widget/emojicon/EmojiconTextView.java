/*
 * Only turns off includeFontPadding in every constructor; the rest is AppCompatTextView behavior.
 */
package com.renrilio.goskibase.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for user text that may hold emoji. The emoji are drawn by the system font; the view
 * keeps its line spacing from growing when an emoji is taller than the text by giving every line
 * the height of the text font (includeFontPadding off).
 */
public class EmojiconTextView extends AppCompatTextView {

    public EmojiconTextView(Context context) {
        super(context);
        init();
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each constructor calls this after super, so views built in code and inflated from XML both
     * lose the font padding, overriding any includeFontPadding attribute in the layout.
     */
    private void init() {
        setIncludeFontPadding(false);
    }
}
