/*
 * Describes what a full-screen video screen opens with: its video id and an autoplay choice.
 */
package app.fullscreen.video;

public interface FullScreenSource {

    /**
     * @return 是否直接加载视频播放
     */
    boolean isAutoPlay();


    String getVideoId();

}
