/*
 * The device's advertising id together with whether the user limited ad tracking.
 */
package app.adid;

public class AdvertisingIdResult {
    public final String advertisingId;
    public final boolean limitAdTrackingEnabled;

    public AdvertisingIdResult(String advertisingId, boolean limitAdTrackingEnabled) {
        this.advertisingId = advertisingId;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }
}
