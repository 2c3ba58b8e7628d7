/*
 * Keeps the publish-text screen's views in step with a PublishTextViewModel. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind, and executeBindings
 * later takes and clears those bits under the instance lock, refreshing just the views the bits
 * cover. Text flows both ways: viewModel.text is pushed into editText, and a text watcher writes
 * edits back into viewModel.text. Three reusable listener holders forward clicks on the back
 * button, send button and count text to the current view model.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.viewmodel.PublishTextViewModel;

public class PublishTextBindingImpl extends PublishTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar id gets binding slot 5, which the private constructor casts to the container
        // FrameLayout; slots 0 to 4 are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    // views
    private final android.widget.RelativeLayout rootLayout;
    private final ImageView backButton;
    private final TextView sendButton;
    // listeners
    private SubmitClickListener selectListener;
    private BackClickListener backListener;
    private ActionClickListener sendListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textChangeListener;
    /**
     * Pending-change bits as laid out in the flag mapping at the end of the class; outside the
     * constructor they are read and written under synchronized(this).
     */
    private long mDirtyFlags;

    public PublishTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the number of view slots mapBindings fills; the private constructor then unpacks
        // that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PublishTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, where slot 0 tracks viewModel.text; view slots
        // 3, 2 and 5 become editText, countText and container.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.FrameLayout) bindings[5]
        );
        // Called by the text watcher that executeBindings installs, once per edit. If viewModel or
        // its text field is null the edit is dropped. Setting the field fires its change callback,
        // which marks bit 0x1 and rebinds; setText then finds editText already holding that text,
        // so the round trip stops there.
        this.textChangeListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into viewModel.text
                String viewModelTextGet = TextViewBindingAdapter.getTextString(editText);
                PublishTextViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    ObservableField<String> viewModelText1 = viewModel1.text;
                    if (viewModelText1 != null) {
                        viewModelText1.set(viewModelTextGet);
                    }
                }
            }
        };
        // All bits set only until invalidateAll at the end of this constructor narrows them to
        // 0x4.
        this.mDirtyFlags = -1L;
        this.editText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.sendButton = (android.widget.TextView) bindings[4];
        this.sendButton.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Comes last so every view field is assigned before the scheduled pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x7, 0x6 and 0x4 tests in executeBindings, so the next pass
            // rewrites the text views, installs the text watcher and reattaches all three click
            // listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.publishTextViewModel is accepted; any other id returns false so the caller knows
        // this layout has no such variable, and an object of the wrong type for that id fails the
        // cast.
        if (BR.publishTextViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.PublishTextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.renrilio.mediacomponent.viewmodel.PublishTextViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass reread the text field, recompute colour and enabled
            // state and rebind the click listeners; unlike invalidateAll it does not reinstall the
            // text watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.publishTextViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the viewModel.text field registered in executeBindings, exists in
        // this binding.
        switch (localFieldId) {
            case 0:
                return setTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean setTextField(androidx.databinding.ObservableField<java.lang.String> TextField, int fieldId) {
        // ObservableField.set reports its change with BR._all, so that id marks bit 0x1; returning
        // true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a change that lands while views are
            // being updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrilio.mediacomponent.viewmodel.PublishTextViewModel viewModel = this.viewModel;
        boolean viewModelTextIsNotEmpty = false;
        java.lang.String viewModelText1 = null;
        ActionClickListener viewModelSubmitClick = null;
        BackClickListener viewModelBack = null;
        SubmitClickListener viewModelCloseClick = null;
        int countTextColor = 0;


        // 0x7 covers a text change (0x1), a new view model (0x2) and a full rebind (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> viewModelText = null;

            if (viewModel != null) {
                // read viewModel.text
                viewModelText = viewModel.text;
            }
            // Moves the slot 0 listener onto the current text field, so after a view model swap
            // the old field no longer triggers rebinds; a null field leaves the slot with no
            // source.
            updateRegistration(0, viewModelText);


            if (viewModelText != null) {
                // read viewModel.text.get()
                viewModelText1 = viewModelText.get();
            }


            // TextUtils.isEmpty treats null and "" alike, so a missing view model or text field
            // counts as empty.
            boolean viewModelTextIsEmpty = android.text.TextUtils.isEmpty(viewModelText1);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelTextIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // inactive colour while there is no text
            countTextColor = getColorFromResource(this.countText, viewModelTextIsEmpty ? R.color.common_color_inact : R.color.common_color_black);
            viewModelTextIsNotEmpty = !viewModelTextIsEmpty;

            // Listeners are refreshed only for a new view model or a full rebind (0x6), not for
            // text edits. Each holder is created once and reused, and bindViewModel repoints it at
            // the current view model.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel::onSubmitClick
                if (this.sendListener == null) {
                    this.sendListener = new ActionClickListener();
                }
                viewModelSubmitClick = this.sendListener.bindViewModel(viewModel);
                // read viewModel::back
                if (this.backListener == null) {
                    this.backListener = new BackClickListener();
                }
                viewModelBack = this.backListener.bindViewModel(viewModel);
                // read viewModel::onCloseClick
                if (this.selectListener == null) {
                    this.selectListener = new SubmitClickListener();
                }
                viewModelCloseClick = this.selectListener.bindViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelText1);
            // countText is enabled only when there is text: "" gives false and the inactive
            // colour, "a" gives true and black.
            this.countText.setEnabled(viewModelTextIsNotEmpty);
            this.countText.setTextColor(countTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the full-rebind bit 0x4, so the watcher is installed at construction
            // rather than on every text change.
            TextViewBindingAdapter.setTextWatcher(this.editText, (null), (null), (null), textChangeListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model the three locals stay null and these calls clear the
            // listeners. backButton goes to back, sendButton to onCloseClick and countText to
            // onSubmitClick.
            this.backButton.setOnClickListener(viewModelBack);
            this.sendButton.setOnClickListener(viewModelCloseClick);
            this.countText.setOnClickListener(viewModelSubmitClick);
        }
    }

    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        /**
         * Target of the click; set by bindViewModel.
         */
        private PublishTextViewModel value;

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model's onCloseClick.
            this.value.onCloseClick(arg0);
        }

        public SubmitClickListener bindViewModel(PublishTextViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the view's listener
            // instead of attaching one with nothing to call.
            return value == null ? null : this;
        }
    }

    public static class BackClickListener implements android.view.View.OnClickListener {
        private PublishTextViewModel value;

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model's back method.
            this.value.back(arg0);
        }

        public BackClickListener bindViewModel(PublishTextViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    public static class ActionClickListener implements android.view.View.OnClickListener {
        private PublishTextViewModel value;

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model's onSubmitClick.
            this.value.onSubmitClick(arg0);
        }

        public ActionClickListener bindViewModel(PublishTextViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !android.text.TextUtils.isEmpty(viewModel.text.get())
        flag 4 (0x10L): android.text.TextUtils.isEmpty(viewModel.text.get())
    flag mapping end*/
}
