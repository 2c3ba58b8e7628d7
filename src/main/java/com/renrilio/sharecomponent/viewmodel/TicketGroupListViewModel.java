/*
 * Carries a list of ticket groups as one typed row and forwards the row's show-all tap to a
 * listener.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.ticket.TicketGroupBean;
import com.renrilio.sharecomponent.listener.ShowAllTicketListener;

import java.util.List;

public class TicketGroupListViewModel extends BaseObservable implements ItemTyped {

    List<TicketGroupBean>  groups;

    /**
     * Unlike the camp row, hasMore starts true and nothing here changes it, so the show-all
     * control is flagged for any list size, empty or null included.
     */
    public ObservableField<Boolean> hasMore = new ObservableField<>(true);

    public ShowAllTicketListener listener;


    public TicketGroupListViewModel(List<TicketGroupBean> lit, ShowAllTicketListener listener){
        groups = lit;
        this.listener = listener;
    }

    public List<TicketGroupBean> getGroups() {
        return groups;
    }

    public void onShowAllClick(View v){
        // A null listener turns the tap into a no-op.
        if(listener != null){
            listener.showAllTicket();
        }
    }

    @Override
    public int getItemType() {
        return 32;
    }
}
