/*
 * Presents a list of camp entries as one typed row and forwards the row's show-all tap to a
 * listener given at construction.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.share.CampDat;
import com.renrilio.sharecomponent.listener.ShowAllActivityListener;

import java.util.List;

public class CampListViewModel extends BaseObservable implements ItemTyped {
    List<CampDat> camps;

    ShowAllActivityListener listener;

    public ObservableField<Boolean> hasMore = new ObservableField<>(false);

    public CampListViewModel(List<CampDat> camps, ShowAllActivityListener listener){
        this.camps = camps;
        this.listener = listener;
        // The show-all control is flagged only when at least four camps are present; a null list
        // or three camps leave hasMore false.
        hasMore.set(camps != null && camps.size() >= 4);
    }

    public List<CampDat> getCamps() {
        return camps;
    }

    public void onShowAllClick(View v){
        // With no listener the tap does nothing.
        if(listener != null){
            listener.showAllActivity();
        }
    }

    @Override
    public int getItemType() {
        return 33;
    }
}
