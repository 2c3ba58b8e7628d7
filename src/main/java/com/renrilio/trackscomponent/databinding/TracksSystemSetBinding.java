/*
 * Abstract data-binding base for a system settings screen: a subclass constructor passes in the
 * text, the left and right layouts, the toolbar, the title text, the bottom layout and a divider,
 * all kept as public final fields. The subclass implements setModel to attach a
 * TracksSystemSetViewModel, and can store it in the protected viewModel field.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.TracksSystemSetViewModel;

public abstract class TracksSystemSetBinding extends ViewDataBinding {

    public final LinearLayout bottomLayout;
    public final View divider;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final TextView textView;
    public final TextView titleText;
    public final Toolbar toolbar;
    protected TracksSystemSetViewModel viewModel;

    public abstract void setModel(TracksSystemSetViewModel tracksSystemSetViewModel);

    /**
     * Each argument is stored in the field with the matching stem, and localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected TracksSystemSetBinding(Object bindingComponent, View root, int localFieldCount, TextView textView2, LinearLayout leftLayout2, Toolbar toolbar2, LinearLayout rightLayout2, TextView titleText2, LinearLayout bottomLayout2, View divider2) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView2;
        this.leftLayout = leftLayout2;
        this.toolbar = toolbar2;
        this.rightLayout = rightLayout2;
        this.titleText = titleText2;
        this.bottomLayout = bottomLayout2;
        this.divider = divider2;
    }
}
