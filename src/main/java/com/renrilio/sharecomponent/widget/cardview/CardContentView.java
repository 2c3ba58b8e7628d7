/*
 * Renders the body of a share card from a ShareDat: title, up to two tags, description, an
 * optional recommended-activity entry and a media area. The media area holds either a looping
 * image pager or a video player, chosen from the share type. setCurrentShareInfo does all the
 * binding and clears the media area first, so it can be called repeatedly on the same view.
 * position and userInfoPage are read only while media is bound, so setPosition and
 * setInUserInfoPage must be called before setCurrentShareInfo to take effect. Taps route either
 * through ARouter paths or through LinkRouter.
 */
package com.renrilio.sharecomponent.widget.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.bean.VideoLoadParam;
import com.common.component.basiclib.listener.ViewStateListener;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.share.TagBean;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.widget.cycleviewplayer.BannerImages;
import com.renrilio.goskibase.widget.cycleviewplayer.CycleViewPagerNoWheel;
import com.renrilio.goskibase.widget.tag.TagView;
import com.renrilio.goskibase.widget.text.AutoLinearLayout;
import com.renrilio.goskibase.widget.text.AutoShowAllTextView;
import com.renrilio.goskibase.widget.videoplayer.CoverVideoBinder;
import com.renrilio.goskibase.widget.videoplayer.GsyCoverVideo;
import com.renrilio.sharecomponent.R;

import java.util.ArrayList;
import java.util.List;

public class CardContentView  extends FrameLayout {
    private AutoLinearLayout tagContainer;
    private String userInfoPage;
    /**
     * Used as the play position in the video load parameters; set by setPosition before binding.
     */
    int position;
    public CardContentView(Context context) {
        super(context);
        initView();
    }
    /**
     * A tag whose dr is "100" opens the circle home page with the clicked view's tag, an activity
     * tag opens a special column, and any other tag does nothing when tapped.
     */
    private void  addTag(TagBean tag){
        TagView tagView=new TagView(getContext());
        tagView.setTagInfo(tag);
        tagView.setOnTagClickListener(v -> {
            if ("100".equals(tag.getDr())){
                ARouter.getInstance().build("/share/circlehome").withString("tag", v.getTag()).navigation();
            }else if (tag.isActivityTag()){
                LinkRouter.getInstance().openSpecialColumn(v.getTag());
            }
        });
        tagContainer.addView(tagView);
    }
    private void initView() {
        // Inflating with attachToRoot true makes the layout a child of this FrameLayout, so the
        // later findViewById calls search it.
        LayoutInflater.from(getContext()).inflate(R.layout.share_layout_card_content,this,true);
        tagContainer=findViewById(R.id.share_tags);
    }
    private void  showImages(final ShareDat shareDat, RelativeLayout container){
        LayoutInflater.from(getContext()).inflate(R.layout.share_layout_item_image,container,true);
        List<String> subList;
        // At most nine images are shown; a list of 12 URLs becomes its first 9, and a null list
        // stays null so the pager is hidden.
        if (shareDat.getResUrl()!=null&& shareDat.getResUrl().size()>9){
            subList=shareDat.getResUrl().subList(0,9);
        }else {
            subList=shareDat.getResUrl();
        }
        CycleViewPagerNoWheel cvp=container.findViewById(R.id.img_pager);
        if (subList!=null&&subList.size()>0){
            cvp.setVisibility(VISIBLE);
            cvp.setCycle(true);
            // Swiping is enabled only when there is more than one image.
            cvp.setScrollable(subList.size()>1);
            cvp.setIndicatorSize(CommonUtils.dp2px(getContext(),12));
            cvp.setIndicatorResources(R.mipmap.share_content_bottom_default,R.mipmap.share_content_bottom_selected);
            List<ImageView> tips = new ArrayList<>();
            // The pager height comes from the first image's URL, so every page shares that one
            // height.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getMediaHeight(subList.get(0)));
            // 首尾各多加一张，用于循环滚动
            tips.add( BannerImages.createBanner(getContext(), subList.get(subList.size()-1)));
            // The real images become rounded banners between the two plain end copies; for images
            // [a, b, c] the pages are [c, a, b, c, a], five views for three images.
            for (int i = 0; i <subList.size(); i++) {

                tips.add(BannerImages.createRoundedBanner(getContext(), subList.get(i)));
            }
            tips.add( BannerImages.createBanner(getContext(), subList.get(0)));
            cvp.setViewPagerSize(lp);
            List<String> finalSubList = subList;
            // A tap on a page opens the full-screen viewer with the whole share and the tapped
            // position.
            cvp.setData( tips, subList, position -> {
                ArrayList<String> trueImgs= new ArrayList<>();
                for (String tag:finalSubList){
                    trueImgs.add(tag);
                }
                openImagePager(shareDat,position);
            });
        }else {
            cvp.setVisibility(GONE);
        }
    }
    /**
     * Inflates the video layout into the container; an empty video URL hides the player instead of
     * loading it.
     */
    private void  showVideo(String  videoUrl,String coverUrl,final ShareDat shareDat, RelativeLayout container){
        LayoutInflater.from(getContext()).inflate(R.layout.share_layout_item_audio,container,true);
        GsyCoverVideo videoPlayer=container.findViewById(R.id.common_video_player);
        if (!TextUtils.isEmpty(videoUrl)){
            videoPlayer.setVisibility(VISIBLE);
            VideoLoadParam param=new VideoLoadParam(videoUrl,"",position,coverUrl);
            ViewStateListener viewStateListener=new CoverVideoBinder(getContext(),videoPlayer);
            viewStateListener.onRetry();
            viewStateListener.onStateChanged(param);
            videoPlayer.setUserInfoPage(userInfoPage);
            videoPlayer.hideControls();
            videoPlayer.setShareData(shareDat);
            // The player height is derived from the cover URL, the same way image heights are.
            videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,getMediaHeight(coverUrl)));
        }else {
            videoPlayer.setVisibility(GONE);
        }

    }
    /**
     * Parses a resolution out of the URL and scales it to a width of the screen width less 50dp,
     * giving the height in pixels.
     */
    private  int getMediaHeight(String  url){
        return CommonUtils.scaleByAspectRatio(CommonUtils.parseResolution(url), DeviceUtils.getScreenWidth(getContext())-CommonUtils.dp2px(getContext(),50));
    }
    /**
     * The position is shifted down by one and sent as a string, so a callback position of 1
     * becomes "0".
     */
    private void  openImagePager(ShareDat shareDat, int position){
        ARouter.getInstance().build("/media/showtagphoto").withParcelable("shareDat", shareDat)
                .withString("position", String.valueOf(position-1))
                .navigation();
    }
    /**
     * The item is dereferenced immediately, so it must not be null.
     */
    public void setCurrentShareInfo(ShareDat shareDat) {
        TextView titleText = findViewById(R.id.title_text);
        // The title is shown only if it is non-blank after trimming; a title of spaces hides it.
        if (!TextUtils.isEmpty(shareDat.getVideoTitle())&&!TextUtils.isEmpty(shareDat.getVideoTitle().trim())) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(shareDat.getVideoTitle());
        } else {
            titleText.setVisibility(View.GONE);
        }
        // 文章里面的标签
        if (shareDat.getTags()!=null&&shareDat.getTags().size()!=0){
            tagContainer.setVisibility(VISIBLE);
            // Old tags are removed before adding new ones, so rebinding the same view does not
            // pile tags up.
            tagContainer.removeAllViews();
            List<TagBean> tags=shareDat.getTags();
            // The first loop adds only the first tag with dr "100"; the second adds only the first
            // activity tag that is not "100". At most two tags appear, with the "100" tag first.
            for (TagBean tagBean:tags){
                if ("100".equals(tagBean.getDr())){
                    addTag(tagBean);
                    break;
                }
            }
            for (TagBean tagBean:tags){
                if (tagBean.isActivityTag()&&!"100".equals(tagBean.getDr())){
                    addTag(tagBean);
                    break;
                }
            }
            // If neither loop matched, the container is hidden, even though the list was not
            // empty.
            if (tagContainer.getChildCount()==0){
                tagContainer.setVisibility(GONE);
            }
        }else {
            tagContainer.setVisibility(GONE);
        }
        final AutoShowAllTextView share_des_text = findViewById(R.id.content_text_ctroller);
        if (!TextUtils.isEmpty(shareDat.getFilterMsg())) {
            share_des_text.setText(shareDat.getFilterMsg());
            share_des_text.setVisibility(View.VISIBLE);
        }else{
            share_des_text.setVisibility(View.GONE);
            share_des_text.setText("");
        }
        // Tapping the description opens the share by its id.
        share_des_text.setOnTextClickListener(() -> {
            LinkRouter.getInstance().openShare(shareDat.getShareId());
        });
        //用来显示活动入口的布局
        LinearLayout showActivityLayout=findViewById(R.id.show_activity_layout);
        TextView recommendText=findViewById(R.id.ad_tag);
        TextView recommendTitle=findViewById(R.id.ad_title);
        // The recommended link is read when tapped: a value starting with "#" opens a special
        // column, one starting with "http" opens a web view, and anything else does nothing.
        showActivityLayout.setOnClickListener(v ->{
                String data=  shareDat.getRecommendActivity();
            if (!TextUtils.isEmpty(data)&&data.startsWith("#")){
                LinkRouter.getInstance().openSpecialColumn(data);
            }else if (!TextUtils.isEmpty(data)&&data.startsWith("http")) {
                LinkRouter.getInstance().openWebView(data);
            }
        });
        //内容布局
        RelativeLayout media_layout=findViewById(R.id.content_layout);
        // Clearing the media area first leaves exactly one media layout after each bind.
        media_layout.removeAllViews();
        if (shareDat.isRecommendShare()) {
            // 封面活动数据
            showActivityLayout.setVisibility(View.VISIBLE);
            //有活动
            if(!TextUtils.isEmpty(shareDat.getExtDataByKey("adTag"))){
                // The ad tag and title come from the item's ext data, falling back to default
                // strings when empty.
                recommendText.setText(shareDat.getExtDataByKey("adTag"));
            }else{
                recommendText.setText(getResources().getText(R.string.common_flag_activity_tips));
            }
            if(!TextUtils.isEmpty(shareDat.getExtDataByKey("adTitle"))){
                recommendTitle.setText(shareDat.getExtDataByKey("adTitle"));
            }else{
                recommendTitle.setText(getResources().getText(R.string.common_flag_join_activity_tips));
            }

        }else{
            showActivityLayout.setVisibility(View.GONE);
        }

        // 展示图集还是视频
        if (shareDat.getShrType()==0||shareDat.getShrType()==5||(shareDat.getShrType()==2&&TextUtils.isEmpty(shareDat.getVideoUrl()))){
            showImages(shareDat,media_layout);
        }else if (shareDat.getShrType()==1||(shareDat.getShrType()==2&&!TextUtils.isEmpty(shareDat.getVideoUrl()))) {
            // The cover is the first resource URL, or empty when the share carries no
            // resource.
            String  cover=shareDat.getResUrl()!=null&&!shareDat.getResUrl().isEmpty()?shareDat.getResUrl().get(0):"";
            showVideo(shareDat.getVideoUrl(),cover,shareDat,media_layout);

        }

    }

    /**
     * Stores the id that the next video bind passes to the player.
     */
    public void setInUserInfoPage(String uid) {
        userInfoPage=uid;
    }

    public void setPosition(int position) {
        this.position=position;
    }
    /**
     * Every constructor inflates the layout, so the views exist whichever constructor the
     * framework uses.
     */
    public CardContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CardContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }



}
