/*
 * Fills PhotoSkiMatchDetailActivity's autowired fields from its launching intent when ARouter
 * injection runs: the match from the parcelable extra photoSkiMatch and the ski field name from
 * the string extra skiFieldName.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.tracks.PhotoSkiMatch;

public class PhotoSkiMatchDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PhotoSkiMatchDetailActivity substitute = (PhotoSkiMatchDetailActivity)target;
        // A missing extra leaves the field null, which the activity takes as its cue to load the
        // match itself.
        substitute.photoSkiMatch = (PhotoSkiMatch) substitute.getIntent().getParcelableExtra("photoSkiMatch");
        substitute.skiFieldName = substitute.getIntent().getStringExtra("skiFieldName");
    }
}
