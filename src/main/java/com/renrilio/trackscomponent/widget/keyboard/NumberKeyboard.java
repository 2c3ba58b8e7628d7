/*
 * Adapts two local listener interfaces onto the completion and visibility callbacks of
 * NumberKeyboardController.
 */
package com.renrilio.trackscomponent.widget.keyboard;

import android.app.Activity;

/**
 * The digit keyboard of the join-group screen: a NumberKeyboardController whose done key (enabled
 * at five digits) reports a sure click, and whose showing and hiding is reported as a state change.
 */
public class NumberKeyboard extends NumberKeyboardController {

    public interface OnSureClickListener {
        void onSureClick();
    }

    public interface OnStateChangeListener {
        void onStateChange(boolean show);
    }

    public NumberKeyboard(Activity activity) {
        super(activity);
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        // A null listener passes null on rather than a wrapper around nothing. Otherwise a method
        // reference forwards each call.
        setCompleteListener(listener == null ? null : listener::onSureClick);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        // This follows the same pattern: the shown flag reaches onStateChange unchanged.
        setVisibilityListener(listener == null ? null : listener::onStateChange);
    }
}
