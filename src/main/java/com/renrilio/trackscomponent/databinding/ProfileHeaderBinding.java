/*
 * Abstract data-binding base for a header view: a subclass constructor passes in the name text,
 * avatar, arrow, value text and container views, which are kept as public final fields. The
 * subclass implements setModel to attach an ADViewModel, and can keep it in the protected
 * viewModel field.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.trackscomponent.viewmodel.ADViewModel;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final ImageView arrowImage;
    public final NiceImageView avatarImage;
    public final RelativeLayout containerLayout;
    public final TextView nameText;
    protected ADViewModel viewModel;
    public final TextView valueText;

    public abstract void setModel(ADViewModel aDViewModel);

    /**
     * Arguments arrive in a different order from the field declarations, and each is stored in the
     * field with the matching stem; localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView nameText2, NiceImageView avatarImage2, ImageView arrowImage2, TextView valueText2, RelativeLayout containerLayout2) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText2;
        this.avatarImage = avatarImage2;
        this.arrowImage = arrowImage2;
        this.valueText = valueText2;
        this.containerLayout = containerLayout2;
    }
}
