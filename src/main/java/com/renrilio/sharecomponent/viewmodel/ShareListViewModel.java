/*
 * Holds a list of share posts as one row of type 40, together with a selected index. The index
 * starts at 0 and is a plain field, so setting it raises no data-binding notification.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;

import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.share.ShareDat;

import java.util.List;

public class ShareListViewModel extends BaseObservable implements ItemTyped {
    //数据
    List<ShareDat> shareDats;

    //UI
    private int selectedIndex;

    public ShareListViewModel(List<ShareDat> dats) {
        shareDats = dats;
    }

    public List<ShareDat> getShareDats() {
        return shareDats;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemType() {
        return 40;
    }
}
