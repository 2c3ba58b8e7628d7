/*
 * Keeps a check-in cell's two text views in step with a CheckInItemViewModel. setViewModel and the
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of the bits, clears them and rewrites only the texts whose masks match. Each
 * pass re-registers the model's dayText and scoreText fields under local ids 0 and 1, so later
 * changes to them come back through onFieldChange.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.goskibase.viewmodel.CheckInItemViewModel;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

/**
 * Binds a check-in cell: the root LinearLayout (id container) holds the flag image (id image), the
 * day text bound to viewModel.dayText and the points text bound to viewModel.scoreText.
 */
public class ScoreTipBinding extends ScoreItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are the bound texts (tags binding_1, binding_2); slot 3 is the image.
        sViewsWithIds.put(R.id.image, 3);
    }
    /**
     * Bits: 0x1 dayText, 0x2 scoreText, 0x4 view model, 0x8 invalidate-all.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a four-slot array: the root, the two tagged texts and the image found by
     * id.
     */
    public ScoreTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScoreTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for dayText and 1 for scoreText.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so both texts are written even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 rather than OR-ing is enough, because 0x8 alone matches both text
            // masks.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 also counts, so a fresh binding reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CheckInItemViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable was not consumed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckInItemViewModel ViewModel) {
        // The model object itself is not observed; replacing it only takes effect in the next
        // executeBindings, which moves both field registrations.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((ObservableField<String>) object, fieldId, 0x1L);
            case 1 :
                return onChangeText((ObservableField<String>) object, fieldId, 0x2L);
        }
        return false;
    }

    private boolean onChangeText(ObservableField<String> field, int fieldId, long bit) {
        // Only a BR._all notification marks the bit; any other field id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= bit;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets the
            // flags again for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckInItemViewModel viewModel = mViewModel;
        ObservableField<String> viewModelDayText = null;
        ObservableField<String> viewModelScoreText = null;
        String dayTextGet = null;
        String scoreTextGet = null;

        // 0xd = 0x1|0x4|0x8: a day-text change, a new model or a full bind.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.dayText
                viewModelDayText = viewModel.dayText;
            }
            // Registering null drops the observer left on a previous model's field.
            updateRegistration(0, viewModelDayText);
            if (viewModelDayText != null) {
                dayTextGet = viewModelDayText.get();
            }
            // Example: with flags 0x1 only, 0x1 & 0xd is 1 and 0x1 & 0xe is 0, so only the day
            // text is rewritten; a missing model or field writes null text.
            TextViewBindingAdapter.setText(this.titleText, dayTextGet);
        }
        // 0xe = 0x2|0x4|0x8: a score change, a new model or a full bind.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.scoreText
                viewModelScoreText = viewModel.scoreText;
            }
            updateRegistration(1, viewModelScoreText);
            if (viewModelScoreText != null) {
                scoreTextGet = viewModelScoreText.get();
            }
            TextViewBindingAdapter.setText(this.scoreText, scoreTextGet);
        }
    }
}
