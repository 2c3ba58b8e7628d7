/*
 * Binds the contact-us form to a ContactUsViewModel in both directions. executeBindings copies
 * viewModel.content into the first field and viewModel.contacts into the second, and two inverse
 * listeners write the user's typing back into those same ObservableFields. Dirty bits record what
 * changed: 0x1 content, 0x2 contacts, 0x4 a new view model and 0x8 a full refresh. From these bits
 * executeBindings decides which field to re-read and re-register, and only a full refresh attaches
 * the text watchers. The two ObservableFields are observed as local fields 0 and 1, and they are
 * registered in executeBindings rather than in setViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.ContactUsViewModel;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

public class ContactUsBindingImpl extends ContactUsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is looked up by id: R.id.common_toolbar goes into slot 3. The root and both
     * edit fields come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 3);
    }
    private final FrameLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener firstTextListener = new androidx.databinding.InverseBindingListener() {
            // Runs after the first field's text changes and copies that text into
            // viewModel.content. It does nothing when the model or the field is null, so text
            // typed before setViewModel is stored nowhere.
            @Override
            public void onChange() {

                java.lang.String CallTextCastTextViewT = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEditText);
                // localize variables for thread safety
                // viewModel
                ContactUsViewModel viewModel = ContactUsBindingImpl.this.viewModel;
                // viewModel.content
                ObservableField<String> viewModelContent = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.content != null
                boolean viewModelContentJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelContent = viewModel.content;

                    viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                    if (viewModelContentJavaLangObjectNull) {

                        // Setting the field notifies this binding through local field 0, which
                        // sets bit 0x1 and schedules a rebind of the first field only.
                        viewModelContent.set(((java.lang.String) (CallTextCastTextViewT)));
                    }
                }
            }
        };
        /**
         * Mirrors firstTextListener for the second field, writing into viewModel.contacts under
         * the same null checks.
         */
        private androidx.databinding.InverseBindingListener secondTextListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {

                java.lang.String CallTextCastTextViewT = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEditText);
                // localize variables for thread safety
                // viewModel.contacts
                ObservableField<String> viewModelContacts = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ContactUsViewModel viewModel = ContactUsBindingImpl.this.viewModel;
                // viewModel.contacts != null
                boolean viewModelContactsJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelContacts = viewModel.contacts;

                    viewModelContactsJavaLangObjectNull = (viewModelContacts) != (null);
                    if (viewModelContactsJavaLangObjectNull) {

                        viewModelContacts.set(((java.lang.String) (CallTextCastTextViewT)));
                    }
                }
            }
        };
    // End Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    public ContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, first field 1, second field 2 and toolbar 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for viewModel.content and 1 for viewModel.contacts.
        super(bindingComponent, root, 2 , (Toolbar) bindings[3]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            );
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first executeBindings both fills the fields and attaches the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this full-refresh bit lets executeBindings attach the text watchers; it also
            // falls inside both the 0xd and the 0xe masks, so both fields are refreshed.
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the ones passed to updateRegistration in executeBindings. Each
        // ObservableField.set arrives as BR._all, so a content change sets 0x1 and a contacts
        // change sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSecondField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstField(ObservableField<String> FirstField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondField(ObservableField<String> SecondField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((ContactUsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ContactUsViewModel ViewModel) {
        // The view model itself is not registered for notifications. Only reassigning it here sets
        // 0x4, which makes executeBindings re-read and re-register both fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ContactUsViewModel viewModel = this.viewModel;
        // viewModel.contacts
        ObservableField<String> viewModelContacts = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.contacts != null
        boolean viewModelContactsJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNullOne = false;
        // viewModel.content.get()
        java.lang.String viewModelContentGet = null;
        // viewModel.content != null
        boolean viewModelContentJavaLangObjectNull = false;
        // viewModel.content
        ObservableField<String> viewModelContent = null;
        // viewModel.contacts.get()
        java.lang.String viewModelContactsGet = null;


        // 0xf is the union of all four bits, and outside it nothing is read. Example: a contacts
        // change alone (0x2) fails the 0xd test, so only the contacts branch runs and only the
        // second field is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel != null
                    viewModelJavaLangObjectNullOne = (viewModel) != (null);
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.content
                            viewModelContent = viewModel.content;
                        }
                        // Registering even a null field matters: it detaches the listener from the
                        // previous model's content when the model changes or becomes null.
                        updateRegistration(0, viewModelContent);

                        // read viewModel.content != null
                        viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                        if (viewModelContentJavaLangObjectNull) {

                            // read viewModel.content.get()
                            viewModelContentGet = viewModelContent.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModelJavaLangObjectNullOne) {
                            // read viewModel.contacts
                            viewModelContacts = viewModel.contacts;
                        }
                        updateRegistration(1, viewModelContacts);

                        // read viewModel.contacts != null
                        viewModelContactsJavaLangObjectNull = (viewModelContacts) != (null);
                        if (viewModelContactsJavaLangObjectNull) {

                            // read viewModel.contacts.get()
                            viewModelContactsGet = viewModelContacts.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or null field leaves viewModelContentGet null, which clears the first
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEditText, viewModelContentGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh (bit 0x8), so a new view model reuses the listeners
            // already in place; the listeners read the current viewModel each time they fire.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, firstTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, secondTextListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Same rule as for the first field, applied to viewModel.contacts under mask 0xe.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEditText, viewModelContactsGet);
        }
    }
}
