/*
 * Builds the alphabetised province list for the picker from the bundled "province.json" asset.
 * loadProvinces parses the asset into ProvinceBean records and wraps each one in a sort model with
 * its pinyin and sort letter. It sorts the models with the shared comparator, then gives the first
 * item of each letter a header text and records that item's index. The index map is posted before
 * the province list.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.basebean.user.ProvinceBean;
import com.renrilio.goskibase.basebean.user.ProvinceCitySortModel;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.widget.sortlistview.PinyinHelper;
import com.renrilio.goskibase.widget.sortlistview.SortModelComparator;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 选择省级地区
 */

public class SelectProvinceViewModel extends BaseViewModel {

    private MutableLiveData<List<ProvinceItemViewModel>> provinceList;
    /**
     * Maps each sort letter to the position of its first province in the posted list, in sorted
     * order.
     */
    private MutableLiveData<LinkedHashMap<Character,Integer>> indexMap;
    private PinyinHelper pinyinHelper;
    private SortModelComparator letterComparator;

    public SelectProvinceViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
        new ObservableField<String>("");
        provinceList = new MutableLiveData<>();
        indexMap = new MutableLiveData<>();
        pinyinHelper = PinyinHelper.getInstance();
        letterComparator = new SortModelComparator<>();
    }

    /**
     * Uses the province name. The sort letter is the uppercase first pinyin character when it is A
     * to Z and "#" otherwise, so pinyin "hebei" gives "H". The full pinyin is kept as letters.
     */
    private ProvinceCitySortModel fillSortLetters(ProvinceCitySortModel model) {
        String pinYin = pinyinHelper.getPinyin(model.getProvinceName());
        String firstLetter = pinYin.substring(0, 1).toUpperCase();//获取首字母
        model.setLetters(pinYin);

        if (firstLetter.matches("[A-Z]")) {
            model.setSortLetters(firstLetter.toUpperCase());
        } else {
            model.setSortLetters("#");
        }
        return model;
    }

    public void loadProvinces(){
        LinkedHashMap<Character, Integer> indexMap = new LinkedHashMap<Character, Integer>();


        // Gson needs this array type to deserialize the JSON array into ProvinceBean[].
        Type type = new TypeToken<ProvinceBean[]>(){}.getType();

        ProvinceBean[] provinceFromAssets = (ProvinceBean[])JsonUtils.fromJson(
                CommonUtils.readAssetAsString(getApplication(), "province.json"), type);

        Log.d(SelectProvinceViewModel.class.getSimpleName(), "formatSortModel: " + provinceFromAssets.length);

        List<ProvinceItemViewModel> listVm = new ArrayList<>();


        List<ProvinceCitySortModel> list = new ArrayList<>();
        // An empty array produces an empty list, so an empty map and an empty list are posted.
        if(provinceFromAssets != null&& provinceFromAssets.length>0){
            for (ProvinceBean bean: provinceFromAssets){
                ProvinceCitySortModel model = new ProvinceCitySortModel(bean, false);
                fillSortLetters(model);
                list.add(model);
            }
        }


        Collections.sort(list, letterComparator);

        for (int i = 0; i < list.size(); i++) {
            ProvinceItemViewModel vm = new ProvinceItemViewModel(list.get(i));
            char firstLetter = getFirstLetter(list.get(i));
            // Only the first province of each letter is marked: sorted sort letters A, B, B, C
            // give {A=0, B=1, C=3}.
            if(!indexMap.containsKey(firstLetter)){

                vm.setText(String.valueOf(firstLetter));
                indexMap.put(firstLetter, i);

            }
            listVm.add(vm);
        }
        this.indexMap.postValue(indexMap);
        provinceList.postValue(listVm);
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

    public MutableLiveData<List<ProvinceItemViewModel>> getProvinceList() {
        return provinceList;
    }

    public void onLocation(Location location){

    }
}
