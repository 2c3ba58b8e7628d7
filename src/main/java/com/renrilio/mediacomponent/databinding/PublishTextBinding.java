/*
 * Abstract binding for the text-publishing screen that holds the edit box, the count text and the
 * container view handed in by a concrete subclass, plus the PublishTextViewModel that the
 * subclass's setViewModel stores and binds to them.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.PublishTextViewModel;

public abstract class PublishTextBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final FrameLayout container;
    /**
     * Starts null and may be set back to null, since setViewModel accepts null; the subclass reads
     * it on each rebind.
     */
    protected PublishTextViewModel viewModel;

    protected PublishTextBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, TextView countText, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.countText = countText;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable PublishTextViewModel ViewModel);

}
