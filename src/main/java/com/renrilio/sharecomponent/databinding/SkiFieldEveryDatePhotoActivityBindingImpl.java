/*
 * Drives the dated-photo screen from a SkiFieldEveryDatePhotoViewModel. Six observable fields
 * become texts, visibilities and a toolbar title, and four reusable listeners forward clicks to
 * the model. setViewModel stores the model, sets the model bit and requests a rebind; later field
 * changes arrive through onFieldChange, which sets one bit per slot. executeBindings snapshots and
 * clears the flags, re-reads and re-registers only the fields whose masks are hit, then writes
 * only the matching views. mDirtyFlags is the shared mutable state, and every access to it holds
 * the lock on this object.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel;

/**
 * Binds a SkiFieldEveryDatePhotoViewModel to the dated-photo screen: texts, visibilities, a
 * toolbar title and four click listeners. Dirty bits: 0x1–0x20 are local fields 0–5, 0x40 is the
 * view model and 0x80 is invalidateAll.
 */
public class SkiFieldEveryDatePhotoActivityBindingImpl extends SkiFieldEveryDatePhotoActivityBinding  {

    /**
     * No include tags are mapped, so the bindings array holds only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no expressions of their own take slots 13–22; slots 0–12 are the views that
        // carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.print_img, 13);
        sViewsWithIds.put(R.id.recommend_photograph_list, 14);
        sViewsWithIds.put(R.id.ll_filter, 15);
        sViewsWithIds.put(R.id.filter_list, 16);
        sViewsWithIds.put(R.id.shareHomeTab, 17);
        sViewsWithIds.put(R.id.photo_bottom, 18);
        sViewsWithIds.put(R.id.photo_org_price, 19);
        sViewsWithIds.put(R.id.photo_price, 20);
        sViewsWithIds.put(R.id.shareViewPager, 21);
        sViewsWithIds.put(R.id.photo_filter, 22);
    }
    /**
     * Starts with every bit set so that hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout root;
    /**
     * photoDesc shows tipText, photoName shows priceText and photoPriceText shows photoCount as a
     * decimal string.
     */
    @NonNull
    private final android.widget.TextView photoDesc;
    @NonNull
    private final android.widget.TextView photoName;
    /**
     * photoBottomLayout (slot 2) and photoPriceLayout (slot 5) are click targets only. Their
     * listeners are reset whenever the model bit or the invalidate bit is set.
     */
    @NonNull
    private final android.widget.LinearLayout photoBottomLayout;
    @NonNull
    private final android.widget.LinearLayout photoPriceLayout;
    @NonNull
    private final android.widget.TextView photoPriceText;
    @NonNull
    private final android.widget.Button submitButton;
    // listeners
    private CloseClickListener closeListener;
    private FilterClickListener filterListener;
    private PriceClickListener priceListener;
    private ShareClickListener shareListener;

    public SkiFieldEveryDatePhotoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 is the size of the bindings array, slots 0 to 22, and must cover the highest slot
        // used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SkiFieldEveryDatePhotoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable field slots, 0–5, that updateRegistration uses. The
        // view arguments must stay in the base constructor's order.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (com.renrilio.sharecomponent.widget.photofilter.PhotoFilterView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.common.component.basiclib.widget.tablayout.SlidingTabLayout) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags keeps mapBindings' layout tags from being seen again as binding
        // markers.
        this.toolbar.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.filterHeader.setTag(null);
        // Slot map for the views with expressions: 0 root, 1 toolbar, 2 photoBottomLayout, 3
        // filterHeader, 4 titleView, 5 photoPriceLayout, 6 photoPriceText, 7 submitButton, 8
        // loadingLayout, 9 iconView, 10 photoDesc, 11 photoName, 12 actionButton.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.photoDesc = (android.widget.TextView) bindings[10];
        this.photoDesc.setTag(null);
        this.photoName = (android.widget.TextView) bindings[11];
        this.photoName.setTag(null);
        this.photoBottomLayout = (android.widget.LinearLayout) bindings[2];
        this.photoBottomLayout.setTag(null);
        this.photoPriceLayout = (android.widget.LinearLayout) bindings[5];
        this.photoPriceLayout.setTag(null);
        this.photoPriceText = (android.widget.TextView) bindings[6];
        this.photoPriceText.setTag(null);
        this.submitButton = (android.widget.Button) bindings[7];
        this.submitButton.setTag(null);
        this.loadingLayout.setTag(null);
        this.actionButton.setTag(null);
        // Records this binding on the root view, so it can be looked up from the root later.
        setRootTag(root);
        // Schedules the first full pass. Nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies above all the field bits and the view model bit; every mask in
                // executeBindings includes it, so every block reruns.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the skiFieldEveryDatePhotoViewModel id is accepted; any other id returns false.
        if (BR.skiFieldEveryDatePhotoViewModel == variableId) {
            setViewModel((SkiFieldEveryDatePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SkiFieldEveryDatePhotoViewModel ViewModel) {
        // The model is stored before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask, so a new model refreshes all of its fields and listeners.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the variable changed, then schedules the rebind.
        notifyPropertyChanged(BR.skiFieldEveryDatePhotoViewModel);
        // Schedules the pass rather than running it here; a caller that needs the views current at
        // once can call executePendingBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot given to updateRegistration; each case sets bit 1 shifted
        // left by that slot (slot 5 sets 0x20).
        switch (localFieldId) {
            case 0 :
                return onChangeModelName((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCount((ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelSubtitle((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelFlag((ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelLabel((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelPrice((ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Any other slot number is not handled and reports false.
        return false;
    }
    /**
     * Slot 0 holds the model's priceText field. Bit 0x1 reaches only the 0xc1 block, which
     * rewrites photoName.
     */
    private boolean onChangeModelName(ObservableField<java.lang.String> ModelName, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; the same holds for each
        // handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is photoCount. Worked case: when the count changes, 0x2 is set. Of the masks, only
     * 0xff and 0xc2 contain 0x2, so just photoPriceText is rewritten.
     */
    private boolean onChangeModelCount(ObservableField<java.lang.Integer> ModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is tipText; bit 0x4 reaches only the 0xc4 block, which rewrites photoDesc.
     */
    private boolean onChangeModelSubtitle(ObservableField<java.lang.String> ModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is vipUser; bit 0x8 reaches only the 0xc8 block, which sets the visibility of
     * loadingLayout and actionButton.
     */
    private boolean onChangeModelFlag(ObservableField<java.lang.Boolean> ModelFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is date; bit 0x10 reaches only the 0xd0 block, which sets the toolbar title.
     */
    private boolean onChangeModelLabel(ObservableField<java.lang.String> ModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the selected count. Bit 0x20 reaches only the 0xe0 block, which sets titleView's
     * text and visibility and filterHeader's visibility.
     */
    private boolean onChangeModelPrice(ObservableField<java.lang.Integer> ModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during binding
        // set new bits and trigger a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each of these locals is overwritten only inside its own block, and each view write below
        // is gated by the same mask. A default is therefore never written to a view unless its
        // block ran.
        boolean selectedCountGt0 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> modelVipUser = null;
        java.lang.Boolean modelVipUserGet = null;
        // The model is read once into a local, so every block in this pass sees the same model
        // even if setViewModel runs meanwhile.
        com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel model = mViewModel;
        java.lang.String modelPriceText = null;
        java.lang.String modelTipText = null;
        CloseClickListener skiFieldEveryDatePhotoViewModelOnConfirmClickComRenrilioSharecomponentViewmodelSkiFieldEveryDatePhotoViewModelCloseClickListenerNull = null;
        boolean vipUser = false;
        boolean selectedCountGt3 = false;
        int vipUserBoolean0ViewVISIBLEViewGONE = 0;
        PriceClickListener skiFieldEveryDatePhotoViewModelOnPriceClickComRenrilioSharecomponentViewmodelSkiFieldEveryDatePhotoViewModelPriceClickListenerNull = null;
        int selectedCountGt3Convert = 0;
        androidx.databinding.ObservableField<java.lang.Integer> modelPhotoCount = null;
        java.lang.Integer modelPhotoCountGet = null;
        int modelPhotoCountGetAndroidDatabindingViewDataBindingSafeUnboxModelPhotoCountGet = 0;
        java.lang.String modelPhotoCountGetAndroidDatabindingViewDataBindingSafeUnboxModelPhotoCountGetString = null;
        androidx.databinding.ObservableField<java.lang.String> modelDate = null;
        java.lang.String modelDate1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelPriceText1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelTipText1 = null;
        FilterClickListener skiFieldEveryDatePhotoViewModelOnMemberClickComRenrilioSharecomponentViewmodelSkiFieldEveryDatePhotoViewModelFilterClickListenerNull = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelSelectedCount = null;
        java.lang.Integer modelSelectedCountGet = null;
        int modelSelectedCountGetAndroidDatabindingViewDataBindingSafeUnboxModelSelectedCountGet = 0;
        java.lang.String modelSelectedCountGetAndroidDatabindingViewDataBindingSafeUnboxModelSelectedCountGetString = null;
        ShareClickListener skiFieldEveryDatePhotoViewModelOnFilterClickComRenrilioSharecomponentViewmodelSkiFieldEveryDatePhotoViewModelShareClickListenerNull = null;
        int selectedCountGt0Boolean0ViewVISIBLEViewGONE = 0;

        // 0xff covers every field bit, the model bit and the invalidate bit; with none of them set
        // there is nothing to recompute.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is invalidate, model or field 0 (priceText). The observable is registered even
            // when it is null, which drops any earlier listener on that slot.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (model != null) {
                        // read model.priceText
                        modelPriceText1 = model.priceText;
                    }
                    // Registering slot 0 ties later priceText changes to bit 0x1.
                    updateRegistration(0, modelPriceText1);


                    // A null field leaves modelPriceText null, and photoName is then given null
                    // text.
                    if (modelPriceText1 != null) {
                        // read model.priceText.get()
                        modelPriceText = modelPriceText1.get();
                    }
            }
            // 0xc2 is invalidate, model or field 1 (photoCount). A null count unboxes to 0, so the
            // text shows "0".
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (model != null) {
                        // read model.photoCount
                        modelPhotoCount = model.photoCount;
                    }
                    updateRegistration(1, modelPhotoCount);


                    // When the model or its field is null, the get is skipped and the value stays
                    // null until safeUnbox turns it into 0.
                    if (modelPhotoCount != null) {
                        // read model.photoCount.get()
                        modelPhotoCountGet = modelPhotoCount.get();
                    }
                // read ViewDataBinding.safeUnbox(model.photoCount.get())
                modelPhotoCountGetAndroidDatabindingViewDataBindingSafeUnboxModelPhotoCountGet = ViewDataBinding.safeUnbox(modelPhotoCountGet);


                // read String.valueOf(ViewDataBinding.safeUnbox(model.photoCount.get()))
                modelPhotoCountGetAndroidDatabindingViewDataBindingSafeUnboxModelPhotoCountGetString = java.lang.String.valueOf(modelPhotoCountGetAndroidDatabindingViewDataBindingSafeUnboxModelPhotoCountGet);
            }
            // 0xc4 is invalidate, model or field 2 (tipText).
            if ((dirtyFlags & 0xc4L) != 0) {

                    // tipText follows the priceText pattern: it is registered on slot 2 and read
                    // only when non-null, and a null leaves photoDesc with null text.
                    if (model != null) {
                        // read model.tipText
                        modelTipText1 = model.tipText;
                    }
                    updateRegistration(2, modelTipText1);


                    if (modelTipText1 != null) {
                        // read model.tipText.get()
                        modelTipText = modelTipText1.get();
                    }
            }
            // Listeners depend only on the model, so only the 0x40 and 0x80 bits refresh them.
            if ((dirtyFlags & 0xc0L) != 0) {



                // With a null model these stay null, so the views' click listeners are cleared.
                if (model != null) {
                    // read model::onConfirmClick
                    skiFieldEveryDatePhotoViewModelOnConfirmClickComRenrilioSharecomponentViewmodelSkiFieldEveryDatePhotoViewModelCloseClickListenerNull = (((closeListener == null) ? (closeListener = new CloseClickListener()) : closeListener).setValue(model));
                    // read model::onMemberClick
                    skiFieldEveryDatePhotoViewModelOnMemberClickComRenrilioSharecomponentViewmodelSkiFieldEveryDatePhotoViewModelFilterClickListenerNull = (((filterListener == null) ? (filterListener = new FilterClickListener()) : filterListener).setValue(model));
                    // read model::onPriceClick
                    skiFieldEveryDatePhotoViewModelOnPriceClickComRenrilioSharecomponentViewmodelSkiFieldEveryDatePhotoViewModelPriceClickListenerNull = (((priceListener == null) ? (priceListener = new PriceClickListener()) : priceListener).setValue(model));
                    // read model::onFilterClick
                    skiFieldEveryDatePhotoViewModelOnFilterClickComRenrilioSharecomponentViewmodelSkiFieldEveryDatePhotoViewModelShareClickListenerNull = (((shareListener == null) ? (shareListener = new ShareClickListener()) : shareListener).setValue(model));
                }
            }
            // 0xc8 is invalidate, model or field 3 (vipUser). A null value unboxes to false, which
            // leaves the views VISIBLE.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.vipUser
                        modelVipUser = model.vipUser;
                    }
                    // Registering slot 3 is what lets a later change to vipUser come back as bit
                    // 0x8.
                    updateRegistration(3, modelVipUser);


                    if (modelVipUser != null) {
                        // read model.vipUser.get()
                        modelVipUserGet = modelVipUser.get();
                    }
                // read ViewDataBinding.safeUnbox(model.vipUser.get())
                vipUser = ViewDataBinding.safeUnbox(modelVipUserGet);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(vipUser) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read ViewDataBinding.safeUnbox(model.vipUser.get()) ? View.GONE : View.VISIBLE
                vipUserBoolean0ViewVISIBLEViewGONE = vipUser ?
                        android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0xd0 is invalidate, model or field 4 (date); a null date gives a null toolbar title.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // Registering slot 4 ties later changes to date to bit 0x10, which reruns only
                    // the title write.
                    if (model != null) {
                        // read model.date
                        modelDate = model.date;
                    }
                    updateRegistration(4, modelDate);

                if (modelDate != null) {
                    // read model.date.get()
                    modelDate1 = modelDate.get();
                }
            }
            // 0xe0 is invalidate, model or field 5 (selected count). A null count unboxes to 0:
            // the title shows "0" and is GONE, and the header is GONE.
            if ((dirtyFlags & 0xe0L) != 0) {


                    // The count comes from a call to getSelectedCount(), made once on each pass
                    // that hits 0xe0.
                    if (model != null) {
                        // read model.getSelectedCount()
                        modelSelectedCount = model.getSelectedCount();
                    }
                    updateRegistration(5, modelSelectedCount);


                    // Worked values: a count of 5 gives "5" with titleView VISIBLE and
                    // filterHeader VISIBLE. A count of 2 gives "2" with titleView GONE and
                    // filterHeader VISIBLE. A count of 0 gives "0" with both GONE.
                    if (modelSelectedCount != null) {
                        // read model.getSelectedCount().get()
                        modelSelectedCountGet = modelSelectedCount.get();
                    }
                // read ViewDataBinding.safeUnbox(model.getSelectedCount().get())
                modelSelectedCountGetAndroidDatabindingViewDataBindingSafeUnboxModelSelectedCountGet = ViewDataBinding.safeUnbox(modelSelectedCountGet);
                // read ViewDataBinding.safeUnbox(model.getSelectedCount().get()) > 3
                selectedCountGt3 = (modelSelectedCountGetAndroidDatabindingViewDataBindingSafeUnboxModelSelectedCountGet) > (3);
                // read ViewDataBinding.safeUnbox(model.getSelectedCount().get()) > 0
                selectedCountGt0 = (modelSelectedCountGetAndroidDatabindingViewDataBindingSafeUnboxModelSelectedCountGet) > (0);


                // read String.valueOf(ViewDataBinding.safeUnbox(model.getSelectedCount().get()))
                modelSelectedCountGetAndroidDatabindingViewDataBindingSafeUnboxModelSelectedCountGetString = java.lang.String.valueOf(modelSelectedCountGetAndroidDatabindingViewDataBindingSafeUnboxModelSelectedCountGet);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(selectedCountGt3) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(selectedCountGt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read selected count > 3 ? View.VISIBLE : View.GONE
                selectedCountGt3Convert = selectedCountGt3 ?
                        android.view.View.VISIBLE : android.view.View.GONE;
                // read selected count > 0 ? View.VISIBLE : View.GONE
                selectedCountGt0Boolean0ViewVISIBLEViewGONE = selectedCountGt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Listeners are assigned only when they could have changed; a null value removes the
        // listener.
        if ((dirtyFlags & 0xc0L) != 0) {

            // iconView calls onFilterClick through ShareClickListener, and photoBottomLayout calls
            // onPriceClick. photoPriceLayout calls onMemberClick through FilterClickListener, and
            // submitButton calls onConfirmClick through CloseClickListener.
            this.iconView.setOnClickListener(skiFieldEveryDatePhotoViewModelOnFilterClickComRenrilioSharecomponentViewmodelSkiFieldEveryDatePhotoViewModelShareClickListenerNull);
            this.photoBottomLayout.setOnClickListener(skiFieldEveryDatePhotoViewModelOnPriceClickComRenrilioSharecomponentViewmodelSkiFieldEveryDatePhotoViewModelPriceClickListenerNull);
            this.photoPriceLayout.setOnClickListener(skiFieldEveryDatePhotoViewModelOnMemberClickComRenrilioSharecomponentViewmodelSkiFieldEveryDatePhotoViewModelFilterClickListenerNull);
            this.submitButton.setOnClickListener(skiFieldEveryDatePhotoViewModelOnConfirmClickComRenrilioSharecomponentViewmodelSkiFieldEveryDatePhotoViewModelCloseClickListenerNull);
        }
        // TextViewBindingAdapter.setText skips the write when the text's contents are unchanged,
        // so an equal string does not reset the view.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.photoName, modelPriceText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.photoPriceText, modelPhotoCountGetAndroidDatabindingViewDataBindingSafeUnboxModelPhotoCountGetString);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.photoDesc, modelTipText);
        }
        // vip users hide both the loading layout and the action button; all others see them.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.loadingLayout.setVisibility(vipUserBoolean0ViewVISIBLEViewGONE);
            this.actionButton.setVisibility(vipUserBoolean0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // setTitle is called directly, without an adapter, so it runs on every pass that hits
            // 0xd0, even when the date is the same.
            this.toolbar.setTitle(modelDate1);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelSelectedCountGetAndroidDatabindingViewDataBindingSafeUnboxModelSelectedCountGetString);
            // The text is set even while the view is hidden, so titleView already holds the
            // current count when a later change makes it visible.
            this.titleView.setVisibility(selectedCountGt3Convert);
            this.filterHeader.setVisibility(selectedCountGt0Boolean0ViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks go to; a click calls its onConfirmClick.
         */
        private com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel value;
        /**
         * Returns null for a null model, so the caller's setOnClickListener clears the listener
         * rather than attaching one with nothing to call. Otherwise it returns this same reused
         * instance.
         */
        public CloseClickListener setValue(com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached, because setValue hands the
            // instance out only for a non-null model.
            this.value.onConfirmClick(view); 
        }
    }
    /**
     * Same pattern as above; a click calls the model's onMemberClick.
     */
    public static class FilterClickListener implements android.view.View.OnClickListener{
        private com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel value;
        /**
         * Same null rule as CloseClickListener.setValue; this instance is attached to
         * photoPriceLayout.
         */
        public FilterClickListener setValue(com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onMemberClick(view); 
        }
    }
    /**
     * Same pattern as above; a click calls the model's onPriceClick.
     */
    public static class PriceClickListener implements android.view.View.OnClickListener{
        private com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel value;
        /**
         * Same null rule; this instance is attached to photoBottomLayout.
         */
        public PriceClickListener setValue(com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPriceClick(view); 
        }
    }
    /**
     * Same pattern as above; a click calls the model's onFilterClick.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel value;
        /**
         * Same null rule; this instance is attached to iconView, where a click calls
         * onFilterClick.
         */
        public ShareClickListener setValue(com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onFilterClick(view); 
        }
    }
}
