// Stand-in for AndroidVideoCache (com.danikula:videocache, not served): headers to add to a
// proxied request.
package com.danikula.videocache.headers;

import java.util.Map;

public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
