/*
 * Search screen for picking people. The hosted fragment is found by route and added into
 * content_layout. The search bar's callbacks broadcast the typed text over EventBus as a
 * SubtitleHolder. Selections arrive through ItemSelectionListener and are kept in mSelectedNames.
 * Both the back key and the cancel button end the screen through finishWithSelection.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.callback.ItemSelectionListener;
import com.renrilio.mediacomponent.callback.SubtitleHolder;
import com.renrilio.mediacomponent.databinding.SelectPersonSearchBinding;
import com.renrilio.mediacomponent.viewmodel.SelectPersonViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 提醒谁看: hosts SearchCaredPersonFragment under a search bar. Typed text filters the friend
 * list, ticked friends are collected by nickname, and leaving the screen hands them back to the
 * caller under "result" (RESULT_OK) so it can insert "@name" mentions.
 */
@Route(path = "/media/searchperson")
public class SearchCaredPersonActivity extends GsBaseActivity<SelectPersonViewModel, SelectPersonSearchBinding> implements CommonSearchLayout.OnSearchListener, ItemSelectionListener<String> {

    /**
     * Ticked nicknames in the order they were ticked.
     */
    private ArrayList<String> mSelectedNames;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_select_cared_person;
    }

    @Override
    public void initData() {
        setTitle(R.string.media_search_person_title);
        // Created in initData, so onItemSelect, onItemRemove and finishWithSelection all depend on
        // initData having run first.
        mSelectedNames = new ArrayList<>();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/media/searchpersonfragment").navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content_layout);
        binding.searchLayout.setHintText(getString(R.string.media_search_user));
        binding.searchLayout.setSearchBarOpListener(this);
    }

    @Override
    public void searchAction(String text) {
        // Submitting a search and every keystroke post the same event, so the fragment filters on
        // both; an empty string is posted as it is.
        EventBus.getDefault().post(new SubtitleHolder(text));
    }

    @Override
    public void OnTextChange(String newText) {
        EventBus.getDefault().post(new SubtitleHolder(newText));
    }

    @Override
    public void OnCancleClick() {
        finishWithSelection();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only through finishWithSelection, with its
        // result already set.
        finishWithSelection();
    }

    @Override
    public void onItemSelect(String item) {
        // Duplicates are skipped, so ticking a name twice keeps one entry in its first position.
        if (!mSelectedNames.contains(item)) {
            mSelectedNames.add(item);
        }
    }

    @Override
    public void onItemRemove(String item) {
        // Removes the first equal name; a name that is not in the list leaves it unchanged.
        mSelectedNames.remove(item);
    }

    /**
     * With nobody ticked the caller gets RESULT_CANCELED and leaves its text alone.
     */
    private void finishWithSelection() {
        if (mSelectedNames.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("result", mSelectedNames);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
