// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served by the registry): click on
// a custom view added to the one-key login page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {

    void onClicked(Context context, View view);
}
