/*
 * Plain data bean that groups photo filter choices: color descriptions, two lists of users and a
 * board list. It has getters and setters and no other logic.
 */
package com.renrilio.goskibase.basebean.share;

import com.renrilio.goskibase.basebean.user.UserDat;

import java.util.List;

public class PhotoFilterCondition {
    private List<ColorDesc> color;
    private List<UserDat> photoUserList;
    private List<UserDat> photoUserListHot;
    private List<Board> board;

    public List<Board> getBoard() {
        return board;
    }

    public List<ColorDesc> getColor() {
        return color;
    }

    /**
     * getCondition and setCondition read and write photoUserList; there is no field named
     * condition.
     */
    public List<UserDat> getCondition() {
        return photoUserList;
    }

    public List<UserDat> getPhotoUserListHot() {
        return photoUserListHot;
    }

    public void setColor(List<ColorDesc> color) {
        this.color = color;
    }

    public void setCondition(List<UserDat> condition) {
        this.photoUserList = condition;
    }

    public void setPhotoUserListHot(List<UserDat> photoUserListHot) {
        this.photoUserListHot = photoUserListHot;
    }
}
