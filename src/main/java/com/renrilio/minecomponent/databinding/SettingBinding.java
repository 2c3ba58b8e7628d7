/*
 * Concrete binding for the settings layout that locates the root, a title text, the toolbar and
 * seven setting items. It binds one thing: a click listener on the title text that forwards to the
 * model's logout handler. No observable fields are watched, so a rebind happens only when the
 * model is set or everything is invalidated. Flag bit 0x1 marks a model change and 0x2 a full
 * invalidation.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.SettingViewModel;
import com.renrilio.goskibase.widget.setting.CustomSettingItemView;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

public class SettingBinding extends SettingBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViews;
    static {
        // Slots 2 to 9 are found by view id, while slot 0 (the root) and slot 1 (the title text)
        // come from binding tags, giving the array size of 10.
        sViews = new SparseIntArray();
        sViews.put(R.id.common_toolbar, 2);
        sViews.put(R.id.setting_toeditprofile, 3);
        sViews.put(R.id.setting_toaccountsafty, 4);
        sViews.put(R.id.setting_tomsgpush, 5);
        sViews.put(R.id.setting_toprivacy, 6);
        sViews.put(R.id.wifi_auto_play, 7);
        sViews.put(R.id.clear_memory_cache, 8);
        sViews.put(R.id.setting_about_renrilio, 9);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView titleText;
    // variables
    private SettingClickListener clickHandler;
    private long mDirtyFlags = -1L;

    public SettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10
                , includes, sViews));
    }
    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observer slots, so no observable is registered and onFieldChange ignores
        // every call. The slots are passed in the base constructor's parameter order, so
        // clearMemoryCache comes from slot 8, the toolbar from 2, aboutRenrilio from 9, and so on.
        super(bindingComponent, root, 0
            , (CustomSettingItemView) bindings[8]
            , (Toolbar) bindings[2]
            , (CustomSettingItemView) bindings[9]
            , (CustomSettingItemView) bindings[4]
            , (CustomSettingItemView) bindings[3]
            , (CustomSettingItemView) bindings[5]
            , (CustomSettingItemView) bindings[6]
            , (CustomSettingItemView) bindings[7]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.settingViewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel viewModel) {
        // ORs rather than assigns, so a pending full invalidation (0x2) is kept.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.settingViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a model set during this pass is bound on the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingClickListener clickHandlerBindModelViewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SettingViewModel viewModel = this.viewModel;

        // A model change (0x1) and a full invalidation (0x2) both fall within 0x3. With a null
        // model, clickHandlerBindModelViewModel stays null and the title's click listener is
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            // clickHandler is created on the first pass with a non-null model and reused
            // afterwards; only its model reference changes.
            if (viewModelJavaLangObjectNull) {
                // setup clickHandler
                clickHandler = clickHandler == null ? (new SettingBinding.SettingClickListener()) : clickHandler;

                // read clickHandler.bindModel(viewModel)
                clickHandlerBindModelViewModel = clickHandler.bindModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(clickHandlerBindModelViewModel);
        }
    }
    // Listeners
    public static class SettingClickListener implements android.view.View.OnClickListener{
        /**
         * Assigned by bindModel; onClick reads it without a null check, and the listener is only
         * attached after bindModel returned this for a non-null model.
         */
        private SettingViewModel viewModel;
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onLogoutClick(arg0);
        }
        public SettingClickListener bindModel(SettingViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }
}
