// Stand-in for Downloader (com.download.library, JCenter/JitPack only): what one download is.
// Only the members the project calls.
package com.download.library;

public class Extra {

    protected String url;
    protected String userAgent;
    protected String contentDisposition;
    protected String mimetype;
    protected long contentLength;

    public String getUrl() {
        return url;
    }
}
