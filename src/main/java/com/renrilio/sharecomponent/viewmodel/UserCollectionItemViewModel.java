/*
 * View model for one item in a user's collection list: the constructor fills observable fields
 * from a share once, showing the search key as the title, the first resource as the image, the
 * message, the author's avatar and name, and a video flag, and keeps the share URL for
 * getShareUrl.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.user.UserDat;

import java.util.List;

public class UserCollectionItemViewModel extends BaseObservable {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> image = new ObservableField<>("");
    public ObservableField<String> msg = new ObservableField<>("");
    public ObservableField<String> avatar = new ObservableField<>("");
    public ObservableField<String> username = new ObservableField<>("");
    /**
     * Starts false so a layout can read it before any share is bound.
     */
    public ObservableField<Boolean> hasVideo = new ObservableField<>(false);

    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * A null share leaves every field empty and shareUrl null.
     */
    public UserCollectionItemViewModel(String searchKey, ShareDat share) {
        if(share == null) {
            return;
        }
        // The title comes from the searchKey argument, not from the share.
        title.set(searchKey);
        List<String> resUrls = share.getResUrl();
        // Only the first resource URL becomes the preview image.
        if(resUrls != null && resUrls.size() > 0) {
            image.set(resUrls.get(0));
        }
        msg.set(share.getMsg());
        shareUrl = share.getShrUrl();

        UserDat user = share.getUserInfo();
        // Without user info, avatar and username keep their empty defaults.
        if(user != null){
            avatar.set(user.getAvatar());
            username.set(user.getUsername());
        }
        // Any non-empty video URL marks the item as a video.
        hasVideo.set(!TextUtils.isEmpty(share.getVideoUrl()));
    }
}
