/*
 * Binds a web screen's toolbar title, back button and share button to a WebViewModel. Three
 * ObservableFields of the view model, title, shareUrl and subtitle, are watched in slots 0 to 2
 * with dirty bits 0x1, 0x2 and 0x4, while a new view model sets 0x8 and invalidateAll sets 0x10.
 * executeBindings snapshots the bits, re-reads only the fields whose own bit or a view-model or
 * invalidate bit is set, and updates only the affected views. Reusable click stubs are pointed at
 * the current view model so button clicks reach its onShareClick and onBackClick.
 */
package com.renrilio.goskibase.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.BR;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.viewmodel.WebViewModel;

public class WebActivityBinding extends WebBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // top_view and web_content carry ids but no binding expressions, so mapBindings finds them
        // by id and stores them at indexes 4 and 5 for the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.web_content, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mBackButton;
    @NonNull
    private final android.widget.ImageView mShareButton;
    /**
     * Listener stubs are created lazily on the first bind and then reused; later binds only swap
     * the view model they forward to.
     */
    private ShareClickListener mShareListener;
    private BackClickListener mBackListener;

    // control flags
    private long mDirtyFlags = -1L;
    public WebActivityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: 0 root layout, 1 toolbar, 2 back button, 3 share button, and the
        // two id-located views at 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved, one per ObservableField handled in onFieldChange;
        // the toolbar and the two id-located views go to the base class fields.
        super(bindingComponent, root, 3
            , (Toolbar) bindings[1]
            , (View) bindings[4]
            , (FrameLayout) bindings[5]
            );
        this.mToolbar.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBackButton = (TextView) bindings[2];
        this.mBackButton.setTag(null);
        this.mShareButton = (ImageView) bindings[3];
        this.mShareButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside every mask tested in executeBindings (0x19, 0x18, 0x1a, 0x1c), so a
            // full invalidate refreshes the title, listeners, subtitle and share button.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false without touching
        // the binding.
        if (BR.viewModel == variableId) {
            setViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebViewModel ViewModel) {
        // The view model object itself is not registered for change notifications; only its three
        // fields are, and that happens in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also part of every mask in executeBindings, so a new view model recomputes
            // all bound views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is title, 1
        // shareUrl and 2 subtitle.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onShareUrlChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty; a notification for a
        // specific property id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShareUrlChanged(ObservableField<String> ViewModelShareUrl, int fieldId) {
        // Same rule as for the title, but a change of shareUrl sets bit 0x2, which only the
        // share-button visibility mask uses.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> ViewModelSubtitle, int fieldId) {
        // Same rule again; a subtitle change sets 0x4, which only the back-button text and
        // visibility mask uses.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a field change arriving mid-pass sets new
            // bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelSubtitleText = null;
        int viewModelSubtitleVisibility = 0;
        ObservableField<java.lang.String> viewModelTitle = null;
        ObservableField<java.lang.String> viewModelShareUrl = null;
        java.lang.String viewModelShareUrlGet = null;
        boolean android_text_TextUtils_isEmptyViewModelSubtitle = false;
        BackClickListener viewModelBackClickListener = null;
        boolean viewModelShareUrlGetContentEmpty = false;
        int viewModelShareUrlGetContentEmptyGoneVisible = 0;
        ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        com.renrilio.goskibase.viewmodel.WebViewModel viewModel = mViewModel;
        ShareClickListener viewModelShareClickListener = null;

        // 0x1f covers all five input bits; when none is set no value is read and no view is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Listeners depend only on the view model, so they are rebuilt only for a new view
                // model (0x8) or a full invalidate (0x10); with a null view model both stay null
                // and the buttons lose their click listeners below.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                        if (mShareListener == null) {
                            mShareListener = new ShareClickListener();
                        }
                        viewModelShareClickListener = mShareListener.bind(viewModel);

                        if (mBackListener == null) {
                            mBackListener = new BackClickListener();
                        }
                        viewModelBackClickListener = mBackListener.bind(viewModel);
                }
                // 0x19 is the title bit plus the view-model and invalidate bits; for example a
                // shareUrl-only change (0x2) skips this block and leaves the toolbar title alone.
                if ((dirtyFlags & 0x19L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        // Re-registering moves the slot-0 listener to the current view model's
                        // title field, or clears it when the view model is null.
                        updateRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.shareUrl
                            viewModelShareUrl = viewModel.shareUrl;
                        }
                        // Slot 1 now observes the current shareUrl field, so a later change to it
                        // sets bit 0x2 through onShareUrlChanged.
                        updateRegistration(1, viewModelShareUrl);


                        if (viewModelShareUrl != null) {
                            // read viewModel.shareUrl.get()
                            viewModelShareUrlGet = viewModelShareUrl.get();
                        }


                        // read viewModel.shareUrl.get().empty
                        viewModelShareUrlGetContentEmpty = TextUtils.isEmpty(viewModelShareUrlGet);
                    // Records the chosen branch only in the local snapshot, 0x40 for empty and
                    // 0x20 otherwise; mDirtyFlags is not changed.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelShareUrlGetContentEmpty) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.shareUrl.get().empty ? View.GONE : View.VISIBLE
                        viewModelShareUrlGetContentEmptyGoneVisible = viewModelShareUrlGetContentEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // TextUtils.isEmpty is true for null as well as zero length, so a null view model
                // or missing shareUrl hides the share button.
                if ((dirtyFlags & 0x1cL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.subtitle;
                        }
                        // Slot 2 now observes the current subtitle field, so a later change to it
                        // sets bit 0x4 through onSubtitleChanged.
                        updateRegistration(2, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            // read viewModel.subtitle.get()
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }


                        // read android.text.TextUtils.isEmpty(viewModel.subtitle.get())
                        android_text_TextUtils_isEmptyViewModelSubtitle = TextUtils.isEmpty(viewModelSubtitleGet);
                        // read com.common.component.basiclib.utils.CommonUtils.removePrefixSymbol(viewModel.subtitle.get())
                        viewModelSubtitleText = CommonUtils.removePrefixSymbol(viewModelSubtitleGet);
                    // Visibility is decided on the raw subtitle while the text shown is the result
                    // of CommonUtils.removePrefixSymbol, so emptiness is judged before that
                    // transformation; the branch bits 0x100 and 0x80 again stay local.
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(android_text_TextUtils_isEmptyViewModelSubtitle) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read android.text.TextUtils.isEmpty(viewModel.subtitle.get()) ? View.GONE : View.VISIBLE
                        viewModelSubtitleVisibility = ((android_text_TextUtils_isEmptyViewModelSubtitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Sets the toolbar title, which may be null when there is no view model or title
            // value.
            this.mToolbar.setTitle(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Listeners computed above are null unless bit 0x8 or 0x10 was set with a non-null
            // view model, and this block runs only under those same two bits.
            this.mBackButton.setOnClickListener(viewModelBackClickListener);
            this.mShareButton.setOnClickListener(viewModelShareClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The back button also serves as the subtitle label: it shows the processed subtitle
            // and is hidden when the raw subtitle is empty, though it keeps its back listener.
            TextViewBindingAdapter.setText(this.mBackButton, viewModelSubtitleText);
            this.mBackButton.setVisibility(viewModelSubtitleVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // An empty or null share URL gives View.GONE; any other value gives View.VISIBLE.
            this.mShareButton.setVisibility(viewModelShareUrlGetContentEmptyGoneVisible);
        }
    }
    // Listener Stub Implementations
    public static class ShareClickListener implements android.view.View.OnClickListener{
        /**
         * Target view model, assigned by bind before the stub is attached to the share button.
         */
        private WebViewModel value;
        /**
         * Returns null for a null view model so the button gets no listener; otherwise returns
         * this same stub now forwarding to the new target.
         */
        public ShareClickListener bind(WebViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's share handler.
            this.value.onShareClick(arg0);
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        /**
         * Target view model, assigned by bind before the stub is attached to the back button.
         */
        private WebViewModel value;
        /**
         * Returns null for a null view model, otherwise this reused stub pointed at the new
         * target.
         */
        public BackClickListener bind(WebViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's back handler.
            this.value.onBackClick(arg0);
        }
    }
}
