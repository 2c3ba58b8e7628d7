/*
 * Switches between a loading container and the web view according to the loading
 * ObservableField<Boolean> of a WebViewModel. A change of that field (slot 0, bit 0x1), a new view
 * model (0x2) or a full invalidate (0x4) marks the binding dirty and schedules a pass.
 * executeBindings reads the value and shows exactly one of the two views: the container while
 * loading, the web view otherwise.
 */
package com.renrilio.goskibase.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrilio.goskibase.BR;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.viewmodel.WebViewModel;
import com.renrilio.goskibase.widget.webview.X5WebView;

public class WebSwipeBindingImpl extends WebSwipeBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // swipe_contain and view_content have ids but no binding expressions, so they are located
        // by id at indexes 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_contain, 3);
        sViewsWithIds.put(R.id.view_content, 4);
    }

    // control flags
    private long mDirtyFlags = -1L;
    public WebSwipeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: 0 root frame, 1 web view, 2 container, 3 swipe layout and 4
        // content view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebSwipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, used for the loading field; the mapped views are passed
        // in the order the base constructor expects.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (SwipeRefreshLayout) bindings[3]
            , (View) bindings[4]
            , (FrameLayout) bindings[0]
            , (X5WebView) bindings[1]
            );
        // Tags are cleared only on the three views located by binding tag (indexes 0 to 2); the
        // two id-located views are left untouched.
        this.mContainer.setTag(null);
        this.mRootFrame.setTag(null);
        this.mWebView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate bit, inside the 0x7 mask that executeBindings tests, so a full
            // invalidate re-reads loading.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebViewModel ViewModel) {
        // Only the view model's loading field is observed, registered during executeBindings; the
        // view model object itself is not.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model; it also falls inside the 0x7 mask, so loading is re-read
            // from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableField<Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-object change (BR._all) of the loading field marks it dirty; a notification
        // for a specific property id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a change that arrives mid-pass set new bits
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingVisibleGone = 0;
        java.lang.Boolean viewModelLoadingGet = null;
        ObservableField<java.lang.Boolean> viewModelLoading = null;
        com.renrilio.goskibase.viewmodel.WebViewModel viewModel = mViewModel;
        boolean viewModelLoadingUnboxed = false;
        int viewModelLoadingGoneVisible = 0;

        // With a single bound field, any of the three input bits leads to the same full
        // recomputation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Slot 0 is moved to the current loading field, or cleared when the view model is
                // null.
                updateRegistration(0, viewModelLoading);


                // A null field leaves the value null, and safeUnbox turns null into false, so a
                // missing view model, field or value all count as not loading.
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.get())
                viewModelLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
            // Records the two branch outcomes only in the local snapshot (0x10 and 0x40 when
            // loading, 0x8 and 0x20 otherwise); mDirtyFlags is not changed.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingVisibleGone = viewModelLoadingUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                viewModelLoadingGoneVisible = viewModelLoadingUnboxed ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: loading true makes the container VISIBLE and the web view GONE; false or
            // null gives the reverse, so the two are never shown together.
            this.mContainer.setVisibility(viewModelLoadingVisibleGone);
            this.mWebView.setVisibility(viewModelLoadingGoneVisible);
        }
    }
}
