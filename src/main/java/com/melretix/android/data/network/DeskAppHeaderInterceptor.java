/*
 * Adds a fixed header to every request that passes through this interceptor, before it is sent.
 */
package com.melretix.android.data.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Application interceptor that marks every API request as coming from the Android app.
 */
public class DeskAppHeaderInterceptor implements Interceptor {

    static final String HEADER_APP = "X-Desk-App";

    static final String APP_ANDROID = "Android";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value already set under that name, so the request carries exactly
        // one.
        return chain.proceed(chain.request().newBuilder()
                .header(HEADER_APP, APP_ANDROID)
                .build());
    }
}
