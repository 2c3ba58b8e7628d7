/*
 * Callbacks a host activity exposes: back click, hiding full screen, forwarding activity results.
 */
package com.renrilio.goskibase.unread;

import android.content.Intent;

public interface ActivityHost {
    boolean gobackClick();

    void hideFullScreen();

    void onActivityResultCallBack(int requestCode, int resultCode, Intent data);
}
