/*
 * Supplies a lazily built request-parameter map for a tech list, with key "a" set to "1128"; it
 * sends no request itself.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

import java.util.HashMap;
import java.util.Map;

/**
 *技术列表
 */
public class ShareRecommendTechViewModel extends BaseViewModel {
    private Map<String, String> params;

    public ShareRecommendTechViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Creates the map on the first call and returns the same mutable instance afterwards, so
     * changes made by callers persist.
     */
    public Map<String, String> getParams() {
        if (params == null) {
            params = new HashMap<>();
            params.put("a", "1128");
        }
        return params;
    }
}
