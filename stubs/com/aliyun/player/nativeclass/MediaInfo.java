// Stand-in for the Aliyun Player SDK's media information (the SDK is not served): the title the
// player's control bar shows.
package com.aliyun.player.nativeclass;

public class MediaInfo {

    private String title;

    public MediaInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
