package com.renrilio.goskibase.config;

import com.common.component.basiclib.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.renrilio.goskibase.config.api.ActApi;
import com.renrilio.goskibase.config.api.GoApi;
import com.renrilio.goskibase.config.support.CacheInterceptor;
import com.renrilio.goskibase.config.support.CacheRegistry;

/**
 * 类名：ApiClient
 * 用途：设置http相关设置
 */

public class ApiClient {

    /**
     * Built once in the static block and shared by both service getters.
     */
    static OkHttpClient okHttpClient = null;
    static Gson gson = null;

    static ActApi apiService = null;
    static GoApi commonApi = null;
    /**
     * One Retrofit per API, so each keeps its own host: retrofit for GoApi (host URL), actRetrofit
     * for ActApi (act URL). The field write in each getter acts on that API's own instance.
     */
    static Retrofit retrofit = null;
    static Retrofit actRetrofit = null;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        gsonBuilder.registerTypeAdapterFactory(CacheRegistry.getInstance().getStore());
        gsonBuilder.setLenient();
        gson = gsonBuilder.create();

        // The cache lives in the app cache directory, so the system may clear it under storage
        // pressure.
        File cacheFile = new File(BaseApplication.getAppContext().getCacheDir(), "HttpCache");
        //20Mb 缓存的大小
        int maxCacheSize = 20 * 1024 * 1024;
        Cache cache = new Cache(cacheFile, maxCacheSize);
        //增加日志拦截器，仅在调试模式下输出请求内容，避免token等参数写入日志
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Logs full bodies only in debug builds. Release builds log nothing.
        httpLoggingInterceptor.setLevel(BaseApplication.isDebugModel()
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        //添加缓存
        okHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addNetworkInterceptor(httpLoggingInterceptor)
                .cache(cache)
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .build();

    }

    /**
     * Uses double-checked creation under the class lock. If the builder throws
     * IllegalArgumentException, apiService stays null and null can be returned.
     */
    public static ActApi getApiService() {
        if (null == apiService) {
            synchronized (ApiClient.class) {
                if (null == apiService) {
                    try {

                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(UrlConfig.getInstance(BaseApplication.getAppContext()).getHostUrl());
                        builder.client(okHttpClient);
                        builder.addConverterFactory(GsonConverterFactory.create(gson));
                        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                        actRetrofit = builder.build();

                        apiService = actRetrofit.create(ActApi.class);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Runs on every call, outside the lock, writing the act URL into the ActApi's own retrofit.
        try {
            Field baseUrl = Retrofit.class.getDeclaredField("baseUrl");
            baseUrl.setAccessible(true);
            // HttpUrl.get throws IllegalArgumentException on a malformed URL, and the catches here
            // do not handle it.
            HttpUrl newHttpUrl = HttpUrl.get(UrlConfig.getInstance(BaseApplication.getAppContext()).getActUrl());
            forgetParsedMethods(actRetrofit, newHttpUrl);
            baseUrl.set(actRetrofit, newHttpUrl);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return apiService;
    }

    /**
     * Retrofit keeps each parsed method with the base URL it was parsed under; when the URL
     * changes, those are dropped so the next calls are parsed against the new one.
     */
    private static void forgetParsedMethods(Retrofit owner, HttpUrl newHttpUrl) throws NoSuchFieldException, IllegalAccessException {
        if (owner != null && !newHttpUrl.equals(owner.baseUrl())) {
            Field cache = Retrofit.class.getDeclaredField("serviceMethodCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(owner)).clear();
        }
    }

    /**
     * Same creation pattern as getApiService, with its own Retrofit on the host URL.
     */
    public static GoApi getCommonApi() {
        if (null == commonApi) {
            synchronized (ApiClient.class) {
                if (null == commonApi) {
                    try {

                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(UrlConfig.getInstance(BaseApplication.getAppContext()).getHostUrl());
                        builder.client(okHttpClient);
                        builder.addConverterFactory(GsonConverterFactory.create(gson));
                        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                        retrofit = builder.build();

                        commonApi = retrofit.create(GoApi.class);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Writes the host URL back into the GoApi's own retrofit on every call, again outside the lock.
        try {
            Field baseUrl = Retrofit.class.getDeclaredField("baseUrl");
            baseUrl.setAccessible(true);
            HttpUrl newHttpUrl = HttpUrl.get(UrlConfig.getInstance(BaseApplication.getAppContext()).getHostUrl());
            forgetParsedMethods(retrofit, newHttpUrl);
            baseUrl.set(retrofit, newHttpUrl);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return commonApi;
    }
}
