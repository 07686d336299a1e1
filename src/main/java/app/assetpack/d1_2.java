/*
 * The callback that the asset module service answers on; it is passed across as a Binder.
 */
package app.assetpack;

import android.os.IInterface;

public interface d1_2 extends IInterface {
}
