/*
 * Lists a ski field's photos by day in a paged RecyclerView with sticky headers and a skeleton
 * placeholder, topped by optional header cards for a recommended photographer and a ski event. In
 * event mode with no event passed, initData loads the event first and the single-match observer
 * then starts the photo load; otherwise photos load at once. Pages arrive through the matchList
 * LiveData, where mRefresh decides whether the list is replaced after a pull-to-refresh or
 * appended for load-more. Tapping a day card saves that day's count in preferences and opens the
 * day's photos. Photographer contact taps are passed to a PhotoPickerListener host.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.renrilio.goskibase.basebean.circle.SkiFieldPhotoData;
import com.renrilio.goskibase.basebean.share.PhotographInfo;
import com.renrilio.goskibase.basebean.tracks.PhotoSkiMatch;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.unread.PhotoPickerListener;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.adapter.SkiFieldPhotoAdapter;
import com.renrilio.sharecomponent.databinding.SkiFieldPhotoFragmentBinding;
import com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoViewModel;
import com.renrilio.sharecomponent.widget.special.StickyHeaderDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * @Description: 滑雪场图片Fragment
 */
@Route(path = "/share/skifieldphotofragment")
public class SkiFieldPhotoFragment extends GsSwipeRefreshFragment<SkiFieldPhotoViewModel, SkiFieldPhotoFragmentBinding> implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Passed to every load call, sent on with each navigation, and used as the prefix of the
     * preference key for day counts.
     */
    @Autowired
    public String skiFieldName;//雪场名称
    @Autowired
    public String userId;

    @Autowired
    public PhotographInfo photographInfo; //摄影师信息
    /**
     * Set in onAttach only when the host implements PhotoPickerListener; while null,
     * contact-button taps do nothing.
     */
    private PhotoPickerListener photographListener;

    @Autowired
    public PhotoSkiMatch photoSkiMatch;//滑雪赛事

    /**
     * Selects event mode: it changes initData's load path and the empty view.
     */
    @Autowired
    public boolean isPhotoSkiMatch;

    /**
     * Shown on first visibility and hidden the first time matchList emits while the adapter is
     * still empty.
     */
    private RecyclerViewSkeletonScreen mViewSkeletonScreen;

    /**
     * Set by requestDataRefresh and cleared when the refreshed page arrives; while true, the next
     * result replaces the list instead of being appended.
     */
    private boolean mRefresh = false;

    private SkiFieldPhotoAdapter mPhotoAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.share_fragment_ski_field_photo;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        // Event mode with an event already passed loads photos directly; event mode without one
        // loads the event first, and the getSingleMatch observer then loads photos.
        if (isPhotoSkiMatch) {
            if (photoSkiMatch != null) {
                viewModel.loadPhotos(skiFieldName,userId);
            } else {
                viewModel.loadMatch(skiFieldName);
            }
        } else {
            viewModel.loadPhotos(skiFieldName,userId);
        }
        // Registered after the load request; LiveData gives an active observer its latest value,
        // so a result set before this call is still delivered.
        initObserver();

    }

    @Override
    public RecyclerView.ItemDecoration initRecycleItemDecoration() {
        return new StickyHeaderDecoration(getContext());
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        // The adapter starts empty with load-more on; setHeaderAndEmpty(true) keeps the header
        // cards visible alongside the empty view.
        mPhotoAdapter = new SkiFieldPhotoAdapter(new ArrayList<>());
        mPhotoAdapter.setEnableLoadMore(true);
        mPhotoAdapter.setHeaderAndEmpty(true);
        mPhotoAdapter.setOnLoadMoreListener(this, mRecycleView);
        mPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgent.onEvent(getContext(),"v3_photos_card_click");
                // Each adapter item carries its day string, its hour list and its photo data; the
                // item is marked unselected before leaving.
                String dayStr = mPhotoAdapter.getData().get(position).getCreateDay();
                ArrayList<String> days = mPhotoAdapter.getData().get(position).getDays();
                mPhotoAdapter.getData().get(position).setSelected(false);
                SkiFieldPhotoData data = mPhotoAdapter.getData().get(position).getFieldPhotoData();
                // Stores the day's photo count in the "data_perferences" file under the field name
                // joined to createDay, so each field and day pair has its own key.
                new PreferenceHelper(getContext(), "data_perferences").put(skiFieldName + data.createDay, data.getNum());
                ARouter.getInstance().build("/share/skifieldphotoeverydayactivity")
                        .withString("skiFieldName",skiFieldName)
                        .withString("photoDate",dayStr)
                        .withString("userId",userId)
                        .withStringArrayList("photoHours",days)
                        .navigation();
            }
        });
        return mPhotoAdapter;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // If either view is not ready yet, no skeleton is shown and mViewSkeletonScreen stays
        // null, so the observer skips hiding it.
        if (mRecycleView != null && mPhotoAdapter != null) {
            // Shows four rows of the skeleton item layout, without shimmer, over the photo
            // adapter.
            RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(mRecycleView)
                    .adapter(mPhotoAdapter)
                    .load(R.layout.share_item_skeleton_skifield)
                    .shimmer(false)
                    .count(4);
            mViewSkeletonScreen = builder.show();
        }

    }

    private void initObserver() {
        viewModel.getMatchList().observe(this, photoSkiMatches -> {
            // On the first emission the adapter is still empty, so the skeleton is hidden and the
            // default empty view is installed; both depend on the skeleton having been shown.
            if (mPhotoAdapter.getData() == null || mPhotoAdapter.getData().size() == 0) {
                if(mViewSkeletonScreen!=null){
                    mViewSkeletonScreen.hide();
                    mPhotoAdapter.setEmptyView(getDefaultEmptyView());
                }

            }
            if (photoSkiMatches != null) {
                // After a refresh the whole list is replaced and the refresh animation ends.
                // Otherwise an empty page ends load-more, with the true argument, and a non-empty
                // page is appended. A null emission changes no data.
                if (mRefresh) {
                    mRefresh = false;
                    mPhotoAdapter.setNewData(photoSkiMatches);
                    onRefreshComplete();
                } else {
                    if(photoSkiMatches==null||photoSkiMatches.size()==0){
                        mPhotoAdapter.loadMoreEnd(true);
                    }else {
                        mPhotoAdapter.addData(photoSkiMatches);
                    }
                    mPhotoAdapter.loadMoreComplete();
                }
            }
            // Headers are added only while the adapter has none, so later pages do not duplicate
            // them. If the single-match observer has already added an event header, this block is
            // skipped.
            if(mPhotoAdapter.getHeaderLayoutCount()==0){
                initRecomPhotoGraphInfo(photographInfo);//推荐摄影师
                if(photoSkiMatch!=null){
                    initSkiMatch(photoSkiMatch);//赛事
                }
            }

        });

        // Receives the event loaded by loadMatch, adds its header when it is non-null, and starts
        // the first photo load either way.
        viewModel.getSingleMatch().observe(this, new Observer<PhotoSkiMatch>() {
            @Override
            public void onChanged(PhotoSkiMatch photoSkiMatch) {
                if (photoSkiMatch != null) {
                    initSkiMatch(photoSkiMatch);
                }
                viewModel.loadPhotos(skiFieldName,userId);
            }
        });
    }

    /**
     * Inflates the event card, showing a rounded 4dp icon, the name and the time range; tapping
     * the detail row opens the time-zone detail page with the event and the field name.
     */
    public void initSkiMatch(PhotoSkiMatch photoSkiMatch) {
        if (photoSkiMatch != null) {
            View mMatchHeaderContent = LayoutInflater.from(getContext()).inflate(R.layout.share_layout_photo_match_header, null);
            ImageView iconSki = mMatchHeaderContent.findViewById(R.id.image);
            TextView nameSki = mMatchHeaderContent.findViewById(R.id.name);
            TextView serviceTime = mMatchHeaderContent.findViewById(R.id.time);
            LinearLayout detailLayout = mMatchHeaderContent.findViewById(R.id.ll_detail);
            GlideUtils.loadRoundedImage(getContext(), R.drawable.common_round_corner_grey_bg, photoSkiMatch.getIcon(),
                    iconSki, Utils.dp2px(getContext(), 4.0f));

            nameSki.setText(photoSkiMatch.getName());
            // The time is shown as start-end in the DateUtils format.
            serviceTime.setText("活动时间：" + DateUtils.formatDate(DateUtils.parseDateTime(photoSkiMatch.getStartTime())) + "-" + DateUtils.formatDate(DateUtils.parseDateTime(photoSkiMatch.getEndTime())));
            detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/share/timezonedetail")
                            .withParcelable("photoSkiMatch", photoSkiMatch)
                            .withString("skiFieldName", skiFieldName).navigation();
                }
            });

            mPhotoAdapter.addHeaderView(mMatchHeaderContent);
        }
    }

    /**
     * Builds the photographer card; a null photographInfo adds no header.
     */
    private void initRecomPhotoGraphInfo(PhotographInfo photographInfo) {
        if (photographInfo == null) {
            return;
        }
        View mRecomHeaderContent = LayoutInflater.from(getContext()).inflate(R.layout.share_layout_photography_header1, null);
        LinearLayout priceLayout = mRecomHeaderContent.findViewById(R.id.price_layout);
        TextView mPriceText = mRecomHeaderContent.findViewById(R.id.photo_price_text);

        // For example, priced "300" with priceh "50" produces "￥300/天、￥50/小时", and either part
        // alone produces just that part.
        StringBuffer mPriceBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(photographInfo.getPriced())) {
            mPriceBuffer.append("￥" + photographInfo.getPriced() + "/天");
        }
        if (!TextUtils.isEmpty(photographInfo.getPriceh())) {
            if (mPriceBuffer.length() > 0) {
                mPriceBuffer.append("、");
            }
            mPriceBuffer.append("￥" + photographInfo.getPriceh() + "/小时");
        }

        // With both prices empty, the price row is hidden.
        if (TextUtils.isEmpty(mPriceBuffer.toString())) {
            priceLayout.setVisibility(View.GONE);
        } else {
            priceLayout.setVisibility(View.VISIBLE);

            SpannableString spannable = new SpannableString(mPriceBuffer.toString());
            if (!TextUtils.isEmpty(photographInfo.getPriced())) {
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.63f);
                // The enlarged span starts at 1, after "￥", and covers the daily price digits.
                spannable.setSpan(sizeSpan, 1, 1 + photographInfo.getPriced().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(photographInfo.getPriceh())) {
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.63f);
                int index = 1;
                if (!TextUtils.isEmpty(photographInfo.getPriced())) {
                    // The hourly digits come after "￥", the daily price and the four characters
                    // "/天、￥". With priced "300" the index is 1 + 4 + 3 = 8, which is where "50"
                    // starts.
                    index += 4 + photographInfo.getPriced().length();
                }
                spannable.setSpan(sizeSpan, index, index + photographInfo.getPriceh().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            mPriceText.setText(spannable);
        }

        LinearLayout llHot = mRecomHeaderContent.findViewById(R.id.hot_layout);
        LinearLayout llCount = mRecomHeaderContent.findViewById(R.id.count_layout);

        TextView photoSkiField = mRecomHeaderContent.findViewById(R.id.photo_skifield);
        photoSkiField.setText(photographInfo.getSnowfield());
        // An empty count hides the count row; otherwise it shows the count followed by "张". A hot
        // value of 0 likewise hides the hot row.
        if (TextUtils.isEmpty(photographInfo.getNum())) {
            llCount.setVisibility(View.GONE);
        } else {
            llCount.setVisibility(View.VISIBLE);
            TextView photoCount = mRecomHeaderContent.findViewById(R.id.photo_count);
            photoCount.setText(photographInfo.getNum() + "张");
        }

        if (photographInfo.getHot() == 0) {
            llHot.setVisibility(View.GONE);
        } else {
            llHot.setVisibility(View.VISIBLE);
            TextView mHot = mRecomHeaderContent.findViewById(R.id.hot_value);
            mHot.setText(String.valueOf(photographInfo.getHot()));
        }

        Button contactBtn = mRecomHeaderContent.findViewById(R.id.contact_photograph);
        // With no phone the chat icon is shown and a tap calls onContactPhotograph; with a phone
        // the contact icon is shown and a tap calls onCallPhotograph with that number.
        if (TextUtils.isEmpty(photographInfo.getPhone())) {
            contactBtn.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.share_photograph_chat),
                    null, null, null);
        } else {
            contactBtn.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.share_photograph_contact),
                    null, null, null);
        }
        contactBtn.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(),"v3_cameraman_telcall_click");
            if (TextUtils.isEmpty(photographInfo.getPhone())) {
                //联系摄影师
                if(photographListener!=null){
                    photographListener.onContactPhotograph();
                }
            } else {
                //拨打电话
                if(photographListener!=null){
                    photographListener.onCallPhotograph(photographInfo.getPhone());
                }
            }
        });
        mPhotoAdapter.addHeaderView(mRecomHeaderContent);
    }

    @Override
    public View getDefaultEmptyView() {
        // Event mode uses a blank TextView, so no empty-state content appears.
        if (isPhotoSkiMatch) {
            TextView textView = new TextView(getContext());
            return textView;
        }
        return super.getDefaultEmptyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Loads with the same arguments as the first load; paging depends on view-model state,
        // which requestDataRefresh resets.
        viewModel.loadPhotos(skiFieldName,userId);
    }

    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        // The flag is set and the page reset before loading, so the observer treats the result as
        // the first page and replaces the list.
        mRefresh = true;
        viewModel.resetPage();
        viewModel.loadPhotos(skiFieldName,userId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement PhotoPickerListener leaves photographListener null.
        if(context instanceof PhotoPickerListener){
            photographListener = (PhotoPickerListener) context;
        }
    }
}
