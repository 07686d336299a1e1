/*
 * Stand-in for the ad SDK's offline ad store (ads are not rebuilt and there is no ad server, so
 * it holds no ads): the query tasks ask it for a code seat's ad and hear that there is none.
 */
package ads.offline;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public final class OfflineAdModule {

    /** Hears the offline ad found for a code seat (null when none) and the store's status. */
    public interface Callback {
        void onOfflineAdLoaded(AdsDTO ad, String status);
    }

    public static final class InstanceHolder {
        public static final OfflineAdModule INSTANCE = new OfflineAdModule();

        private InstanceHolder() {
        }
    }

    /** The stored offline ad of the code seat: none in this build. */
    public AdsDTO findAd(String codeSeatId) {
        return null;
    }

    /** Keeps an offline ad after it was shown: nothing is kept in this build. */
    public void save(AdsDTO ad) {
    }
}
