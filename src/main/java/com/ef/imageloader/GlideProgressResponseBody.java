package com.ef.imageloader;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * A response body that reports, under its request URL, how many bytes of it have been read.
 */
public class GlideProgressResponseBody extends ResponseBody {

    private final String url;
    private final InternalProgressListener listener;
    private final ResponseBody body;
    private BufferedSource source;

    public GlideProgressResponseBody(String url, InternalProgressListener listener, ResponseBody body) {
        this.url = url;
        this.listener = listener;
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @NonNull
    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(counting(body.source()));
        }
        return source;
    }

    private Source counting(Source delegate) {
        return new ForwardingSource(delegate) {
            private long read;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                if (bytesRead > 0) {
                    read += bytesRead;
                    listener.onProgress(url, read, contentLength());
                }
                return bytesRead;
            }
        };
    }

    public interface InternalProgressListener {
        void onProgress(String url, long bytesRead, long totalBytes);
    }
}
