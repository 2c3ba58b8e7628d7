/*
 * Abstract data binding base for a user row that exposes the care button, content frame, name text
 * and avatar image as public fields and keeps a protected UserHomeItemViewModel; subclasses pass
 * the four views in that order and implement setViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.UserHomeItemViewModel;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;

public abstract class ItemUserBaseBinding extends ViewDataBinding {


    // views
    public final CheckableButton careButton;
    public final FrameLayout contentFrame;
    public final TextView nameText;
    public final ImageView avatarImage;
    
    // variables
    protected UserHomeItemViewModel viewModel;

    protected ItemUserBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CheckableButton careButton, FrameLayout contentFrame, TextView nameText, ImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.careButton = careButton;
        this.contentFrame = contentFrame;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
    }
    public abstract void setViewModel(@Nullable UserHomeItemViewModel UserHomeItemViewModel);

}
