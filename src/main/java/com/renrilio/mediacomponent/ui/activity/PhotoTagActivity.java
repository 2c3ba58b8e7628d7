/*
 * Shows a full-screen, swipeable gallery with one routed fragment per image and a "current/total"
 * counter held in the view model. initData builds the image list from a ShareDat extra. If that is
 * absent it parses the share JSON, and if that yields no URLs it splits the comma-separated resurl
 * string. Each page gets its own filtered tags. The refuseSave flag is passed to every page and
 * also marks the window secure.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.share.TagBean;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.PhotoTagBinding;
import com.renrilio.mediacomponent.viewmodel.PhotoTagViewModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/media/showtagphoto")
public class PhotoTagActivity extends GsBaseActivity<PhotoTagViewModel, PhotoTagBinding> implements ViewPager.OnPageChangeListener {

    @Autowired
    ShareDat shareDat;

    @Autowired(name = "share")
    String shareString;

    @Autowired
    public boolean refuseSave;

    @Autowired(name = "position")
    String currentSelect;

    @Autowired(name = "resurl")
    String imgUrl;


    /**
     * Holds one fragment per image in list order; it stays null until initData runs, hence the
     * null check in finish.
     */
    private TabFragmentAdapter mFragmentAdapter;

    int mCurrentPosition = 0;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if(mFragmentAdapter!=null){
            // Removes the page fragments from the fragment manager when the screen closes.
            mFragmentAdapter.clearFragments(binding.viewPager, getSupportFragmentManager());
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_photo_tag;
    }

    @Override
    public void initData() {
        // Fills the @Autowired fields from the intent before any of them is read below.
        ARouter.getInstance().inject(this);
        List<String> imageUrls = new ArrayList<>();
        if (shareDat==null&&!TextUtils.isEmpty(shareString)){
            // JSON is parsed only when no parcelable ShareDat arrived, so the parcelable wins when
            // both are present.
            shareDat = (ShareDat) JsonUtils.fromJson(shareString,new TypeToken<ShareDat>() {}.getType());
        }
        if (shareDat!=null){
            imageUrls.addAll(shareDat.getResUrl());
        }
        // Used only when ShareDat gave no URLs; for example "a.jpg,b.jpg" yields two pages in that
        // order.
        if (imageUrls.size()==0&&!TextUtils.isEmpty(imgUrl)){
            imageUrls.addAll(Arrays.asList(imgUrl.split(",")));
        }
        mFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        for (int i =0;i<imageUrls.size();i++){
            String url = imageUrls.get(i);
            ArrayList<TagBean> tagBeen = new ArrayList<>();
            if (shareDat!=null){
                List<TagBean> tags = shareDat.getTags();
                if (tags!=null&&tags.size()>0){
                    // only tags of this image whose relative position lies inside the image
                    for (TagBean bean :tags){
                       // For page 0, a tag with imgOwnerPos 0, x 0.5 and y 0.3 is kept, while one
                       // with x 1.0 or y 0 is dropped.
                       if (bean.getImgOwnerPos()==i&&bean.getX()!=0&&bean.getY()!=0&&bean.getY()<1&&bean.getX()<1){
                           tagBeen.add(bean);
                       }
                    }
                }
            }
            // Each page is built through the router with its URL, the save restriction and its own
            // tag list, which may be empty.
            Fragment fragment = (Fragment) ARouter.getInstance().build("/media/showtagfragment")
                    .withString("imagePath",url).withBoolean("refuseSave",refuseSave).withParcelableArrayList("tagBeen",tagBeen).navigation();
            mFragmentAdapter.addFragment(fragment);
        }
        binding.viewPager.setAdapter(mFragmentAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        // Only an all-digit string is parsed, so "-1" or "abc" leaves page zero selected.
        if(!TextUtils.isEmpty(currentSelect)&&TextUtils.isDigitsOnly(currentSelect)){
            mCurrentPosition = Integer.parseInt(currentSelect);
            binding.viewPager.setCurrentItem(mCurrentPosition);
        }
        // Shows the initial one-based counter: position "2" with five images gives "3/5";
        // onPageSelected updates it after that.
        viewModel.setTag((mCurrentPosition+1)+"/"+mFragmentAdapter.getCount());
    }

    @Override
    public void initFirstController() {
        super.initFirstController();
        // Injects here as well so refuseSave is set before it is checked, without relying on
        // initData.
        ARouter.getInstance().inject(this);
        if (refuseSave){
            // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }


    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        viewModel.setTag((position+1)+"/"+mFragmentAdapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
