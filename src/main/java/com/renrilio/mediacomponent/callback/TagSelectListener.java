/*
 * Callback that receives a tag string together with an int action value.
 */
package com.renrilio.mediacomponent.callback;

public interface TagSelectListener {

    void onTagSelected(String tag,int action);
}
