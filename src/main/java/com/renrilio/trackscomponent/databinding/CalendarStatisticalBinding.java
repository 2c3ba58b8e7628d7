/*
 * Abstract data binding for a calendar statistics layout, keeping final references to its views (a
 * calendar layout and calendar view, a container, two text views, a recycler view and a divider)
 * plus a view model slot. The constructor passes component, view and i2 unchanged to
 * ViewDataBinding, then stores each view reference once.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.goskibase.widget.calendarview.CalendarLayout;
import com.renrilio.goskibase.widget.calendarview.CalendarView;
import com.renrilio.trackscomponent.viewmodel.TracksActivityMyCalendarStatisticalViewModel;

public abstract class CalendarStatisticalBinding extends ViewDataBinding {

    public final CalendarLayout calendarLayout;
    public final CalendarView calendarView;
    public final FrameLayout container;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final TextView summaryView;
    public final View divider;

    /**
     * The constructor leaves this null; only subclasses or same-package classes can assign it.
     */
    protected TracksActivityMyCalendarStatisticalViewModel viewModel;

    protected CalendarStatisticalBinding(Object component, View view, int i2, 
            CalendarLayout calendarLayout, CalendarView calendarView, FrameLayout container, 
            TextView titleView, RecyclerView recyclerView, TextView summaryView, View divider) {
        super(component, view, i2);
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.container = container;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.summaryView = summaryView;
        this.divider = divider;
    }

    /**
     * Subclasses decide how the view model is stored and bound.
     */
    public abstract void setViewModel(TracksActivityMyCalendarStatisticalViewModel viewModel);
}
