/*
 * Builds the header of a topic detail screen from share_layout_special_header: setData takes a
 * CourseDat, keeps its ADInfo and passes it to showAdInfo for cover, name and description, then
 * fills a horizontal row of at most six avatars from the tag config or hides that row. The view
 * registers itself as click listener on the filter label, the avatar list and the avatar row. The
 * filter label opens a ShareFilterPopupView with this view as its selection callback, and the
 * avatar areas open the topic users page with the topic tag. A chosen filter is kept in
 * selectedFilter, shown on the label and passed to the FilterClickListener as a flag that is true
 * only for the first entry.
 */
package com.renrilio.sharecomponent.widget.special;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.component.basiclib.utils.DisplayUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.basebean.share.CourseDat;
import com.renrilio.goskibase.basebean.share.TagConfigDat;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.callback.FilterClickCallback;
import com.renrilio.goskibase.widget.share.ShareFilterPopupView;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.listener.FilterClickListener;
import com.renrilio.sharecomponent.adapter.UserAvatarAdapter;
import com.renrilio.sharecomponent.viewmodel.UserHeaderViewModel;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享吐槽 - 专题页面顶部头部
 */
public class SpecialDetailHeaderView extends FrameLayout implements View.OnClickListener, FilterClickCallback {

    /**
     * 专题详情
     */
    private ADInfo adInfo;

    /**
     * 封面
     */
    ImageView coverImage;

    /**
     * 名称
     */
    TextView nameView;

    /**
     * 详情
     */
    TextView descView;

    /**
     * 头像列表
     */
    RecyclerView kolList;

    /**
     * Shows the participant count from the tag config; it is filled only while the avatar row is
     * visible.
     */
    TextView joinNumView;

    /**
     * Row holding the count and the avatars; clicking it, like clicking kolList, opens the topic
     * users page.
     */
    RelativeLayout topPeopleLayout;

    /**
     * Filter label; tapping it opens the filter popup, and after a change it shows the chosen
     * entry of common_filter_tips.
     */
    TextView selectChoiceView;

    /**
     * 筛选pop选中项
     */
    private int selectedFilter = 0;

    /**
     * 当前显示的Popup
     */
    private BasePopupView popupView;

    /**
     * 可以筛选点击回调
     */
    private FilterClickListener filterListener;

    /**
     * Both constructors run initView, so the child views exist before any setter can be called.
     */
    public SpecialDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpecialDetailHeaderView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Inflates the header layout with this view as parent and caches the children. It then
     * registers this view as click listener on the filter label, the avatar list and the avatar
     * row, and onClick tells them apart by view id.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.share_layout_special_header, this);
        coverImage = findViewById(R.id.special_cover);
        nameView = findViewById(R.id.special_name);
        descView = findViewById(R.id.special_desc);
        joinNumView = findViewById(R.id.join_num);
        selectChoiceView = findViewById(R.id.select_choice);
        selectChoiceView.setOnClickListener(this);

        kolList = findViewById(R.id.kol_list);
        kolList.setOnClickListener(this);
        topPeopleLayout = findViewById(R.id.top_people_layout);
        topPeopleLayout.setOnClickListener(this);
    }

    /**
     * 显示专题信息
     *
     * @param adInfo
     */
    public void showAdInfo(ADInfo adInfo) {
        // A null argument leaves the stored topic and all views as they are.
        if (adInfo == null) {
            return;
        }
        this.adInfo = adInfo;
        // An empty or null cover URL hides the image; otherwise Glide loads it into the visible
        // view.
        if (!TextUtils.isEmpty(adInfo.getCover())) {
            coverImage.setVisibility(VISIBLE);
            GlideUtils.loadImage(getContext(), coverImage, adInfo.getCover());
        } else {
            coverImage.setVisibility(GONE);
        }
        nameView.setText(adInfo.getName());

        // The description follows the same rule: empty or null hides the view.
        if (TextUtils.isEmpty(adInfo.getDescription())) {
            descView.setVisibility(GONE);
        } else {
            descView.setVisibility(VISIBLE);
            descView.setText(adInfo.getDescription());
        }
    }

    @Override
    public void onClick(View v) {
        // A new popup is built on each tap from the common_filter_tips entries and opens with
        // selectedFilter marked; this view gets the choice back through onFilterClick.
        if (v.getId() == R.id.select_choice) {
            // 筛选条件
            String[] tagsArray = getResources().getStringArray(R.array.common_filter_tips);
            ShareFilterPopupView filterPopupView = new ShareFilterPopupView(getContext(), tagsArray, new int[0], new int[0]);
            filterPopupView.setCurrentSelected(selectedFilter);
            filterPopupView.setSelectedListener(this);
            // Anchors the popup at the filter label, offset 10dp on each axis, with a dimmed
            // background. It closes on back press but not on a tap outside, so it stays open until
            // back is pressed or onFilterClick dismisses it.
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(getContext());
            builder.atView(selectChoiceView);
            builder.hasShadowBg(true);
            builder.offsetX(DisplayUtils.dp2px(getContext(), 10f));
            builder.offsetY(DisplayUtils.dp2px(getContext(), 10f));
            builder.dismissOnBackPressed(Boolean.TRUE);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            builder.asCustom(filterPopupView);
            filterPopupView.show();
            // 记录当前显示的PopupView
            popupView = filterPopupView;
        } else if (v.getId() == R.id.top_people_layout || v.getId() == R.id.kol_list) {
            // 专题页面
            if (adInfo != null) {
                // Navigation needs adInfo, so taps before any topic has been shown do nothing; the
                // topic tag is passed under the key tag.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/share/specialusersactivity")
                        .withString("tag", adInfo.getTag())
                        .navigation();
            }
        }
    }

    /**
     * 选择筛选后的回调
     */
    @Override
    public void onFilterClick(int position) {
        // Picking the entry that is already selected does nothing, so the listener fires only on a
        // real change. Example: with selectedFilter 0, picking position 1 dismisses the popup,
        // sets the label to the second tip string and calls the listener with false.
        if (selectedFilter != position) {
            if (popupView != null) {
                popupView.dismiss();
            }
            selectedFilter = position;
            String[] tagsArray = getResources().getStringArray(R.array.common_filter_tips);
            // position indexes the same string array the popup was built from, so it must be
            // within that array's length.
            selectChoiceView.setText(tagsArray[position]);
            if (filterListener != null) {
                filterListener.onFilterClick(position == 0);
            }
        }
    }

    /**
     * 设置数据
     *
     * @param courseDat
     */
    public void setData(CourseDat courseDat) {
        if (courseDat == null) {
            return;
        }

        // A CourseDat without topic info keeps the adInfo stored earlier. showAdInfo then redraws
        // that one, or returns at once if none was ever set.
        ADInfo adInfo = courseDat.getTagDescData();
        if (adInfo != null) {
            this.adInfo = adInfo;
        }
        // 显示基本信息
        showAdInfo(this.adInfo);

        TagConfigDat tagConf = courseDat.getTagConf();
        // The avatar row is shown only when the tag config exists and lists at least one share
        // user; otherwise it is hidden.
        if (tagConf == null) {
            topPeopleLayout.setVisibility(GONE);
        } else {
            List<UserDat> shareUsers = tagConf.getShareUsers();
            if (shareUsers != null && shareUsers.size() > 0) {
                topPeopleLayout.setVisibility(VISIBLE);
                // 额外信息
                joinNumView.setText(getResources().getString(R.string.share_join_special_count, tagConf.getShareUserNum()));
                // Each call sets a new layout manager and adapter, replacing the previous avatar
                // list.
                kolList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                List<UserHeaderViewModel> userModelList = new ArrayList<>();
                // 最多显示6个
                List<UserDat> headerUsers;
                // Example: 9 users show the first 6, while 4 users show all 4.
                if (shareUsers.size() > 6) {
                    headerUsers = shareUsers.subList(0, 6);
                } else {
                    headerUsers = shareUsers;
                }
                // The second constructor flag is true for indices 0 and 1 and for the last index.
                // With six avatars that means 0, 1 and 5; with two avatars, both; with one avatar,
                // index 0.
                for (int i = 0; i < headerUsers.size(); i++) {
                    UserDat userDat = headerUsers.get(i);
                    // 前两个和最后一个传 true
                    userModelList.add(new UserHeaderViewModel(userDat, i < 2 || i == headerUsers.size() - 1, false));
                }
                UserAvatarAdapter avatarAdapter = new UserAvatarAdapter(userModelList, false);
                kolList.setAdapter(avatarAdapter);
            } else {
                // 没有数据，直接隐藏
                topPeopleLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置筛选点击回调
     * @param listener
     */
    public void setFilterClickListener(FilterClickListener listener) {
        // Replaces any earlier listener; with null, filter changes are no longer passed on.
        this.filterListener = listener;
    }
}
