/*
 * Binds a TitleViewModel's observable title into one TextView under a FrameLayout root. Changes
 * become bits in mDirtyFlags: 0x1 comes from the title field, 0x2 from the view model or
 * setViewModel, and 0x4 from invalidateAll. Each change requests a rebind, and executeBindings
 * then takes and clears the flags under the same lock, re-reads the title and writes it to the
 * text view. Listener slot 0 watches the title and slot 1 watches the view model, and
 * onFieldChange routes each slot to its handler.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.viewmodel.TitleViewModel;

public class TrackItemBinding extends TextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout container;
    // values
    // 存储ViewModel中所有被监听的可观察对象的脏变量
    private long mDirtyFlags = -1L;

    public TrackItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sizes the view array: slot 0 is the FrameLayout root and slot 1 is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TrackItemBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // 运行时绑定所有值
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) variable, variableId);
            case 1:
                return onChangeItemViewModel((com.renrilio.trackscomponent.viewmodel.TitleViewModel) variable, variableId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.titleViewModel == variableId) {
            setViewModel((TitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    private boolean onChangeItemViewModel(TitleViewModel ViewModel_, int variableId) {

        // Only whole-object notifications (BR._all) set the dirty bit; a single-property id
        // returns false and changes nothing. onChangeItemTitle follows the same rule for bit 0x1.
        if (variableId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ViewModel_, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * True while any bit is set, including before the constructor's invalidateAll, since
     * mDirtyFlags starts at -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void setViewModel(@Nullable TitleViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        // 数据变化，就更新dirtyFlags
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 数据变化后通知变化
        notifyPropertyChanged(BR.titleViewModel);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns instead of ORing, so earlier bits are dropped; the 0x7 mask in
            // executeBindings still treats 0x4 alone as a full rebind.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change that arrives mid-binding sets fresh bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemViewModelTitle = null;
        TitleViewModel viewModel_ = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            ObservableField<String> itemTitle = null;
            if (viewModel_ != null) {
                itemTitle = viewModel_.title;
            }

            // Re-registering slot 0 on each pass ties the listener to whichever title field the
            // current view model holds.
            updateRegistration(0, itemTitle);

            if (itemTitle != null) {
                itemViewModelTitle = itemTitle.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // If the view model or its title is null, null is passed to setText.
            TextViewBindingAdapter.setText(this.textView, itemViewModelTitle);

        }
    }
}
