/*
 * Keeps baseSize, the text size last set, and has refit shrink the shown size from it whenever the
 * text, the text size or the width changes. refit sets the size through super.setTextSize so
 * baseSize is not overwritten.
 */
package com.renrilio.goskibase.widget.text;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text view that shrinks its text, down to half the set size, so the whole text fits
 * its width.
 */
public class AutoScaleTextView extends AppCompatTextView {

    /**
     * baseSize is in pixels. It changes only in the constructor and in the setTextSize override.
     */
    private float baseSize;
    /**
     * A separate paint lets trial sizes be measured without touching the view's own paint.
     */
    private final Paint measurePaint = new Paint();

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // baseSize is read once the super constructor has returned; until then it is 0, so refit
        // returns early.
        baseSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        baseSize = getTextSize();
        refit(getWidth());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refit(w);
    }

    private void refit(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // This also covers calls made during the super constructor, when the width is 0 and
        // measurePaint is not yet assigned.
        if (available <= 0 || baseSize <= 0) {
            return;
        }
        String text = getText().toString();
        float size = baseSize;
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // The size drops 1 px at a time while the text is still too wide, but never below half.
        // For example, base 40 stops at 20 at the latest.
        while (size > baseSize / 2 && measurePaint.measureText(text) > available) {
            size -= 1;
            measurePaint.setTextSize(size);
        }
        // The pixel unit matters because baseSize comes from getTextSize, which is in pixels.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
