/*
 * Binds the area weather screen's layout to an AreaWeatherViewModel, and the only bound effect is
 * a click handler on the title view. The constructor maps the inflated views and then schedules a
 * first pass through invalidateAll. setViewModel stores the model and marks bit 0x1.
 * executeBindings reads and clears the dirty bits under the object lock before it wires the
 * listener. No observable fields are registered, so later changes inside the model never trigger a
 * rebind; only a new model or invalidateAll does.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.viewmodel.AreaWeatherViewModel;

public class AreaWeatherBindingImpl extends AreaWeatherBinding  {

    /**
     * There are no included layouts. The id map sends the four id-only views to array slots 2 to
     * 5, while slots 0 and 1 are found through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.common_toolbar, 3);
        sViewsWithIds.put(R.id.search_layout, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
    }
    // views
    private final LinearLayout rootLayout;
    // listeners
    private AreaWeatherClickListener mViewModelOnWeatherClickAndroidViewViewOnClickListener;

    // control flags
    private long mDirtyFlags = -1L;
    public AreaWeatherBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private AreaWeatherBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (Toolbar) bindings[3]
            , (FrameLayout) bindings[5]
            , (CommonSearchLayout) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.mTitleView.setTag(null);
        setRootTag(view);
        // Everything is dirtied so the first frame gets bound even before a model is set; with no
        // model the title simply receives a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. Together with the model bit 0x1 it forms the 0x3
                // mask tested in executeBindings.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable fields (local field count 0).
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the areaWeatherViewModel id is accepted; any other id returns false and changes
        // nothing.
        if (BR.areaWeatherViewModel == variableId) {
            setViewModel((AreaWeatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AreaWeatherViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.areaWeatherViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps a bit set by another thread during a
            // pass for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AreaWeatherViewModel viewModel = mViewModel;
        View.OnClickListener viewModelOnWeatherClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                // One listener is created lazily and then reused, re-pointed at whichever model is
                // current.
                if (mViewModelOnWeatherClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnWeatherClickAndroidViewViewOnClickListener = new AreaWeatherClickListener();
                }
                viewModelOnWeatherClickAndroidViewViewOnClickListener = mViewModelOnWeatherClickAndroidViewViewOnClickListener.setModel(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the local listener stays null, so the title's click handler is
            // removed.
            this.mTitleView.setOnClickListener(viewModelOnWeatherClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class AreaWeatherClickListener implements View.OnClickListener{
        private AreaWeatherViewModel value;
        public AreaWeatherClickListener setModel(AreaWeatherViewModel self) {
            this.value = self;
            // Returning null for a null model makes the caller install no listener at all.
            return self == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onWeatherClick(arg0); 
        }
    }
}
