/*
 * Copies the launch arguments of an ArticlePreviewFragment into its fields. inject casts the
 * target, fetches the router's SerializationService, then reads the parcelable under key
 * articleData into the fragment's articleData field.
 */
package com.renrilio.mediacomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.share.PublishArticleData;

public class ArticlePreviewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticlePreviewFragment substitute = (ArticlePreviewFragment)target;
    substitute.articleData = (PublishArticleData) substitute.getArguments().getParcelable("articleData");
  }
}
