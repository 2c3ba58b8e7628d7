/*
 * Loads the users the current user follows and shows them as an alphabetically indexed list.
 * loadFriends fetches the users, toSortModels gives each one a pinyin spelling and a section
 * letter, and setSortedPersons sorts them, marks the first person of each letter and builds a
 * letter-to-position map for a side index bar. filterPersons then narrows the cached list by
 * keyword without another request.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.widget.sortlistview.PinyinHelper;
import com.renrilio.goskibase.widget.sortlistview.SortModelComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectPersonViewModel extends BaseViewModel {
    private MutableLiveData<List<UserSortViewModel>> persons = new MutableLiveData<>();
    /**
     * The full sorted list from the last load, reused by filterPersons; it starts empty.
     */
    private List<UserSortViewModel> allPersons = new ArrayList<>();
    /**
     * Maps each section letter to the position of its first person in the full sorted list.
     */
    private MutableLiveData<LinkedHashMap<Character, Integer>> indexMap = new MutableLiveData<>();

    public SelectPersonViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * The section letter is the upper-cased first pinyin character when it lies in A to Z, and "#"
     * otherwise. For example, pinyin "zhang" gives "Z", while pinyin that starts with "7" gives
     * "#".
     */
    private List<SortModel> toSortModels(List<UserDat> persons) {
        List<SortModel> sorts  = new ArrayList<>();
        PinyinHelper helper = PinyinHelper.getInstance();
        for (int i = 0; i < persons.size(); i++) {
            UserDat person = persons.get(i);
            String pinyin = helper.getPinyin(person.getUsername());
            String firstName = pinyin.substring(0, 1).toUpperCase();

            SortModel sort = new SortModel();
            sort.setLetters(pinyin);
            sort.setData(person);

            if (firstName.matches("[A-Z]")) {
                sort.setSortLetters(firstName.toUpperCase());
            } else {
                sort.setSortLetters("#");
            }

            sorts.add(sort);
        }

        return  sorts;
    }

    /**
     * An empty keyword restores the full list. Otherwise the persons whose matchesKeyword accepts
     * the keyword are posted in sorted order. The index map is left as it was built for the full
     * list.
     */
    public void filterPersons(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            persons.postValue(allPersons);
        } else {
            List<UserSortViewModel> filterPersons = new ArrayList<>();
            for (UserSortViewModel person: allPersons) {
                if (person.matchesKeyword(keyword)) {
                    filterPersons.add(person);
                }
            }

            persons.postValue(filterPersons);
        }
    }

    /**
     * Sorts the given list in place with SortModelComparator and then walks it once. The first
     * person of each letter gets that letter as a header, and the letter maps to that person's
     * position. For example, sort letters A, A, B, # give the map {A:0, B:2, #:3}, and headers on
     * items 0, 2 and 3.
     */
    public void setSortedPersons(List<SortModel> persons) {
        //调用排序
        Collections.sort(persons, new SortModelComparator());
        List<UserSortViewModel> temp = new ArrayList<>();
        LinkedHashMap<Character,Integer> indexes = new LinkedHashMap<>();
        for (int i = 0; i < persons.size(); i++) {
            SortModel model = persons.get(i);

            UserSortViewModel vm = new UserSortViewModel(model);
            char firstChar = getSortLetter(model);

            if (!indexes.containsKey(firstChar)) {
                vm.setSortLetter(String.valueOf(firstChar));
                indexes.put(firstChar, i);
            }

            temp.add(vm);
        }

        // The cache is replaced before posting, so later filterPersons calls search the new list.
        this.allPersons = temp;
        indexMap.postValue(indexes);
        this.persons.postValue(temp);
    }

    /**
     * Requests followed users with href "1042" and add_me set to "1". A successful response with
     * data builds the sorted list. A failed response or an error posts null persons, and a
     * successful response without data posts nothing.
     */
    public void loadFriends() {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1042");
        params.addString("add_me", "1");

        addDisposable(
                ApiClient.getCommonApi().fetchFollowUsers(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<UserDat>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<UserDat>> baseResp) {
                        super.handleFailure(baseResp);
                        persons.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<UserDat>> listBaseResp) {
                        if (listBaseResp.getDat() != null) {
                            List<SortModel> sorts =  toSortModels(listBaseResp.getDat());
                            setSortedPersons(sorts);
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        persons.postValue(null);
                    }
                })
        );
    }

    /**
     * Returns the first character of the section letter string, for example 'Z' for "Z".
     */
    public char getSortLetter(SortModel model) {
        String sortLetters = model.getSortLetters();
        return sortLetters.charAt(0);
    }

    public MutableLiveData<LinkedHashMap<Character, Integer>> getIndexMap() {
        return indexMap;
    }

    public MutableLiveData<List<UserSortViewModel>> getPersons() {
        return persons;
    }
}
