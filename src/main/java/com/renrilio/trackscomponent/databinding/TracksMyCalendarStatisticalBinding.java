/*
 * Binds a calendar statistics screen to a TracksActivityMyCalendarStatisticalViewModel. The only
 * work is wiring two clicks: the back button calls onBackClick and summaryView calls emitView.
 * setViewModel and invalidateAll set bits in mDirtyFlags (0x1 for the view model, 0x2 for a full
 * invalidation) and request a rebind. executeBindings then takes and clears the mask under the
 * lock and reattaches both listeners. Nothing inside the view model is observed, so changes within
 * it never trigger a rebind; only setting a new model does.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.goskibase.widget.calendarview.CalendarLayout;
import com.renrilio.goskibase.widget.calendarview.CalendarView;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.TracksActivityMyCalendarStatisticalViewModel;

public class TracksMyCalendarStatisticalBinding extends CalendarStatisticalBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 3 to 8; slots 0 to 2 (the root, the back button and the text at
        // index 2) have no id entry, so mapBindings is asked for 9 slots.
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.common_toolbar, 4);
        sViewsWithIds.put(R.id.myself_record, 5);
        sViewsWithIds.put(R.id.calendarLayout, 6);
        sViewsWithIds.put(R.id.calendarView, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    /**
     * Each listener is created lazily on the first bind with a non-null model and reused
     * afterwards; only its stored view model changes.
     */
    private CalendarBackClickListener mCalendarBackClickListener;
    private CalendarMyRecordClickListener mMyRecordClickListener;
    /**
     * Starting at -1 makes hasPendingBindings report true before the constructor's invalidateAll
     * sets 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;
    private final ImageButton mBackButton;

    public TracksMyCalendarStatisticalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TracksMyCalendarStatisticalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (CalendarLayout) bindings[6]
            , (CalendarView) bindings[7]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mBackButton = (ImageButton) bindings[1];
        this.mBackButton.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either this bit or 0x1 from setViewModel passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.calendarViewModel == variableId) {
            setViewModel((TracksActivityMyCalendarStatisticalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TracksActivityMyCalendarStatisticalViewModel ViewModel) {
        // No updateRegistration here, unlike an observed model: replacing the model rebinds, but
        // property changes inside it do not.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.calendarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TracksActivityMyCalendarStatisticalViewModel ViewModel = viewModel;
        android.view.View.OnClickListener ViewModelCalendarBackClickAndroidViewViewOnClickListener = null;
        TracksMyCalendarStatisticalBinding.CalendarBackClickListener ViewModelCalendarBackClickAndroidViewViewOnClickListenerValue = null;
        com.renrilio.trackscomponent.databinding.TracksMyCalendarStatisticalBinding.CalendarMyRecordClickListener ViewModelMyRecordClickAndroidViewViewOnClickListener = null;

        // With a null view model both listener variables stay null, so the 0x3 block below clears
        // the click handlers on the back button and summaryView.
        if ((dirtyFlags & 0x3L) != 0 && ViewModel != null) {
            ViewModelCalendarBackClickAndroidViewViewOnClickListenerValue = mCalendarBackClickListener;
            if (ViewModelCalendarBackClickAndroidViewViewOnClickListenerValue == null) {
                ViewModelCalendarBackClickAndroidViewViewOnClickListenerValue = new CalendarBackClickListener();
                mCalendarBackClickListener = ViewModelCalendarBackClickAndroidViewViewOnClickListenerValue;
            }
            // For a non-null model setValue returns the same cached instance, now pointing at the
            // new model.
            ViewModelCalendarBackClickAndroidViewViewOnClickListener = ViewModelCalendarBackClickAndroidViewViewOnClickListenerValue.setValue(ViewModel);
            ViewModelMyRecordClickAndroidViewViewOnClickListener = mMyRecordClickListener;
            if (ViewModelMyRecordClickAndroidViewViewOnClickListener == null) {
                ViewModelMyRecordClickAndroidViewViewOnClickListener = new CalendarMyRecordClickListener();
                mMyRecordClickListener = ViewModelMyRecordClickAndroidViewViewOnClickListener;
            }
            ViewModelMyRecordClickAndroidViewViewOnClickListener = ViewModelMyRecordClickAndroidViewViewOnClickListener.setValue(ViewModel);
        }
        // Runs for any dirty bit even when the model is null, so clicks never reach a model that
        // has been replaced.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBackButton.setOnClickListener(ViewModelCalendarBackClickAndroidViewViewOnClickListener);
            this.summaryView.setOnClickListener(ViewModelMyRecordClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CalendarBackClickListener implements android.view.View.OnClickListener{
        private TracksActivityMyCalendarStatisticalViewModel ViewModel;

        /**
         * Returns null for a null value so the caller attaches no listener; here it is only
         * reached with a non-null model because of the guard above.
         */
        public CalendarBackClickListener setValue(TracksActivityMyCalendarStatisticalViewModel value) {
            this.ViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is only attached after setValue with a non-null model, so ViewModel is
            // set whenever this runs.
            this.ViewModel.onBackClick(arg0);
        }
    }
    public static class CalendarMyRecordClickListener implements android.view.View.OnClickListener{
        private TracksActivityMyCalendarStatisticalViewModel ViewModel;

        public CalendarMyRecordClickListener setValue(TracksActivityMyCalendarStatisticalViewModel value) {
            this.ViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A click on summaryView is forwarded to the view model's emitView with the clicked
            // view.
            this.ViewModel.emitView(arg0);
        }
    }
}
