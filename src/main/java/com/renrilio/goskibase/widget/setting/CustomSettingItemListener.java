/*
 * Declares the callbacks a settings row uses to report switch toggles, radio choices and row
 * clicks.
 */
package com.renrilio.goskibase.widget.setting;

import android.view.View;

public interface CustomSettingItemListener {
    void onSwitchStatusChange(View view, boolean check);

    void onRadioStatusChange(View view,boolean isLeftCheck);

    void onItemClickListener(View view);
}
