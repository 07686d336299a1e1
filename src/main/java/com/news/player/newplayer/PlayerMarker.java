package com.news.player.newplayer;

/**
 * 播放器标记接口
 */
public interface PlayerMarker {
}
