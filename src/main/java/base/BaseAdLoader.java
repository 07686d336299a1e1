/*
 * The ad SDK's loader for one code seat (ad.ssp.AdLoader2), with the destroy step that its
 * platform loaders run: the loader stops, its timer is cancelled and its listener let go.
 */
package base;

import ad.ssp.AdLoader2;

public abstract class BaseAdLoader extends AdLoader2 {
    public BaseAdLoader(String seat) {
        super(seat);
    }

    public void onDestroy() {
        reset();
    }
}
