/*
 * Shows one day's photos as a swipeable pager and a horizontal thumbnail strip, and lets the user
 * select photos, see a price and download them. initData injects photoId, asks the view model for
 * the photo list and registers observers. Those observers rebuild the pager, fill the strip, show
 * prices and track download progress. Checks made in fragments or in the selected-photo popup go
 * through PhotoSelectionManager. Each check then updates the VIP tip, price and selection count on
 * the view model. Downloads need storage permission first; each finished file is then registered
 * with the gallery.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;
import com.renrilio.goskibase.basebean.share.PhotoPrice;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.utils.UrlSigner;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.adapter.SkiFieldDayPhotoAdapter;
import com.renrilio.sharecomponent.databinding.EveryDayPhotoDetailBinding;
import com.renrilio.sharecomponent.listener.PageRefreshListener;
import com.renrilio.sharecomponent.listener.PhotoCheckListener;
import com.renrilio.sharecomponent.listener.SelectedChangeListener;
import com.renrilio.sharecomponent.selection.PhotoSelectionManager;
import com.renrilio.sharecomponent.ui.fragment.SkiFieldPhotoDetailFragment;
import com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel;
import com.renrilio.sharecomponent.widget.popview.SelectedPhotoListView;
import com.lxj.xpopup.util.XPopupUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/share/skifieldphotodetailactivity")
public class EveryDatePhotoDetailActivity extends GsBaseActivity<EveryDayPhotoDetailViewModel, EveryDayPhotoDetailBinding>
        implements PhotoCheckListener, ViewPager.OnPageChangeListener, PageRefreshListener, SelectedChangeListener {

    /**
     * Horizontal thumbnail strip adapter; onResume uses it, so initData must have created it
     * first.
     */
    SkiFieldDayPhotoAdapter mEveryDateAdapter;
    /**
     * Holds one detail fragment per photo. It is replaced every time a non-empty photo list
     * arrives, so page indexes match the latest list.
     */
    TabFragmentAdapter mFragmentAdapter;
    /**
     * Filled from the "photoId" intent extra by ARouter injection in initData, and used again on
     * every page refresh.
     */
    @Autowired
    public String photoId;
    /**
     * The photo list most recently received. onPageSelected uses it to map a pager position to
     * that photo's sort tag.
     */
    private List<SkiFieldDetailPhoto> skiFieldDetailPhotos;

    public EveryDatePhotoDetailActivity() {
        skiFieldDetailPhotos = new ArrayList<>();
    }

    /**
     * 添加到相册
     */
    private void addPhotoToAlbum(File photo) {
        // insertImage copies the file into the media store. A FileNotFoundException is only
        // printed, and the scan below still runs.
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), photo.getAbsolutePath(),
                    photo.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later, the single file is scanned and a scan broadcast is sent with
            // the resulting uri. Older versions instead broadcast a media-mounted intent for the
            // file's parent directory.
            MediaScannerConnection.scanFile(this,
                    new String[]{photo.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            //通知图库更新
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(uri);
                            sendBroadcast(mediaScanIntent);
                        }
                    });
        } else {
            String relationDir = photo.getParent();
            File file = new File(relationDir);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file.getAbsoluteFile())));
        }
    }

    private void initObserver() {
        ((EveryDayPhotoDetailViewModel) viewModel).getPhotoList().observe(this, detailPhotos -> {
            if (detailPhotos != null && detailPhotos.size() > 0) {
                skiFieldDetailPhotos = detailPhotos;
                // For each photo, a fragment is created through the
                // "/share/skifieldphotodetailfragment" route with the photo as the "detailPhoto"
                // parcelable. Fragments are added in list order, so pager index i is photo i.
                mFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
                for (SkiFieldDetailPhoto detailPhoto : detailPhotos) {
                    Fragment fragment = (Fragment) ARouter.getInstance().build("/share/skifieldphotodetailfragment")
                            .withParcelable("detailPhoto", detailPhoto)
                            .navigation();
                    mFragmentAdapter.addFragment(fragment);//添加到集合

                }
                if (skiFieldDetailPhotos != null && skiFieldDetailPhotos.size() > 0) {
                    ((EveryDayPhotoDetailViewModel) viewModel).setTag(skiFieldDetailPhotos.get(0).getSort());
                }
                ((EveryDayPhotoDetailViewModel) viewModel).selectPhoto(0);
                binding.vpPager.setAdapter(mFragmentAdapter);
                binding.vpPager.addOnPageChangeListener(EveryDatePhotoDetailActivity.this);
                // With exactly one photo there is nothing to switch between, so the container is
                // hidden.
                if (detailPhotos.size() == 1) {
                    binding.llContainer.setVisibility(View.GONE);
                }
            }
        });
        ((EveryDayPhotoDetailViewModel) viewModel).getItemList().observe(this, itemViewModels -> {
            // A null or empty list becomes an empty list, so the strip is cleared rather than left
            // stale.
            if (itemViewModels != null && itemViewModels.size() > 0) {
                mEveryDateAdapter.setNewData(itemViewModels);
            } else {
                mEveryDateAdapter.setNewData(new ArrayList<>());
            }
        });

        ((EveryDayPhotoDetailViewModel) viewModel).getPrice().observe(this, photoPrice -> setPriceText(photoPrice));
        ((EveryDayPhotoDetailViewModel) viewModel).getDownloadState().observe(this, state -> {
            // Any value from 0 to 99 is shown as progress; for example, 42 shows the download text
            // followed by "42%". Exactly 100 means done, and any negative value means failure.
            if (state >= 0 && state != 100) {
                showDialog(getString(R.string.Download_the_pictures_new) + state + "%");
            } else if (state == 100) {
                dismissDialog();
                List<String> picPaths = ((EveryDayPhotoDetailViewModel) viewModel).getPicPaths();
                // Each downloaded file is found again by rebuilding its path: the directory, then
                // the md5 of its url, then ".jpg". This must match how the view model names saved
                // files, or the gallery registration looks in the wrong place.
                String path = FileUtils.getDirPath(1);
                if (picPaths != null && picPaths.size() > 0) {
                    for (String url : picPaths) {
                        String name = path + UrlSigner.md5(url) + ".jpg";
                        File f = new File(name);
                        addPhotoToAlbum(f);
                    }
                }
                ToastHelper.showAlertById(EveryDatePhotoDetailActivity.this, R.string.share_download_photo_success);
            } else if (state < 0) {
                dismissDialog();
                ToastHelper.showToastById(EveryDatePhotoDetailActivity.this, R.string.common_emergency_call_fail_tips);
            }
        });

        ((EveryDayPhotoDetailViewModel) viewModel).getShowShareDialog().observe(this, isShow -> {
            // Only a true value opens the popup; false is ignored.
            if (isShow) {
                showAllSelectedPhoto();
            }
        });

        ((EveryDayPhotoDetailViewModel) viewModel).getBigPicList().observe(this, urls -> {
            // A non-empty url list starts the storage-permission check, which then starts the
            // download. Progress comes back through the download-state observer above.
            if (urls != null && urls.size() > 0) {
                requestWriteFilePermisson(urls);
            }
        });
    }

    /**
     * Downloads only if write storage permission is granted; if it is refused, a dialog offering
     * to open settings is shown.
     */
    final void requestWriteFilePermisson(List<String> urls) {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        ((EveryDayPhotoDetailViewModel) viewModel).downloadPhotos(urls);
                    } else {
                        SureCancelDialog sureCancelDialog = new SureCancelDialog(EveryDatePhotoDetailActivity.this);
                        sureCancelDialog.setContent(getApplication().getString(R.string.common_save_permisson_tips));
                        sureCancelDialog.setCancelText(getApplication().getString(R.string.common_cancle));
                        sureCancelDialog.setSureText(getApplication().getString(R.string.common_goto_setview));
                        // The confirm listener receives the same urls, so the download can be
                        // retried from that path.
                        sureCancelDialog.setConfirmListener(new PhotoSavePermissionListener(EveryDatePhotoDetailActivity.this, urls));
                        sureCancelDialog.show();
                    }
                });
    }


    /**
     * A null price leaves the cover and price texts unchanged.
     */
    private void setPriceText(PhotoPrice photoPrice) {
        if (photoPrice != null) {
            if (photoPrice.getMemberPic() != null && !TextUtils.isEmpty(photoPrice.getMemberPic().getPic())) {

                ViewGroup.LayoutParams layoutParams = binding.ivCover.getLayoutParams();
                // The cover height is the screen width divided by the picture's proportion; for
                // example, a width of 1080 with proportion 2 gives 540.
                layoutParams.height = (int) (CommonUtils.getScreenWidth(this) / photoPrice.getMemberPic().getProportion());
                binding.ivCover.setLayoutParams(layoutParams);

                GlideUtils.loadRoundedImageOptions(getApplicationContext(), 0, photoPrice.getMemberPic().getPic(), binding.ivCover, 0, false);
                binding.ivCover.setVisibility(View.VISIBLE);
            } else {
                binding.ivCover.setVisibility(View.GONE);
            }

            // The RelativeSizeSpan covers only index 0 to 1, the prefix character, and shrinks it
            // to 65%. For a cPrice of "12", the 3-character string keeps "12" at full size.
            SpannableString spannableString = new SpannableString("\uffe5" + photoPrice.getcPrice());
            spannableString.setSpan(new RelativeSizeSpan(0.65f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE/*flag这里指定span的作用范围，这里表示包含开始位置，不包含结束位置*/);
            binding.tvSubtitle.setText(spannableString);
            // tvTitle has its paint set to strike-through in initData, so this oPrice is drawn
            // struck through.
            binding.tvTitle.setText("\uffe5" + photoPrice.getoPrice());
        }
    }

    /**
     * 图片选中显示所有选中图片列表
     */
    private void showAllSelectedPhoto() {
        // The popup reports selection changes back through refreshSelectedChange, because this
        // activity is its listener.
        SelectedPhotoListView selectedPhotoListView = new SelectedPhotoListView(this);
        selectedPhotoListView.setPhotoRefreshListener(this);
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        builder.hasShadowBg(true);
        // The popup is placed relative to flContent.
        builder.atView(binding.flContent);
        builder.setPopupCallback(new com.lxj.xpopup.interfaces.XPopupCallback() {
            @Override
            public void onCreated() {

            }

            @Override
            public boolean onBackPressed() {
                return false;
            }

            @Override
            public void onDismiss() {
                // The popup can change selections, so on dismiss the visible page refreshes its
                // check state to match PhotoSelectionManager.
                Fragment fragment = mFragmentAdapter.getFragment(binding.vpPager.getCurrentItem());
                if (fragment instanceof SkiFieldPhotoDetailFragment) {
                    ((SkiFieldPhotoDetailFragment) fragment).refreshCheckState();
                }
            }

            @Override
            public void onShow() {

            }
        });
        builder.asCustom(selectedPhotoListView);
        selectedPhotoListView.show();
        // The popup is lifted by the content height, plus the cover height when both the cover and
        // the footer are visible. For example, a content height of 200 and a cover height of 540
        // lift it by 740.
        if (binding.ivCover.getVisibility() == View.VISIBLE && binding.flFooter.getVisibility() == View.VISIBLE) {
            XPopupUtils.moveUpToKeyboard(binding.flContent.getHeight() + binding.ivCover.getLayoutParams().height, selectedPhotoListView);
        } else {
            XPopupUtils.moveUpToKeyboard(binding.flContent.getHeight(), selectedPhotoListView);
        }
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_every_date_photo_detail;
    }

    @Override
    public void initData() {
        // Injection must come first, because loadPhotoList reads photoId.
        ARouter.getInstance().inject(this);
        viewModel.loadPhotoList(photoId);
        initObserver();
        binding.tvTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mEveryDateAdapter = new SkiFieldDayPhotoAdapter(new ArrayList<>(), this);
        binding.rvPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvPhotos.setAdapter(mEveryDateAdapter);
        // Tapping thumbnail i jumps the pager to page i. That in turn runs onPageSelected, which
        // scrolls the strip and updates the selection.
        mEveryDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                binding.vpPager.setCurrentItem(i);
            }
        });

        // LinkMovementMethod is needed for the ClickableSpan below to receive taps.
        binding.tvDate.setMovementMethod(LinkMovementMethod.getInstance());
        String strVipInfo = getString(R.string.share_get_more_vip_info);
        SpannableString spannableString = new SpannableString(strVipInfo);
        // The clickable range starts at index 2, so the first two characters of the text stay
        // plain. Tapping the rest opens the current account's member url in a web view.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String uri = Account.getCurrentAccount().getMemberUrl();
                LinkRouter.getInstance().openWebView(uri);
            }
        }, 2, strVipInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This span, the clickable span and the grey colour all cover the same range, index 2 to
        // the end.
        spannableString.setSpan(new URLSpanNoUnderline(), 2, strVipInfo.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_colorGreyText)), 2, strVipInfo.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDate.setText(spannableString);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the thumbnail strip, the view model's selected index and the sort tag in step with the
     * visible page. It also records an analytics event for each page shown.
     */
    @Override
    public void onPageSelected(int position) {
        binding.rvPhotos.scrollToPosition(position);
        viewModel.selectPhoto(position);
        MobclickAgent.onEvent(this, "v3_photos_list_view");
        // get(position) assumes the list still has the same number of entries as the pager's
        // pages.
        if (skiFieldDetailPhotos != null && skiFieldDetailPhotos.size() > 0) {
            ((EveryDayPhotoDetailViewModel) viewModel).setTag(skiFieldDetailPhotos.get(position).getSort());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * updateDrawState turns underlining on for the span's range.
     */
    public class URLSpanNoUnderline extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
        }
    }

    @Override
    public void onPhotoChecked(SkiFieldDetailPhoto photoListItemViewModel, boolean isChecked) {
        if (isChecked) {
            if (!PhotoSelectionManager.getInstance().addIdIfAbsent(photoListItemViewModel.getId())) {
                PhotoSelectionManager.getInstance().addPhoto(photoListItemViewModel);
            }
        } else {
            PhotoSelectionManager.getInstance().deselect(photoListItemViewModel.getId());
            PhotoSelectionManager.getInstance().removePhoto(photoListItemViewModel);
        }
        // VIP users always get the first text. Others get share_vip_not_dis1 when at least one
        // photo is selected, and share_vip_not_dis otherwise.
        viewModel.setVipTip(getString(Account.getCurrentAccount().isVipUser() ? R.string.share_vip_can_dis :
                (PhotoSelectionManager.getInstance().getCount() > 0 ? R.string.share_vip_not_dis1 : R.string.share_vip_not_dis)));
        if (PhotoSelectionManager.getInstance().getCount() > 0) {
            viewModel.loadPrice();
        } else {
            // With no photos selected, no price is requested; both prices are shown as "0"
            // instead.
            viewModel.setPrice(new PhotoPrice("0", "0"));
        }
        ((EveryDayPhotoDetailViewModel) viewModel).progress.set(PhotoSelectionManager.getInstance().getCount());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((EveryDayPhotoDetailViewModel) viewModel).progress.set(PhotoSelectionManager.getInstance().getCount());
        setPriceText(PhotoSelectionManager.getInstance().getPrice());
        mEveryDateAdapter.notifyDataSetChanged();
        viewModel.loadPrice();
    }

    @Override
    public void refreshPageListener() {
        //刷新一下数据
        viewModel.loadPhotoList(photoId);
    }

    @Override
    public void refreshSelectedChange() {
        viewModel.setVipTip(getString(Account.getCurrentAccount().isVipUser() ? R.string.share_vip_can_dis :
                (PhotoSelectionManager.getInstance().getCount() > 0 ? R.string.share_vip_not_dis1 : R.string.share_vip_not_dis)));
        if (PhotoSelectionManager.getInstance().getCount() > 0) {
            viewModel.loadPrice();
        } else {
            viewModel.setPrice(new PhotoPrice("0", "0"));
        }
        ((EveryDayPhotoDetailViewModel) viewModel).progress.set(PhotoSelectionManager.getInstance().getCount());
    }
}
