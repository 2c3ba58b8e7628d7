/*
 * Draws a vertical letter index and maps touches on it to a letter. onDraw() places the letters
 * outward from the vertical centre in slots of height/30. dispatchTouchEvent() inverts that
 * placement to turn a touch y into an index, and reports each new in-range index to the listener
 * and the optional hint TextView. Lifting the finger clears the background, the hint and the
 * stored index; setTitle() replaces the letters and redraws.
 */
package com.renrilio.goskibase.widget.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renrilio.goskibase.R;

public class SideBar extends View {
    private OnTouchingLetterChangedListener touchListener;
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z","#"};
    /**
     * Last reported index, -1 after a lift, so the first in-range touch of a gesture is always
     * reported.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private TextView hintView;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0)
            return;
        int height = getHeight();
        int width = getWidth();
        int singleHeight = height / 30;
        // An odd count has a middle letter drawn alone at the centre; an even count splits evenly,
        // and its loop skips the first step.
        boolean isNeedClip = letters.length % 2 == 0;
        int topMax = isNeedClip ? letters.length / 2 : letters.length / 2 - 1;
        int bottomMax = letters.length / 2;
        // letters are drawn outward from the vertical centre, one above and one below per step
        for (int i = (letters.length / 2); i > -1; i--) {
            paint.setColor(Color.parseColor("#d0d4dd"));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(com.ashokvarma.bottomnavigation.utils.Utils.dp2px(getContext(), 9));

            if (!isNeedClip && i == letters.length / 2) {
                float xPos = width / 2f - paint.measureText(letters[letters.length / 2]) / 2;
                float yPos = height / 2f - singleHeight / 2f;
                canvas.drawText(letters[letters.length / 2], xPos, yPos, paint);
                isNeedClip = true;
                bottomMax--;
                continue;
            } else if (isNeedClip && i == letters.length / 2) {
                continue;
            }
            // Every letter is centred using the middle letter's width, not its own.
            float xPos = width / 2f - paint.measureText(letters[letters.length / 2]) / 2;
            // With 27 letters bottomMax equals i here, so letters[i] is drawn 13 - i slots above
            // the centre baseline and letters[26 - i] the same distance below it; i = 12 puts M
            // and O on either side of N.
            float yPosTop = height / 2f - singleHeight / 2f - (letters.length / 2 - bottomMax) * singleHeight;
            canvas.drawText(letters[i], xPos, yPosTop, paint);
            float yPosBottom = height / 2f + singleHeight / 2f + (topMax - bottomMax) * singleHeight;
            canvas.drawText(letters[(letters.length - 1) - i], xPos, yPosBottom, paint);

            bottomMax--;
            paint.reset();
            if (letters.length == 2) {
                break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = touchListener;
        // Index follows the slots drawn in onDraw: each letter sits in a height/30 slot ending at
        // its baseline, and the first baseline is placed as onDraw places it.
        final int singleHeight = getHeight() / 30;
        final float firstBaseline = getHeight() / 2f - singleHeight / 2f
                - (letters.length - 1) / 2 * singleHeight;
        // Example with height 900 and 27 letters: singleHeight is 30 and the first baseline 45, so
        // y 40 gives index 0 (A), y 50 gives 1 (B) and y 10 gives -1, which is ignored.
        final int index = (int) Math.floor((y - firstBaseline) / singleHeight) + 1;
        switch (action) {
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (hintView != null) {
                    hintView.setVisibility(INVISIBLE);
                }
                break;
            default:
                // The tint is applied on every non-up event, even when the index is out of range
                // or unchanged.
                setBackgroundColor(getResources().getColor(R.color.common_translet));
                if (oldIndex != index) {
                    if (index >= 0 && index < letters.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(letters[index]);
                        }
                        if (hintView != null) {
                            hintView.setText(letters[index]);
                            hintView.setVisibility(VISIBLE);
                        }
                        selectedIndex = index;
                        invalidate();
                    }
                }
                break;
        }
        // All events are consumed and the superclass dispatch is never called, so touch listeners
        // and onTouchEvent() of this view are bypassed.
        return true;
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener listener) {
        this.touchListener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public void setTextView(TextView textView) {
        this.hintView = textView;
    }

    /**
     * An empty array makes onDraw() draw nothing and leaves every touch out of range;
     * postInvalidate() lets this be called off the UI thread.
     */
    public void setTitle(String[] title) {
        this.letters = title;
        postInvalidate();
    }

}
