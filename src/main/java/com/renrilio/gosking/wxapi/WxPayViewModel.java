/*
 * Fetches payment parameters for the pay screen and publishes them as LiveData. loadPayInfo
 * subscribes a one-shot HTTP GET on the IO scheduler and parses the body into
 * BaseResp<PayInfoDat>. Back on the main thread it sets either the parsed data or null, where null
 * covers a failed response flag, a non-2xx status and any exception.
 */
package com.renrilio.gosking.wxapi;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.order.PayInfoDat;
import com.renrilio.goskibase.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WxPayViewModel extends BaseViewModel {
    /**
     * Observers receive null for every failure case, never an error object.
     */
    private MutableLiveData<PayInfoDat> payInfoData = new MutableLiveData<>();

    public WxPayViewModel(Application application) {
        super(application, new DisposableHolder());
    }


    private OkHttpClient httpClient;

    private Request.Builder newRequestBuilder()
    {
        return new Request.Builder();
    }

    private Observable createPayInfoObservable(String url) {

        Log.i("11111", "url-->" + url);

        // A new client is built on each call with a 20 s connect timeout and 10 s read and write
        // timeouts, replacing the field.
        httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        // The request runs only when subscribed, on the subscriber's thread, since execute()
        // blocks.
        return Observable.create((ObservableOnSubscribe<BaseResp<PayInfoDat>>) emitter -> {
            try {
                Request request = newRequestBuilder().url(url).build();
                Response response = httpClient.newCall(request).execute();


                if (response.isSuccessful()) {

                    String text = response.body().string();


                    Log.i("11111", "string-->" + text);


                    // PayInfoTypeToken supplies the full generic type so that the nested data is
                    // parsed as PayInfoDat.
                    BaseResp<PayInfoDat> respData = (BaseResp<PayInfoDat>) JsonUtils.fromJson(text, new PayInfoTypeToken().getType());
                    emitter.onNext(respData);
                } else {
                    emitter.onError(new RuntimeException());
                }
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
            // After onError this onComplete is ignored, since an RxJava emitter drops events after
            // a terminal one.
            emitter.onComplete();
        });
    }

    public MutableLiveData<PayInfoDat> getPayInfoData() {
        return payInfoData;
    }

    public void loadPayInfo(String url) {

        // Subscribing on Schedulers.io keeps the blocking call off the main thread. Observing on
        // the main thread is needed because setValue must be called there.
        createPayInfoObservable(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<PayInfoDat>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResp<PayInfoDat> resp) {
                        if (resp.success()) {
                            payInfoData.setValue(resp.getDat());
                        } else {
                            payInfoData.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        payInfoData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
