/*
 * Abstract presenter for a video list: an initial load by video id plus two paged load-more
 * variants.
 */
package app.video;

public abstract class VideoListPresenter {
    public abstract void load(String videoId);

    public abstract void loadMore(String videoId, boolean first);

    public abstract void loadMoreMePage(String articleId, String source, boolean loadSuccess, boolean first, int page);
}
