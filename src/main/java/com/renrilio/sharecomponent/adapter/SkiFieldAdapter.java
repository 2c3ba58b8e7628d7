/*
 * Shows a list of ski field names, one text view per row, and reports taps by position to a single
 * optional listener. An entry whose id is -1 gets a flag icon drawn left of its name, and every
 * other entry has its icon and padding cleared. The caller chooses the row layout, which must
 * contain a TextView with id name.
 */
package com.renrilio.sharecomponent.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.sharecomponent.R;

import java.util.List;

public class SkiFieldAdapter extends RecyclerView.Adapter<SkiFieldAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Kept by reference, so changes the caller makes to this list appear once the adapter is told
     * to refresh.
     */
    List<SkiFieldMessageBean> skiFields;
    int layoutId;

    private OnItemClickListener clickListener;

    public SkiFieldAdapter(List<SkiFieldMessageBean> skiFields, int layoutId) {
        this.skiFields = skiFields;
        this.layoutId = layoutId;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.nameView.setText(skiFields.get(position).getSr_name());
        // The position is stored as the view's tag, so the click handler reports the position from
        // this holder's latest bind.
        holder.nameView.setTag(position);
        // 最热进的单独处理
        if (skiFields.get(position).getId() == -1) {
            Drawable drawable = holder.nameView.getResources().getDrawable(R.mipmap.share_search_hot_flag);
            holder.nameView.setCompoundDrawablePadding(CommonUtils.dp2px(holder.nameView.getContext(), 5f));
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            // A recycled row may still carry the flag from an earlier id -1 entry, so padding and
            // drawables are both reset here.
            holder.nameView.setCompoundDrawablePadding(0);
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if (clickListener != null) {
                    clickListener.onItemClick((int) holder.nameView.getTag());
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder is built from the layout id given to the constructor.
        return new SkiFieldAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, null));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return skiFields.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            // If the layout has no view with id name, this yields null and the first bind fails.
            nameView = itemView.findViewById(R.id.name);
        }
    }
}
