// Stand-in for GSYVideoPlayer's IjkPlayerManager (com.shuyu.gsyvideoplayer, not served): names the ijk engine for PlayerFactory.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
}
