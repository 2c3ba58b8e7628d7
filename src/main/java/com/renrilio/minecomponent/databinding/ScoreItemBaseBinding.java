/*
 * Declares the view references and view-model slot shared by check-in cell bindings. A concrete
 * subclass maps the views, passes them up through the constructor and implements setViewModel to
 * store the model and schedule a rebind.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.CheckInItemViewModel;

/**
 * Base binding for one day of the check-in strip: the cell, its flag image, the day and the
 * points.
 */
public abstract class ScoreItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView scoreText;

    /**
     * Null until a subclass's setViewModel stores a model; ScoreTipBinding reads it once per
     * executeBindings pass.
     */
    protected CheckInItemViewModel mViewModel;

    /**
     * The cell comes first, then the image, the day text and the points text.
     */
    protected ScoreItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container, ImageView image, TextView titleText, TextView scoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.titleText = titleText;
        this.scoreText = scoreText;
    }

    /**
     * ScoreTipBinding also reaches this through setVariable when the id is BR.viewModel.
     */
    public abstract void setViewModel(@Nullable CheckInItemViewModel viewModel);
}
