/*
 * The video player's display settings for the screens that host it: showType is the style of
 * video page in front (1: the micro-blog video list).
 */
package player;

public final class VideoPlayerConfig {
    private static final VideoPlayerConfig INSTANCE = new VideoPlayerConfig();

    public int showType;

    private VideoPlayerConfig() {
    }

    public static VideoPlayerConfig getInstance() {
        return INSTANCE;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
