/*
 * Press-and-hold button: holding starts a timer that raises a progress counter every 10 ms, and
 * the view redraws a filled square plus a ring that grows with progress. Timer ticks run off the
 * main thread and only post messages; the Handler turns them into redraws and, once the count
 * passes 100 and a listener is set, fires the completion callback. Releasing early fires the
 * cancel callback and shows the press text for five seconds, after which a cancel message resets
 * progress to 0. The progress field is shared by timer, touch and draw code and doubles as display
 * state: 0 idle, 1 to 99 running, -100 showing the text.
 */
package com.renrilio.goskibase.widget.tracks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.R;

import java.util.Timer;
import java.util.TimerTask;

public class CircularProgressButton extends AppCompatButton {
    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; onDraw shows the ring only while it
     * is set.
     */
    private boolean pressing = false;
    private TimerTask progressTask = null;
    private TimerTask cancelTask = null;
    private Timer progressTimer;
    /**
     * Besides 0 to maxProgress, holds -100 after an early release, which onDraw reads as the
     * signal to show the press text.
     */
    private int progress = 0;

    private String pressText = "";
    private int pressTextSize = 0;
    private int pressTextColor = 0;
    private int pressBtnColor = 0;
    private int pressBtnSize = 0;

    private int ringStrokeWidth;
    private int ringColor;
    private int maxProgress;
    private ArcProgressDrawable ringDrawable;
    private int ringInset;
    private CircularProgressListener listener;
    /**
     * Guards the completion callback so it fires once per press; reset on each ACTION_DOWN.
     */
    private boolean completed = false;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // readAttributes runs first; initDefaults then sets ring colour, maxProgress and inset,
        // which readAttributes does not touch.
        readAttributes(context, attrs);
        initDefaults();
    }

    public CircularProgressButton(Context context) {
        super(context);

        readAttributes(context, null);
        initDefaults();
    }

    private void drawButtonBackground(Canvas canvas) {
        Paint pressPaint = new Paint();
        pressPaint.setColor(pressBtnColor);
        pressPaint.setStyle(Paint.Style.FILL);
        int cx = getWidth()/2;
        // Both axes use half the width, so the square of side pressBtnSize is centred only when
        // the view is as tall as it is wide; integer halving makes an odd size 41 draw 40 pixels
        // wide.
        canvas.drawRect(cx - pressBtnSize/2, cx - pressBtnSize/2, cx + pressBtnSize/2, cx + pressBtnSize/2, pressPaint);
    }

    private void drawPressText(Canvas canvas, String text) {
        if (TextUtils.isEmpty(text)) return;

        Paint tPaint = new Paint();
        tPaint.setTextSize(pressTextSize);
        tPaint.setColor(pressTextColor);
        tPaint.setTextAlign(Paint.Align.LEFT);
        tPaint.setStrokeWidth(3);
        Rect bounds = new Rect();
        tPaint.getTextBounds(text, 0, text.length(), bounds);
        Paint.FontMetricsInt fontMetrics = tPaint.getFontMetricsInt();
        // Centres the font's full height vertically: with height 100, top -30 and bottom 8 the
        // baseline is (100 - 8 - 30) / 2 + 30 = 61.
        int baseline = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        // With left alignment, starting half the measured text width left of centre centres the
        // text horizontally.
        canvas.drawText(text, getMeasuredWidth() / 2 - bounds.width() / 2, baseline, tPaint);
    }

    private void drawProgressRing(Canvas canvas) {
        // Built once on the first ring draw, so its diameter comes from the height at that moment
        // (height minus twice ringInset, the full height with inset 0); later size changes do not
        // resize it.
        if (ringDrawable == null) {
            int ringSize = getHeight() - (ringInset * 2);
            ringStrokeWidth = CommonUtils.dp2px(getContext(), 2.0F);
            ringDrawable = new ArcProgressDrawable(ringSize, ringStrokeWidth, ringColor);
            // ArcProgressDrawable only reads the left and top of its bounds; (width - height) / 2
            // shifts the height-sized square so it is centred horizontally.
            ringDrawable.setBounds((getWidth()-getHeight())/2 + ringInset, ringInset, (getWidth()-getHeight())/2 + ringInset, ringInset);
        }

        // With maxProgress 100 each step is 3.6 degrees, so progress 25 sweeps 90 degrees, a
        // quarter ring.
        final float angle = (360f / maxProgress) * progress;
        ringDrawable.setSweepAngle(angle);
        ringDrawable.draw(canvas);
    }

    private TypedArray obtainStyledAttributes(Context context, AttributeSet attrs, int[] attrsArray) {
        return context.obtainStyledAttributes(attrs, attrsArray, 0, 0);
    }

    private void initDefaults() {
        progress = 0;
        ringColor = getResources().getColor(R.color.common_colorWhite);
        maxProgress = 100;
        ringInset = 0;
        initTimers();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = obtainStyledAttributes(context, attrs, R.styleable.common_CircularProgressButton);
        if (array == null) return;

        // pressText stays null when the attribute is missing; drawPressText treats null as empty
        // and draws nothing.
        pressText = array.getString(R.styleable.common_CircularProgressButton_press_text);
        array.getString(R.styleable.common_CircularProgressButton_press_default_text);
        pressTextSize = array.getDimensionPixelSize(R.styleable.common_CircularProgressButton_press_textSize, 0);
        // Missing colour attributes fall back to the white colour resource and missing sizes to 0,
        // so a pressBtnSize of 0 draws no square.
        int defalutColor = getResources().getColor(R.color.common_colorWhite);
        pressTextColor = array.getColor(R.styleable.common_CircularProgressButton_press_textColor, defalutColor);
        pressBtnColor = array.getColor(R.styleable.common_CircularProgressButton_press_btnColor, defalutColor);
        pressBtnSize = array.getDimensionPixelSize(R.styleable.common_CircularProgressButton_press_btnSize, 0);
    }

    private void initTimers() {
        // A TimerTask can be scheduled only once, so every new schedule needs fresh tasks and a
        // fresh Timer; the touch handler cancels and clears the old Timer before calling this.
        progressTimer = new Timer();
        progressTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread; the new value is passed as the message
                // code and the Handler does the UI work.
                progress += 1;
                handler.sendEmptyMessage(progress);
            }
        };

        cancelTask = new TimerTask() {
            @Override
            public void run() {
                // Fires once, five seconds after an early release; the code -1 tells the Handler
                // to return to idle.
                handler.sendEmptyMessage(-1);

                if (progressTimer != null) {
                    progressTimer.cancel();
                    progressTimer = null;
                }
            }
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Caps progress at maxProgress; at exactly maxProgress none of the branches below draws
        // anything.
        progress = (progress >= maxProgress) ? maxProgress : progress;
        if (pressing && progress > 0 && progress < maxProgress) {
            drawButtonBackground(canvas);
            drawProgressRing(canvas);
        }else if(progress == 0){
            drawButtonBackground(canvas);
        } else if(progress == -100){
            drawPressText(canvas, pressText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                pressing = true;
                // Every press restarts from 0 and stops any running timer, including a pending
                // cancel task, so a press during the five-second text display drops that scheduled
                // reset.
                progress = 0;
                completed = false;
                if (listener != null) {
                    listener.onPress();
                }

                if (progressTimer != null) {
                    progressTimer.cancel();
                    progressTimer = null;
                }
                if (progressTimer == null) {
                    initTimers();
                }

                // First tick at once, then every 10 ms; 100 ticks take about one second.
                progressTimer.schedule(progressTask, 0, 10);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                pressing = false;
                if (progressTimer != null) {
                    progressTimer.cancel();
                    progressTimer = null;
                }

                // A release between 1 and maxProgress - 1 counts as an early cancel; with no tick
                // yet, or once full, the view just returns to idle.
                if (progress > 0 && progress < maxProgress) {
                    if (listener != null) {
                        listener.onCancle();
                    }
                    progress = -100;
                    invalidate();

                    if (progressTimer == null) {
                        initTimers();

                    }
                    // The press text stays until cancelTask posts -1 five seconds later.
                    progressTimer.schedule(cancelTask, 5 * 1000);
                } else {
                    progress = 0;
                    invalidate();
                }
                return true;
            }
        }

        // Actions not handled above, such as ACTION_MOVE, fall through to the button's default
        // handling.
        return super.onTouchEvent(event);
    }

    /**
     * Created with no Looper argument, so it binds to the thread that constructs the view; field
     * initializers run before the constructor body, so it exists before initTimers schedules
     * anything.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                progress = 0;
                invalidate();
            } else if (msg.what <= 100) {
                invalidate();
            } else if (msg.what > 100 && !completed) {
                if (listener != null) {
                    completed = true;
                    // progress is reset before the callback, so the following redraw shows the
                    // idle square.
                    progress = 0;
                    listener.onComplate();
                    invalidate();
                    if (progressTimer != null) {
                        progressTimer.cancel();
                        progressTimer = null;
                    }
                }
            }

        }
    };

    public void setOnComplateListener(CircularProgressListener listener) {
        this.listener = listener;
    }

    public interface CircularProgressListener {
        void onPress();

        void onCancle();

        void onComplate();
    }
}
