/*
 * Turns the cities of one province into an alphabetised list with a letter index for a side bar.
 * buildCityList wraps each city in a sort model and fills its pinyin and sort letter. It then
 * sorts the models with the shared comparator and walks the sorted list, giving the first item of
 * each letter a header text and recording that item's position. The index map is posted before the
 * item list.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.basebean.user.CityBean;
import com.renrilio.goskibase.basebean.user.ProvinceBean;
import com.renrilio.goskibase.basebean.user.ProvinceCitySortModel;
import com.renrilio.goskibase.widget.sortlistview.PinyinHelper;
import com.renrilio.goskibase.widget.sortlistview.SortModelComparator;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 选择城市页面
 */

public class SelectCityViewModel extends BaseViewModel {

    private MutableLiveData<List<CityItemViewModel>> cityList;
    /**
     * Maps each sort letter to the position of its first item in the posted list, in the order the
     * letters appear after sorting.
     */
    private MutableLiveData<LinkedHashMap<Character,Integer>> indexMap;
    private PinyinHelper pinyinHelper;
    private SortModelComparator letterComparator;

    public SelectCityViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
        new ObservableField<String>("");
        cityList = new MutableLiveData<>();
        indexMap = new MutableLiveData<>();
        pinyinHelper = PinyinHelper.getInstance();
        letterComparator = new SortModelComparator<>();
    }

    /**
     * Stores the full pinyin of the city name as letters. The sort letter is the uppercase first
     * pinyin character when it is A to Z and "#" otherwise, so a pinyin starting "b" gives "B" and
     * one starting with a digit gives "#". An empty pinyin makes substring(0, 1) throw.
     */
    private ProvinceCitySortModel fillSortLetters(ProvinceCitySortModel model) {
        String pinYin = pinyinHelper.getPinyin(model.getCityBean().getName());
        String firstLetter = pinYin.substring(0, 1).toUpperCase();//获取首字母
        model.setLetters(pinYin);

        if (firstLetter.matches("[A-Z]")) {
            model.setSortLetters(firstLetter.toUpperCase());
        } else {
            model.setSortLetters("#");
        }
        return model;
    }

    public void buildCityList(ProvinceBean provinceBean){
        LinkedHashMap<Character, Integer> indexMap = new LinkedHashMap<Character, Integer>();


        new TypeToken<ProvinceBean[]>(){}.getType();

        CityBean[] cityFromAssets = provinceBean.getCity();

        List<CityItemViewModel> listVm = new ArrayList<>();


        List<ProvinceCitySortModel> list = new ArrayList<>();
        // A null or empty city array leaves the list empty, so an empty map and an empty list are
        // posted.
        if(cityFromAssets != null&& cityFromAssets.length>0){
            for (CityBean bean: cityFromAssets){
                ProvinceCitySortModel model = new ProvinceCitySortModel(bean, false);
                fillSortLetters(model);
                list.add(model);
            }
        }


        Collections.sort(list, letterComparator);

        for (int i = 0; i < list.size(); i++) {
            CityItemViewModel vm = new CityItemViewModel(list.get(i));
            char firstLetter = getFirstLetter(list.get(i));
            // Only the first item of each letter gets header text and an index entry. If the sort
            // letters come out A, A, B, the map is {A=0, B=2}, and items 0 and 2 carry headers.
            if(!indexMap.containsKey(firstLetter)){

                vm.setText(String.valueOf(firstLetter));
                indexMap.put(firstLetter, i);

            }
            listVm.add(vm);
        }
        this.indexMap.postValue(indexMap);
        cityList.postValue(listVm);
    }

    /**
     * Reads the single character that fillSortLetters stored as the sort letter.
     */
    public char getFirstLetter(SortModel model) {
        return model.getSortLetters().charAt(0);
    }

    public MutableLiveData<LinkedHashMap<Character, Integer>> getIndexMap() {
        return indexMap;
    }

    public MutableLiveData<List<CityItemViewModel>> getCityList() {
        return cityList;
    }
}
