/*
 * The ad SDK's callbacks for a shown ad (a stand-in: ad services are not rebuilt here). The SDK's
 * ad view tells its ShowListener each time the ad it holds is shown.
 */
package core;

public final class AdCallbacks {
    private AdCallbacks() {
    }

    public interface ShowListener {
        void onShow(Object ad);
    }
}
