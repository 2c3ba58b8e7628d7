/*
 * Gives the tracks bindings a shared abstract base that only forwards its constructor arguments to
 * ViewDataBinding.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTracksBinding extends ViewDataBinding {

    protected BaseTracksBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
