/*
 * Keeps an article draft as an ordered list of ItemHolder entries plus a title and a text body,
 * and publishes the list through the items LiveData after every change. The add methods wrap
 * ArticleData in a type-1 or type-2 item view model and append it, while the update methods find
 * an item by position, check its type before casting, change it in place and post the list again.
 * Button clicks and the codes passed to showError become separate Boolean or Integer LiveData
 * events for the view to handle.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.share.ArticleData;
import com.renrilio.goskibase.basebean.share.TagBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds an article as an ordered list of items. Item type 1 holds an ArticleTracksItemViewModel for a
 * ski record, and type 2 holds an ArticleViewModel for text or media.
 */
public class PublishArticleViewModel extends BaseViewModel {
    public ObservableField<String> title;
    private MutableLiveData<Boolean> doneEvent;
    private MutableLiveData<Boolean> saveEvent;
    private MutableLiveData<List<ItemHolder>> items;
    /**
     * The working list; items always receives this same reference, so reading items gives the live
     * list once a post has been delivered.
     */
    private List<ItemHolder> itemList;
    private String articleContent;
    private MutableLiveData<Integer> errorCode;
    private MutableLiveData<Boolean> photoPickEvent;
    private MutableLiveData<Boolean> closeEvent;

    public PublishArticleViewModel(Application application) {
        super(application, new DisposableHolder());
        new MutableLiveData<>();
        saveEvent = new MutableLiveData<>();
        photoPickEvent = new MutableLiveData<>();
        closeEvent = new MutableLiveData<>();
        errorCode = new MutableLiveData<>();
        new ObservableField<>("");
        title = new ObservableField<>("");
        items = new MutableLiveData<>();
        itemList = new ArrayList<>();
        doneEvent = new MutableLiveData<>();

    }

    public void back(View view) {
        notifyClose();
    }

    public void addImageItem(int type, String path) {
        addImageData(new ArticleData(type, path));
    }

    public void addImageData(ArticleData article) {
        ArticleViewModel articleViewModel = new ArticleViewModel(article);
        ItemHolder holder = new ItemHolder<>(articleViewModel);
        addItem(holder);
    }

    public void addRecordItem(SkiRecordSummaryBean recordSummaryBean) {
        ArticleData article = new ArticleData(recordSummaryBean);
        addRecordData(article);
    }

    public void addEditedItem(String text, String imagePath, String videoPath) {
        ArticleData article = new ArticleData(text, imagePath, videoPath);
        addImageData(article);
    }

    public void addTaggedItem(String text, ArrayList<TagBean> tags) {
        ArticleData article = new ArticleData(text);
        article.setTagBeans(tags);
        addImageData(article);
    }

    /**
     * Every change posts the same list object, so if several posts are merged before the main
     * thread delivers them, observers still see every added item.
     */
    private void addItem(ItemHolder holder) {
        itemList.add(holder);
        items.postValue(itemList);

    }

    /**
     * Clears only the title and the stored article text; the item list is left unchanged.
     */
    public void clearArticle(View view) {
        title.set("");
        articleContent = "";
    }

    /**
     * Only type-2 items are affected. An item with no text is removed entirely, so positions after
     * it shift down by one; an item with text keeps the text and has its image, video and
     * video-duration fields set to empty. position must be a valid index, or get throws.
     */
    public void resetItem(int position) {
        ItemHolder holder = itemList.get(position);
        if (holder.getItemType() == 2) {
            ArticleViewModel model = (ArticleViewModel) holder.getItem();
            if (TextUtils.isEmpty(model.getContent())) {
                removeItem(position);
            } else {
                model.setImagePath("");
                model.setVideoPath("");
                model.setVideoTimes("");
                holder.setItem(model);
                replaceItem(position, holder);
            }
        }
    }

    public void removeItem(int position) {
        itemList.remove(position);
        items.postValue(itemList);
    }

    public MutableLiveData<List<ItemHolder>> getItems() {
        return items;
    }

    public MutableLiveData<Boolean> getPhotoPickEvent() {
        return photoPickEvent;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public MutableLiveData<Boolean> getDoneEvent() {
        return doneEvent;
    }

    public MutableLiveData<Integer> getErrorCode() {
        return errorCode;
    }

    public MutableLiveData<Boolean> getSaveEvent() {
        return saveEvent;
    }

    public MutableLiveData<Boolean> getCloseEvent() {
        return closeEvent;
    }

    /**
     * Reads the list from the LiveData rather than itemList, so it returns an empty list until a
     * post has been delivered; the ids of type-1 items are returned as strings in list order.
     */
    public ArrayList<String> getRecordIds() {
        List<ItemHolder> itemHolders = items.getValue();
        ArrayList<String> skiIds = new ArrayList<>();
        if (itemHolders != null) {
            for (ItemHolder holder : itemHolders) {
                if (holder.getItemType() == 1) {
                    ArticleTracksItemViewModel trackViewModel = (ArticleTracksItemViewModel) holder.getItem();
                    skiIds.add(String.valueOf(trackViewModel.getSkiId()));
                }
            }
        }
        return skiIds;
    }

    /**
     * Only type-2 items are changed; the text replaces the item's whole content, and textOffset
     * does not take part in the result.
     */
    public void updateItemText(int position, int textOffset, String text) {
        ItemHolder holder = itemList.get(position);
        if (holder.getItemType() == 2) {
            ArticleViewModel itemModel = (ArticleViewModel) holder.getItem();
            itemModel.setContent(text);
            holder.setItem(itemModel);
            replaceItem(position, holder);
        }
    }

    /**
     * The three media fields are overwritten together, so passing null or empty for one of them
     * clears it.
     */
    public void updateItemInfo(int position, String imagePath, String videoPath, String videoTime) {
        ItemHolder holder = itemList.get(position);
        if (holder.getItemType() == 2) {
            ArticleViewModel itemModel = (ArticleViewModel) holder.getItem();
            itemModel.setImagePath(imagePath);
            itemModel.setVideoPath(videoPath);
            itemModel.setVideoTimes(videoTime);
            holder.setItem(itemModel);
            replaceItem(position, holder);
        }
    }

    public void updateItemTags(int position, String imagePath, ArrayList<TagBean> tags) {
        ItemHolder holder = itemList.get(position);
        if (holder.getItemType() == 2) {
            ArticleViewModel itemModel = (ArticleViewModel) holder.getItem();
            itemModel.setImagePath(imagePath);
            itemModel.setTagBeans(tags);
            holder.setItem(itemModel);
            replaceItem(position, holder);

        }
    }

    /**
     * Collections.replaceAll swaps every element equal to the one at position, not just that
     * index. The update methods pass the holder already stored there, so the list contents stay
     * the same and the main effect is to post the list again.
     */
    public void replaceItem(int position, ItemHolder holder) {
        Collections.replaceAll(itemList, itemList.get(position), holder);
        items.postValue(itemList);
    }

    /**
     * Only type-1 items are changed: the record is wrapped in a new ArticleData and set on the
     * existing track view model, so the item keeps its place in the list.
     */
    public void updateRecordItem(int position, SkiRecordSummaryBean recordBean) {
        ItemHolder holder = itemList.get(position);
        if (holder.getItemType() == 1) {
            ArticleData article = new ArticleData(recordBean);
            ArticleTracksItemViewModel itemModel = (ArticleTracksItemViewModel) holder.getItem();
            itemModel.setArticle(article);
            holder.setItem(itemModel);
            replaceItem(position, holder);
        }
    }

    public void addRecordData(ArticleData article) {
        ArticleTracksItemViewModel trackViewModel = new ArticleTracksItemViewModel(article);
        ItemHolder holder = new ItemHolder<>(trackViewModel);
        addItem(holder);
    }


    public void setArticleContent(String content) {
        articleContent = content;
    }

    public void setTitle(String articleTitle) {
        this.title.set(articleTitle);
    }

    public void onDoneClick(View view) {
        doneEvent.postValue(true);
    }

    public void onSaveClick(View view) {
        saveEvent.postValue(true);
    }

    /**
     * Maps a small code to a UI event: 1 and 2 post the error codes 1002 and 1003, 3 asks the view
     * to pick a photo, and 4 asks it to close. Any other code does nothing.
     */
    public void showError(int code) {
        switch (code) {
            case 1:
                errorCode.postValue(1002);
                break;
            case 2:
                errorCode.postValue(1003);
                break;
            case 3:
                photoPickEvent.postValue(true);
                break;

            case 4:
                closeEvent.postValue(true);
                break;
        }

    }
}
