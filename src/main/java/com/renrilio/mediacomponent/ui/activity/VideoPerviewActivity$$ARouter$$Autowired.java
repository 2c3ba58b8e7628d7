/*
 * ARouter injector for VideoPerviewActivity. It casts the target and copies the string extra keyed
 * "videoPath" from its launching intent into videoPath, which initData reads right after calling
 * inject.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPerviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoPerviewActivity substitute = (VideoPerviewActivity)target;
    substitute.videoPath = substitute.getIntent().getStringExtra("videoPath");
  }
}
