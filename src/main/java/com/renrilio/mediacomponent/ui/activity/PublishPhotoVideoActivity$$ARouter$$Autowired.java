/*
 * Copies the launching Intent's extras into a PublishPhotoVideoActivity when ARouter injects it:
 * the parcelable under "tagDat", five string extras and the "finishSelf" boolean, each under the
 * field's own name.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;

public class PublishPhotoVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishPhotoVideoActivity substitute = (PublishPhotoVideoActivity)target;
    substitute.tagDat = (CircleTagDat)substitute.getIntent().getParcelableExtra("tagDat");
    substitute.imageResource = substitute.getIntent().getStringExtra("imageResource");
    substitute.commentResource = substitute.getIntent().getStringExtra("commentResource");
    substitute.tracksItem = substitute.getIntent().getStringExtra("tracksItem");
    substitute.tag = substitute.getIntent().getStringExtra("tag");
    substitute.tagName = substitute.getIntent().getStringExtra("tagName");
    // The field's current value is passed as the default, so an Intent without "finishSelf" leaves
    // the field as it was before injection, false unless something set it earlier.
    substitute.finishSelf = substitute.getIntent().getBooleanExtra("finishSelf", substitute.finishSelf);
  }
}
