/*
 * Parcel markers of the asset module protocol: a is written before a non-null Parcelable.
 */
package app.assetpack;

public class y0_2 {
    public static final int a = 1;
}
