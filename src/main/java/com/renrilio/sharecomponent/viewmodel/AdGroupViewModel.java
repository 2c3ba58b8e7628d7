/*
 * Holds a group of ad entries for a typed list row and decides, once at construction, whether an
 * unread badge shows. The constructor compares the current account's latest bought and favorited
 * photo ids with the ids stored in preferences. hasUnread is not recomputed afterwards.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.bean.ItemTyped;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.basebean.user.Account;

import java.util.List;

public class AdGroupViewModel extends BaseObservable implements ItemTyped {
    public ObservableField<Boolean> hasUnread = new ObservableField<>(false);
    List<ADInfo> adList;

    private int itemType;

    private long lastBuyPhotoId;
    private long lastFavPhotoId;

    public AdGroupViewModel(List<ADInfo> adList,PreferenceHelper helper,int itemType) {
        this.adList = adList;
        this.itemType=itemType;

        lastBuyPhotoId= Account.getCurrentAccount().getLastBuyPhotoId();
        lastFavPhotoId=Account.getCurrentAccount().getLastFavPhotoId();

        // A missing preference entry falls back to 0L, so any positive account id counts as
        // unread. For example, a local buy id of 10 against an account id of 12 sets hasUnread to
        // true.
        long localBuyPhotoId=(Long) helper.get("lastBuyPhotoID",0L);
        long localFavPhotoId=(Long) helper.get("lastColPhotoID",0L);
        hasUnread.set(localBuyPhotoId<lastBuyPhotoId||localFavPhotoId<lastFavPhotoId);
    }

    public List<ADInfo> getAdList() {
        return adList;
    }



    @Override
    public int getItemType() {
        return itemType;
    }
}
