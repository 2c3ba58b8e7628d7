/*
 * Binds every row of a multi-type feed list. The constructor maps each numeric item type to a
 * layout, and convert sends each row by its type to a bind method, which casts the row's binding
 * and view model and wires nested adapters, banners and click routing. Rows arrive through
 * setNewData, addData or addItemAt; each one rescans all rows to record which of types 29, 31, 46
 * and 47 are present. Banner pagers made while binding go into a shared list that stopCyclePagers
 * walks. contentWidth is set on attach and sizes the photo grids, so the adapter must be attached
 * before those rows bind.
 */
package com.renrilio.sharecomponent.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.common.component.basiclib.adapter.BaseBindingMultiAdapter;
import com.common.component.basiclib.adapter.BaseBindingViewHolder;
import com.common.component.basiclib.adapter.BindingViewHolder;
import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;
import com.renrilio.goskibase.basebean.parsedata.TagSuggest;
import com.renrilio.goskibase.basebean.ratingbar.SkiFieldCommentData;
import com.renrilio.goskibase.basebean.share.CampDat;
import com.renrilio.goskibase.basebean.share.IndexCategory;
import com.renrilio.goskibase.basebean.share.PhotoSkiField;
import com.renrilio.goskibase.basebean.share.PhotographInfo;
import com.renrilio.goskibase.basebean.share.RecomUserData;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.ticket.TicketGroupBean;
import com.renrilio.goskibase.callback.FollowClickCallback;
import com.renrilio.goskibase.unread.PhotoPickerListener;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.widget.cycleviewplayer.BannerImages;
import com.renrilio.goskibase.widget.cycleviewplayer.CycleViewPager;
import com.renrilio.goskibase.widget.recycleview.SpaceItemDecoration;
import com.renrilio.goskibase.widget.recycleview.LeadingSpaceItemDecoration;
import com.renrilio.goskibase.widget.share.ShareFilterPopupView;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.ButtonItemBinding;
import com.renrilio.sharecomponent.databinding.FrameContainerBinding;
import com.renrilio.sharecomponent.databinding.ListBinding;
import com.renrilio.sharecomponent.databinding.CardBaseBinding;
import com.renrilio.sharecomponent.databinding.TicketRecyclerBaseBinding;
import com.renrilio.sharecomponent.databinding.RecommendPhotoSkiFieldItemBinding;
import com.renrilio.sharecomponent.databinding.ShareRecyclerBinding;
import com.renrilio.sharecomponent.databinding.UserListBinding;
import com.renrilio.sharecomponent.databinding.HomeListBaseBinding;
import com.renrilio.sharecomponent.databinding.LottieBaseBinding;
import com.renrilio.sharecomponent.databinding.CycleViewPagerBinding;
import com.renrilio.sharecomponent.databinding.RecyclerTextBinding;
import com.renrilio.sharecomponent.databinding.ImageBindingBase;
import com.renrilio.sharecomponent.databinding.CycleBannerBinding;
import com.renrilio.sharecomponent.databinding.ListHeaderBinding;
import com.renrilio.sharecomponent.listener.ShareItemListener;
import com.renrilio.sharecomponent.selection.SelectedFieldHolder;
import com.renrilio.sharecomponent.viewmodel.AdGroupViewModel;
import com.renrilio.sharecomponent.viewmodel.AdInfoViewModel;
import com.renrilio.sharecomponent.viewmodel.AdListViewModel;
import com.renrilio.sharecomponent.viewmodel.CampListViewModel;
import com.renrilio.sharecomponent.viewmodel.RecommendCampItemViewModel;
import com.renrilio.sharecomponent.viewmodel.FeedItemViewModel;
import com.renrilio.sharecomponent.viewmodel.IndexCategoryListViewModel;
import com.renrilio.sharecomponent.viewmodel.IndexCategoryViewModel;
import com.renrilio.sharecomponent.viewmodel.PhotoPlaceholderViewModel;
import com.renrilio.sharecomponent.viewmodel.PhotoSkiFieldListViewModel;
import com.renrilio.sharecomponent.viewmodel.PhotographerInfoViewModel;
import com.renrilio.sharecomponent.viewmodel.RecomUserListViewModel;
import com.renrilio.sharecomponent.viewmodel.RecommendedUserViewModel;
import com.renrilio.sharecomponent.viewmodel.ShareItemViewModel;
import com.renrilio.sharecomponent.viewmodel.ShareListViewModel;
import com.renrilio.sharecomponent.viewmodel.SkiFieldItemViewModel;
import com.renrilio.sharecomponent.viewmodel.SkiFieldShareViewModel;
import com.renrilio.sharecomponent.viewmodel.TagSuggestListViewModel;
import com.renrilio.sharecomponent.viewmodel.TagSuggestViewModel;
import com.renrilio.sharecomponent.viewmodel.TicketGroupListViewModel;
import com.renrilio.sharecomponent.viewmodel.TicketGroupViewModel;
import com.renrilio.sharecomponent.widget.cardview.CardFooterView;
import com.renrilio.sharecomponent.widget.circle.SignlePhotographView;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * mData and mContext are inherited. Each ItemHolder's getItem() must be the view model class that
 * convert expects for its item type, or the casts in the bind methods throw ClassCastException.
 */
public class ShareHomeAdapter extends BaseBindingMultiAdapter<ItemHolder, ViewDataBinding> {

    /**
     * Handed to each share card's content view through setInUserInfoPage; it stays null until
     * setUserInfoId is called.
     */
    private String userInfoId;
    /**
     * Holds the adapter made by the latest bindTeachSeries call. That method's click listener
     * reads this field rather than a local variable.
     */
    private TeachSeriesAdapter teachSeriesAdapter;
    /**
     * Index into the common_teach_series string array. The filter popup sets it, and
     * bindTeachSeries uses it for the title when the row's params carry no "equipment" key. The
     * default 0 picks the first title.
     */
    int teachSeriesIndex = 0;
    /**
     * The last filter popup shown. It is assigned right after show(), so it is already set when
     * the user picks an entry and the selection callback dismisses it.
     */
    private BasePopupView filterPopup = null;

    /**
     * Auto-scroll flag passed to every banner pager when it binds, and again in the payload branch
     * of onBindViewHolder.
     */
    private boolean wheelEnabled = false;
    /**
     * Filled by collectWheelItemTypes. Nothing in this class removes entries, so a type stays
     * recorded after its rows are gone. getSingleItemTypes hands out this same set.
     */
    private Set<Integer> wheelItemTypes = new HashSet<>();
    private boolean hideCareButton = false;
    /**
     * Called without a null check from card headers, footers and the teach series filter, so it
     * must be non-null before those rows bind or are clicked.
     */
    private ShareItemListener shareEventListener;
    /**
     * Every bind of a type 29 or 45 row appends its pager. Rebinding a recycled view adds it
     * again, so one pager can appear more than once.
     */
    private List<CycleViewPager> cyclePagers;
    /**
     * Read when a type 31 row binds and given to that row's nested adapter, so it must be set
     * before those rows bind.
     */
    private FollowClickCallback followClickListener;
    /**
     * Checked for null only when the photographer button is tapped, so it can be set at any time.
     */
    private PhotoPickerListener contactPhotographListener;

    /**
     * Screen width minus 40dp, set in onAttachedToRecyclerView. It stays 0 until then, so photo
     * grids bound earlier get zero-sized views.
     */
    private int contentWidth = 0;

    /**
     * The listener and the pager list are set before the item types are registered, and the base
     * adapter receives the rows first.
     */
    public ShareHomeAdapter(List<ItemHolder> data, ShareItemListener listener) {
        super(data);
        shareEventListener = listener;
        cyclePagers = new ArrayList<>();

        // Types 3 and 12 share one layout, and types 40 and 44 share another, because convert
        // binds each pair with the same method.
        addItemType(2, R.layout.share_layout_card);
        addItemType(29, R.layout.share_layout_item_ad);
        addItemType(3, R.layout.share_layout_special);
        addItemType(12, R.layout.share_layout_special);
        addItemType(4, R.layout.share_layout_teach_series);
        addItemType(13, R.layout.share_layout_subcategories);
        addItemType(31, R.layout.share_layout_recom_user_list);
        addItemType(32, R.layout.share_layout_recom_tickets);
        addItemType(33, R.layout.share_layout_recom_activity);
        addItemType(40, R.layout.share_item_photoraph);
        addItemType(41, R.layout.share_layout_recom_photo_ski_field);
        addItemType(42, R.layout.share_layout_photography_header);
        addItemType(43, R.layout.share_layout_recom_tiem_field);
        addItemType(44, R.layout.share_item_photoraph);
        addItemType(45, R.layout.share_layout_item_photo_ad);
        addItemType(46, R.layout.share_layout_index_category);
        addItemType(47, R.layout.share_layout_index_recom_tags);

    }

    /**
     * Sets the top margin of the content layout from the background string and shows the
     * right-hand layout when any of three observable flags is true.
     */
    private void bindRecomFieldItem(LottieBaseBinding binding, ItemHolder multiItem) {
        SkiFieldShareViewModel viewModel = (SkiFieldShareViewModel) multiItem.getItem();
        binding.setViewModel(viewModel);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        // An empty background gives a margin of 0dp, and any non-empty one gives 10dp, converted
        // to pixels for the current screen.
        params.topMargin = Utils.dp2px(mContext, TextUtils.isEmpty(viewModel.getBg()) ? 0 : 10);
        binding.contentLayout.setLayoutParams(params);
        // If hasCity, visible and hasPrinter are all false, rightLayout is GONE, so it takes no
        // space.
        if (viewModel.hasCity.get() || viewModel.visible.get() || viewModel.hasPrinter.get()) {
            binding.rightLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rightLayout.setVisibility(View.GONE);
        }
        // Loads the icon URL with the grey rounded-corner drawable as the placeholder resource.
        GlideUtils.loadTransformedImage(mContext, R.drawable.common_round_corner_grey_bg, viewModel.icon.get(), binding.icon);
    }

    /**
     * Binds the photographer card. It enlarges the two price figures inside the price text and
     * picks a chat or a contact icon, and the button action, from whether a phone number is
     * present.
     */
    private void bindPhotographerItem(ViewDataBinding dataBinding, ItemHolder multiItem) {
        PhotographerInfoViewModel viewModel = (PhotographerInfoViewModel) multiItem.getItem();
        ButtonItemBinding binding = (ButtonItemBinding) dataBinding;
        binding.setViewModel(viewModel);

        // The span offsets assume getPriceText puts one character before the first price and four
        // characters between the two prices. If the text is shorter than a computed end, setSpan
        // throws IndexOutOfBoundsException.
        SpannableString text = new SpannableString(viewModel.getPriceText());
        PhotographInfo photographInfo = viewModel.getInfo();

        if (!TextUtils.isEmpty(photographInfo.getPriced())) {
            // With priced "200", characters 1 to 3 are drawn at 1.63 times the normal size.
            text.setSpan(new RelativeSizeSpan(1.63f), 1, 1 + photographInfo.getPriced().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(photographInfo.getPriceh())) {
            int start = 1;
            if (!TextUtils.isEmpty(photographInfo.getPriced())) {
                // With priced "200" and priceh "50", start becomes 1 + 4 + 3 = 8, so characters 8
                // and 9 are enlarged. Without priced, priceh starts at 1.
                start += 4 + photographInfo.getPriced().length();
            }
            text.setSpan(new RelativeSizeSpan(1.63f), start, start + photographInfo.getPriceh().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.messageText.setText(text);
        // No phone gives the chat icon and a contact callback on tap. A phone number gives the
        // contact icon and a call callback with that number.
        if (TextUtils.isEmpty(photographInfo.getPhone())) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.share_photograph_chat);
            binding.submitButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.share_photograph_contact);
            binding.submitButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // The analytics event is sent on every tap, even when no listener is set.
        binding.submitButton.setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "v3_cameraman_telcall_click");
            if (TextUtils.isEmpty(photographInfo.getPhone())) {
                if (contactPhotographListener != null) {
                    contactPhotographListener.onContactPhotograph();
                }
            } else {
                if (contactPhotographListener != null) {
                    contactPhotographListener.onCallPhotograph(photographInfo.getPhone());
                }
            }
        });

    }

    /**
     * Builds a fresh horizontal adapter of ski field items on each bind. The whole root layout is
     * hidden when the list model has no fields, including when the list is null.
     */
    private void bindSkiFieldPhotos(ViewDataBinding dataBinding, ItemHolder multiItem) {
        PhotoSkiFieldListViewModel viewModel = (PhotoSkiFieldListViewModel) multiItem.getItem();
        TicketRecyclerBaseBinding binding = (TicketRecyclerBaseBinding) dataBinding;
        // The binding variable gets a placeholder photo model built from an empty
        // SkiFieldDetailPhoto, not the list view model read above.
        binding.setViewModel(new PhotoPlaceholderViewModel(new SkiFieldDetailPhoto()));
        com.chad.library.adapter.base.BaseQuickAdapter<SkiFieldItemViewModel, BaseBindingViewHolder<RecommendPhotoSkiFieldItemBinding>> mAdapter = new RecommendPhotoAdapter(new ArrayList<SkiFieldItemViewModel>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(mAdapter);

        List<PhotoSkiField> skiFields = viewModel.getFields();
        if (skiFields != null && skiFields.size() > 0) {
            List<SkiFieldItemViewModel> tickets = new ArrayList<>();
            for (PhotoSkiField skiField : skiFields) {
                tickets.add(new SkiFieldItemViewModel(skiField));
            }
            mAdapter.setNewData(tickets);
            binding.rootLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rootLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a horizontal row of tag chips. The chip at the list model's selected index is
     * highlighted and fills the detail panel through bindTagSuggestList. When the list is null or
     * empty, nothing is set on the recycler view.
     */
    private void bindTagSuggests(HomeListBaseBinding dataBinding, ItemHolder multiItem) {
        TagSuggestListViewModel suggestListViewModel = (TagSuggestListViewModel) multiItem.getItem();
        com.chad.library.adapter.base.BaseQuickAdapter mAdapter = new RecommendTagAdapter(new ArrayList<>());
        List<TagSuggest> suggestList = suggestListViewModel.getTags();
        if (suggestList != null && suggestList.size() > 0) {
            List<TagSuggestViewModel> tagSuggests = new ArrayList<>();
            for (int i = 0; i < suggestList.size(); i++) {
                TagSuggest tag = suggestList.get(i);
                TagSuggestViewModel suggestViewModel = new TagSuggestViewModel(tag);
                // If the stored index is outside the list, no chip is highlighted and the detail
                // panel keeps whatever it showed before.
                if (i == suggestListViewModel.getSelectedIndex()) {
                    suggestViewModel.imageRes.set(R.drawable.share_item_recom_tags_selected_bg);
                    suggestViewModel.selected.set(true);
                    bindTagSuggestList(dataBinding, tag.getDat());
                }
                tagSuggests.add(suggestViewModel);
            }
            mAdapter.setNewData(tagSuggests);

            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                TagSuggestViewModel viewModel = (TagSuggestViewModel) adapter.getItem(position);
                // Every chip is reset on each tap, so exactly one chip stays selected whatever was
                // highlighted before.
                for (int index = 0; index < adapter.getData().size(); index++) {
                    TagSuggestViewModel suggestVM = (TagSuggestViewModel) adapter.getItem(index);
                    if (index == position) {
                        suggestVM.imageRes.set(R.drawable.share_item_recom_tags_selected_bg);
                        suggestVM.selected.set(true);
                    } else {
                        suggestVM.imageRes.set(R.drawable.share_item_recom_tags_bg);
                        suggestVM.selected.set(false);
                    }
                }
                // The tapped position is saved on the list model, so a later rebind of this row
                // highlights the same chip again.
                suggestListViewModel.setSelectedIndex(position);
                bindTagSuggestList(dataBinding, viewModel.tag.getDat());
            });

            // Decorations pile up on a recycled RecyclerView, so spacing is added only when none
            // is present yet.
            if (dataBinding.recyclerView.getItemDecorationCount() == 0) {
                dataBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(CommonUtils.dp2px(mContext, 5.0f)));
            }
            dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            dataBinding.recyclerView.setAdapter(mAdapter);
        }

    }

    /**
     * Shows ticket groups in a two-column grid. A tap opens the circle home route with tickets
     * shown. getGroups must not be null, because the for-each loop would throw
     * NullPointerException.
     */
    private void bindTicketGroups(UserListBinding dataBinding, ItemHolder multiItem) {
        TicketGroupListViewModel ticketGroupListViewModel = (TicketGroupListViewModel) multiItem.getItem();
        dataBinding.setViewModel(ticketGroupListViewModel);

        com.chad.library.adapter.base.BaseQuickAdapter mAdapter = new RecommendTicketAdapter(new ArrayList<>());

        List<TicketGroupBean> ticketGroups = ticketGroupListViewModel.getGroups();
        List<TicketGroupViewModel> tickets = new ArrayList<>();
        for (TicketGroupBean ticket : ticketGroups) {
            tickets.add(new TicketGroupViewModel(ticket));
        }
        mAdapter.setNewData(tickets);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TicketGroupViewModel ticketItem = (TicketGroupViewModel) adapter.getItem(position);
            CircleTagDat tagDat = new CircleTagDat(ticketItem.getImageUrl(), ticketItem.getFormattedTag(), "");
            // The tag is the group's raw tag prefixed with "!", the same prefix that bindShareCard
            // puts before a comment tag.
            tagDat.setTag("!" + ticketItem.getRawTag());

            com.alibaba.android.arouter.launcher.ARouter
                    .getInstance()
                    .build("/share/circlehome")
                    .withBoolean("showTickets", true)
                    .withParcelable("tagDat", tagDat)
                    .navigation();
        });

        // As with the tag and category rows, the count check keeps a rebound row from collecting
        // extra spacing.
        if (dataBinding.recyclerView.getItemDecorationCount() == 0) {
            // Two columns with -5dp spacing and edge spacing off.
            dataBinding.recyclerView.addItemDecoration(new com.zhihu.matisse.internal.ui.widget.MediaGridInset(2, CommonUtils.dp2px(mContext, -5), false));
        }
        dataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        dataBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Fills a horizontal list of recommended users. Each item is built by createRecomUserItem, so
     * following or removing a user can replace or drop rows. When the top user list is null or
     * empty, rvList keeps whatever adapter it had.
     */
    private void bindRecomUsers(ViewDataBinding dataBinding, ItemHolder multiItem) {
        RecomUserListViewModel recomUserListViewModel = (RecomUserListViewModel) multiItem.getItem();
        RecyclerTextBinding binding = (RecyclerTextBinding) dataBinding;
        binding.setViewModel(recomUserListViewModel);
        // The title always comes from the string resource, whatever the model holds.
        binding.tvTitle.setText(mContext.getString(R.string.common_recommend_user_list));

        // followClickListener is read here at bind time, so a listener set later does not reach
        // rows that are already bound.
        RecommendUserAdapter mAdapter = new RecommendUserAdapter(new ArrayList<>(), followClickListener);
        List<RecomUserData> recomUserDats = recomUserListViewModel.getTopUsers();
        if (recomUserDats != null && recomUserDats.size() > 0) {
            List<RecommendedUserViewModel> users = new ArrayList<>();
            for (RecomUserData shareDat : recomUserDats) {
                users.add(createRecomUserItem(shareDat, mAdapter, recomUserListViewModel));
            }

            if (recomUserDats.size() == 0) {
                remove(2);
            } else {
                mAdapter.setNewData(users);
                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    RecommendedUserViewModel toggleItem = (RecommendedUserViewModel) adapter.getItem(position);
                    LinkRouter.getInstance().openUserDetailByUid(String.valueOf(toggleItem.getUid()));
                });
                binding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                binding.rvList.setAdapter(mAdapter);

            }
        }

    }

    /**
     * Shows the teach series ads in a four-column grid with a show-more toggle. It sets the title
     * from the row's "equipment" param or from teachSeriesIndex, and opens the filter popup when
     * the title is tapped.
     */
    private void bindTeachSeries(ViewDataBinding dataBinding, ItemHolder multiItem) {
        AdListViewModel adListViewModel = (AdListViewModel) multiItem.getItem();
        ListHeaderBinding binding = (ListHeaderBinding) dataBinding;
        teachSeriesAdapter = new TeachSeriesAdapter(new ArrayList<AdInfoViewModel>());
        List<ADInfo> adDats = adListViewModel.getAds();

        List<AdInfoViewModel> ads = new ArrayList<>();
        if (adDats != null) {
            for (ADInfo info : adDats) {
                ads.add(new AdInfoViewModel(info));
            }
        }
        teachSeriesAdapter.setNewData(ads);
        // 超过5项时只显示前3项，并追加一个“展开”项
        if (ads.size() > 5) {
            // With 7 ads the grid shows ads 0 to 2 plus the toggle row, 4 cells in all. With 4 or
            // 5 ads, all of them show and no toggle is added.
            teachSeriesAdapter.setNewData(ads.subList(0, 3));
            // The toggle row is an ADInfo with only a name set, so its cover is empty. The click
            // listener tells it apart from real ads by that empty cover.
            ADInfo info = new ADInfo();
            info.setName(mContext.getString(R.string.common_show_more_info));
            teachSeriesAdapter.addData(new AdInfoViewModel(info));
        }

        // Ads with a cover open the series detail. A tap on the toggle expands when the adapter
        // holds fewer rows than ads does, and collapses otherwise. This needs the adapter to keep
        // the list given to setNewData, so that addData on the subList inserts the toggle into ads
        // at index 3.
        teachSeriesAdapter.setOnItemClickListener((adapter, view, position) -> {
            AdInfoViewModel adInfoViewModel = (AdInfoViewModel) adapter.getItem(position);
            if (!TextUtils.isEmpty(adInfoViewModel.getAdInfo().getCover())) {
                MobclickAgent.onEvent(mContext, "v3_home_teach_id_click");
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/share/seriesdetailactivity")
                        .withParcelable("adInfo", adInfoViewModel.getAdInfo())
                        .navigation();
            } else if (teachSeriesAdapter.getItemCount() < ads.size()) {
                // 展开：去掉“展开”项，显示全部并追加“收起”项
                MobclickAgent.onEvent(mContext, "v3_home_teach_open_click");
                // Trace with 7 ads: collapsed, ads holds 8 entries with the show-more row at index
                // 3. Removing it leaves 7, and adding the hide row makes 8. The adapter then
                // counts 8, which is not below 8, so the next tap collapses.
                ads.remove(3);
                teachSeriesAdapter.setNewData(ads);
                ADInfo info = new ADInfo();
                info.setName(mContext.getString(R.string.common_hide_more_info));
                teachSeriesAdapter.addData(new AdInfoViewModel(info));
            } else {
                // 收起：去掉“收起”项，只保留前3项并追加“展开”项
                ads.remove(teachSeriesAdapter.getItemCount() - 1);
                teachSeriesAdapter.setNewData(ads.subList(0, 3));
                ADInfo info = new ADInfo();
                info.setName(mContext.getString(R.string.common_show_more_info));
                teachSeriesAdapter.addData(new AdInfoViewModel(info));
            }

        });

        // The "equipment" value is a 1-based id, so "2" selects titles[1]. A value that does not
        // parse leaves the index at 0 after printing the trace. The id must lie between 1 and the
        // array length.
        String[] titles = mContext.getResources().getStringArray(R.array.common_teach_series);
        if (adListViewModel.getParams() != null && adListViewModel.getParams().containsKey("equipment")) {
            String id = (String) adListViewModel.getParams().get("equipment");
            int index = 0;
            try {
                index = Integer.parseInt(id) - 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.mTitleText.setText(titles[index]);
        } else {
            // Without that param, the title follows the last choice made in the filter popup.
            binding.mTitleText.setText(titles[teachSeriesIndex]);
        }

        // The popup is anchored to this title view, and a selection rewrites this same view's
        // text.
        binding.mTitleText.setOnClickListener(v -> showTeachSeriesFilter(binding.mTitleText));
        binding.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.mRecyclerView.setAdapter(teachSeriesAdapter);

        // The selected field text is applied only when it is non-empty. Otherwise mMoreText keeps
        // its layout text, or the text left from an earlier bind of a recycled view.
        if (!TextUtils.isEmpty(SelectedFieldHolder.getInstance().getValue())) {
            binding.mMoreText.setText(SelectedFieldHolder.getInstance().getValue());
        }

    }

    /**
     * Binds a share card and wires its header, comment and footer actions to shareEventListener.
     * The row's index is captured once at bind time.
     */
    private void bindShareCard(CardBaseBinding baseBinding, ItemHolder multiItem) {
        ShareItemViewModel shareItem = (ShareItemViewModel) multiItem.getItem();
        baseBinding.setViewModel(shareItem);
        // indexOf finds the row by equals() in the current data and returns -1 if it is absent.
        // Rows that move after this bind still report their old index until they are rebound.
        int position = getData().indexOf(multiItem);
        baseBinding.contentView.setPosition(position);
        baseBinding.contentView.setInUserInfoPage(userInfoId);
        // The binding's position variable receives a drawable id: the pressed praise icon when the
        // share is liked, the plain one when it is not.
        baseBinding.setPosition(shareItem.getShareDat().getLikeStatus() ? R.mipmap.share_card_footer_prise_click : R.mipmap.share_card_footer_prise);
        // The hide flag is read at bind time, so cards that are already bound keep the old value
        // until they rebind.
        baseBinding.headerView.setHideCareButton(hideCareButton);
        baseBinding.headerView.setOnShowMoreClickListener(() -> {
            shareEventListener.onShowMoreInfo(position, shareItem);
        });
        baseBinding.headerView.setOnShareCareClickListener((uid, isFollow) -> {
            shareEventListener.careButtonClick(uid, isFollow);
        });
        // Opens the circle for the comment's tag, with its prefix symbol removed and "!" added.
        // Nothing happens when the share data or its dianping is null.
        baseBinding.commentView.setOnClickListener(v -> {
            ShareDat shareDat = shareItem.getShareDat();
            if (shareDat != null && shareDat.getDianping() != null) {
                SkiFieldCommentData commentData = shareDat.getDianping();
                LinkRouter.getInstance().openShareCircle("!" + CommonUtils.removePrefixSymbol(commentData.getTag()));
            }
        });
        baseBinding.footerView.setOnPriseClickListener(() -> {
            shareEventListener.onPriseShare(position, shareItem);
        });
    }

    /**
     * Binds types 3 and 12. It loads the cover with 4dp rounded corners before the view model is
     * set on the binding.
     */
    private void bindPhotoAd(ViewDataBinding dataBinding, ItemHolder multiItem) {
        FeedItemViewModel photoViewModel = (FeedItemViewModel) multiItem.getItem();
        ImageBindingBase binding = (ImageBindingBase) dataBinding;

        GlideUtils.loadRoundedImage(mContext, R.drawable.common_round_corner_grey_bg, photoViewModel.cover.get(), binding.image, Utils.dp2px(mContext, 4));
        binding.setViewModel(photoViewModel);

    }

    /**
     * Fills up to three link slots from the tag list. A missing slot two or three turns INVISIBLE,
     * so the row keeps its width. An empty list hides the whole action layout and also leaves
     * slots two and three invisible. tags must not be null.
     */
    private void bindTagSuggestList(HomeListBaseBinding binding, List<TagSuggest.Tag> tags) {
        if (tags.isEmpty()) {
            binding.actionLayout.setVisibility(View.GONE);
        } else {
            binding.actionLayout.setVisibility(View.VISIBLE);
            // A tag without an icon leaves its image INVISIBLE rather than GONE, so the text
            // beside it does not shift.
            if (!TextUtils.isEmpty(tags.get(0).getIcon())) {
                binding.imageOne.setVisibility(View.VISIBLE);
                int radius = CommonUtils.dp2px(binding.frameOne.getContext(), 4);
                GlideUtils.loadImageWithRadius(binding.frameOne.getContext(), tags.get(0).getIcon(), binding.imageOne, radius);
            } else {
                binding.imageOne.setVisibility(View.INVISIBLE);
            }
            binding.titleView.setText(tags.get(0).getTitle());
            // Slot one always sets its subtitle, even when it is empty. Slots two and three
            // instead remove their second text with GONE.
            binding.subtitleView.setText(tags.get(0).getDat());
            // The listener holds this tags list, so a tap follows the list from the latest bind of
            // this slot. Link errors are printed and not passed on.
            binding.frameOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        LinkRouter.getInstance().handleLink(mContext, tags.get(0).getUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Slot two shows only with at least two tags. Its second line collapses when the tag's dat
        // is empty.
        if (tags.size() >= 2) {
            binding.frameTwo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(tags.get(1).getIcon())) {
                binding.imageTwo.setVisibility(View.VISIBLE);
                int radius = CommonUtils.dp2px(binding.frameTwo.getContext(), 4);
                GlideUtils.loadImageWithRadius(binding.frameTwo.getContext(), tags.get(1).getIcon(), binding.imageTwo, radius);
            } else {
                binding.imageTwo.setVisibility(View.INVISIBLE);
            }
            binding.textOne.setText(tags.get(1).getTitle());
            if (TextUtils.isEmpty(tags.get(1).getDat())) {
                binding.textTwo.setVisibility(View.GONE);
            } else {
                binding.textTwo.setVisibility(View.VISIBLE);
                binding.textTwo.setText(tags.get(1).getDat());
            }
            binding.frameTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        LinkRouter.getInstance().handleLink(mContext, tags.get(1).getUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            binding.frameTwo.setVisibility(View.INVISIBLE);
        }

        // Slot three follows the same rules as slot two, with tag index 2.
        if (tags.size() >= 3) {
            binding.frameThree.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(tags.get(2).getIcon())) {
                binding.imageThree.setVisibility(View.VISIBLE);
                int radius = CommonUtils.dp2px(binding.frameThree.getContext(), 4);
                GlideUtils.loadImageWithRadius(binding.frameThree.getContext(), tags.get(2).getIcon(), binding.imageThree, radius);
            } else {
                binding.imageThree.setVisibility(View.INVISIBLE);
            }
            binding.textThree.setText(tags.get(2).getTitle());
            if (TextUtils.isEmpty(tags.get(2).getDat())) {
                binding.textFour.setVisibility(View.GONE);
            } else {
                binding.textFour.setVisibility(View.VISIBLE);
                binding.textFour.setText(tags.get(2).getDat());
            }
            binding.frameThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        LinkRouter.getInstance().handleLink(mContext, tags.get(2).getUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            binding.frameThree.setVisibility(View.INVISIBLE);
        }
    }

    private RecommendedUserViewModel createRecomUserItem(RecomUserData data,
                                                         RecommendUserAdapter mAdapter,
                                                         RecomUserListViewModel listViewModel) {
        // When a user is followed or removed, the matching row is dropped from the adapter and
        // from the list model. If the model still has an eighth user, a new row is added for that
        // user. The uid is compared with == because it is a primitive.
        return new RecommendedUserViewModel(data, uid -> {
            // The uid search runs over the adapter's current rows, because earlier removals shift
            // the positions. The replacement user is read before the list model is changed.
            for (int index = 0; index < mAdapter.getItemCount(); index++) {
                RecommendedUserViewModel userVM = (RecommendedUserViewModel) mAdapter.getItem(index);
                if (userVM.getUid() == uid) {
                    RecomUserData nextUser = listViewModel.getEighthUser();
                    mAdapter.remove(index);
                    listViewModel.removeUser(userVM.getUid());
                    if (nextUser != null) {
                        // The replacement row gets its own callback through recursion, so it can
                        // be followed or removed the same way.
                        mAdapter.addData(createRecomUserItem(nextUser, mAdapter, listViewModel));
                    }
                    break;
                }
            }
            // remove(2) drops the row at data index 2. This relies on the recommended-user row
            // sitting at that index once its last user is gone.
            if (mAdapter.getItemCount() == 0) {
                remove(2);
            }
        });
    }

    /**
     * Opens a popup of teach series titles, anchored to the title view. A choice updates
     * teachSeriesIndex and the title text and tells the listener the new "equipment" id.
     */
    private void showTeachSeriesFilter(TextView textView) {
        String[] titles = mContext.getResources().getStringArray(R.array.common_teach_series);
        ShareFilterPopupView popupView = new ShareFilterPopupView(mContext, titles, new int[]{}, new int[]{});
        popupView.setCurrentSelected(teachSeriesIndex);
        popupView.setSelectedListener(index -> {
            teachSeriesIndex = index;
            if (filterPopup != null) {
                filterPopup.dismiss();
            }

            textView.setText(titles[index]);

            // The id sent is 1-based: choosing index 1 sends "2". bindTeachSeries subtracts 1 when
            // it reads the id back.
            shareEventListener.changeTeachSeries("equipment", String.valueOf(index + 1));
            // Only indexes 0 to 2 send an analytics event; any other index just updates the
            // selection.
            switch (index) {
                case 0:
                    MobclickAgent.onEvent(mContext, "v3_home_teach_snowboard_click");
                    break;
                case 1:
                    MobclickAgent.onEvent(mContext, "v3_home_teach_skis_click");
                    break;
                case 2:
                    MobclickAgent.onEvent(mContext, "v3_home_teach_all_click");
                    break;
            }

        });


        // The popup sits at the title, shifted 15dp right and 5dp down. The back key closes it,
        // but a touch outside does not.
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(mContext);
        builder.atView(textView);
        builder.hasShadowBg(true);
        builder.offsetX(CommonUtils.dp2px(mContext, 15.0f));
        builder.offsetY(CommonUtils.dp2px(mContext, 5.0f));
        builder.dismissOnBackPressed(true);
        builder.dismissOnTouchOutside(false);
        builder.asCustom(popupView);
        popupView.show();

        // Stored after show() so the selection callback can dismiss this same popup.
        filterPopup = popupView;

    }

    /**
     * Adds one photo as wide as contentWidth with a 4:3 ratio. A contentWidth of 1000 px gives a
     * 1000 x 750 view. Nothing is added when the list is null or empty.
     */
    private void addSingleShareLayout(FrameLayout container, List<ShareDat> shareDats) {
        if (shareDats == null || shareDats.size() <= 0) {
            return;
        }

        int width = contentWidth;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, (int) (width * 0.75));
        SignlePhotographView shareItem0 = createSharePhotoView(shareDats.get(0), params);
        container.addView(shareItem0);
    }

    /**
     * Places two 4:3 photos side by side with a 15dp gap. At a density of 3 with contentWidth
     * 1000, the gap is 45 px, each frame is 477 x 357, and the second starts at left 522. Fewer
     * than two shares add nothing.
     */
    private void addDoubleShareLayout(FrameLayout container, List<ShareDat> shareDats) {

        if (shareDats == null || shareDats.size() <= 1) {
            return;
        }

        int frameWidth = (contentWidth - CommonUtils.dp2px(mContext, 15)) / 2;
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(frameWidth, (int) (frameWidth * 0.75));
        SignlePhotographView shareItem0 = createSharePhotoView(shareDats.get(0), frameParams);
        container.addView(shareItem0);

        FrameLayout.LayoutParams frameParams2 = new FrameLayout.LayoutParams(frameWidth, (int) (frameWidth * 0.75));
        frameParams2.leftMargin = (frameWidth + CommonUtils.dp2px(mContext, 15));
        SignlePhotographView shareItem1 = createSharePhotoView(shareDats.get(1), frameParams2);
        container.addView(shareItem1);

    }

    /**
     * Lays out three photos. The left column holds a square above a 4:3 frame, and the right
     * column holds one tall frame as high as both. Fewer than three shares add nothing.
     */
    private void addTripleShareLayout(FrameLayout container, List<ShareDat> shareDats) {

        if (shareDats == null || shareDats.size() <= 2) {
            return;
        }

        int frameWidth = (contentWidth - CommonUtils.dp2px(mContext, 15)) / 2;
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(frameWidth, frameWidth);
        SignlePhotographView shareItem0 = createSharePhotoView(shareDats.get(0), frameParams);
        container.addView(shareItem0);

        FrameLayout.LayoutParams frameParams1 = new FrameLayout.LayoutParams(frameWidth, (int) (frameWidth * 0.75));
        // With frameWidth 477 and a 45 px gap, the lower-left frame starts at top 522.
        frameParams1.topMargin = frameWidth + CommonUtils.dp2px(mContext, 15);
        SignlePhotographView shareItem1 = createSharePhotoView(shareDats.get(1), frameParams1);
        container.addView(shareItem1);

        // With frameWidth 477, the right frame's height is 477 + 357 + 45 = 879, so its bottom
        // lines up with the lower-left frame.
        FrameLayout.LayoutParams frameParams2 = new FrameLayout.LayoutParams(frameWidth, frameParams.height + frameParams1.height + CommonUtils.dp2px(mContext, 15));
        frameParams2.leftMargin = frameWidth + CommonUtils.dp2px(mContext, 15);
        SignlePhotographView shareItem2 = createSharePhotoView(shareDats.get(2), frameParams2);
        container.addView(shareItem2);
    }

    /**
     * Binds the share and the shared listener to a new photo view and applies the frame's size and
     * margins.
     */
    private SignlePhotographView createSharePhotoView(ShareDat shareDat, FrameLayout.LayoutParams layoutParams) {
        SignlePhotographView photographView = new SignlePhotographView(mContext);
        photographView.bindData(shareDat, shareEventListener);
        photographView.setLayoutParams(layoutParams);
        return photographView;
    }
    /**
     * Builds the home banner. The pager height is two fifths of the screen width, so 1080 px gives
     * 432. The ad list must not be empty, because get(size - 1) reads the last ad first.
     */
    private void bindHomeBanner(ViewDataBinding baseBinding, ItemHolder multiItem) {
        AdGroupViewModel adGroupViewModel = (AdGroupViewModel) multiItem.getItem();
        CycleViewPagerBinding binding = (CycleViewPagerBinding) baseBinding;

        List<View> praiseImages = new ArrayList<>();

        int viewHeight = (int) ((DeviceUtils.getScreenWidth(mContext) * 1.0f / 5) * 2f);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, viewHeight);
        List<ADInfo> adInfos = adGroupViewModel.getAdList();
        // 首尾各补一张，用于循环轮播
        praiseImages.add(BannerImages.createBanner(mContext, adInfos.get(adInfos.size() - 1).getCover()));
        for (int index = 0; index < adInfos.size(); index++) {
            // The real pages use rounded banners, while the two padding pages use plain ones.
            praiseImages.add(BannerImages.createRoundedBanner(mContext, adInfos.get(index).getCover()));
        }
        praiseImages.add(BannerImages.createBanner(mContext, adInfos.get(0).getCover()));
        binding.cycleViewPager.setCycle(true);
        binding.cycleViewPager.setWheel(wheelEnabled);
        // Each bind appends the pager so stopCyclePagers can halt it later.
        cyclePagers.add(binding.cycleViewPager);
        binding.cycleViewPager.setIndicatorLayoutBackground(R.mipmap.share_banner_mask_bg);

        int verticalPadding = CommonUtils.dp2px(mContext, 6);
        int bottomPadding = CommonUtils.dp2px(mContext, 10);
        int rightPadding = CommonUtils.dp2px(mContext, 15);
        binding.cycleViewPager.setIndicatorPadding(0, verticalPadding, rightPadding, bottomPadding);
        binding.cycleViewPager.setIndicatorSize(CommonUtils.dp2px(mContext, 14));
        binding.cycleViewPager.setViewPagerSize(params);
        binding.cycleViewPager.setIndicatorResources(R.mipmap.share_home_banner_tab, R.mipmap.share_home_banner_tab_press);
        // The click position counts the padding page at the front, so position - 1 maps back to
        // adInfos. Position 1 is ad 0.
        binding.cycleViewPager.setData(praiseImages, adInfos, position -> {
            ADInfo adInfo = adInfos.get(position - 1);
            MobclickAgent.onEvent(mContext, "v3_home_banner_click");
            // Focus types 1, 2 and 4 open a special column, 3 opens a user, 5 and 9 open a share,
            // 6 routes a link, 10 to 12 open product pages, and anything else is ignored. A focus
            // type that is not a number makes parseInt throw NumberFormatException.
            switch (Integer.parseInt(adInfo.getFocus_type())) {
                case 1:
                case 2:
                case 4:
                    LinkRouter.getInstance().openSpecialColumn(adInfo.getContent_id());
                    break;
                case 3:
                    LinkRouter.getInstance().openUserDetailByUid(adInfo.getContent_id());
                    break;
                case 9:
                case 5:
                    LinkRouter.getInstance().openShare(adInfo.getContent_id());
                    break;
                case 6:
                    try {
                        LinkRouter.getInstance().handleLink(mContext, adInfo.getContent_id());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 10:
                    LinkRouter.getInstance().openProductDetail(adInfo.getContent_id());
                    break;
                case 11:
                    LinkRouter.getInstance().openActProduct(adInfo.getContent_id());
                    break;
                case 12:
                    LinkRouter.getInstance().openProductShare(adInfo.getContent_id());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Shows index categories in a horizontal list. A tap routes the category's link and is ignored
     * when the link is empty. When there are five or fewer categories, spacing is computed so they
     * spread across the screen.
     */
    private void bindIndexCategories(ShareRecyclerBinding baseBinding, ItemHolder multiItem) {
        IndexCategoryListViewModel listViewModel = (IndexCategoryListViewModel) multiItem.getItem();
        com.chad.library.adapter.base.BaseQuickAdapter mAdapter = new IndexCategoryAdapter(new ArrayList<>());
        List<IndexCategory> categories = listViewModel.getCategories();
        if (categories != null && categories.size() > 0) {
            List<IndexCategoryViewModel> indexItem = new ArrayList<>();
            for (IndexCategory category : categories) {
                indexItem.add(new IndexCategoryViewModel(category));
            }
            mAdapter.setNewData(indexItem);

            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                IndexCategoryViewModel categoryViewModel = (IndexCategoryViewModel) adapter.getItem(position);
                if (!TextUtils.isEmpty(categoryViewModel.getLink())) {
                    try {
                        LinkRouter.getInstance().handleLink(view.getContext(), categoryViewModel.getLink());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (baseBinding.recyclerView.getItemDecorationCount() == 0) {
                if (categories.size() <= 5 && categories.size() > 0) {
                    int itemWidth = 68;
                    // Example at a density of 3 on a 1080 px screen: 68dp is 204 px, so 5 items
                    // take 1020 px. The spacing is (1080 - 30 - 1020) / 5 = 6 px. With 3 items it
                    // is (1080 - 30 - 612) / 3 = 146 px.
                    int totalItemWidth = categories.size() * CommonUtils.dp2px(mContext, itemWidth);
                    int itemSpacing = (CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(mContext, 10) - totalItemWidth) / categories.size();
                    // The spacing is added only once per RecyclerView, so a later bind with a
                    // different category count keeps the first value. With more than five
                    // categories, no spacing is added and the list scrolls.
                    baseBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(itemSpacing));
                }
            }
            baseBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            baseBinding.recyclerView.setAdapter(mAdapter);
        }
    }


    /**
     * Builds the ad banner row. Its height is 0.328 of the screen width minus 40dp, so 960 px of
     * width gives 314. Unlike the home banner, all pages are plain banners, and the ad list must
     * not be empty.
     */
    private void bindAdBanner(ViewDataBinding baseBinding, ItemHolder multiItem) {
        AdGroupViewModel adGroupViewModel = (AdGroupViewModel) multiItem.getItem();
        CycleBannerBinding binding = (CycleBannerBinding) baseBinding;
        binding.setViewModel(adGroupViewModel);

        List<View> praiseImages = new ArrayList<>();

        int viewHeight = (int) ((DeviceUtils.getScreenWidth(mContext) - CommonUtils.dp2px(mContext, 40)) * 1f * 0.328);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, viewHeight);
        List<ADInfo> adInfos = adGroupViewModel.getAdList();
        praiseImages.add(BannerImages.createBanner(mContext, adInfos.get(adInfos.size() - 1).getCover()));
        for (int index = 0; index < adInfos.size(); index++) {
            praiseImages.add(BannerImages.createBanner(mContext, adInfos.get(index).getCover()));
        }
        praiseImages.add(BannerImages.createBanner(mContext, adInfos.get(0).getCover()));
        binding.mBannerPager.setCycle(true);
        binding.mBannerPager.setWheel(wheelEnabled);
        cyclePagers.add(binding.mBannerPager);
        binding.mBannerPager.setIndicatorLayoutBackground(R.mipmap.share_banner_mask_bg);

        int bottomPadding = CommonUtils.dp2px(mContext, 10);
        binding.mBannerPager.setIndicatorPadding(0, 0, 0, bottomPadding);
        binding.mBannerPager.setIndicatorSize(CommonUtils.dp2px(mContext, 14));
        binding.mBannerPager.setViewPagerSize(params);
        binding.mBannerPager.setIndicatorResources(R.mipmap.share_home_banner_tab, R.mipmap.share_home_banner_tab_press);
        // As in the home banner, position - 1 skips the leading padding page. Link errors are
        // printed and not passed on.
        binding.mBannerPager.setData(praiseImages, adInfos, position -> {
            Log.d("MutilShare", "postion:" + position);
            ADInfo adInfo = adInfos.get(position - 1);
            MobclickAgent.onEvent(mContext, "v3_home_banner_click");
            String focusType = adInfo.getFocus_type();
            try {
                LinkRouter.getInstance().handleLink(mContext, focusType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Types 40 and 44 draw one, two or three share photos, chosen by the list model's selected
     * index. Any other index leaves the container empty.
     */
    private void bindShareItems(FrameContainerBinding binding, ShareListViewModel shareListViewModel) {
        binding.setViewModel(shareListViewModel);
        // A recycled container still holds the views of its previous row, so they are cleared
        // before new ones are added.
        binding.container.removeAllViews();
        switch (shareListViewModel.getSelectedIndex()) {
            case 0:
                addSingleShareLayout(binding.container, shareListViewModel.getShareDats());
                break;
            case 1:
                addDoubleShareLayout(binding.container, shareListViewModel.getShareDats());
                break;
            case 2:
                addTripleShareLayout(binding.container, shareListViewModel.getShareDats());
                break;
            default:
                break;
        }
    }

    /**
     * Lists camps vertically with a 20dp leading space added once per RecyclerView. A tap opens
     * the camp URL in the web view route. getCamps must not be null.
     */
    private void bindCampList(ListBinding dataBinding, ItemHolder multiItem) {
        CampListViewModel listViewModel = (CampListViewModel) multiItem.getItem();
        dataBinding.setViewModel(listViewModel);

        com.chad.library.adapter.base.BaseQuickAdapter mAdapter = new RecommendActivityAdapter(new ArrayList<>());
        List<CampDat> datList = listViewModel.getCamps();
        List<RecommendCampItemViewModel> camps = new ArrayList<>();
        for (CampDat campDat : datList) {
            camps.add(new RecommendCampItemViewModel(campDat));
        }

        mAdapter.setNewData(camps);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendCampItemViewModel viewModel = (RecommendCampItemViewModel) adapter.getItem(position);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/webview").withString("url", viewModel.getUrl()).navigation();
        });

        if (dataBinding.recyclerView.getItemDecorationCount() == 0) {
            dataBinding.recyclerView.addItemDecoration(new LeadingSpaceItemDecoration(CommonUtils.dp2px(mContext, 20)));
        }
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        dataBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Scans every row on each data change and records types 29, 46, 47 and 31. The set drops
     * repeats, so many banners of one type are stored as one entry.
     */
    private void collectWheelItemTypes() {
        for (ItemHolder item : getData()) {
            if (item.getItemType() == 29 ||
                    item.getItemType() == 46 ||
                    item.getItemType() == 47 ||
                    item.getItemType() == 31) {
                wheelItemTypes.add(item.getItemType());
            }
        }
    }

    @Override
    public void addData(Collection<? extends ItemHolder> newData) {
        // The base update runs first so the scan sees the new rows.
        super.addData(newData);
        collectWheelItemTypes();
    }

    @Override
    public void setNewData(List<ItemHolder> newData) {
        super.setNewData(newData);
        collectWheelItemTypes();
    }

    /**
     * Replaces the rows with a fresh page (a refresh).
     */
    public void setData(List<ItemHolder> data) {
        // Goes through the overridden setNewData, so the recorded types are rescanned too.
        setNewData(data);
    }

    /**
     * Appends a further page of rows.
     */
    public void addAllData(List<ItemHolder> data) {
        // Goes through the overridden addData, which rescans the recorded types after appending.
        addData(data);
    }

    /**
     * Without payloads, the row is fully rebound through the base adapter and convert. With
     * payloads, only share card footers and banner auto-scroll are refreshed, and any other row
     * type gets no update at all.
     */
    @Override
    public void onBindViewHolder(BindingViewHolder<ViewDataBinding> holder, int position, List<Object> payloads) {

        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // The adapter position includes header rows, so the header count is subtracted to
            // index mData.
            ItemHolder item = mData.get(position - getHeaderLayoutCount());
            if (item.getItemType() == 2) {
                ShareItemViewModel itemViewModel = (ShareItemViewModel) item.getItem();
                // Only the footer's share data is refreshed, so like state can change without
                // rebuilding the card.
                CardFooterView footerView = (CardFooterView) holder.getView(R.id.footer_view);
                footerView.setShareData(itemViewModel.getShareDat());
            } else if (item.getItemType() == 29 || item.getItemType() == 45) {
                // Looks up the pager by the img_pager id in the row's layout.
                CycleViewPager pager = (CycleViewPager) holder.getView(R.id.img_pager);
                pager.setWheel(wheelEnabled);
            }

        }

    }

    /**
     * Stores the flag first, so both full binds and the payload branch read the new value.
     */
    public void setWheelEnabled(boolean wheelEnabled) {
        this.wheelEnabled = wheelEnabled;
        for (int index = 0; index < mData.size(); index++) {
            ItemHolder item = mData.get(index);
            if (item.getItemType() == 29 || item.getItemType() == 45) {
                // Each banner row is notified individually, so the payload path can update
                // auto-scroll without a full rebind. Whether a payload is sent depends on
                // notifyItemChanged(index).
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Read only when a share card binds, so cards that are already on screen change only after
     * they rebind.
     */
    public void setHideCareButton(boolean hideCareButton) {
        this.hideCareButton = hideCareButton;
    }

    /**
     * Passed to each card's content view at bind time, so only cards bound afterwards see the new
     * id.
     */
    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    /**
     * Routes each row to its bind method by item type. Types 3 and 12 share one binder, as do 40
     * and 44, and unknown types are skipped.
     */
    @Override
    protected void convert(ViewDataBinding baseBinding, ItemHolder multiItem) {
        switch (multiItem.getItemType()) {
            case 2:
                bindShareCard((CardBaseBinding) baseBinding, multiItem);
                break;
            case 3:
            case 12:
                bindPhotoAd((ImageBindingBase) baseBinding, multiItem);
                break;
            case 4:
                bindTeachSeries((ListHeaderBinding) baseBinding, multiItem);
                break;
            case 29:
                bindHomeBanner((CycleViewPagerBinding) baseBinding, multiItem);
                break;
            case 31:
                bindRecomUsers((RecyclerTextBinding) baseBinding, multiItem);
                break;
            case 32:
                bindTicketGroups((UserListBinding) baseBinding, multiItem);
                break;
            case 33:
                bindCampList((ListBinding) baseBinding, multiItem);
                break;
            case 40:
            case 44:
                bindShareItems((FrameContainerBinding) baseBinding, (ShareListViewModel) multiItem.getItem());
                break;
            case 41:
                bindSkiFieldPhotos(baseBinding, multiItem);
                break;
            case 42:
                bindPhotographerItem(baseBinding, multiItem);
                break;
            case 43:
                bindRecomFieldItem((LottieBaseBinding) baseBinding, multiItem);
                break;
            case 45:
                bindAdBanner((CycleBannerBinding) baseBinding, multiItem);
                break;
            case 46:
                bindIndexCategories((ShareRecyclerBinding) baseBinding, multiItem);
                break;
            case 47:
                bindTagSuggests((HomeListBaseBinding) baseBinding, multiItem);
                break;
            default:
                break;
        }
    }

    @Override
    protected BindingViewHolder<ViewDataBinding> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    /**
     * Inserts at the given data index, then rescans the recorded types, just as the other data
     * entry points do.
     */
    public void addItemAt(int position, ItemHolder shareItem) {
        super.addData(position, shareItem);
        collectWheelItemTypes();
    }

    /**
     * Stops every pager ever recorded. The list is only appended to, so it also holds pagers of
     * rows that have been recycled since.
     */
    public void stopCyclePagers() {
        if (cyclePagers == null || cyclePagers.size() == 0)
            return;
        for (CycleViewPager pager : cyclePagers) {
            pager.stopWheel();
        }
    }

    public void setFollowClickListener(FollowClickCallback followClickListener) {
        this.followClickListener = followClickListener;
    }

    public void setOnContactPhotographListener(PhotoPickerListener listener) {
        this.contactPhotographListener = listener;
    }

    /**
     * Returns the live set rather than a copy, so it shows later rescans, and changes made by the
     * caller affect this adapter.
     */
    public Set<Integer> getSingleItemTypes() {
        return wheelItemTypes;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Fixes the width the photo grids use. A 1080 px screen at a density of 3 gives 1080 - 120
        // = 960 px.
        contentWidth = DeviceUtils.getScreenWidth(recyclerView.getContext()) - CommonUtils.dp2px(recyclerView.getContext(), 40);
    }
}
