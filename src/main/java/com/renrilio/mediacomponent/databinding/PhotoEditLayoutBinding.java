/*
 * Concrete binding for the photo edit layout that wires five clickable views to PhotoEditViewModel
 * actions. The public constructor collects views through mapBindings into an eleven-slot array,
 * the private one hands six of them to the base class and keeps the rest, and invalidateAll then
 * schedules the first pass. setViewModel and invalidateAll set bits in mDirtyFlags, and
 * executeBindings consumes those bits, reuses one listener object per action and attaches it, or
 * attaches null when there is no view model. No fields are observed, so only those two calls
 * trigger rebinding.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

public class PhotoEditLayoutBinding extends PhotoEditBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings fills (slots 6 to 10); slots 0 to 5
     * are filled from the layout's binding tags instead, which is why the constructor clears each
     * of those tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.op_layout, 9);
        sViewsWithIds.put(R.id.content_layout, 10);
    }

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; starting at -1 sets every
     * bit, so the first executeBindings runs all bindings.
     */
    private long mDirtyFlags = -1;
    private final android.widget.RelativeLayout rootLayout;
    /**
     * One cached listener per action, created on first use and then reused across rebinds.
     */
    private com.renrilio.mediacomponent.databinding.PhotoEditLayoutBinding.FifthClickListener fifthClickListener;
    private com.renrilio.mediacomponent.databinding.PhotoEditLayoutBinding.FourthClickListener fourthClickListener;
    private com.renrilio.mediacomponent.databinding.PhotoEditLayoutBinding.ThirdClickListener thirdClickListener;
    private com.renrilio.mediacomponent.databinding.PhotoEditLayoutBinding.SecondClickListener secondClickListener;
    private com.renrilio.mediacomponent.databinding.PhotoEditLayoutBinding.FirstClickListener firstClickListener;
    private final android.widget.ImageView imageView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView sideView;
    private final android.widget.TextView captionView;


    /**
     * Eleven slots cover the root (0), the five views with click bindings (1 to 5) and the five
     * id-mapped views (6 to 10).
     */
    public PhotoEditLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }
    /**
     * Positions must agree with sViewsWithIds; for example bindings[10] is the view with id
     * content_layout and is passed on as contentPager.
     */
    private PhotoEditLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.viewpager2.widget.ViewPager2) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.FrameLayout) bindings[7]
                , (android.view.View) bindings[6]
                );
        // The binding tags are no longer needed once views are mapped, so they are cleared;
        // setRootTag then records this binding on the root view.
        nextText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.sideView = (android.widget.TextView) bindings[4];
        this.sideView.setTag(null);
        this.captionView = (android.widget.TextView) bindings[5];
        this.captionView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, since at this point no view has a listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set from another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, yet bit 0x2 alone still passes the 0x3 mask in
            // executeBindings, so every listener is rebound.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.photoEditViewModel is accepted; any other id returns false so the caller knows
        // the variable is not handled here, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.photoEditViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel viewModel) {
        // The field is written before the dirty bit, so the pass that consumes bit 0x1 sees the
        // new model; null is allowed and later clears all five listeners.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.photoEditViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing observable is registered, so no field change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means bits set during this pass
        // trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel viewModel = mViewModel;
        android.view.View.OnClickListener cropClickListener = null;
        android.view.View.OnClickListener rotateClickListener = null;
        android.view.View.OnClickListener textClickListener = null;
        android.view.View.OnClickListener filterClickListener = null;
        android.view.View.OnClickListener backClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all five locals stay null, so the views below lose their
                // listeners.
                if (viewModel != null) {
                    // listener objects are created once and re-pointed at the current view model
                    cropClickListener = (((firstClickListener == null) ? (firstClickListener = new com.renrilio.mediacomponent.databinding.PhotoEditLayoutBinding.FirstClickListener()) : firstClickListener).setValue(viewModel));
                    rotateClickListener = (((secondClickListener == null) ? (secondClickListener = new com.renrilio.mediacomponent.databinding.PhotoEditLayoutBinding.SecondClickListener()) : secondClickListener).setValue(viewModel));
                    textClickListener = (((thirdClickListener == null) ? (thirdClickListener = new com.renrilio.mediacomponent.databinding.PhotoEditLayoutBinding.ThirdClickListener()) : thirdClickListener).setValue(viewModel));
                    filterClickListener = (((fourthClickListener == null) ? (fourthClickListener = new com.renrilio.mediacomponent.databinding.PhotoEditLayoutBinding.FourthClickListener()) : fourthClickListener).setValue(viewModel));
                    backClickListener = (((fifthClickListener == null) ? (fifthClickListener = new com.renrilio.mediacomponent.databinding.PhotoEditLayoutBinding.FifthClickListener()) : fifthClickListener).setValue(viewModel));
                }
        }
        // Repeats the same mask test; dirtyFlags 0x1 after setViewModel or 0x2 after invalidateAll
        // both get here, while 0 skips every view update.
        if ((dirtyFlags & 0x3L) != 0) {

            // Pairs as set here: nextText rotates, imageView goes back, titleView crops, sideView
            // filters and captionView opens text editing; passing null removes a listener.
            this.nextText.setOnClickListener(rotateClickListener);
            this.imageView.setOnClickListener(backClickListener);
            this.titleView.setOnClickListener(cropClickListener);
            this.sideView.setOnClickListener(filterClickListener);
            this.captionView.setOnClickListener(textClickListener);
        }
    }
    /**
     * Attached to titleView; forwards each click to onCropClick on the model last given to
     * setValue.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel value;
        /**
         * Returns null for a null model, so the caller attaches no listener rather than one whose
         * onClick would dereference null.
         */
        public FirstClickListener setValue(com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCropClick(arg0); 
        }
    }
    /**
     * Same pattern, attached to nextText and forwarding to onRotateClick.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel value;
        public SecondClickListener setValue(com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRotateClick(arg0); 
        }
    }
    /**
     * Attached to captionView; forwards to onTextClick.
     */
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel value;
        public ThirdClickListener setValue(com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTextClick(arg0); 
        }
    }
    /**
     * Attached to sideView; forwards to onFilterClick.
     */
    public static class FourthClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel value;
        public FourthClickListener setValue(com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFilterClick(arg0); 
        }
    }
    /**
     * Attached to imageView; forwards to the model's back method.
     */
    public static class FifthClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel value;
        public FifthClickListener setValue(com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
}
