/*
 * Binds a list of voice item view models to rows and reports taps. The list is held as given, not
 * copied, so the owner has to notify the adapter after changing it. Each row's click uses the name
 * captured at bind time.
 */
package com.renrilio.trackscomponent.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.SpeakerListItemViewModel;

import java.util.List;

/**
 * Rows of the voice list: the voice's name and a check mark on the chosen one. A tap hands the
 * voice's name to the listener.
 */
public class SpeakerListAdapter extends RecyclerView.Adapter<SpeakerListAdapter.SpeakerHolder> {

    public interface SpeakerSelectListener {
        /**
         * Receives the voice's display name, not a separate channel id.
         */
        void selectSpeaker(String channel);
    }

    private final List<SpeakerListItemViewModel> items;
    private SpeakerSelectListener speakerSelectListener;

    public SpeakerListAdapter(List<SpeakerListItemViewModel> items) {
        this.items = items;
    }

    public void setSpeakerSelectListener(SpeakerSelectListener listener) {
        this.speakerSelectListener = listener;
    }

    @NonNull
    @Override
    public SpeakerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tracks_item_speaker, parent, false);
        return new SpeakerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpeakerHolder holder, int position) {
        SpeakerListItemViewModel item = items.get(position);
        String name = item.name.get();
        holder.nameText.setText(name);
        // A null or false selected flag hides the check; INVISIBLE keeps its space, so the names
        // stay aligned.
        holder.selectedImage.setVisibility(Boolean.TRUE.equals(item.selected.get()) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // A row whose name is null does nothing on tap.
            if (speakerSelectListener != null && name != null) {
                speakerSelectListener.selectSpeaker(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    static class SpeakerHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final ImageView selectedImage;

        SpeakerHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.speaker_name);
            selectedImage = itemView.findViewById(R.id.speaker_selected);
        }
    }
}
