// Stand-in for the Umeng share SDK (U-Share, an outside service not served here): the share board
// is a plain list dialog of the added buttons; sending to WeChat or QQ needs their apps, which
// this machine lacks, so a send reports an error to the listener.
package com.umeng.socialize.shareboard;

/** One button of the share board: shown word and the keyword it was added with. */
public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;
}
