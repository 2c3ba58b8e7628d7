/*
 * Abstract data-binding base that passes the binding component, root view and observed-field count
 * to ViewDataBinding, and exposes a LinearLayout container and a title TextView as public final
 * fields.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final TextView titleText;

    protected LinearTextBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout containerLayout, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }
}
