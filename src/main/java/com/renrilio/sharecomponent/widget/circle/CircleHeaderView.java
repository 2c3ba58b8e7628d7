/*
 * Builds the header of a circle page: name, avatar, post count, city, an optional star score, a
 * photo-wall summary, a strip of ranked users, a strip of owners and fans, and a follow toggle.
 * setCircleTagDat fills the fixed fields. Through updatePhotoWall it also picks which fans strip
 * is shown and creates a fresh fans adapter, so it must run before setFansList, which writes into
 * that adapter. setRankUsers fills its own adapter, which is made once in initView. onClick routes
 * every tap: it logs analytics events and opens ARouter paths using the tag and the rank url
 * stored by the setters.
 */
package com.renrilio.sharecomponent.widget.circle;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.basebean.circle.CircleFansData;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.ratingbar.CircleSkiAreaComment;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.ratingstar.RatingStarView;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.listener.CareChangeListener;
import com.renrilio.sharecomponent.adapter.UserAvatarAdapter;
import com.renrilio.sharecomponent.viewmodel.UserHeaderViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CircleHeaderView extends FrameLayout implements View.OnClickListener {
    private ImageView avatarView;
    private RelativeLayout topPeopleLayout;
    private RelativeLayout rankPeopleLayout;
    private RelativeLayout topPeopleSLayout;
    private LinearLayout scoreLayout;
    private LinearLayout circleHeaderLayout;
    private TextView countView;
    private TextView nameView;
    private TextView locationView;
    private TextView scoreTextView;
    private TextView photoCountsView;
    private TextView addNumFlag;
    /**
     * Page opened from the rank strip. It is set by setRankUsers and stays null until then, in
     * which case a tap opens nothing.
     */
    private String url;
    /**
     * Circle key taken from setCircleTagDat. It builds the preference key for the photo count and
     * is passed to the expert list and photo screens.
     */
    private String tag;
    private RecyclerView kolList;
    private RecyclerView kolListSmall;
    private RecyclerView rankList;
    private RatingStarView commentStar;
    private CircleTagDat tagData;
    private CareChangeListener careListener;
    private CheckableButton careButton;
    /**
     * Null before the first setCircleTagDat call and replaced on every later one, so fans set
     * earlier are dropped along with the old adapter.
     */
    private UserAvatarAdapter fansAdapter;
    private RelativeLayout circlePhotoLayout;
    private UserAvatarAdapter rankAdapter;
    private PreferenceHelper preferences;
    private ImageView newFlag;
    private ImageView timerImage;

    /**
     * Four card images; initView picks one with nextInt(4), which yields 0 to 3 and so always
     * stays inside this array.
     */
    private int[] cardImages = new int[]{
            R.mipmap.share_time_card1,
            R.mipmap.share_time_card2,
            R.mipmap.share_time_card3,
            R.mipmap.share_time_card4
    };


    public CircleHeaderView(Context context) {
        super(context);
        initView();
    }

    public CircleHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The button's checked state means "followed". Unfollowing asks for confirmation and only on
     * "sure" notifies the listener and unchecks the button. Following checks the button and
     * notifies at once, but only when a listener is set, so without one a tap on an unfollowed
     * button does nothing.
     */
    private void toggleCare() {
        if (careButton.isChecked()) { //取消关注
            SureCancelDialog sureCancelDialog = new SureCancelDialog(getContext());
            sureCancelDialog.setTitleText(getResources().getString(R.string.common_cancle_join_circle));
            sureCancelDialog.setCancelText(getResources().getString(R.string.common_cancle));
            sureCancelDialog.setSureText(getResources().getString(R.string.common_sure));
            sureCancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                @Override
                public void onSureClick() {
                    if (careListener != null) {
                        careListener.onCareChange(tagData);
                    }
                    careButton.setChecked(0); //取消选中
                }

                @Override
                public void onCancleClick() {

                }
            });
            sureCancelDialog.show();
        } else { //加入圈子
            if (careListener != null) {
                careButton.setChecked(1);
                careListener.onCareChange(tagData);
            }

        }
    }

    /**
     * With photos, the compact strip inside the photo header is used; without them, the full
     * top-people layout is used. Either way the chosen RecyclerView gets a new horizontal manager
     * and a new empty adapter, which setFansList later fills.
     */
    private void updatePhotoWall(int photoCounts) {

        boolean havePhotos = photoCounts > 0;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        fansAdapter = new UserAvatarAdapter(new ArrayList<>(), havePhotos);
        if (havePhotos) {
            //有照片
            circleHeaderLayout.setVisibility(VISIBLE);
            // Counts above 999 show as 999 with addNumFlag made visible beside it; for example
            // 1500 shows "999" plus the flag, while 42 shows "42" alone.
            photoCountsView.setText(photoCounts > 999 ? String.valueOf(999) : String.valueOf(photoCounts));
            addNumFlag.setVisibility(photoCounts > 999 ? VISIBLE : GONE);
            topPeopleLayout.setVisibility(GONE);
            kolListSmall.setLayoutManager(linearLayoutManager);
            kolListSmall.setAdapter(fansAdapter);
            //判断是否有新的照片
            int oldCounts = (int) preferences.get("photo_count" + tag, 0);
            if (oldCounts < photoCounts) {
                newFlag.setVisibility(VISIBLE);
                preferences.put("photo_count" + tag, photoCounts);
            } else {
                newFlag.setVisibility(GONE);
            }


        } else {
            circleHeaderLayout.setVisibility(GONE);
            topPeopleLayout.setVisibility(VISIBLE);
            kolList.setLayoutManager(linearLayoutManager);
            kolList.setAdapter(fansAdapter);
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_group_header, this);
        preferences = new PreferenceHelper(getContext(), "data_perferences");
        avatarView = findViewById(R.id.user_avatar);
        topPeopleLayout = findViewById(R.id.top_people_layout);
        topPeopleLayout.setOnClickListener(this);
        rankPeopleLayout = findViewById(R.id.rank_people_layout);
        rankPeopleLayout.setOnClickListener(this);
        careButton = findViewById(R.id.care_button);
        careButton.setOnClickListener(this);
        countView = findViewById(R.id.circle_count);
        locationView = findViewById(R.id.circle_location);
        nameView = findViewById(R.id.circle_name);
        kolList = findViewById(R.id.kol_list);
        kolListSmall = findViewById(R.id.kol_list_s);
        scoreTextView = findViewById(R.id.circle_score);
        commentStar = findViewById(R.id.area_comment_score);
        scoreLayout = findViewById(R.id.score_layout);
        rankList = findViewById(R.id.rank_list);
        circleHeaderLayout = findViewById(R.id.circle_header_layout);
        circleHeaderLayout.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rankList.setLayoutManager(linearLayoutManager);
        rankAdapter = new UserAvatarAdapter(new ArrayList<>(), false);
        rankList.setAdapter(rankAdapter);
        photoCountsView = findViewById(R.id.photo_counts);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.letter_number);
        photoCountsView.setTypeface(typeface);
        topPeopleSLayout = findViewById(R.id.top_people_s_layout);
        topPeopleSLayout.setOnClickListener(this);
        circlePhotoLayout = findViewById(R.id.circle_photo_list);
        circlePhotoLayout.setOnClickListener(this);
        addNumFlag = findViewById(R.id.add_num_flag);
        newFlag = findViewById(R.id.have_new_flag);
        timerImage = findViewById(R.id.timer_group);
        // A new random pick is made each time a header is built, so separate instances may show
        // different cards.
        Random random = new Random();
        int index = random.nextInt(4);
        timerImage.setImageResource(cardImages[index]);
    }

    /**
     * A null or empty list returns before the url is stored or the rank layout is shown, so both
     * keep their earlier state.
     */
    public void setRankUsers(List<UserDat> userDatList, String url) {
        if (userDatList == null || userDatList.size() == 0) {
            return;
        }
        this.url = url;
        rankPeopleLayout.setVisibility(VISIBLE);
        List<UserHeaderViewModel> headerViewModels = new ArrayList<>();
        List<UserDat> showUsers = userDatList;
        // At most five ranked users are shown; subList is a view over the caller's list, not a
        // copy.
        if (userDatList != null && userDatList.size() > 5) {
            showUsers = showUsers.subList(0, 5);
        }
        for (int i = 0; i < showUsers.size(); i++) {
            UserDat userDat = showUsers.get(i);
            UserHeaderViewModel userHeaderViewModel = new UserHeaderViewModel(userDat, true, true);
            headerViewModels.add(userHeaderViewModel);
        }
        rankAdapter.setNewData(headerViewModels);
    }

    @Override
    public void onClick(View v) {
        // Both expert layouts open the expert list for the tag, and only once a tag has been set.
        if (v.getId() == R.id.top_people_layout || v.getId() == R.id.top_people_s_layout) {
            if (!TextUtils.isEmpty(tag)) {
                MobclickAgent.onEvent(getContext(), "v3_snowfield_expert_click");
                ARouter.getInstance().build("/share/kollist").withString("tagName", tag).navigation();
            }
        } else if (v.getId() == R.id.rank_people_layout) {
            // The event is logged on every tap, while navigation needs a non-empty url.
            MobclickAgent.onEvent(getContext(), "v3_snowfield_track_click");
            if (!TextUtils.isEmpty(url)) {
                ARouter.getInstance().build("/common/webview").withString("url", url).navigation();
            }
        } else if (v.getId() == R.id.care_button) {
            toggleCare();
        } else if (v.getId() == R.id.circle_header_layout) {
            if (!TextUtils.isEmpty(tag)) {
                ARouter.getInstance().build("/share/kollist").withString("tagName", tag).navigation();
            }
        } else if (v.getId() == R.id.circle_photo_list) {
            MobclickAgent.onEvent(getContext(), "v3_snowfield_photos_click");
            // The new flag is hidden right away; the stored count was already updated in
            // updatePhotoWall.
            newFlag.setVisibility(GONE);
            ARouter.getInstance().build("/share/skifieldphotoactivity").withString("tag", tag).navigation();
        }

    }

    public void setCareChangeListener(CareChangeListener careChangeListener) {
        this.careListener = careChangeListener;
    }

    /**
     * A null tag returns with no changes. Name, avatar and post count are written only when
     * non-empty, so empty values keep what the views showed before, while city, score and follow
     * button are shown or hidden on every call.
     */
    public void setCircleTagDat(CircleTagDat circleTag) {
        if (circleTag == null) {
            return;
        }
        tag = circleTag.getTag();
        tagData = circleTag;
        String showName = circleTag.getTagShowName();
        if (!TextUtils.isEmpty(showName)) {
            nameView.setText(showName);
        }
        String img = circleTag.getImg();
        if (!TextUtils.isEmpty(img)) {
            // Type "3" selects which default image is passed to the loader together with the
            // avatar url.
            int defaultId = "3".equals(circleTag.getType()) ? R.mipmap.common_default_montaion_avatar : R.mipmap.common_default_circle_avatar;
            GlideUtils.loadTransformedImage(getContext(), defaultId, img, avatarView);
        }
        if (circleTag.isCircle()) {
            careButton.setVisibility(VISIBLE);
            careButton.setChecked(circleTag.hasFollowed() ? 1 : 0);
        } else {
            careButton.setVisibility(GONE);
        }
        String shares = circleTag.getShares();
        if (!TextUtils.isEmpty(shares)) {
            countView.setText(getContext().getString(R.string.share_post_count, shares));
        }
        String city = circleTag.getCity();
        if (!TextUtils.isEmpty(city)) {
            locationView.setVisibility(VISIBLE);
            locationView.setText(city);
        } else {
            locationView.setVisibility(GONE);
        }

        CircleSkiAreaComment comment = circleTag.getComment();
        // A score of exactly 0 counts as unrated and hides the score row. Otherwise the stars get
        // the raw score and the text gets its one-decimal form followed by the "分" suffix.
        if (comment != null && comment.getScore() != 0) {
            scoreLayout.setVisibility(VISIBLE);
            commentStar.setStar((float) comment.getScore());
            scoreTextView.setText(CommonUtils.formatFloatOneDecimal((float) comment.getScore()) + "分");
        } else {
            scoreLayout.setVisibility(GONE);
        }
        updatePhotoWall(circleTag.getPhotoWallNums());

    }

    /**
     * The fans strip lists all owners first, then up to four users. It returns early only when
     * both lists are null or empty, and it writes into the adapter made by updatePhotoWall, so
     * setCircleTagDat must have run before.
     */
    public void setFansList(CircleFansData fans) {
        if (fans == null) {
            return;
        }
        List<UserDat> userDatList = fans.getUser();
        if ((userDatList == null || userDatList.size() == 0) && (fans.getOwner() == null || fans.getOwner().size() == 0)) {
            return;
        }
        List<UserHeaderViewModel> headerViewModels = new ArrayList<>();
        List<UserDat> showUsers = userDatList;
        if (userDatList != null && userDatList.size() > 4) {
            showUsers = showUsers.subList(0, 4);
        }
        List<UserDat> ownerUsers = fans.getOwner();
        if (ownerUsers != null) {
            for (int i = 0; i < ownerUsers.size(); i++) {
                UserDat userDat = ownerUsers.get(i);
                headerViewModels.add(new UserHeaderViewModel(userDat, false, false));
            }
        }

        if (showUsers != null) {
            for (int i = 0; i < showUsers.size(); i++) {
                UserDat userDat = showUsers.get(i);
                if (userDat != null) {
                    // The second flag is true only for the last shown user; with six users the
                    // first four are kept and only the one at index 3 gets it. A null entry is
                    // skipped, and if that entry is the last one no item gets the flag.
                    UserHeaderViewModel userHeaderViewModel = new UserHeaderViewModel(userDat, i == showUsers.size() - 1, false);
                    headerViewModels.add(userHeaderViewModel);
                }
            }
        }

        fansAdapter.setNewData(headerViewModels);
    }


}
