// Stand-in for lwjfork's CodeEditText (not served by the registry): an EditText for a code of fixed
// length (android:maxLength, 4 when not given) drawn as one box per character; the box to type in
// next is outlined in the text colour, the others in the hint colour. The cursor stays at the end.
package com.lwjfork.code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

public class CodeEditText extends AppCompatEditText {

    private static final int DEFAULT_CODE_LENGTH = 4;

    private int mCodeLength = DEFAULT_CODE_LENGTH;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();

    public CodeEditText(Context context) {
        super(context);
        init();
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                mCodeLength = Math.max(1, ((InputFilter.LengthFilter) filter).getMax());
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCodeLength)});
        if (getInputType() == InputType.TYPE_CLASS_TEXT
                || getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setMaxLines(1);
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(dp(1f));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        int end = text == null ? 0 : text.length();
        if (selStart != end || selEnd != end) {
            setSelection(end);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Editable editable = getText();
        String text = editable == null ? "" : editable.toString();
        float gap = dp(8f);
        float left = getPaddingLeft();
        float top = getPaddingTop() + mBoxPaint.getStrokeWidth();
        float bottom = getHeight() - getPaddingBottom() - mBoxPaint.getStrokeWidth();
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (mCodeLength - 1)) / mCodeLength;
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = (top + bottom) / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
        float corner = dp(4f);
        for (int i = 0; i < mCodeLength; i++) {
            float x = left + i * (boxWidth + gap);
            mBox.set(x, top, x + boxWidth, bottom);
            boolean current = i == Math.min(text.length(), mCodeLength - 1) && isFocused();
            mBoxPaint.setColor(current ? getCurrentTextColor() : getCurrentHintTextColor());
            canvas.drawRoundRect(mBox, corner, corner, mBoxPaint);
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, mBox.centerX(), baseline, textPaint);
            }
        }
    }
}
