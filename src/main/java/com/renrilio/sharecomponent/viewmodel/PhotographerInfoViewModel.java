/*
 * Formats a photographer's info for list row type 42. Snowfield, price, photo count and popularity
 * text are all built once at construction.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.share.PhotographInfo;

public class PhotographerInfoViewModel extends BaseObservable implements ItemTyped {
    //数据
    private PhotographInfo info;

    //UI
    public ObservableField<String> snowfield=new ObservableField<>("");
    public ObservableField<String> priceText=new ObservableField<>("");
    public ObservableField<String> numText=new ObservableField<>("");
    public ObservableField<String> hotText=new ObservableField<>("");

    public PhotographerInfoViewModel(PhotographInfo info) {
        this.info = info;

        snowfield.set(this.info.getSnowfield());

        // Joins the daily and hourly prices with "、" and skips empty ones. "300" and "50" give
        // "￥300/天、￥50/小时", an hourly "50" alone gives "￥50/小时", and neither gives "".
        StringBuffer buffer=new StringBuffer();
        if(!TextUtils.isEmpty(info.getPriced())){
            buffer.append("￥"+info.getPriced()+"/天");
        }

        if(!TextUtils.isEmpty(info.getPriceh())){
            if(buffer.length()>0){
                buffer.append("、");
            }
            buffer.append("￥"+info.getPriceh()+"/小时");
        }

        priceText.set(buffer.toString());
        // The count gets 张 appended, so 20 gives "20张".
        numText.set(info.getNum()+"张");
        hotText.set(String.valueOf(info.getHot()));
    }


    public String getPriceText() {
        return priceText.get();
    }

    public PhotographInfo getInfo() {
        return info;
    }

    @Override
    public int getItemType() {
        return 42;
    }
}
