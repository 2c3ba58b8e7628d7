/*
 * Gives typed, final access to a checkable button, two images and two text views, plus a protected
 * slot for a RecommendedUserViewModel that a concrete subclass fills by implementing setViewModel.
 * The views are fixed at construction, while the view model can be replaced later.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.sharecomponent.viewmodel.RecommendedUserViewModel;

public abstract class CheckableButtonBinding extends ViewDataBinding {
    public final CheckableButton cbCheck;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    /**
     * The constructor does not assign this field, so it is null until other code sets it.
     */
    protected RecommendedUserViewModel mViewModel;
    public final TextView tvLabel;
    public final TextView tvValue;

    public abstract void setViewModel(RecommendedUserViewModel viewModel);

    /**
     * The views arrive in the same order as the fields they fill, after the three ViewDataBinding
     * arguments.
     */
    protected CheckableButtonBinding(Object bindingComponent, View view, int i, CheckableButton cbCheck, ImageView ivLeft, ImageView ivRight, TextView tvLabel, TextView tvValue) {
        super(bindingComponent, view, i);
        this.cbCheck = cbCheck;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }
}
