/*
 * Measures bandwidth around each network call: sampling starts before the request goes out and
 * stops once the response or an error comes back.
 */
package com.melretix.android.data.network;

import com.facebook.network.connectionclass.DeviceBandwidthSampler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor that samples the device's bandwidth while a request is on the wire, so the
 * connection class manager can judge the connection quality.
 */
public class BandwidthSamplingInterceptor implements Interceptor {

    private final DeviceBandwidthSampler bandwidthSampler;

    public BandwidthSamplingInterceptor(DeviceBandwidthSampler bandwidthSampler) {
        this.bandwidthSampler = bandwidthSampler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The sampler counts start and stop calls, so parallel requests share one sampling run.
        bandwidthSampler.startSampling();
        try {
            // The finally block stops sampling even when proceed throws, so every start is matched
            // by a stop.
            return chain.proceed(chain.request());
        } finally {
            bandwidthSampler.stopSampling();
        }
    }
}
