// Stand-in for Matisse (the served fork is built on the old support library): the items picked so
// far (in picking order), what kind they are, and the rules for adding more.
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SelectedItemCollection {

    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";
    /** Nothing picked yet. */
    public static final int COLLECTION_UNDEFINED = 0;
    public static final int COLLECTION_IMAGE = 1;
    public static final int COLLECTION_VIDEO = 2;
    public static final int COLLECTION_MIXED = COLLECTION_IMAGE | COLLECTION_VIDEO;
    /** checkedNumOf for an item that is not picked. */
    public static final int UNCHECKED = Integer.MIN_VALUE;

    private final Context mContext;
    private Set<Item> mItems;
    private int mCollectionType = COLLECTION_UNDEFINED;

    public SelectedItemCollection(Context context) {
        mContext = context;
    }

    /** Restores the selection saved by onSaveInstanceState; a null bundle starts empty. */
    public void onCreate(Bundle bundle) {
        if (bundle == null) {
            mItems = new LinkedHashSet<>();
        } else {
            List<Item> saved = bundle.getParcelableArrayList(STATE_SELECTION);
            mItems = saved == null ? new LinkedHashSet<>() : new LinkedHashSet<>(saved);
            mCollectionType = bundle.getInt(STATE_COLLECTION_TYPE, COLLECTION_UNDEFINED);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(items()));
        outState.putInt(STATE_COLLECTION_TYPE, mCollectionType);
    }

    /** The selection as a bundle of the same shape onCreate reads. */
    public Bundle getDataWithBundle() {
        Bundle bundle = new Bundle();
        onSaveInstanceState(bundle);
        return bundle;
    }

    private Set<Item> items() {
        if (mItems == null) {
            mItems = new LinkedHashSet<>();
        }
        return mItems;
    }

    public boolean add(Item item) {
        // No type check happens here, so a conflicting item is added and the type becomes mixed.
        // Matisse's add throws IllegalArgumentException when typeConflict holds; the preview
        // avoids this by calling isAcceptable before add.
        boolean added = items().add(item);
        if (added) {
            if (mCollectionType == COLLECTION_UNDEFINED) {
                mCollectionType = item.isImage() ? COLLECTION_IMAGE : item.isVideo() ? COLLECTION_VIDEO : COLLECTION_UNDEFINED;
            } else if ((mCollectionType == COLLECTION_IMAGE && item.isVideo())
                    || (mCollectionType == COLLECTION_VIDEO && item.isImage())) {
                mCollectionType = COLLECTION_MIXED;
            }
        }
        return added;
    }

    public boolean remove(Item item) {
        boolean removed = items().remove(item);
        if (removed) {
            refineCollectionType();
        }
        return removed;
    }

    private void refineCollectionType() {
        boolean hasImage = false;
        boolean hasVideo = false;
        for (Item i : items()) {
            hasImage |= i.isImage();
            hasVideo |= i.isVideo();
        }
        mCollectionType = (hasImage ? COLLECTION_IMAGE : 0) | (hasVideo ? COLLECTION_VIDEO : 0);
    }

    /** Replaces the selection; an empty list makes the type undefined whatever is passed. */
    public void overwrite(ArrayList<Item> items, int collectionType) {
        mCollectionType = items == null || items.isEmpty() ? COLLECTION_UNDEFINED : collectionType;
        items().clear();
        if (items != null) {
            items().addAll(items);
        }
    }

    public List<Item> asList() {
        return new ArrayList<>(items());
    }

    public List<Uri> asListOfUri() {
        List<Uri> uris = new ArrayList<>();
        for (Item item : items()) {
            uris.add(item.getContentUri());
        }
        return uris;
    }

    public List<String> asListOfString() {
        List<String> paths = new ArrayList<>();
        for (Item item : items()) {
            paths.add(PathUtils.getPath(mContext, item.getContentUri()));
        }
        return paths;
    }

    public boolean isSelected(Item item) {
        return items().contains(item);
    }

    public int count() {
        return items().size();
    }

    public int getCollectionType() {
        return mCollectionType;
    }

    /** Length in milliseconds of the picked video (the first one), 0 when no video is picked. */
    public long getVideoDuration() {
        for (Item item : items()) {
            if (item.isVideo()) {
                return item.duration;
            }
        }
        return 0;
    }

    /** Whether no more items may be picked (already held items count too). */
    public boolean maxSelectableReached() {
        return count() >= SelectionSpec.getInstance().remainingSelectable();
    }

    /** Whether picking the item would mix images and videos where the spec forbids it. */
    public boolean typeConflict(Item item) {
        return SelectionSpec.getInstance().mediaTypeExclusive
                && ((item.isImage() && (mCollectionType & COLLECTION_VIDEO) != 0)
                || (item.isVideo() && (mCollectionType & COLLECTION_IMAGE) != 0));
    }

    /** Why the item may not be picked now, or null when it may. */
    public String isAcceptable(Item item) {
        if (maxSelectableReached()) {
            return String.format(Locale.getDefault(), "You can only select up to %d media files",
                    SelectionSpec.getInstance().remainingSelectable());
        }
        if (typeConflict(item)) {
            return "Can't select images and videos at the same time";
        }
        return null;
    }

    /** 1-based position of the item in the picking order, or UNCHECKED. */
    public int checkedNumOf(Item item) {
        int index = asList().indexOf(item);
        return index == -1 ? UNCHECKED : index + 1;
    }
}
