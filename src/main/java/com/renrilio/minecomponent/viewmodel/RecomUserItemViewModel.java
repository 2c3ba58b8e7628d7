/*
 * Turns one recommended-user record into observable fields for a list card: name, avatar, a
 * description line and up to three preview images. The constructor fills everything once. Images
 * come from the user's shares when any exist and otherwise from their photos, and only shares fill
 * the shareUrl fields. getViewType maps the type field to a row kind.
 */
package com.renrilio.minecomponent.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.share.PhotoDat;
import com.renrilio.goskibase.basebean.share.RecomUserData;
import com.renrilio.goskibase.basebean.share.ShareDat;

import java.util.List;

public class RecomUserItemViewModel extends BaseObservable {

    public ObservableField<String> username = new ObservableField<>("");
    public ObservableField<String> avatar = new ObservableField<>("");
    public ObservableField<String> desc = new ObservableField<>("");
    public ObservableField<Integer> type = new ObservableField<>(0);
    public ObservableField<Boolean> zoneTalent = new ObservableField<>(false);
    public ObservableField<String> firstImage = new ObservableField<>("");
    public ObservableField<String> secondImage = new ObservableField<>("");
    public ObservableField<String> thirdImage = new ObservableField<>("");
    public  String shareUrl1;
    public  String shareUrl2;
    public  String shareUrl3;
    private String uid;


    public RecomUserItemViewModel(RecomUserData recomUserData) {
        uid = String.valueOf(recomUserData.getUid());
        username.set(recomUserData.getUsername());
        avatar.set(recomUserData.getAvatar());
        // A non-empty care message is used first. Otherwise the user info's self description is
        // used, and with null user info the description stays empty.
        String caredesc = "";
        if (TextUtils.isEmpty(recomUserData.getCareMessage())) {
            if(recomUserData.getUserInfo() != null)
                caredesc = recomUserData.getUserInfo().getSelfDesc();
        } else {
             caredesc = recomUserData.getCareMessage();
        }

        desc.set(caredesc);
        type.set(0);
        zoneTalent.set(recomUserData.isZoneTalent());
        List<ShareDat> shareDatList = recomUserData.getShare();
        List<PhotoDat> photoDatList = recomUserData.getPhoto();
        // Photos are used only when the share list is null or empty, and the early return keeps
        // the share code below away from a null list. With two photos, firstImage and secondImage
        // get pics, thirdImage keeps its initial value, and all three shareUrl fields stay null.
        if (shareDatList ==null || shareDatList.isEmpty()) {
            if(photoDatList !=null && !photoDatList.isEmpty())
            {
                if(photoDatList.size()>0)
                {
                    firstImage.set(photoDatList.get(0).getPic());
                }
                if(photoDatList.size() >1)
                {
                    secondImage.set(photoDatList.get(1).getPic());
                }
                if(photoDatList.size() > 2) {
                    thirdImage.set(photoDatList.get(2).getPic());
                }
            }
            return;
        }
        // Each of the first three shares fills one image slot and its share URL by index. With
        // five shares only indexes 0 to 2 are read. With one share, shareUrl2 and shareUrl3 stay
        // null.
        if (shareDatList.size() > 0) {
            shareUrl1 = shareDatList.get(0).getShrUrl();
            firstImage.set(shareDatList.get(0).getFirstResUrl());
        }
        if (shareDatList.size() > 1) {
            shareUrl2 = shareDatList.get(1).getShrUrl();
            secondImage.set(shareDatList.get(1).getFirstResUrl());
        }
        if (shareDatList.size() > 2) {
            shareUrl3 = shareDatList.get(2).getShrUrl();
            thirdImage.set(shareDatList.get(2).getFirstResUrl());
        }

    }

    /**
     * The constructor sets type to 0, so this returns 1 unless type is later set to 1, which gives
     * 0; any other value also gives 1.
     */
    public int getViewType()
    {
        int mType = type.get();
        if(mType == 1)
            return 0;
        return 1;
    }

    public String getUid() {
        return uid;
    }
}
