/*
 * The SSP native loader's image loader: app.image.AdImageLoader's loads, the flag that says the
 * ad videos are preloaded elsewhere (nothing sets it in this build, so a video is fetched), and
 * the type of a load task chain's final callback.
 */
package ads.ssp.loader;

public class AdImageLoader extends app.image.AdImageLoader {
    public static boolean videoPreloaded;

    public interface AdLoadCallback {
    }
}
