/*
 * Binds one ticket's name and original-price text, and keeps its price, URL and space-separated
 * tags for callers.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.BaseApplication;
import com.renrilio.goskibase.basebean.ticket.TicketBean;
import com.renrilio.sharecomponent.R;

public class TicketViewModel extends BaseObservable {

    public ObservableField<String> name = new ObservableField<>("");

    public ObservableField<String> priceText = new ObservableField<>("");

    private String price;

    private String url;

    private String[] tags;

    public TicketViewModel(TicketBean ticket) {
        name.set(ticket.getName());
        price = ticket.getPrice();
        // The original price is filled into a string resource through the application context, so
        // BaseApplication must already hold its context.
        priceText.set(BaseApplication.getAppContext().getString(R.string.share_ticket_original_price, ticket.getOriginalPrice()));
        url = ticket.getUrl();
        String tagStr = ticket.getTag();
        // An empty or null tag string leaves tags null rather than an empty array. A string of two
        // words split by one space gives two tags, while a double space adds an empty entry.
        if(!TextUtils.isEmpty(tagStr)) {
            tags = tagStr.split(" ");
        }
    }

    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }

    public String[] getTags() {
        return tags;
    }
}
