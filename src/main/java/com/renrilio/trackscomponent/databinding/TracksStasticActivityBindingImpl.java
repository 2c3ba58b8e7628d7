/*
 * Concrete binding that pushes a TracksStasticActivityViewModel's observable fields and click
 * handlers onto the views of its layout. Changes are tracked as bits in mDirtyFlags: setViewModel
 * and invalidateAll mark whole-model changes, and the six onChange methods mark single fields when
 * an observed ObservableField fires. The binding framework later calls executeBindings, which
 * takes and clears the bits, reads only the values those bits cover and re-registers observers for
 * them. It then writes text, images, visibility and listeners to the views. Seven small listener
 * classes carry the current view model, so each click forwards the View to one view-model method.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.TracksStasticActivityViewModel;

public class TracksStasticActivityBindingImpl extends TracksStasticActivityBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no binding expressions, mapped to fixed slots 14 to 20 of the bindings
     * array so the constructor can pick them out by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_layout, 14);
        sViewsWithIds.put(R.id.loadingLayout, 15);
        sViewsWithIds.put(R.id.errorLayout, 16);
        sViewsWithIds.put(R.id.top_view, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.badge_layout, 19);
        sViewsWithIds.put(R.id.mine_home_tab, 20);
    }
    /**
     * Pending-work bits: 0x1 to 0x20 stand for observed fields 0 to 5, 0x40 for a new view model
     * and 0x80 for invalidateAll. The all-ones start value is replaced by 0x80 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView badgeText;
    @NonNull
    private final TextView emptyText;
    @NonNull
    private final FrameLayout errorContainer;
    @NonNull
    private final LinearLayout mainLayout;
    /**
     * mapBindings walks root and fills a 21-slot array (indices 0 to 20) with the marked views and
     * the ones listed in sViewsWithIds, then hands it to the private constructor.
     */
    public TracksStasticActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private TracksStasticActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed fields, matching updateRegistration ids 0 to 5; each
        // cast picks a view by slot and must line up with the parameter order of
        // TracksStasticActivityBinding.
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[19]
            , (View) bindings[14]
            , (View) bindings[16]
            , (LinearLayout) bindings[6]
            , (View) bindings[15]
            , (SlidingTabLayout) bindings[20]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[2]
            , (RelativeLayout) bindings[18]
            , (View) bindings[17]
            , (ViewPager) bindings[13]
            , (NiceImageView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            );
        // The layout marks bound views with tags only so mapBindings can find them; each tag is
        // reset to null here, leaving it free for other use.
        this.backgroundImage.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeText = (TextView) bindings[11];
        this.badgeText.setTag(null);
        this.emptyText = (TextView) bindings[12];
        this.emptyText.setTag(null);
        this.errorContainer = (FrameLayout) bindings[4];
        this.errorContainer.setTag(null);
        this.mainLayout = (LinearLayout) bindings[5];
        this.mainLayout.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.viewPager.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        // Links this binding to the root view so it can be fetched back from that view later.
        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }
    /**
     * Created lazily in executeBindings and reused afterwards, so one stub of each kind stays
     * attached across rebinds while only its model is swapped.
     */
    private SearchClickListener mSearchListener;
    private MoreClickListener mMoreListener;
    private EditClickListener mEditListener;
    private FilterClickListener mFilterListener;
    private BackClickListener mBackListener;
    private SettingClickListener mSettingListener;
    private ShareClickListener mShareListener;
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; any set bit, including the
        // constructor's 0x80, counts as pending.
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
            // 0x80 is part of every mask in executeBindings, so one pass redoes every view update.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }
    /**
     * Called when an observed field fires. localFieldId is the slot given to updateRegistration,
     * so 0 is avatarUrl, 1 genderIcon, 2 userName, 3 hasSkiYears, 4 levelText and 5 badgesText,
     * whatever the onChange method names say. Returning true makes the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCount((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVisible((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeLabel((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeHint((ObservableField<String>) object, fieldId);
        }
        // An unknown slot causes no rebind.
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> viewModelTitle, int fieldId) {
        // ObservableField reports its own value change with BR._all; only then is bit 0x1 set,
        // which reloads avatarUrl into avatarImage on the next pass, while any other id returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(ObservableField<Integer> viewModelCount, int fieldId) {
        // Bit 0x2 refreshes the gender drawable on subtitleText.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> viewModelSubtitle, int fieldId) {
        // Bit 0x4 refreshes subtitleText's text from userName.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableField<Boolean> viewModelVisible, int fieldId) {
        // Bit 0x8 refreshes the shared visibility of contentLayout, both buttons and viewPager.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHint(ObservableField<String> viewModelHint, int fieldId) {
        // Bit 0x20 refreshes titleText from badgesText.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(ObservableField<String> viewModelLabel, int fieldId) {
        // Bit 0x10 refreshes hintText from levelText.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; any other id returns false so the caller knows
        // it was not taken, and a value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((TracksStasticActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Null is accepted: the next pass then unregisters all six field observers and sets every
     * click listener to null. Bit 0x40 is in every mask of executeBindings, so a new model
     * refreshes every view.
     */
    @Override
    public void setViewModel(@Nullable TracksStasticActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of the binding itself that its variable changed, before the rebind is
        // queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Runs on the pass that requestRebind schedules, in two phases. It first reads the needed
     * values into locals, then writes to views, each write guarded by the same mask as its read,
     * so a view is touched only when one of its bits is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a field that fires during this
        // pass sets fresh bits and queues another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetGenderIcon1 = 0;
        boolean viewModelHasSkiYears = false;
        int viewModelCount = 0;
        android.view.View.OnClickListener viewModelEmptyJavaLangObjectNullViewModelFilterClickListenerViewModelFilterClickListenerViewModel = null;
        java.lang.Boolean viewModelVisible = null;
        java.lang.String viewModelLabel = null;
        android.view.View.OnClickListener ViewModelShareClickListenerViewModelShareClickListenerViewModel = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxViewModelGetGenderIcon = null;
        java.lang.String viewModelHint = null;
        android.view.View.OnClickListener viewModelEmptyJavaLangObjectNullViewModelSearchClickListenerViewModelSearchClickListenerViewModel = null;
        // Read once so the whole pass works from one model even if setViewModel runs meanwhile.
        com.renrilio.trackscomponent.viewmodel.TracksStasticActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelSubtitle = null;
        android.view.View.OnClickListener viewModelEmptyJavaLangObjectNullViewModelBackClickListenerViewModelBackClickListenerViewModel = null;
        android.view.View.OnClickListener viewModelEmptyJavaLangObjectNullViewModelMoreClickListenerViewModelMoreClickListenerViewModel = null;
        android.view.View.OnClickListener viewModelEmptyJavaLangObjectNullViewModelSettingClickListenerViewModelSettingClickListenerViewModel = null;
        android.view.View.OnClickListener viewModelEmptyJavaLangObjectNullViewModelEditClickListenerViewModelEditClickListenerViewModel = null;
        ObservableField<String> viewModelAvatarUrl = null;
        ObservableField<Integer> viewModelGenderIcon = null;
        ObservableField<String> viewModelUserName = null;
        ObservableField<Boolean> viewModelHasSkiYearsField = null;
        ObservableField<String> viewModelLevelText = null;
        ObservableField<String> viewModelBadgesText = null;

        // 0xff covers all eight bits; with none set, nothing is read and every write block below
        // is skipped too.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the avatarUrl bit 0x1 plus 0x40 and 0x80; its value lands in viewModelTitle.
            if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.avatarUrl
                            viewModelAvatarUrl = viewModel.avatarUrl;
                        }
                        // Moves slot 0's observer onto the current field, dropping any previous
                        // one; with no model it only unregisters.
                        updateRegistration(0, viewModelAvatarUrl);
                        if (viewModelAvatarUrl != null) {
                            viewModelTitle = viewModelAvatarUrl.get();
                        }
            }
            // Listeners depend only on the model, so only 0x40 or 0x80 rebuilds them; inside the
            // null check, each stub's setViewModel returns the stub itself.
            if ((dirtyFlags & 0xc0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel::openSkiTopPage
                            viewModelEmptyJavaLangObjectNullViewModelSearchClickListenerViewModelSearchClickListenerViewModel = (((mSearchListener == null) ? (mSearchListener = new SearchClickListener()) : mSearchListener).setViewModel(viewModel));
                            // read viewModel::openUserLevelPage
                            viewModelEmptyJavaLangObjectNullViewModelMoreClickListenerViewModelMoreClickListenerViewModel = (((mMoreListener == null) ? (mMoreListener = new MoreClickListener()) : mMoreListener).setViewModel(viewModel));
                            // read viewModel::confirmSelection
                            viewModelEmptyJavaLangObjectNullViewModelEditClickListenerViewModelEditClickListenerViewModel = (((mEditListener == null) ? (mEditListener = new EditClickListener()) : mEditListener).setViewModel(viewModel));
                            // read viewModel::showPicker
                            viewModelEmptyJavaLangObjectNullViewModelFilterClickListenerViewModelFilterClickListenerViewModel = (((mFilterListener == null) ? (mFilterListener = new FilterClickListener()) : mFilterListener).setViewModel(viewModel));
                            // read viewModel::back
                            viewModelEmptyJavaLangObjectNullViewModelBackClickListenerViewModelBackClickListenerViewModel = (((mBackListener == null) ? (mBackListener = new BackClickListener()) : mBackListener).setViewModel(viewModel));
                            // read viewModel::openQuestionPage
                            viewModelEmptyJavaLangObjectNullViewModelSettingClickListenerViewModelSettingClickListenerViewModel = (((mSettingListener == null) ? (mSettingListener = new SettingClickListener()) : mSettingListener).setViewModel(viewModel));
                            // read viewModel::openSkiRecordPage
                            ViewModelShareClickListenerViewModelShareClickListenerViewModel = (((mShareListener == null) ? (mShareListener = new ShareClickListener()) : mShareListener).setViewModel(viewModel));
                        }
            }
            // safeUnbox turns a missing field or a null value into 0, which is what
            // setRightDrawable then receives.
            if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.genderIcon
                            viewModelGenderIcon = viewModel.genderIcon;
                        }
                        updateRegistration(1, viewModelGenderIcon);
                        if (viewModelGenderIcon != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelGetGenderIcon = viewModelGenderIcon.get();
                        }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.genderIcon.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetGenderIcon1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelGetGenderIcon);
            }
            // 0xc4 is the userName bit 0x4 with 0xc0; the value, kept in viewModelSubtitle, goes
            // to subtitleText.
            if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.userName;
                        }
                        updateRegistration(2, viewModelUserName);
                        if (viewModelUserName != null) {
                            viewModelSubtitle = viewModelUserName.get();
                        }
            }
            // Example: hasSkiYears holding true unboxes to true, and viewModelCount becomes
            // View.VISIBLE; false, null or no model gives View.GONE. viewModelCount holds that
            // visibility, not a count.
            if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasSkiYears
                            viewModelHasSkiYearsField = viewModel.hasSkiYears;
                        }
                        updateRegistration(3, viewModelHasSkiYearsField);
                        if (viewModelHasSkiYearsField != null) {
                            viewModelVisible = viewModelHasSkiYearsField.get();
                        }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasSkiYears.get())
                    viewModelHasSkiYears = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisible);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelHasSkiYears) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasSkiYears.get()) ? View.VISIBLE : View.GONE
                    viewModelCount = ((viewModelHasSkiYears) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd0 is the levelText bit 0x10 with 0xc0; the value, kept in viewModelLabel, goes to
            // hintText.
            if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.levelText
                            viewModelLevelText = viewModel.levelText;
                        }
                        updateRegistration(4, viewModelLevelText);
                        if (viewModelLevelText != null) {
                            viewModelLabel = viewModelLevelText.get();
                        }
            }
            // 0xe0 is the badgesText bit 0x20 with 0xc0; the value, kept in viewModelHint, goes to
            // titleText.
            if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.badgesText
                            viewModelBadgesText = viewModel.badgesText;
                        }
                        updateRegistration(5, viewModelBadgesText);
                        if (viewModelBadgesText != null) {
                            viewModelHint = viewModelBadgesText.get();
                        }
            }
        }



        // View-to-handler pairs: backgroundImage calls back, badgeText openSkiTopPage, emptyText
        // showPicker, rightButton openQuestionPage, leftButton confirmSelection, titleText
        // openSkiRecordPage and hintText openUserLevelPage. With no model, every one gets null and
        // loses its listener.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.backgroundImage.setOnClickListener(viewModelEmptyJavaLangObjectNullViewModelBackClickListenerViewModelBackClickListenerViewModel);
            this.badgeText.setOnClickListener(viewModelEmptyJavaLangObjectNullViewModelSearchClickListenerViewModelSearchClickListenerViewModel);
            this.emptyText.setOnClickListener(viewModelEmptyJavaLangObjectNullViewModelFilterClickListenerViewModelFilterClickListenerViewModel);
            this.rightButton.setOnClickListener(viewModelEmptyJavaLangObjectNullViewModelSettingClickListenerViewModelSettingClickListenerViewModel);
            this.leftButton.setOnClickListener(viewModelEmptyJavaLangObjectNullViewModelEditClickListenerViewModelEditClickListenerViewModel);
            this.titleText.setOnClickListener(ViewModelShareClickListenerViewModelShareClickListenerViewModel);
            this.hintText.setOnClickListener(viewModelEmptyJavaLangObjectNullViewModelMoreClickListenerViewModelMoreClickListenerViewModel);
        }
        // One value drives all four views, so they show or hide together; dirtyFlags of just 0x08
        // runs only this write and the 0xc8 read block.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.contentLayout.setVisibility(viewModelCount);
            this.leftButton.setVisibility(viewModelCount);
            this.rightButton.setVisibility(viewModelCount);
            this.viewPager.setVisibility(viewModelCount);
        }
        // The avatarUrl value reaches avatarImage through ImageViewUtils.setImageUrl; with no
        // model it passes null.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.renrilio.goskibase.utils.ImageViewUtils.setImageUrl(this.avatarImage, viewModelTitle);
        }
        // titleText shows badgesText, not a title field.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelHint);
        }
        // userName text only; the drawable on the same view is set under its own bit.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        // Separate bit from the text above, so a genderIcon change leaves subtitleText's text
        // untouched.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.renrilio.goskibase.utils.ImageViewUtils.setRightDrawable(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxViewModelGetGenderIcon1);
        }
        // hintText shows levelText.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelLabel);
        }
    }

    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        /**
         * Model the click forwards to; replaced on each bind without creating a new stub.
         */
        private TracksStasticActivityViewModel value;
        /**
         * Returns null for a null model, so the caller attaches no listener rather than one with
         * nothing to call.
         */
        public SearchClickListener setViewModel(TracksStasticActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to badgeText; passes the clicked View through unchanged.
            this.value.openSkiTopPage(arg0); 
        }
    }
    public static class MoreClickListener implements android.view.View.OnClickListener{
        private TracksStasticActivityViewModel value;
        /**
         * Same null-in, null-out rule as SearchClickListener.setViewModel.
         */
        public MoreClickListener setViewModel(TracksStasticActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to hintText.
            this.value.openUserLevelPage(arg0); 
        }
    }
    public static class EditClickListener implements android.view.View.OnClickListener{
        private TracksStasticActivityViewModel value;
        /**
         * Same null-in, null-out rule as SearchClickListener.setViewModel.
         */
        public EditClickListener setViewModel(TracksStasticActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to leftButton.
            this.value.confirmSelection(arg0); 
        }
    }
    public static class FilterClickListener implements android.view.View.OnClickListener{
        private TracksStasticActivityViewModel value;
        /**
         * Same null-in, null-out rule as SearchClickListener.setViewModel.
         */
        public FilterClickListener setViewModel(TracksStasticActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to emptyText.
            this.value.showPicker(arg0); 
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        private TracksStasticActivityViewModel value;
        /**
         * Same null-in, null-out rule as SearchClickListener.setViewModel.
         */
        public BackClickListener setViewModel(TracksStasticActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to backgroundImage.
            this.value.back(arg0); 
        }
    }
    public static class SettingClickListener implements android.view.View.OnClickListener{
        private TracksStasticActivityViewModel value;
        /**
         * Same null-in, null-out rule as SearchClickListener.setViewModel.
         */
        public SettingClickListener setViewModel(TracksStasticActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to rightButton.
            this.value.openQuestionPage(arg0); 
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private TracksStasticActivityViewModel value;
        /**
         * Same null-in, null-out rule as SearchClickListener.setViewModel.
         */
        public ShareClickListener setViewModel(TracksStasticActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to titleText.
            this.value.openSkiRecordPage(arg0); 
        }
    }
}
