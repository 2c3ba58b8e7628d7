/*
 * Shows one image full screen with its tags laid over it. initData injects the arguments, measures
 * the screen, adds a zoomable PhotoView to tagContainer and loads the image with Glide. Once the
 * image arrives, the letterbox offsets are computed and addTagInfo positions each tag over the
 * image. Zooming away from scale 1 removes the tags and returning rebuilds them; a tap closes the
 * activity and a long press can save the image.
 */
package com.renrilio.mediacomponent.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.ui.BaseFragment;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.share.TagBean;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;
import com.renrilio.goskibase.widget.tag.CommonTagView;
import com.renrilio.goskibase.widget.tag.TagViewLeft;
import com.renrilio.goskibase.widget.tag.TagViewRight;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.PhotoTagFragmentBinding;
import com.renrilio.mediacomponent.viewmodel.PhotoTagViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

@Route(path = "/media/showtagfragment")
public class PhotoTagFragment extends BaseFragment<PhotoTagViewModel, PhotoTagFragmentBinding> implements View.OnClickListener, PhotoViewAttacher.OnScaleChangeListener, View.OnLongClickListener {

    /**
     * Zoomable image view created in initData; it is the first child of tagContainer, and tag
     * views are added after it.
     */
    private PhotoView mMatrixImageView;
    /**
     * Every tag view added by addTagInfo, kept so hiddeAllTags can detach them from the container.
     */
    private List<View> mTagViews = new ArrayList<>();
    //当前显示的图片与屏幕的左边距
    private int mImageLeft;
    //当前显示的图片与屏幕的上边距
    private int mImageTop;
    private int mDrawableWidth;
    private int mDrawableHeigh;
    /**
     * Usable screen size in pixels; the height excludes the status bar.
     */
    private int mScreenHeigh;
    private int mScreenWidth;
    @Autowired
    ArrayList<TagBean> tagBeen;
    @Autowired
    String imagePath;
    @Autowired
    public boolean refuseSave;
    //是否放大
    private boolean mPhotoScaled;
    /**
     * Screen density, used to turn the 7dp offset subtracted from horizontal tag margins into
     * pixels.
     */
    private float mScale;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.media_fragment_photo_tag;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        mScreenWidth = DeviceUtils.getScreenWidth(getContext());
        mScreenHeigh = DeviceUtils.getScreenHeight(getContext()) - DeviceUtils.getStatusBarHeight(getContext());
        mScale = getResources().getDisplayMetrics().density;
        mMatrixImageView = new PhotoView(getContext());
        mMatrixImageView.setOnScaleChangeListener(this);
        mMatrixImageView.setOnLongClickListener(this);
        mMatrixImageView.setOnViewTapListener((view, x, y) -> getActivity().finish());
        binding.tagContainer.addView(mMatrixImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (mMatrixImageView != null) {
           GlideUtils.loadDrawableWithoutCircle(getContext(), imagePath, result -> {
                    mDrawableHeigh = result.getIntrinsicHeight();
                    mDrawableWidth = result.getIntrinsicWidth();
                    // Compares aspect ratios to find which side is letterboxed. Example: a
                    // 1000x1000 image on a 1080x1920 area has ratio 1.0 ≤ 1.78, so it fills the
                    // width at scale 1.08 and is 1080 tall, giving mImageTop = (1920 − 1080) / 2 =
                    // 420 while mImageLeft stays 0. A taller image fills the height and gets side
                    // margins instead.
                    if ((mDrawableHeigh * 1.0f / mDrawableWidth) <=  (mScreenHeigh * 1.0f / mScreenWidth)){
                        mImageTop = (mScreenHeigh - (int)((mScreenWidth * 1.0f / mDrawableWidth) * mDrawableHeigh)) / 2;
                    }else {
                        mImageLeft = (mScreenWidth - (int)((mScreenHeigh * 1.0f/ mDrawableHeigh) * mDrawableWidth)) / 2;
                    }
                    mMatrixImageView.setImageDrawable(result);
                    if (tagBeen != null && tagBeen.size() > 0){
                        for (TagBean bean : tagBeen) {
                            addTagInfo(bean);
                        }
                    }
                });
        }
    }

    /**
     * Positions one tag over the displayed image and adds it to tagContainer and mTagViews,
     * overwriting the bean's margins. dr must be an integer string because Integer.parseInt reads
     * it; only values 0 and 1 produce a view.
     */
    private void addTagInfo(TagBean bean) {
        // The load callback can arrive after the fragment is detached, and without a context no
        // view can be built.
        if (getContext() == null){
            return;
        }
        // y scales by the displayed image height, as x does by the displayed width.
        bean.topMargin = mImageTop + (int) (bean.getY() * (mScreenHeigh - 2 * mImageTop));
        // In the 1000x1000 example, y = 0.5 gives topMargin 420 + 0.5 × (1920 − 840) = 960.
        bean.bottomMargin = 0;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dr = Integer.parseInt(bean.getDr());
        CommonTagView tagView = null;
        switch (dr){
            case 0://向左
                // Left-pointing tags are placed by their left margin at the tag's x, shifted left
                // by 7dp. Example: x = 0.25, mImageLeft 0, width 1080 and density 3 give 270 − 21
                // = 249.
                bean.leftMargin = mImageLeft + (((int) (bean.getX() * (mScreenWidth - 2 * mImageLeft) - mScale * 7)));
                bean.rightMargin = 0;
                tagView = new TagViewLeft(getContext(),null);
                break;
            case 1 ://向右
                bean.leftMargin = 0;
                // Right-pointing tags align to the parent's right edge and are measured from it,
                // so the margin uses 1 − x; with x = 0.25 in the same example, 0.75 × 1080 − 21 =
                // 789.
                bean.rightMargin = mImageLeft + (int) ((1.0 - bean.getX()) * (mScreenWidth - 2 * mImageLeft) - mScale * 7);
                tagView = new TagViewRight(getContext(),null);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
        }
        if (tagView != null && getContext() != null){
            tagView.setData(bean);
            tagView.setClickable(false);
            final TagBean cheackTag = bean;
            tagView.findViewById(R.id.text).setOnClickListener(v -> {
                // Types 1, 2 and 3 open a share circle and type 5 opens a special column, both
                // keyed by getAddFlagTag; every click, whatever its type, records the same
                // analytics event.
                if (cheackTag.getType() == 2 || cheackTag.getType() == 1 || cheackTag.getType() == 3){
                    LinkRouter.getInstance().openShareCircle(cheackTag.getAddFlagTag());
                }else if (cheackTag.getType() == 5){
                    LinkRouter.getInstance().openSpecialColumn(cheackTag.getAddFlagTag());
                }
                MobclickAgent.onEvent(getContext(),"v3_list_circle_tag_click");
            });
            params.setMargins(bean.leftMargin,bean.topMargin,bean.rightMargin,bean.bottomMargin);
            binding.tagContainer.addView(tagView, params);
            mTagViews.add(tagView);
        }

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * 当scale=1（即等于原始大小）时，display.getScale()会有一个0.002左右的浮动
     */
    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        // Factors between 0.998 and 1.0002 count as original size, and factors below 0.998 or
        // above 1.002 count as zoomed. A child count of 1 means only the PhotoView remains, so
        // tags are rebuilt only when absent and removed only when present.
        if (scaleFactor < 1.0002f && scaleFactor > 0.998f) {
            //恢复到了原始大小
            if (binding.tagContainer.getChildCount() == 1) {
                //需要恢复显示
                hiddeAllTags(false);
            }
        }else if (scaleFactor < 0.998f || scaleFactor > 1.002f) {
            //放大了或者缩小了
            if (binding.tagContainer.getChildCount() > 1) {
                //需要隐藏
                hiddeAllTags(true);
            }
        }
    }

    /**
     * Hiding detaches each tracked tag view from tagContainer. Showing does not reattach those
     * views: it builds new ones from tagBeen through addTagInfo, which recomputes their margins
     * from the current offsets.
     */
    private void hiddeAllTags(boolean isHidden) {
        if (mTagViews == null && mTagViews.size() == 0){
            return;
        }
        if (isHidden){//隐藏Tag；将Tag 从ViewGroup中脱离
            if (binding.tagContainer.getChildCount() == 1) {
                return;
            }
            for (View tagview : mTagViews) {
                binding.tagContainer.removeView(tagview);
            }
        }else {//恢复显示Tag
            if (tagBeen != null && tagBeen.size() > 0){
                for (TagBean bean : tagBeen) {
                    addTagInfo(bean);
                }
        }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the image and the drawable's callback so the drawable no longer refers back to
        // the view once the fragment is gone.
        if (mMatrixImageView != null) {
            Drawable drawable = mMatrixImageView.getDrawable();
            mMatrixImageView.setImageBitmap(null);
            if (drawable != null) {
                drawable.setCallback(null);
            }
        }
    }



    @SuppressLint("CheckResult")
    final void requestSavePermission(){
        new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(result -> {
            if (result.granted) {
                saveImage();
            } else {
                SureCancelDialog dialog = new SureCancelDialog(getContext());
                dialog.setContent(getString(com.renrilio.goskibase.R.string.common_save_permisson_tips));
                dialog.setCancelText(getString(com.renrilio.goskibase.R.string.common_cancle));
                dialog.setSureText(getString(com.renrilio.goskibase.R.string.common_goto_setview));
                dialog.setConfirmListener(new PhotoTagPermissionListener(this));
                dialog.show();
            }
        });
    }

    /**
     * Reloads the image through Glide and writes its bitmap with ExifUtils.saveBitmap, then shows
     * a success or failure toast. The work is subscribed on the io scheduler and observed on the
     * main thread; the loaded drawable must be a BitmapDrawable.
     */
    private void saveImage() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                GlideUtils.loadDrawableWithoutCircle(getContext(), imagePath, result ->{
                    boolean isSuccess = ExifUtils.saveBitmap(getContext(), ((BitmapDrawable) result).getBitmap());
                    emitter.onNext(isSuccess);
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean isSuccess) {
                if (getContext() == null) {
                    return;
                }
                if (isSuccess) {
                    ToastHelper.showAlert(getContext(), getString(R.string.common_image_save_success));
                } else {
                    ToastHelper.showAlert(getContext(), getString(R.string.common_image_save_fail));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public boolean onLongClick(View v) {
        if (refuseSave){
            return false;
        }
        SureCancelDialog dialog = new SureCancelDialog(getContext());
        dialog.setSureText(getString(R.string.common_sure));
        dialog.setCancelText(getString(R.string.common_cancle));
        dialog.setContent(getString(R.string.common_save_image_to_photo));
        dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onSureClick() {
                // Saving needs the storage permission first, so confirming only starts the
                // permission request.
                requestSavePermission();
            }

            @Override
            public void onCancleClick() {

            }
        });
        dialog.show();
        return false;
    }
}
