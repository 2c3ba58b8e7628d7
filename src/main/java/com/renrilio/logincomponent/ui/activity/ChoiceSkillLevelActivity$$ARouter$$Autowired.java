/*
 * Copies the launching intent's extras into ChoiceSkillLevelActivity: skillKinds as an int that
 * falls back to the field's current value, and lastSelected as a string, which becomes null when
 * that extra is missing.
 */
package com.renrilio.logincomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChoiceSkillLevelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChoiceSkillLevelActivity substitute = (ChoiceSkillLevelActivity)target;
    substitute.skillKinds = substitute.getIntent().getIntExtra("skillKinds", substitute.skillKinds);
    substitute.lastSelected = substitute.getIntent().getStringExtra("lastSelected");
  }
}
