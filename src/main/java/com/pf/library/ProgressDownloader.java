package com.pf.library;

import com.pf.library.body.ProgressResponseBody;
import com.pf.library.utils.LogUtils;
import com.pf.library.utils.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads one URL (with its parameters as query) into a file, reporting progress; a failed or
 * cancelled download reports cancle() and leaves no file.
 */
public class ProgressDownloader {
    private final String url;
    private final File destination;
    private final Map<String, String> params;
    private final ProgressResponseBody.ProgressListener listener;
    private Call call;

    public ProgressDownloader(String url, File destination, Map<String, String> params,
                              ProgressResponseBody.ProgressListener listener) {
        this.url = url;
        this.destination = destination;
        this.params = params;
        this.listener = listener;
    }

    public void download() {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            listener.cancle();
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                builder.addQueryParameter(p.getKey(), p.getValue());
            }
        }
        call = OkHttpUtils.getmOKHttpClient().newBuilder()
                .addNetworkInterceptor(chain -> {
                    Response original = chain.proceed(chain.request());
                    return original.newBuilder().body(new ProgressResponseBody(original.body(), listener)).build();
                })
                .build()
                .newCall(new Request.Builder().url(builder.build()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                LogUtils.e("download failed: " + e.getMessage());
                destination.delete();
                listener.cancle();
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        listener.cancle();
                        return;
                    }
                    File parent = destination.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (BufferedSink sink = Okio.buffer(Okio.sink(destination))) {
                        sink.writeAll(r.body().source());
                    }
                } catch (IOException e) {
                    destination.delete();
                    listener.cancle();
                }
            }
        });
    }

    public void cancle() {
        if (call != null) {
            call.cancel();
        }
    }
}
