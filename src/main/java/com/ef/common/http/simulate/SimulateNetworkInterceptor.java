package com.ef.common.http.simulate;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/** Slows the response body of listed URLs to the speed set in {@link SimulateNetworkManager}. */
public class SimulateNetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        final int speed = SimulateNetworkManager.getInstance().limitFor(chain.request().url().toString());
        final ResponseBody body = response.body();
        if (speed <= 0 || body == null) {
            return response;
        }
        final long bytesPerSecond = speed * 1024L;
        BufferedSource throttled = Okio.buffer(new ForwardingSource(body.source()) {
            private final long start = System.nanoTime();
            private long total;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, Math.min(byteCount, bytesPerSecond));
                if (read > 0) {
                    total += read;
                    long dueNanos = total * 1_000_000_000L / bytesPerSecond;
                    long waitMillis = (dueNanos - (System.nanoTime() - start)) / 1_000_000L;
                    if (waitMillis > 0) {
                        try {
                            Thread.sleep(waitMillis);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new IOException("interrupted", e);
                        }
                    }
                }
                return read;
            }
        });
        return response.newBuilder()
                .body(ResponseBody.create(throttled, body.contentType(), body.contentLength()))
                .build();
    }
}
