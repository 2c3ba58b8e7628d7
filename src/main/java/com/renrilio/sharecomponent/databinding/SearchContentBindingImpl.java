/*
 * Binds a SearchContentViewModel to a search screen by mapping eleven views, keeping most for the
 * superclass and driving three of them. setViewModel and the observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, rereads the
 * model's keyword and clearVisible fields as the bits require, and applies the visibilities and
 * the click listener. Two observable slots are watched: 0 for clearVisible and 1 for keyword. One
 * SearchClickListener is created lazily and retargeted whenever the model changes, so the back
 * image's click always reaches the current model's openJumpUrl.
 */
package com.renrilio.sharecomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.SearchContentViewModel;

/**
 * Shows the header or the empty layout depending on whether the keyword is empty, and shows the
 * back image only while clearVisible is true.
 */
public class SearchContentBindingImpl extends SearchContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar, 4);
        sViewsWithIds.put(R.id.ll_search, 5);
        sViewsWithIds.put(R.id.recyclerViewHistory, 6);
        sViewsWithIds.put(R.id.iv_delete_history, 7);
        sViewsWithIds.put(R.id.recyclerViewHot, 8);
        sViewsWithIds.put(R.id.shareHomeTab, 9);
        sViewsWithIds.put(R.id.tag_pager, 10);
    }

    /**
     * Created on the first pass that has a non-null model and kept for the life of the binding.
     */
    private SearchClickListener mListener;
    private final LinearLayout rootLayout;

    // dirty flag bits: 0x1 clearVisible, 0x2 keyword, 0x4 view model, 0x8 invalidate all;
    // higher bits record which branch a value took
    private long mDirtyFlags = -1L;
    public SearchContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 11 must cover the largest slot, 10, used by the tab pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots this binding watches; the other arguments are views
        // picked by slot, so each index must agree with sViewsWithIds or the layout's tagged
        // views.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[3]
            , (CommonSearchLayout) bindings[4]
            , (SlidingTabLayout) bindings[9]
            , (ViewPager) bindings[10]
            );
        // headerLayout, backImage and emptyLayout are superclass fields assigned by the call
        // above, so their tags can only be cleared after it.
        this.headerLayout.setTag(null);
        this.backImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // Called last so the first pass sees every view field set; it replaces the all-ones
        // initial flags with 0x8.
        invalidateAll();
    }

    // Invalidate data binding
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in 0xf, 0xe, 0xc and 0x8e, so the first pass sets every view
                // property this binding drives.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Has pending data binding updates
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
        // Only the searchContentViewModel id is handled; any other id returns false and leaves the
        // binding unchanged.
        if (BR.searchContentViewModel == variableId) {
            setViewModel((SearchContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SearchContentViewModel ViewModel) {
        // No slot is registered for the model here, so only a new setViewModel call sets 0x4, not
        // a change inside the model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xc and 0xe, so the next pass rebuilds the listener and rereads the
            // keyword as well as clearVisible.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchContentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids must match the first argument of updateRegistration in
                // executeBindings: 0 is clearVisible, 1 is keyword.
                return onChangeHistoryEnabled((ObservableField<Boolean>) observable, fieldId);
            case 1 :
                return onChangeKeyword((ObservableField<String>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeHistoryEnabled(ObservableField<Boolean> HistoryEnabled, int fieldId) {
        // Only a whole-field change is reported, so any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyword(ObservableField<String> Keyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Zeroing the shared flags under the lock lets changes that arrive during this pass
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchContentViewModel viewModel = mViewModel;
        String viewModelKeyword = null;
        ObservableField<String> viewModelKeywordField = null;
        // 0xf covers every input bit, so any change goes through the block that reads the model.
        long dirtyAll = dirtyFlags & 0xfL;
        boolean viewModelClearVisible;
        SearchClickListener viewModelClickListener;
        int emptyVisibility;
        int headerVisibility;
        if (dirtyAll != 0) {
            ObservableField<Boolean> viewModelClearVisibleField;
            if (viewModel != null) {
                viewModelClearVisibleField = viewModel.clearVisible;
            } else {
                viewModelClearVisibleField = null;
            }
            // Re-registers slot 0 each pass so a replaced view model's field stops feeding this
            // binding; null removes the listener.
            updateRegistration(0, viewModelClearVisibleField);
            // safeUnbox turns a missing field or a null value into false, so the back image stays
            // hidden without a model.
            viewModelClearVisible = ViewDataBinding.safeUnbox(viewModelClearVisibleField != null ? viewModelClearVisibleField.get() : null);
            if (dirtyAll != 0) {
                if (viewModelClearVisible) {
                    // Bit 0x80 marks that clearVisible is true and forces the keyword recheck
                    // below; 0x40 marks that it is false.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // 0xc is the view model bit plus invalidate all; the listener is only rebuilt when the
            // model itself may have changed.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                SearchClickListener listener = mListener;
                if (listener == null) {
                    listener = new SearchClickListener();
                    mListener = listener;
                }
                // setValue returns null for a null model, so the view never gets a listener that
                // would call through a null reference.
                viewModelClickListener = listener.setValue(viewModel);
            } else {
                viewModelClickListener = null;
            }
            // 0xe means keyword, view model or invalidate all; a change to clearVisible alone
            // skips the keyword read.
            long dirtyKeyword = dirtyFlags & 0xeL;
            if (dirtyKeyword != 0) {
                if (viewModel != null) {
                    viewModelKeywordField = viewModel.keyword;
                } else {
                    viewModelKeywordField = null;
                }
                updateRegistration(1, viewModelKeywordField);
                if (viewModelKeywordField != null) {
                    viewModelKeyword = viewModelKeywordField.get();
                }
                // TextUtils.isEmpty treats null and zero-length text alike, so a missing model, a
                // missing field or an unset value all count as an empty keyword.
                boolean keywordEmpty = TextUtils.isEmpty(viewModelKeyword);
                if (dirtyKeyword != 0) {
                    if (keywordEmpty) {
                        // Bits 0x10, 0x20, 0x100 and 0x200 only record the branch taken in the
                        // local copy; no later mask reads them.
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x8eL) != 0) {
                    if (keywordEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // An empty or null keyword shows the header and hides the empty layout; any text
                // does the opposite.
                headerVisibility = keywordEmpty ? View.VISIBLE : View.GONE;
                emptyVisibility = keywordEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelKeyword = null;
                // Zero is View.VISIBLE, but these placeholders are only applied when the matching
                // dirty bits are set.
                headerVisibility = 0;
                emptyVisibility = 0;
            }
        } else {
            viewModelKeyword = null;
            viewModelClickListener = null;
            viewModelClearVisible = false;
            headerVisibility = 0;
            emptyVisibility = 0;
        }
        // the back image follows the keyword state while clearVisible is set
        if ((dirtyFlags & 0x80L) != 0) {
            // Needed because a change to clearVisible alone (bit 0x1) skipped the keyword block
            // above and left headerVisibility at its placeholder, which the back image would
            // otherwise copy.
            if (viewModel != null) {
                viewModelKeywordField = viewModel.keyword;
            }
            updateRegistration(1, viewModelKeywordField);
            // When the field is null, viewModelKeyword is also null on every path above, so the
            // keyword counts as empty.
            boolean keywordEmpty = TextUtils.isEmpty(viewModelKeywordField != null ? viewModelKeywordField.get() : viewModelKeyword);
            if ((dirtyFlags & 0xeL) != 0) {
                if (keywordEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x8eL) != 0) {
                if (keywordEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            headerVisibility = keywordEmpty ? View.VISIBLE : View.GONE;
        }
        // 0xf means any input or a full rebind changed, and in that case the back image visibility
        // is always reapplied.
        long dirtyBackImage = 0xfL & dirtyFlags;
        // Example: with clearVisible true and keyword "ski", the header is GONE, so the back image
        // is GONE; with an empty keyword both are VISIBLE.
        int backVisibility = dirtyBackImage != 0 ? viewModelClearVisible ? headerVisibility : View.GONE : 0;
        // Both layouts are set from the same keyword check, so after such a pass exactly one of
        // them is VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {
            this.headerLayout.setVisibility(headerVisibility);
            this.emptyLayout.setVisibility(emptyVisibility);
        }
        // A null model yields a null listener here, which removes the back image's earlier click
        // handler.
        if ((dirtyFlags & 0xcL) != 0) {
            this.backImage.setOnClickListener(viewModelClickListener);
        }
        if (dirtyBackImage != 0) {
            // Example: only clearVisible turning false sets 0x1; the keyword block is skipped and
            // backVisibility becomes GONE without reading the keyword.
            this.backImage.setVisibility(backVisibility);
        }
    }

    /**
     * One instance is reused across rebinds; setValue swaps the target model instead of allocating
     * a new listener.
     */
    public static class SearchClickListener implements View.OnClickListener {
        private SearchContentViewModel value;
        /**
         * Overwrites the target in place, so a view already holding this instance follows the
         * latest model; returning null for a null model lets the caller clear the handler
         * directly.
         */
        public SearchClickListener setValue(SearchContentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Only called while attached, and it is attached only when value is non-null.
            this.value.openJumpUrl(arg0);
        }
    }
}
