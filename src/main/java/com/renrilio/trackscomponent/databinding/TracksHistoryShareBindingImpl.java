/*
 * Binds the tracks history share screen by wiring its back image and share button to click
 * handlers on a TracksHistoryShareViewModel. setViewModel or invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings then snapshots and clears the bits under the lock and points
 * two cached listener objects at the current model. The model is not observed, so the handlers
 * change only when a new model is set or the whole binding is invalidated. The other mapped views
 * are only passed to the base binding.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.TracksHistoryShareViewModel;

/**
 * Binds the tracks history screen. Dirty bits: 1 = view model, 2 = full rebind. Only the back and
 * share click handlers depend on the model.
 */
public class TracksHistoryShareBindingImpl extends TracksHistoryBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private final RelativeLayout rootLayout;
    /**
     * This starts with every bit set, and invalidateAll in the constructor replaces it with 2. It
     * is only read or written while synchronized on this.
     */
    private long dirtyFlags = -1L;
    /**
     * Both listeners are created on the first pass with a non-null model and are kept for the life
     * of the binding.
     */
    private BackClickListener backListener;
    private ShareClickListener shareListener;

    static{
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no expressions, so they are looked up only by id in slots
        // 3 to 6.
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.mine_home_tab, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
    }

    public TracksHistoryShareBindingImpl(DataBindingComponent bindingComponent, View view){
        // There are seven slots: 0 is the root, 1 and 2 are the views with click expressions, and
        // 3 to 6 come from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (this.dirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are dropped. Bit 2 alone still
                // matches the 0x3 mask, so both listeners are rebound.
                this.dirtyFlags = 2;
            }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException on this cast instead of returning
            // false.
            setViewModel((TracksHistoryShareViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(TracksHistoryShareViewModel viewModel) {
        // No registration: the model is not observed, so only a new setViewModel call refreshes
        // the listeners.
        this.viewModel = viewModel;
        synchronized(this) {
                this.dirtyFlags |= 1L;
            }
        // This notifies observers of the binding's own viewModel property. The views themselves
        // change only when the requested rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setViewModel call during this pass sets
            // fresh bits and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local so both listeners in this pass bind to the same
        // model.
        TracksHistoryShareViewModel viewModel = this.viewModel;
        // The plain locals hold the cached instances. The locals ending in 1 hold what bind
        // returned, and only those are given to the views.
        BackClickListener viewModelBackAndroidViewViewOnClickListener1 = null;
        ShareClickListener viewModelShareAndroidViewViewOnClickListener1 = null;
        BackClickListener viewModelBackAndroidViewViewOnClickListener = null;
        ShareClickListener viewModelShareAndroidViewViewOnClickListener = null;

        // 0x3 = view model (1) + full (2). A null model leaves both listeners null, which clears
        // any handlers set earlier.
        if ((dirtyFlags & 0x3L) != 0) {


            if(viewModel != null) {
                // read (viewModel)::back
                viewModelBackAndroidViewViewOnClickListener = this.backListener;
                if (viewModelBackAndroidViewViewOnClickListener == null) {
                    viewModelBackAndroidViewViewOnClickListener = new BackClickListener();
                    this.backListener = viewModelBackAndroidViewViewOnClickListener;
                }
                viewModelBackAndroidViewViewOnClickListener1 = viewModelBackAndroidViewViewOnClickListener.bind(viewModel);
                // read (viewModel)::share
                viewModelShareAndroidViewViewOnClickListener = this.shareListener;
                if (viewModelShareAndroidViewViewOnClickListener == null) {
                    viewModelShareAndroidViewViewOnClickListener = new ShareClickListener();
                    this.shareListener = viewModelShareAndroidViewViewOnClickListener;
                }
                viewModelShareAndroidViewViewOnClickListener1 = viewModelShareAndroidViewViewOnClickListener.bind(viewModel);
            }
        }
        // Writes are kept apart from the reads above. Example: a setViewModel call alone leaves
        // 0x1, and 0x1 & 0x3 is nonzero, so both views get their listeners again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backImage.setOnClickListener(viewModelBackAndroidViewViewOnClickListener1);
            this.shareButton.setOnClickListener(viewModelShareAndroidViewViewOnClickListener1);
        }
    }
    private TracksHistoryShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slots 1 and 2 carry expressions; 0 is the root.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1], (FrameLayout) bindings[6], (SlidingTabLayout) bindings[5]
            , (ImageButton) bindings[2], (RelativeLayout) bindings[4], (View) bindings[3]
            );
        // These clear the tags of the mapped views after mapBindings has read them; the root is
        // tagged again by setRootTag below.
        this.backImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareButton.setTag(null);
        // Sets the root tag before the first rebind is requested, so the root resolves to this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The model is kept in a field so that bind can re-point the same instance on each pass
     * without allocating a new listener.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private TracksHistoryShareViewModel viewModel;
        public BackClickListener bind(TracksHistoryShareViewModel viewModel) {
            this.viewModel = viewModel;
            // A null return detaches the click handler, so onClick runs only with a bound model.
            return (viewModel == null ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This calls back on whatever model the last bind stored.
            viewModel.back(arg0);
        }
    }
    /**
     * Same pattern as BackClickListener, but clicks are forwarded to onShareClick.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private TracksHistoryShareViewModel viewModel;
        public ShareClickListener bind(TracksHistoryShareViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onShareClick(arg0);
        }
    }
}
