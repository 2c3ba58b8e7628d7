/*
 * Exposes one comment notification to a data-bound row by reading each value from the wrapped
 * NtcCommentBean on every call, so the row follows the bean's current state. Only the uid is
 * turned into a string, and the share type is turned into the isSpecialShare flag.
 */
package com.renrilio.minecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.user.NtcCommentBean;

public class NtcCommentItemViewModel extends BaseObservable {

    NtcCommentBean bean;
    public NtcCommentItemViewModel(NtcCommentBean itemData) {
        new ObservableField<>("");
        bean = itemData;
    }

    public String getAvatar() {
        return bean.getAvatar();
    }

    public String getMsg() {
        return bean.getMsg();
    }

    public String getUsername() {
        return bean.getUsername();
    }

    public String getResUrl() {
        return bean.getResUrl();
    }

    public String getShrUrl() {
        return bean.getShrUrl();
    }

    public String getDate() {
        return bean.getDate();
    }

    public String getUid() {
        return String.valueOf( bean.getUid());
    }

    public boolean isReply() {
        return bean.isReply();
    }

    public boolean isVideo() {
        return bean.isVideo();
    }

    /**
     * True only when the share type equals exactly 100; any other value, including 0, gives false.
     */
    public boolean isSpecialShare()
    {
        int shareType = bean.getShareType();
        return shareType == 100;
    }
    public boolean isAt()
    {
        return bean.isAt();
    }


}
