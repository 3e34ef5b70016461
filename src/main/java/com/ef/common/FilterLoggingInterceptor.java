package com.ef.common;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp's logging interceptor, except for requests whose URL starts with one of the no-log
 * URLs (large resource downloads, the log sink), which pass unlogged.
 */
public class FilterLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    public interface Logger {
        void log(String message);
    }

    private static final List<String> NO_LOG_URLS = new CopyOnWriteArrayList<>();
    private final HttpLoggingInterceptor logging;

    public FilterLoggingInterceptor(final Logger logger) {
        logging = new HttpLoggingInterceptor(logger::log);
    }

    public static void addNoLogUrl(String url) {
        if (url != null && !NO_LOG_URLS.contains(url)) {
            NO_LOG_URLS.add(url);
        }
    }

    public FilterLoggingInterceptor setLevel(Level level) {
        logging.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String url = chain.request().url().toString();
        for (String noLog : NO_LOG_URLS) {
            if (url.startsWith(noLog)) {
                return chain.proceed(chain.request());
            }
        }
        return logging.intercept(chain);
    }
}
