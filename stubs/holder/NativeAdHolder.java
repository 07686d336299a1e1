/*
 * Stand-in: the Hisavana ad SDK's native ad (not served) under the code's name, as the ad landing
 * page sees it: the listener that hears the ad close.
 */
package holder;

import listener.AdListener2;

public class NativeAdHolder {
    public AdListener2 listener;
}
