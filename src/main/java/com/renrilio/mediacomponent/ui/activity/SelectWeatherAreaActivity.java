/*
 * Collects a limited number of weather-area tags and returns them to the caller. initData reads
 * the limit and the comma-separated preselected tags from the intent, seeds mTagSet, and hosts
 * "/media/searchtagfragment" with tagType 3, isComment and isWeather set, plus the preselected
 * list. Search text is posted as ContentHolder events, and onTagChanged keeps mTagSet within the
 * limit as tags are toggled. When the view model's weather-visible LiveData emits true, the set is
 * joined into one string and the activity finishes with result code 2002.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.AreaWeatherBinding;
import com.renrilio.mediacomponent.callback.TagChangeListener;
import com.renrilio.mediacomponent.callback.TagSelectListener;
import com.renrilio.mediacomponent.callback.ContentHolder;
import com.renrilio.mediacomponent.viewmodel.AreaWeatherViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/media/weather")
public class SelectWeatherAreaActivity extends GsBaseActivity<AreaWeatherViewModel, AreaWeatherBinding> implements CommonSearchLayout.OnSearchListener, TagSelectListener, TagChangeListener {

    /**
     * 允许选择的标签个数
     */
    @Autowired(name = "select_num")
    public String selectNum;

    /**
     * 已输入的标签
     */
    @Autowired(name="snow_field")
    public String tagNames;

    /**
     * 选择的标签集合
     */
    private Set<String> mTagSet;

    /**
     * Upper bound on how many tags onTagChanged lets mTagSet hold; it is set in initData from
     * selectNum.
     */
    private int mSelectMaxCount;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_select_weather_area;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        mTagSet = new HashSet<>();
        // selectNum must be non-empty and contain only digits, otherwise the limit falls back to
        // 10. For example, "3" gives 3, while null, "-1" or "abc" give 10.
        if(!TextUtils.isEmpty(selectNum) && TextUtils.isDigitsOnly(selectNum)){
            mSelectMaxCount = Integer.parseInt(selectNum);
        }else{
            mSelectMaxCount = 10;
        }
        initObserver();
        //加载标签搜索界面
        ArrayList<String> tagLists = new ArrayList<>();
        if(!TextUtils.isEmpty(tagNames)){
            // For example, "a,b" becomes ["a", "b"]. The fragment gets these raw strings, while
            // mTagSet stores them after CommonUtils.removePrefixSymbol. Seeded tags are not
            // checked against the limit.
            tagLists.addAll(Arrays.asList(tagNames.split(",")));
        }

        for (String tag : tagLists) {
            mTagSet.add(CommonUtils.removePrefixSymbol(tag));
        }
        Fragment fragment = (Fragment) ARouter.getInstance().
                build("/media/searchtagfragment").withInt("tagType",3).withBoolean("isComment",true)
                .withBoolean("isWeather",true).withStringArrayList("checkedWeatherTag",tagLists).navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment,R.id.content_layout);
        binding.mSearchLayout.setSearchBarOpListener(this);
    }

    /**
     * 初始化观察者
     */
    private void initObserver() {
        // Only a true emission returns a result; a false one does nothing.
        viewModel.getWeatherVisible().observe(this, visible -> {
            if(visible){
                StringBuilder tagBuilder = new StringBuilder();
                for (String tag : mTagSet) {
                    // Each tag gets a leading "," and "!". For example, {a, b} builds ",!a,!b" and
                    // the extra becomes "!a,!b". HashSet iteration means the order is not fixed.
                    tagBuilder.append(",").append("!").append(tag);
                }
                Intent intent = new Intent();
                // The length check turns an empty set into "" instead of calling substring on an
                // empty builder.
                intent.putExtra("tagNames",tagBuilder.length() > 1 ? tagBuilder.substring(1) : "");
                // The result code is 2002, not RESULT_OK, so the caller has to match that value.
                setResult(2002,intent);
                finish();
            }
        });
    }


    @Override
    public void searchAction(String text) {

    }

    @Override
    public void OnTextChange(String newText) {
        EventBus.getDefault().post(new ContentHolder(newText));
    }

    @Override
    public void OnCancleClick() {

    }

    @Override
    public void onTagSelected(String tag, int type) {

    }

    @Override
    public boolean onTagChanged(String tag, boolean changed) {
        // Adding a tag that is not yet stored is refused with a toast once the set is full. For
        // example, with limit 10 and 10 tags stored, 10 > 9, so false is returned and nothing is
        // added.
        if(changed && !mTagSet.contains(tag)){
            if (mTagSet.size() > mSelectMaxCount - 1) {
                ToastHelper.showToast(this, getString(R.string.media_over_max_subscribe_count,mSelectMaxCount));
                return false;
            } else {
                mTagSet.add(tag);
            }
            return true;
        }
        // Deselecting removes the tag. Re-selecting a stored tag or deselecting an absent one
        // changes nothing and still returns true.
        if(!changed && mTagSet.contains(tag)){
            mTagSet.remove(tag);
            return true;
        }
        return true;
    }
}
