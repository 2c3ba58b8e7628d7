/*
 * Renders comments as a "nickname:" label followed by the message with line-break tags removed.
 * Tapping the nickname opens the author's detail page by uid. Tapping the message opens the
 * comments section of the page at baseUrl in a web view.
 */
package com.renrilio.sharecomponent.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrilio.goskibase.basebean.share.CommentBean;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.sharecomponent.R;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * The page address that the comments belong to is fixed at construction and shared by every
     * row.
     */
    private String baseUrl;

    public CommentAdapter(List<CommentBean> data, String baseUrl) {
        super(R.layout.share_layout_item_comment, data);
        this.baseUrl = baseUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentBean item) {

        helper.setText(R.id.comment_user_nickname, item.getUsername() + ":");
        // The "<br/>" tags are removed before the "<br>" tags. For example, "hi<br/>there<br>"
        // becomes "hithere".
        helper.setText(R.id.comment_user_content, item.getMsg().replaceAll("<br/>", "").replaceAll("<br>", ""));
        helper.getView(R.id.comment_user_nickname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkRouter.getInstance().openUserDetailByUid(item.getFromUid());
            }
        });

        helper.getView(R.id.comment_user_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This appends the "#comments" fragment. A null baseUrl would produce the text
                // "null#comments".
                LinkRouter.getInstance().openWebView(baseUrl + "#comments");
            }
        });

    }
}
