/*
 * Bottom popup, built on XPopup's BottomPopupView, that shows the comment list layout. When the
 * popup content is initialised, it makes the close icon dismiss the popup and attaches a vertical
 * list backed by a new CommentAdapter, so every row comes from that adapter.
 */
package com.renrilio.sharecomponent.widget.comment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CommentListPopupView extends BottomPopupView {
    RecyclerView commentRecyclerView;
    public CommentListPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.share_layout_comment_list;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        commentRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The layout manager takes the RecyclerView's own context and defaults to vertical
        // scrolling.
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(commentRecyclerView.getContext()));
        CommentAdapter adapter = new CommentAdapter();
        commentRecyclerView.setAdapter(adapter);
    }
}
