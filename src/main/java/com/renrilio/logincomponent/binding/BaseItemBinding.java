/*
 * Abstract data-binding base that only forwards the binding component, root view and
 * observed-field count to the ViewDataBinding constructor.
 */
package com.renrilio.logincomponent.binding;

import android.view.View;

public abstract class BaseItemBinding extends androidx.databinding.ViewDataBinding {
    protected BaseItemBinding(Object bindingComponent,
                              View root,
                              int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
