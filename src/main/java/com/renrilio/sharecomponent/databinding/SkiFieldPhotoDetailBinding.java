/*
 * Declares the abstract binding base for the photo detail screen: it holds fourteen public final
 * view references and the protected view model slot that a subclass fills. The subclass
 * constructor resolves each view from the array built by mapBindings and hands them all to the
 * single protected constructor. That constructor passes the binding component, root view and
 * observable slot count on to ViewDataBinding, then stores the views. After that, callers supply
 * data only through setViewModel, whose implementation decides when the views are refreshed.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.common.component.basiclib.widget.listrefresh.RecyclerRefreshLayout;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel;

/**
 * Binding base for the detail layout; every view passed in must already be resolved by the
 * subclass, since the fields are final and set only here.
 */
public abstract class SkiFieldPhotoDetailBinding extends ViewDataBinding {
 /**
  * Public so code holding the binding can reach the view directly. In the subclass this one comes
  * from slot 17, an id-only view, so executeBindings never writes to it.
  */
 public final CheckableButton checkableButton;
    public final LinearLayout containerLayout;
    public final CheckBox selectCheckBox;
    public final NiceImageView photoImage;
    public final RelativeLayout photoLayout;
    public final CheckBox favoriteCheckBox;
    public final RelativeLayout bottomLayout;
    public final LinearLayout tagLayout;
    public final LottieAnimationView lottieView;
    public final ImageButton closeButton;
    /**
     * Comes from slot 0 of the bindings array in the subclass, and executeBindings never writes to
     * it, so its state is left to callers.
     */
    public final RecyclerRefreshLayout refreshLayout;
    public final FrameLayout frameLayout;
    public final RelativeLayout rootLayout;
    public final ImageView moreImage;
 /**
  * Protected so a generated subclass can keep the last view model set; nothing in this class
  * writes it.
  */
 protected EveryDayPhotoDetailViewModel mViewModel;
    protected SkiFieldPhotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckableButton checkableButton, LinearLayout containerLayout, CheckBox selectCheckBox, NiceImageView photoImage, RelativeLayout photoLayout, CheckBox favoriteCheckBox, RelativeLayout bottomLayout, LinearLayout tagLayout, LottieAnimationView lottieView, ImageButton closeButton, RecyclerRefreshLayout refreshLayout, FrameLayout frameLayout, RelativeLayout rootLayout, ImageView moreImage) {
        // The local field count fixes how many observables the subclass may watch; ids passed
        // later must stay below it.
        super(_bindingComponent, _root, _localFieldCount);
        // Each reference is stored as given, with no null check, so a view missing from the layout
        // leaves its field null rather than failing here.
        this.checkableButton = checkableButton;
        this.containerLayout = containerLayout;
        this.selectCheckBox = selectCheckBox;
        this.photoImage = photoImage;
        this.photoLayout = photoLayout;
        this.favoriteCheckBox = favoriteCheckBox;
        this.bottomLayout = bottomLayout;
        this.tagLayout = tagLayout;
        this.lottieView = lottieView;
        this.closeButton = closeButton;
        this.refreshLayout = refreshLayout;
        this.frameLayout = frameLayout;
        this.rootLayout = rootLayout;
        this.moreImage = moreImage;
    }

    /**
     * Implementations should store the model in mViewModel and request a rebind.
     */
    public abstract void setViewModel(EveryDayPhotoDetailViewModel ViewModel);

}
