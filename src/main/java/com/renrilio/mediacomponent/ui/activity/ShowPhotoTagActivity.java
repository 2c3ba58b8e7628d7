/*
 * Shows four tag-search tabs in a ViewPager and returns the tag that gets picked. initData clears
 * the "word" preference, routes four "/media/searchtagfragment" instances with tagType 1, 3, 2 and
 * 5 in tab order, and binds them to the tab layout with the media_tag_title titles. Typed text is
 * both stored under "word" and posted as a ContentHolder EventBus event; choosing a tab only
 * changes the search hint. onTagSelected finishes with RESULT_OK carrying "tag" and "type". "word"
 * is cleared on cancel and on destroy.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.widget.tablayout.listener.OnTabSelectListener;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.ShowPhotoTagBinding;
import com.renrilio.mediacomponent.callback.TagSelectListener;
import com.renrilio.mediacomponent.callback.ContentHolder;
import com.renrilio.mediacomponent.viewmodel.ShowPhotoTagViewModel;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/media/searchtag")
public class ShowPhotoTagActivity extends GsBaseActivity<ShowPhotoTagViewModel, ShowPhotoTagBinding> implements CommonSearchLayout.OnSearchListener,OnTabSelectListener,TagSelectListener {

    /**
     * Points at the "data_perferences" store and is only created in initData, so OnCancleClick,
     * OnTextChange and onDestroy rely on initData having run.
     */
    PreferenceHelper mUtils;
    @Override
    public void OnCancleClick() {
        mUtils.put("word","");
        finish();
    }

    @Override
    public void OnTextChange(String newText) {
        mUtils.put("word",newText);
        EventBus.getDefault().post(new ContentHolder(newText));
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_show_photo_tag;
    }

    @Override
    public void initData() {
        mUtils = new PreferenceHelper(this.getApplicationContext(), "data_perferences");
        // Cleared at start so no earlier search text stays under "word".
        mUtils.put("word","");
        TabFragmentAdapter mAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // Adapter order is tagType 1, 3, 2, 5. That gives tab positions 0 to 3, which onTabSelect
        // maps to the tag, ski-area, brand and user hints.
        Fragment tagFragment = (Fragment) ARouter.getInstance().
                build("/media/searchtagfragment").withInt("tagType",1).navigation();
        mAdapter.addFragment(tagFragment);
        Fragment snowFiledFragment = (Fragment) ARouter.getInstance().
                build("/media/searchtagfragment").withInt("tagType",3).navigation();
        mAdapter.addFragment(snowFiledFragment);

        Fragment brandFragment = (Fragment) ARouter.getInstance().
                build("/media/searchtagfragment").withInt("tagType",2).navigation();
        mAdapter.addFragment(brandFragment);

        Fragment userFragment = (Fragment) ARouter.getInstance().
                build("/media/searchtagfragment").withInt("tagType",5).navigation();
        mAdapter.addFragment(userFragment);
        binding.viewPager.setAdapter(mAdapter);
        // Titles come from the media_tag_title array and are applied along the adapter's four
        // pages.
        binding.tabLayout.setViewPager(binding.viewPager, getResources().getStringArray(R.array.media_tag_title));

        binding.tabLayout.setOnTabSelectListener(this);

        binding.searchLayout.setSearchBarOpListener(this);
    }

    @Override
    protected void onDestroy() {
        mUtils.put("word","");
        // The fragments are torn down through the adapter before super.onDestroy.
        PagerAdapter adapter = binding.viewPager.getAdapter();
        if(adapter!=null){
            // The cast holds because initData is the only place that sets an adapter on this
            // pager.
            TabFragmentAdapter fragmentAdapter = (TabFragmentAdapter) adapter;
            fragmentAdapter.destroyAll(binding.viewPager,getSupportFragmentManager());
        }
        super.onDestroy();
    }

    @Override
    public void searchAction(String text) {

    }

    @Override
    public void onTabSelect(int position) {
        // Positions follow the adapter order set in initData. Any other index leaves the current
        // hint as it is.
        switch (position){
            case 0:
                binding.searchLayout.setHintText(getString(R.string.media_search_tag));
                break;
            case 1:
                binding.searchLayout.setHintText(getString(R.string.media_search_ski_area));
                break;
            case 2:
                binding.searchLayout.setHintText(getString(R.string.media_search_brand));
                break;
            case 3:
                binding.searchLayout.setHintText(getString(R.string.media_search_user));
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTagSelected(String tag,int type) {
        // The caller reads the chosen tag from "tag" and the fragment's type code from "type".
        Intent intent = new Intent();
        intent.putExtra("tag",tag);
        intent.putExtra("type",type);
        //已经选择标签返回
        setResult(RESULT_OK,intent);
        finish();
    }
}
