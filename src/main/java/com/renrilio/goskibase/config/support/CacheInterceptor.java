/*
 * Forces OkHttp to answer from its cache whenever NetworkStateUtils reports no connection, and
 * otherwise sends the request unchanged. The network type is checked once before the request and
 * again once the response returns.
 */
package com.renrilio.goskibase.config.support;

import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.s.NetworkStateUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // With FORCE_CACHE and no usable cached entry, OkHttp returns a 504 response instead of
        // going to the network.
        if (NetworkStateUtils.getNetType() == NetType.NONE) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        if (NetworkStateUtils.getNetType()
                != NetType.NONE
        ) {
            response = response.newBuilder()
                    .build();
        } else {
            response = response.newBuilder()
                    .build();
        }
        return response;
    }
}
