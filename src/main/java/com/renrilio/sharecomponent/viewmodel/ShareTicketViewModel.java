/*
 * Loads ticket groups filtered by country, province and sort order, optionally with a converted
 * location, and loads the full country/city list used by the pickers. The setters only store
 * filters; loadTickets reads them when building the request and advances the page counter. Filters
 * should therefore be set, and setPage(0) called, before the first page of a new query. Picker
 * clicks become true values on LiveData flags for the screen to act on. Ticket and country/city
 * results are posted on success, and null on failure or from the error consumer.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.location.Location;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.share.CountryCity;
import com.renrilio.goskibase.basebean.ticket.TicketGroupBean;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ResponseConsumer;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShareTicketViewModel extends BaseViewModel {
    /**
     * Bound display labels only. setCountryName and setCityName change these, not the country and
     * province values sent by loadTickets.
     */
    public ObservableField<String> countryName=new ObservableField<>("");
    public ObservableField<String> cityName=new ObservableField<>("");
    /**
     * Empty by default. Both the empty value and "lately" make loadTickets also send the current
     * user id.
     */
    private String orderBy="";
    private String country="";
    private String province="";
    private Location location=null;
    /**
     * Index sent with the next ticket request; it is post-incremented on every loadTickets call.
     */
    private int page=0;

    private MutableLiveData<List<TicketGroupBean>> ticketGroups = new MutableLiveData<>();


    private MutableLiveData<List<CountryCity>> countryCities=new MutableLiveData<>();

    /**
     * This class only ever posts true to these flags and never sets them back to false.
     */
    private MutableLiveData<Boolean> cityPickerShown=new MutableLiveData<>();
    private MutableLiveData<Boolean> countryPickerShown=new MutableLiveData<>();

    public ShareTicketViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());

    }

    public void setCountry(String country){
        this.country=country;
    }

    public void setCityName(String s) {
        this.cityName.set(s);
    }

    public void setCountryName(String s){
        this.countryName.set(s);
    }

    public void setLocation(Location location){
        this.location=location;
    }
    public void setOrderBy(String s){
        this.orderBy = s;
    }
    public void setPage(int page){
        this.page=page;
    }

    //点击国家
    public void showCountryPicker(View view){
        // postValue may be called from any thread; the clicked view is not used.
        this.countryPickerShown.postValue(true);
    }

    //点击城市
    public void showCityPicker(View view){
        this.cityPickerShown.postValue(true);
    }

    public void loadTickets(){
        RequestParams params=new RequestParams(getContext());
        params.setHref("1116");
        params.addString("country",country);
        params.addString("province",province);
        params.addString("orderby",orderBy);
        // With the default empty orderBy the uid is sent as well, so both "lately" and unsorted
        // requests carry the user id.
        if ("lately".equals(orderBy) || "".equals(orderBy))
            params.addString("uid",Account.getCurrentAccount().getUserIdStr());
        //如果已经获取定位信息 传递
        if (location!=null){
            // The coordinates go through CommonUtils.gcj02ToBd09 before sending; the result is
            // read with index 1 as latitude and index 0 as longitude.
            final double[] bd09Location = CommonUtils.gcj02ToBd09(location.getLatitude(),location.getLongitude());
            params.addString("lat",String.valueOf(bd09Location[1]));
            params.addString("lng",String.valueOf(bd09Location[0]));

        }
        // Same post-increment as the search model: 0 is sent and page becomes 1, whatever the
        // outcome.
        params.addInt("page",this.page++);
        params.addString("ver","1.2");
        addDisposable(ApiClient.getApiService().fetchTicketGroups(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<TicketGroupBean>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<TicketGroupBean>> data) {
                        ticketGroups.postValue(data.getDat());
                    }
                    @Override
                    public void handleFailure(BaseResp<List<TicketGroupBean>> data) {
                        super.handleFailure(data);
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

    /**
     * 加载全部省份和城市
     */
    public void loadCountryCities(){
        RequestParams params=new RequestParams(getContext());
        // A single unpaged request; the whole country/city list comes back in one response.
        params.setHref("1143");
        addDisposable(ApiClient.getCommonApi().fetchCountryCities(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<CountryCity>>>() {

                    @Override
                    public void onSuccess(BaseResp<List<CountryCity>> data) {
                        countryCities.postValue(data.getDat());
                    }

                    @Override
                    public void handleFailure(BaseResp<List<CountryCity>> data) {
                        super.handleFailure(data);
                        countryCities.postValue(null);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // Null here, as in handleFailure, means no country/city list is available.
                        countryCities.postValue(null);
                    }
                })
        );
    }


    public MutableLiveData<List<CountryCity>> getCountryCities(){
        return countryCities;
    }
    public MutableLiveData<Boolean> getCountryPickerShown() {
        return countryPickerShown;
    }

    public MutableLiveData<Boolean> getCityPickerShown() {
        return cityPickerShown;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public MutableLiveData<List<TicketGroupBean>> getTicketGroups() {
        return ticketGroups;
    }
}
