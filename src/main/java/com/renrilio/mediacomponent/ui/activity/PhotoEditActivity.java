/*
 * Shows image resources, decoded from the JSON route extra, as pages of a ViewPager2 whose
 * fragments do the editing, then returns the edited list to the caller. initData must run first:
 * it injects the extras, builds the pager adapter and wires the view-model events. Those events
 * open tag search, cropping or a delete prompt, or finish the screen. Sub-screens answer through
 * onActivityResult, which acts on the adapter's resource at the current page, as tag and page
 * deletion also do. On finish, each page's edit result, or its original resource, goes back under
 * "resources".
 */
package com.renrilio.mediacomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FileUtils;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.basebean.share.TagBean;
import com.renrilio.goskibase.callback.TagDeleteCallback;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.callback.ImageEditCallback;
import com.renrilio.mediacomponent.databinding.PhotoEditBinding;
import com.renrilio.mediacomponent.ui.adapter.EditPhotoPagerAdapter;
import com.renrilio.mediacomponent.viewmodel.PhotoEditViewModel;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/media/editphoto")
public class PhotoEditActivity extends GsBaseActivity<PhotoEditViewModel, PhotoEditBinding>
        implements TagDeleteCallback, BaseDialog.ConfirmListener {

    /**
     * Owns the page fragments; its item count, not imageResources, drives the page counter and the
     * result loop in nextSetp.
     */
    EditPhotoPagerAdapter mPagerAdapter;

    /**
     * Parsed from resources and kept index-aligned with the pages, so onSureClick removes from
     * both at the same index and nextSetp can fall back to the entry at a page's index.
     */
    List<ImageResource> imageResources;

    @Autowired
    String resources;

    @Autowired
    int position;

    /**
     * Request codes for the tag search and crop screens, matched in onActivityResult.
     */
    private static final int TAG_REQUEST_TAG = 1001;
    private static final int CROP_REQUEST_TAG = 1002;


    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_photo_edit;
    }

    @Override
    public void initData() {
        // Must come before parsing, since resources is null and position is 0 until injection.
        ARouter.getInstance().inject(this);

        imageResources = (List<ImageResource>) JsonUtils.fromJson(resources, new TypeToken<List<ImageResource>>() {
        }.getType());

        // A null or empty list closes the screen at once, so the code below can count on at least
        // one page.
        if (imageResources == null || imageResources.size() == 0) {
            finish();
            return;
        }


        mPagerAdapter = new EditPhotoPagerAdapter(this, imageResources);
        binding.contentPager.setAdapter(mPagerAdapter);

        // Only the callback registration depends on this check; the counter text and current item
        // below are set for any position.
        if (position < imageResources.size())
            binding.contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Counter is one-based, e.g. page index 2 of 5 shows "3/5".
                    binding.nextText.setText((position + 1) + "/" + mPagerAdapter.getItemCount());
                }
            });
        binding.nextText.setText((position + 1) + "/" + mPagerAdapter.getItemCount());
        // false jumps straight to the start page with no scroll animation.
        binding.contentPager.setCurrentItem(position, false);

        // ViewPager2's first child is its internal RecyclerView; turning prefetch off stops
        // neighbouring pages being laid out ahead of time.
        RecyclerView recyclerView = (RecyclerView) binding.contentPager.getChildAt(0);

        recyclerView.getLayoutManager().setItemPrefetchEnabled(false);

        initObserve();
    }

    private void initObserve() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The crop event opens the tag search screen, whose answer arrives under TAG_REQUEST_TAG.
        viewModel.getCropEvent().observe(this, click -> {
            if (click) {
                ARouter.getInstance().build("/media/searchtag").navigation(PhotoEditActivity.this, TAG_REQUEST_TAG);
            }
        });

        // The text event asks whether to delete the current page.
        viewModel.getTextEvent().observe(this, click -> {
            if (click) {
                deletePhoto();
            }
        });

        // The rotate event crops the current page, but only once storage write permission is
        // granted; a denial does nothing.
        viewModel.getRotateEvent().observe(this, click -> {
            if (click) {
                rxPermissions.requestEach(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                // permission granted
                                cropImage();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                            } else {
                                // Denied permission with ask never again
                                // Need to go to the settings
                            }
                        });
            }
        });

        // The filter event ends editing and returns the results.
        viewModel.getFilterEvent().observe(this, click -> {
            if (click) {
                nextSetp();
            }
        });
    }

    /**
     * Walks every page in order. A page whose fragment does not implement ImageEditCallback is
     * left out of the result, and one with no edit result falls back to imageResources at the same
     * index. The list is returned with RESULT_OK and the screen closes.
     */
    private void nextSetp() {
        List<ImageResource> resultList = new ArrayList<>();
        for (int i = 0; i < mPagerAdapter.getItemCount(); i++) {

            Fragment mFragment = mPagerAdapter.getFragments().get(i);
            if (mFragment instanceof ImageEditCallback) {
                ImageResource result = ((ImageEditCallback) mFragment).getEditResult();
                if (result == null) {
                    result = imageResources.get(i);
                }

                resultList.add(result);

            }
        }
        Intent intent = new Intent();
        // resultList was created as an ArrayList, so this cast holds.
        intent.putParcelableArrayListExtra("resources", (ArrayList<? extends Parcelable>) resultList);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * 裁剪图片
     */
    private void cropImage() {

        // Crops the current page's edited image; nothing happens when its fragment gives no edit
        // result.
        Fragment mFragment = mPagerAdapter.getFragment(binding.contentPager.getCurrentItem());
        ImageResource result = null;
        if (mFragment instanceof ImageEditCallback) {
            result = ((ImageEditCallback) mFragment).getEditResult();
        }
        if (result != null) {
            String name = new File(result.getEditedUri()).getName();
            // Output name is the input name up to its first dot plus "_crop.jpg", in the directory
            // FileUtils.getDirPath(3) returns, e.g. "IMG_7.png" gives "IMG_7_crop.jpg" and
            // "a.b.jpg" gives "a_crop.jpg".
            String cropPath = FileUtils.getDirPath(3) + name.split("\\.")[0] + "_crop.jpg";

            ARouter.getInstance().build("/media/crop")
                    .withString("inputPath", result.getEditedUri())
                    .withString("outputPath", cropPath)
                    .navigation(this, CROP_REQUEST_TAG);
        }
    }

    /**
     * 删除照片
     */
    private void deletePhoto() {

        // This activity is the dialog's listener, so the answer comes back through onSureClick or
        // onCancleClick.
        SureCancelDialog dialog = new SureCancelDialog(this);
        dialog.setTitleText(getString(R.string.media_delete_current_img));
        dialog.setSureText(getString(R.string.common_sure));
        dialog.setCancelText(getString(R.string.common_cancle));
        dialog.setConfirmListener(this);
        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAG_REQUEST_TAG && resultCode == RESULT_OK) {

            // Both results apply to whichever page is current when the sub-screen returns.
            int currentPosition = binding.contentPager.getCurrentItem();

            String searchTag = data.getStringExtra("tag");
            // A missing type defaults to 0.
            int searchType = data.getIntExtra("type", 0);

            ImageResource result = mPagerAdapter.getResource(currentPosition);

            // Creates the list if the resource has none, appends the new tag with direction 0,
            // stores the list back and has the adapter replace the page's resource.
            ArrayList<TagBean> tagBeans = result.getTagBeans();
            if (tagBeans == null) {
                tagBeans = new ArrayList<>();
            }

            TagBean tagBean = new TagBean(searchTag, searchType);
            tagBean.setDirection(0);
            tagBeans.add(tagBean);

            result.setTagBeans(tagBeans);

            mPagerAdapter.replaceResource(currentPosition, result);

        } else if (requestCode == CROP_REQUEST_TAG && resultCode == RESULT_OK) {

            int currentPosition = binding.contentPager.getCurrentItem();

            Fragment mFragment = mPagerAdapter.getFragment(currentPosition);

            String resultUrl = data.getStringExtra("resultUrl");

            if (mFragment instanceof ImageEditCallback) {
                ImageResource result = ((ImageEditCallback) mFragment).getEditResult();

                // The cropped file becomes both the edited and the published image of the page.
                result.setEditedUri(resultUrl);
                result.setPublishUri(resultUrl);

                mPagerAdapter.replaceResource(currentPosition, result);

            }
        }
    }


    public void onStopListener(Fragment mFragment) {


    }

    /**
     * Finds the index of the destroyed page fragment and swaps in a fresh one built through the
     * router from the JSON of the old fragment's edit result. The swap is skipped if the router
     * returns a fragment that is already added.
     */
    public void onDestoryListener(Fragment mFragment) {

        for (int i = 0; i < mPagerAdapter.getItemCount(); i++) {
            Fragment mFragment1 = mPagerAdapter.getFragment(i);
            if (mFragment1 == mFragment) {

                if (mFragment instanceof ImageEditCallback) {
                    Fragment mNewF = (Fragment) ARouter.getInstance().build("/media/editphotofragment")
                            .withString("resource",
                                    JsonUtils.toJson(((ImageEditCallback) mFragment).getEditResult()))
                            .navigation();
                    if (!mNewF.isAdded()) {
                        mPagerAdapter.replaceFragment(i, mNewF);
                    }
                }

            }
        }

    }


    @Override
    public void onSureClick() {
        int currentPosition = binding.contentPager.getCurrentItem();
        // Removes the resource and the page at the current index together, keeping the two aligned
        // for nextSetp.
        if (imageResources != null && imageResources.size() > currentPosition) {
            imageResources.remove(currentPosition);
        }
        mPagerAdapter.removeFragment(currentPosition);
        // The counter is refreshed only when a page still sits at that index; e.g. deleting index
        // 1 of 3 shows "2/2", but deleting the last page skips this.
        if (currentPosition < mPagerAdapter.getItemCount()) {
            binding.nextText.setText((currentPosition + 1) + "/" + mPagerAdapter.getItemCount());

        }
    }

    @Override
    public void onCancleClick() {

    }

    @Override
    public void onTagDelete(TagBean tagBean) {

        // Removes only the first tag on the current page whose text and exact x and y match the
        // given one. Nothing changes if the page has no tag list or no tag matches.
        int currentPosition = binding.contentPager.getCurrentItem();

        ImageResource result = mPagerAdapter.getResource(currentPosition);

        ArrayList<TagBean> tagBeans = result.getTagBeans();

        if (tagBeans == null) {
            return;
        }

        for (int i = 0; i < tagBeans.size(); i++) {
            TagBean deleteTag = tagBeans.get(i);
            if (tagBean.getTag().equals(deleteTag.getTag()) &&
                    tagBean.getX() == deleteTag.getX() &&
                    tagBean.getY() == deleteTag.getY()) {

                tagBeans.remove(deleteTag);
                result.setTagBeans(tagBeans);

                mPagerAdapter.replaceResource(currentPosition, result);

                break;
            }
        }
    }
}
