// Stand-in for the Aliyun Player SDK's com.aliyun.player.IPlayer (the SDK is not served). Only the
// seek mode the app names; the app's player view (com.pf.aliyunplayer.AliYunPlayerView) plays
// through ExoPlayer.
package com.aliyun.player;

public interface IPlayer {

    enum SeekMode {
        Accurate,
        Inaccurate
    }
}
