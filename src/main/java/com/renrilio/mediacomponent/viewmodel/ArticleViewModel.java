/*
 * Wraps an article record for data binding, copying its content, image path, video path and
 * duration into observable fields at construction. Each setter writes through to both the record
 * and the matching field. getContent and getContentOrTip read the record directly, while the path
 * and duration getters read the observable copies. emptyContentFlag is only updated when
 * getContentOrTip runs, so it can lag behind the content. The item type 2 lets mixed-type lists
 * tell this row apart.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.share.ArticleData;
import com.renrilio.goskibase.basebean.share.TagBean;
import com.renrilio.mediacomponent.R;

import java.util.ArrayList;

public class ArticleViewModel extends BaseObservable implements ItemTyped {
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<String> imagePath = new ObservableField<>("");
    public ObservableField<String> videoPath = new ObservableField<>("");
    /**
     * Filled from the same video path as videoPath, but no setter updates it, so after
     * setVideoPath the two can differ.
     */
    public ObservableField<String> videoPathView = new ObservableField<>("");
    public ObservableField<String> videoTimes = new ObservableField<>("");
    public ObservableField<Boolean> emptyContentFlag = new ObservableField<>(true);
    ArticleData article;

    public ArticleViewModel(ArticleData article) {
        this.article = article;
        // With a null article every field keeps its empty default, and any method that reads or
        // writes the record itself would then throw NullPointerException.
        if(article != null) {
            this.content.set(article.getContent());
            this.videoPathView.set(article.getVideoPath());
            this.imagePath.set(article.getImagePath());
            this.videoPath.set(article.getVideoPath());
            this.videoTimes.set(article.getVideoTimes());
        }
    }

    public ArticleData getArticle() {
        return this.article;
    }

    public String getImagePath() {
        return this.imagePath.get();
    }

    public String getContent() {
        return this.article.getContent();
    }

    public String getVideoPathView() {
        return this.videoPathView.get();
    }

    /**
     * Returns the localized add-text tip when the content is null or empty, and the content
     * otherwise. For example, "" gives the tip with the flag true, and "hi" gives "hi" with the
     * flag false.
     */
    public String getContentOrTip() {
        if(TextUtils.isEmpty(this.article.getContent())) {
            emptyContentFlag.set(true);
            return BaseApplication.getAppContext().getResources().getString(R.string.media_add_text_tips);
        } else {
            emptyContentFlag.set(false);
            return this.article.getContent();
        }
    }

    public String getVideoPath() {
        return this.videoPath.get();
    }

    public String getVideoTimes() {
        return this.videoTimes.get();
    }

    public void setImagePath(String imagePath) {
        this.article.setImagePath(imagePath);
        this.imagePath.set(imagePath);
    }

    public void setContent(String content) {
        this.article.setContent(content);
        this.content.set(content);
    }

    /**
     * Tags go only to the record; no observable field mirrors them.
     */
    public void setTagBeans(ArrayList<TagBean> tagBeans) {
        this.article.setTagBeans(tagBeans);
    }

    public void setVideoPath(String videoPath) {
        this.article.setVideoPath(videoPath);
        this.videoPath.set(videoPath);
    }

    public void setVideoTimes(String videoTimes) {
        this.article.setVideoTimes(videoTimes);
        this.videoTimes.set(videoTimes);
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
