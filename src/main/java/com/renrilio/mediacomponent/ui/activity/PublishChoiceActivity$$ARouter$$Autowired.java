/*
 * Copies launch extras from the PublishChoiceActivity intent into its fields when ARouter injects
 * it. These are the CircleTagDat parcelable under "tagDat" and the "tag" and "tagName" strings.
 * Any missing extra leaves its field null.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;

public class PublishChoiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishChoiceActivity substitute = (PublishChoiceActivity)target;
    substitute.tagDat = (CircleTagDat)substitute.getIntent().getParcelableExtra("tagDat");
    substitute.tag = substitute.getIntent().getStringExtra("tag");
    substitute.tagName = substitute.getIntent().getStringExtra("tagName");
  }
}
