/*
 * Binds a person page layout to a PersonViewModel by attaching four click listeners to its views.
 * The constructor maps eight views, passes seven to the base class and triggers a first bind.
 * setPersonViewModel stores the model and marks it dirty. executeBindings later reads the model
 * once and points each view at a cached listener that forwards clicks to the matching model
 * method. One flags field, guarded by the binding's own lock, records which changes are pending.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.PersonViewModel;

public class PersonBinding extends PersonBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Views found by id fill slots 5 to 7 of the eight-slot bindings array; slot 0 is the root
        // and slots 1 to 4 are the tagged views whose tags the constructor clears.
        VIEW_IDS.put(R.id.common_toolbar, 5);
        VIEW_IDS.put(R.id.ll_reward_care, 6);
        VIEW_IDS.put(R.id.content, 7);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private FollowClickListener followClickListener;
    @Nullable
    private ChatClickListener chatClickListener;
    @Nullable
    private ShowDialogClickListener showDialogClickListener;
    @Nullable
    private EmptyClickListener emptyClickListener;

    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full rebind was requested; the starting
     * -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public PersonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private PersonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to base parameters out of order, for example slot 2 to the checkable button
        // and slot 1 to the title. These casts must stay in step with the slot numbers in VIEW_IDS
        // and the layout tags.
        super(bindingComponent, root, 0
            , (CheckableButton) bindings[2]
            , (Toolbar) bindings[5]
            , (FrameLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            );
        this.checkableButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only personViewModel is accepted; any other id changes nothing and returns false, and a
        // value of the wrong type fails the cast with a ClassCastException.
        if (BR.personViewModel == variableId) {
            setPersonViewModel((PersonViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonViewModel(@Nullable PersonViewModel viewModel) {
        // The model is stored before the flag is raised, so a bind triggered by requestRebind sees
        // the new value.
        this.viewModel = viewModel;
        synchronized(this) {
            // ORed in, so a pending 0x2 from invalidateAll is kept alongside the model bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.personViewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: this resets the flags to the full-rebind bit alone, which
                // still falls inside the 0x3 mask that executeBindings checks.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are passed to the base, so no observable field is registered and there
        // is no change to react to.
        return false;
    }

    @Override
    @SuppressWarnings("IfCanBeSwitch")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset in one locked step, so a setter running during binding marks
        // work for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so all four listeners get the same model even if the field is
        // replaced mid-bind.
        com.renrilio.minecomponent.viewmodel.PersonViewModel viewModel = this.viewModel;
        // These stay null unless a model is present, so a null model leaves every view with no
        // click listener.
        com.renrilio.minecomponent.databinding.PersonBinding.FollowClickListener viewModelOnFollowClickAndroidViewViewOnClickListenerNull = null;
        com.renrilio.minecomponent.databinding.PersonBinding.ChatClickListener viewModelOnChatClickAndroidViewViewOnClickListenerNull = null;
        com.renrilio.minecomponent.databinding.PersonBinding.ShowDialogClickListener viewModelOnShowDialogAndroidViewViewOnClickListenerNull = null;
        com.renrilio.minecomponent.databinding.PersonBinding.EmptyClickListener viewModelOnEmptyClickAndroidViewViewOnClickListenerNull = null;

        // Mask 0x3 matches either a model change or an invalidateAll; for example, flags 0x1 & 0x3
        // = 0x1, which is nonzero, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onEmptyClick
                    com.renrilio.minecomponent.databinding.PersonBinding.EmptyClickListener viewModelOnEmptyClickAndroidViewViewOnClickListener = (emptyClickListener == null) ? (emptyClickListener = new com.renrilio.minecomponent.databinding.PersonBinding.EmptyClickListener()) : emptyClickListener;
                    // Each listener object is created on the first bind with a model and then
                    // reused; setValue only swaps the model it forwards to and returns that same
                    // listener.
                    viewModelOnEmptyClickAndroidViewViewOnClickListenerNull = viewModelOnEmptyClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onFollowClick
                    com.renrilio.minecomponent.databinding.PersonBinding.FollowClickListener viewModelOnFollowClickAndroidViewViewOnClickListener = (followClickListener == null) ? (followClickListener = new com.renrilio.minecomponent.databinding.PersonBinding.FollowClickListener()) : followClickListener;
                    viewModelOnFollowClickAndroidViewViewOnClickListenerNull = viewModelOnFollowClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onShowDialog
                    com.renrilio.minecomponent.databinding.PersonBinding.ShowDialogClickListener viewModelOnShowDialogAndroidViewViewOnClickListener = (showDialogClickListener == null) ? (showDialogClickListener = new com.renrilio.minecomponent.databinding.PersonBinding.ShowDialogClickListener()) : showDialogClickListener;
                    viewModelOnShowDialogAndroidViewViewOnClickListenerNull = viewModelOnShowDialogAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onChatClick
                    com.renrilio.minecomponent.databinding.PersonBinding.ChatClickListener viewModelOnChatClickAndroidViewViewOnClickListener = (chatClickListener == null) ? (chatClickListener = new com.renrilio.minecomponent.databinding.PersonBinding.ChatClickListener()) : chatClickListener;
                    viewModelOnChatClickAndroidViewViewOnClickListenerNull = viewModelOnChatClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Applied as a second step under the same mask, so the views receive either the fresh
        // listeners or null when the model is absent.
        if ((dirtyFlags & 0x3L) != 0) {

            // Follow goes to the checkable button, empty click to the title text, show-dialog to
            // the first image and chat to the second image.
            this.checkableButton.setOnClickListener(viewModelOnFollowClickAndroidViewViewOnClickListenerNull);
            this.titleText.setOnClickListener(viewModelOnEmptyClickAndroidViewViewOnClickListenerNull);
            this.imageFirst.setOnClickListener(viewModelOnShowDialogAndroidViewViewOnClickListenerNull);
            this.imageSecond.setOnClickListener(viewModelOnChatClickAndroidViewViewOnClickListenerNull);
        }
    }
    /**
     * Forwards a click, with the clicked view, to the stored model's onFollowClick.
     */
    public static class FollowClickListener implements android.view.View.OnClickListener{
        private com.renrilio.minecomponent.viewmodel.PersonViewModel value;
        public FollowClickListener setValue(com.renrilio.minecomponent.viewmodel.PersonViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass null to
            // setOnClickListener, which removes the view's click handler.
            return value == null ? null : this;}

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFollowClick(arg0);
        }
    }
    /**
     * Same pattern as the follow listener, forwarding to onShowDialog; bound to the first image.
     */
    public static class ShowDialogClickListener implements android.view.View.OnClickListener{
        private com.renrilio.minecomponent.viewmodel.PersonViewModel value;
        public ShowDialogClickListener setValue(com.renrilio.minecomponent.viewmodel.PersonViewModel value) {
            this.value = value;
            return value == null ? null : this;}

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowDialog(arg0);
        }
    }
    /**
     * Forwards to onChatClick; bound to the second image.
     */
    public static class ChatClickListener implements android.view.View.OnClickListener{
        private com.renrilio.minecomponent.viewmodel.PersonViewModel value;
        public ChatClickListener setValue(com.renrilio.minecomponent.viewmodel.PersonViewModel value) {
            this.value = value;
            return value == null ? null : this;}

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChatClick(arg0);
        }
    }
    /**
     * Forwards to onEmptyClick; bound to the title text.
     */
    public static class EmptyClickListener implements android.view.View.OnClickListener{
        private com.renrilio.minecomponent.viewmodel.PersonViewModel value;
        public EmptyClickListener setValue(com.renrilio.minecomponent.viewmodel.PersonViewModel value) {
            this.value = value;
            return value == null ? null : this;}

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEmptyClick(arg0);
        }
    }
}
