/*
 * Draws a small rounded, outlined label with its own text in the top-left corner of a text view,
 * and can indent the view's first line so the body starts after that label. Label colours, text
 * size and padding come from XML attributes read at construction. setFlagText stores the label
 * text; setStringText then measures it with the same paint that drawFlag uses to size the indent,
 * so the label text has to be set before setStringText for the indent to appear. onDraw paints the
 * label on top of the normal text only while the label text is non-empty.
 */
package com.renrilio.goskibase.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrilio.goskibase.R;

public class FlagTextView extends AppCompatTextView {

    private String flagText;
    private int flagTextColor;
    private int flagFrameColor;
    private float flagTextSize;
    private float flagFramePadding;

    public FlagTextView(Context context) {
        this(context, null);
    }

    /**
     * Both the frame and the label text are placed from the glyph bounds of the label text,
     * measured with the flag paint, and centred vertically within the view's own font height.
     */
    private void drawFlag(Canvas canvas) {
        Paint textPaint = new Paint();
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        Paint.FontMetricsInt textFontMetrics = textPaint.getFontMetricsInt();

        Paint framePaint = getFlagPaint();

        Rect frameRect = new Rect();
        framePaint.getTextBounds(flagText, 0, flagText.length(), frameRect);

        int frameLeft = frameRect.left;
        // Text bounds are relative to the baseline with a negative top, so bottom minus top is the
        // glyph height rather than a coordinate.
        int frameTop = frameRect.bottom - frameRect.top;

        framePaint.setStyle(Paint.Style.STROKE);
        int textHeight = textFontMetrics.bottom - textFontMetrics.top;
        // Worked example: view font height 40, label glyph height 20, padding 5 gives (40 - 30) /
        // 2 = 5, so the frame spans y 5 to 35. The padding is truncated to int before doubling.
        int baseLine = (textHeight - (frameRect.height() + (int) flagFramePadding * 2)) / 2;
        canvas.drawRoundRect(new RectF(
                        frameLeft,
                        baseLine,
                        frameRect.right + (int) (flagFramePadding * 2),
                        frameTop + baseLine + (int) (flagFramePadding * 2)),
                dpToPx(5),
                dpToPx(5),
                framePaint);

        Paint.FontMetricsInt frameFontMetrics = framePaint.getFontMetricsInt();
        // The label baseline is the frame top plus the padding plus half of the flag font's full
        // metric height.
        baseLine = baseLine + (int) flagFramePadding + (frameFontMetrics.bottom - frameFontMetrics.top) / 2;

        framePaint.setColor(flagTextColor);
        framePaint.setStyle(Paint.Style.FILL);
        canvas.drawText(flagText, flagFramePadding, baseLine, framePaint);
    }

    /**
     * The stroke width and frame colour are set here; drawFlag switches the same paint to fill and
     * the label colour for the text.
     */
    private Paint getFlagPaint(){
        Paint framePaint = new Paint();
        framePaint.setStrokeWidth(dpToPx(1));
        framePaint.setTextSize(flagTextSize);
        framePaint.setColor(flagFrameColor);
        framePaint.setStyle(Paint.Style.STROKE);
        return framePaint;
    }

    /**
     * 读取属性
     */
    private void readAttributes(AttributeSet attrs) {
        // A colour of 0 means fully transparent in ARGB, so the frame and label are invisible
        // unless their colours are set; the text size falls back to 12sp and the padding to zero.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.common_FlagTextView);
        flagTextColor = ta.getColor(R.styleable.common_FlagTextView_flagTextColor, 0);
        flagFrameColor = ta.getColor(R.styleable.common_FlagTextView_flagFrameColor, 0);
        flagTextSize = ta.getDimension(R.styleable.common_FlagTextView_flagTextSize,
                spToPx(12));
        flagFramePadding = ta.getDimension(R.styleable.common_FlagTextView_flagFramePadding, 0.0f);
        ta.getInt(R.styleable.common_FlagTextView_flagGravity, 0);
        ta.recycle();
    }


    protected int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 5dp at density 2.75 gives
        // 13.75 + 0.5, which becomes 14.
        return (int) (dp * density + 0.5f);
    }

    protected int spToPx(float sp) {
        float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(flagText)) {
            drawFlag(canvas);
        }
    }

    public void setFlagText(String flagText){
        this.flagText = flagText;
    }

    public void setStringText(String text){
        if (!TextUtils.isEmpty(flagText)) {
            Paint framePaint = getFlagPaint();
            Rect frameRect = new Rect();
            framePaint.getTextBounds(flagText, 0, flagText.length(), frameRect);
            // The indent is the label's right edge plus double padding, minus its left bearing,
            // plus one more padding as a gap. For bounds 1..41 and padding 4 this gives 41 + 8 - 1
            // + 4 = 52 px, applied to the first line only.
            IndentSpan indentSpan = new IndentSpan(frameRect.right + (int) (2 * flagFramePadding) - frameRect.left + (int) flagFramePadding, 1);
            SpannableString spannableString = new SpannableString(text);
            // Span covers the whole text; an empty string gives a zero-length span.
            spannableString.setSpan(indentSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            setText(spannableString);
        } else {
            setText(text);
        }
    }

    public FlagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

}
