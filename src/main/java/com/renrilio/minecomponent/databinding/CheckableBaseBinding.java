/*
 * Abstract data binding base that keeps the care button view as a public field and a protected
 * view model slot for subclasses; the constructor hands the binding component, root view and
 * observed-field count to ViewDataBinding before storing the button.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.UserHomeItemViewModel;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;

public abstract class CheckableBaseBinding extends ViewDataBinding {


    // views
    public final CheckableButton careButton;
    
    // variables
    protected UserHomeItemViewModel viewModel;

    protected CheckableBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CheckableButton careButton) {
        super(bindingComponent, root, localFieldCount);
        this.careButton = careButton;
    }

}
