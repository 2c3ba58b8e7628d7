/*
 * Declares the abstract data-binding type for the track result screen. It holds the sixteen bound
 * views as final fields and a protected view model slot. A concrete subclass supplies setViewModel
 * and the logic that reads the model and writes these views.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.trackscomponent.viewmodel.TracksResultViewModel;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Abstract base binding for the track result screen. It exposes sixteen views, including a Mapbox
 * MapView, as final fields for direct access.
 */
public abstract class TracksShowResultBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor and never reassigned, so it always refers to
     * a view of the layout this binding was created for.
     */
    public final ImageView backImage;
    public final RecyclerView recordList;
    public final FrameLayout chartFrame;
    public final FrameLayout summaryFrame;
    public final RecyclerView detailList;
    public final FrameLayout bottomFrame;
    public final LinearLayout summaryLayout;
    public final LinearLayout actionLayout;
    public final LinearLayout shareLayout;
    public final RelativeLayout headerLayout;
    public final View divider;
    public final LinearLayout footerLayout;
    /**
     * Because this is a MapView, the owner is expected to forward lifecycle callbacks to it; the
     * binding itself does not.
     */
    public final MapView mapView;
    public final NestedScrollView scrollView;
    public final ImageView shareIcon;
    public final ImageView locationIcon;

    /**
     * The shown subclass writes this in setViewModel and reads it into a local at the start of
     * each binding pass.
     */
    protected TracksResultViewModel viewModel;

    /**
     * i2 is handed unchanged to ViewDataBinding, and the shown subclass passes 3, one slot per
     * observable field it registers. Views arrive in a fixed parameter order that the subclass's
     * casts from its bindings array must follow.
     */
    protected TracksShowResultBinding(Object component, View view, int i2, ImageView backImage, 
            RecyclerView recordList, FrameLayout chartFrame, FrameLayout summaryFrame, 
            RecyclerView detailList, FrameLayout bottomFrame, LinearLayout summaryLayout, 
            LinearLayout actionLayout, LinearLayout shareLayout, RelativeLayout headerLayout, 
            View divider, LinearLayout footerLayout, MapView mapView, NestedScrollView scrollView, 
            ImageView shareIcon, ImageView locationIcon) {
        // The constructor only assigns views. All binding work is left to the subclass.
        super(component, view, i2);
        this.backImage = backImage;
        this.recordList = recordList;
        this.chartFrame = chartFrame;
        this.summaryFrame = summaryFrame;
        this.detailList = detailList;
        this.bottomFrame = bottomFrame;
        this.summaryLayout = summaryLayout;
        this.actionLayout = actionLayout;
        this.shareLayout = shareLayout;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.mapView = mapView;
        this.scrollView = scrollView;
        this.shareIcon = shareIcon;
        this.locationIcon = locationIcon;
    }

    /**
     * The shown implementation stores the model, sets its dirty bit and requests a rebind.
     * setVariable routes the generic variable id here.
     */
    public abstract void setViewModel(TracksResultViewModel viewModel);
}
