/*
 * Wraps one recommended-user record for data binding. The constructor copies the name, avatar,
 * uid, talent flag and a description into observable fields once. The follow button passes the uid
 * to the supplied callback. The follow-status getters read straight from the record and return 0
 * when no record was given.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.share.RecomUserData;
import com.renrilio.goskibase.unread.LongCallback;

public class RecommendedUserViewModel extends BaseObservable {
    public RecomUserData recomUser;
    public ObservableField<String> username = new ObservableField<>("");
    public ObservableField<String> avatar = new ObservableField<>("");
    public ObservableField<Boolean> zoneTalent = new ObservableField<>(false);
    public ObservableField<String> description = new ObservableField<>("");

    private long uid;
    private LongCallback listener;

    /**
     * With a null record nothing is assigned: the fields keep their empty defaults, uid stays 0
     * and the listener stays null, so onFollowClick does nothing.
     */
    public RecommendedUserViewModel(RecomUserData recomUser, LongCallback listener) {
        super();
        if (recomUser != null) {
            this.recomUser = recomUser;
            this.listener = listener;
            username.set(recomUser.getUsername());
            avatar.set(recomUser.getAvatar());
            uid = recomUser.getUid();
            zoneTalent.set(recomUser.isZoneTalent());

            // A non-empty care message takes priority. Otherwise the self description is used, or
            // empty text when the user info is null.
            if(TextUtils.isEmpty(recomUser.getCareMessage())){
                description.set(recomUser.getUserInfo() == null ? "" : recomUser.getUserInfo().getSelfDesc());
            }else{
                description.set(recomUser.getCareMessage());
            }
        }
    }

    public int getNextFollowStatus(){
        // Reads the record on each call, so a change to its status after construction is seen
        // here.
        return recomUser != null ? recomUser.getNextChangeFollowStatus() : 0;
    }

    public long getUid() {
        return uid;
    }

    public int getCurrentFollowStatus(){
        return recomUser != null ? recomUser.getCurrentFollowStatus() : 0;
    }

    public void onFollowClick(View v) {
        if (listener != null) {
            listener.onResult(uid);
        }
    }
}
