/*
 * Singleton facade whose methods each fetch PhotoSelectionManager's shared instance and forward
 * one call to it, so counts, price and selected ids always reflect that manager's current state.
 */
package com.renrilio.sharecomponent.manager;

import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;
import com.renrilio.goskibase.basebean.share.PhotoPrice;
import com.renrilio.sharecomponent.selection.PhotoSelectionManager;

/**
 * The photo selection as the day-photo screen sees it: one photo checked or unchecked at a time,
 * with the count and price of everything chosen so far. It keeps no state of its own and works on
 * PhotoSelectionManager, so the ordering view models (which read that manager) see the same
 * selection.
 */
public class SelectedPhotoManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final SelectedPhotoManager INSTANCE = new SelectedPhotoManager();

    private SelectedPhotoManager() {
    }

    public static SelectedPhotoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call instead of cached, so it follows whatever instance
     * PhotoSelectionManager.getInstance returns at that moment.
     */
    private PhotoSelectionManager selection() {
        return PhotoSelectionManager.getInstance();
    }

    public int getSelectedCount() {
        return selection().getCount();
    }

    public PhotoPrice getPhotoPrice() {
        return selection().getPrice();
    }

    public boolean isSelected(String id) {
        return selection().isSelected(id);
    }

    /**
     * Selects the photo: records its id and keeps the photo itself, once.
     */
    public void addPhoto(SkiFieldDetailPhoto photo) {
        // A null photo is ignored instead of reaching getId.
        if (photo == null) {
            return;
        }
        if (!selection().addIdIfAbsent(photo.getId())) {
            selection().addPhoto(photo);
        }
    }

    public void removePhotoId(String id) {
        // Works on the id alone; removePhoto is the call that takes the photo object.
        selection().deselect(id);
    }

    /**
     * Drops the photo object; returns its former position, or -1 when it was not selected.
     */
    public int removePhoto(SkiFieldDetailPhoto photo) {
        return selection().removePhoto(photo);
    }
}
