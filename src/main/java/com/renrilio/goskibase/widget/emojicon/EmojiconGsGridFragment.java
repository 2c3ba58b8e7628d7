/*
 * Builds one page of the panel in code, with no layout file. The page index travels in the
 * fragment arguments, the emoji for it come from EmojiconsGsFragment.getPage, and each becomes a
 * centered text cell in a GridView. Clicks look up a listener at click time rather than caching
 * one, so the fragment keeps no reference to its host.
 */
package com.renrilio.goskibase.widget.emojicon;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renrilio.goskibase.widget.emojicon.emoji.Emojicon;

import java.util.List;

/**
 * One page of the emoji panel: a grid of EmojiconsGsFragment.COLUMNS columns. A click is reported
 * to the parent fragment when it is an OnEmojiconClickedListener, otherwise to the activity when
 * it is one.
 */
public class EmojiconGsGridFragment extends Fragment {

    /**
     * Key of the page index in the arguments bundle; newInstance writes it and onCreateView reads
     * it, falling back to page 0 when there are no arguments.
     */
    private static final String ARG_PAGE = "page";

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    /**
     * The page goes in the arguments rather than a field because the framework re-creates
     * fragments with only their arguments.
     */
    static EmojiconGsGridFragment newInstance(int page) {
        EmojiconGsGridFragment fragment = new EmojiconGsGridFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int page = getArguments() != null ? getArguments().getInt(ARG_PAGE) : 0;
        final List<Emojicon> emojis = EmojiconsGsFragment.getPage(page);
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(EmojiconsGsFragment.COLUMNS);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setGravity(Gravity.CENTER);
        // Resource id 0 is never inflated, since getView builds every cell itself.
        grid.setAdapter(new ArrayAdapter<Emojicon>(inflater.getContext(), 0, emojis) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                TextView cell = (TextView) convertView;
                // A recycled cell already has its gravity, size and height, so only new cells are
                // set up; the text is set every time because the cell may have held another emoji.
                if (cell == null) {
                    cell = new TextView(parent.getContext());
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    // 44 dp in pixels for this screen, e.g. 132 px at a density of 3.
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                            parent.getResources().getDisplayMetrics());
                    cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                }
                cell.setText(getItem(position).getEmoji());
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            OnEmojiconClickedListener listener = findListener();
            if (listener != null) {
                // position indexes the same list the adapter shows, so it picks the tapped emoji,
                // including the back key in the last cell; with no listener the tap is dropped.
                listener.onEmojiconClicked(emojis.get(position));
            }
        });
        return grid;
    }

    private OnEmojiconClickedListener findListener() {
        if (getParentFragment() instanceof OnEmojiconClickedListener) {
            return (OnEmojiconClickedListener) getParentFragment();
        }
        if (getActivity() instanceof OnEmojiconClickedListener) {
            return (OnEmojiconClickedListener) getActivity();
        }
        return null;
    }
}
