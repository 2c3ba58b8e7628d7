/*
 * Copies launch extras from the PhotoTagActivity intent into its fields when ARouter injects it.
 * These are the parcelable shareDat, the "share" JSON string, the "position" and "resurl" strings,
 * and the refuseSave flag. A missing refuseSave extra keeps the field's current value, while any
 * other missing extra leaves null.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.share.ShareDat;

public class PhotoTagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoTagActivity substitute = (PhotoTagActivity)target;
    substitute.shareDat = (ShareDat)substitute.getIntent().getParcelableExtra("shareDat");
    substitute.shareString = substitute.getIntent().getStringExtra("share");
    substitute.currentSelect = substitute.getIntent().getStringExtra("position");
    substitute.imgUrl = substitute.getIntent().getStringExtra("resurl");
    substitute.refuseSave = substitute.getIntent().getBooleanExtra("refuseSave", substitute.refuseSave);
  }
}
