/*
 * Wraps a CampDat as list row type 2, passing its fields straight through and building tag and
 * price text for display.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import androidx.databinding.BaseObservable;

import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.share.CampDat;

import java.text.DecimalFormat;

public class CampItemViewModel extends BaseObservable implements ItemTyped {
    //数据
    CampDat campDat;

    public CampItemViewModel(CampDat dat) {
        campDat = dat;
    }

    public String getUrl() {
        return campDat.getUrl();
    }

    public String getCity() {
        return campDat.getCity();
    }

    public String getCover() {
        return campDat.getCover();
    }

    public String getName() {
        return campDat.getName();
    }

    /**
     * Tags arrive as one space-separated string, so "a b" gives ["a","b"]. Null tags give null
     * rather than an empty array.
     */
    public String[] getTagsArray() {
        return campDat.getTags() != null ? campDat.getTags().split(" ") : null;
    }

    public boolean isOutdated() {
        return campDat.isOutdated();
    }

    public boolean isRecommended() {
        return campDat.getIsRecommend();
    }

    /**
     * Builds "￥<price>起" with the price passed through "#.#", so 128.0 gives "￥128起" and 99.5
     * gives "￥99.5起". The span runs from index 1 to length minus 1, which enlarges only the digits
     * 1.5 times and leaves the currency sign and 起 at normal size.
     */
    public SpannableString getPriceText() {
        DecimalFormat df = new DecimalFormat("#.#");
        String internalPrice = df.format(campDat.getPrice());
        SpannableString msp = new SpannableString("￥" + internalPrice + "起");
        msp.setSpan(new RelativeSizeSpan(1.5f), 1, (msp.length() - 1), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return msp;
    }

    @Override
    public int getItemType() {
        return 2;
    }


}
