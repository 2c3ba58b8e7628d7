/*
 * Copies the inputPath, outputPath and isSingleRatio intent extras into the PhotoCropActivity
 * passed to inject. A missing path extra becomes null, and a missing isSingleRatio keeps the
 * field's current value. It also looks up and stores SerializationService.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoCropActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoCropActivity substitute = (PhotoCropActivity)target;
    substitute.inputPath = substitute.getIntent().getStringExtra("inputPath");
    substitute.outputPath = substitute.getIntent().getStringExtra("outputPath");
    substitute.isSingleRatio = substitute.getIntent().getBooleanExtra("isSingleRatio", substitute.isSingleRatio);
  }
}
