/*
 * Shows a pre-loaded ad picture in a dialog, and a tap on it hands the ad's link to the app's link
 * router.
 */
package com.renrilio.goskibase.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.ad.ADModel;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.widget.dialog.BaseDialog;

/**
 * The main screen's ad pop-up: the ad's picture (already loaded by the caller) with a close button
 * under it. Tapping the picture opens the ad's link and closes the pop-up.
 */
public class AdDialog extends BaseDialog {

    private final ImageView adImage;
    private ADModel adModel;

    public AdDialog(Context context) {
        super(context);
        setContentView(R.layout.app_dialog_ad);
        adImage = findViewById(R.id.ad_image);
        // The dialog is dismissed before the link is handled, so it closes whether or not the link
        // opens; with no ad set or an empty url, a tap only closes it.
        adImage.setOnClickListener(v -> {
            dismiss();
            if (adModel != null && !TextUtils.isEmpty(adModel.getUrl())) {
                // Any exception from handling the link is printed and swallowed, so a bad link
                // cannot crash the host screen.
                try {
                    LinkRouter.getInstance().handleLink(getContext(), adModel.getUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        findViewById(R.id.ad_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Shows the ad's picture; its link is opened on a tap.
     */
    public void setAdData(ADModel adModel, Drawable picture) {
        // Can be called again to swap the ad; a tap always uses the latest one.
        this.adModel = adModel;
        adImage.setImageDrawable(picture);
    }
}
