// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (data-binding adapters library, not served): the
// android:text side of bindings, including the text watcher two-way bindings use to write typed text back.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {

    /** Tag key of the watcher setTextWatcher installed (an id in package 0x7e, which aapt never gives out here). */
    private static final int TEXT_WATCHER_TAG_KEY = 0x7eff0002;

    private TextViewBindingAdapter() {
    }

    /**
     * Shows text, unless the view already shows the same characters: re-setting them would move the cursor of an
     * EditText and, in a two-way binding, fire the watcher again. Styled text is always set (its spans may differ).
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence shown = view.getText();
        if (text == shown) {
            return;
        }
        // The library also skips styled text that equals the shown text. This stub sets Spanned
        // text again every time.
        if (!(text instanceof Spanned) && TextUtils.equals(text == null ? "" : text, shown)) {
            return;
        }
        view.setText(text);
    }

    /** The text shown, as a String (what two-way bindings write back). */
    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /** Text size in pixels, as read from a dimension resource. */
    public static void setTextSize(TextView view, float size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Replaces the watcher an earlier call installed on the view with one that calls the given callbacks (any may be
     * null) and, after each change, textAttrChanged. With all of them null, the view is left without one.
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
            final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        TextWatcher watcher = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        // The library keeps the watcher under its own R.id.textWatcher tag, through
        // ListenerUtil.trackListener. This stub uses a fixed key instead.
        Object old = view.getTag(TEXT_WATCHER_TAG_KEY);
        if (old instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) old);
        }
        view.setTag(TEXT_WATCHER_TAG_KEY, watcher);
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
