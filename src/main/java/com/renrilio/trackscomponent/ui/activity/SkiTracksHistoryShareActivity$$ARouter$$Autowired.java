/*
 * Copies the route extras into a SkiTracksHistoryShareActivity: the year-and-month data and speed
 * statistics as parcelables, regTime as a string, and the flag and three positions as primitives.
 * Each primitive falls back to the field's current value, so an absent extra keeps the false or 0
 * set by the field initializer.
 */
package com.renrilio.trackscomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.tracks.SkiSeasonBean;
import com.renrilio.trackscomponent.model.TracksYearAndMonth;

public class SkiTracksHistoryShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SkiTracksHistoryShareActivity substitute = (SkiTracksHistoryShareActivity)target;
    // Missing parcelable or string extras come back as null rather than a default.
    substitute.tracksYearAndMonth = (TracksYearAndMonth) substitute.getIntent().getParcelableExtra("tracksYearAndMonth");
    substitute.speedStatis = (SkiSeasonBean.SpeedStatis) substitute.getIntent().getParcelableExtra("speedStatis");
    substitute.regTime = substitute.getIntent().getStringExtra("regTime");
    substitute.showMyBest = substitute.getIntent().getBooleanExtra("showMyBest", substitute.showMyBest);
    substitute.currentYearPosition = substitute.getIntent().getIntExtra("currentYearPosition", substitute.currentYearPosition);
    substitute.currentMonthPosition = substitute.getIntent().getIntExtra("currentMonthPosition", substitute.currentMonthPosition);
    substitute.selectedTabPosition = substitute.getIntent().getIntExtra("selectedTabPosition", substitute.selectedTabPosition);
  }
}
