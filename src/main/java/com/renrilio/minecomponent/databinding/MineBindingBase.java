/*
 * Gathers the views of the mine page as final public fields: a RecyclerView list, a user header,
 * two images and two small dot images. It also keeps a protected MineViewModel slot for
 * subclasses, which pass the views to the constructor and implement the setter that supplies the
 * model.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.goskibase.widget.headerview.UserInfoHeaderView;
import com.renrilio.minecomponent.viewmodel.MineViewModel;

/**
 * Base binding for the mine page layout.
 */
public abstract class MineBindingBase extends ViewDataBinding {

    // views
    public final RecyclerView checkinList;

    public final UserInfoHeaderView userHeader;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView photoPackageDot;

    public final ImageView redPackageDot;

    // variables
    protected MineViewModel viewModel;

    /**
     * Parameter order differs from field order: the header comes last, after the two dot images,
     * so subclasses must pass the views in exactly this order.
     */
    protected MineBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView checkinList
        , ImageView firstImage
        , ImageView secondImage
        , ImageView photoPackageDot
        , ImageView redPackageDot
        , UserInfoHeaderView userHeader
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkinList = checkinList;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.photoPackageDot = photoPackageDot;
        this.redPackageDot = redPackageDot;
        this.userHeader = userHeader;
    }

    public abstract void setMineViewModel(@Nullable MineViewModel mineViewModel);
}
