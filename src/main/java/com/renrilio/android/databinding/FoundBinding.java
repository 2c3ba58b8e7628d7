/*
 * Binds a FoundViewModel to a layout with an image, a sliding tab strip and a view pager, wiring
 * the image's click to the model's onImageClick. setViewModel sets bit 0 of dirtyFlags and
 * invalidateAll sets bit 1, and each requests a rebind. executeBindings snapshots and clears the
 * bits under the lock, then installs the cached listener, or clears it when no model is set. The
 * model is not observed as a field, so onFieldChange always returns false.
 */
package com.renrilio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.android.R;
import com.renrilio.android.viewmodel.FoundViewModel;

public class FoundBinding extends FoundBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created lazily and reused, rebound to each new model.
     */
    private FoundClickListener clickListener;

    static {
        // The tab strip and pager are found by id in slots 2 and 3. The root in slot 0 and the
        // image in slot 1 come from binding tags.
        sViewsWithIds.put(R.id.shareHomeTab, 2);
        sViewsWithIds.put(R.id.shareViewPager, 3);
    }
    // views
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public FoundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * dirtyFlags starts at -1, so this is true before the first bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 56 is the only variable id accepted; other ids return false.
        if (56 == variableId) {
            setViewModel((FoundViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.renrilio.android.viewmodel.FoundViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FoundViewModel viewModel = this.viewModel;

        FoundBinding.FoundClickListener viewModelOnImageClick = null;

        // Either low bit means the listener must be refreshed. After invalidateAll the flags are
        // 2, so the listener is set from the current model or cleared.
        long dirtyFlagsAndCount = dirtyFlags & 0b11L;

        // The cached instance is reused, so the image keeps the same listener object across model
        // changes.
        if (dirtyFlagsAndCount != 0 && viewModel != null) {
            viewModelOnImageClick
                    = this.clickListener == null
                    ? this.clickListener = new FoundBinding.FoundClickListener()
                    : this.clickListener;
            viewModelOnImageClick
                    = viewModelOnImageClick.bind(viewModel);
        }
        if ((dirtyFlagsAndCount) != 0) {

            this.imageView.setOnClickListener(viewModelOnImageClick);

        }
    }

    // Listener Stub Implementations

    public static class FoundClickListener implements View.OnClickListener {
        private FoundViewModel value;

        public FoundClickListener bind(FoundViewModel value) {
            this.value = value;
            // Returning null for a null model makes executeBindings remove the click listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null here, because the listener is installed only after bind returned
            // it for a non-null model.
            this.value.onImageClick(arg0);
        }
    }

    private FoundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (SlidingTabLayout) bindings[2]
        , (ViewPager) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Schedules the first bind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
