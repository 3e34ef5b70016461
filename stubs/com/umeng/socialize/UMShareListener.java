// Stand-in for the Umeng share SDK (U-Share, an outside service not served here): the share board
// is a plain list dialog of the added buttons; sending to WeChat or QQ needs their apps, which
// this machine lacks, so a send reports an error to the listener.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
