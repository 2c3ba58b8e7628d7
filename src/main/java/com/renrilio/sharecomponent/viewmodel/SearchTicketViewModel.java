/*
 * Loads pages of ticket groups for a search tag and publishes each page through a LiveData that
 * the screen observes. loadTickets builds its request from the page counter and then advances it,
 * so repeated calls fetch successive pages until setPage resets the counter. Results are delivered
 * on the main thread. A failed response and the error consumer's onRequestFinished hook both
 * publish null, so observers must treat null as "nothing loaded" rather than as an empty page.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.ticket.TicketGroupBean;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ResponseConsumer;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchTicketViewModel extends BaseViewModel {
    /**
     * Index sent with the next request; loadTickets sends the current value and then increments
     * it.
     */
    private int page=0;
    public ObservableField<Boolean> visible = new ObservableField<>(true);


    private MutableLiveData<List<TicketGroupBean>> ticketGroups = new MutableLiveData<>();

    public SearchTicketViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());

    }

    public MutableLiveData<List<TicketGroupBean>> getTicketGroups() {
        return ticketGroups;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setVisible(boolean visible){
        this.visible.set(visible);
    }

    public void loadTickets( String tag){
        RequestParams params=new RequestParams(getContext());
        params.setHref("1116");
        params.addString("tag",tag);
        // Post-increment: if page is 0, the request sends 0 and the field becomes 1, even if that
        // request later fails.
        params.addInt("page",this.page++);
        params.addString("ver","1.2");
        addDisposable(ApiClient.getApiService().fetchTicketGroups(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<TicketGroupBean>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<TicketGroupBean>> data) {
                        // Replaces the LiveData value with just this page's list; pages are not
                        // accumulated here.
                        ticketGroups.postValue(data.getDat());
                    }
                    @Override
                    public void handleFailure(BaseResp<List<TicketGroupBean>> data) {
                        super.handleFailure(data);
                        // Null tells observers the request failed, as opposed to an empty list
                        // returned by the server.
                        ticketGroups.postValue(null);

                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        ticketGroups.postValue(null);
                    }
                })
        );
    }
}
