/*
 * Builds the country-code picker from the login_countries string array. Each entry is split into a
 * name and a dialing code and given pinyin sort letters. The entries are sorted by
 * SortModelComparator, a row is marked checked when its code equals selectedCode, and the rows are
 * posted to countryItems as CountryItemViewModel objects. setSelectedCode must run before
 * loadCountries for the mark to apply.
 */
package com.renrilio.logincomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.widget.sortlistview.PinyinHelper;
import com.renrilio.goskibase.widget.sortlistview.SortModelComparator;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.model.CoutryCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCountryViewModel extends BaseViewModel {

    private MutableLiveData<List<CountryItemViewModel>> countryItems = new MutableLiveData<>();
    private String selectedCode = "";
    private PinyinHelper pinyinFormatter = PinyinHelper.getInstance();
    private SortModelComparator countryComparator = new SortModelComparator();

    public SelectCountryViewModel(Application app) {
        super(app, new DisposableHolder());
    }

    public void loadCountries() {
        String[] countries = getContext().getResources()
                .getStringArray(R.array.login_countries);
        List<CountryItemViewModel> itemList = new ArrayList<>();
        List<CoutryCode> coutryCodeList = new ArrayList<>();
        if (countries != null && countries.length > 0) {
            for (String countryInfo : countries) {
                // An entry like "Name+86" splits on the literal plus into "Name" and "86", giving
                // the code "+86". Entries without a plus are skipped, and text after a second plus
                // is dropped.
                String[] infoArr = countryInfo.split("\\+");
                if (infoArr != null && infoArr.length >= 2) {
                    String countryCode = "+" + infoArr[1];
                    CoutryCode coutryCode = new CoutryCode(
                            infoArr[0],
                            countryCode,
                            countryCode.equals(selectedCode));
                    fillSortLetters(coutryCode);
                    coutryCodeList.add(coutryCode);
                }
            }
        }
        Collections.sort(coutryCodeList, countryComparator);
        for (CoutryCode coutryCode : coutryCodeList) {
            // The checked flag is set again after sorting; an empty selectedCode leaves every row
            // unchecked.
            coutryCode.setChecked((!TextUtils.isEmpty(selectedCode) && selectedCode.equals(coutryCode.getCountryCode())));
            itemList.add(new CountryItemViewModel(coutryCode));
        }
        // postValue lets this run off the main thread.
        countryItems.postValue(itemList);
    }

    private CoutryCode fillSortLetters(CoutryCode coutryCode) {
        // The full pinyin goes into letters. Its first character, uppercased, becomes the section
        // key, and anything outside A–Z, such as a digit, is filed under "#".
        String pinyin = pinyinFormatter.getPinyin(coutryCode.getCountryName());
        String firstLetter = pinyin.substring(0, 1)
                .toUpperCase();
        coutryCode.setLetters(pinyin);
        if (firstLetter.matches("[A-Z]")) {
            coutryCode.setSortLetters(firstLetter.toUpperCase());
        } else {
            coutryCode.setSortLetters("#");
        }
        return coutryCode;
    }

    public void setSelectedCode(String code) {
        this.selectedCode = code;
    }

    public MutableLiveData<List<CountryItemViewModel>> getCountryItems() {
        return countryItems;
    }
}
