/*
 * A lighter row model for users that only accepts UserHomeData entries. It copies follow status,
 * zone talent and VIP state into observable fields when built. It reads avatar, name, fans and
 * badge text from the profile on each call. Apart from getNextChangeFollowStatus and
 * getUserHomeData, the getters and the click handler need a wrapped profile.
 */
package com.renrilio.goskibase.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.basebean.user.UserHomeData;

public class UserHomeSimpleViewModel extends androidx.databinding.BaseObservable {


    public ObservableField<Boolean> zoneTalent=new ObservableField<>(false);


   /**
    * Seeded from the profile's current status; nothing in this class updates it afterwards.
    */
   public ObservableField<Integer> followStatus=new ObservableField<>(0);
    public ObservableField<Boolean> vip=new ObservableField<>(false);

    UserHomeData userHomeData;
    public UserHomeSimpleViewModel(SortModel sortModel){
        if (sortModel.getData() instanceof UserHomeData) {
            this.userHomeData = (UserHomeData) sortModel.getData();
            followStatus.set( userHomeData.getCurrentFollowStatus());

            zoneTalent.set(userHomeData.isZoneTalent());
            vip.set(userHomeData.isVip());
            // Needs zone talent as well as the "ski_probation" first badge, and isTalentProbation
            // checks zone talent again against the field.
            talentProbation=userHomeData.isZoneTalent()&&"ski_probation".equals(userHomeData.firstBadgeName());
        }
    }
    private boolean talentProbation=false;

    public boolean isTalentProbation() {
        return zoneTalent.get()&&talentProbation;
    }


    public String getAvatar() {
        return userHomeData.getAvatar();
    }

  public String getFansText() {
        // Plain decimal text with no count formatting, so 1200 shows as "1200".
        return String.valueOf(userHomeData.getFansNum());
    }



    public String getFirstBadgeDesc() {
        return userHomeData.firstBadgeDesc();
    }

    public String getNickName() {
        return userHomeData.getNickName();
    }

    public int getNextChangeFollowStatus() {
        if (userHomeData != null) {
            return userHomeData.getNextChangeFollowStatus();
        }else{
            return 0;
        }
    }

    public UserHomeData getUserHomeData() {
        return userHomeData;
    }

    public void onUserDetailClick(View view){
        ARouter.getInstance()
                .build("/mine/userdetailinfo")
                .withString("uid",  String.valueOf(userHomeData.getUid()))
                .navigation();
    }
}
