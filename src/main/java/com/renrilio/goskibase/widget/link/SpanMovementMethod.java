/*
 * Routes touches and directional keys in a TextView to LinkSpans. ACTION_DOWN over a span posts a
 * delayed long-press check. ACTION_UP clicks the first span at the released offset unless the long
 * press already fired, and moving far enough clears the touchDown flag that the delayed check
 * reads. Up/left and down/right move the selection to the previous or next LinkSpan on the visible
 * lines, and center/enter clicks the span the selection covers. Press state lives in instance
 * fields, so every view using sharedInstance shares one set of it.
 */
package com.renrilio.goskibase.widget.link;

import android.os.Handler;
import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class SpanMovementMethod extends ScrollingMovementMethod {

    /**
     * Raw coordinates of the last ACTION_DOWN on a span; replaced with a zeroed array after a
     * release over a span, on cancel and on unlisted actions.
     */
    private float[] downPosition;

    private static final int HANDLE_METHOD_KEY = 1;

    private static final int HANDLE_METHOD_LEFT = 2;

    private static final int HANDLE_METHOD_RIGHT = 3;

    /**
     * Set true in the constructor and not changed anywhere here; the long-press check fires only
     * while it is true.
     */
    private boolean longPressEnabled;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the instance.
     */
    private Handler handler;

    /**
     * Cleared when a new press starts and set once the long-press check fires; while true,
     * ACTION_UP does not click.
     */
    private boolean longPressed;

    /**
     * True from ACTION_DOWN on a span until the release over a span, a cancel, an unlisted action,
     * or a move past the threshold.
     */
    private boolean touchDown;

    private class LongPressRunnable implements Runnable {

        LinkSpan[] spans;

        View view;

        @Override
        public void run() {
            // Runs after the long-press timeout and acts only if the finger is still down, so an
            // earlier release or far move turns it into a no-op. It acts on the first span found
            // at the down offset.
            if (isTouchDown() && longPressEnabled) {
                spans[0].onLongPress(view);
                longPressed = true;
            }
        }

        private LongPressRunnable(LinkSpan[] spans, View view) {
            this.spans = spans;
            this.view = view;
        }
    }

    /**
     * Static, so one marker object serves every buffer. It is placed at offset 0 when focus
     * arrives backward, and dispatchSpanAction reads it to start navigation from the end of the
     * text.
     */
    private static Object markerSpan;

    static {
        markerSpan = new NoCopySpan.Concrete();
    }

    public SpanMovementMethod() {
        super();
        longPressEnabled = true;
        downPosition = new float[2];
        handler = new Handler();
    }

    /**
     * Collects the LinkSpans on the visible lines, from scrollY down to scrollY plus height minus
     * vertical padding, and takes the selection as [linkStart, linkEnd]. It then either clicks the
     * selected span or moves the selection to a neighbouring span. It returns true only when the
     * selection moved; the key branch clicks as a side effect but returns false.
     */
    private boolean dispatchSpanAction(int dispatchMethod, TextView widget, Spannable buffer) {
        Layout layout = widget.getLayout();
        int padding = widget.getTotalPaddingTop() + widget.getTotalPaddingBottom();
        int areaTop = widget.getScrollY();
        int areaBottom = (areaTop + widget.getHeight()) - padding;
        int lineTop = layout.getLineForVertical(areaTop);
        int lineBottom = layout.getLineForVertical(areaBottom);
        int first = layout.getLineStart(lineTop);
        int last = layout.getLineEnd(lineBottom);
        LinkSpan[] spans = buffer.getSpans(first, last, LinkSpan.class);
        int selStart = Selection.getSelectionStart(buffer);
        int selEnd = Selection.getSelectionEnd(buffer);
        int linkStart = Math.min(selStart, selEnd);
        int linkEnd = Math.max(selStart, selEnd);

        // With no selection and the backward-focus marker present, both ends start at the text
        // length, so a left or up move picks the visible span that ends last.
        if (linkStart < 0) {
            if (buffer.getSpanStart(markerSpan) >= 0) {
                linkEnd = linkStart = buffer.length();
            }
        }
        // A selection beyond the visible lines becomes MAX_VALUE, and one before them becomes -1.
        // Both are collapsed, so the next move may choose from all visible spans.
        if (linkStart > last) {
            linkEnd = linkStart = Integer.MAX_VALUE;
        }
        if (linkEnd < first) {
            linkEnd = linkStart = -1;
        }
        switch (dispatchMethod) {
            case HANDLE_METHOD_KEY:
                if (linkStart == linkEnd) {
                    return false;
                }
                // Clicks only when exactly one LinkSpan overlaps the selection; with none or
                // several, nothing happens.
                spans = buffer.getSpans(linkStart, linkEnd, LinkSpan.class);
                if (spans.length == 1) {
                    spans[0].onClick(widget);
                }
                return false;
            case HANDLE_METHOD_LEFT: {
                // Keeps the span with the greatest end before the selection end, or any visible
                // span if the selection is collapsed. Example: spans 0..5 and 10..15 with
                // selection 10..15 give ne 5 and ns 0.
                int ne = -1;
                int ns = -1;
                for (LinkSpan span : spans) {
                    int end = buffer.getSpanEnd(span);
                    if (end < linkEnd || linkStart == linkEnd) {
                        if (end > ne) {
                            ne = end;
                            ns = buffer.getSpanStart(span);
                        }
                    }
                }
                if (selectSpanBackward(buffer, ne, ns)) {
                    return true;
                }
                break;
            }
            case HANDLE_METHOD_RIGHT: {
                // Mirror of the left case: keeps the span with the smallest start after the
                // selection start. Example: spans 0..5 and 10..15 with selection 0..5 give ns 10
                // and ne 15.
                int ns = Integer.MAX_VALUE;
                int ne = Integer.MAX_VALUE;
                for (LinkSpan span : spans) {
                    int start = buffer.getSpanStart(span);
                    if (start > linkStart || linkStart == linkEnd) {
                        if (start < ns) {
                            ns = start;
                            ne = buffer.getSpanEnd(span);
                        }
                    }
                }
                if (selectSpanForward(ns, ne, buffer)) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * An ns of -1 means no span qualified. Otherwise the selection is anchored at the span end
     * with the cursor at its start.
     */
    private boolean selectSpanBackward(Spannable buffer, int ne, int ns) {
        if (ns >= 0) {
            Selection.setSelection(buffer, ne, ns);
            return true;
        }
        return false;
    }

    /**
     * An ne of MAX_VALUE means no span qualified; otherwise the span is selected from start to
     * end.
     */
    private boolean selectSpanForward(int ns, int ne, Spannable buffer) {
        if (ne < Integer.MAX_VALUE) {
            Selection.setSelection(buffer, ns, ne);
            return true;
        }
        return false;
    }

    /**
     * Captures the spans and the view for the delayed check, which runs after the system
     * long-press timeout.
     */
    private void startLongPress(LinkSpan[] spans, View view) {
        longPressed = false;
        LongPressRunnable runnable = new LongPressRunnable(spans, view);
        handler.postDelayed(runnable, ViewConfiguration.getLongPressTimeout());
    }

    private static SpanMovementMethod sharedInstance;

    /**
     * get share instance
     * @return share instance
     */
    public static SpanMovementMethod sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new SpanMovementMethod();
        }
        return sharedInstance;
    }

    private boolean isTouchDown() {
        return touchDown;
    }

    @Override
    protected boolean down(TextView widget, Spannable buffer) {
        // Moves to the next span first; default scrolling runs only when no span could be
        // selected.
        return dispatchSpanAction(HANDLE_METHOD_RIGHT, widget, buffer) || super.down(widget, buffer);
    }

    @Override
    protected boolean handleMovementKey(TextView widget, Spannable buffer, int keyCode, int movementMetaState, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Only an unmodified press on its first down event tries a span click; repeats and
                // other actions go straight to the default handling.
                if (KeyEvent.metaStateHasNoModifiers(movementMetaState)) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN &&
                            event.getRepeatCount() == 0 &&
                            dispatchSpanAction(HANDLE_METHOD_KEY, widget, buffer)) {
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event);
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        // New text starts with no selection and without the backward-focus marker.
        Selection.removeSelection(text);
        text.removeSpan(markerSpan);
    }

    @Override
    protected boolean left(TextView widget, Spannable buffer) {
        return dispatchSpanAction(HANDLE_METHOD_LEFT, widget, buffer) || super.left(widget, buffer);
    }

    @Override
    public void onTakeFocus(TextView view, Spannable text, int dir) {
        Selection.removeSelection(text);
        // Focus arriving backward sets the marker so the first left or up move starts from the
        // end; any other direction clears it.
        if ((dir & View.FOCUS_BACKWARD) != 0) {
            text.setSpan(markerSpan, 0, 0, Spannable.SPAN_POINT_POINT);
        } else {
            text.removeSpan(markerSpan);
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP: {
                Layout layout = widget.getLayout();
                if (layout == null) {
                    return super.onTouchEvent(widget, buffer, event);
                }
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Removing padding and adding scroll turns view coordinates into layout
                // coordinates. Example: y 50 with top padding 10 and scrollY 100 gives layout y
                // 140.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                LinkSpan[] spans = buffer.getSpans(off, off, LinkSpan.class);
                // A touch not over a LinkSpan goes to the default handling and leaves the press
                // state unchanged.
                if (spans.length == 0) {
                    break;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDown = true;
                    downPosition[0] = event.getX();
                    downPosition[1] = event.getY();
                    startLongPress(spans, widget);
                } else {
                    if (!longPressed) {
                        // The span at the release offset is clicked, and it need not be the span
                        // that was pressed.
                        spans[0].onClick(widget);
                    }
                    touchDown = false;
                    downPosition = new float[2];
                }
                // Returning here keeps the base class from seeing this down or up.
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                float position[] = new float[] {
                        event.getX(), event.getY()
                };
                // The hypotenuse is the straight-line distance, and its square root is compared
                // with 6, so the press ends only beyond 36 pixels. Example: a 30-pixel move gives
                // about 5.5 and the press holds; a 40-pixel move gives about 6.3 and the press
                // ends.
                double len = Math.hypot(Math.abs(downPosition[0] - position[0]), Math.abs(downPosition[1] - position[1]));
                double distance = Math.sqrt(len);
                // moving away from the down position cancels the pending long press
                if (distance > 6) {
                    touchDown = false;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                touchDown = false;
                downPosition = new float[2];
                break;

            // Any action not listed above, including multi-pointer actions whose value carries a
            // pointer index, clears the press state.
            default:
                touchDown = false;
                downPosition = new float[2];
                break;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    @Override
    protected boolean right(TextView widget, Spannable buffer) {
        // Moves the selection to the next span first, as down does.
        return dispatchSpanAction(HANDLE_METHOD_RIGHT, widget, buffer) || super.right(widget, buffer);
    }

    @Override
    protected boolean up(TextView widget, Spannable buffer) {
        // Up moves the selection toward the previous span, as left does.
        return dispatchSpanAction(HANDLE_METHOD_LEFT, widget, buffer) || super.up(widget, buffer);
    }
}
