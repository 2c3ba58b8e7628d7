/*
 * Supplies one process-wide OkHttp Headers object that carries an X-Requested-With value and a
 * fixed User-Agent. The object is built on the first call and reused afterwards.
 */
package com.renrilio.goskibase.config.support;

import okhttp3.Headers;

public class CommonHeaders {


    private static volatile CommonHeaders instance;
    private Headers headers;

    private CommonHeaders(){}

    public static CommonHeaders getInstance(){
        if(instance ==null){
            synchronized(CommonHeaders.class){
                if(instance ==null){
                    instance = new CommonHeaders();
                }
            }
        }
        return instance;
    }

    public Headers getHeaders() {
        // The lazy build is not synchronized, so concurrent first calls may each build one, but
        // every copy holds identical values.
        if(headers ==null){
            headers = Headers.of(
                    "X-Requested-With", "xmlhttprequest"
                    , "User-Agent", "renrilio-android-4.0"
            );
        }
        return headers;
    }
}
