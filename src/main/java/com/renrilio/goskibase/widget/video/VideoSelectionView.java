/*
 * Keeps a time window startTime..endTime over a video of duration ms and draws it on a strip of
 * thumbnails. setup resets the window and starts a worker thread that posts each frame back to the
 * main thread. FrameStrip converts between times and x positions and turns drags of either edge
 * into new bounds, and every setter re-clamps endTime against minDuration, maxDuration and
 * duration. The 60 s switch changes maxDuration and re-clamps the current window, while the other
 * two switches only pass their state to listeners. PositionLine holds the playback position that
 * FrameStrip draws.
 */
package com.renrilio.goskibase.widget.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;

import java.io.File;
import java.io.IOException;

/**
 * Picks the time window of a video to keep: a strip of frames of the whole video with a framed
 * window whose two edges can be dragged (the window cannot get shorter than the minimum or longer
 * than the maximum), the playback line inside it (line), and a row of switches: "60秒" (limit the
 * window to 60 s), "白底" (white background) and "填充" (fill the frame). Times are in ms.
 */
public class VideoSelectionView extends LinearLayout {

    /**
     * Called from FrameStrip's touch handling: on each move while an edge is held, then once on
     * release or cancel.
     */
    public interface OnSeekBarChangeListener {
        /** An edge is being dragged. */
        void onProgressChanged();

        /** The drag ended. */
        void onProgressEnd();
    }

    public interface OnSwitch60sListener {
        void onChanged();
    }

    public interface OnBackgroundColorListener {
        void onChanged(boolean white);
    }

    public interface OnVideoChangeScaleTypeListener {
        /** 0 fitted, 1 filling the frame. */
        void onChanged(int scaleType);
    }

    /**
     * The number of thumbnails, and also the number of equal cells in the strip.
     */
    private static final int FRAME_COUNT = 8;

    /** The playback position line drawn over the strip. */
    public final PositionLine line;
    private final FrameStrip strip;
    private final CheckBox switch60s;
    /**
     * setup clamps this to at least 1, so the time and x conversions never divide by zero.
     */
    private int duration;
    /**
     * The limit in force: configuredMax, or at most 60000 while the 60 s switch is checked. Zero
     * or less means no limit beyond duration.
     */
    private int maxDuration;
    /**
     * The maximum given to setup, kept so that unchecking the 60 s switch can restore it.
     */
    private int configuredMax;
    private int minDuration;
    private int startTime;
    private int endTime;
    private OnSeekBarChangeListener seekBarChangeListener;
    private OnSwitch60sListener switch60sListener;
    private OnBackgroundColorListener backgroundColorListener;
    private OnVideoChangeScaleTypeListener scaleTypeListener;

    public VideoSelectionView(Context context) {
        this(context, null);
    }

    public VideoSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout switches = new LinearLayout(context);
        switches.setGravity(Gravity.CENTER);
        switch60s = checkBox(context, "60秒");
        switch60s.setOnCheckedChangeListener((b, checked) -> {
            // With a window of 0..90000 and configuredMax 120000, checking gives maxDuration
            // 60000, and re-setting the same end pulls it back to 60000. Unchecking restores the
            // limit but leaves the window as it is.
            maxDuration = checked ? Math.min(60000, configuredMax) : configuredMax;
            setEndTime(endTime);
            if (switch60sListener != null) {
                switch60sListener.onChanged();
            }
        });
        CheckBox white = checkBox(context, "白底");
        white.setOnCheckedChangeListener((b, checked) -> {
            if (backgroundColorListener != null) {
                backgroundColorListener.onChanged(checked);
            }
        });
        CheckBox fill = checkBox(context, "填充");
        fill.setOnCheckedChangeListener((b, checked) -> {
            if (scaleTypeListener != null) {
                // 1 when checked (fill) and 0 otherwise (fitted), as
                // OnVideoChangeScaleTypeListener expects.
                scaleTypeListener.onChanged(checked ? 1 : 0);
            }
        });
        switches.addView(switch60s);
        switches.addView(white);
        switches.addView(fill);
        addView(switches, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        strip = new FrameStrip(context);
        // The line invalidates the strip, which is the view that draws it.
        line = new PositionLine(strip);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
    }

    private CheckBox checkBox(Context context, String text) {
        CheckBox box = new CheckBox(context);
        box.setText(text);
        box.setTextColor(Color.WHITE);
        box.setPadding(0, 0, dp(12), 0);
        return box;
    }

    private int dp(float value) {
        return CommonUtils.dp2px(getContext(), value);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.seekBarChangeListener = listener;
    }

    public void setOnSwich60sListener(OnSwitch60sListener listener) {
        this.switch60sListener = listener;
    }

    public void setOnBackgroundColorListener(OnBackgroundColorListener listener) {
        this.backgroundColorListener = listener;
    }

    public void setOnVideoChangeScaleTypeListener(OnVideoChangeScaleTypeListener listener) {
        this.scaleTypeListener = listener;
    }

    /**
     * Starts over for a video of duration ms: the window begins at 0 and is as long as allowed;
     * FRAME_COUNT frames of videoPath are read (on a worker thread) into the strip and cached as
     * JPEGs in thumbnailDir.
     */
    public void setup(String thumbnailDir, String videoPath, int duration, int maxDuration, int minDuration) {
        // Guards the ratios in FrameStrip against a zero duration.
        this.duration = Math.max(duration, 1);
        this.configuredMax = maxDuration;
        // The 60 s switch keeps its state across videos, so its limit applies at once.
        this.maxDuration = switch60s.isChecked() ? Math.min(60000, maxDuration) : maxDuration;
        // Keeps the minimum window no longer than the video.
        this.minDuration = Math.min(minDuration, this.duration);
        startTime = 0;
        endTime = Math.min(this.duration, this.maxDuration);
        strip.invalidate();
        // The bitmaps arrive later, one at a time, after the window is already set and drawn.
        loadFrames(thumbnailDir, videoPath);
    }

    private void loadFrames(String thumbnailDir, String videoPath) {
        // Copied to a local so the worker uses the duration from this call.
        final int total = duration;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                for (int i = 0; i < FRAME_COUNT; i++) {
                    // Takes the middle of each of FRAME_COUNT equal slices, in µs. For 16000 ms,
                    // i=0 gives 1,000,000 µs (1 s) and i=7 gives 15 s.
                    long timeUs = (long) total * 1000L * (2 * i + 1) / (2 * FRAME_COUNT);
                    // OPTION_CLOSEST_SYNC returns the nearest key frame, not the exact time.
                    Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame == null) {
                        // A frame that cannot be read leaves its cell dark gray.
                        continue;
                    }
                    if (thumbnailDir != null) {
                        ExifUtils.saveBitmap(frame, new File(thumbnailDir, "frame_" + i + ".jpg").getPath());
                    }
                    final int index = i;
                    // Views may only change on the main thread, so each bitmap is handed over
                    // through the main-looper Handler. The index is copied to a final local for
                    // the lambda.
                    main.post(() -> strip.setFrame(index, frame));
                }
            } catch (RuntimeException e) {
                // Unreadable video: the strip stays without pictures.
            } finally {
                try {
                    // Runs whether reading worked or not, and a failure to release is swallowed so
                    // nothing escapes the worker thread.
                    retriever.release();
                } catch (IOException | RuntimeException ignored) {
                    // nothing left to free
                }
            }
        }).start();
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    /**
     * Length of the window.
     */
    public int getVideoTime() {
        // A window of 2000..12000 gives 10000.
        return endTime - startTime;
    }

    public void setStartTime(int startTime) {
        // The start is kept in 0..duration-minDuration so a minimum window still fits: with
        // duration 10000 and minDuration 3000 it is capped at 7000.
        this.startTime = Math.max(0, Math.min(startTime, Math.max(0, duration - minDuration)));
        // Moving the start can break both the minimum and the maximum length, so the end is
        // re-clamped.
        clampEnd();
        strip.invalidate();
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
        clampEnd();
        strip.invalidate();
    }

    /**
     * Keeps start+min ≤ end ≤ min(duration, start+max). With duration 100000, max 60000, min 3000
     * and start 50000, an end of 120000 becomes 100000 and an end of 51000 becomes 53000.
     */
    private void clampEnd() {
        // A maxDuration of zero or less lets the window run to the end of the video.
        int max = maxDuration > 0 ? maxDuration : duration;
        endTime = Math.max(startTime + minDuration, Math.min(endTime, Math.min(duration, startTime + max)));
    }

    /** The playback line: where the video is, drawn while it plays inside the window. */
    public static class PositionLine {

        private final View host;
        /**
         * -1 means no line is drawn.
         */
        private long position = -1;

        PositionLine(View host) {
            this.host = host;
        }

        /**
         * Shows the line at position (ms) when it lies in start..end.
         */
        public void setPosition(long position, int start, int end) {
            // A position outside the window hides the line instead of drawing it outside the
            // frame.
            this.position = position >= start && position <= end ? position : -1;
            host.invalidate();
        }

        public void clear() {
            position = -1;
            host.invalidate();
        }
    }

    /** The frame strip with the window and its draggable edges. */
    private class FrameStrip extends View {

        /**
         * Filled by setFrame from the loader; null cells are drawn dark gray.
         */
        private final Bitmap[] frames = new Bitmap[FRAME_COUNT];
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        /** 0 none, 1 start edge, 2 end edge. */
        private int dragging;

        FrameStrip(Context context) {
            super(context);
        }

        void setFrame(int index, Bitmap frame) {
            frames[index] = frame;
            invalidate();
        }

        /**
         * Time to x: with width 800 and duration 16000, time 4000 maps to 200.
         */
        private float xOf(long time) {
            return getWidth() * (float) time / duration;
        }

        private int timeOf(float x) {
            // x is clamped to 0..1 of the width before scaling, so touches past the ends give 0 or
            // duration. Using a width of at least 1 avoids dividing by zero before layout.
            return (int) (Math.max(0f, Math.min(1f, x / Math.max(1, getWidth()))) * duration);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Frames are stretched into equal cells whatever their aspect ratio.
            float cell = getWidth() / (float) FRAME_COUNT;
            for (int i = 0; i < FRAME_COUNT; i++) {
                rect.set(cell * i, 0, cell * (i + 1), getHeight());
                if (frames[i] != null) {
                    canvas.drawBitmap(frames[i], null, rect, null);
                } else {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawRect(rect, paint);
                }
            }
            float left = xOf(startTime);
            float right = xOf(endTime);
            // Dims the parts of the strip outside the window.
            paint.setColor(0x99000000);
            canvas.drawRect(0, 0, left, getHeight(), paint);
            canvas.drawRect(right, 0, getWidth(), getHeight(), paint);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(3));
            canvas.drawRect(left, 0, right, getHeight(), paint);
            // The paint is shared, so it goes back to FILL here; the line below and the gray cells
            // of the next draw depend on that.
            paint.setStyle(Paint.Style.FILL);
            if (line.position >= 0) {
                float x = xOf(line.position);
                canvas.drawRect(x - dp(1), 0, x + dp(1), getHeight(), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    // An edge is grabbed only when the touch lands within 24 dp of it. The nearer
                    // edge wins, and a tie goes to the start edge.
                    float slop = dp(24);
                    float toStart = Math.abs(event.getX() - xOf(startTime));
                    float toEnd = Math.abs(event.getX() - xOf(endTime));
                    dragging = Math.min(toStart, toEnd) > slop ? 0 : toStart <= toEnd ? 1 : 2;
                    if (dragging != 0 && getParent() != null) {
                        // Stops a scrolling parent from taking over the drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Returning false for touches away from the edges means this view gets no more
                    // events from that gesture.
                    return dragging != 0;
                }
                case MotionEvent.ACTION_MOVE:
                    if (dragging == 1) {
                        int max = maxDuration > 0 ? maxDuration : duration;
                        // Bounds the new start to endTime-max..endTime-minDuration so the end
                        // stays fixed. With end 70000, max 60000 and min 3000, a touch at 5000
                        // gives 10000 and a touch at 69000 gives 67000.
                        int newStart = Math.max(Math.max(0, endTime - max), Math.min(timeOf(event.getX()), endTime - minDuration));
                        // Set directly rather than through setStartTime, so the end does not move
                        // while the start edge is dragged.
                        startTime = newStart;
                    } else if (dragging == 2) {
                        // The end edge goes through setEndTime, so it is clamped like any other
                        // end.
                        setEndTime(timeOf(event.getX()));
                    }
                    if (dragging != 0) {
                        invalidate();
                        if (seekBarChangeListener != null) {
                            seekBarChangeListener.onProgressChanged();
                        }
                    }
                    return dragging != 0;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging != 0) {
                        dragging = 0;
                        if (seekBarChangeListener != null) {
                            seekBarChangeListener.onProgressEnd();
                        }
                        // Reports the finished drag as a click, which accessibility services
                        // expect from views that handle touches.
                        performClick();
                    }
                    // Up and cancel are always consumed, even when nothing was being dragged.
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
