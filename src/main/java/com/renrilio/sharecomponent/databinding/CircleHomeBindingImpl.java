/*
 * Binds a CircleHomeViewModel to the circle home screen. The model's circle tag goes to the header
 * view, and click listeners forward clicks to the model. Fourteen views are mapped and handed to
 * the base class, but only the header, the floating action button, the title view and the root
 * layout receive bound values. setModel marks bit 0x1 and invalidateAll marks 0x2; executeBindings
 * handles both the same way. Each listener is created once and retargeted to the current model on
 * every pass.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.widget.progress.UploadProgressBar;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.CircleHomeViewModel;
import com.renrilio.sharecomponent.widget.circle.CircleHeaderView;

public class CircleHomeBindingImpl extends CircleHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 13 are found by id. Slot 0 is the RelativeLayout root, and slots 1 to 4 are
        // tagged views, the ones that receive bound values.
        sViewsWithIds.put(R.id.common_toolbar, 5);
        sViewsWithIds.put(R.id.weather_temp, 6);
        sViewsWithIds.put(R.id.weather_img, 7);
        sViewsWithIds.put(R.id.weather_desc, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.expanded_layout, 10);
        sViewsWithIds.put(R.id.shareHomeTab, 11);
        sViewsWithIds.put(R.id.shareViewPager, 12);
        sViewsWithIds.put(R.id.upload_progress, 13);
    }
    // views
    private final RelativeLayout mboundView0;
    // listeners
    private HeaderClickListener mCircleViewModelCllCallCircleClickPopWindowCircleActionEvent;
    /**
     * Cached listener instances, created lazily in executeBindings and reused on every later pass.
     */
    private TitleClickListener mCircleViewModelCllOnSpeedUserClickAndroidViewView;
    private WeatherClickListener mCircleViewModelCllWithSpeedUser;

    public CircleHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: tagged views 0 to 4 plus the id-mapped views 5 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CircleHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable local fields, so onFieldChange always returns false and only
        // setModel or invalidateAll trigger a rebind.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[5]
            , (AppBarLayout) bindings[10]
            , (CircleHeaderView) bindings[2]
            , (FloatingActionButton) bindings[4]
            , (TextView) bindings[3]
            , (SlidingTabLayout) bindings[11]
            , (ViewPager) bindings[12]
            , (CoordinatorLayout) bindings[9]
            , (UploadProgressBar) bindings[13]
            , (TextView) bindings[8]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            );
        // Tags are cleared only on the tagged bound views in slots 0 to 4. The id-mapped views are
        // left as they are.
        this.headerView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fab.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass runs even if setModel is never called. In that case the header gets a
        // null tag and the three views get null click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so invalidating rebinds every listener and the
                // circle tag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.circleHomeViewModel == variableId) {
            // Only BR.circleHomeViewModel is accepted; it goes through setModel, and every other
            // id returns false.
            setModel((CircleHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CircleHomeViewModel Model) {
        // The model is not registered for observation; changes to its own properties do not
        // trigger a rebind.
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change on this binding. requestRebind then schedules the pass
        // that installs the listeners.
        notifyPropertyChanged(BR.circleHomeViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock. A setModel during the pass leaves a fresh
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleHomeViewModel ViewModel = this.viewModel;
        HeaderClickListener CircleViewModelCllCallCircleClickPopWindowCircleActionEvent = null;
        WeatherClickListener CircleViewModelCllWithSpeedUser = null;
        CircleTagDat CircleViewModelGetCircleTag = null;
        TitleClickListener CircleViewModelCllOnSpeedUserClickAndroidViewView = null;

        // With a null model every listener and the tag stay null, and the block below clears them
        // from the views.
        if ((dirtyFlags & 0x3L) != 0 && ViewModel != null) {
                // Created on the first pass that has a model. Later passes only call withViewModel
                // on the same instance.
                if(mCircleViewModelCllOnSpeedUserClickAndroidViewView == null) {
                    mCircleViewModelCllOnSpeedUserClickAndroidViewView = new TitleClickListener();
                }
                // Each cached listener is rebound to the current model rather than created again.
                CircleViewModelCllOnSpeedUserClickAndroidViewView = mCircleViewModelCllOnSpeedUserClickAndroidViewView.withViewModel(ViewModel);
                if(mCircleViewModelCllCallCircleClickPopWindowCircleActionEvent == null) {
                    mCircleViewModelCllCallCircleClickPopWindowCircleActionEvent = new HeaderClickListener();
                }
                CircleViewModelCllCallCircleClickPopWindowCircleActionEvent = mCircleViewModelCllCallCircleClickPopWindowCircleActionEvent.withViewModel(ViewModel);
                if(mCircleViewModelCllWithSpeedUser == null) {
                    mCircleViewModelCllWithSpeedUser = new WeatherClickListener();
                }
                CircleViewModelCllWithSpeedUser = mCircleViewModelCllWithSpeedUser.withViewModel(ViewModel);
                // read ViewModel.getCircleTag()
                CircleViewModelGetCircleTag = ViewModel.getCircleTag();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerView.setCircleTagDat(CircleViewModelGetCircleTag);
            // The floating action button calls the model's onTopUserClick, the title view calls
            // onSpeedUserClick, and the root layout calls onWeatherClick.
            this.fab.setOnClickListener(CircleViewModelCllCallCircleClickPopWindowCircleActionEvent);
            this.titleView.setOnClickListener(CircleViewModelCllOnSpeedUserClickAndroidViewView);
            // The whole root layout opens the weather action when clicked.
            this.rootLayout.setOnClickListener(CircleViewModelCllWithSpeedUser);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered in the constructor, so no change can be dispatched here.
        return false;
    }

    // Listener Stub Implementations
    public static class HeaderClickListener implements View.OnClickListener{
        private CircleHomeViewModel value;
        /**
         * Returns null for a null model, so the view's setOnClickListener receives null and the
         * click handler is removed. A listener holding null is never installed.
         */
        public HeaderClickListener withViewModel(CircleHomeViewModel value) {
            this.value = value;
            return value == null? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // This assumes a model was set; withViewModel never returns a listener holding null.
            this.value.onTopUserClick(arg0);
        }
    }
    public static class TitleClickListener implements View.OnClickListener{
        private CircleHomeViewModel value;
        public TitleClickListener withViewModel(CircleHomeViewModel value) {
            this.value = value;
            return value == null? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here, because this listener is installed only when withViewModel
            // returned it, which happens only for a non-null model.
            this.value.onSpeedUserClick(arg0);
        }
    }
    public static class WeatherClickListener implements View.OnClickListener{
        private CircleHomeViewModel value;
        public WeatherClickListener withViewModel(CircleHomeViewModel value) {
            this.value = value;
            return value == null? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to the model's onWeatherClick, with the same non-null guarantee
            // as the other listeners.
            this.value.onWeatherClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
