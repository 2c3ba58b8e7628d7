/*
 * Exposes a post's video title, message and share URL for display. A null post leaves title,
 * message and share URL as empty strings.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.share.ShareDat;

public class ShareSummaryViewModel extends BaseObservable {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> message = new ObservableField<>("");

    private String shrUrl = "";

    public String getShrUrl() {
        return shrUrl;
    }

    public ShareSummaryViewModel(ShareDat dat) {
        if (dat != null) {
            title.set(dat.getVideoTitle());
            message.set(dat.getMsg());
            shrUrl = dat.getShrUrl();
        }
    }
}
