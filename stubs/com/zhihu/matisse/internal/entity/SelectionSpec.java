// Stand-in for Matisse (the served fork is built on the old support library): the one configuration
// of the picker, filled by SelectionCreator and read by the picker screens.
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.Set;

public final class SelectionSpec {

    public Set<MimeType> mimeTypeSet;
    /** Images and videos may not be picked together. */
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    /** Theme of the picker screens; 0 keeps their own. */
    public int themeId;
    public int orientation;
    /** Checked items show their number instead of a tick. */
    public boolean countable;
    public int maxSelectable;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int spanCount;
    public float thumbnailScale;
    public ImageEngine imageEngine;
    public boolean hasInited;
    public OnSelectedListener onSelectedListener;
    public boolean originalable;
    public boolean autoHideToobar;
    /** Largest file, in MB, that may be sent in original size. */
    public int originalMaxSize;
    public OnCheckedListener onCheckedListener;
    /** How many items the caller already holds; they count against maxSelectable. */
    public int hasSelectedCount;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /** The instance, reset to the defaults. */
    public static SelectionSpec getCleanInstance() {
        SelectionSpec spec = getInstance();
        spec.reset();
        return spec;
    }

    private void reset() {
        mimeTypeSet = null;
        mediaTypeExclusive = true;
        showSingleMediaType = false;
        themeId = 0;
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        countable = false;
        maxSelectable = 1;
        capture = false;
        captureStrategy = null;
        spanCount = 3;
        thumbnailScale = 0.5f;
        imageEngine = new GlideEngine();
        hasInited = true;
        onSelectedListener = null;
        originalable = false;
        autoHideToobar = false;
        originalMaxSize = Integer.MAX_VALUE;
        onCheckedListener = null;
        hasSelectedCount = 0;
    }

    /** One pick at most: the picker finishes the selection with a single item. */
    public boolean singleSelectionModeEnabled() {
        return !countable && maxSelectable == 1;
    }

    public boolean needOrientationRestriction() {
        return orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    /**
     * A null mimeTypeSet gives false here. Matisse passes the set straight to containsAll instead,
     * and so throws a NullPointerException when showSingleMediaType is on and no types were set.
     */
    public boolean onlyShowImages() {
        return showSingleMediaType && mimeTypeSet != null && MimeType.ofImage().containsAll(mimeTypeSet);
    }

    public boolean onlyShowVideos() {
        return showSingleMediaType && mimeTypeSet != null && MimeType.ofVideo().containsAll(mimeTypeSet);
    }

    /** How many more items may be picked. */
    public int remainingSelectable() {
        return Math.max(0, maxSelectable - hasSelectedCount);
    }

    private static final class InstanceHolder {
        private static final SelectionSpec INSTANCE = new SelectionSpec();
    }
}
