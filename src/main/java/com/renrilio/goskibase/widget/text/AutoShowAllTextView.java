/*
 * Sets the line limit and ellipsis once in the constructor and maps plain view clicks to
 * OnTextClickListener.
 */
package com.renrilio.goskibase.widget.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Post text in a feed card: at most MAX_LINES lines, cut with an ellipsis; a tap on it goes to
 * the OnTextClickListener (which opens the whole post).
 */
public class AutoShowAllTextView extends AppCompatTextView {

    private static final int MAX_LINES = 4;

    public interface OnTextClickListener {
        void onTextClick();
    }

    public AutoShowAllTextView(Context context) {
        this(context, null);
    }

    public AutoShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(MAX_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        // The listener is wrapped as a View.OnClickListener, and passing null clears the click
        // listener.
        setOnClickListener(listener == null ? null : v -> listener.onTextClick());
    }
}
