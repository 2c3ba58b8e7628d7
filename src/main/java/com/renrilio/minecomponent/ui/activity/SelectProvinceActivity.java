/*
 * Lets the user pick a province and, where it has cities, a city, and returns both to the caller.
 * loadProvinces fills the list and a letter-to-position map that drives the side bar. Selecting a
 * province either returns it at once or opens the city screen for a result. selectedProvince keeps
 * the choice across that round trip, so onActivityResult can add it to the city answer.
 */
package com.renrilio.minecomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrilio.goskibase.basebean.user.ProvinceBean;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.adapter.ProvinceAdapter;
import com.renrilio.minecomponent.databinding.SelectProvinceBinding;
import com.renrilio.minecomponent.viewmodel.ProvinceItemViewModel;
import com.renrilio.minecomponent.viewmodel.SelectProvinceViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 选择省份: the provinces sorted by pinyin with a letter bar. A province with cities opens the city
 * list; the chosen province (and city) go back to the caller as "province" and "city".
 */
@Route(path = "/mine/selectprovince")
public class SelectProvinceActivity extends GsBaseActivity<SelectProvinceViewModel, SelectProvinceBinding> {
    /**
     * Request code that marks the city screen's answer in onActivityResult.
     */
    private static final int REQUEST_CITY = 1;

    @Autowired
    String countryCode;

    private ProvinceAdapter adapter;
    private LinkedHashMap<Character, Integer> indexMap = new LinkedHashMap<>();
    /**
     * Overwritten on every tap, so it always holds the last province chosen before the city screen
     * opened.
     */
    private ProvinceBean selectedProvince;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_select_province;
    }

    @Override
    public void initData() {
        // Fills countryCode from the intent before the rest of setup runs.
        ARouter.getInstance().inject(this);
        binding.toolbar.setTitle(R.string.mine_select_province);
        adapter = new ProvinceAdapter(new ArrayList<>());
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, android.view.View view, int position) {
                // The tapped row's view model is handed on; its province bean decides what happens
                // next.
                onProvinceSelected(adapter.getData().get(position));
            }
        });
        // A touched letter scrolls its first province to the top.
        binding.sideBar.setOnTouchingLetterChangedListener(letter -> {
            // An empty letter and a letter missing from the map both give null, so nothing
            // scrolls. Example: with the map {A=0, G=5}, touching "G" scrolls position 5 to the
            // top.
            Integer position = letter.isEmpty() ? null : indexMap.get(letter.charAt(0));
            if (position != null) {
                ((LinearLayoutManager) binding.list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        });
        viewModel.getIndexMap().observe(this, map -> {
            // The observed map replaces the field; its insertion order sets the order of the side
            // bar letters.
            indexMap = map;
            String[] letters = new String[map.size()];
            int i = 0;
            for (Character c : map.keySet()) {
                letters[i++] = String.valueOf(c);
            }
            binding.sideBar.setTitle(letters);
        });
        viewModel.getProvinceList().observe(this, list -> adapter.setNewData(list));
        viewModel.loadProvinces();
    }

    private void onProvinceSelected(ProvinceItemViewModel item) {
        selectedProvince = item.getProvinceBean2();
        // A row without a province bean does nothing.
        if (selectedProvince == null) {
            return;
        }
        // A null city array and an empty one both count as no cities. Example: a province with 0
        // cities is returned at once, while one with 12 opens the city screen.
        if (selectedProvince.getCity() != null && selectedProvince.getCity().length > 0) {
            ARouter.getInstance().build("/mine/selectcity")
                    .withParcelable("province", selectedProvince)
                    .navigation(this, REQUEST_CITY);
        } else {
            // The province alone is the answer; no city extra is set.
            Intent data = new Intent();
            data.putExtra("province", selectedProvince);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as the city screen closing without a choice, falls through and
        // leaves this screen open for another pick.
        super.onActivityResult(requestCode, resultCode, data);
        // The city screen answers with the city; the province chosen here goes back with it.
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK && data != null) {
            data.putExtra("province", selectedProvince);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
