/*
 * Holds recommended users for one typed row. It splits them into the first eight for display and
 * the user at position eight, and lets callers drop users by id.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;

import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.share.RecomUserData;

import java.util.ArrayList;
import java.util.List;

public class RecomUserListViewModel extends BaseObservable implements ItemTyped {
    List<RecomUserData> users;

    public RecomUserListViewModel(List<RecomUserData> users){
        this.users = users;
    }

    /**
     * Returns the ninth entry (index 8) only when more than eight users exist; with exactly eight
     * users it returns null.
     */
    public RecomUserData getEighthUser(){
        if(users != null && users.size() > 8){
            return users.get(8);
        }
        return null;
    }

    /**
     * Builds a new list without every user whose uid matches, leaving the old list untouched, so
     * views already returned by getTopUsers keep the old contents.
     */
    public void removeUser(long uid){
        if(users != null){
            List<RecomUserData> tempUsers = new ArrayList<>();
            for(RecomUserData u : users){
                if(uid != u.getUid()){
                    tempUsers.add(u);
                }
            }
            users = tempUsers;
        }
    }

    public List<RecomUserData> getTopUsers(){
        if(users != null) {
            if (users.size() > 8) {
                // Returns a view backed by the list, not a copy; with ten users it holds indexes 0
                // to 7.
                return users.subList(0, 8);
            }
            return users;
        }
        return new ArrayList<>();
    }

    @Override
    public int getItemType() {
        return 31;
    }
}
