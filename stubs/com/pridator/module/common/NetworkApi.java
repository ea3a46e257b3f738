/*
 * Stand-in for the host app's network api: create builds the real Retrofit service (OkHttp, RxJava 2
 * adapter, Gson converter). The hosts the module names can't be reached here, so the system
 * property "mogo.server" (for example http://127.0.0.1:8080/), when set, replaces every base URL.
 */
package com.pridator.module.common;

import com.pridator.utils.network.utils.GsonUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkApi {
    public static final String SERVER_PROPERTY = "mogo.server";

    public <T> T create(Class<T> service, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_PROPERTY, baseUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
                .build()
                .create(service);
    }
}
