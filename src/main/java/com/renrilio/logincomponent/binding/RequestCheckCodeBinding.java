/*
 * Binds a RequestCheckCodeViewModel to a verification-code screen with texts, a code input, back
 * and clear icons and a next button. setViewModel, invalidateAll and four observed fields
 * (countdownText, checkCode, isCountingDown and codeComplete) set bits in mDirtyFlags.
 * executeBindings reads only what those bits cover and writes it to the views. Clicks go through
 * four reusable listener classes that forward to view-model methods, and typed text flows back
 * into checkCode through phoneTextWatcher. The view model object itself is not observed, so values
 * read straight from it refresh only after setViewModel or invalidateAll.
 */
package com.renrilio.logincomponent.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.logincomponent.BR;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.viewmodel.RequestCheckCodeViewModel;
import com.lwjfork.code.CodeEditText;

public class RequestCheckCodeBinding extends RequestCheckCodeBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three views that are located by id, rather than by binding tag, to their slots in
     * the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit map: 0x1 countdownText, 0x2 checkCode, 0x4 isCountingDown, 0x8 codeComplete (each from
     * its observed field), 0x10 view model replaced, 0x20 full invalidate. The value starts as all
     * ones until the constructor's invalidateAll sets it to 0x20.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.top_view, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.phone_code_layout, 12);
    }

    /**
     * Each listener instance is created on first bind and then reused; a rebind only points it at
     * the current view model.
     */
    private PhoneClickListener phoneClickListener;
    private BackClickListener backClickListener;
    private ClearClickListener clearClickListener;
    private NextClickListener nextClickListener;
    private final ImageView backImage;
    private final ImageView clearImage;
    private final Button nextButton;
    private final TextView countryLabel;
    /**
     * Installed on codeInput only during a full invalidate. On each text change it copies the
     * input's text into viewModel.checkCode, and it does nothing if the view model or that field
     * is null.
     */
    private InverseBindingListener phoneTextWatcher =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of: viewModel.checkCode
                    String codeInputCheckCodeJava = TextViewBindingAdapter.getTextString(codeInput);
                    RequestCheckCodeViewModel viewModel = RequestCheckCodeBinding.this.viewModel;
                    // if viewModel is not null
                    boolean viewModelJavaLangObjectNull;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // viewModel is not null
                        // viewModel.checkCode
                        ObservableField<String> viewModelCheckCodeAndroidx;
                        // viewModel.checkCode
                        viewModelCheckCodeAndroidx = viewModel.checkCode;
                        boolean androidDatabindingViewModelCheckCodeAndroidx;

                        androidDatabindingViewModelCheckCodeAndroidx = (viewModelCheckCodeAndroidx) != (null);
                        // Setting checkCode notifies slot 1 and marks bit 0x2, so the next pass
                        // writes the same text back. TextViewBindingAdapter.setText leaves the
                        // view alone when the text is unchanged, which keeps this round trip from
                        // looping.
                        if (androidDatabindingViewModelCheckCodeAndroidx) {
                            // viewModel.checkCode.set(((String) codeInputCheckCodeJava))
                            viewModelCheckCodeAndroidx.set(((String) (codeInputCheckCodeJava)));
                        }
                    }
                }
            };
    public RequestCheckCodeBinding(DataBindingComponent bindingComponent, View root) {
        // There are thirteen slots: 0 is the root, 10 to 12 come from sViewsWithIds, and the rest
        // are found through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RequestCheckCodeBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // The 4 reserves observable slots 0 to 3 for countdownText, checkCode, isCountingDown and
        // codeComplete, in the order onFieldChange matches them.
        super(bindingComponent, root, 4
                , (TextView) bindings[3]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[11]
                , (View) bindings[10]
                , (CodeEditText) bindings[5]
        );
        // Tags on the tag-mapped views are cleared once they are captured; the id-mapped slots 10
        // to 12 are left untouched.
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.clearImage = (ImageView) bindings[2];
        this.clearImage.setTag(null);
        this.nextButton = (Button) bindings[6];
        this.nextButton.setTag(null);
        this.countryLabel = (TextView) bindings[9];
        this.countryLabel.setTag(null);
        this.phoneTitle.setTag(null);
        this.sendCodeText.setTag(null);
        this.tipText.setTag(null);
        this.codeInput.setTag(null);
        setRootTag(root);
        // The first full pass installs phoneTextWatcher and writes empty-state values even before
        // a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
        if (BR.requestCheckCodeViewModel == variableId) {
            setViewModel((RequestCheckCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RequestCheckCodeViewModel ViewModel) {
        // The view model is not registered for observation here; only its four fields are, and
        // that happens inside executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 alone is enough, because every read mask in executeBindings includes it. A
            // new view model therefore refreshes all views and re-registers all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.requestCheckCodeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0
        // countdownText, 1 checkCode, 2 isCountingDown, 3 codeComplete.
        switch (localFieldId) {
            case 0 :
                return onCodeFieldChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onPhoneFieldChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onCodeFieldChanged(ObservableField<String> CodeField, int fieldId) {
        // Only whole-value notifications (BR._all, as sent by ObservableField.set) mark bit 0x1,
        // which re-reads countdownText into phoneTitle; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneFieldChanged(ObservableField<String> PhoneField, int fieldId) {
        // Marks 0x2, so checkCode is re-read and written into codeInput.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean LoadingComplete, int fieldId) {
        // Marks 0x4, so isCountingDown is re-read and sendCodeText's enabled state is updated.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean CodeComplete, int fieldId) {
        // Marks 0x8, so codeComplete is re-read and nextButton's enabled state is updated.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot is taken and zeroed under the lock, so changes that arrive during the
            // writes start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        RequestCheckCodeViewModel viewModel = this.viewModel;
        // Each of these stays null unless a view model is present, and in that case
        // setOnClickListener(null) further down removes clicks from the target view.
        PhoneClickListener viewModelOnNextClickViewandroidx = null;
        BackClickListener viewModelOnCountryClickViewandroidx = null;
        ClearClickListener viewModelOnSendCodeClickViewandroidx = null;
        NextClickListener viewModelOnBackClickViewandroidx = null;
        // backImage visibility
        int backImageVisibility = 0;
        // sendCodeText.textColor
        int sendCodeTextTextColor = 0;
        // tipText.textColor
        int tipTextTextColor = 0;
        // viewModel.countdownText.get()
        String viewModelCountdownTextGet = null;
        // viewModel.checkCode.get()
        String viewModelCheckCodeGet = null;
        TextWatcher viewModelCreateCodeWatcher = null;
        // countryLabel.textColor
        int countryLabelTextColor = 0;
        // viewModel.codeComplete.get()
        boolean viewModelCodeCompleteGet = false;
        // titleText.textColor
        int titleTextTextColor = 0;
        // viewModel.sendCodeEnabled.get()
        boolean viewModelSendCodeEnabledGet = false;

        // 0x3f is the union of all six bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Values read directly from the view model (the listeners, the code watcher and
            // isSendEnabled) are recomputed only for a new view model or a full invalidate.
            if ((dirtyFlags & 0x30L) != 0) {
                // viewModel.isSendEnabled
                boolean viewModelIsSendEnabled = false;
                if (viewModel != null) {
                    if (phoneClickListener == null) {
                        phoneClickListener = new PhoneClickListener();
                    }
                    // withViewModel stores the view model and returns the same instance, so the
                    // reused listener now forwards to the current view model.
                    viewModelOnNextClickViewandroidx = phoneClickListener.withViewModel(viewModel);
                    if (backClickListener == null) {
                        backClickListener = new BackClickListener();
                    }
                    viewModelOnCountryClickViewandroidx = backClickListener.withViewModel(viewModel);
                    // A fresh call is made on every pass with bit 0x10 or 0x20, and whatever it
                    // returns is added to codeInput in the write phase.
                    viewModelCreateCodeWatcher = viewModel.createCodeWatcher();
                    if (clearClickListener == null) {
                        clearClickListener = new ClearClickListener();
                    }
                    viewModelOnSendCodeClickViewandroidx = clearClickListener.withViewModel(viewModel);
                    viewModelIsSendEnabled = viewModel.isSendEnabled();
                    if (nextClickListener == null) {
                        nextClickListener = new NextClickListener();
                    }
                    viewModelOnBackClickViewandroidx = nextClickListener.withViewModel(viewModel);
                }
                if (viewModelIsSendEnabled) {
                    dirtyFlags |= 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L;
                }
                // read viewModel.isSendEnabled ? View.GONE : View.VISIBLE
                backImageVisibility = viewModelIsSendEnabled ? View.GONE : View.VISIBLE;
                // Example: isSendEnabled true gives a white sendCodeText, tipText, countryLabel
                // and titleText and hides backImage. False gives grey-text send and country
                // labels, an inact tip, a black title and a visible backImage.
                sendCodeTextTextColor = getColorFromResource(sendCodeText, viewModelIsSendEnabled ? R.color.common_colorWhite : R.color.common_colorGreyText);
                tipTextTextColor = getColorFromResource(tipText, viewModelIsSendEnabled ? R.color.common_colorWhite : R.color.common_color_inact);
                countryLabelTextColor = getColorFromResource(countryLabel, viewModelIsSendEnabled ? R.color.common_colorWhite : R.color.common_colorGreyText);
                titleTextTextColor = getColorFromResource(titleText, viewModelIsSendEnabled ? R.color.common_colorWhite : R.color.common_color_black);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.countdownText
                ObservableField<String> viewModelCountdownText = null;
                if (viewModel != null) {
                    viewModelCountdownText = viewModel.countdownText;
                }
                // updateRegistration moves slot 0's observer onto the current field instance, or
                // drops it when the field is null, so a replaced view model stops driving this
                // binding through its old field.
                updateRegistration(0, viewModelCountdownText);
                if (viewModelCountdownText != null) {
                    viewModelCountdownTextGet = viewModelCountdownText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.checkCode
                ObservableField<String> viewModelCheckCode = null;
                if (viewModel != null) {
                    viewModelCheckCode = viewModel.checkCode;
                }
                updateRegistration(1, viewModelCheckCode);
                if (viewModelCheckCode != null) {
                    viewModelCheckCodeGet = viewModelCheckCode.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.sendCodeEnabled
                ObservableBoolean viewModelSendCodeEnabled = null;
                if (viewModel != null) {
                    // sendCodeText's enabled state is taken from isCountingDown, which is watched
                    // as slot 2.
                    viewModelSendCodeEnabled = viewModel.isCountingDown;
                }
                updateRegistration(2, viewModelSendCodeEnabled);
                if (viewModelSendCodeEnabled != null) {
                    viewModelSendCodeEnabledGet = viewModelSendCodeEnabled.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.codeComplete
                ObservableBoolean viewModelCodeComplete = null;
                if (viewModel != null) {
                    // codeComplete comes from a getter, so re-registering slot 3 on each pass with
                    // bit 0x8, 0x10 or 0x20 follows whatever ObservableBoolean it currently
                    // returns.
                    viewModelCodeComplete = viewModel.getCodeComplete();
                }
                updateRegistration(3, viewModelCodeComplete);
                if (viewModelCodeComplete != null) {
                    viewModelCodeCompleteGet = viewModelCodeComplete.get();
                }
            }
        }
        // With no view model, the colors take the false branch and all four listeners are null,
        // which clears clicks on clearImage, nextButton, countryLabel and sendCodeText.
        if ((dirtyFlags & 0x30L) != 0) {
            this.titleText.setTextColor(titleTextTextColor);
            this.backImage.setVisibility(backImageVisibility);
            // Click routing: clearImage calls onBackClick, nextButton calls onNextClick,
            // countryLabel calls onVoiceCodeClick and sendCodeText calls onSendCodeClick;
            // backImage gets no listener here.
            this.clearImage.setOnClickListener(viewModelOnBackClickViewandroidx);
            this.nextButton.setOnClickListener(viewModelOnNextClickViewandroidx);
            this.countryLabel.setTextColor(countryLabelTextColor);
            this.countryLabel.setOnClickListener(viewModelOnCountryClickViewandroidx);
            this.sendCodeText.setTextColor(sendCodeTextTextColor);
            this.sendCodeText.setOnClickListener(viewModelOnSendCodeClickViewandroidx);
            this.tipText.setTextColor(tipTextTextColor);
            // addTextChangedListener appends to the input's watcher list; nothing is added when
            // the view model is null or returns null.
            if (viewModelCreateCodeWatcher != null) {
                this.codeInput.addTextChangedListener(viewModelCreateCodeWatcher);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Next is enabled only when codeComplete is true; a null view model or null field
            // leaves it disabled.
            this.nextButton.setEnabled(viewModelCodeCompleteGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.phoneTitle, viewModelCountdownTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The send text is enabled while isCountingDown is true, and is disabled when the view
            // model or the field is missing.
            this.sendCodeText.setEnabled(viewModelSendCodeEnabledGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelCheckCodeGet);
        }
        // Only a full invalidate installs the inverse listener. Replacing the view model keeps the
        // installed one, which reads this.viewModel on each change and so follows the new model.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, phoneTextWatcher);
        }
    }

    public static class NextClickListener implements View.OnClickListener {
        private RequestCheckCodeViewModel withViewModel;
        /**
         * Returns null when given null, so the view ends up with no click listener rather than one
         * that calls into a missing view model.
         */
        public NextClickListener withViewModel(RequestCheckCodeViewModel ViewModel) {
            this.withViewModel = ViewModel;
            return (ViewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to onBackClick; this is the listener set on clearImage.
            withViewModel.onBackClick(arg0);
        }
    }

    public static class ClearClickListener implements View.OnClickListener {
        private RequestCheckCodeViewModel viewModel;
        public ClearClickListener withViewModel(RequestCheckCodeViewModel ViewModel) {
            this.viewModel = ViewModel;
            return (ViewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to onSendCodeClick; this is the listener set on sendCodeText.
            viewModel.onSendCodeClick(arg0);
        }
    }

    public static class BackClickListener implements View.OnClickListener {
        private RequestCheckCodeViewModel viewModel;
        public BackClickListener withViewModel(RequestCheckCodeViewModel ViewModel) {
            this.viewModel = ViewModel;
            return (ViewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to onVoiceCodeClick; this is the listener set on countryLabel.
            viewModel.onVoiceCodeClick(arg0);
        }
    }

    public static class PhoneClickListener implements View.OnClickListener {
        private RequestCheckCodeViewModel viewModel;
        public PhoneClickListener withViewModel(RequestCheckCodeViewModel ViewModel) {
            this.viewModel = ViewModel;
            return (ViewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to onNextClick; this is the listener set on nextButton.
            viewModel.onNextClick(arg0);
        }
    }
}
