/*
 * Renders the footer of a share card: like icon and text, like, read and comment counts, the date,
 * and up to two comment previews. setShareData does the binding. A null item hides the footer and
 * strips its children, and a later bind rebuilds them through initViews. A like tap swaps the icon
 * at once and then notifies the RefreshAction, without changing the stored ShareDat. Comment
 * previews use a new CommentAdapter on each bind, with a "show all" footer when there are more
 * than two comments.
 */
package com.renrilio.sharecomponent.widget.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.share.CommentBean;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.widget.recycleview.LeadingSpaceItemDecoration;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.adapter.CommentAdapter;
import com.renrilio.sharecomponent.listener.RefreshAction;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CardFooterView  extends FrameLayout implements View.OnClickListener {
    /**
     * 喜欢(赞)按钮
     */
    private ImageView likeIcon;
    private TextView likesText;
    private TextView  likeStatusText;
    private TextView commentsText;
    private TextView  readNumText;
    private TextView  videoTimesText;
    private TextView  dateText;
    private ImageView  topFlag;
    private RecyclerView commentList;
    /**
     * Without this listener a like tap does nothing, not even the icon swap.
     */
    private RefreshAction priseListener;
    /**
     * The last item bound; onClick reads its like status, so a like tap must come after a non-null
     * bind.
     */
    private ShareDat shareData;

    public CardFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CardFooterView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // The layout is attached to this view; this method also runs again after a null bind
        // removed the children, re-finding every field.
        LayoutInflater.from(getContext()).inflate(R.layout.share_layout_card_footer, this);
        likeIcon=findViewById(R.id.share_imageview3);
               likeIcon.setOnClickListener(this);
        topFlag=findViewById(R.id.top_flag);
        likesText = findViewById(R.id.share_textview2);
        likeStatusText=findViewById(R.id.share_textview3);
        readNumText=findViewById(R.id.share_textview6);
        videoTimesText=findViewById(R.id.share_textview7);
        commentsText = findViewById(R.id.share_textview4);
        commentList=findViewById(R.id.share_recyclerview);
        commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        dateText=findViewById(R.id.tv_text);
    }

    /**
     * Returns early when the count is zero or the list is empty, leaving whatever adapter the list
     * already had.
     */
    private void showComments(List<CommentBean> commentDatas, int commentsNum,String url) {
        if (commentsNum==0||commentDatas==null||commentDatas.size()==0){
            return;
        }
        BaseQuickAdapter<CommentBean, BaseViewHolder> adapter = new CommentAdapter(new ArrayList<>(), url);
        // The "show all" footer appears only when the total exceeds two; with 5 comments it shows
        // the count 5 and links to the share URL plus "#comments".
        if (commentsNum>2){
            View footerView=LayoutInflater.from(getContext()).inflate(R.layout.share_layout_item_comment_footer,null,false);
            TextView showText=footerView.findViewById(R.id.show_all_comment);
            showText.setText(getContext().getString(R.string.share_show_all,commentsNum));
            adapter.addFooterView(footerView);
            footerView.setOnClickListener(v ->{
                    LinkRouter.getInstance().openWebView(url + "#comments");
                    MobclickAgent.onEvent(getContext(),"v3_list_reply_more_click");

            });
        }

        // At most the first two comments are previewed.
        adapter.addData(commentDatas.size()>2?commentDatas.subList(0,2):commentDatas);
        // The spacing decoration is added once; without this check, each bind would add another
        // one and the gaps would grow.
        if (commentList.getItemDecorationCount()==0){
            commentList.addItemDecoration(new LeadingSpaceItemDecoration(CommonUtils.dp2px(getContext(), 6)));
        }
        commentList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.share_imageview3){
            if (priseListener!=null) {
                MobclickAgent.onEvent(getContext(),"v3_list_like_click");
                // The icon is set to the opposite of the stored like status. The ShareDat is not
                // changed here, so the text and counts keep their old values until setShareData
                // runs again.
                likeIcon.setImageResource(shareData.getLikeStatus()?R.mipmap.share_card_footer_prise:R.mipmap.share_card_footer_prise_click);
                priseListener.onTrigger();
            }
        }
    }
    public void setOnPriseClickListener(RefreshAction listener){
        this.priseListener=listener;
    }

    /**
     * A null item hides the footer and removes its child views. A later non-null call inflates
     * the views again and shows the footer.
     */
    public void setShareData(ShareDat shareData) {
        if (shareData==null){
            this.setVisibility(GONE);
            removeAllViews();
        }else{
            this.shareData=shareData;
            if (getChildCount()==0){
                initViews();
            }
            this.setVisibility(VISIBLE);
            likeIcon.setImageResource(shareData.getLikeStatus()?R.mipmap.share_card_footer_prise_click:R.mipmap.share_card_footer_prise);
            likesText.setText(CommonUtils.formatCount(shareData.getLikesNum()));
            likeStatusText.setText(shareData.getLikeStatus()?getContext().getString(R.string.share_you_has_prise_once):getContext().getString(R.string.share_you_not_prise_once));
            // The label depends only on whether the item has a video URL.
            videoTimesText.setText(!TextUtils.isEmpty(shareData.getVideoUrl())?getContext().getString(R.string.share_show_video_times):getContext().getString(R.string.share_show_media_times));
            readNumText.setText(CommonUtils.formatCount(shareData.getReadNum()));
            commentsText.setText(CommonUtils.formatCount(shareData.getCommentsNum()));
            dateText.setText(shareData.createDate);
            List<CommentBean> comments=shareData.getComments();
            // Previews and the top flag show only when the list is non-empty and the comment count
            // is non-zero.
            if (comments!=null&&comments.size()>0&&shareData.getCommentsNum()!=0){
                topFlag. setVisibility(VISIBLE);
                commentList.setVisibility(VISIBLE);
                showComments(comments,shareData.getCommentsNum(),shareData.getShrUrl());
            }else {
                topFlag.setVisibility(GONE);
                commentList.setVisibility(GONE);
            }
        }
    }
}
