/*
 * Extends the platform KeyboardView to repaint the done and delete keys after the normal drawing
 * pass. onDraw lets the base class draw every key, then draws a custom background and label over
 * each key whose first code is done or delete. The done key uses a disabled background while
 * enterDisabled is true, which is the starting state. setEnterDisabled switches that state and
 * triggers a redraw.
 */
package com.renrilio.trackscomponent.widget.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.renrilio.trackscomponent.R;

import java.lang.reflect.Field;
import java.util.List;

public class MyKeyBoardView extends KeyboardView {
    private Context mContext;

    public MyKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MyKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    private Keyboard currentKeyboard;
    /**
     * Starts true, so the done key looks disabled until the first setEnterDisabled(false).
     */
    private boolean enterDisabled = true;

    /**
     * 这里是自定义绘制按键背景的方法
     */
    private void drawKeyBackground(int drawbleId, Canvas canvas, Keyboard.Key key) {
        // Loads the drawable on each call and copies the key's current drawable state onto it
        // unless the key's first code is 0, then stretches it over the key's rectangle.
        Drawable npd = mContext.getResources().getDrawable(drawbleId);
        int[] drawableState = key.getCurrentDrawableState();
        if (key.codes[0] != 0) {//当Key的值不为0时才设置状态
            npd.setState(drawableState);
        }
        npd.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        npd.draw(canvas);
    }

    /**
     * Draws the key's text in white, bold and centred in the key. When the key has no label, it
     * draws the key's icon at its intrinsic size, centred.
     */
    private void drawKeyLabel(Canvas canvas, Keyboard.Key key) {
        Rect bounds = new Rect();
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        if (key.label != null) {
            if (key.label.toString().length() > 1 && key.codes.length < 2) {
                //这种情况下可以通过反射，获取到系统标准文字风格
                int labelTextSize = 0;
                try {
                    // Reads the base class's private mLabelTextSize through reflection so the text
                    // matches the platform label size; if the field cannot be read, the size stays
                    // 0.
                    Field filed = KeyboardView.class.getDeclaredField("mLabelTextSize");
                    filed.setAccessible(true);
                    labelTextSize = (int) filed.get(this);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                paint.setTextSize(labelTextSize);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                int labelTextSize = 0;
                try {
                    Field filed = KeyboardView.class.getDeclaredField("mLabelTextSize");
                    filed.setAccessible(true);
                    labelTextSize = (int) filed.get(this);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                paint.setTextSize(labelTextSize);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Measures the text so the baseline can be moved down by half its height: a key at y
            // 100 with height 80 and text 30 high gets its baseline at 100 + 40 + 15 = 155.
            paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), bounds);
            canvas.drawText(key.label.toString(), key.x + key.width / 2,
                    key.y + key.height / 2 + bounds.height() / 2, paint);
        } else if (key.icon != null) {
            // Centres the icon: a 120-wide key at x 0 with a 40-wide icon puts the icon's left
            // edge at (120 - 40) / 2 = 40.
            final int drawableX = key.x + (key.width - key.icon.getIntrinsicWidth()) / 2;
            final int drawableY = key.y + (key.height - key.icon.getIntrinsicHeight()) / 2;
            Drawable icon = key.icon;
            icon.setBounds(drawableX, drawableY,
                    drawableX + key.icon.getIntrinsicWidth(),
                    drawableY + key.icon.getIntrinsicHeight());
            key.icon.draw(canvas);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The base class draws all keys first, so the custom backgrounds and labels are painted on
        // top of the done and delete keys.
        super.onDraw(canvas);
        currentKeyboard = getKeyboard();
        List<Keyboard.Key> keys = currentKeyboard != null ? currentKeyboard.getKeys() : null;
        if (keys == null) {
            return;
        }
        for (Keyboard.Key key : keys) {
            // Only these two key codes are repainted; every other key keeps the base-class look.
            if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                if (enterDisabled) {
                    drawKeyBackground(R.drawable.tracks_bg_keyboardview_disable, canvas, key);
                } else {
                    drawKeyBackground(R.drawable.tracks_bg_keyboardview_yes, canvas, key);
                }
                drawKeyLabel(canvas, key);
            } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                drawKeyBackground(R.drawable.tracks_bg_keyboardview_del, canvas, key);
                drawKeyLabel(canvas, key);
            }
        }
    }

    /**
     * KeyboardController calls this after every key press; invalidate schedules onDraw so the done
     * key's background changes straight away.
     */
    public void setEnterDisabled(boolean enterDisabled) {
        this.enterDisabled = enterDisabled;
        invalidate();
    }
}
