/*
 * Fills the annotated field of ArticlePreviewActivity from its launching Intent. ARouter's inject
 * call reaches this class.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.share.PublishArticleData;

public class ArticlePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticlePreviewActivity substitute = (ArticlePreviewActivity)target;
    // Reads the Parcelable extra under the key "articleData", the same key the activity uses when
    // it forwards the article. The value is cast to PublishArticleData.
    substitute.articleData = (PublishArticleData) substitute.getIntent().getParcelableExtra("articleData");
  }
}
