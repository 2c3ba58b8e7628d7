/*
 * Binds a HomeViewModel to the home screen layout through two click targets: the content frame
 * goes to the model's onTabClick, and an inner content layout goes to its onSearchClick. The other
 * views, such as the loading and error layouts, tabs, pager, search box and upload progress, are
 * only located and handed to the base class. setViewModel and invalidateAll set bits in dirtyFlags
 * and request a rebind. executeBindings takes and clears the bits under the lock, then installs
 * both listeners, or clears both when no model is set. The model is not observed, so onFieldChange
 * always returns false.
 */
package com.renrilio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.android.R;
import com.renrilio.android.viewmodel.HomeViewModel;

public class HomeBinding extends HomeBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Both listeners are created on the first bind with a non-null model and reused after that.
     */
    private HomeTabClickListener homeTabListener;
    private HomeSearchClickListener searchListener;

    static {
        // Slots 3 to 10 are found by view id. Slots 0 to 2, which hold the root and the two frame
        // layouts, come from binding tags.
        sViewsWithIds.put(R.id.loadingLayout, 3);
        sViewsWithIds.put(R.id.errorLayout, 4);
        sViewsWithIds.put(R.id.topbar, 5);
        sViewsWithIds.put(R.id.indexSearchBox, 6);
        sViewsWithIds.put(R.id.share_tab_layout, 7);
        sViewsWithIds.put(R.id.shareHomeTab, 8);
        sViewsWithIds.put(R.id.upload_progress, 9);
        sViewsWithIds.put(R.id.shareViewPager, 10);
    }
    // views
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    /**
     * Kept in this class rather than the base, as the target for search clicks.
     */
    private final FrameLayout contentLayout;

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * dirtyFlags starts at -1, so this stays true until the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1, which is enough since executeBindings rebinds on either low bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 66 is the only variable id accepted; other ids return false.
        if (66 == variableId) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.renrilio.android.viewmodel.HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HomeViewModel viewModel = this.viewModel;

        HomeBinding.HomeTabClickListener viewModelOnTabClick = null;

        HomeBinding.HomeSearchClickListener viewModelOnSearchClick = null;

        // Bit 0 marks a new model and bit 1 an invalidation. For example, 1 & 3 = 1, so both
        // listeners are refreshed from the new model.
        long dirtyFlagsAndCount = dirtyFlags & 0b11L;

        // Both listeners are refreshed in the same step, so they always point at the same model.
        if (dirtyFlagsAndCount != 0 && viewModel != null) {
            viewModelOnTabClick
                    = this.homeTabListener == null
                    ? this.homeTabListener = new HomeBinding.HomeTabClickListener()
                    : this.homeTabListener;
            viewModelOnTabClick
                    = viewModelOnTabClick.bind(viewModel);

            viewModelOnSearchClick
                    = this.searchListener == null
                    ? this.searchListener = new HomeBinding.HomeSearchClickListener()
                    : this.searchListener;
            viewModelOnSearchClick
                    = viewModelOnSearchClick.bind(viewModel);
        }
        if ((dirtyFlagsAndCount) != 0) {

            // With a null model both listeners are null here, which removes any earlier click
            // handling from both frames.
            this.contentFrame.setOnClickListener(viewModelOnTabClick);

            this.contentLayout.setOnClickListener(viewModelOnSearchClick);

        }
    }

    // Listener Stub Implementations

    public static class HomeTabClickListener implements View.OnClickListener {
        private HomeViewModel value;

        public HomeTabClickListener bind(HomeViewModel value) {
            this.value = value;
            // Null for a null model, so executeBindings installs no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTabClick(arg0);
        }
    }

    public static class HomeSearchClickListener implements View.OnClickListener {
        private HomeViewModel value;

        public HomeSearchClickListener bind(HomeViewModel value) {
            this.value = value;
            // Follows the same null rule as the tab listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSearchClick(arg0);
        }
    }

    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped views go to the base constructor in its parameter order: slots 4, 1, 6, 3, 8,
        // 7, 10, 5, 9. Swapping two of them either binds a view to the wrong field or fails the
        // cast.
        super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (com.renrilio.goskibase.widget.searchview.IndexSearchBox) bindings[6]
        , (android.view.View) bindings[3]
        , (SlidingTabLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[7]
        , (ViewPager) bindings[10]
        , (android.widget.LinearLayout) bindings[5]
        , (com.renrilio.goskibase.widget.progress.UploadProgressBar) bindings[9]
        );
        this.contentFrame.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 is held here, not in the base class, and its binding tag is cleared like the
        // others.
        this.contentLayout = (FrameLayout) bindings[2];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
