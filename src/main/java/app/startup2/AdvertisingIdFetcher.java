/*
 * Fetches the advertising id by binding to the Google Play services identifier service and calling
 * its binder directly with raw Parcel transactions, then stores the result in a static field. It
 * first confirms that the Play Store package is installed, binds through a
 * BlockingServiceConnection and waits for the binder. It then runs two transactions and unbinds in
 * a finally block. The whole call blocks, so it is refused on the main thread.
 */
package app.startup2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;

/**
 * A util for fetching advertising id from Google Play Services. Will save the result as a instance
 * of {@link AdvertisingIdInfo}.
 */
public final class AdvertisingIdFetcher {

    /**
     * Volatile, so a value written by the background fetch is visible to other threads; it stays
     * null until a fetch fully succeeds, and a failed fetch keeps the previous value.
     */
    public static volatile AdvertisingIdInfo advertisingIdInfo = null;

    /**
     * This method *MUST* be invoked in a background thread, or it will throw an
     * {@code IllegalStateException}.
     * <p/>
     * Some devices may not have the Google Play Store installed. In this situation the
     * {@code PackageManager.NameNotFoundException} is rethrown.
     */
    public static final void fetchAdvertisingId(Context context) throws Exception {
        // Service connection callbacks arrive on the main thread, so blocking there in takeBinder
        // would wait for a binder that could never be delivered.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            String message = "Cannot be called from the main thread".toString();
            throw new IllegalStateException(message);

        } else {
            try {
                PackageManager packageManager;
                if(context == null) {
                    packageManager = null;
                } else {
                    packageManager = context.getPackageManager();
                }

                if(packageManager != null) {
                    // Throws PackageManager.NameNotFoundException when the Play Store is absent,
                    // and the catch below rethrows it unchanged; a null context skips the check.
                    packageManager.getPackageInfo("com.android.vending", 0);
                }
            } catch (Exception e) {
                throw e;
            }

            BlockingServiceConnection serviceConnection = new BlockingServiceConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            boolean bindServiceState;
            if(context != null && context.bindService(intent, serviceConnection, 1)) {
                bindServiceState = true;
            } else {
                bindServiceState = false;
            }

            // A null context or a refused bind ends with an IOException before any waiting.
            if(!bindServiceState) {
                String error = "Google Play connection failed";
                throw new IOException(error);

            } else {
                AdvertisingIdInfo idInfo;
                try {
                    IBinder binder = serviceConnection.takeBinder();
                    Parcel parcel2 = Parcel.obtain();
                    Parcel parcel3 = Parcel.obtain();

                    String id;
                    try {
                        parcel2.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        if(binder != null) {
                            binder.transact(1, parcel2, parcel3, 0);
                        }
                        // readException rethrows any exception raised by the remote service before
                        // the reply string is read.
                        parcel3.readException();
                        id = parcel3.readString();
                    } finally {
                        parcel3.recycle();
                        parcel2.recycle();
                    }

                    parcel2 = Parcel.obtain();
                    Parcel parcel4 = Parcel.obtain();

                    try {
                        parcel2.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        // The second call sends an int argument and reads one int back, which is
                        // discarded; only the id from the first call is kept.
                        parcel2.writeInt(1);
                        if(binder != null) {
                            binder.transact(2, parcel2, parcel4, 0);
                        }
                        parcel4.readException();
                        parcel4.readInt();
                    } finally {
                        parcel4.recycle();
                        parcel2.recycle();
                    }

                    idInfo = new AdvertisingIdInfo(id);
                } catch (Exception e) {
                    throw e;
                } finally {
                    context.unbindService(serviceConnection);
                }

                advertisingIdInfo = idInfo;
            }
        }
    }

}
