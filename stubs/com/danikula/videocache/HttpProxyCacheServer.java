// Stand-in for AndroidVideoCache (com.danikula:videocache, not served). A pass-through: the player
// is given the original URL, so media streams without the local caching proxy.
package com.danikula.videocache;

import android.content.Context;

import com.danikula.videocache.headers.HeaderInjector;

import java.io.File;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder cacheDirectory(File file) {
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public Builder headerInjector(HeaderInjector headerInjector) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
