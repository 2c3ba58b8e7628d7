/*
 * Fetches the ticket list for a named ski field and publishes it through the tickets LiveData. A
 * successful response with data posts its ticket list. A failed response or a request error posts
 * null, so observers should treat null as no tickets to show.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.ticket.SkiFieldData;
import com.renrilio.goskibase.basebean.ticket.TicketBean;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TagBindTicketViewModel extends BaseViewModel {

    private MutableLiveData<List<TicketBean>> tickets = new MutableLiveData<>();

    public TagBindTicketViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    public MutableLiveData<List<TicketBean>> getTickets() {
        return tickets;
    }

    /**
     * The name is sent as given, with no empty check, under the snowFieldName parameter.
     */
    public void loadTickets(String skiField){

        RequestParams params = new RequestParams(getApplication());
        params.setHref("1120");
        params.addString("snowFieldName", skiField);

        addDisposable(ApiClient.getApiService().fetchSkiField(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<SkiFieldData>>() {
                    @Override
                    public void handleFailure(BaseResp<SkiFieldData> result) {
                        super.handleFailure(result);
                        // Null tells observers that loading failed.
                        tickets.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<SkiFieldData> result) {
                        // A response without data posts nothing, so observers keep whatever value
                        // they had before.
                        if(result != null && result.getDat() != null){

                            // The ticket list may itself be null and is posted as it is.
                            List<TicketBean> data = result.getDat().getTicket();
                            tickets.postValue(data);
                        }

                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // This runs in the error consumer given to subscribe, so an error ends the
                        // same way as a failed response.
                        tickets.postValue(null);
                    }
                }));
    }
}
