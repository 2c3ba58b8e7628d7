/*
 * Builds the list for a photo tag picker from one of three sources: tags of a given type, followed
 * users shown as tags, or a keyword search. Results go to tagItems, and an index map goes to
 * indexMap when the list is alphabetical. Type 1 tags show recently used history followed by
 * server tags, and filtering them goes back to the server. Other types are cached in allModels and
 * filtered locally. sortTags puts popular entries in a labelled block at the top and the rest in
 * lettered sections below it. The skiField and weatherOnly flags, and the selected keys, should be
 * set before loading, because they are read while items are built.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.basebean.share.TagData;
import com.renrilio.goskibase.basebean.share.TagSearch;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.widget.sortlistview.SortModelComparator;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.model.TagHistory;
import com.renrilio.mediacomponent.sort.ModelComparator;
import com.renrilio.mediacomponent.sort.SortModelBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShowPhotoTagViewModel extends BaseViewModel {

    private MutableLiveData<List<TagSortViewModel>> tagItems = new MutableLiveData<>();
    /**
     * The last unfiltered list for tag types other than 1, including friend tags. It is the source
     * for local filtering in filterTags.
     */
    private List<SortModel> allModels = new ArrayList<>();
    private MutableLiveData<LinkedHashMap<Character, Integer>> indexMap = new MutableLiveData<>();
    /**
     * Reset at the start of the second sortTags pass, so the popular-block header goes to only one
     * item per call.
     */
    boolean sectionAssigned = false;

    /**
     * Tag keys passed in by the caller. A key of the form "!" followed by a tag name marks that
     * tag as editing when weatherOnly is set.
     */
    private Set<String> selectedTagKeys = new HashSet<>();

    private boolean skiField;
    private boolean weatherOnly;

    public ShowPhotoTagViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Copies the models into allModels for later filtering and then sorts them for display. The
     * tagType and filter arguments are not read here.
     */
    private void applyTags(List<SortModel> tagModels, int tagType, String filter) {
        if (allModels == null) {
            allModels = new ArrayList<>();
        }

        allModels.clear();
        allModels.addAll(tagModels);

        sortTags(tagModels);
    }

    /**
     * Reads a JSON list of TagHistory entries stored under "history" in the "data_perferences"
     * preferences and wraps each entry in a TagSortViewModel. Only the first entry gets the
     * recently-used header label. When nothing is stored or the list parses empty, no history rows
     * are returned.
     */
    private List<TagSortViewModel> loadHistory() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(getApplication(), "data_perferences");
        String hisData = (String) preferenceHelper.get("history", "");
        Type type = new TypeToken<List<TagHistory>>(){}.getType();
        List<TagHistory> list = (List<TagHistory>) JsonUtils.fromJson(hisData, type);

        List<TagSortViewModel> models = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                SortModel<TagHistory> model = new SortModel<>();
                model.setData(list.get(i));
                TagSortViewModel viewModel = new TagSortViewModel(model);

                if (i == 0) {
                    viewModel.setLetters(getApplication().getString(R.string.media_recent_use_tag));
                }

                models.add(viewModel);
            }
        }

        return models;
    }

    /**
     * With an empty filter, the history rows come first and the server tags follow in server
     * order. The first server tag gets an all-tags header that depends on skiField, and the list
     * is posted without sorting or an index map. With a filter, the tags go through sortTags
     * instead, so search results come out grouped and indexed.
     */
    private void buildTagList(String filter, List<TagData> list) {
        List<TagSortViewModel> tagSortViewModelList = new ArrayList<>();

        if (TextUtils.isEmpty(filter)) {
            List<TagSortViewModel> temp = loadHistory();
            tagSortViewModelList.addAll(temp);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    SortModel<TagData> viewModel = new SortModel<>();
                    viewModel.setData(list.get(i));

                    TagSortViewModel tagSortViewModel = new TagSortViewModel(viewModel);
                    if (i == 0) {
                        if (skiField) {
                            tagSortViewModel.setLetters(getApplication().getString(R.string.media_all_ski_field_use_tag));
                        } else {
                            tagSortViewModel.setLetters(getApplication().getString(R.string.media_all_use_tag));
                        }
                    }
                    tagSortViewModel.setPinned(weatherOnly);
                    tagSortViewModelList.add(tagSortViewModel);
                }
            }

            tagItems.postValue(tagSortViewModelList);
        } else {
            SortModelBuilder<TagData> builder = new SortModelBuilder<>();
            List<SortModel> tagModels = builder.toSortModels(list);
            sortTags(tagModels);
        }
    }

    public MutableLiveData<List<TagSortViewModel>> getTagItems() {
        return tagItems;
    }

    /**
     * Requests tags of the given type with href "1044", adding onlyWeather when weatherOnly is
     * set. Type 1 goes to buildTagList, which shows history and server tags. Other types are
     * cached through applyTags so that filterTags can work on them locally. A null response body,
     * a failure or an error posts null items.
     */
    public void loadTags(int tagType, String filter) {
        final RequestParams params = new RequestParams(getApplication());
        params.setHref("1044");
        params.addString("tag_type", tagType + "");
        if (weatherOnly) {
            params.addString("onlyWeather", "true");
        }

        addDisposable(
                ApiClient.getCommonApi().fetchTags(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<TagData>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<TagData>> baseResp) {
                        super.handleFailure(baseResp);
                        tagItems.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<TagData>> baseResp) {
                        if (baseResp.getDat() != null) {
                            if (tagType == 1) {
                                buildTagList(filter, baseResp.getDat());
                            } else {
                                SortModelBuilder<TagData> builder = new SortModelBuilder<>();
                                List<SortModel> tagModels = builder.toSortModels(baseResp.getDat());

                                applyTags(tagModels, tagType, filter);
                            }
                        } else {
                            tagItems.postValue(null);
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        tagItems.postValue(null);
                    }
                })
        );
    }

    /**
     * Loads followed users with href "1042" and shows them as tags. applyTags caches them, so
     * later filterTags calls with a type other than 1 match on username.
     */
    public void loadFriendTags(String filter) {
        final RequestParams params = new RequestParams(getApplication());
        params.setHref("1042");
        params.addString("add_me", "1");

        addDisposable(
                ApiClient.getCommonApi().fetchFollowUsers(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<UserDat>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<UserDat>> baseResp) {
                        super.handleFailure(baseResp);
                        tagItems.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<UserDat>> baseResp) {
                        List<UserDat> tags = baseResp.getDat();
                        if (tags != null) {
                            SortModelBuilder<UserDat> builder = new SortModelBuilder<>();
                            List<SortModel> tagModels = builder.toSortModels(tags);
                            applyTags( tagModels, 5, filter);
                        } else {
                            tagItems.postValue(null);
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        tagItems.postValue(null);
                    }
                })
        );
    }

    /**
     * Searches tags by word with href "2017" on page 0. A null list from the search is passed on
     * as null, and a null search body posts nothing.
     */
    public void searchTags(String filter) {
        final RequestParams params = new RequestParams(getApplication());
        params.setHref("2017");
        params.addString("shr_type", "210");
        params.addString("excerpt", "0");
        params.addString("show_type", "search_tag");
        params.addString("word", filter);
        params.setPage(0);

        addDisposable(
                ApiClient.getCommonApi().searchTags(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<TagSearch>>() {
                    @Override
                    public void handleFailure(BaseResp<TagSearch> baseResp) {
                        super.handleFailure(baseResp);
                        tagItems.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<TagSearch> baseResp) {
                        TagSearch tagSearch = baseResp.getDat();
                        if (tagSearch != null) {
                            List<TagData> tagList = tagSearch.getSearchTag();
                            if (tagList != null) {
                                buildTagList(filter, tagList);
                            } else {
                                buildTagList(filter, null);
                            }
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        tagItems.postValue(null);
                    }
                })
        );
    }

    /**
     * Type 1 always goes back to the server: an empty filter reloads the full list and a non-empty
     * one runs a search. Other types filter allModels by a case-sensitive substring of the tag
     * name or username. Entries that are neither TagData nor UserDat match only the empty string,
     * which never reaches this branch. An empty filter re-sorts allModels itself in place.
     */
    public void filterTags(int type, String filter) {
        if (type == 1) {
            if (TextUtils.isEmpty(filter)) {
                loadTags(type, filter);
            } else {
                searchTags(filter);
            }
        } else {
            if (TextUtils.isEmpty(filter)) {
                sortTags(allModels);
            } else {
                List<SortModel> tagModels = new ArrayList<>();
                for (SortModel<?> tag: allModels) {
                    String name = "";
                    if (tag.getData() instanceof TagData) {
                        name = ((TagData)tag.getData()).getTag();
                    } else if (tag.getData() instanceof UserDat) {
                        name = ((UserDat)tag.getData()).getUsername();
                    }
                    if (name.contains(filter)) {
                        tagModels.add(tag);
                    }
                }
                sortTags(tagModels);
            }
        }
    }

    public void setSkiField(boolean skiField) {
        this.skiField = skiField;
    }

    public void setWeatherOnly(boolean weatherOnly) {
        this.weatherOnly = weatherOnly;
    }

    /**
     * Adds the keys to the existing set without clearing it, so keys from earlier calls stay and
     * duplicates collapse.
     */
    public void setSelectedTagKeys(ArrayList<String> selectedTagKeys) {
        if (selectedTagKeys != null && selectedTagKeys.size() > 0) {
            for (String key: selectedTagKeys) {
                this.selectedTagKeys.add(key);
            }
        }
    }

    /**
     * Sorts tagModels in place and splits them into popular and regular items. Regular items get a
     * letter header on the first item of each letter, and indexes records where each letter
     * starts. Popular items are collected separately, re-sorted with ModelComparator and put in
     * front of the regular items.
     */
    public void sortTags(List<SortModel> tagModels) {
        Collections.sort(tagModels, new SortModelComparator());

        List<TagSortViewModel> temp = new ArrayList<>();
        LinkedHashMap<Character,Integer> indexes = new LinkedHashMap<>();
        List<TagSortViewModel> tagUsesed = new ArrayList<>();
        for( int i = 0; i < tagModels.size(); i++) {
            SortModel sort = tagModels.get(i);
            TagSortViewModel vm = new TagSortViewModel(sort);
            vm.setSelected(skiField);
            vm.setPinned(weatherOnly);
            if (weatherOnly && selectedTagKeys != null) {
                Object tagData = sort.getData();
                if (tagData instanceof TagData) {
                    TagData tag = ((TagData)tagData);
                    vm.setEditing(selectedTagKeys.contains("!" + tag.getTag()));
                }
            }
            // Popular items are moved to the front of the final list. So each time one is found,
            // every letter already recorded shifts one place down to keep its index right. For
            // example, sorted [A1 popular, B1, C1 popular, C2] records B at 1, then moves B to 2
            // when C1 is met, then records C at 3. The final list [A1, C1, B1, C2] has B at 2 and
            // C at 3.
            if (vm.isPopular()) {
                if ((!skiField && vm.getHotLevel() == 1)) {
                    vm.setLetters(getApplication().getString(R.string.media_all_use_tag));
                } else if (skiField && vm.getHotLevel() == 1) {
                    vm.setLetters(getApplication().getString(R.string.media_all_ski_field_use_tag));
                }

                tagUsesed.add(vm);

                Set<Character> keys = indexes.keySet();
                for (Character index: keys) {
                    Integer first = indexes.get(index);
                    if (first != null) {
                        indexes.put(index, first + 1);
                    }
                }
            } else {
                // The recorded position i counts popular items too. Those met earlier are
                // corrected above, and the ones still to come are corrected when they are reached.
                char firstChar = getSortLetter(sort);

                if (!indexes.containsKey(firstChar)) {
                    vm.setLetters(String.valueOf(firstChar));
                    indexes.put(firstChar, i);
                }

                temp.add(vm);
            }
        }

        sectionAssigned = false;
        Collections.sort(tagUsesed, new ModelComparator());

        // Labels every popular item: the first one after ModelComparator ordering gets the
        // all-tags header for skiField or not, and the others get null, so the block shows a
        // single header.
        List<TagSortViewModel> temp2 = new ArrayList<>();
        for (int i = 0; i < tagUsesed.size(); i++) {
            TagSortViewModel vm = tagUsesed.get(i);
            if (vm != null) {
                if (!sectionAssigned) {
                    sectionAssigned = true;
                    if (!skiField) {
                        vm.setLetters(getApplication().getString(R.string.media_all_use_tag));
                    } else if (skiField) {
                        vm.setLetters(getApplication().getString(R.string.media_all_ski_field_use_tag));
                    }
                } else {
                    vm.setLetters(null);
                }
                temp2.add(vm);
            }
        }

        // The popular block goes in front of the regular items, which is the layout the index
        // shifts above allow for.
        temp.addAll(0, temp2);
        indexMap.postValue(indexes);
        tagItems.postValue(temp);
    }

    /**
     * Returns the first character of the model's sort letters, which is the key used in the index
     * map.
     */
    public char getSortLetter(SortModel model) {
        String pinyin = model.getSortLetters();
        return pinyin.charAt(0);
    }

    public MutableLiveData<LinkedHashMap<Character, Integer>> getIndexMap() {
        return indexMap;
    }
}
