/*
 * Adapts a SortModel entry for a user list row. It accepts either a full UserHomeData or a
 * ContactUser, which it turns into a minimal UserHomeData. The getters read that profile and fall
 * back to empty text or zero when the entry was of neither type. checked, followed, darkMode and
 * highlighted are row state that callers set from outside. onUserDetailClick opens the detail
 * screen for the row's uid.
 */
package com.renrilio.goskibase.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.bean.ItemTyped;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.basebean.contact.ContactUser;
import com.renrilio.goskibase.basebean.user.BadgeBean;
import com.renrilio.goskibase.basebean.user.UserHomeData;

import java.util.ArrayList;
import java.util.List;

public class UserHomeItemViewModel extends androidx.databinding.BaseObservable implements ItemTyped {
    /**
     * Selection state of the row, changed through setChecked.
     */
    public ObservableField<Boolean> checked = new ObservableField<>(false);
    public ObservableField<Boolean> darkMode = new ObservableField<>(false);
    public ObservableField<Boolean> highlighted = new ObservableField<>(false);


    public ObservableField<Boolean> zoneTalent=new ObservableField<>(false);
    public ObservableField<Boolean> vip= new ObservableField<>(false);

    public boolean isTalentProbation() {
        // Both parts must hold: the probation badge only counts while the zoneTalent field is
        // true.
        return zoneTalent.get()&&talentProbation;
    }

    /**
     * Set only for UserHomeData entries, true when the first badge name equals "ski_probation".
     * Contact entries keep false.
     */
    public boolean talentProbation=false;

    UserHomeData userHomeData;
    public UserHomeItemViewModel(SortModel sortModel){
        // For any other data type userHomeData stays null, and the null-checked getters below
        // return their fallbacks.
        if (sortModel.getData() instanceof UserHomeData) {
            UserHomeData userDat = (UserHomeData) sortModel.getData();
            userHomeData=userDat;
            zoneTalent.set(userDat.isZoneTalent());
            vip.set(userHomeData.isVip());
            talentProbation="ski_probation".equals(userHomeData.firstBadgeName());
        }else if(sortModel.getData() instanceof ContactUser){
            ContactUser contactUser=(ContactUser) sortModel.getData();
            // The contact's uid and fans count arrive as strings and are parsed here. For example,
            // uid "42" and fansNum "1200" become 42L and 1200, while non-numeric text makes the
            // constructor throw NumberFormatException. zoneTalent and vip stay false for contacts.
            userHomeData=new UserHomeData(Long.parseLong(contactUser.getUid()),contactUser.getAvatar(),contactUser.getUsername());
            userHomeData.setFansNum(Integer.parseInt(contactUser.getFansNum()));
            List<BadgeBean> badgeBeanList=new ArrayList<>();
            // The contact's selfdom value is wrapped as the only badge in the list.
            badgeBeanList.add(new BadgeBean(contactUser.getSelfdom()));
            userHomeData.setBadge(badgeBeanList);
        }
    }


    public ObservableField<Boolean> followed = new ObservableField<>(false);

    public void setFollowed(boolean followed) {
        this.followed.set(followed);
    }

    public void setChecked(boolean checked) {
        this.checked.set(checked);
    }

    public String getAvatar() {
        if (userHomeData != null) {
            return userHomeData.getAvatar();
        }else{
            return "";
        }
    }

    public String getFansText() {
        if (userHomeData != null) {
            // The count's display format is left to CommonUtils.formatCount;
            // UserHomeSimpleViewModel shows the raw number instead.
            return CommonUtils.formatCount(userHomeData.getFansNum());
        }else{
            return "";
        }
    }



    public String getFirstBadgeDesc() {
        if (userHomeData != null) {
            return userHomeData.firstBadgeDesc();
        }else{
            return "";
        }
    }

    public String getNickName() {
        if (userHomeData != null) {
            return userHomeData.getNickName();
        }else{
            return "";
        }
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

    public String getUserId() {
        if (userHomeData != null) {
            return userHomeData.getUserId();
        }else{
            return "";
        }
    }

    /**
     * Unlike the getters, this has no null check, so it needs a wrapped profile. The uid is passed
     * as decimal text.
     */
    public void onUserDetailClick(View view){
        ARouter.getInstance()
                .build("/mine/userdetailinfo")
                .withString("uid",  String.valueOf(userHomeData.getUid()))
                .navigation();
    }


    public int getCurrentFollowStatus() {
        if (userHomeData != null) {
            return userHomeData.getCurrentFollowStatus();
        }else{
            return 0;
        }
    }

    @Override
    public int getItemType() {
        // Every instance reports type 1.
        return 1;
    }

}
