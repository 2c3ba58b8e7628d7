/*
 * Collects request parameters as string pairs through chained add and set calls. build copies them
 * into a new map, can merge in shared device, account, network and debug values, and adds a sign
 * that UrlSigner computes over the result. The device values are cached in the static commonParams
 * map across all instances, while the token, guest flag and network code are read again on every
 * signing call.
 */
package com.renrilio.goskibase.config;

import android.content.Context;
import android.text.TextUtils;

import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.basebean.ParamValuePair;
import com.renrilio.goskibase.utils.UrlSigner;

import java.util.HashMap;
import java.util.Map;

/**
 * 类名：RequestParams
 * 用途：对于key-value型参数的封装
 */

public class RequestParams {

    /**
     * Shared by every instance and filled lazily on the first signing call that includes common
     * values; device values are gathered only while it is empty, and its token entry is rewritten
     * on each such call.
     */
    public static Map<String, String> commonParams = new HashMap<>();

    private Map<String, String> params;
    private Context context;
    /**
     * Always true from the constructor, so build() and build(true) both merge in the common
     * values.
     */
    private boolean includeCommon;

    public RequestParams(Context context) {
        this.context = context;
        this.params = new HashMap<>();
        includeCommon = true;
    }

    public RequestParams addPair(ParamValuePair item) {
        if (item != null) {
            // A null item is ignored; a repeated key replaces the earlier value.
            params.put(item.mParameter, item.mValue);
        }
        return this;
    }

    public RequestParams addDouble(String key, double value) {
        // A null or empty key throws RuntimeException; the value is stored as text, so 2.5 becomes
        // "2.5".
        if (TextUtils.isEmpty(key)) {
            throw new RuntimeException("addParam key can not be null");
        }
        params.put(key, String.valueOf(value));
        return this;
    }

    public RequestParams addInt(String key, int value) {
        if (TextUtils.isEmpty(key)) {
            throw new RuntimeException("addParam key can not be null");
        }
        params.put(key, String.valueOf(value));
        return this;
    }

    public RequestParams addString(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            throw new RuntimeException("addParam key can not be null");
        }
        params.put(key, value);
        return this;
    }

    public RequestParams addAll(Map<String, String> paramMap) {
        if (paramMap == null) {
            throw new RuntimeException("addParam map can not be null");
        }
        params.putAll(paramMap);
        return this;
    }

    public Map<String, String> build() {
        return signParams(this.params, includeCommon);
    }

    public Map<String, String> build(boolean includeCommon) {
        if (includeCommon) {
            return signParams(params, this.includeCommon);
        }
        // build(false) skips signing and returns the internal map itself, so later changes to this
        // object show through to the caller.
        return params;
    }

    public boolean hasHref() {
        return params != null && params.containsKey("a");
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Reads page and adds one, so "3" becomes "4"; a missing, empty or non-digit value restarts at
     * 0. A digit string beyond int range makes Integer.valueOf throw NumberFormatException.
     */
    public RequestParams nextPage() {
        String pageValue = params.get("page");
        if (!TextUtils.isEmpty(pageValue) && TextUtils.isDigitsOnly(pageValue)) {
            setPage(Integer.valueOf(pageValue) + 1);
        } else {
            setPage(0);
        }
        return this;
    }

    public RequestParams setHref(String reqNum) {
        if (TextUtils.isEmpty(reqNum)) {
            throw new RuntimeException("setHref reqNum can not be null");
        }
        params.put("a", reqNum);
        return this;
    }

    public RequestParams setPage(int page) {
        params.put("page", Integer.toString(page));
        return this;
    }

    public Map<String, String> signParams(Map<String, String> originParams, boolean isIncludeCommon) {
        HashMap<String, String> signedParams = new HashMap<>();
        String token = "";
        boolean guest = true;
        // Without a context the result is an empty map, so the caller's params and the sign are
        // all dropped.
        if (context == null) {
            return signedParams;
        }
        // Works on a copy, so the instance's own params never gain common values or a sign.
        signedParams.putAll(originParams);
        PreferenceHelper helper = new PreferenceHelper(context, "user_perferences");
        if (isIncludeCommon) {
            // 获取公共参数
            if (commonParams == null || commonParams.size() == 0) {
                commonParams = new HashMap<>();
                commonParams.put("deviceType", "android");
                commonParams.put("~dn", DeviceUtils.getHashedModel(context));
                commonParams.put("~did", DeviceUtils.getUuid(context));
                commonParams.put("~v", CommonUtils.getVersionName(context));
                commonParams.put("~rs", DeviceUtils.getHashedScreenSize(context));
                commonParams.put("~ch", CommonUtils.getMetaDataValue(context, "UMENG_CHANNEL"));
                commonParams.put("~os", DeviceUtils.getHashedSdkVersion(context));
                commonParams.put("deviceID", DeviceUtils.getUuid(context));
            }
            token = (String) helper.get("token", "");
            if (!TextUtils.isEmpty(token)) {
                commonParams.put("token", token);
            } else {
                // An empty stored token still writes "", which overwrites a token left in the
                // shared cache by an earlier signing.
                commonParams.put("token", "");
            }
            // Merged after the caller's params, so a common key such as token overrides a caller
            // value with the same name.
            signedParams.putAll(commonParams);
            // With no stored flag the user counts as a guest, which gives ~gu the value "1".
            guest = (boolean) helper.get("is_tourist", true);
            signedParams.put("~gu", guest ? "1" : "0");
            NetType currentNetType = BaseApplication.getCurrentNetType();
            String op = "";
            // ~op is "2" for CMNET or CMWAP, "1" for WIFI, and empty for any other network type.
            if (currentNetType == NetType.CMNET || currentNetType == NetType.CMWAP) {
                op = String.valueOf(2);
            } else if (currentNetType == NetType.WIFI) {
                op = String.valueOf(1);
            }
            signedParams.put("~op", op);
            if (BaseApplication.isDebugModel()) {
                signedParams.put("debug", "1");
            }
        }
        // Any earlier sign entry is removed before UrlSigner sees the map.
        if (signedParams.containsKey("sign")) {
            signedParams.remove("sign");
        }
        try {
            signedParams.put("sign", UrlSigner.buildSign(signedParams, "YOUR_SIGN_KEY"));
        } catch (Exception e) {
            // If signing throws, the map is returned without a sign entry.
            e.printStackTrace();
        }
        return signedParams;
    }
}
