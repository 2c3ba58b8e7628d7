/*
 * Binds a SkiFieldShareViewModel to a relative-layout item: the model's formattedName string is
 * written into two text views, and a tap on the root layout goes to the model's onPhotosClick.
 * Changes to the model or to formattedName set bits in mDirtyFlags through onFieldChange,
 * requestRebind schedules a pass, and executeBindings snapshots and clears those bits, then
 * updates only the views whose inputs changed. The constructor ends with invalidateAll, so the
 * first pass writes every view.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.SkiFieldShareViewModel;

public class ImageItemBinding extends ShareRelativeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only iv_image is located by resource id and placed at index 3 of the bindings array;
        // indexes 0 to 2 are filled from the views' binding tags.
        sViewsWithIds.put(R.id.iv_image, 3);
    }
    // views
    private final TextView mboundView2;
    // listeners
    private ImageClickListener mClickListener;

    public ImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array mapBindings fills, one slot for each view index 0 to
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 for the view model and slot 1 for its formattedName field,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.mboundView2 = (TextView) bindings[2];
        // Clearing the tags removes the binding markers mapBindings read, so mapped views carry no
        // leftover tag.
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 has no source and is contained in both masks used
                // in executeBindings (0x7 and 0x5), so it alone makes the next pass rewrite the
                // texts and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to consume it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; ids other than 0 and 1 report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SkiFieldShareViewModel) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SkiFieldShareViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; a notice for a single
        // property id returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Bit 0x2 is only in the 0x7 text mask, so a new formattedName value updates the two texts
        // without touching the click listener.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the skiFieldShareViewModel variable id; any other id leaves the binding
        // unchanged and returns false.
        if (BR.skiFieldShareViewModel == variableId) {
            setViewModel((SkiFieldShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SkiFieldShareViewModel ViewModel) {
        // Moves slot 0 to the new model (or clears it for null) before storing it, so later
        // BR._all changes from this model reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.skiFieldShareViewModel);
        // Bit 0x1 is in both masks, so the scheduled pass reruns the text and the listener
        // branches after observers are told of the new model.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock: a change arriving while views are updated sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> Title = null;
        SkiFieldShareViewModel ViewModel = this.viewModel;
        ImageClickListener AndroidViewViewOnClickListenerViewModelOnPhotosClickAndroidViewViewAndroidViewViewOnClickListener = null;
        String TitleGet = null;

        // Example: with only 0x2 set (title changed), 0x2 & 0x7 is non-zero so the title is
        // reread, while 0x2 & 0x5 is zero so the listener is left alone.
        if ((dirtyFlags & 0x7L) != 0) {


            // One ImageClickListener is reused across passes and withViewModel just repoints it;
            // with a null model the local listener stays null and the root's click listener is
            // cleared below.
            if ((dirtyFlags & 0x5L) != 0 && ViewModel != null) {
                // read viewModel::onPhotosClick
                if (mClickListener == null) {
                    mClickListener = new ImageClickListener();
                }
                AndroidViewViewOnClickListenerViewModelOnPhotosClickAndroidViewViewAndroidViewViewOnClickListener = mClickListener.withViewModel(ViewModel);
            }

                // read title
                Title = ViewModel != null?ViewModel.formattedName:null;
                // Re-registering slot 1 each pass follows the current model's formattedName field,
                // so replacing the model moves the watch too; a null Title drops it.
                updateRegistration(1, Title);


                // A null model or null field leaves TitleGet null, and that null is what both text
                // views receive.
                if (Title != null) {
                    // read title.get()
                    TitleGet = Title.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, TitleGet);
            // mboundView2 and titleView always receive the same string.
            TextViewBindingAdapter.setText(this.titleView, TitleGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for model changes and full invalidation only; a null model passes null here,
            // removing any earlier click handler.
            this.rootLayout.setOnClickListener(AndroidViewViewOnClickListenerViewModelOnPhotosClickAndroidViewViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ImageClickListener implements View.OnClickListener{
        /**
         * The model clicks are forwarded to, replaced on each withViewModel call.
         */
        private SkiFieldShareViewModel value;
        public ImageClickListener withViewModel(SkiFieldShareViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings install no listener rather than
            // one whose onClick would dereference null.
            return value == null? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to onPhotosClick on the model set by the last withViewModel
            // call.
            this.value.onPhotosClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
