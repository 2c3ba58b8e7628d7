/*
 * Callback reporting a name together with whether it is now checked.
 */
package com.renrilio.sharecomponent.listener;

public interface CheckedStringListener {

    void onStringChecked(String name, boolean checkd);

}
