/*
 * Holds the UI state of a comment reply panel as LiveData that views observe. It tracks whether
 * the panel is expanded, whether the emoji, image or video pickers are requested, whether a login
 * check was triggered, and the list of attached images. Click handlers take a View so layouts can
 * bind to them directly. Every update uses postValue, so the new value reaches observers later on
 * the main thread rather than during the call.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.share.ImageResource;

import java.util.ArrayList;

public class ReplayCommentViewModel extends BaseViewModel {

    /**
     * Each of these flags is posted as true by its click handler; only expanded ever changes to
     * false, through toggleExpanded.
     */
    private MutableLiveData<Boolean> expanded = new MutableLiveData<>();
    private MutableLiveData<Boolean> emojiVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> pickerVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> videoVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> loginRequired = new MutableLiveData<>();

    public ObservableField<Boolean> selected = new ObservableField<>(false);

    /**
     * The list held here is edited in place by removeImage, replaceImage and addImage, and then
     * posted again so observers get notified.
     */
    public MutableLiveData<ArrayList<ImageResource>> images = new MutableLiveData<>();

    public ReplayCommentViewModel(Application application) {
        super(application, new DisposableHolder());

        // 默认是收起的
        expanded.postValue(false);
    }

    /**
     * Removes the image at position from the current list. Nothing happens when no list has been
     * set or the position is out of range, for example position 3 in a list of 3.
     */
    public void removeImage(int position) {
        ArrayList<ImageResource> imageResources = images.getValue();
        if (imageResources == null) return;

        if (position > -1 && position < imageResources.size()) {
            imageResources.remove(position);

            images.postValue(imageResources);
        }
    }


    /**
     * Puts resource in place of the image at position, with the same range and null-list checks as
     * removeImage.
     */
    public void replaceImage(int position, ImageResource resource) {
        ArrayList<ImageResource> imageResources = images.getValue();
        if (imageResources == null) return;

        if (position > -1 && position < imageResources.size()) {
            imageResources.set(position, resource);

            images.postValue(imageResources);
        }
    }


    public void setImages(ArrayList<ImageResource> imageList) {
        images.postValue(imageList);
    }

    public void setSelected(boolean isSelected) {
        selected.set(isSelected);
    }

    /**
     * Posts the opposite of the value currently held, so each click flips the panel between
     * expanded and collapsed.
     */
    public void toggleExpanded(View view) {
        Boolean oldValue = expanded.getValue();
        expanded.postValue(!oldValue);
    }

    public void showPicker(View view) {
        pickerVisible.postValue(true);
    }

    /**
     * 显示表情包窗口
     */
    public void showEmojiPicker(View view) {
        emojiVisible.postValue(true);
    }

    public void showVideoPicker(View view) {
        videoVisible.postValue(true);
    }
    /**
     * A null resource clears the attachments by posting null. Otherwise it appends to the current
     * list, or to a new list when none exists or the current one is empty.
     */
    public void addImage(ImageResource imageResource) {
        if (imageResource != null) {
            ArrayList<ImageResource> imageResources = images.getValue();
            if (imageResources == null || imageResources.size() == 0) {
                imageResources = new ArrayList<>();
            }

            imageResources.add(imageResource);
            images.postValue(imageResources);
        } else {
            images.postValue(null);
        }

    }

    /**
     * Requests a login check only when CommonUtils does not report a fast double click, so a quick
     * second tap posts nothing.
     */
    public void checkLogin(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            loginRequired.postValue(true);
        }
    }

    public MutableLiveData<Boolean> getLoginRequired() {
        return loginRequired;
    }

    public MutableLiveData<ArrayList<ImageResource>> getImages() {
        return images;
    }

    public MutableLiveData<Boolean> getExpanded() {
        return expanded;
    }

    public MutableLiveData<Boolean> getPickerVisible() {
        return pickerVisible;
    }

    public MutableLiveData<Boolean> getEmojiVisible() {
        return emojiVisible;
    }

    public MutableLiveData<Boolean> getVideoVisible() {
        return videoVisible;
    }
}
