/*
 * Builds the parallel data a tabbed circle page needs from a list of tab type codes: a title, a
 * content fragment and sort options for each tab. Callers pass the types to setType, call build,
 * and then read titles, fragments and order data. Reading before build returns the empty defaults.
 * Fragments are fetched by route path through ARouter, with the circle tag passed either directly
 * or inside a JSON-encoded request.
 */
package com.renrilio.sharecomponent.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.sharecomponent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成圈子的tab数据
 */
public class CircleTabDataBuilder {
    /**
     * These are the type codes setType expects. Any other value yields an empty title, no
     * fragment, and order data with null arrays.
     */
    public static final int TAB_SHOW_ALL = 1;
    public static final int TAB_SHOW_ESSENCE = 2;
    public static final int TAB_ACTIVITY = 3;
    public static final int TAB_TICKET = 4;
    public static final int TAB_COMMENT = 5;


    private Context mContext;

    // 设定TAB类型
    private int[] mType;

    // tab的title
    private String[] mTitles = new String[]{};

    // 每个tab标签的fragment
    private List<Fragment> mFragments = new ArrayList<>();

    // 当前筛选排序标准
    private List<CircleOrderData> mOrderDataList = new ArrayList<>();


    // 传入参数:tag
    private String mTag;

    /**
     * The order of the codes sets the tab order. Duplicates are kept, and each one produces its
     * own tab.
     */
    public CircleTabDataBuilder setType(int... type) {
        mType = type;
        return this;
    }

    public CircleTabDataBuilder(Context context, String tag) {
        mTag = tag;
        mContext = context;
    }

    public CircleTabDataBuilder setContext(Context context) {
        mContext = context;
        return this;
    }

    // 构建tab数据
    public CircleTabDataBuilder build() {
        // Throws a RuntimeException when setType or the context was never supplied.
        if (mType == null) {
            throw new RuntimeException("tab type can not be null");
        }
        if (mContext == null) {
            throw new RuntimeException("context can not be null");
        }
        // The title array is sized to the type count, so titles match types one to one.
        mTitles = new String[mType.length];
        setTabTitle(mType);
        createShowFagment(mType);
        createOrderFilter(mType);
        return this;
    }

    /**
     * 获取每个tab的fragment
     */
    public List<Fragment> getContentFragments() {
        return mFragments;
    }

    /**
     * 获取标题类型
     */
    public String[] getTabTitles() {
        return mTitles;
    }

    /**
     * 获取当前tab页面对应的排序数据
     *
     * @param type tab的位置
     */
    public CircleOrderData getOrderData(int type) {
        // Indexed by tab position, not by type code, and an index past the end returns null. For
        // example, with types (1, 4), getOrderData(1) returns the ticket tab's data.
        if (mOrderDataList != null && mOrderDataList.size() > type) {
            return mOrderDataList.get(type);
        }else{
            return null;
        }
    }

    public List<CircleOrderData> getOrderDataList(){
        return mOrderDataList;
    }

    // 创建标题
    private void setTabTitle(int... type) {
        for (int i = 0; i < type.length; i++) {
            // An unknown code leaves the title empty but still takes its slot.
            String title = "";
            switch (type[i]) {
                case TAB_SHOW_ALL:
                    title = mContext.getString(R.string.share_show_all_content);
                    break;
                case TAB_SHOW_ESSENCE:
                    title = mContext.getString(R.string.share_show_good_content);
                    break;
                case TAB_ACTIVITY:
                    title = mContext.getString(R.string.share_show_activity_content);
                    break;
                case TAB_TICKET:
                    title = mContext.getString(R.string.share_show_ticket_content);
                    break;
                case TAB_COMMENT:
                    title = mContext.getString(R.string.share_show_comment_content);
                    break;
            }
            mTitles[i] = title;
        }
    }

    // 生成每个tab的fragment
    private void createShowFagment(int... type) {
        mFragments = new ArrayList<>();
        // With an empty tag no fragments are made, so the list stays empty while titles and order
        // data are still filled.
        if (TextUtils.isEmpty(mTag)) {
            return;
        }
        for (int i = 0; i < type.length; i++) {
            Fragment fragment = null;
            switch (type[i]) {
                case TAB_ACTIVITY:
                    fragment = (Fragment) ARouter.getInstance()
                            .build("/share/camplist")
                            .withString("tag",mTag)
                            .navigation();
                    break;
                case TAB_SHOW_ALL:
                case TAB_SHOW_ESSENCE:
                case TAB_COMMENT:
                    // The all, essence and comment tabs share one content route and differ only in
                    // the request fields set below.
                    RequestParams params1 = new RequestParams(mContext);
                    params1.setHref("2603");
                    params1.addString("tag", mTag);
                    params1.addString("show_type", "share");
                    //其他fragment需要根据不同的type来请求数据
                    String type_content;
                    switch (type[i]) {
                        case TAB_COMMENT:
                            type_content = "100";
                            break;
                        default:
                            type_content = "0,1,2,5";
                            break;
                    }
                    params1.addString("shr_type", type_content);
                    params1.addString("len", "10");
                    // "0" is sent only for the essence tab; the other two send "1".
                    params1.addString("all", type[i] == TAB_SHOW_ESSENCE ? "0" : "1");
                    fragment = (Fragment) ARouter.getInstance().build("/share/sharecontentfragment")
                            .withString("requestMap", JsonUtils.toJson(params1.build()))
                            .navigation();
                    break;

                case TAB_TICKET:
                    fragment = (Fragment) ARouter.getInstance()
                            .build("/share/ticketsfragment")
                            .withString("tag", mTag)
                            .navigation();
                    break;
            }
            // A null navigation result is dropped, so fragment indexes line up with tab positions
            // only when every route returns a fragment.
            if (fragment != null) {
                mFragments.add(fragment);
            }
        }
    }

    // 生成筛选标准
    private void createOrderFilter(int... type) {
        // Recreated on each build, so calling build again replaces entries rather than adding to
        // them.
        mOrderDataList = new ArrayList<>();
        for (int i = 0; i < type.length; i++) {
            String[] filterStrings = null;
            String[] orderRulers = null;
            // 是否区分其他值
            switch (type[i]) {
                case TAB_COMMENT:
                    filterStrings = mContext.getResources().getStringArray(R.array.share_filter_type_all);
                    orderRulers = new String[]{"", "last_cm_id"};
                    break;
                case TAB_TICKET:
                    // Ticket tabs get order data with null arrays, so their current ruler is an
                    // empty string.
                    break;
                case TAB_SHOW_ALL:
                case TAB_SHOW_ESSENCE:
                    filterStrings = mContext.getResources().getStringArray(R.array.share_filter_type_all);
                    orderRulers = new String[]{"", "last_cm_id"};
                    break;
            }
            // One entry is added per type, so order data lines up with titles by position.
            mOrderDataList.add(new CircleOrderData(type[i],filterStrings,orderRulers));
        }
    }
}
