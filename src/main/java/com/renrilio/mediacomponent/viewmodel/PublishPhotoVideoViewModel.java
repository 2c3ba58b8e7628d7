/*
 * Holds the state of a photo/video post: title, description and content text as data-binding
 * fields, an image list in LiveData, and an optional ski area and ski record picked by the user.
 * Click handlers post true on separate LiveData events for the view. The image helpers change the
 * list held in images and post it again, and setAreaComment works out an average score string from
 * the area's ratings.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.ratingbar.RatingBarData;
import com.renrilio.goskibase.basebean.ratingbar.SkiAreaCommentData;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;

import java.util.ArrayList;
import java.util.List;

public class PublishPhotoVideoViewModel extends BaseViewModel {
    public ObservableField<String> title;
    public ObservableField<String> description;
    public ObservableField<String> contentText;
    public MutableLiveData<ArrayList<ImageResource>> images;
    public MutableLiveData<Boolean> chooseEvent;
    public MutableLiveData<Boolean> submitEvent;
    private MutableLiveData<Boolean> cameraEvent;
    private MutableLiveData<Boolean> albumEvent;
    private MutableLiveData<Boolean> permissionEvent;


    /**
     * These start empty or false and become set only through setAreaComment and setSkiRecord; no
     * method here sets them back.
     */
    public ObservableField<Boolean> areaSelected;
    public ObservableField<String> areaName;
    public ObservableField<String> areaScore;
    public ObservableField<Boolean> recordSelected;
    public ObservableField<SkiRecordSummaryBean> selectedRecord;

    /**
     * Plain fields that back getContent, getSkiRecord and getAreaComment; they are not observable,
     * so views must read them through the getters.
     */
    private String content;
    private SkiRecordSummaryBean skiRecord;
    private SkiAreaCommentData areaComment;


    public PublishPhotoVideoViewModel(Application application) {
        super(application, new DisposableHolder());
        title = new ObservableField<>("");
        description = new ObservableField<>("");
        new ObservableField<>("");
        new ObservableField<>("");
        contentText = new ObservableField<>("");

        images = new MutableLiveData<>();
        permissionEvent = new MutableLiveData<>();

        areaSelected = new ObservableField<>(false);
        areaName = new ObservableField<>("");
        areaScore = new ObservableField<>("");


        recordSelected = new ObservableField<>(false);
        selectedRecord = new ObservableField<>();

        chooseEvent = new MutableLiveData<>();
        submitEvent = new MutableLiveData<>();
        cameraEvent = new MutableLiveData<>();
        albumEvent = new MutableLiveData<>();
    }


    public String getTitle() {
        return title.get();
    }

    public String getContent() {
        return content;
    }

    public MutableLiveData<ArrayList<ImageResource>> getImages() {
        return images;
    }

    public MutableLiveData<Boolean> getCameraEvent() {
        return cameraEvent;
    }

    public MutableLiveData<Boolean> getChooseEvent() {
        return chooseEvent;
    }

    public MutableLiveData<Boolean> getPermissionEvent() {
        return permissionEvent;
    }

    public MutableLiveData<Boolean> getAlbumEvent() {
        return albumEvent;
    }

    public MutableLiveData<Boolean> getSubmitEvent() {
        return submitEvent;
    }

    /**
     * Returns at most one id, the selected record's, or an empty list when no record has been set.
     */
    public ArrayList<String> getRecordIds() {
        ArrayList<String> skiIds = new ArrayList<>();
        if (skiRecord != null) {
            skiIds.add(String.valueOf(skiRecord.getSkiId()));
        }
        return skiIds;
    }

    public SkiRecordSummaryBean getSkiRecord() {
        return skiRecord;
    }

    /**
     * Out-of-range positions and an empty LiveData are ignored. A valid removal changes the
     * current list in place and then posts it again.
     */
    public void removeImage(int position) {
        ArrayList<ImageResource> items = images.getValue();
        if (items != null && position > -1 && position < items.size()) {
            items.remove(position);
            images.postValue(items);
        }
    }

    /**
     * Uses the same bounds check as removeImage, so a bad position leaves the list unchanged.
     */
    public void replaceImage(int position, ImageResource imageResource) {
        ArrayList<ImageResource> items = images.getValue();
        if (items != null && position > -1 && position < items.size()) {
            items.set(position, imageResource);
            images.postValue(items);
        }
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(ArrayList<ImageResource> value) {
        images.postValue(value);
    }

    public void setContentText(String text) {
        contentText.set(text);
    }

    public void onCameraClick(View view) {
        cameraEvent.postValue(true);
    }

    public void onChooseClick(View view) {
        chooseEvent.postValue(true);
    }

    /**
     * Posts nothing when isFastDoubleClick reports true, so rapid repeated taps produce one event.
     */
    public void onPermissionClick(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            permissionEvent.postValue(true);
        }

    }

    public void back(View view) {
        notifyClose();
    }

    /**
     * comment and its base list must be non-null. The score is the sum of the entries whose value
     * is made only of digits, divided by the count of all entries: values "4", "5" and "4.5" give
     * (4 + 5) / 3 = 3.0, because "4.5" fails isDigitsOnly. With an empty list the division is 0/0,
     * which is NaN in float arithmetic.
     */
    public void setAreaComment(SkiAreaCommentData comment) {
        areaSelected.set(true);
        areaComment = comment;
        areaName.set(areaComment.getSkiAreaName());
        List<RatingBarData> ratings = areaComment.getBase();
        float totalScored = 0;
        for (RatingBarData data : ratings) {
            String score = data.getValue();
            if (!TextUtils.isEmpty(score) && TextUtils.isDigitsOnly(score)) {
                totalScored += Float.parseFloat(data.getValue());
            }
        }
        areaScore.set(String.valueOf(CommonUtils.formatFloatOneDecimal(totalScored / ratings.size())));
    }

    public void addImage(ImageResource imageResource) {
        if (imageResource != null) {
            ArrayList<ImageResource> images = this.images.getValue();
            // An empty current list is replaced by a new one as well as a null one, and the image
            // is then appended and the list posted. A null argument posts null, which clears the
            // list.
            if (images == null || images.size() == 0) {
                images = new ArrayList<>();
            }
            images.add(imageResource);
            this.images.postValue(images);
        } else {
            this.images.postValue(null);
        }
    }

    /**
     * The record is stored both in a plain field for getRecordIds and getSkiRecord and in an
     * observable field for binding.
     */
    public void setSkiRecord(SkiRecordSummaryBean item) {
        recordSelected.set(true);
        skiRecord = item;
        selectedRecord.set(item);
    }

    public void onAlbumClick(View view) {
        albumEvent.postValue(true);
    }

    public void onSubmitClick(View view) {
        submitEvent.postValue(true);
    }

    /**
     * Clears the content text and the stored content only; title, description, images and
     * selections are kept.
     */
    public void onClearClick(View view) {
        contentText.set("");
        content = "";
    }

    public SkiAreaCommentData getAreaComment() {
        return areaComment;
    }

    /**
     * Each carriage return and each newline becomes its own break, so "a\r\nb" becomes
     * "a<br/><br/>b". A null or empty description returns "".
     */
    public String getDescriptionHtml() {
        String content = description.get();
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content.replaceAll("\\r|\\n", "<br/>");
    }
}
