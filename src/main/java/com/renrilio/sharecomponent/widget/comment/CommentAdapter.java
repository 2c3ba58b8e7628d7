/*
 * Supplies a RecyclerView with a fixed ten rows, each inflated from the comment item layout.
 * Binding sets nothing, so every row shows the layout exactly as inflated.
 */
package com.renrilio.sharecomponent.widget.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.R;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing null as the parent means the item root's XML layout_ attributes are not applied,
        // and RecyclerView gives the row default layout params instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_layout_comment_item, null);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 10;
    }


    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
