/*
 * Binds the article preview layout and wires its action text to the view model's preview click.
 * setViewModel stores the model, marks bit 0x1 and asks for a rebind. executeBindings then
 * snapshots the flags; when the model bit or the full-invalidate bit 0x2 is set, it attaches a
 * click listener that forwards to onPreviewClick. One listener instance is kept and repointed at
 * each new model rather than rebuilt.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

public class ArticlePreviewBindingImpl extends AbstractArticlePreviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map views to slots 2 to 4. Slot 1, the action text, has no id entry here, and slot 0
        // is the root, giving the five entries passed to mapBindings.
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.common_toolbar, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
    }
    // views
    private final RelativeLayout mRootLayout;
    private final TextView actionText;
    private ArticlePreviewClickListener clickListener;

    public ArticlePreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ArticlePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.actionText = (TextView) bindings[1];
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; executeBindings tests mask 0x3, so this forces
                // the listener to be set on the next pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.articlePreviewViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.ArticlePreviewViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.mediacomponent.viewmodel.ArticlePreviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        // The flags are changed under the same lock that executeBindings uses when it reads and
        // clears them.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.articlePreviewViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ArticlePreviewClickListener viewModelClickListener = null;

        // Copies and clears the flags in one locked step, so changes made during this pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrilio.mediacomponent.viewmodel.ArticlePreviewViewModel viewModel = this.viewModel;
        // With no view model the listener stays null, so the call below removes any click handler
        // from the action text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // reuse one listener instance and point it at the current view model
                    viewModelClickListener = ((clickListener == null) ? (clickListener = new ArticlePreviewClickListener()) : clickListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionText.setOnClickListener(viewModelClickListener);
        }
    }
    public static class ArticlePreviewClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.ArticlePreviewViewModel value;
        /**
         * Returns null for a null model, so a caller can pass the result straight to
         * setOnClickListener and clear the handler.
         */
        public ArticlePreviewClickListener setValue(com.renrilio.mediacomponent.viewmodel.ArticlePreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onPreviewClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
