/*
 * Shows one day's photos at a ski field as one tab per hour, lets the user tick photos into the
 * shared SelectedPhotoManager, and narrows every hour page by colour, board and photographer
 * filters. initData must run first: it injects the route extras, builds one page per entry of
 * photoHours, wires the tab strip, then sets up the observers, the filter bar and the
 * recommended-photographer bar. Tapping a filter-bar item opens a popup through
 * showPhotoFilterShadowPopupDialog. The popup's choices come back in photoFilterSelected or
 * cancelFilter, collect in clothesGroup and are pushed to each page that implements
 * FilterListener. Selection changes from the pages or from the selected-photo popup update the tip
 * text, the photo count and the price, and each published price redraws the bottom bar.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;
import com.renrilio.goskibase.basebean.share.Board;
import com.renrilio.goskibase.basebean.share.ColorDesc;
import com.renrilio.goskibase.basebean.share.PhotoFilterCondition;
import com.renrilio.goskibase.basebean.share.PhotoPrice;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.FollowStatus;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.SkiFieldEveryDatePhotoActivityBinding;
import com.renrilio.sharecomponent.adapter.BoardAdapter;
import com.renrilio.sharecomponent.adapter.ColorAdapter;
import com.renrilio.sharecomponent.adapter.FilterSubItemAdapter;
import com.renrilio.sharecomponent.adapter.PhotographInfoAdapter;
import com.renrilio.sharecomponent.adapter.RecommendPhotographAdapter;
import com.renrilio.sharecomponent.listener.FilterListener;
import com.renrilio.sharecomponent.listener.PhotoCheckListener;
import com.renrilio.sharecomponent.listener.SelectedChangeListener;
import com.renrilio.sharecomponent.manager.SelectedPhotoManager;
import com.renrilio.sharecomponent.ui.fragment.SkiFieldEveryDayFragment;
import com.renrilio.sharecomponent.viewmodel.BoardFilterViewModel;
import com.renrilio.sharecomponent.viewmodel.ColorFilterViewModel;
import com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel;
import com.renrilio.sharecomponent.viewmodel.UserItemViewModel;
import com.renrilio.sharecomponent.widget.photofilter.PhotoFilterItem;
import com.renrilio.sharecomponent.widget.photofilter.PhotoFilterListener;
import com.renrilio.sharecomponent.widget.popview.RecommendPhotographListShadowPopupView;
import com.renrilio.sharecomponent.widget.popview.SelectedPhotoListView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Route target for the daily photo page. It is its own PhotoCheckListener, SelectedChangeListener
 * and PhotoFilterListener, so the hour pages, the selected-photo popup and the filter popup all
 * call back into it.
 */
@Route(path = "/share/skifieldphotoeverydayactivity")
public class SkiFieldEveryDatePhotoActivity extends GsBaseActivity<SkiFieldEveryDatePhotoViewModel, SkiFieldEveryDatePhotoActivityBinding>
        implements PhotoCheckListener, SelectedChangeListener, PhotoFilterListener {

    /**
     * Filled from the launch intent's extras by the ARouter inject call at the start of initData;
     * all four are null before that call.
     */
    @Autowired
    public String skiFieldName;
    @Autowired
    public String photoDate;
    /**
     * Hour strings for the day; each becomes one page and one tab titled with the hour plus ":00".
     * An empty or missing list makes initData stop before any view is set up.
     */
    @Autowired
    public ArrayList<String> photoHours;
    @Autowired
    public String userId;
    public Set<String> photoIds;

    private TabFragmentAdapter mFragmentAdapter;

    HashMap<String,Integer> checkedMap = new HashMap<>();
    /**
     * Maps each filter field key reported by the filter popup to its chosen value. Entries persist
     * across filter changes, and the whole map is sent to every page.
     */
    HashMap<String,String> clothesGroup = new HashMap<>();
    /**
     * Colour groups from the latest filter condition. Their count n fixes where the board and
     * photographer items sit in the filter bar. The list is kept as it was when a new condition
     * has no colours.
     */
    List<ColorDesc> clothDescList = new ArrayList<>();
    List<Board> boards;
    List<UserDat> photoUserList;
    BaseQuickAdapter filterAdapter;
    private FilterSubItemAdapter filterSubItemAdapter;
    private RecommendPhotographAdapter recommendPhotographAdapter;

    RecommendPhotographListShadowPopupView recommendPhotographListShadowPopupView;

    /**
     * Filter-bar position whose popup was last opened, or -1 for none.
     * showPhotoFilterShadowPopupDialog ignores a repeat tap on this position, and the select and
     * cancel callbacks reset it.
     */
    int lastSubItemPosition = -1;

    private boolean openPhotographerList = true;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_ski_field_every_date_photo;
    }

    @Override
    public void initData() {
        // Injection comes first because every later step reads skiFieldName, photoDate, photoHours
        // and userId.
        ARouter.getInstance().inject(this);

        photoIds = new HashSet<>();//存储滑雪场all页的photoId

        // Without hours nothing is built: no pages, observers or filter bar. mFragmentAdapter also
        // stays null, which onDestroy checks for.
        if (photoHours == null || photoHours.size() == 0) {//非空判断
            return;
        }

        mFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());

        viewModel.date.set(photoDate);
        viewModel.snowField.set(skiFieldName);

        String[] photoHour = new String[photoHours.size()];//时

        // Math.random() * 9 + 1 truncates to 1..9 and then wraps by the hour count, so exactly one
        // page gets the ad; for example, 7 with 4 hours gives index 3. With nine or more hours the
        // pick lies in 1..9.
        int randomIndex = ((int) (Math.random() * 9 + 1)) % photoHours.size();//在当天照片时间数组任意选择一个广告返回

        for (int i = 0; i < photoHours.size(); i++) {
            photoHour[i] = photoHours.get(i) + ":00";//每小时添加00

            // Each page is built through the fragment route with the date and raw hour joined by a
            // space as its photoDate, plus the shared skiFieldName and userId.
            Fragment fragment = (Fragment) ARouter.getInstance()
                    .build("/share/skifieldphotoeverydayfragment")
                    .withString("skiFieldName", skiFieldName)
                    .withString("userId", userId)
                    .withString("photoDate", photoDate + " " + photoHours.get(i))
                    .withBoolean("showAd", i == randomIndex)
                    .navigation();
            //多个fragment
            mFragmentAdapter.addFragment(fragment);
        }
        // Keeps up to ten pages on each side of the current one attached instead of recycling
        // them.
        binding.shareViewPager.setOffscreenPageLimit(10);
        binding.shareViewPager.setAdapter(mFragmentAdapter);
        // Tab titles come from photoHour, whose order matches the order in which the pages were
        // added.
        binding.shareHomeTab.setViewPager(binding.shareViewPager, photoHour);

        // Strikes through the original price shown beside the discounted price.
        binding.photoOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Seeds the count from the shared selection; the filter condition load fills the filter
        // bar later through its observer.
        viewModel.photoCount.set(SelectedPhotoManager.getInstance().getSelectedCount());
        viewModel.loadFilterCondition();

        // LinkMovementMethod is needed for the ClickableSpan below to receive taps.
        binding.actionButton.setMovementMethod(LinkMovementMethod.getInstance());
        String tip = getString(R.string.share_get_more_vip_info);
        SpannableString spannableString = new SpannableString(tip);
        // Characters from index 2 to the end become a link that opens the current account's member
        // URL in a web view, while the first two characters stay plain text.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String memberUrl = Account.getCurrentAccount().getMemberUrl();
                LinkRouter.getInstance().openWebView(memberUrl);
            }
        }, 2, tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Adds an underline and the grey text colour over the same range.
        spannableString.setSpan(new URLSpanNoUnderline(), 2, tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.common_colorGreyText)), 2, tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.actionButton.setText(spannableString);

        initObserver();
        initPhotoFilterLayout();
        initRecommendPhotographLayout();
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    /**
     * Re-reads the count and price from SelectedPhotoManager each time the screen comes to the
     * front. It shows the cached price at once, then asks the view model for a fresh one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.photoCount.set(SelectedPhotoManager.getInstance().getSelectedCount());
        setPriceText(SelectedPhotoManager.getInstance().getPhotoPrice());
        viewModel.loadSelectedPrice();
    }

    @Override
    protected void onDestroy() {
        // Detaches the hour pages from the fragment manager before the activity is torn down.
        if (mFragmentAdapter != null) {
            mFragmentAdapter.destroyFragments(binding.shareViewPager, getSupportFragmentManager());
        }
        super.onDestroy();
    }

    private void initObserver() {


        // Each price the view model publishes redraws the bottom price bar.
        viewModel.getPriceData().observe(this, photoPrice -> setPriceText(photoPrice));

        viewModel.getPricePopupEvent().observe(this, isShow -> {
            if (isShow) {//总额按钮
                //打开全部已选照片列表弹窗
                showAllSelectedPhoto();
            }
        });

        //推荐摄影师
        viewModel.getHotUsers().observe(this, new Observer<List<UserDat>>() {
            @Override
            public void onChanged(List<UserDat> dats) {
                // An empty list leaves the previous recommendations on screen.
                if (dats.isEmpty()) {
                    return;
                }
                List datas = new ArrayList<>();
                for (int i = 0; i < dats.size(); i++) {
                    UserDat dat = dats.get(i);
                    // Each user is wrapped together with its list index.
                    datas.add(new UserItemViewModel(dat, i));
                }
                recommendPhotographAdapter.setNewData(datas);

                // Publishes the number of recommended photographers to the view model's
                // selectedCount field.
                viewModel.getSelectedCount().set(datas.size());//推荐摄影师
            }
        });


        viewModel.getFilterCondition().observe(this, new Observer<PhotoFilterCondition>() {
            @Override
            public void onChanged(PhotoFilterCondition filterCondition) {
                if(filterCondition == null) {
                    return;
                }
                List<ColorDesc> colorList = filterCondition.getColor();
                if (colorList != null && colorList.size()>0){
                    clothDescList = colorList;
                }
                // The bar is rebuilt in a fixed order: colour groups, then one board item, then
                // one photographer item. The index checks in photoFilterSelected and
                // showPhotoFilterShadowPopupDialog rely on this order.
                List<ColorFilterViewModel> list = new ArrayList<>();

                if(colorList != null && colorList.size()>0){
                    // Any section that has data makes the filter bar visible; nothing here hides
                    // it again.
                    binding.filterLayout.setVisibility(View.VISIBLE);

                    for(ColorDesc desc :  colorList){
                        ColorDesc.ColorFilter colorFilter = new ColorDesc.ColorFilter();
                        colorFilter.setName(desc.getName());
                        list.add(new ColorFilterViewModel(colorFilter));
                    }
                }

                List<Board> boardList = filterCondition.getBoard();
                if(boardList != null && !boardList.isEmpty()){
                    binding.filterLayout.setVisibility(View.VISIBLE);
                    boards = boardList;
                    //单双板
                    ColorDesc.ColorFilter colorFilter = new ColorDesc.ColorFilter();
                    colorFilter.setName("单/双板");
                    ColorFilterViewModel boardItem = new ColorFilterViewModel(colorFilter);
                    // The board and photographer items start highlighted, while colour items do
                    // not.
                    boardItem.highlighted.set(true);
                    list.add(boardItem);
                }

                List<UserDat> userList = filterCondition.getCondition();
                if(userList != null && !userList.isEmpty()){
                    binding.filterLayout.setVisibility(View.VISIBLE);
                    photoUserList = userList;
                    //摄影师
                    ColorDesc.ColorFilter colorFilter = new ColorDesc.ColorFilter();
                    colorFilter.setName("摄影师");
                    ColorFilterViewModel photoItem = new ColorFilterViewModel(colorFilter);
                    photoItem.highlighted.set(true);
                    list.add(photoItem);
                }

                // Replaces the whole bar, so earlier labels and check marks are dropped on each
                // new condition.
                filterSubItemAdapter.setNewData(list);
            }
        });
    }

    private void initPhotoFilterLayout() {
        filterSubItemAdapter = new FilterSubItemAdapter(new ArrayList<>());
        binding.filterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.filterList.setAdapter(filterSubItemAdapter);

        filterSubItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the tapped item ends up checked, and then the popup opens for that
                // position.
                for (int i = 0; i < filterSubItemAdapter.getData().size(); i++) {
                    ((ColorFilterViewModel) filterSubItemAdapter.getItem(i)).checked.set(i == position);
                }
                showPhotoFilterShadowPopupDialog(position);
            }
        });

    }

    private void initRecommendPhotographLayout() {
        recommendPhotographAdapter = new RecommendPhotographAdapter(new ArrayList<>());
        binding.recommendPhotographList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recommendPhotographList.setAdapter(recommendPhotographAdapter);

        recommendPhotographAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 筛选弹窗正在显示时先关闭它
                if(binding.photoFilter.findViewById(R.id.fl_shadow_bg).getVisibility() == View.VISIBLE){
                    binding.photoFilter.findViewById(R.id.fl_shadow_bg).performClick();
                }
                showRecommendPhotographListDialog();
            }
        });
    }

    /**
     * Sends the colour name and the full filter map to every hour page that implements
     * FilterListener; other pages are skipped.
     */
    private void updateSelectedFilterPhoto(String colorName,Map<String, String> map) {
        int count = mFragmentAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Fragment fragment = mFragmentAdapter.getFragment(i);
            if (fragment instanceof FilterListener) {//滑雪场全部照片页
                ((FilterListener) fragment).setFilter(colorName,map);
            }
        }
    }

    /**
     * Called by an hour page when a photo's check state changes. Adding skips photos already in
     * SelectedPhotoManager, so none is added twice; removing drops both the id and the photo
     * object.
     */
    @Override
    public void onPhotoChecked(SkiFieldDetailPhoto photo, boolean checked) {
        if (checked) {
            if(!SelectedPhotoManager.getInstance().isSelected(photo.getId()))
                SelectedPhotoManager.getInstance().addPhoto(photo);
        } else {
            SelectedPhotoManager.getInstance().removePhotoId(photo.getId());
            SelectedPhotoManager.getInstance().removePhoto(photo);
        }

        // VIP accounts get one tip; other accounts get one tip when something is selected and
        // another when nothing is.
        viewModel.setTipText(getString(Account.getCurrentAccount().isVipUser() ? R.string.share_vip_can_dis
                : (SelectedPhotoManager.getInstance().getSelectedCount() > 0 ? R.string.share_vip_not_dis1 : R.string.share_vip_not_dis)));

        // With nothing selected, the price is set to zero directly instead of being requested.
        if(SelectedPhotoManager.getInstance().getSelectedCount() > 0){
            viewModel.loadSelectedPrice();
        } else {
            viewModel.setPrice(new PhotoPrice("0", "0"));
        }
        viewModel.photoCount.set(SelectedPhotoManager.getInstance().getSelectedCount());
    }

    /**
     * A null price leaves the bar unchanged. When a member picture exists, its view height is the
     * screen width divided by its proportion (for example, 1080 px / 3.6 gives 300 px) and the
     * image is loaded into it; otherwise the picture is hidden.
     */
    private void setPriceText(PhotoPrice price) {
        if (price != null) {
            if(price.getMemberPic() != null && !TextUtils.isEmpty(price.getMemberPic().getPic())) {

                ViewGroup.LayoutParams layoutParams = binding.iconView.getLayoutParams();
                layoutParams.height = (int) (CommonUtils.getScreenWidth(this) / price.getMemberPic().getProportion());
                binding.iconView.setLayoutParams(layoutParams);
                GlideUtils.loadRoundedImageOptions(getApplicationContext(), 0, price.getMemberPic().getPic(), binding.iconView, 0, false);
                binding.iconView.setVisibility(View.VISIBLE);
            } else {
                binding.iconView.setVisibility(View.GONE);
            }
            SpannableString ss = new SpannableString("￥" + price.getcPrice());
            // Shrinks only the leading currency sign, from index 0 to 1, to 65% of the text size.
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.65f);
            ss.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.photoPrice.setText(ss);

            binding.photoOrgPrice.setText("￥" + price.getoPrice());

        }

    }

    /**
     * Called by the selected-photo popup after it changes the selection. It repeats the tip, price
     * and count refresh done at the end of onPhotoChecked.
     */
    @Override
    public void refreshSelectedChange() {

        viewModel.setTipText(getString(Account.getCurrentAccount().isVipUser() ? R.string.share_vip_can_dis
                : (SelectedPhotoManager.getInstance().getSelectedCount() > 0 ? R.string.share_vip_not_dis1 : R.string.share_vip_not_dis)));
        if(SelectedPhotoManager.getInstance().getSelectedCount() > 0){
            viewModel.loadSelectedPrice();
        } else {
            viewModel.setPrice(new PhotoPrice("0", "0"));
        }
        viewModel.photoCount.set(SelectedPhotoManager.getInstance().getSelectedCount());

    }

    /**
     * Opens the selected-photo list anchored to the bottom bar, with this activity receiving its
     * changes through refreshSelectedChange.
     */
    private void showAllSelectedPhoto() {
        SelectedPhotoListView selectedPhotoListView = new SelectedPhotoListView(this);
        selectedPhotoListView.setPhotoRefreshListener(SkiFieldEveryDatePhotoActivity.this);

        XPopup.Builder builder = new XPopup.Builder(this);
        builder.hasShadowBg(true);
        builder.atView(binding.photoBottom);
        builder.setPopupCallback(new XPopupCallback() {
            @Override
            public void onDismiss() {
                //列表关闭时，刷新日期列表
                Fragment fragment = mFragmentAdapter.getFragment(binding.shareViewPager.getCurrentItem());
                // On dismiss, only the page currently shown reloads its photo data.
                if (fragment instanceof SkiFieldEveryDayFragment) {
                    ((SkiFieldEveryDayFragment) fragment).refreshPhotoData();
                }
            }

            @Override
            public void onCreated() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public boolean onBackPressed() {
                return false;
            }
        });
        builder.asCustom(selectedPhotoListView);
        selectedPhotoListView.show();
        //如果存在会员信息，把弹出框顶到会员信息顶部
        if (binding.iconView.getVisibility() == View.VISIBLE && binding.loadingLayout.getVisibility() == View.VISIBLE) {
            // When the member picture and the loading layout are both visible, the list is lifted
            // by the bottom bar height plus the picture height; otherwise it is lifted by the
            // bottom bar height alone.
            XPopupUtils.moveUpToKeyboard(binding.photoBottom.getHeight() + binding.iconView.getLayoutParams().height, selectedPhotoListView);
        } else {
            XPopupUtils.moveUpToKeyboard(binding.photoBottom.getHeight(), selectedPhotoListView);
        }
    }

    /**
     * Called when the filter popup is cancelled. It clears every check mark and resets
     * lastSubItemPosition so the same item can open again. Only the photographer filter is undone,
     * with its label restored and its value set to "0"; other fields keep their values.
     */
    @Override
    public void cancelFilter(int position, String fieldName) {
        for (ColorFilterViewModel item : filterSubItemAdapter.getData()) {
            item.checked.set(false);
        }
        lastSubItemPosition = -1;

        if (fieldName.equals("photograph")) {//摄影师
            ((ColorFilterViewModel) filterSubItemAdapter.getItem(position)).name.set("摄影师");
            filterSubItemAdapter.notifyDataSetChanged();
            clothesGroup.put(fieldName, "0");
            // "0" is passed as the colour name argument, matching what photoFilterSelected sends
            // when no photographer is chosen.
            updateSelectedFilterPhoto("0", clothesGroup);
        }
    }

    /**
     * Called with the value chosen in the popup at the given position; colorName serves as the key
     * under which the value is stored in clothesGroup.
     */
    @Override
    public void photoFilterSelected(int position,String colorName, String fildName, String faildValue) {

        for (int i = 0; i < filterSubItemAdapter.getData().size(); i++) {
            ((ColorFilterViewModel) filterSubItemAdapter.getItem(i)).checked.set(false);
        }
        lastSubItemPosition = -1;

        String newColorName = "0";
        String name = null;
        // Positions follow the order the filter-bar items were added: colour groups first
        // (0..n-1), then the board item at n, then the photographer item at n+1. If there are no
        // boards, the photographer item sits at n.
        if(position == clothDescList.size() + (boards != null && !boards.isEmpty() ? 1 : 0)){//摄影师
            // An empty photographer value becomes "0", and the label falls back to the default
            // photographer text.
            newColorName = TextUtils.isEmpty(faildValue) ? "0" : faildValue;
            name = TextUtils.isEmpty(fildName) ? "摄影师" : fildName;
            clothesGroup.put(colorName,newColorName);
            ((ColorFilterViewModel) filterSubItemAdapter.getItem(position)).name.set(name);
            filterSubItemAdapter.notifyDataSetChanged();
        } else if(position == clothDescList.size()){//单双板
            // For boards an empty value is stored as "", and both an empty label and "不限" restore
            // the default board label.
            newColorName = TextUtils.isEmpty(faildValue) ? "" : faildValue;
            name = TextUtils.isEmpty(fildName) ?"单/双板" : "不限".equals(fildName)? "单/双板": fildName ;
            clothesGroup.put(colorName,newColorName);
            ((ColorFilterViewModel) filterSubItemAdapter.getItem(position)).name.set(name);
            filterSubItemAdapter.notifyDataSetChanged();
        } else {//选择颜色
            // For colours both an empty value and "不限" are stored as "", and the chosen name, or
            // null, becomes the item's rgb.
            newColorName = TextUtils.isEmpty(faildValue) ? "" : "不限".equals(faildValue)? "": faildValue ;
            name = TextUtils.isEmpty(fildName) ? null : fildName;
            clothesGroup.put(colorName,newColorName);
            filterSubItemAdapter.getItem(position).setRgb(name);
            filterSubItemAdapter.notifyDataSetChanged();
        }

        // The photographer id sent to the pages is the "photograph" entry of the map, or "0" when
        // none has been stored; for example, after choosing only a colour, the pages get "0" plus
        // the map.
        String photographId = "0";
        //调用filter and update filter view
        for (Map.Entry<String, String> entry : clothesGroup.entrySet()) {
            if(entry.getKey().equals("photograph")){
                photographId = String.valueOf(entry.getValue());
                Log.d("SkiFieldEveryDate","photographUid:" + photographId);
            }
            Log.d("SkiFieldEveryDate","key:" + entry.getKey() + "-value:" + entry.getValue());
        }

        updateSelectedFilterPhoto(photographId ,clothesGroup);
    }

    ///选择筛选条件
    public void showPhotoFilterShadowPopupDialog(int position) {

        // A second tap on the position already open does nothing until the select or cancel
        // callback resets lastSubItemPosition.
        if (lastSubItemPosition == position) {
            return;
        }

        lastSubItemPosition = position;

        // Indices past the colour groups belong to the board item (n) and then the photographer
        // item (n+1); without boards the photographer item sits at n. clothDescList starts empty.
        if(position > clothDescList.size() -1){
            if(position == clothDescList.size() && boards != null && !boards.isEmpty()){

                if(boards != null && !boards.isEmpty()){
                    // Board options are every board plus a trailing "不限" entry, shown in a
                    // three-column grid; the count passed is boards.size(), which excludes that
                    // entry.
                    List<PhotoFilterItem> datas = new ArrayList<>();
                    for(int i=0;i<boards.size();i++){
                        datas.add(new BoardFilterViewModel(boards.get(i)));
                    }
                    Board board = new Board();
                    board.setName("不限");
                    datas.add(new BoardFilterViewModel(board));
                    binding.photoFilter.setupFilter(position,boards.size(), "board", datas,
                            new BoardAdapter(new ArrayList<>()), getResources().getText(R.string.cancel).toString(),
                            new GridLayoutManager(this, 3), this);
                }

            } else if(position == clothDescList.size() + (boards != null && !boards.isEmpty() ? 1 : 0)){

                // Photographer options list each user from the filter condition in a single
                // column, with "不限条件" as the reset label; nothing opens when that list is empty.
                if(photoUserList != null && !photoUserList.isEmpty()){
                    List<PhotoFilterItem> datas = new ArrayList<>();
                    for(int i=0;i<photoUserList.size();i++){
                        UserDat dat = photoUserList.get(i);
                        datas.add(new UserItemViewModel(dat, i));
                    }
                    binding.photoFilter.setupFilter(position,photoUserList.size(), "photograph", datas,
                            new PhotographInfoAdapter(new ArrayList<>()), "不限条件",
                            new LinearLayoutManager(this), this);
                }

            }
        } else {
            // Colour options are the group's colours plus a trailing "不限" entry, shown in four
            // columns and keyed by the group's key.
            ColorDesc desc = clothDescList.get(position);
            List<PhotoFilterItem> datas = new ArrayList<>();
            for(int i = 0 ; i < desc.getColor().size() ; i ++){
                ColorDesc.ColorFilter colorFilter = desc.getColor().get(i);
                datas.add(new ColorFilterViewModel(colorFilter));
            }

            ColorDesc.ColorFilter colorFilter = new ColorDesc.ColorFilter();
            colorFilter.setName("不限");
            datas.add(new ColorFilterViewModel(colorFilter));
            binding.photoFilter.setupFilter(position,desc.getColor().size(), desc.getKey(), datas,
                    new ColorAdapter(new ArrayList<>()), getResources().getText(R.string.cancel).toString(), new GridLayoutManager(this, 4), this);
        }

    }


    //构建推荐摄影师列表
    public void showRecommendPhotographListDialog() {

        // The list hangs from the filter header and is capped at 330 dp high.
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.atView(binding.filterHeader);
        builder.maxHeight(CommonUtils.dp2px(this,330));

        RecommendPhotographListShadowPopupView photoFilterShadowPopupView = new RecommendPhotographListShadowPopupView(this,
                viewModel.getHotUsers().getValue(),
                (adapter, view, position) -> {
                    // Tapping a user dismisses the popup through the field that is set just before
                    // show, then opens that user's profile by their index in the hot-user list.
                    recommendPhotographListShadowPopupView.dismiss();

                    LinkRouter.getInstance().openUserDetailByUid(viewModel.getHotUsers().getValue().get(position).getUserId());
                }, (userId, isFollow) -> {
            // Follow toggles update the matching hot user's follow status in the view model.
            viewModel.updateHotUserTag(isFollow ? FollowStatus.FOLLOW : FollowStatus.UNFOLLOW, userId);

        });

        builder.asCustom(photoFilterShadowPopupView);

        recommendPhotographListShadowPopupView = photoFilterShadowPopupView;
        photoFilterShadowPopupView.show();
    }

    // 点击会有下划线
    public class URLSpanNoUnderline extends UnderlineSpan {
        public URLSpanNoUnderline() {
            super();
        }

        /**
         * Always draws the spanned text underlined.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
        }
    }
}
