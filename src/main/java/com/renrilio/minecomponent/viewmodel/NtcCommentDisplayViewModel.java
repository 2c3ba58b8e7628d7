/*
 * Presents one notification by choosing each shown value from one of three sources in the same
 * NtcCommentBean: its system data when isSysNtc, its club data when isClubNtc, and otherwise the
 * bean's own fields. Each getter checks in that order, so a bean flagged as both takes the system
 * branch. The title and message also depend on useMsgAsTitle.
 */
package com.renrilio.minecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.user.NtcCommentBean;

public class NtcCommentDisplayViewModel extends BaseObservable {

    NtcCommentBean bean;
    public NtcCommentDisplayViewModel(NtcCommentBean itemData) {
        new ObservableField<>("");
        bean = itemData;
    }
    public String getAvatar2() {
        return bean.isSysNtc()?bean.getSystemData().getAvatar():
                bean.isClubNtc()?bean.getClubData().getAvatar():bean.getAvatar();
    }

    /**
     * When useMsgAsTitle is set, the message is empty and getTitle returns the bean's msg, so that
     * text appears once, as the title.
     */
    public String getMessage2() {
        return bean.useMsgAsTitle() ? "":
        bean.isSysNtc() ? bean.getSystemData().getMessage():
                bean.isClubNtc()?bean.getClubData().getMessage():bean.getMsg();
    }

    public NtcCommentBean getBean() {
        return bean;
    }

    public String getCoverUrl(){
        return bean.isSysNtc()?bean.getSystemData().getPic():
        bean.isClubNtc()?bean.getClubData().getCover() : bean.getResUrl();
    }

    public String getResUrl() {
        return bean.getResUrl();
    }

    public String getDate2(){
        return bean.isSysNtc()?bean.getSystemData().getDate():
                bean.isClubNtc()?bean.getClubData().getCreateDate():bean.getDate();
    }

    public String getTitle() {
        return bean.useMsgAsTitle()?bean.getMsg():
                bean.isSysNtc()? bean.getSystemData().getTitle2():
                 bean.isClubNtc()?bean.getClubData().getName():bean.getTitle();
    }

    public String getUsername2() {
        return bean.isSysNtc()? bean.getSystemData().getUsername():
                bean.isClubNtc()?bean.getClubData().getUsername() : bean.getUsername();
    }
}
