/*
 * Two-column picker for country and region shown as an XPopup partial-shadow popup.
 * setCountryCityList prepends an "all" entry to the caller's list. onCreate builds a country
 * column and a province column over it, and populateLists preselects the first real country.
 * Tapping "all" reports an empty key with the all label, tapping a country refills the province
 * column, and tapping a province reports the current country and that province. Both reporting
 * taps close the popup.
 */
package com.renrilio.sharecomponent.widget.popview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.goskibase.basebean.share.CountryCity;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.adapter.SingleWordAdapter;
import com.renrilio.sharecomponent.listener.KeyValueListener;
import com.renrilio.sharecomponent.viewmodel.CheckableTextViewModel;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class CityPartShadowPopupView extends PartShadowPopupView {
    RecyclerView countryRecyclerView;
    RecyclerView cityRecyclerView;
    private SingleWordAdapter countryAdapter;
    private SingleWordAdapter cityAdapter;
    KeyValueListener listener;
    private List<CountryCity> countryCities;
    /**
     * Country name sent with a province choice. It is set by the preselection and by each country
     * tap.
     */
    private String selectedCountry;

    private static String ALL_LABEL = "全部";

    /**
     * setCountryCityList has to be called before the popup is created, because onCreate populates
     * from countryCities. If it is not, both columns stay empty.
     */
    public CityPartShadowPopupView(Context context, KeyValueListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_layout_city_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        countryRecyclerView = (RecyclerView) findViewById(R.id.country_list);
        countryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        countryAdapter = new SingleWordAdapter(new ArrayList<>());
        countryRecyclerView.setAdapter(countryAdapter);
        countryAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Row 0 is the prepended "all" entry. It reports an empty key with the label and
            // closes without touching the province column.
            if (i == 0) {
                if (listener != null)
                    listener.onKeyValueSet("", ALL_LABEL);
                dismiss();
                return;
            }

            // Adapter rows match countryCities indices one to one, because populateLists builds
            // them in list order.
            CountryCity selectedCountryCity = countryCities.get(i);
            CheckableTextViewModel selectedCountryVM = (CheckableTextViewModel) adapter.getItem(i);
            updateSelection(countryAdapter, selectedCountryVM);
            selectedCountry = i == 0 ? "" : selectedCountryCity.getCountry();
            ArrayList<String> provinces = selectedCountryCity.getProvince();
            List<CheckableTextViewModel> cityVMs = new ArrayList<>();
            for (String province : provinces) {
                cityVMs.add(new CheckableTextViewModel(province));
            }
            // setNewData replaces the province rows, so no province is checked after switching
            // country.
            cityAdapter.setNewData(cityVMs);
        });

        cityRecyclerView = (RecyclerView) findViewById(R.id.city_list);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cityAdapter = new SingleWordAdapter(new ArrayList<>());
        cityRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener((adapter, view, i) -> {
            CheckableTextViewModel checkableTextViewModel = cityAdapter.getItem(i);
            CheckableTextViewModel selectedCity = (CheckableTextViewModel) adapter.getItem(i);
            updateSelection(cityAdapter, selectedCity);
            // Reports the country in selectedCountry, which is the preselected one unless another
            // country was tapped.
            if (listener != null)
                listener.onKeyValueSet(selectedCountry, checkableTextViewModel.getValue());
            dismiss();
        });

        // Runs after both adapters exist, because populateLists fills cityAdapter too.
        populateLists();
    }

    /**
     * Builds one row per country. Index 1, the first real country, starts checked and its
     * provinces fill the second column. If the list holds only the "all" entry, nothing is checked
     * and the province column stays empty.
     */
    private void populateLists() {
        List<CheckableTextViewModel> countryVMs = new ArrayList<>();
        if (countryCities != null) {
            for (int i = 0; i < countryCities.size(); i++) {
                CountryCity country = countryCities.get(i);
                CheckableTextViewModel countryVM = new CheckableTextViewModel(country.getCountry());
                // index 0 is the "all" entry, the first real country is preselected
                if (i == 1) {
                    countryVM.setChecked(true);
                    ArrayList<String> provinces = country.getProvince();
                    List<CheckableTextViewModel> cityVMs = new ArrayList<>();
                    for (String province : provinces) {
                        cityVMs.add(new CheckableTextViewModel(province));
                    }
                    selectedCountry = country.getCountry();
                    cityAdapter.setNewData(cityVMs);
                }
                countryVMs.add(countryVM);
            }
            countryAdapter.setNewData(countryVMs);
        }
    }

    /**
     * Checks each row the view model's equals matches with the chosen one and unchecks the rest.
     */
    private void updateSelection(SingleWordAdapter adapter, CheckableTextViewModel selectedCityVM) {
        List<CheckableTextViewModel> cityVMs = adapter.getData();
        for (CheckableTextViewModel vm : cityVMs) {
            vm.setChecked(vm.equals(selectedCityVM));
        }
    }

    public List<CountryCity> getCountryCityList() {
        return countryCities;
    }

    /**
     * Null is ignored. Otherwise the caller's list object itself is stored and the "all" entry is
     * inserted at its index 0, so the caller's list grows by one, and each further call inserts
     * another entry.
     */
    public void setCountryCityList(List<CountryCity> countryCityList) {
        if (countryCityList == null) return;
        this.countryCities = countryCityList;
        if (countryCityList != null) {
            CountryCity first = new CountryCity();
            first.setCountry(ALL_LABEL);
            ArrayList<String> provinces = new ArrayList<>();
            provinces.add(ALL_LABEL);
            first.setProvince(provinces);
            countryCities.add(0, first);
        }
    }
}
