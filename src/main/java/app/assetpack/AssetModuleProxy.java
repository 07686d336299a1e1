/*
 * Sends asset-module requests across a Binder to a remote service whose interface descriptor is
 * handed to the superclass. Each method takes a Parcel from L(), writes the module name, then one
 * or two Bundles or a typed Bundle list, then the callback's binder, and hands the parcel to M
 * with a fixed transaction code. That write order is the wire layout, so it has to match what the
 * service reads for the same code, and the method-to-code pairing decides which remote operation
 * runs.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.assetpack.b1_2;
import app.assetpack.d1_2;
import app.assetpack.w0_2;
import app.assetpack.y0_2;

public final class AssetModuleProxy extends w0_2 implements b1_2 {
    public AssetModuleProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }

    @Override
    public final void J(String moduleName, Bundle params, Bundle bundle, d1_2 callback) throws RemoteException {
        Parcel parcel = L();
        parcel.writeString(moduleName);
        int version = y0_2.a;
        // The 1 is the AIDL marker for a present parcelable; params is written with no null check,
        // so a null Bundle throws NullPointerException here.
        parcel.writeInt(1);
        params.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        // The cast requires every d1_2 passed in to also be an IBinder, otherwise it throws
        // ClassCastException before anything is sent.
        parcel.writeStrongBinder((IBinder) callback);
        // Code 9 here; the other methods use 7, 10, 6, 5, 11 and 14, one code per remote
        // operation.
        M(9, parcel);
    }

    @Override
    public final void l(String moduleName, Bundle params, Bundle bundle, d1_2 callback) throws RemoteException {
        Parcel parcel = L();
        parcel.writeString(moduleName);
        int version = y0_2.a;
        parcel.writeInt(1);
        params.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder) callback);
        M(7, parcel);
    }

    @Override
    public final void m(String moduleName, Bundle params, d1_2 callback) throws RemoteException {
        Parcel parcel = L();
        parcel.writeString(moduleName);
        int version = y0_2.a;
        parcel.writeInt(1);
        params.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder) callback);
        M(10, parcel);
    }

    @Override
    public final void q(String moduleName, Bundle params, Bundle bundle, d1_2 callback) throws RemoteException {
        Parcel parcel = L();
        parcel.writeString(moduleName);
        int version = y0_2.a;
        parcel.writeInt(1);
        params.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder) callback);
        M(6, parcel);
    }

    @Override
    public final void A(String moduleName, Bundle params, d1_2 callback) throws RemoteException {
        Parcel parcel = L();
        parcel.writeString(moduleName);
        int version = y0_2.a;
        parcel.writeInt(1);
        params.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder) callback);
        M(5, parcel);
    }

    @Override
    public final void B(String moduleName, Bundle params, Bundle bundle, d1_2 callback) throws RemoteException {
        Parcel parcel = L();
        parcel.writeString(moduleName);
        int version = y0_2.a;
        parcel.writeInt(1);
        params.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder) callback);
        M(11, parcel);
    }

    @Override
    public final void a(String moduleName, List<Bundle> bundleList, Bundle bundle, d1_2 callback) throws RemoteException {
        Parcel parcel = L();
        parcel.writeString(moduleName);
        // The list is written as an element count followed by each Bundle, and it comes ahead of
        // the single Bundle rather than after a marker.
        parcel.writeTypedList(bundleList);
        int version = y0_2.a;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder) callback);
        M(14, parcel);
    }
}
