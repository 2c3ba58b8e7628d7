/*
 * Binds a ChatViewModel to a chat screen layout whose only bound behaviour is a click handler on
 * the back image that calls onReportClick. setChatViewModel sets bit 0x1 and invalidateAll sets
 * bit 0x2 in mDirtyFlags, and both request a rebind. executeBindings clears the bits and, when
 * either was set, re-attaches or removes the listener. No observable fields are tracked.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

public class ChatActivityBindingImpl extends ChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar and content layout are located by id into slots 2 and 3. Slots 0 and 1 are
        // the bound LinearLayout and ImageView.
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
    }
    // listeners
    private ChatClickListener chatViewModelOnReportClickAndroidViewViewAndroidViewView;

    public ChatActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local field slots: nothing inside the view model is observed, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.chatViewModel == variableId) {
                setChatViewModel((com.renrilio.minecomponent.viewmodel.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatViewModel(@Nullable com.renrilio.minecomponent.viewmodel.ChatViewModel ChatViewModel) {
        this.chatViewModel = ChatViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chatViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrilio.minecomponent.viewmodel.ChatViewModel chatViewModel = this.chatViewModel;
        ChatClickListener chatViewModelOnReportClickAndroidViewViewAndroidViewView1 = null;

        // The listener instance is created once and reused; setValue re-points it at the current
        // view model.
        if ((dirtyFlags & 0x3L) != 0) {
            if (chatViewModel != null) {
                // read chatViewModel::onReportClick
                chatViewModelOnReportClickAndroidViewViewAndroidViewView1 = (((chatViewModelOnReportClickAndroidViewViewAndroidViewView == null) ? (chatViewModelOnReportClickAndroidViewViewAndroidViewView = new ChatClickListener()) : chatViewModelOnReportClickAndroidViewViewAndroidViewView).setValue(chatViewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backImage.setOnClickListener(chatViewModelOnReportClickAndroidViewViewAndroidViewView1);
        }
    }
    // Listener Stub Implementations
    public static class ChatClickListener implements android.view.View.OnClickListener{
        private com.renrilio.minecomponent.viewmodel.ChatViewModel value;
        /**
         * Returns null for a null view model, so no listener is attached and onClick never runs
         * without a value.
         */
        public ChatClickListener setValue(com.renrilio.minecomponent.viewmodel.ChatViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReportClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
