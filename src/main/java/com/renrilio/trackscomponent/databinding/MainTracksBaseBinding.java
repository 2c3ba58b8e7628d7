/*
 * Defines the abstract binding for the main tracks screen. Each view of its layout is exposed as a
 * public final field, so callers reach the map view, search layout, toolbar buttons, texts and
 * list frame without looking views up. The constructor receives every view once and stores it. A
 * concrete subclass supplies those views and implements setViewModel to connect a
 * MainTracksViewModel and refresh them.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.trackscomponent.viewmodel.MainTracksViewModel;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class MainTracksBaseBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView emptyText;
    public final ImageButton backButton;
    public final ImageButton menuButton;
    public final ImageButton locateButton;
    public final ImageButton addButton;
    public final LinearLayout containerLayout;
    public final LinearLayout bottomLayout;
    public final View divider;
    public final ImageView logoImage;
    public final MapView mapView;
    public final View mapOverlay;
    public final View mapMask;
    public final RelativeLayout toolbarLayout;
    public final CommonSearchLayout searchView;
    public final ImageView avatarImage;
    public final View bottomDivider;
    public final FrameLayout listContainer;
    protected MainTracksViewModel viewModel;

    /**
     * Parameters arrive in layout order rather than field-declaration order, so a subclass must
     * pass them positionally as listed here; swapping two views of the same type, such as two
     * ImageButtons or two TextViews, still compiles but wires the wrong view to a field.
     */
    protected MainTracksBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , LinearLayout containerLayout
        , View divider
        , ImageButton backButton
        , TextView subtitleText
        , ImageButton menuButton
        , TextView countText
        , ImageView logoImage
        , MapView mapView
        , View mapOverlay
        , View mapMask
        , ImageButton locateButton
        , RelativeLayout toolbarLayout
        , CommonSearchLayout searchView
        , ImageView avatarImage
        , TextView nameText
        , TextView dateText
        , View bottomDivider
        , FrameLayout listContainer
        , TextView emptyText
        , LinearLayout bottomLayout
        , ImageButton addButton
        ) {
        // The base ViewDataBinding receives the root view and the number of observable local
        // fields the subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.divider = divider;
        this.backButton = backButton;
        this.subtitleText = subtitleText;
        this.menuButton = menuButton;
        this.countText = countText;
        this.logoImage = logoImage;
        this.mapView = mapView;
        this.mapOverlay = mapOverlay;
        this.mapMask = mapMask;
        this.locateButton = locateButton;
        this.toolbarLayout = toolbarLayout;
        this.searchView = searchView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.bottomDivider = bottomDivider;
        this.listContainer = listContainer;
        this.emptyText = emptyText;
        this.bottomLayout = bottomLayout;
        this.addButton = addButton;
    }

    /**
     * Each subclass decides how a new model is kept in viewModel and when the bound views are
     * refreshed.
     */
    public abstract void setViewModel(MainTracksViewModel viewModel);

}
