/*
 * Binds a join-group view model to a screen with a text input, an image, and two clickable views.
 * The input is two-way: the model's inputText is written into the field, and typed text is written
 * back through an inverse listener. The model's checked field hides the image while true. Clicks
 * are forwarded to the model through listener objects that are created once and then retargeted.
 * Field changes set bits in mDirtyFlags, and executeBindings writes only the views those bits
 * touch.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.ShowJoinGroupViewModel;

/**
 * Bits of mDirtyFlags: 0x1 is checked (slot 0), 0x2 is inputText (slot 1), 0x4 means the view
 * model was replaced, and 0x8 means a full invalidation.
 */
public class JoinGroupBinding extends ShowJoinGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids have no binding expressions and take indices 5 to 8, which are passed to the
        // superclass with the input at index 4.
        sViewsWithIds.put(R.id.keyboard_view, 5);
        sViewsWithIds.put(R.id.top_view, 6);
        sViewsWithIds.put(R.id.common_toolbar, 7);
        sViewsWithIds.put(R.id.group_text, 8);
    }
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ImageView mboundView2;
    private final Button mboundView3;
    // listeners
    private JoinGroupBinding.DismissClickListener mViewModelOnCloseClickAndroidViewViewOnClickListener;
    /**
     * Kept across passes so that only one object of each kind is ever created; later passes just
     * swap its target with setValue.
     */
    private JoinGroupBinding.ConfirmClickListener mViewModelOnJoinClickAndroidViewViewOnClickListener;
    // writes the text typed into the group name field back into the view model
    private InverseBindingListener groupEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String. If there is no view model or no
            // inputText field, the typed text is dropped.
            String groupEditText = TextViewBindingAdapter.getTextString(groupIdInput);
            ShowJoinGroupViewModel viewModel = JoinGroupBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelGroupName = viewModel.inputText;
                if (viewModelGroupName != null) {
                    // Setting inputText notifies slot 1, which marks 0x2 and schedules a pass that
                    // writes the same text back into the field.
                    viewModelGroupName.set(groupEditText);
                }
            }
        }
    };

    public JoinGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private JoinGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for checked and 1 for inputText.
        super(bindingComponent, root, 2
            , (Toolbar) bindings[7]
            , (EditText) bindings[4]
            , (TextView) bindings[8]
            , (View) bindings[5]
            , (View) bindings[6]
            );
        this.groupIdInput.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, the only bit that installs the text watcher, so the inverse
        // listener is wired on this first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.showJoinGroupViewModel == variableId) {
            setViewModel((ShowJoinGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ShowJoinGroupViewModel ViewModel) {
        // The view model object itself is not registered for changes; only its checked and
        // inputText fields redraw when they change. Replacing the model sets 0x4.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showJoinGroupViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeGroupName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingFlag(ObservableField<Boolean> LoadingFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupName(ObservableField<String> GroupName, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingFlagViewGONEViewVISIBLE = 0;
        ShowJoinGroupViewModel viewModel = this.mViewModel;
        String viewModelGroupNameGet = null;
        ObservableField<Boolean> viewModelLoadingFlag = null;
        JoinGroupBinding.ConfirmClickListener viewModelOnJoinClickAndroidViewViewOnClickListener = null;
        JoinGroupBinding.DismissClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;
        boolean viewModelLoadingFlagGet = false;
        ObservableField<String> viewModelGroupName = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8, 0x4 or 0x1: a full invalidation, a new model, or a checked change.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelLoadingFlag = viewModel.checked;
                    }
                    updateRegistration(0, viewModelLoadingFlag);

                    // A null model or null value unboxes to false, so the image keeps the initial
                    // 0, which is View.VISIBLE.
                    viewModelLoadingFlagGet = ViewDataBinding.safeUnbox(viewModelLoadingFlag != null ? viewModelLoadingFlag.get() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingFlagGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // hidden while loading
                    if (viewModelLoadingFlagGet) {
                        viewModelLoadingFlagViewGONEViewVISIBLE = View.GONE;
                    }
            }
            // The listeners are rebuilt only on a new model or a full invalidation (mask 0xc).
            // With a null model both locals stay null, and the views below lose their click
            // handlers.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        viewModelOnCloseClickAndroidViewViewOnClickListener = (((mViewModelOnCloseClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickAndroidViewViewOnClickListener = new JoinGroupBinding.DismissClickListener()) : mViewModelOnCloseClickAndroidViewViewOnClickListener).setValue(viewModel));
                        viewModelOnJoinClickAndroidViewViewOnClickListener = (((mViewModelOnJoinClickAndroidViewViewOnClickListener == null) ? (mViewModelOnJoinClickAndroidViewViewOnClickListener = new JoinGroupBinding.ConfirmClickListener()) : mViewModelOnJoinClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelGroupName = viewModel.inputText;
                    }
                    updateRegistration(1, viewModelGroupName);

                    if (viewModelGroupName != null) {
                        viewModelGroupNameGet = viewModelGroupName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The text adapter skips the write when the field already shows equal text, so text
            // that has just come back from the inverse listener does not reset the field.
            TextViewBindingAdapter.setText(this.groupIdInput, viewModelGroupNameGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only with 0x8, so the watcher is installed after each invalidateAll rather
            // than on every text change. The null arguments mean only the inverse listener is
            // called.
            TextViewBindingAdapter.setTextWatcher(this.groupIdInput, null, null, null, groupEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Clicking the LinearLayout at index 1 calls onJoinClick, and clicking the Button at
            // index 3 calls onCloseClick.
            this.mboundView1.setOnClickListener(viewModelOnJoinClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(viewModelLoadingFlagViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements View.OnClickListener{
        private ShowJoinGroupViewModel value;
        /**
         * Returns this so the result can be passed straight to setOnClickListener, or null for a
         * null value so that the view gets no listener.
         */
        public ConfirmClickListener setValue(ShowJoinGroupViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // executeBindings attaches this only after setValue has been given a non-null model.
            this.value.onJoinClick(arg0);
        }
    }
    public static class DismissClickListener implements View.OnClickListener{
        private ShowJoinGroupViewModel value;
        public DismissClickListener setValue(ShowJoinGroupViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
