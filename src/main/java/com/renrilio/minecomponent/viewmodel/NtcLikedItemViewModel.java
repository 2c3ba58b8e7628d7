/*
 * Exposes one like notification to a data-bound row, reading each value from the wrapped
 * NtcLikedBean at call time. The uid becomes a string and the share type becomes a flag.
 */
package com.renrilio.minecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.user.NtcLikedBean;

public class NtcLikedItemViewModel extends BaseObservable {

    NtcLikedBean bean;
    public NtcLikedItemViewModel(NtcLikedBean itemData) {
        new ObservableField<>("");
        bean = itemData;
    }

    public String getAvatar() {
        return bean.getAvatar();
    }

    public String getUserName() {
        return bean.getUserName();
    }

    public String getPicUrl() {
        return bean.getPicUrl();
    }
    public String getShareUrl() {
        return bean.getShareUrl();
    }

    public String getTime() {
        return bean.getTime();
    }

    public String getUid() {
        return String.valueOf( bean.getUid());
    }

    public boolean isVideo() {
        return bean.isVideo();
    }

    /**
     * Uses the same test as the comment row: it is true only for a share type of exactly 100, read
     * here through getShrType.
     */
    public boolean isSpecialShare()
    {
        int shareType = bean.getShrType();
        return shareType == 100;
    }


}
