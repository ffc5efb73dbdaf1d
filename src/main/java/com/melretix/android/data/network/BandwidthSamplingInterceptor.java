package com.melretix.android.data.network;

import com.facebook.network.connectionclass.DeviceBandwidthSampler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.ForwardingSource;
import okio.Okio;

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
        // Sampling lasts until the body has been read and closed, or ends when the request fails.
        bandwidthSampler.startSampling();
        Response response;
        try {
            response = chain.proceed(chain.request());
        } catch (IOException | RuntimeException e) {
            bandwidthSampler.stopSampling();
            throw e;
        }
        ResponseBody body = response.body();
        return response.newBuilder().body(ResponseBody.create(body.contentType(), body.contentLength(),
                Okio.buffer(new ForwardingSource(body.source()) {
                    @Override
                    public void close() throws IOException {
                        try {
                            super.close();
                        } finally {
                            bandwidthSampler.stopSampling();
                        }
                    }
                }))).build();
    }
}
