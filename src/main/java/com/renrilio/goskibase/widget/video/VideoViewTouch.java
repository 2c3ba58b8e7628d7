/*
 * Reports down and up/cancel to the listener first, then hands every touch to a GestureDetector.
 * The detector turns scrolls into a running crop offset in cropX/cropY, which is applied at once
 * and passed to the listener. A tap goes to the listener's onClick.
 */
package com.renrilio.goskibase.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The crop screen's video: a drag moves the picture inside the frame (the crop offset) and a tap
 * is reported as a click. OnTouchEventListener hears touch down and up, each move (the new crop
 * offset) and the click, whose answer says whether it was handled.
 */
public class VideoViewTouch extends TextureVideoView {

    public interface OnTouchEventListener {
        void onScroll(int x, int y);

        boolean onClick();

        void onTouchUp();

        void onTouchDown();
    }

    private final GestureDetector gestures;
    private OnTouchEventListener touchListener;

    public VideoViewTouch(Context context) {
        this(context, null);
    }

    public VideoViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down makes this view receive the rest of the gesture, so scrolls
                // and taps can be recognized.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // With no listener the tap is not consumed.
                return touchListener != null && touchListener.onClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector gives distance as the previous position minus the current one, so
                // subtracting moves the picture with the finger. A 10 px drag to the right gives
                // distanceX -10 and raises cropX by 10.
                cropX -= distanceX;
                cropY -= distanceY;
                applyTransform();
                if (touchListener != null) {
                    touchListener.onScroll((int) cropX, (int) cropY);
                }
                return true;
            }
        });
    }

    public void setOnTouchEventListener(OnTouchEventListener listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            // Because down and up are reported before the detector sees the event, onTouchDown
            // comes before any onScroll or onClick of the same gesture.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchListener.onTouchDown();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                touchListener.onTouchUp();
            }
        }
        // The parent's handling runs only when the detector did not consume the event.
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
