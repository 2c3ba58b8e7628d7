/*
 * Layout binding for the video preview screen that finds the player view by id and passes it to
 * VideoPreviewBinding. It has no observable slots and no expressions: setViewModel stores nothing,
 * and executeBindings only clears the dirty flags so hasPendingBindings turns false.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.videoplayer.GsySimpleVideoPlayer;
import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.viewmodel.VideoPerviewViewModel;

public class VideoPreviewBindingImpl extends VideoPreviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the player, looked up by id; slot 0 is the root layout, hence the slot count
        // of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.video_player, 1);
    }
    private final LinearLayout rootLayout;

    // Starts with every flag set so the first rebind updates all views.
    private long dirtyFlags = 0xffffffffffffffffL;

    public VideoPreviewBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private VideoPreviewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable slots, consistent with onFieldChange always returning false.
        super(bindingComponent, view, 0
            , (GsySimpleVideoPlayer) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This bit only marks a pending pass; executeBindings clears it without touching
                // any view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The accepted id is BR.previewViewModel, so this layout ignores a model bound under
        // BR.viewModel.
        if (BR.previewViewModel == variableId) {
            setViewModel((VideoPerviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VideoPerviewViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole pass is clearing the flags under the lock, since no view depends on a
        // variable.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
