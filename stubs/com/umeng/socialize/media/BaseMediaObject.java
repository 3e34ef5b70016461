// Stand-in for the Umeng share SDK (U-Share, an outside service not served here): the share board
// is a plain list dialog of the added buttons; sending to WeChat or QQ needs their apps, which
// this machine lacks, so a send reports an error to the listener.
package com.umeng.socialize.media;

/** What a shared link, image, music or video carries. */
public abstract class BaseMediaObject {

    protected String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
