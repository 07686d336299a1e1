/*
 * Holds one advertising id string; the no-argument constructor leaves it null.
 */
package app.startup2;

/**
 * 广告ID信息。 从Google Play服务中获取。
 */
public class AdvertisingIdInfo {

    public String advertisingId;

    public AdvertisingIdInfo(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public AdvertisingIdInfo() {
    }
}
