/*
 * Turns either an ad entry or a share post into one feed card with bindable cover, title, counts
 * and video info. The ad constructor gives item type 3 and keys the card by its cover URL; the
 * share constructor gives type 12 and keys it by share id. equals and hashCode both use that key,
 * so cards with the same key count as one.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.bean.ItemTyped;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.basebean.share.ShareDat;

public class FeedItemViewModel extends BaseObservable implements ItemTyped {
    //数据
    private ADInfo adInfo;
    public int itemType = 3;
    //UI
    public ObservableField<String> cover = new ObservableField<>("");
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> description = new ObservableField<>("");
    public ObservableField<String> hotText = new ObservableField<>("0");
    public ObservableField<String> sharesText = new ObservableField<>("0");
    public ObservableField<String> durationText = new ObservableField<>("");
    public ObservableField<Boolean> hasVideo = new ObservableField<>(false);

    public String key = "";

    public FeedItemViewModel(ADInfo inf) {
        adInfo = inf;
        cover.set(adInfo.getCover());
        title.set(adInfo.getName());
        description.set(adInfo.getDescription());
        hotText.set(CommonUtils.formatCount(adInfo.getHotVal()));
        // Ad cards show the post count with 帖子 appended, so 12 gives "12帖子".
        sharesText.set(adInfo.getShares()+"帖子");
        durationText.set("");
        key = inf.getCover();
        itemType = 3;
    }


    public FeedItemViewModel(ShareDat shareDat) {
        key = shareDat.getShareId();
        cover.set(shareDat.getFirstResUrl());
        title.set(shareDat.getVideoTitle());
        description.set(shareDat.getMsg());
        hotText.set(CommonUtils.formatCount(shareDat.getHotVal()));
        // Share cards show the reply count with 回帖 appended.
        sharesText.set(shareDat.getCommentsNum() + "回帖");
        durationText.set(shareDat.getFormatVideoLength());
        // Only a video length of exactly "0" means no video; any other value, null included, sets
        // hasVideo.
        hasVideo.set(!"0".equals(shareDat.getVideoLength()));
        shrUrl = shareDat.getShrUrl();
        itemType = 12;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof FeedItemViewModel) {
            FeedItemViewModel compare = (FeedItemViewModel) obj;
            // Against another FeedItemViewModel only the key is compared; any other object goes to
            // the inherited equals.
            return key.equals(compare.key);
        }
        return super.equals(obj);
    }

    /**
     * Its initializer runs before either constructor body despite its position. The share
     * constructor's value therefore survives, and ad cards keep "".
     */
    private String shrUrl = "";

    public String getShareUrl() {
        return shrUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    public ADInfo getAdInfo() {
        return adInfo;
    }
}
