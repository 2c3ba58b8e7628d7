/*
 * Lists photo tags by type and lets the user pick one or, in weather mode, check several; picks
 * are kept in a short history. initData injects the routed arguments, configures the view model
 * and builds the adapter plus a header that shows the current search word. It then requests data
 * and observes both the tag list and the letter index that drives the side bar. The search word is
 * read from preferences at request time and taken from ContentHolder events after that. Picks go
 * to a host TagSelectListener, and weather checks go to a host TagChangeListener.
 */
package com.renrilio.mediacomponent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.google.gson.reflect.TypeToken;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.widget.recycleview.TopLayoutManager;
import com.renrilio.goskibase.widget.sortlistview.SideBar;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.ShowPhotoTagSideBarBinding;
import com.renrilio.mediacomponent.callback.TagSelectListener;
import com.renrilio.mediacomponent.callback.ContentHolder;
import com.renrilio.mediacomponent.callback.TagChangeListener;
import com.renrilio.mediacomponent.model.TagHistory;
import com.renrilio.mediacomponent.ui.adapter.TagInfoAdapter;
import com.renrilio.mediacomponent.viewmodel.ShowPhotoTagViewModel;
import com.renrilio.mediacomponent.viewmodel.TagSortViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述:展示标签的fragment
 */
@Route(path="/media/searchtagfragment")
public class ShowPhotoTagFragment extends GsSwipeRefreshFragment<ShowPhotoTagViewModel, ShowPhotoTagSideBarBinding> implements SideBar.OnTouchingLetterChangedListener, TagChangeListener
{

    // 当前搜索的关键字
    public String searchKey;

    /**
     * Header row that offers the typed search word itself as a tag; tapping it adds searchKey as a
     * tag of the current tagType.
     */
    private View mHeadView;

    private TextView mHeadTagView;

    private TagInfoAdapter mSelectTagAdapter;

    private TagSelectListener mOnTagSelectListener;

    private TagChangeListener mOnTagCheckChangeListener;

    /**
     * Created in doTagRequest, so addTag depends on doTagRequest having run first.
     */
    private PreferenceHelper mPerferencesUtils;

    /**
     * doTagRequest issues a different request for each of 1, 2, 3 and 5, and requests nothing for
     * any other value.
     */
    @Autowired
    public int tagType;

    // 是否为评论的标签选择
    @Autowired
    public boolean isComment = false;

    /**
     * When true, row taps are ignored and checkbox changes go through onTagChanged instead.
     */
    @Autowired
    public boolean isWeather = false;

    /**
     * Handed to the view model as the keys that start out selected.
     */
    @Autowired
    public ArrayList<String> checkedWeatherTag;

    // 把标签存入历史记录（最多5条）并通知选择监听
    private void addTag(String tagName, int type)
    {
        // Empty names are dropped before the history or the listener is touched.
        if (TextUtils.isEmpty(tagName)) {
            return;
        }
        // History is stored as a JSON list under the key history, and a null parse result starts a
        // fresh list.
        String strJson = (String) mPerferencesUtils.get("history", "");
        List<TagHistory> searchHistory = (List<TagHistory>) JsonUtils.fromJson(strJson, new TypeToken<List<TagHistory>>() {}.getType());
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
        boolean hasSame = false;
        for (TagHistory tagHistory : searchHistory) {
            if (tagHistory.getTagName().equals(tagName)) {
                hasSame = true;
                break;
            }
        }
        // A name already in the history leaves its order unchanged. Otherwise the new name goes to
        // the front, and the last entry is dropped first once there are five. For example, with
        // five stored, adding F removes the fifth and inserts F at index 0, which keeps the count
        // at five.
        if (!hasSame) {
            if (searchHistory.size() >= 5) {
                searchHistory.remove(searchHistory.size() - 1);
            }
            searchHistory.add(0, new TagHistory(tagName, type));
            mPerferencesUtils.put("history", JsonUtils.toJson(searchHistory));
        }
        // The listener is told about the pick even when the name was already in the history.
        if (mOnTagSelectListener != null) {
            mOnTagSelectListener.onTagSelected(tagName, type);
        }
    }

    private void doTagRequest()
    {
        // Each request starts from the word saved under word in data_perferences, so a refresh
        // picks up whatever was last stored there.
        mPerferencesUtils = new PreferenceHelper(getContext(), "data_perferences");
        searchKey = (String) mPerferencesUtils.get("word", "");
        headViewControl();
        switch (tagType) {
            // Type 1 lists all tags when no word is set and searches by the word otherwise. Types
            // 2 and 3 load with the word, and type 5 loads friend tags.
            case 1:
                if (TextUtils.isEmpty(searchKey)) {
                    viewModel.loadTags(tagType, searchKey);
                } else {
                    viewModel.searchTags(searchKey);
                }
                break;
            case 2:
            case 3:
                viewModel.loadTags(tagType, searchKey);
                break;
            case 5:
                viewModel.loadFriendTags(searchKey);
                break;
        }
    }

    private void headViewControl()
    {
        // Nothing can be updated before the list view and the header exist, and comment mode never
        // shows the header.
        if (mRecycleView == null || mHeadView == null) {
            return;
        }
        if (isComment) {
            return;
        }
        // An empty word removes the header. Otherwise the header is added once and only relabelled
        // after that, and scrolling to the top on the first add brings it into view.
        if (TextUtils.isEmpty(searchKey)) {
            mSelectTagAdapter.removeHeaderView(mHeadView);
        } else {
            if (mSelectTagAdapter.getHeaderLayoutCount() == 0) {
                mHeadTagView.setText(searchKey);
                mSelectTagAdapter.addHeaderView(mHeadView);
                mRecycleView.scrollToPosition(0);
            } else {
                mHeadTagView.setText(searchKey);
            }
        }
    }

    private void initObserver()
    {
        viewModel.getTagItems().observe(this, tagAbstractViewModels -> {
            // Every emission replaces the rows and ends any refresh animation.
            mSelectTagAdapter.setNewData(tagAbstractViewModels);
            onRefreshComplete();
        });

        viewModel.getIndexMap().observe(this, indexMap -> {
            if (indexMap == null) {
                return;
            }
            // The side bar letters follow the map's key order, which a LinkedHashMap keeps as
            // insertion order. The map's values are the list positions that
            // onTouchingLetterChanged scrolls to.
            String[] indexList = new String[indexMap.size()];
            Iterator<Character> it = indexMap.keySet().iterator();
            int i = 0;
            while (it.hasNext()) {
                char keyChar = it.next();
                String key = String.valueOf(keyChar);
                indexList[i] = key;
                i++;
            }
            binding.sideBar.setTitle(indexList);
        });
    }

    @Override
    public void bindViewModel()
    {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return R.layout.media_fragment_search_tag;
    }

    @Override
    public void initData()
    {
        // Injection has to come first, because the setup below reads tagType, isComment, isWeather
        // and checkedWeatherTag.
        ARouter.getInstance().inject(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        viewModel.setSkiField(isComment);
        viewModel.setWeatherOnly(isWeather);
        ((ShowPhotoTagViewModel)viewModel).setSelectedTagKeys(checkedWeatherTag);
        mSelectTagAdapter = new TagInfoAdapter(new ArrayList<TagSortViewModel>());
        // The header is inflated without a parent, so its RecyclerView layout params are set by
        // hand, with a 15dp top margin and 20dp side margins.
        mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.media_layout_tag_header,
                null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = Utils.dp2px(getContext(), 15);
        layoutParams.rightMargin = Utils.dp2px(getContext(), 20);
        layoutParams.leftMargin = Utils.dp2px(getContext(), 20);
        mHeadView.setLayoutParams(layoutParams);
        mHeadTagView = mHeadView.findViewById(R.id.tag_text);
        mHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                addTag(searchKey, tagType);
            }
        });
        doTagRequest();
        binding.sideBar.setOnTouchingLetterChangedListener(this);
        // Check changes are routed to this fragment only in weather mode.
        if (isWeather) {
            mSelectTagAdapter.setOnCheckChangeListener(this);
        }
        mSelectTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isWeather) {
                return;
            }
            TagSortViewModel tagAbstractViewModel = mSelectTagAdapter.getItem(position);
            if (tagAbstractViewModel == null) {
                return;
            }
            String title = tagAbstractViewModel.getTagName();
            int type = tagAbstractViewModel.resolveTagType();
            addTag(title, type);
        });
        initObserver();
    }

    @Override
    public RecyclerView.LayoutManager initRecycleLayoutManager()
    {
        return new TopLayoutManager(getContext());
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter()
    {
        return mSelectTagAdapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is used as either listener only if it implements that interface;
        // otherwise picks and check changes go nowhere beyond this fragment.
        if (context instanceof TagSelectListener) {
            mOnTagSelectListener = (TagSelectListener) context;
        }

        if(context instanceof TagChangeListener) {
            mOnTagCheckChangeListener = (TagChangeListener) context;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentHolder event)
    {
        // Each ContentHolder event replaces the search word, updates the header and filters for
        // the current tagType. Unlike doTagRequest, it does not read preferences.
        searchKey = event.getText();
        headViewControl();
        viewModel.filterTags(tagType, searchKey);
    }

    @Override
    public boolean onTagChanged(String tagName, boolean isChecked) {
        // The first row whose name matches is marked as editing to mirror the check state. The
        // host listener's answer is returned, or true when there is no host listener.
        for(int i = 0, size = mSelectTagAdapter.getData().size(); i < size; i++) {
            if(mSelectTagAdapter.getItem(i).getTagName().equals(tagName)) {
                mSelectTagAdapter.getItem(i).setEditing(isChecked);
                break;
            }
        }
        if(mOnTagCheckChangeListener != null) {
            return mOnTagCheckChangeListener.onTagChanged(tagName, isChecked);
        }
        return true;
    }

    @Override
    public void onTouchingLetterChanged(String s)
    {
        // Touching a letter scrolls to the position the index map stores for its first character.
        // A missing map, an empty letter or a stored position of -1 does nothing.
        LinkedHashMap<Character, Integer> indexMap = viewModel.getIndexMap().getValue();
        if (indexMap == null) {
            return;
        }
        if (TextUtils.isEmpty(s)) {
            return;
        }
        int position = indexMap.get(s.charAt(0));
        if (position != -1) {
            mRecycleView.scrollToPosition(position);
        }
    }

    @Override
    public void requestDataRefresh()
    {
        // Pull-to-refresh runs the full request again, which rereads the stored search word.
        doTagRequest();
    }
}
