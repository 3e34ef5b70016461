package com.pf.library.utils;

import android.os.Handler;
import android.os.Looper;

import com.ef.common.http.ProgressResponseListener;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * HTTP calls of the cloud-disk client. Answers come on the main thread: the body bytes of a 2xx
 * answer, or an error text ("HTTP <code>" or the exception message).
 */
public class OkHttpUtils {

    public interface DownloadListener {
        void onSuccess(byte[] result);

        void onFailure(String result);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static OkHttpClient getmOKHttpClient() {
        return CLIENT;
    }

    /**
     * method "get" or "post" (post sends body, an empty one when null); headers may be null.
     */
    public static void netRequest(String method, String url, RequestBody body, Map<String, String> headers,
                                  DownloadListener listener) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if ("post".equalsIgnoreCase(method)) {
            builder.post(body != null ? body : RequestBody.create(new byte[0], null));
        } else {
            builder.get();
        }
        enqueue(builder.build(), listener);
    }

    /**
     * Posts body to url, reporting the bytes written as it goes.
     */
    public static void uploadFile(String url, final RequestBody body, final ProgressResponseListener progressListener,
                                  DownloadListener listener) {
        RequestBody counting = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                Sink forwarding = new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        if (progressListener != null) {
                            progressListener.onResponseProgress(written, total, written == total);
                        }
                    }
                };
                BufferedSink buffered = Okio.buffer(forwarding);
                body.writeTo(buffered);
                buffered.flush();
            }
        };
        enqueue(new Request.Builder().url(url).post(counting).build(), listener);
    }

    private static void enqueue(Request request, final DownloadListener listener) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (r.isSuccessful() && r.body() != null) {
                        deliver(listener, r.body().bytes(), null);
                    } else {
                        deliver(listener, null, "HTTP " + r.code());
                    }
                } catch (IOException e) {
                    deliver(listener, null, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private static void deliver(final DownloadListener listener, final byte[] result, final String error) {
        if (listener == null) {
            return;
        }
        MAIN.post(() -> {
            if (result != null) {
                listener.onSuccess(result);
            } else {
                listener.onFailure(error);
            }
        });
    }
}
