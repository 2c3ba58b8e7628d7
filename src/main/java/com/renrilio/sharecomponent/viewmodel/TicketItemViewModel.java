/*
 * Turns a ticket group into a bindable ski resort card with image, tag, weather, address,
 * distance, lowest price and rating. The constructor fills every field once from the bean.
 * onTagClick opens the circle home route for the resort's tag with tickets shown.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.ticket.TicketGroupBean;
import com.renrilio.goskibase.basebean.weather.WeatherDataSet;

public class TicketItemViewModel extends BaseObservable {
    //数据
    private TicketGroupBean ticket;

    //UI
    public ObservableField<String> imageUrl = new ObservableField<>("");
    public ObservableField<String> tagText = new ObservableField<>("");
    public ObservableField<String> weatherText = new ObservableField<>("");
    public ObservableField<String> address = new ObservableField<>("");
    public ObservableField<String> distanceText = new ObservableField<>("");
    public ObservableField<Double> minPrice = new ObservableField<>(0.0);
    public double minPriceValue;

    public ObservableField<Float> rating = new ObservableField<>(0f);
    public ObservableField<String> ratingText = new ObservableField<>("");

    public TicketItemViewModel(TicketGroupBean bean) {
        new ObservableField<>("");
        this.ticket = bean;

        // A null bean leaves every field at its default.
        if (ticket != null) {
            imageUrl.set(ticket.getImg());
            tagText.set(CommonUtils.removePrefixSymbol(ticket.getTag()));
            weatherText.set(formatWeather(ticket.getWeather()));
            address.set(ticket.getAddress());
            // The distance gets km appended as is, so 3.5 gives "3.5km".
            distanceText.set(ticket.getDistance() + "km");
            // The price is kept both as a plain double for direct reads and in the observable for
            // binding.
            minPriceValue=ticket.getMinPrice();
            minPrice.set(minPriceValue);
            // Without review data, rating stays 0 and ratingText stays empty. Otherwise the score
            // is cast to float and shown with one decimal followed by 分.
            if (ticket.getDianping() != null) {
                float val = (float) ticket.getDianping().getScore();
                rating.set(val);
                ratingText.set(CommonUtils.formatFloatOneDecimal(val) + "分");
            }
        }
    }

    /**
     * The temperature comes first with ℃, followed by the current weather phenomenon when it is
     * not empty. 5 and "晴" give "5℃晴", and null weather gives "".
     */
    private String formatWeather(WeatherDataSet weather) {
        if (weather != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(weather.getCurTemture() + "℃");
            String curP = weather.getCurPhenomenon();
            if (!TextUtils.isEmpty(curP)) {
                sb.append(curP);
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    public void onTagClick(View view) {
        // The display name drops the prefix symbol, while the stored tag is the raw tag with "!"
        // in front.
        CircleTagDat dat = new CircleTagDat(ticket.getImg(), CommonUtils.removePrefixSymbol(ticket.getTag()), "");
        dat.setTag("!" + ticket.getTag());
        ARouter.getInstance().build("/share/circlehome")
                .withBoolean("showTickets", true)
                .withParcelable("tagDat", dat)
                .navigation();
    }

    public String getImageUrl() {
        return imageUrl.get();
    }

    public String getTag() {
        return ticket.getTag();
    }

    public String getTagText() {
        return tagText.get();
    }

    public double getMinPriceValue() {
        return minPriceValue;
    }

    public float getRating() {
        return rating.get();
    }
}
