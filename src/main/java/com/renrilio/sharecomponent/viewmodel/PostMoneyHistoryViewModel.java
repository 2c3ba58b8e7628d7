/*
 * Binds one withdrawal record's date, price and payment status. A retry tap sends the record's
 * serial number to a listener.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.order.PostMoneyHistory;
import com.renrilio.sharecomponent.listener.PostMoneyRetryListener;

/**
 * 提现记录
 */
public class PostMoneyHistoryViewModel extends BaseObservable {

    public ObservableField<String> date = new ObservableField<>("");

    public ObservableField<String> price = new ObservableField<>("");

    public ObservableField<Boolean> paySuccess = new ObservableField<>(true);

    private PostMoneyRetryListener listener;

    private PostMoneyHistory history;

    public PostMoneyHistoryViewModel(PostMoneyHistory history, PostMoneyRetryListener listener){
        // A null record keeps the defaults: empty date and price, and paySuccess true.
        if(history != null) {
            this.history = history;
            date.set(history.getCreateDate());
            // The price gets a yuan sign in front, so a price of 12.5 shows as ￥12.5.
            price.set("￥" + history.getPrice());
            paySuccess.set(history.paySuccess());
        }
        this.listener = listener;
    }

    public void onRetryClick(View view) {
        // Skipped when no listener was supplied.
        if(listener != null) {
            listener.retryPostMoney(history.getSerialNo());
        }
    }
}
