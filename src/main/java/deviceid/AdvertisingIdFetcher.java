/*
 * Thread that fetches the Google advertising ID and, if isValidId accepts it, sets manager.gaid
 * and writes it to manager.storage under "gaid".
 */
package deviceid;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdFetcher extends Thread {
    public final DeviceIdManager manager;
    public final Context context;

    public AdvertisingIdFetcher(DeviceIdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        super.run();

        AdvertisingIdClient.Info adInfo = null;
        try {
            // This is a blocking Play services call that is not allowed on the main thread; a
            // caught failure leaves adInfo null, so nothing is stored.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        if (adInfo != null && manager.isValidId(adInfo.getId())) {
            manager.gaid = adInfo.getId();

            manager.storage.putString("gaid", manager.gaid, true);
        }
    }
}
