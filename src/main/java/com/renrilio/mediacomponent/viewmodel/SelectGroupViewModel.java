/*
 * Loads circle tags from the server and turns them into a flat list of section titles and tag
 * items for a grouped picker. loadTags caches the server list in allTags, and buildGroups groups
 * it by section and applies an optional text filter. filterTags rebuilds from that cache on each
 * keystroke without a new request. getSelectedTags reads back the current item list and returns
 * the tags the user picked.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.mediacomponent.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectGroupViewModel extends BaseViewModel {

    /**
     * Holds the flattened display list: each GroupTitleViewModel item is followed by the
     * CircleTagViewModel items of its section. It holds null when there are no tags or the load
     * failed.
     */
    public MutableLiveData<List<ItemHolder>> groups = new MutableLiveData<>();
    private MutableLiveData<Boolean> loginRequired = new MutableLiveData<>();
    /**
     * The last successful server result, reused by filterTags; it stays null until a load
     * succeeds.
     */
    private List<CircleTagDat> allTags;
    private List<ItemHolder> displayItems;

    public SelectGroupViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Groups the tags into sections and flattens them into displayItems. A LinkedHashMap keeps the
     * sections in the order they are first met. Followed tags all go into one section named by a
     * string resource, whatever their own type is. Without a filter, tags with equipment 0 are
     * skipped. Because the map entry is only written after a tag is added, a section made up only
     * of skipped tags never appears.
     */
    private void buildGroups(boolean isFilter,String filter, List<CircleTagDat> tags) {
        if (tags == null || tags.size() == 0) {
            groups.postValue(null);
        } else {
            Map<String, List<CircleTagDat>> tagMap = new LinkedHashMap<>();
            for (CircleTagDat tag : tags) {
                String tagType;
                if (tag.hasFollowed()) {
                    tagType= getApplication().getString(R.string.media_user_has_follow);
                } else {
                    tagType= tag.getTypeName();
                }
                List<CircleTagDat> circleTags = tagMap.get(tagType);
                if (circleTags == null) {
                    circleTags = new ArrayList<>();
                }
                if (tag.getEquipment() == 0 && !isFilter) {
                    continue;
                }
                circleTags.add(tag);

                tagMap.put(tagType, circleTags);
            }
            Iterator<String> keys = tagMap.keySet().iterator();
            displayItems = new ArrayList<>();
            while (keys.hasNext()) {
                String key = keys.next();
                List<CircleTagDat> circleTagList = tagMap.get(key);

                // The section title is added before its children so that it can be taken off again
                // if the text filter leaves the section empty.
                GroupTitleViewModel textItemViewModel = new GroupTitleViewModel(key);
                ItemHolder holder = new ItemHolder(textItemViewModel);
                displayItems.add(holder);

                boolean hasChildAdded = false;
                if (circleTagList != null) {
                    for (CircleTagDat tag : circleTagList) {
                        // The match is a case-sensitive substring check on the show name. For
                        // example, with filter "Ski", "Ski Club" stays and "ski club" is dropped.
                        if (!TextUtils.isEmpty(filter) && !tag.getShowName().contains(filter)) {
                            continue;
                        }
                        ItemHolder itemHolder = new ItemHolder(new CircleTagViewModel(tag));

                        displayItems.add(itemHolder);
                        hasChildAdded = true;
                    }
                }

                // Because the title was the last item added, removing the last element drops a
                // title that has no children.
                if (!hasChildAdded) {
                    // 删除最后一个元素
                    displayItems.remove(displayItems.size() - 1);
                }
            }
            groups.postValue(displayItems);
        }
    }

    /**
     * Returns null when no list has been posted. Otherwise it collects the tags of type-1 items,
     * which are cast to CircleTagViewModel, whose isSuggested() is true.
     */
    public List<CircleTagDat> getSelectedTags() {
        if (groups.getValue() != null) {
            List<ItemHolder> itemHolders = groups.getValue();
            List<CircleTagDat> selected = new ArrayList<>();
            for (ItemHolder item: itemHolders) {
                if (item.getItemType() == 1) {
                    CircleTagViewModel tagViewModel = (CircleTagViewModel)item.getItem();
                    if (tagViewModel.isSuggested()) {
                        selected.add(tagViewModel.getCircleTag());
                    }
                }
            }
            return selected;
        }
        return null;
    }

    /**
     * Requests the tag list with href "2601". On success the result is cached and grouped without
     * a filter. The failure and error paths both post null groups.
     */
    public void loadTags() {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("2601");

        addDisposable(
                ApiClient.getCommonApi().fetchCircleTags(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<CircleTagDat>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<CircleTagDat>> baseResp) {
                        super.handleFailure(baseResp);

                        buildGroups(false, "",null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<CircleTagDat>> listBaseResp) {
                        allTags = listBaseResp.getDat();
                        buildGroups(false, "",allTags);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        buildGroups(false, "", null);
                    }
                })
        );
    }

    public void checkLogin(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            loginRequired.postValue(true);
        }
    }

    /**
     * A non-empty text turns filter mode on, so tags with equipment 0 become visible as long as
     * their names match.
     */
    public void filterTags(String text) {
        if (TextUtils.isEmpty(text)) {
            buildGroups(false, "", allTags);
        } else {
            buildGroups(true, text, allTags);
        }
    }

    public MutableLiveData<List<ItemHolder>> getGroups() {
        return groups;
    }

    public MutableLiveData<Boolean> getLoginRequired() {
        return loginRequired;
    }
}
