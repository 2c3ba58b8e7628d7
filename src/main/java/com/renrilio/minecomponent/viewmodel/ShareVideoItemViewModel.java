/*
 * Wraps one shared video for a typed list row. The constructor copies the title, message and share
 * URL out of the ShareDat. getMessage and getVideoTitle instead read the wrapped ShareDat again on
 * each call.
 */
package com.renrilio.minecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.share.ShareDat;

public class ShareVideoItemViewModel extends BaseObservable implements ItemTyped {

   private ShareDat shareData;
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> message = new ObservableField<>("");
    private String shareUrl;

    public ShareVideoItemViewModel(ShareDat shareData) {
        this.shareData = shareData;
        title.set(shareData.getVideoTitle());
        message.set(shareData.getMsg());
        shareUrl = shareData.getShrUrl();
    }

    public String getMessage() {
        return shareData.getMsg();
    }
    public String getVideoTitle(){
        return shareData.getVideoTitle();
    }
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Returns 2, the same value as the contact row, and the list reads it through ItemTyped.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
