/*
 * Builds its whole view tree in code at construction: a rounded box holding an icon, a single-line
 * input and a clear button, followed by a cancel text. All events go to one optional listener.
 * Text edits arrive through the input's watcher, searches through search() from either the
 * keyboard action or setSearchText, and cancel through the tap handler. Searches and cancels close
 * the keyboard first. Once release drops the listener, no more callbacks are made.
 */
package com.renrilio.goskibase.widget.searchview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.R;

/**
 * Search bar of the search screens: a rounded input with a clear button, and a cancel text. The
 * listener hears each text change, a search (the keyboard's search key, or setSearchText) and
 * the cancel tap.
 */
public class CommonSearchLayout extends LinearLayout {

    /**
     * Method names are used as the screens declare them, OnCancleClick included.
     */
    public interface OnSearchBarOpListener {
        void searchAction(String text);

        void OnCancleClick();

        void OnTextChange(String text);
    }

    /**
     * The same callbacks under the name most screens implement.
     */
    public interface OnSearchListener extends OnSearchBarOpListener {
    }

    private final EditText input;
    private final ImageView clearButton;
    /**
     * There is at most one listener: each setSearchBarOpListener call replaces the previous one,
     * and every callback checks it for null.
     */
    private OnSearchBarOpListener listener;

    public CommonSearchLayout(Context context) {
        this(context, null);
    }

    public CommonSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(10);
        // There is no right padding because the cancel text's own padding spaces it from the edge.
        setPadding(pad, dp(6), 0, dp(6));

        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(pad, 0, dp(4), 0);
        GradientDrawable boxBg = new GradientDrawable();
        boxBg.setColor(Color.parseColor("#FFF2F2F2"));
        boxBg.setCornerRadius(dp(16));
        box.setBackground(boxBg);

        ImageView searchIcon = new ImageView(context);
        searchIcon.setImageResource(android.R.drawable.ic_menu_search);
        box.addView(searchIcon, new LayoutParams(dp(18), dp(18)));

        input = new EditText(context);
        input.setBackground(null);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        input.setPadding(dp(6), 0, dp(6), 0);
        // Zero width with weight 1 lets the input fill whatever the icon and clear button leave in
        // the box. The box, in turn, takes whatever the cancel text leaves in the row.
        box.addView(input, new LayoutParams(0, dp(32), 1f));

        clearButton = new ImageView(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Hidden until the input holds text; the watcher shows and hides it.
        clearButton.setVisibility(GONE);
        // Emptying the input goes through the watcher, which hides this button again and reports
        // an empty text change.
        clearButton.setOnClickListener(v -> input.setText(""));
        box.addView(clearButton, new LayoutParams(dp(24), dp(24)));

        addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView cancel = new TextView(context);
        cancel.setText(R.string.common_cancle);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancel.setTextColor(Color.parseColor("#FF333333"));
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> {
            // The keyboard closes before the listener runs, so a listener that finishes the screen
            // does not leave the keyboard open.
            hideKeyboard();
            if (listener != null) {
                listener.OnCancleClick();
            }
        });
        addView(cancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every change, including those made by setText, so text set in code also
                // reaches OnTextChange.
                clearButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (listener != null) {
                    listener.OnTextChange(s.toString());
                }
            }
        });
        input.setOnEditorActionListener((v, actionId, event) -> {
            // Soft keyboards usually report the search action with a null event, while a hardware
            // Enter arrives as a key event. Only the key press, not its release, triggers a
            // search.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search();
                // Consuming the action keeps the editor from its default handling, such as moving
                // focus.
                return true;
            }
            return false;
        });
    }

    /**
     * Returns the pixel size that CommonUtils.dp2px gives for value in this view's context.
     */
    private int dp(float value) {
        return CommonUtils.dp2px(getContext(), value);
    }

    public void setSearchBarOpListener(OnSearchBarOpListener listener) {
        this.listener = listener;
    }

    public void setHintText(String hint) {
        input.setHint(hint);
    }

    /**
     * Puts text in the input and searches for it, as when a history or hot word is tapped.
     */
    public void setSearchText(String text) {
        // setText fires the watcher first, so the listener receives OnTextChange with the new text
        // before searchAction.
        input.setText(text);
        // Puts the cursor after the last character so further typing appends to the text.
        input.setSelection(input.getText().length());
        search();
    }

    private void search() {
        hideKeyboard();
        if (listener != null) {
            // Surrounding spaces are trimmed. An empty or blank input still reaches searchAction,
            // as an empty string.
            listener.searchAction(input.getText().toString().trim());
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the input's window token, so this only closes the keyboard of the window the
            // input is in.
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    /**
     * For the screen's onDestroy: forgets the listener and closes the keyboard.
     */
    public void release() {
        hideKeyboard();
        // After this, text changes still run the watcher, but with no listener they only update
        // the clear button.
        listener = null;
    }
}
