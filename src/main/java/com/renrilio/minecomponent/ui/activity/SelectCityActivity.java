/*
 * Lets the user pick a city of the province passed in. The view model builds the city list and a
 * map from first letter to list position. The list goes to the adapter; the map's keys become the
 * side bar letters, and the map itself answers letter touches. A tapped city is returned with
 * RESULT_OK and the screen closes.
 */
package com.renrilio.minecomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrilio.goskibase.basebean.user.CityBean;
import com.renrilio.goskibase.basebean.user.ProvinceBean;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.adapter.CityAdapter;
import com.renrilio.minecomponent.databinding.SelectCityBinding;
import com.renrilio.minecomponent.viewmodel.SelectCityViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 选择城市: the cities of the routed province sorted by pinyin with a letter bar; the chosen city
 * goes back to the caller as "city".
 */
@Route(path = "/mine/selectcity")
public class SelectCityActivity extends GsBaseActivity<SelectCityViewModel, SelectCityBinding> {
    @Autowired
    ProvinceBean province;

    private CityAdapter adapter;
    /**
     * Starts empty, so a letter touched before the first map arrives scrolls nothing.
     */
    private LinkedHashMap<Character, Integer> indexMap = new LinkedHashMap<>();

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_select_city;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        // With no province there is nothing to list, so the screen closes without setting a
        // result, which the caller sees as RESULT_CANCELED.
        if (province == null) {
            finish();
            return;
        }
        binding.toolbar.setTitle(province.getName());
        adapter = new CityAdapter(new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, android.view.View view, int position) {
                // A tapped item whose city is null is ignored and the screen stays open.
                CityBean city = adapter.getData().get(position).getCityBean2();
                if (city != null) {
                    Intent data = new Intent();
                    data.putExtra("city", city);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        // A touched letter scrolls its first city to the top.
        binding.sideBar.setOnTouchingLetterChangedListener(letter -> {
            // An empty letter and a letter missing from the map both give null. Example: with the
            // map {A=0, B=3}, touching "B" scrolls position 3 to the top.
            Integer position = letter.isEmpty() ? null : indexMap.get(letter.charAt(0));
            if (position != null) {
                ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        });
        viewModel.getIndexMap().observe(this, map -> {
            // The observed map replaces the field, so later touches use the latest positions.
            indexMap = map;
            String[] letters = new String[map.size()];
            int i = 0;
            // LinkedHashMap keeps insertion order, so the letters appear in the order the view
            // model added them.
            for (Character c : map.keySet()) {
                letters[i++] = String.valueOf(c);
            }
            binding.sideBar.setTitle(letters);
        });
        viewModel.getCityList().observe(this, list -> adapter.setNewData(list));
        // Called after both observers are attached; they receive the list and map it produces.
        viewModel.buildCityList(province);
    }
}
