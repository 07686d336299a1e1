/*
 * Immutable latitude and longitude pair; only the constructor's last two arguments are stored.
 */
package app.geometry;

public final class DoublePoint {
    public final double latitude;
    public final double longitude;

    public DoublePoint(double _lat, double _lon, double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
