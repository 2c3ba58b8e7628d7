/*
 * OkHttp interceptor that rebuilds each outgoing request with its whole header set replaced by
 * CommonHeaders.getHeaders(), then passes the request on down the chain.
 */
package com.renrilio.goskibase.config;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.renrilio.goskibase.config.support.CommonHeaders;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request()
                .newBuilder()
                .headers(CommonHeaders.getInstance().getHeaders())
                .build();

        return chain.proceed(request);
    }

}
