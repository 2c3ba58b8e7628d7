/*
 * Defines the abstract binding for a record summary row, holding an icon and four text views that
 * a subclass fills from a RecordSummaryItemViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.RecordSummaryItemViewModel;

public abstract class StatsBaseBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView distanceText;
    public final TextView durationText;
    public final TextView speedText;
    public final TextView altitudeText;
    protected RecordSummaryItemViewModel viewModel;

    protected StatsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconImage
        , TextView distanceText
        , TextView durationText
        , TextView speedText
        , TextView altitudeText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.speedText = speedText;
        this.altitudeText = altitudeText;
    }

    /**
     * The base only stores the views passed to its constructor, in the order listed there;
     * attaching the model and refreshing the texts is left to the implementation.
     */
    public abstract void setViewModel(RecordSummaryItemViewModel viewModel);

}
