/*
 * Base type for a binding that holds two CheckBoxes, a LinearLayout and a divider View as public
 * final fields, each set once in the constructor. A protected ShareTicketViewModel field is kept
 * for implementations, which receive the model through setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.ShareTicketViewModel;

public abstract class ShareTicketBinding extends ViewDataBinding {

    protected ShareTicketViewModel viewModel;
    public final CheckBox firstCheckBox;
    public final LinearLayout checkRow;
    public final CheckBox secondCheckBox;
    public final View dividerView;


    protected ShareTicketBinding(Object bindingComponent, View root, int localFieldCount, CheckBox firstCheckBox, LinearLayout checkRow, CheckBox secondCheckBox, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.checkRow = checkRow;
        this.secondCheckBox = secondCheckBox;
        this.dividerView = dividerView;
    }



    public abstract void setViewModel(ShareTicketViewModel vm);
}
