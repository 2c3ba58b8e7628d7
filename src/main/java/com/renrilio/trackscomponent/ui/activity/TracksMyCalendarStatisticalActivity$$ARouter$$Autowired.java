/*
 * Copies the "year", "month" and "day" int extras from the launching intent into the activity's
 * fields. A field keeps its current value, 0 by default, when its extra is missing. The activity
 * then replaces any zero with the calendar view's current value.
 */
package com.renrilio.trackscomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TracksMyCalendarStatisticalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TracksMyCalendarStatisticalActivity substitute = (TracksMyCalendarStatisticalActivity)target;
    substitute.year = substitute.getIntent().getIntExtra("year", substitute.year);
    substitute.month = substitute.getIntent().getIntExtra("month", substitute.month);
    substitute.day = substitute.getIntent().getIntExtra("day", substitute.day);
  }
}
