/*
 * List-row view model that turns one article's ski-record summary into display strings, held in
 * observable fields for binding. The constructor and setArticle both run bind. bind reads the
 * summary once and fills distance, duration, top speed, run count, place and date, plus the skiId
 * returned by getSkiId. The row reports item type 1 to an adapter that keys layouts on
 * getItemType.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.bean.ItemTyped;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.renrilio.goskibase.basebean.share.ArticleData;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;

/**
 * Summary row for a ski record carried inside an ArticleData; all display strings are derived in
 * bind.
 */
public class ArticleTracksItemViewModel extends BaseObservable implements ItemTyped {
    public ObservableField<String> distance = new ObservableField<>(""),
            totalTime = new ObservableField<>(""),
            maxSpeed = new ObservableField<>(""),
            skiCount = new ObservableField<>(""),
            location = new ObservableField<>(""),
            date = new ObservableField<>("");
    /**
     * Holds the raw summary beside the formatted strings, for bindings that need the whole object.
     */
    public ObservableField<SkiRecordSummaryBean> tracksHistory = new ObservableField<>();
    private long skiId;
    /**
     * Package-private, so classes in this package can read it directly as well as through
     * getArticle.
     */
    ArticleData article;
    public ArticleTracksItemViewModel(ArticleData article) {
        bind(article);
    }

    /**
     * article and its tracks history must be non-null, because both are dereferenced without
     * checks.
     */
    private void bind(ArticleData article) {
        this.article = article;
        SkiRecordSummaryBean skiRecordSummaryBean = article.getTracksHistory();
        tracksHistory.set(skiRecordSummaryBean);
        // Converts the distance by dividing by 1000 to one decimal, e.g. 12345 becomes 12.3.
        distance.set(CommonUtils.formatFloatOneDecimal(skiRecordSummaryBean.getDistance() / 1000f));
        totalTime.set(CommonUtils.formatDuration(skiRecordSummaryBean.getTotalTime()));
        // Speed is only formatted to one decimal; it is not divided the way distance is.
        maxSpeed.set(CommonUtils.formatFloatOneDecimal(skiRecordSummaryBean.getMaxSpeed()));
        skiCount.set(String.valueOf(skiRecordSummaryBean.getSkiCount()));
        location.set(skiRecordSummaryBean.getLocationName());
        skiId = skiRecordSummaryBean.getSkiId();
        // date keeps its previous value when skiDate is empty, so a rebind can show a stale date.
        if (!TextUtils.isEmpty(skiRecordSummaryBean.getSkiDate())) {
            date.set(DateUtils.convertToDotDate(skiRecordSummaryBean.getSkiDate()));
        }
    }

    public long getSkiId() {
        return this.skiId;
    }

    public ArticleData getArticle() {
        return this.article;
    }

    /**
     * Rebinds every derived field; the assignment here is repeated inside bind.
     */
    public void setArticle(ArticleData article) {
        this.article = article;
        bind(article);
    }

    @Override
    public int getItemType() {
        // A fixed type 1, which differs from the type 2 that CircleHeaderItemViewModel reports, so
        // an adapter keyed on getItemType can tell the two kinds of row apart.
        return 1;
    }
}
