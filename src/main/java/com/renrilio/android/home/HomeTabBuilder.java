/*
 * Builds the home screen's tabs: for each tab type it creates a share-content fragment through
 * ARouter, plus a matching CircleOrderData entry that holds filter labels and keys. Callers must
 * call setTabTypes before build, because build throws when no types are set. After that,
 * getFragments and getCircleOrderData read the lists that build produced. The selected circle
 * position is kept in the "http_property" preferences, so it outlives this builder.
 */
package com.renrilio.android.home;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.android.R;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.sharecomponent.model.CircleOrderData;

import java.util.ArrayList;
import java.util.List;

public class HomeTabBuilder {
	private List<Fragment> fragments = new ArrayList<>();
	private List<CircleOrderData> circleOrders = new ArrayList<>();

	private Context context;
	PreferenceHelper preferences;
	private int[] tabTypes;

	public HomeTabBuilder(Context context) {
		this.context = context;
		preferences = new PreferenceHelper(context, "http_property");
	}

	/**
	 * Creates one entry per tab type, in the same order as the types. Types 1 to 3 share the
	 * home_filter_type_all labels with keys "" and "last_cm_id", and every other type gets null
	 * arrays.
	 */
	private void buildCircleOrders(int[] tabTypes) {
		circleOrders = new ArrayList<>();
		CircleOrderData circleOrderData;
		for (int i = 0; i < tabTypes.length; i++) {
			String[] orderList = null;
			String[] orderKeys = null;
			switch (tabTypes[i]) {
				case 1:
				case 2:
				case 3:
					orderList = context.getResources().getStringArray(R.array.home_filter_type_all);
					orderKeys = new String[]{"", "last_cm_id"};
					break;
			}
			circleOrderData = new CircleOrderData(tabTypes[i], orderList, orderKeys);
			circleOrders.add(circleOrderData);
		}
	}

	/**
	 * Each tab gets a fresh RequestParams, so tag, all and uid never carry over between tabs. A
	 * tab whose navigation returns null is dropped, so the fragment list can be shorter than the
	 * order list.
	 */
	private void buildFragments(int[] tabTypes) {
		fragments = new ArrayList<>();
		Fragment fragment;
		RequestParams params;
		boolean addRecomUserList;
		for (int i = 0; i < tabTypes.length; i++) {
			// Only type 3 keeps this true, because every other branch clears it.
			addRecomUserList = true;
			params = new RequestParams(context);
			params.setHref("2603");
			params.addString("show_type", "share");
			params.addString("shr_type", "0,1,2,4,5,6,100");
			params.addString("len", "10");
			switch (tabTypes[i]) {
				case 1:
					params.addString("tag", "#最新内容");
					params.addString("all", "1");
					addRecomUserList = false;
					break;
				case 2:
					params.addString("tag", "#最新内容");
					params.addString("all", "0");
					addRecomUserList = false;
					break;
				case 3:
					params.addString("tag", "#我的关注");
					params.addString("all", "1");
					// Type 3 is the only request that carries the current account's uid.
					params.addString("uid", Account.getCurrentAccount().getUserIdStr());
					break;
				default:
					addRecomUserList = false;
					break;
			}

			// The params are serialized to JSON and passed as the "requestMap" string extra
			// together with the flag.
			fragment = (Fragment) ARouter.getInstance().build("/share/sharecontentfragment")
					.withString("requestMap", JsonUtils.toJson(params.build()))
					.withBoolean("addRecomUserList", addRecomUserList)
					.navigation();

			if (null != fragment) {
				fragments.add(fragment);
			}
		}
	}

	public HomeTabBuilder build() {
		if (null == tabTypes) {
			throw new RuntimeException("tab type can not be null");
		}
		if (null == context) {
			throw new RuntimeException("context can not be null");
		}
		String title1 = context.getString(R.string.app_home_show_care);
		String title2 = context.getString(R.string.app_home_show_all);
		String title3 = context.getString(R.string.app_home_konwledge);
		// This rebuilds both lists, so calling build again replaces the earlier results.
		buildFragments(tabTypes);
		buildCircleOrders(tabTypes);
		return this;
	}

	public List<Fragment> getFragments() {
		return fragments;
	}

	/**
	 * Returns null when position is at or past the number of entries, for example position 3 with
	 * three tab types.
	 */
	public CircleOrderData getCircleOrderData(int position) {
		if (null != circleOrders && circleOrders.size() > position) {
			return circleOrders.get(position);
		} else {
			return null;
		}
	}

	public int getCircleSelectedPosition() {
		// Stored as an int, so the cast is expected to succeed; it falls back to 0 when nothing
		// has been saved.
		return  (Integer) preferences.get("circleSelectedPosition", 0);
	}

	public void setCircleSelectedPosition(int type) {
		preferences.put("circleSelectedPosition", type);
	}

	public HomeTabBuilder setTabTypes(int... tabTypes) {
		this.tabTypes = tabTypes;
		return this;
	}
}
