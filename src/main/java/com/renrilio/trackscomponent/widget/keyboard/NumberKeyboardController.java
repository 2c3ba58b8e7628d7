/*
 * Preconfigures KeyboardController with the number keyboard layout. The one-argument constructor
 * leaves digit shuffling off, and the three-argument one passes shuffleKeys through.
 */
package com.renrilio.trackscomponent.widget.keyboard;

import android.app.Activity;

import com.renrilio.trackscomponent.R;

public class NumberKeyboardController extends KeyboardController {


    public NumberKeyboardController(Activity activity) {
        this(activity, false, false);
    }

    public NumberKeyboardController(Activity activity, boolean shuffleKeys, boolean shuffleQwertyAlong) {
        init(activity, R.xml.keyboard_number, shuffleKeys);
    }

}
