/*
 * Copies the launch Intent's extras into PublishArticleActivity's four autowired fields when
 * ARouter's inject is called. tagDat is read as a Parcelable and the other three as strings, each
 * under a key equal to the field name.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishArticleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a PublishArticleActivity; any other object throws
    // ClassCastException.
    PublishArticleActivity substitute = (PublishArticleActivity)target;
    substitute.tagDat = (com.renrilio.goskibase.basebean.circle.CircleTagDat)substitute.getIntent().getParcelableExtra("tagDat");
    substitute.tag = substitute.getIntent().getStringExtra("tag");
    substitute.tagName = substitute.getIntent().getStringExtra("tagName");
    substitute.articleDraft = substitute.getIntent().getStringExtra("articleDraft");
  }
}
