/*
 * A loader of text content: its LoadCallback hands the loaded text, or the failure, back to it
 * on the main thread.
 */
package media;

public abstract class ContentLoader {

    public abstract void onContentLoaded(String content);

    public abstract void onLoadFailed(Exception exception);

    public static class LoadCallback {
        public final ContentLoader loader;

        public LoadCallback(ContentLoader loader) {
            this.loader = loader;
        }
    }
}
