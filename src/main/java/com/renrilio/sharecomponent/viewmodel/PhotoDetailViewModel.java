/*
 * Presents one ski field photo in a detail view, copying its URL and size into bindable fields and
 * deriving liked and sellable states at construction. Liked reflects the shared
 * PhotoSelectionManager selection at that moment and afterwards changes only through setLiked.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;
import com.renrilio.sharecomponent.selection.PhotoSelectionManager;

public class PhotoDetailViewModel extends BaseObservable {
    //数据
    private SkiFieldDetailPhoto photo;

    /**
     * The UI fields are declared below, but their initializers run before this body, so the set
     * calls here work on ready objects.
     */
    public PhotoDetailViewModel(SkiFieldDetailPhoto photo) {
        this.photo = photo;

        pic.set(this.photo.getPic());
        width.set(this.photo.getWidth());
        height.set(this.photo.getHeight());

        liked.set(PhotoSelectionManager.getInstance().isSelected(photo.getId()));

        // An empty or null isSell and the value "0" both give true; any other value gives false.
        sellable.set(TextUtils.isEmpty(photo.getIsSell()) || photo.getIsSell().equals("0"));
    }

    public String getAdUrl() {
        return photo.getAdUrl();
    }

    public SkiFieldDetailPhoto getPhoto() {
        return photo;
    }

    public String getFavId() {
        return photo.getFavId();
    }

    public String getId() {
        return photo.getId();
    }

    public boolean hasAdUrl() {
        return !TextUtils.isEmpty(photo.getAdUrl());
    }

    //UI
    public ObservableField<String> pic = new ObservableField<>("");
    public ObservableField<Integer> width = new ObservableField<>(0);
    public ObservableField<Integer> height = new ObservableField<>(0);

    public ObservableField<Boolean> liked = new ObservableField<>(false);

    public ObservableField<Boolean> sellable=new ObservableField<>(true);


    /**
     * Unboxes the stored height, which the constructor copied from the photo.
     */
    public int getHeight() {
        return height.get();
    }

    public String getPic() {
        return pic.get();
    }

    public int getWidth() {
        return width.get();
    }

    public void setLiked(boolean flag) {
        liked.set(flag);
    }

    public void setSellable(boolean flag){
        sellable.set(flag);
    }


}
