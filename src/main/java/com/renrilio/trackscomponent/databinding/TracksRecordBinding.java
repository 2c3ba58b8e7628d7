/*
 * Declares the view references for the track recording layout binding: summary, duration and speed
 * item views, dividers, chart frames, pause and stop controls, a slide-to-act control, a help
 * button and a circular progress button. Each reference is public and final, set once in the
 * constructor from views a subclass has found in the layout. The TracksRecordViewModel sits in the
 * protected viewModel field, which a subclass fills in its setViewModel implementation before
 * binding these views.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.TracksRecordViewModel;

public abstract class TracksRecordBinding extends ViewDataBinding {
    public final com.renrilio.trackscomponent.widget.TracksSummaryItemView summaryView;
    public final android.view.View divider;
    public final com.renrilio.goskibase.widget.tracks.CircularProgressButton actionButton;
    public final android.widget.FrameLayout chartFrame;
    public final android.widget.LinearLayout buttonLayout;
    public final android.widget.RelativeLayout headerLayout;
    public final com.renrilio.trackscomponent.widget.TracksSummaryItemView durationView;
    public final android.view.View topDivider;
    public final android.widget.TextView timeText;
    public final android.widget.LinearLayout pauseLayout;
    public final android.widget.TextView pauseText;
    public final android.widget.FrameLayout chartContainer;
    public final android.widget.RelativeLayout bottomLayout;
    public final com.renrilio.trackscomponent.widget.TracksSummaryItemView speedView;
    public final android.view.View bottomDivider;
    public final com.renrilio.goskibase.widget.slidetoact.SlideToActView slideToAct;
    public final android.widget.ImageButton helpButton;
    public final android.widget.LinearLayout bottomButtons;
    public final android.widget.RelativeLayout recordLayout;
    public final android.view.View recordDivider;
    public final android.widget.ImageView stopIcon;
    public final android.widget.ImageView pauseIcon;
    /**
     * Holds null until a subclass's setViewModel stores a model.
     */
    protected TracksRecordViewModel viewModel;

    /**
     * Takes the 22 views in a fixed order. The arguments are positional, so adding or reordering a
     * view means changing this signature and every subclass call together.
     */
    protected TracksRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renrilio.trackscomponent.widget.TracksSummaryItemView summaryView
        , android.view.View divider
        , com.renrilio.goskibase.widget.tracks.CircularProgressButton actionButton
        , android.widget.FrameLayout chartFrame
        , android.widget.LinearLayout buttonLayout
        , android.widget.RelativeLayout headerLayout
        , com.renrilio.trackscomponent.widget.TracksSummaryItemView durationView
        , android.view.View topDivider
        , android.widget.TextView timeText
        , android.widget.LinearLayout pauseLayout
        , android.widget.TextView pauseText
        , android.widget.FrameLayout chartContainer
        , android.widget.RelativeLayout bottomLayout
        , com.renrilio.trackscomponent.widget.TracksSummaryItemView speedView
        , android.view.View bottomDivider
        , com.renrilio.goskibase.widget.slidetoact.SlideToActView slideToAct
        , android.widget.ImageButton helpButton
        , android.widget.LinearLayout bottomButtons
        , android.widget.RelativeLayout recordLayout
        , android.view.View recordDivider
        , android.widget.ImageView stopIcon
        , android.widget.ImageView pauseIcon
    ) {
        // Passes the observable-field count up to ViewDataBinding before any view reference is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryView = summaryView;
        this.divider = divider;
        this.actionButton = actionButton;
        this.chartFrame = chartFrame;
        this.buttonLayout = buttonLayout;
        this.headerLayout = headerLayout;
        this.durationView = durationView;
        this.topDivider = topDivider;
        this.timeText = timeText;
        this.pauseLayout = pauseLayout;
        this.pauseText = pauseText;
        this.chartContainer = chartContainer;
        this.bottomLayout = bottomLayout;
        this.speedView = speedView;
        this.bottomDivider = bottomDivider;
        this.slideToAct = slideToAct;
        this.helpButton = helpButton;
        this.bottomButtons = bottomButtons;
        this.recordLayout = recordLayout;
        this.recordDivider = recordDivider;
        this.stopIcon = stopIcon;
        this.pauseIcon = pauseIcon;
    }
    public abstract void setViewModel(@Nullable TracksRecordViewModel TracksRecordViewModel);

}
