/*
 * Binds the code-scanning screen: mapBindings fills a four-slot array (root, action text, scanner,
 * toolbar), and the only binding performed is a click listener on the action text that forwards to
 * the view model's openSelfActivity. setViewModel stores the model and sets bit 0x1, invalidateAll
 * sets bit 0x2, and executeBindings acts when either bit is pending, reusing one ScanClickListener
 * across passes. The model is not registered as an observed field, so changes inside it never
 * trigger a rebind.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel;

public class ScanCodeBinding extends ScanCodeBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // The scanner and toolbar are found by id at slots 2 and 3; the root and action text at
        // slots 0 and 1 are located without an id entry.
        VIEWS_WITH_IDS.put(R.id.zbarview, 2);
        VIEWS_WITH_IDS.put(R.id.common_toolbar, 3);
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView actionText;
    
    private ScanClickListener viewScanListener;
    /**
     * Starts at -1 so the binding reads as pending; the constructor's invalidateAll then replaces
     * it with 0x2.
     */
    private long dirtyFlags = -1L;

    public ScanCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private ScanCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[3]
            , (ZBarView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The action text is kept privately because it is the view that receives the scan click
        // listener.
        this.actionText = (TextView) bindings[1];
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the scanCodeViewModel id is handled; any other id returns false.
        if (BR.scanCodeViewModel == variableId) {
            setViewModel((UserScanCodeViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserScanCodeViewModel UserScanCodeViewModel) {
        this.viewModel = UserScanCodeViewModel;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x3, so the next pass rebuilds the click listener for the new
            // model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.scanCodeViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setViewModel call during this pass sets bits
            // for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserScanCodeViewModel UserScanCodeViewModel = this.viewModel;
        ScanClickListener UserScanCodeViewModelViewScanListener = null;
        // With a null model the local listener stays null, so the write below clears the action
        // text's click listener.
        if ((dirtyFlags & 0x3L) != 0 && UserScanCodeViewModel != null) {
            // one click listener instance is reused for this binding
            if (viewScanListener == null) {
                viewScanListener = new ScanClickListener();
            }
            UserScanCodeViewModelViewScanListener = viewScanListener.withViewModel(UserScanCodeViewModel);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.actionText.setOnClickListener(UserScanCodeViewModelViewScanListener);
        }
    }
    // Listener Stub Implementations
    public static class ScanClickListener implements android.view.View.OnClickListener{
        private UserScanCodeViewModel value;
        public ScanClickListener withViewModel(UserScanCodeViewModel value) {
            this.value = value;
            // Returning null for a null model makes setOnClickListener remove the listener rather
            // than install one with no model to call.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click goes to the model stored by the latest withViewModel call.
            this.value.openSelfActivity(arg0);
        }
    }

}
