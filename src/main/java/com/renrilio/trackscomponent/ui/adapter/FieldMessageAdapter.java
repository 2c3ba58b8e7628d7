/*
 * RecyclerView adapter for ski field search results. Each row shows a field name from the list,
 * and tapping the name reports its position to an optional listener. The adapter keeps the
 * caller's list and layout id and inflates that layout for each view holder. The layout must
 * contain a view with the id ski_file_name.
 */
package com.renrilio.trackscomponent.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.trackscomponent.R;

import java.util.List;

/**
 * SKI滑雪场搜索结果
 */
public class FieldMessageAdapter extends RecyclerView.Adapter<FieldMessageAdapter.ViewHolder> {

    /**
     * The list is used as passed, not copied here. getItemCount reads its size, so it must not be
     * null.
     */
    List<SkiFieldMessageBean> items;
    int layoutResId;

    public FieldMessageAdapter(List<SkiFieldMessageBean> items, int layoutResId) {
        this.items = items;
        this.layoutResId = layoutResId;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.nameView.setText(items.get(position).getSr_name());
        // The position is stored in the tag and read back on click, so a recycled holder reports
        // the position of its latest bind.
        holder.nameView.setTag(position);
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(((Integer) holder.nameView.getTag()));
                }
            }
        });

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, null));
    }


    /**
     * Optional; when no listener is set, a click does nothing.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ViewHolder(View item) {
            super(item);
            nameView = item.findViewById(R.id.ski_file_name);
        }
    }
}
