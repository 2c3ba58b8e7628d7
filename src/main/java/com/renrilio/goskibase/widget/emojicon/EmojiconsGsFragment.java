/*
 * Splits one combined emoji list into fixed pages, hosts a ViewPager whose pages are
 * EmojiconGsGridFragment children, and routes their clicks. The grid pages find this fragment as
 * their parent listener, and onEmojiconClicked splits the back key from ordinary emoji. The static
 * input and backspace helpers apply a choice to an EditText for whoever receives the callbacks.
 */
package com.renrilio.goskibase.widget.emojicon;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrilio.goskibase.widget.emojicon.emoji.Emojicon;
import com.renrilio.goskibase.widget.emojicon.emoji.PlaceEmojis;
import com.renrilio.goskibase.widget.emojicon.emoji.SymbolEmojis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The emoji panel of the comment bar: swipeable pages of EmojiconGsGridFragment, each holding
 * PAGE_SIZE emoji followed by the back key BACKSPACE, which the receiver treats as delete.
 * Emoji clicks go to the backspace listener when it is also an
 * EmojiconGsGridFragment.OnEmojiconClickedListener, otherwise to the activity. Emoji are always drawn
 * with the system font, whatever newInstance is given.
 */
public class EmojiconsGsFragment extends Fragment implements EmojiconGsGridFragment.OnEmojiconClickedListener {

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    /**
     * Also the grid's column count, so each page fills whole rows.
     */
    static final int COLUMNS = 7;
    /** Three rows of seven, the last cell kept for the back key. */
    static final int PAGE_SIZE = COLUMNS * 3 - 1;
    /**
     * Not part of the emoji list; getPage appends it to every page, and onEmojiconClicked
     * recognizes it by equal text.
     */
    static final Emojicon BACKSPACE = Emojicon.fromChars("\ud83d\udd19");

    private static final String ARG_USE_SYSTEM_DEFAULT = "useSystemDefaults";
    private static List<Emojicon> allEmojis;

    private OnEmojiconBackspaceClickedListener backspaceListener;

    public static EmojiconsGsFragment newInstance(boolean useSystemDefault) {
        EmojiconsGsFragment fragment = new EmojiconsGsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_USE_SYSTEM_DEFAULT, useSystemDefault);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        this.backspaceListener = listener;
    }

    /**
     * synchronized so two first callers cannot both build the shared list; place emoji come before
     * symbol emoji.
     */
    private static synchronized List<Emojicon> all() {
        if (allEmojis == null) {
            allEmojis = new ArrayList<>();
            allEmojis.addAll(Arrays.asList(PlaceEmojis.emojis));
            allEmojis.addAll(Arrays.asList(SymbolEmojis.emojis));
        }
        return allEmojis;
    }

    static int pageCount() {
        // Ceiling division: e.g. 45 emoji give (45 + 19) / 20 = 3 pages, the last holding 5.
        return (all().size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    static List<Emojicon> getPage(int page) {
        List<Emojicon> emojis = all();
        // from is clamped to the list size, so a page past the end yields an empty slice and only
        // the back key.
        int from = Math.min(page * PAGE_SIZE, emojis.size());
        // Copied into a new list so adding the back key leaves the shared list untouched; e.g.
        // page 2 of 45 takes items 40 to 44, then the back key.
        List<Emojicon> items = new ArrayList<>(emojis.subList(from, Math.min(from + PAGE_SIZE, emojis.size())));
        items.add(BACKSPACE);
        return items;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(inflater.getContext());
        // FragmentPagerAdapter tags and finds its pages by the container's id, so a pager built in
        // code needs one.
        pager.setId(View.generateViewId());
        // The child fragment manager makes this fragment the grids' parent, which is how they find
        // it as their listener; only the visible page is resumed.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return EmojiconGsGridFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return pageCount();
            }
        });
        return pager;
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // With a backspace listener set, the back key goes to it; every other click goes to that
        // listener if it also takes emoji clicks, otherwise to the activity if it does, and is
        // dropped when neither does.
        if (BACKSPACE.equals(emojicon) && backspaceListener != null) {
            backspaceListener.onEmojiconBackspaceClicked(getView());
        } else if (backspaceListener instanceof EmojiconGsGridFragment.OnEmojiconClickedListener) {
            ((EmojiconGsGridFragment.OnEmojiconClickedListener) backspaceListener).onEmojiconClicked(emojicon);
        } else if (getActivity() instanceof EmojiconGsGridFragment.OnEmojiconClickedListener) {
            ((EmojiconGsGridFragment.OnEmojiconClickedListener) getActivity()).onEmojiconClicked(emojicon);
        }
    }

    /**
     * Replaces the selection of editText (or inserts at the cursor) with the emoji.
     */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        Editable text = editText.getText();
        // A negative start means the field has no cursor, so the emoji goes at the end.
        if (start < 0) {
            text.append(emojicon.getEmoji());
        } else {
            // min and max put a selection made backwards in order; with start equal to end this
            // inserts at the cursor.
            text.replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
        }
    }

    /**
     * Deletes what the keyboard's delete key would: the selection or the code point before the
     * cursor.
     */
    public static void backspace(EditText editText) {
        if (editText == null) {
            return;
        }
        // A synthetic key-down of the delete key, so the field's own key handling decides what to
        // remove.
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
        editText.dispatchKeyEvent(event);
    }
}
