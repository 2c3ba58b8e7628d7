/*
 * Binds one user row from a sort list entry, copying avatar, nickname and self description when
 * the entry holds a UserDat. The checked state and section letter live only in this view model.
 * matchesKeyword supports search against the nickname and the entry's sort letters.
 */
package com.renrilio.mediacomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.basebean.user.UserDat;

public class UserSortViewModel extends BaseObservable {
    public ObservableField<String> avatar = new ObservableField<>("");
    public ObservableField<String> nickName = new ObservableField<>("");
    public ObservableField<String> selfDesc = new ObservableField<>("");
    public ObservableField<Boolean> checked = new ObservableField<>(false);
    public ObservableField<String> sortLetter = new ObservableField<>("");
    private SortModel sortModel;

    public UserSortViewModel(SortModel sortModel) {
        this.sortModel = sortModel;
        // For any other data type the fields keep their empty defaults, so the nickname is "" and
        // matching falls back to the letters.
        if(sortModel.getData() instanceof UserDat) {
            UserDat userDat = (UserDat) sortModel.getData();
            this.avatar.set(userDat.getAvatar());
            this.nickName.set(userDat.getNickName());
            this.selfDesc.set(userDat.getSelfDesc());
            this.checked.set(false);
        }
    }

    public boolean isChecked() {
        return checked.get();
    }

    public String getNickName() {
        return nickName.get();
    }

    /**
     * Case-sensitive substring match, tried on the nickname first and then on the entry's letters.
     * For example, keyword "an" matches nickname "Dan". An empty keyword matches every row,
     * because indexOf("") returns 0.
     */
    public boolean matchesKeyword(String keyword) {
        if(this.nickName.get().indexOf(keyword) > -1) {
            return true;
        }
        if(this.sortModel.getLetters().indexOf(keyword) > -1) {
            return true;
        }
        return false;
    }

    public void setChecked(boolean checked) {
        this.checked.set(checked);
    }
    public void setSortLetter(String sortLetter) {
        this.sortLetter.set(sortLetter);
    }
}
