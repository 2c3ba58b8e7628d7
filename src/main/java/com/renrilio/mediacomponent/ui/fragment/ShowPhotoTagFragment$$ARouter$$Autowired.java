/*
 * When ARouter inject is called, fills ShowPhotoTagFragment's routed fields from its arguments
 * Bundle. tagType is read as an int, isComment and isWeather as booleans, and checkedWeatherTag as
 * a serialized ArrayList of strings. Missing keys give 0, false and null.
 */
package com.renrilio.mediacomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ShowPhotoTagFragment$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ShowPhotoTagFragment substitute = (ShowPhotoTagFragment) target;
        substitute.tagType = substitute.getArguments().getInt("tagType");
        substitute.isComment = substitute.getArguments().getBoolean("isComment");
        substitute.isWeather = substitute.getArguments().getBoolean("isWeather");
        substitute.checkedWeatherTag = (ArrayList<String>) substitute.getArguments().getSerializable("checkedWeatherTag");
    }
}
