/*
 * Draws a single month by hand and turns touches into selections. Its state is the shown year and
 * month, the selected day and the map of marks. jumpToDate and showMonth change the month, select
 * changes the selection, and each change calls invalidate, so onDraw recomputes the grid from
 * firstColumn and daysIn. Marks are looked up by the eight-digit key of Calendar.toString, so a
 * selected day that has a mark is reported together with that mark.
 */
package com.renrilio.goskibase.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Month calendar: a weekday row and six week rows (Sunday first). Each day shows its number and,
 * when it has a mark (see Calendar), the mark's text in its colour and, for a done day, a filled
 * circle. Tapping a day of the month selects it; swiping sideways shows the next or previous
 * month and selects its first day. The listener hears every selection, with isClick true only for
 * taps. Months are 1 to 12.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        /** A date outside the range the view offers was asked for. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Sunday first; index i matches grid column i and the value returned by firstColumn.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Year bounds checked by jumpToDate; a date outside them goes to onCalendarOutOfRange.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2099;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Keyed by Calendar.toString(), the same key that select and onDraw build.
     */
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final GestureDetector gestures;
    /**
     * Today's date, read once when the view is built; it picks the first month shown and today's
     * number colour.
     */
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int year;
    private int month;
    private Calendar selected;
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        // java.util.Calendar months start at 0, so 1 is added to match this view's 1-to-12 months.
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        year = curYear;
        month = curMonth;
        selected = day(curYear, curMonth, curDay);
        // scaledDensity makes the text sizes follow the user's font-size setting.
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * scaled);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setTextSize(9 * scaled);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown is needed for the detector to go on and report taps
                // and flings.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling that is more vertical than horizontal, or that has no start event, is
                // left unhandled.
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                // A swipe to the left (negative x velocity) shows the next month; a swipe to the
                // right shows the previous one.
                showMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all marks; keys are Calendar.toString() of the marked days.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // Cleared first, so marks missing from the new map disappear.
        schemes.clear();
        addSchemeDate(schemeDates);
    }

    /**
     * Adds marks, replacing those of the same days.
     */
    public void addSchemeDate(Map<String, Calendar> schemeDates) {
        if (schemeDates != null) {
            for (Calendar calendar : schemeDates.values()) {
                schemes.put(calendar.toString(), calendar);
            }
        }
        // Redraws even when the map is null, which then only leaves the current marks on screen.
        invalidate();
    }

    /**
     * Shows the month of the date and selects it; the listener hears of it (not as a click) when
     * invokeListener is true. The view changes at once whether smoothScroll is asked or not.
     */
    public void scrollToDate(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        jumpToDate(year, month, day, invokeListener);
    }

    /**
     * Shows the month of the date and selects it, telling the listener when invokeListener is
     * true; an invalid or out-of-range date goes to onCalendarOutOfRange instead.
     */
    public void jumpToDate(int year, int month, int day, boolean invokeListener) {
        Calendar target = day(year, month, day);
        // Year and month are checked before daysIn is called, so daysIn only ever gets a month
        // from 1 to 12. daysIn counts leap years, so day 29 of February is accepted only in a leap
        // year.
        if (year < MIN_YEAR || year > MAX_YEAR || month < 1 || month > 12 || day < 1 || day > daysIn(year, month)) {
            if (listener != null) {
                listener.onCalendarOutOfRange(target);
            }
            return;
        }
        this.year = year;
        this.month = month;
        // Reported with isClick false, and only when invokeListener is true.
        select(target, false, invokeListener);
    }

    private void showMonth(int delta) {
        int m = month + delta;
        int y = year;
        // Wraps across years: month 12 plus 1 becomes month 1 of the next year. Past the year
        // bounds, jumpToDate reports out of range and the shown month stays.
        if (m < 1) {
            m = 12;
            y--;
        } else if (m > 12) {
            m = 1;
            y++;
        }
        // Always selects day 1 of the new month and tells the listener.
        jumpToDate(y, m, 1, true);
    }

    private void select(Calendar calendar, boolean isClick, boolean notify) {
        Calendar mark = schemes.get(calendar.toString());
        // For a marked day the stored Calendar is selected instead of the new one, so the listener
        // receives its mark text and colour.
        selected = mark != null ? mark : calendar;
        invalidate();
        if (notify && listener != null) {
            listener.onCalendarSelect(selected, isClick);
        }
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() drops the current time fields so only the set date counts; the month is lowered
        // by 1 because this API counts months from 0.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Weekday column (0 = Sunday) of the first day of the shown month. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this gives 0 to 6.
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private float rowHeight() {
        // Sizes given in dp are turned into pixels here; onMeasure, onDraw and onTap share these
        // values, so taps hit the cells that are drawn.
        return getResources().getDisplayMetrics().density * 48;
    }

    private float headerHeight() {
        return getResources().getDisplayMetrics().density * 30;
    }

    private void onTap(float x, float y) {
        // Taps on the weekday row are ignored.
        if (y < headerHeight()) {
            return;
        }
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - headerHeight()) / rowHeight());
        // Example: width 700 px and density 2 give cells 100 wide, a header of 60 and rows of 96.
        // A tap at (250, 300) gives column 2 and row 2; with firstColumn 3 that is 14 + 2 - 3 + 1
        // = day 14.
        int dayOfMonth = row * 7 + column - firstColumn() + 1;
        // The column check rejects taps at or past the right edge; the day bounds reject the blank
        // cells before day 1 and after the last day.
        if (column >= 0 && column < 7 && dayOfMonth >= 1 && dayOfMonth <= daysIn(year, month)) {
            select(day(year, month, dayOfMonth), true, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Falls back to the default View handling when the detector does not use the event.
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Always six week rows, so the height stays the same from month to month; the width is
        // whatever size the parent offers.
        int height = (int) (headerHeight() + rowHeight() * 6);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float header = headerHeight();
        float row = rowHeight();
        textPaint.setColor(Color.parseColor("#FF999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * i + cell / 2, header * 0.7f, textPaint);
        }
        int first = firstColumn();
        int days = daysIn(year, month);
        // Circle radius based on the smaller side of a cell, so it fits inside both wide and tall
        // cells.
        float radius = Math.min(cell, row) * 0.4f;
        for (int d = 1; d <= days; d++) {
            // Grid position of day d. Example: first 3 and d 10 give index 12, which is column 5
            // of row 1.
            int index = first + d - 1;
            float cx = cell * (index % 7) + cell / 2;
            float top = header + row * (index / 7);
            float cy = top + row * 0.42f;
            // Same key format as Calendar.toString, so marks set through setSchemeDate are found
            // here.
            Calendar mark = schemes.get(String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, d));
            boolean isSelected = selected != null && selected.getYear() == year
                    && selected.getMonth() == month && selected.getDay() == d;
            boolean done = mark != null && mark.isHasExecuSheme();
            if (isSelected || done) {
                // A done day gets a filled circle in its mark's colour, or the accent colour when
                // that colour is 0; a day that is only selected gets an outlined circle.
                circlePaint.setStyle(done ? Paint.Style.FILL : Paint.Style.STROKE);
                circlePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
                circlePaint.setColor(done && mark.getSchemeColor() != 0 ? mark.getSchemeColor() : Color.parseColor("#FF2E9BFF"));
                // The circle sits a third of the text size above the baseline so it surrounds the
                // digits.
                canvas.drawCircle(cx, cy - textPaint.getTextSize() / 3, radius * 0.8f, circlePaint);
            }
            boolean today = year == curYear && month == curMonth && d == curDay;
            // White digits on filled circles; today's number uses the accent colour, and other
            // days use the regular text colour.
            textPaint.setColor(done ? Color.WHITE : today ? Color.parseColor("#FF2E9BFF") : Color.parseColor("#FF333333"));
            canvas.drawText(String.valueOf(d), cx, cy, textPaint);
            if (mark != null && mark.getScheme() != null && !mark.getScheme().isEmpty()) {
                schemePaint.setColor(mark.getSchemeColor() != 0 ? mark.getSchemeColor() : Color.parseColor("#FF2E9BFF"));
                // The mark text is drawn near the bottom of the row, under the day number.
                canvas.drawText(mark.getScheme(), cx, top + row * 0.85f, schemePaint);
            }
        }
    }
}
