/*
 * Process-wide singleton holding the current photo selection and a price. The selection lives in
 * two separate collections: a set of selected ids and an ordered list of photo objects. These are
 * updated independently, so callers keep them in step themselves, and getCount reports the id
 * set's size, not the list's. reset starts a fresh selection with a zero price.
 */
package com.renrilio.sharecomponent.selection;

import android.text.TextUtils;

import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;
import com.renrilio.goskibase.basebean.share.PhotoPrice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PhotoSelectionManager {

    private Set<String> selectedIds;
    private List<SkiFieldDetailPhoto> selectedPhotos;
    private PhotoPrice photoPrice;

    private static PhotoSelectionManager sInstance;

    private PhotoSelectionManager() {
        initState();
    }

    public static PhotoSelectionManager getInstance() {
        synchronized (PhotoSelectionManager.class) {
            // The instance is created on the first call and reused after that.
            if (sInstance == null) {
                synchronized (PhotoSelectionManager.class) {
                    sInstance = new PhotoSelectionManager();
                }
            }
        }
        return sInstance;
    }

    private void initState() {
        selectedIds = new HashSet<>();
        selectedPhotos = new ArrayList<>();
    }

    public void addPhoto(SkiFieldDetailPhoto bean){
        if(bean != null){
            if(selectedPhotos == null){
                selectedPhotos = new ArrayList<>();
            }
            // Photos are appended with no duplicate check, so adding the same photo twice lists it
            // twice.
            selectedPhotos.add(bean);
        }
    }

    /**
     * 检查id是否已经在当前缓存中
     */
    public boolean isSelected(String id) {
        // A null or empty id is never reported as selected.
        if (!TextUtils.isEmpty(id)) {
            return selectedIds.contains(id);
        }
        return false;
    }

    public List<SkiFieldDetailPhoto> getPhotos() {
        return selectedPhotos;
    }

    public int getCount() {
        return selectedIds.size();
    }

    public PhotoPrice getPrice() {
        return photoPrice;
    }

    /**
     * The collections are replaced rather than cleared, so a list returned earlier by getPhotos
     * keeps its old contents.
     */
    public void reset() {
        selectedIds = new HashSet<>();
        selectedPhotos = new ArrayList<>();
        // Before the first reset, getPrice returns null because the constructor sets no price.
        setPrice(new PhotoPrice("0", "0"));
    }

    /**
     * 移除图片并返回position
     * ，如果没有移除返回-1
     */
    public int removePhoto(SkiFieldDetailPhoto photo) {
        if (photo != null) {
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    // Matches by id, removes only the first match and returns its former index,
                    // and the photos after it shift down by one.
                    if (photo.getId().equals(selectedPhotos.get(i).getId())) {
                        selectedPhotos.remove(i);
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 删除相片id的记录
     */
    public void deselect(String id) {
        selectedIds.remove(id);
    }

    /**
     * 添加相片id并且不重复，已存在时返回true
     */
    public boolean addIdIfAbsent(String id) {
        // Returns true when the id was already present and false when it was just added, which is
        // the reverse of Set.add.
        if (!selectedIds.contains(id)) {
            selectedIds.add(id);
            return false;
        } else {
            return true;
        }
    }

    public void setPrice(PhotoPrice price) {
        this.photoPrice = price;
    }
}
