/*
 * Adds a fixed horizontal leading margin to the lines that the text layout flags as first, up to
 * lineCount of them. Every other line gets no margin. drawLeadingMargin draws nothing, so the
 * margin stays empty space, which FlagTextView covers with its label.
 */
package com.renrilio.goskibase.widget.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public class IndentSpan implements LeadingMarginSpan.LeadingMarginSpan2 {

    private int indent;//缩进大小
    private int lineCount;//第一行到第几行缩进

    public IndentSpan(int indent, int lineCount) {
        this.indent = indent;
        this.lineCount = lineCount;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        if (first) {
            return indent;
        } else {
            return 0;
        }
    }

    @Override
    public int getLeadingMarginLineCount() {
        return lineCount;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {

    }

}
