/*
 * Releases a banner core once its view is destroyed: the core stops its timer and drops its
 * listener, and the views it showed leave the container.
 */
package app.ad.banner;

public class PreloadCallback implements Runnable {
    public final AdCore core;

    public PreloadCallback(AdCore core) {
        this.core = core;
    }

    @Override
    public void run() {
        core.reset();
        core.container.removeAllViews();
        core.ad = null;
    }
}
