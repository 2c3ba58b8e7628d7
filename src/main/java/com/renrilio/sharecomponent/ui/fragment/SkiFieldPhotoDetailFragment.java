/*
 * Shows one ski-field photo in a swipe-refresh page, binding the routed photo to the view model
 * and wiring the follow, favourite, enlarge and select controls. The image is sized to the screen
 * width minus 40dp, keeping the photo's aspect ratio. A one-shot layout listener then sets the
 * image's top margin from the space left in the refresh layout. Selection changes and
 * pull-to-refresh go to the host context, captured in onAttach, when it implements
 * PhotoCheckListener or PageRefreshListener. The selected state is re-read from
 * PhotoSelectionManager on each resume.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.ui.BaseSwipeRefreshFragment;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;
import com.renrilio.goskibase.basebean.events.FileUploadEvent;
import com.renrilio.goskibase.utils.FollowStatus;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.listrefresh.GsRefreshView;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.SkiFieldPhotoDetailBinding;
import com.renrilio.sharecomponent.listener.PageRefreshListener;
import com.renrilio.sharecomponent.listener.PhotoCheckListener;
import com.renrilio.sharecomponent.selection.PhotoSelectionManager;
import com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/share/skifieldphotodetailfragment")
public class SkiFieldPhotoDetailFragment extends BaseSwipeRefreshFragment<EveryDayPhotoDetailViewModel, SkiFieldPhotoDetailBinding> {

    /**
     * Set by ARouter.inject in initData from the "detailPhoto" argument; initData dereferences it
     * without a null check, so the fragment must be routed with that argument.
     */
    @Autowired
    public SkiFieldDetailPhoto detailPhoto;

    private PhotoCheckListener photoClickListener;//监听照片是否被选中

    private PageRefreshListener refreshListener;//监听页面刷新

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.share_fragment_ski_field_detail_photo;
    }

    @Override
    public void initData() {
        // Must run first, because every following line reads detailPhoto.
        ARouter.getInstance().inject(this);
        //绑定数据,初始化
        viewModel.bindPhoto(detailPhoto);
        viewModel.setTag(detailPhoto.getSort());
        if(detailPhoto.getUserDat()!=null){
            //showFollowButton
            binding.checkableButton.setChecked(detailPhoto.getUserDat().getCurrentFollowStatus());
            // A click sets the button to the user's next follow status, then sends FOLLOW or
            // UNFOLLOW for that user id according to the new checked state.
            binding.checkableButton.setOnClickListener(v -> {
                    binding.checkableButton.setChecked(detailPhoto.getUserDat().getNextChangeFollowStatus());
                    viewModel.tagUser(binding.checkableButton.isChecked() ? FollowStatus.FOLLOW : FollowStatus.UNFOLLOW, detailPhoto.getUserDat().getUserId());
            });
        }
        //favoriteCheckBox
        binding.favoriteCheckBox.setOnClickListener(v -> {
            // The local photo object is updated to 1 or 0 to match the checkbox before the view
            // model sends the change, so the two stay in step.
            detailPhoto.setIsFavorite(binding.favoriteCheckBox.isChecked() ? 1 : 0);
            viewModel.setFavorite(detailPhoto.getId(),binding.favoriteCheckBox.isChecked());

        });
        //showSellTag
        if (!TextUtils.isEmpty(detailPhoto.getIsSell()) && !detailPhoto.getIsSell().equals("0")) {
            // Any non-empty isSell other than "0" counts as sellable, for example "1"; null, empty
            // and "0" take the else branch.
            viewModel.sellable.set(true);
        } else {
            viewModel.sellable.set(false);
        }
        //动态尺寸图片
        int width = DeviceUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 40.0f);
        // Float division keeps the photo's ratio before truncation. For example, a 1080px screen
        // at density 3 gives width 1080 - 120 = 960, and a 1200x800 photo gives a height of 640.
        int height = (int) (width * 1.0f / detailPhoto.getWidth() * detailPhoto.getHeight());
        // This same params object is changed later by the layout listener when it sets the top
        // margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        binding.photoImage.setLayoutParams(params);
        //点击看大图
        binding.photoImage.setOnClickListener(v -> {
            ARouter.getInstance().build("/media/showtagphoto")
                    .withString("resurl", detailPhoto.getPic())
                    .withBoolean("refuseSave", detailPhoto.isDisableSave())
                    .navigation();

        });
        //根据剩余高度设置图片上边距
        binding.refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the margin is computed only once.
                binding.refreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int rootHeight = binding.refreshLayout.getHeight();
                int layoutHeight = binding.rootLayout.getHeight();
                // leftHeight is the part of the refresh layout that rootLayout does not fill.
                int leftHeight = rootHeight - layoutHeight;
                // If the space left under the image is less than a quarter of leftHeight, a fixed
                // 20dp margin is used; otherwise the image is centred. For example, with
                // leftHeight 800: an image of 640 leaves 160 < 200, so the margin is 20dp; an
                // image of 400 leaves 400, so at density 3 the margin is (800 - 400 - 120) / 2 =
                // 140.
                if (leftHeight - height < leftHeight/4) {
                    params.topMargin = CommonUtils.dp2px(getContext(), 20.0f);
                } else {
                    //居中
                    params.topMargin = (leftHeight - height - CommonUtils.dp2px(getContext(), 40.0f))/2;
                }
            }
        });

        // The click has already toggled the checkbox when this runs. Once 30 photos are selected,
        // a new check is undone and the listener is not told.
        binding.selectCheckBox.setOnClickListener(v->{
            // Analytics event, sent for every click whatever the outcome.
            MobclickAgent.onEvent(getContext(),"v3_photos_select_click");
            // Only checking is blocked while the count is at 30 or more; unchecking is always
            // passed on.
            if(binding.selectCheckBox.isChecked() && PhotoSelectionManager.getInstance().getCount()>=30){
                ToastHelper.showToastById(getContext(), R.string.share_set_max_selected_count);
                binding.selectCheckBox.setChecked(false);
                return;
            }
            if(photoClickListener!=null){
                photoClickListener.onPhotoChecked(detailPhoto,binding.selectCheckBox.isChecked());
            }

        });
    }

    /**
     * A host that implements neither interface leaves both listeners null, and the callbacks that
     * use them are then skipped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof PhotoCheckListener){
            photoClickListener = (PhotoCheckListener) context;
        }
        if(context instanceof PageRefreshListener){
            refreshListener = (PageRefreshListener) context;
        }
    }

    /**
     * Only upload events whose file id starts with "media_" are handled; status 4 shows a toast
     * asking the user not to quit, and any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileUploadEvent event) {
        if (!event.getFilesId().startsWith("media_")) {
            return;
        }
        int status = event.getStatus();
        if (status == 4) {
            ToastHelper.showToastById(getContext(), R.string.share_uploading_photo_dont_quit);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCheckState();
    }

    /**
     * Pushes this photo's selection state, looked up by id in the shared PhotoSelectionManager,
     * into the view model so the checkbox matches it.
     */
    public void refreshCheckState(){
        viewModel.setChecked(PhotoSelectionManager.getInstance().isSelected(detailPhoto.getId()));
    }

    /**
     * Runs the base refresh first, then asks the host page to refresh as well.
     */
    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        if(refreshListener!=null){
            refreshListener.refreshPageListener();
        }
    }

    @Override
    public void setUpRefreshAnim() {
        // Replaces the swipe layout's refresh indicator with a GsRefreshView that wraps its
        // content.
        GsRefreshView swipeRefreshView = new GsRefreshView(getContext());
        ViewGroup.LayoutParams params =  new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getSwipeRefreshLayout().setRefreshView(swipeRefreshView,params);
    }

}
