/*
 * Drives a custom on-screen keyboard for an EditText in place of the system input method. init
 * stores the activity, builds the Keyboard from an XML layout and finds the MyKeyBoardView with id
 * keyboard_view. attach then binds a field, suppresses the soft input, optionally shuffles the
 * digit keys and shows the view. Key presses arrive in keyListener, which edits the field at the
 * cursor and enables the enter key only when the text is exactly five characters long. Visibility
 * changes, cancel and a completed five-character entry are reported through three optional
 * listener interfaces.
 */
package com.renrilio.trackscomponent.widget.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.renrilio.trackscomponent.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class KeyboardController {

    /**
     * Set by attach and never cleared in this class; KeyboardBinder reads it to choose between
     * show and attach.
     */
    public boolean attached;
    public KeyboardVisibilityListener visibilityListener;
    public DoneListener doneListener;
    private Activity activity;
    EditText editText;
    Keyboard keyboard;
    int layoutId;
    /**
     * Cast from the view found by id, so the layout must use MyKeyBoardView, whose
     * setEnterDisabled is called by keyListener.
     */
    MyKeyBoardView keyboardView;
    boolean shuffleKeys;
    public CompleteListener completeListener = null;

    /**
     * 使Edittext不弹出系统键盘
     */
    public static void disableSoftInput(Context context, EditText mEditText) {
        // From API 11 on, setShowSoftInputOnFocus(false) is called through reflection so the field
        // keeps focus and cursor without opening the system keyboard; any failure is only printed.
        // Older versions fall back to TYPE_NULL input.
        if (Build.VERSION.SDK_INT >= 11) {
            //3.0以上  屏蔽输入法
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{boolean.class});
                method.setAccessible(true); //方法是私有时,这里要设置为true
                method.invoke(mEditText, new Object[]{false});
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mEditText.setInputType(InputType.TYPE_NULL);
        }

        // Also hides any system keyboard already open for the field's window.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);

    }

    /**
     * True for any non-empty contiguous run of "0123456789", such as "7" or "45", and false for ""
     * or "a".
     */
    private boolean isDigit(String number) {
        String digits = "0123456789";
        return (digits.contains(number) && !number.equals(""));
    }

    /**
     * Changes which digit each digit-labelled key carries while leaving the keys in place. Pairs
     * are built as code 48 + i with label i, so for ten keys the codes are the characters '0' to
     * '9' and each key's label always matches the code it sends.
     */
    private void shuffleDigitKeys() {
        List<Keyboard.Key> keys = keyboard.getKeys();
        List<Keyboard.Key> digitKeys = new ArrayList<>();
        //避免了有些空的key
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).label != null && isDigit(keys.get(i).label.toString())) {
                digitKeys.add(keys.get(i));
            }
        }
        int size = digitKeys.size();
        List<KeyCodeLabel> shuffleCodeLabel = new ArrayList<>();
        List<KeyCodeLabel> codeLabels = new LinkedList<>();
        for (int i = 0; i < size; i++) {
            codeLabels.add(new KeyCodeLabel(48 + i, "" + i));
        }
        Random rnd = new Random();
        // Draws each pair once from the shrinking list. With ten pairs, the first index comes from
        // 0 to 9, the next from 0 to 8, and so on, so every order is possible and no digit
        // repeats.
        for (int i = 0; i < size; i++) {
            int index = rnd.nextInt(size - i);
            shuffleCodeLabel.add(new KeyCodeLabel(codeLabels.get(index).getCode(), codeLabels.get(index).getLabel()));
            codeLabels.remove(index);
        }
        // Keys are relabelled in layout order, and the setKeyboard call afterwards makes the view
        // pick up the changed labels and codes.
        for (int i = 0; i < digitKeys.size(); i++) {
            digitKeys.get(i).label = shuffleCodeLabel.get(i).getLabel();
            digitKeys.get(i).codes[0] = shuffleCodeLabel.get(i).getCode();
        }
        keyboardView.setKeyboard(keyboard);
    }

    private KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView.OnKeyboardActionListener() {

        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void onRelease(int arg0) {
        }

        @Override
        public void onPress(int arg0) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Text is edited at the selection start, so input and deletion happen at the cursor
            // rather than always at the end.
            Editable editable = editText.getText();
            int start = editText.getSelectionStart();
            char key = (char) primaryCode;
            Keyboard k = keyboard;

            // Delete removes the one character before the cursor and does nothing at position 0 or
            // on empty text.
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (editable != null && editable.length() > 0) {
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                }
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                // Cancel hides the keyboard and then notifies doneListener, leaving the text
                // unchanged.
                hide();
                if (doneListener != null) {
                    doneListener.onDone();
                }
            } else {
                /* 当为五位数字时，完成 */
                if (start == 5 && primaryCode == Keyboard.KEYCODE_DONE) {
                    // Done completes only when the cursor sits at position 5, for example after
                    // typing five digits in a row. Otherwise a done press inserts nothing and is
                    // ignored, while any other code is inserted as its character at the cursor.
                    hide();
                    if (completeListener != null) {
                        completeListener.onComplete();
                    }
                } else if (primaryCode != Keyboard.KEYCODE_DONE)
                    /* 不是五位数字时 */
                    editable.insert(start, Character.toString(key));
            }
            //当输入不是5位时，'进入'锁定
            keyboardView.setEnterDisabled(editable.length() != 5);
        }
    };

    public void setCompleteListener(CompleteListener completeListener) {
        /* 完成键盘输入监听器 */
        this.completeListener = completeListener;
    }

    public interface KeyboardVisibilityListener {
        public void onVisibilityChanged(boolean visible);
    }

    public interface DoneListener {
        public void onDone();
    }

    public interface CompleteListener {
        public void onComplete();
    }

    /**
     * Requires init first, because disableSoftInput needs the stored activity and setupKeyboard
     * needs the layout id. Calling it again rebinds to the new field and reshuffles when shuffling
     * is on.
     */
    public void attach(EditText editText) {
        this.editText = editText;
        disableSoftInput(activity.getApplicationContext(), this.editText);
        setupKeyboard();
        attached = true;
    }

    /**
     * Notifies the listener on every call, even when the view was already gone.
     */
    public void hide() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
    }

    /**
     * Must run before attach or show. The lookup of keyboard_view only succeeds after the
     * activity's content containing that view has been set.
     */
    public void init(Activity activity, int layoutId, boolean shuffleKeys) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.shuffleKeys = shuffleKeys;
        keyboard = new Keyboard(this.activity, layoutId);
        keyboardView = (MyKeyBoardView) this.activity.findViewById(R.id.keyboard_view);
    }

    public void setVisibilityListener(KeyboardVisibilityListener listener) {
        visibilityListener = listener;
    }

    /**
     * Only makes the view visible; it does not rebind the field or reshuffle keys.
     */
    public void show() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    /**
     * Recreates a missing keyboard or view from the stored activity and layout id. It then sets
     * the keyboard, turns off key previews, installs keyListener and makes the view visible before
     * notifying the listener.
     */
    public void setupKeyboard() {
        if (keyboard == null) {
            keyboard = new Keyboard(activity, layoutId);
        }
        if (keyboardView == null) {
            keyboardView = (MyKeyBoardView) activity.findViewById(R.id.keyboard_view);
        }
        if (shuffleKeys) {
            shuffleDigitKeys();
        } else {
            keyboardView.setKeyboard(keyboard);
        }
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setOnKeyboardActionListener(keyListener);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }


}
