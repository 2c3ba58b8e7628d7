// Stand-in for Android-PickerView 4.x (not served by the registry): told the date and time chosen
// when the picker's submit button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** v is the view that confirmed the choice (the submit button). */
    void onTimeSelect(Date date, View v);
}
